/*
 * Holds one calendar day's fields as public values that callers set directly.
 */
package www.zhongou.org.cn.bean;

public class DateEntity {
    public long million;
    public String weekName;
    public int weekNum;
    public String date;
    public boolean isToday;
    public String day;
    public String luna;

    @Override
    public String toString() {
        // Lists every field for logging; string fields are wrapped in single quotes and print as
        // null when unset.
        return "DateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                ", luna='" + luna + '\'' +
                '}';
    }
}
