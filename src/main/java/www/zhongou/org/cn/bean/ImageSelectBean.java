/*
 * Holds a single package-private path string and has no accessors.
 */
package www.zhongou.org.cn.bean;

public class ImageSelectBean {
    String path;
}
