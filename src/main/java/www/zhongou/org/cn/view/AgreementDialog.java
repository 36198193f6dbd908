/*
 * Shows a consent dialog with agree and disagree buttons. The host calls setIsOk before showing
 * it. Agreeing dismisses the dialog and runs the callback; disagreeing dismisses it and finishes
 * the Activity that was passed in.
 */
package www.zhongou.org.cn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import www.zhongou.org.cn.R;

/**
 * 首次安装时的用户协议与隐私政策弹窗：同意后回调 IsOk，不同意则关闭所在页面退出应用。
 */
public class AgreementDialog extends Dialog {
    private Context mContext;
    private IsOk isOk;

    public AgreementDialog(Context context) {
        super(context);
        // The context must be an Activity, because the disagree handler casts it to one and any
        // other context type throws ClassCastException there.
        mContext = context;
    }

    public void setIsOk(IsOk isOk) {
        this.isOk = isOk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement);
        // 必须点同意或不同意，返回键和点外部都不关闭
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_btn_disagree).setOnClickListener(v -> {
            dismiss();
            //不同意：退出
            ((Activity) mContext).finish();
        });
        findViewById(R.id.tv_btn_agree).setOnClickListener(v -> {
            dismiss();
            // With no callback set, agreeing only closes the dialog.
            if (isOk != null) {
                isOk.clicked();
            }
        });
    }

    public interface IsOk {
        void clicked();
    }
}
