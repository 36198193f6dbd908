/*
 * Shows search results for one category: the category code and the search word travel in the
 * fragment arguments, are posted to "Courses/selByType", and the reply fills the list with one of
 * three adapters. The type and content fields are mirrored in the arguments bundle, so a fragment
 * rebuilt through the no-argument constructor gets them back in initView. initData sends the first
 * request, and setContent changes the word and sends it again. Each row opens a detail screen for
 * the item it shows.
 */
package www.zhongou.org.cn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.act.ActContentActivity;
import www.zhongou.org.cn.activity.home.music.MusicCatalogueActivity;
import www.zhongou.org.cn.activity.home.teacher.ClassMenuActivity;
import www.zhongou.org.cn.adapter.SearchAllActListAdapter;
import www.zhongou.org.cn.adapter.SearchAllVideoListAdapter;
import www.zhongou.org.cn.adapter.SeartchAllMusicListAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeSearchListAllBean;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class HomeSearchFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp>  {
    /**
     * Stays -1 until the two-argument constructor or initView sets it; onSuccess only fills the
     * list for 0, 1 or 2, so any other value leaves it without an adapter.
     */
    private int type = -1;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The system re-creates the fragment through this constructor; type and content then come back
     * from the arguments.
     */
    public HomeSearchFragment() {
    }

    /**
     * Keeps type and content both in fields and in the argument bundle, so the values outlive a
     * rebuild of the fragment by the system.
     */
    public HomeSearchFragment(int type, String content) {
        this.type = type;
        this.content = content;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("content", content);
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
    public void initView() {
        // Reloads the fields from the arguments so a restored fragment searches with the same
        // values; Bundle.getInt gives 0 when the key is absent.
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
    }

    /**
     * Search word, sent under the key "word".
     */
    String content;

    /**
     * Writes the new word into the arguments too, so a restored fragment keeps it, then queries
     * again at once.
     */
    public void setContent(String content) {
        this.content = content;
        getArguments().putString("content", content);
        refreshData();

    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    /**
     * The anonymous BaseBean reads content and type when its map is built, so each call sends the
     * current values; type goes as text, for example 1 becomes "1".
     */
    private void refreshData() {
        BaseBean baseBean = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("word", content);
                map.put("type", "" + type);
                return map;
            }
        };
        // Tagged ApiConfig.ONE so onSuccess can match the reply to this request.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/selByType", baseBean.toMap());
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object t) {
        // The reply arrives as raw JSON text and is parsed with the inherited gson.
        String data = (String) t;
        e(data);
        switch (apiConfig) {
            case ONE:
                // The TypeToken keeps the generic argument, so gson fills SupperBean's data as a
                // ResponeSearchListAllBean.
                Type beanType = new TypeToken<SupperBean<ResponeSearchListAllBean>>() {
                }.getType();
                SupperBean<ResponeSearchListAllBean> supperBean = gson.fromJson(data, beanType);
                // Code 1 counts as success; any other code shows the server's msg as a toast and
                // leaves the list as it was.
                if (supperBean.getCode() == 1) {
                    ResponeSearchListAllBean responeSearchListAllBean = supperBean.getData();
                    // All three lists are read, but only one is shown: lista for type 0, listb for
                    // 1, listc for 2.
                    List<ResponeSearchListAllBean.ListaBean> lista = responeSearchListAllBean.getLista();
                    List<ResponeSearchListAllBean.ListbBean> listb = responeSearchListAllBean.getListb();
                    List<ResponeSearchListAllBean.ListcBean> listc = responeSearchListAllBean.getListc();
                    if (type == 0) {
                        // Each reply builds a new adapter and layout manager, so a new search
                        // replaces the old rows.
                        recyData.setNestedScrollingEnabled(false);
                        SearchAllVideoListAdapter listAdapter = new SearchAllVideoListAdapter(getContext(), lista);
                        recyData.setAdapter(listAdapter);
                        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                        // The click handler indexes the lista captured from this reply and passes
                        // its id as "cid" and its filetype as "ftype".
                        listAdapter.setOnClick(position -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", lista.get(position).getId());
                            bundle.putString("ftype", lista.get(position).getFiletype());
                            openActivity(ClassMenuActivity.class,bundle);
                        });
                    } else if (type == 1) {
                        SeartchAllMusicListAdapter searchAllMusicListAdapter = new SeartchAllMusicListAdapter(getContext(), listb);
                        recyData.setAdapter(searchAllMusicListAdapter);
                        recyData.setNestedScrollingEnabled(false);
                        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                        // Same hand-off as for videos, but taken from listb and opening the music
                        // catalogue.
                        searchAllMusicListAdapter.setOnClick(position -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("cid", listb.get(position).getId());
                            bundle.putString("ftype", listb.get(position).getFiletype());
                            openActivity(MusicCatalogueActivity.class,bundle);
                        });
                    } else if (type == 2) {
                        SearchAllActListAdapter searchAllActListAdapter = new SearchAllActListAdapter(getContext(), listc);
                        recyData.setAdapter(searchAllActListAdapter);
                        recyData.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyData.setNestedScrollingEnabled(false);
                        //跳转至活动也详情
                        searchAllActListAdapter.setOnClick(position -> {

                            // Activity details need only the id, so no file type is passed.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", listc.get(position).getId());
                            openActivity(ActContentActivity.class, bundle);
                        });
                        
                        
                    }

                } else {
                    showToast(supperBean.getMsg());
                }
                // Replies tagged with other ApiConfig values are ignored.
                break;
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String error) {
        // Every failure shows the same fixed network-error toast; the error text itself is not
        // shown.
        showToast("网络异常");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding has to follow it, so recyData is null
        // before this line.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears recyData through the binder; calling unbind a second time throws.
        unbinder.unbind();
    }

    @Override
    public int createLayout() {
        return R.layout.fragment_home_search;
    }
}
