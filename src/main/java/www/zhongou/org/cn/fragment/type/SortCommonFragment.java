/*
 * Shows a tab strip over a ViewPager with one ChildClassFragment page for each entry in son. Each
 * page is built from that entry's id and typeId as a string. setSon must run before the view is
 * created, because initView reads son and typeId back from the arguments bundle that setSon
 * stores, so they also survive re-creation of the fragment. The network callbacks do nothing, so
 * the tabs come only from the passed list. Switching pages hides the soft keyboard.
 */
package www.zhongou.org.cn.fragment.type;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.ChildClassTabAdapter;
import www.zhongou.org.cn.bean.responseBean.ResponeClassTabBean;
import www.zhongou.org.cn.fragment.ChildClassFragment;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class SortCommonFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vip)
    ViewPager vip;
    List<ResponeClassTabBean>son;
    int typeId=-1;
    private final int type;
    /**
     * The system re-creates the fragment through this constructor; son and typeId then come back
     * from the arguments setSon set.
     */
    public SortCommonFragment() {
        this(-1);
    }

    public SortCommonFragment(int type) {
        this.type=type;
    }

    /**
     * son must really be Serializable, or the cast for putSerializable throws. The fields are also
     * set directly for use before initView runs.
     */
    public void setSon(List<ResponeClassTabBean>son,int typeId){
        this.son=son;
        this.typeId=typeId;
        Bundle bundle = new Bundle();
        bundle.putSerializable("son", (Serializable) son);
        bundle.putInt("typeId", typeId);
        setArguments(bundle);
    }

    @Override
    public CommonPresenterImp createPresenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String s) {
    }

    @Override
    public int createLayout() {
        return R.layout.fragment_sort_common;
    }

    @Override
    public void initView() {
        // Read from the arguments rather than the fields, so the values set by setSon still hold
        // after the system re-creates the fragment through the no-argument constructor.
        son = (List<ResponeClassTabBean>) getArguments().getSerializable("son");
        typeId = getArguments().getInt("typeId");
        List<Fragment> list = new ArrayList<>();
        // Pages are built in the same order as son, which goes to the adapter alongside them.
        for (int i = 0; i < son.size(); i++) {
            list.add(ChildClassFragment.getInstance(son.get(i).getId(),typeId+""));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        ChildClassTabAdapter adapter=new ChildClassTabAdapter(getChildFragmentManager(),son,list);
        vip.setAdapter(adapter);
        // The TabLayout takes its tabs from the pager's adapter and follows page changes.
        mTab.setupWithViewPager(vip);
        vip.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // hide the soft keyboard when switching tabs
                InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(vip.getWindowToken(), 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

}
