package www.zhongou.org.cn.frame.config;

/**
 * 接口枚举
 */
public enum ApiConfig {
    /**
     * 一
     */
    ONE,
    /**
     * 二
     */
    TWO,
    /**
     * 三
     */
    THREE,
    /**
     * 四
     */
    FOUR,
    /**
     * 五
     */
    FIVE,
    /**
     * 六
     */
    SIX,
    /**
     * 七
     */
    SEVEN
}
