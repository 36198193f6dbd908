/*
 * Holds app-wide mutable static URL bases, shared by every class that reads them, plus one fixed
 * relative API path.
 */
package www.zhongou.org.cn.config;

/**
 * H5 与图片地址由 Login/getUrl 返回后填入（MainActivity.onSuccess），未取到前为 null
 */
public class ConfigUrl {
    /**
     * These are plain static fields with no synchronization, so every reader must handle the null
     * case.
     */
    public static String QUESTIONH5;
    public static String STUDYH5;
    public static String ANSWERH5;
    public static String VIPH5;
    public static String IMGURL;

    /**
     * 添加直播观看记录
     */
    public static final String ADD_LIVE_HIS = "Study/addLiveHis";
}
