/*
 * Binds UploadDocumentsActivity's view fields to views in its layout and sends clicks on
 * img_finish, img_document, close and tv_upload to its onClick; unbind undoes both steps.
 * Construct it once the content view is set, and call unbind at most once.
 */
package www.zhongou.org.cn.activity.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.zhongou.org.cn.R;

public class UploadDocumentsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private UploadDocumentsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View imgFinishView;
  private View imgDocumentView;
  private View closeView;
  private View tvUploadView;

  public UploadDocumentsActivity_ViewBinding(UploadDocumentsActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadDocumentsActivity_ViewBinding(final UploadDocumentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound as a field only, with no click handler.
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_document, "field 'mImgDocument' and method 'onClick'");
    target.mImgDocument = Utils.castView(view, R.id.img_document, "field 'mImgDocument'", ImageView.class);
    imgDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mTvUpload' and method 'onClick'");
    target.mTvUpload = Utils.castView(view, R.id.tv_upload, "field 'mTvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadDocumentsActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFinish = null;
    target.tvBarTitle = null;
    target.mImgDocument = null;
    target.mClose = null;
    target.mTvUpload = null;

    // Listeners are removed so the views no longer call back into the activity.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;
    imgDocumentView.setOnClickListener(null);
    imgDocumentView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
