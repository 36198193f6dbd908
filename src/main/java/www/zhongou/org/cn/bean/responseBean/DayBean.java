/*
 * Pairs an int day with the string isHaveClass through plain getters and setters; day reads 0
 * until set.
 */
package www.zhongou.org.cn.bean.responseBean;

public class DayBean {
    private int day;
    private String isHaveClass;
    public String getIsHaveClass() {
        return isHaveClass;
    }

    public void setIsHaveClass(String isHaveClass) {
        this.isHaveClass = isHaveClass;
    }
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
