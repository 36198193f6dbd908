package www.zhongou.org.cn.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框监听，只需实现 onTextChanged
 */
public abstract class EditTextListen implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public abstract void onTextChanged(CharSequence s);
}
