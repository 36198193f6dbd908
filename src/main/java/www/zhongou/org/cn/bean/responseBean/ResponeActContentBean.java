/*
 * Flat, read-only model of one activity's details. Every field is kept as a string, including
 * number-like ones such as price, number, registered and page_view. Callers must parse them before
 * doing any arithmetic or comparison.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * Activitys/actDet 返回的活动详情；particulars_info 为 HTML 详情，expire 为 "1" 时已过期
 */
public class ResponeActContentBean {
    private String title;
    private String image;
    private String create_time;
    private String end_time;
    private String address;
    private String number;
    private String price;
    private String appropriate_crowd;
    private String registered;
    private String page_view;
    private String share;
    /**
     * Held as a string, not a boolean, so the expiry check has to compare it with the text "1".
     */
    private String expire;
    /**
     * This is markup, so it needs to be rendered as HTML rather than shown as plain text.
     */
    private String particulars_info;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public String getPrice() {
        return price;
    }

    public String getAppropriate_crowd() {
        return appropriate_crowd;
    }

    public String getRegistered() {
        return registered;
    }

    public String getPage_view() {
        return page_view;
    }

    public String getShare() {
        return share;
    }

    public String getExpire() {
        return expire;
    }

    public String getParticulars_info() {
        return particulars_info;
    }
}
