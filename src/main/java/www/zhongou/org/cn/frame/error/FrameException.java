/*
 * Unchecked framework error; as an IllegalArgumentException, callers need not declare it.
 */
package www.zhongou.org.cn.frame.error;

/**
 * 内部框架异常
 */
public class FrameException extends IllegalArgumentException {
    public FrameException(String s) {
        super(s);
    }
}
