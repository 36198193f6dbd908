/*
 * Update-check reply. versionCode is an int so it can be compared as a number with the installed
 * build: 12 against 11 means an update. version is only the string shown to the user.
 */
package www.zhongou.org.cn.bean.responseBean;

/**
 * 版本更新：versionCode 大于当前版本时提示更新
 */
public class ResponeAppUpdataBean {
    private int versionCode;
    private String version;
    /**
     * 更新说明（html）
     */
    private String explain;
    /**
     * 下载地址（可能经过 url 编码）
     */
    private String link;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersion() {
        return version;
    }

    public String getExplain() {
        return explain;
    }

    public String getLink() {
        return link;
    }
}
