/*
 * Generic activity that builds its presenter and module in onCreate, attaches them, and then lets
 * the subclass set up views and data. After super.onCreate the order is fixed: activityCreate,
 * createPersenter, createModule, attach, initView, an optional posted activityCreated, then
 * initData. onDestroy detaches the presenter.
 */
package www.zhongou.org.cn.frame.base;

import android.os.Bundle;

import www.zhongou.org.cn.frame.interfaces.ICommonModule;
import www.zhongou.org.cn.frame.interfaces.ICommonView;

public abstract class BaseNetActivity<P extends BasePresenter,M extends ICommonModule> extends BaseActivity implements ICommonView {


    public P presenter;

    public M module;

   

    @Override
    protected void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the presenter exists, so this hook cannot use presenter or module.
        activityCreate(savedInstanceState);
        presenter = createPersenter();
        module= createModule();
        presenter.attach(this, module);
        initView();
        int rootId = getRootId();
        if (rootId!=0){
            // Posted to the root view's queue, so activityCreated runs after onCreate has returned
            // and after initData; the id must exist in the content view, or findViewById returns
            // null.
            findViewById(rootId).post(() -> activityCreated(savedInstanceState));
        }
        initData();
    }

    /**
     * create Persenter
     *
     * @return Persenter extends BasePersenter
     */
    public abstract P createPersenter();

    /**
     * create Module
     *
     * @return Module extends BaseModule
     */
    public abstract M createModule();

    /**
     * init view
     */
    public abstract void initView();

    /**
     * init data
     */
    public void initData() {

    }


    /**
     * 在异步项内使用该方法
     * 获得view视图的节点
     *
     * @return 根View的Id
     */
    public int getRootId() {
        // Returning 0, the default, means activityCreated is never called.
        return 0;
    }

    /**
     * 该方法在Activity加载和基本数据初始化完成后回调
     *
     * @param savedInstanceState
     */
    public void activityCreate(Bundle savedInstanceState) {

    }

    /**
     * 该方法在Activity的根视图绘制完毕并response到activity时回调
     * 使用getRootId()方法指定根view
     *
     * @param savedInstanceState
     */
    public abstract void activityCreated(Bundle savedInstanceState);

    /**
     * create activity view
     *
     * @return layout id
     */
    @Override
    public abstract int createLayout();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.dettach();
    }


}
