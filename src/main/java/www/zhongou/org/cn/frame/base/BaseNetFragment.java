/*
 * Fragment counterpart of BaseNetActivity: after BaseFragment inflates and binds the view, it
 * calls initView, builds presenter and module, attaches them, and calls initData. Because the base
 * class reuses its cached view, each onCreateView still creates and attaches a new presenter and
 * module.
 */
package www.zhongou.org.cn.frame.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import www.zhongou.org.cn.frame.interfaces.ICommonModule;
import www.zhongou.org.cn.frame.interfaces.ICommonView;

public abstract class BaseNetFragment<P extends BasePresenter,M extends ICommonModule> extends BaseFragment implements ICommonView {

    public P presenter;

    public M module;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // initView runs before createPresenter, so presenter here is null on the first call and
        // the previous instance on later calls.
        initView();
        presenter=createPresenter();
        module=createModule();
        presenter.attach(this,module);
        initData();
        return view;
    }

    /**
     * init view
     */
    public abstract void initView();

    /**
     * init data
     */
    public void initData(){

    }

    /**
     * create Persenter
     * @return  Persenter extends BasePersenter
     */
    public abstract P createPresenter();

    /**
     * create Module
     * @return  Module extends BaseModule
     */
    public abstract  M createModule();
}
