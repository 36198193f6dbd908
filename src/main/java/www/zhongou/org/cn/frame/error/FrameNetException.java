/*
 * Network-specific FrameException; catching FrameException also catches this one.
 */
package www.zhongou.org.cn.frame.error;

/**
 * 内部框架网络异常
 */
public class FrameNetException extends FrameException {
  public FrameNetException(String s) {
    super(s);
  }
}
