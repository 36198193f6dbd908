/*
 * Presenter base that keeps its view and module only through weak references, so holding a
 * presenter does not keep an activity or fragment alive. attach sets both and dettach clears them.
 * The getters return null before attach, after dettach, or once the referent is collected, so
 * every caller must null-check.
 */
package www.zhongou.org.cn.frame.base;

import java.lang.ref.WeakReference;

import www.zhongou.org.cn.frame.interfaces.ICommonModule;
import www.zhongou.org.cn.frame.interfaces.ICommonView;

public class BasePresenter<T extends ICommonView,M extends ICommonModule>  {


    private WeakReference<M> module;
    private WeakReference<T> view;

    /**
     * 绑定
     * @param view T
     * @param module M
     */
    public void attach(T view, M module) {
        // Calling attach again simply replaces both references.
        this.module = new WeakReference<>(module);
        this.view = new WeakReference<>(view);
    }

    /**
     * 解绑
     * 防治内存泄漏
     */
    public void dettach() {
        if (module != null) {
            module.clear();
            module = null;
        }
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    /**
     * 获得view的弱引用
     * @return T
     */
    public T getView() {
        return view != null ? view.get() : null;
    }

    /**
     * 获得module的弱引用
     * @return M
     */
    public M getModule() {
        return module != null ? module.get() : null;
    }
}
