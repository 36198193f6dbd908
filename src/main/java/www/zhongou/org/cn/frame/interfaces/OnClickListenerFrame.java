package www.zhongou.org.cn.frame.interfaces;

import android.view.View;

/**
 * 点击事件监听
 */
public interface OnClickListenerFrame {
    /**
     * 设置点击监听
     *
     * @param v   自定义 v
     * @param Tag 自定义标识
     */
    void onClick(View v, int Tag);
}
