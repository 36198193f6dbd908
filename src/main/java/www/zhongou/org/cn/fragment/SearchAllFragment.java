/*
 * Runs a word search and shows the results in three RecyclerViews. A click on a row in each opens
 * a different screen: ClassMenuActivity, MusicCatalogueActivity or ActContentActivity. The word
 * lives in the content field and in the arguments bundle, and initView reloads it from the
 * arguments. Both initData and setContent call refreshData, which posts "Courses/selWord".
 * onSuccess parses the reply and rebuilds all three adapters from the lists in it.
 */
package www.zhongou.org.cn.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

public class SearchAllFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.recy_video_data)
    RecyclerView recyVideoData;
    @BindView(R.id.recy_music_data)
    RecyclerView recyMusicData;
    @BindView(R.id.recy_act_data)
    RecyclerView recyActData;


    /**
     * The search word; also kept in the fragment's arguments, so a re-created fragment has it.
     */
    String content;

    /**
     * The system re-creates the fragment through this constructor.
     */
    public SearchAllFragment() {
    }

    /**
     * Stores the word in the field and in a new arguments bundle under "content".
     */
    public SearchAllFragment(String content) {
        this.content = content;
        Bundle bundle = new Bundle();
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
    public int createLayout() {
        return R.layout.fragment_search_all;
    }

    /**
     * Updates the word and searches at once. It writes into getArguments(), so the fragment must
     * have been built with the one-argument constructor or otherwise given arguments.
     */
    public void setContent(String content) {
        this.content = content;
        getArguments().putString("content", content);
        refreshData();
    }

    @Override
    public void initView() {
        // Overwrites the field from the arguments; like setContent, this needs the arguments
        // bundle to be present.
        content = getArguments().getString("content");
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    private void refreshData() {

        // The only parameter is the word, read from the field when getMap runs.
        Map<String, Object> map = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                Map<String, Object> map = new HashMap<>();
                map.put("word", SearchAllFragment.this.content);
                return map;
            }
        }.toMap();

        // ApiConfig.ONE tags the request so onSuccess handles its reply.
        presenter.universalNode(getActivity(), RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/selWord", map);
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object result) {

        String json = (String) result;
        e(json);
        switch (apiConfig) {
            case ONE:

                Type type = new TypeToken<SupperBean<ResponeSearchListAllBean>>() {
                }.getType();

                SupperBean<ResponeSearchListAllBean> supperBean = gson.fromJson(json, type);
                // Code 1 means success; otherwise the server's message is shown and the previous
                // lists stay on screen.
                if (supperBean.getCode() == 1) {
                    ResponeSearchListAllBean bean = supperBean.getData();

                    // The three lists are captured by the click lambdas below, so a click indexes
                    // into the lists from the reply that built its adapter.
                    List<ResponeSearchListAllBean.ListaBean> lista = bean.getLista();
                    List<ResponeSearchListAllBean.ListbBean> listb = bean.getListb();
                    List<ResponeSearchListAllBean.ListcBean> listc = bean.getListc();

                    // Each list has nested scrolling off, so it does not dispatch nested scroll
                    // events to a scrolling parent.
                    recyVideoData.setNestedScrollingEnabled(false);
                    // New adapters are built on every reply, so a new search replaces all rows in
                    // all three lists.
                    SearchAllVideoListAdapter videoSelectListAdapter = new SearchAllVideoListAdapter(getContext(), lista);
                    recyVideoData.setAdapter(videoSelectListAdapter);
                    recyVideoData.setLayoutManager(new LinearLayoutManager(getContext()));
                    videoSelectListAdapter.setOnClick(position -> {
                        Bundle bundle = new Bundle();
                        // Row id is passed as "cid" and filetype as "ftype".
                        bundle.putString("cid", lista.get(position).getId());
                        bundle.putString("ftype", lista.get(position).getFiletype());
                        openActivity(ClassMenuActivity.class, bundle);
                    });


                    SeartchAllMusicListAdapter seartchAllMusicListAdapter = new SeartchAllMusicListAdapter(getContext(), listb);
                    recyMusicData.setAdapter(seartchAllMusicListAdapter);
                    recyMusicData.setNestedScrollingEnabled(false);
                    recyMusicData.setLayoutManager(new LinearLayoutManager(getContext()));
                    seartchAllMusicListAdapter.setOnClick(position -> {
                        Bundle bundle = new Bundle();
                        // Same keys as the first list, but opening MusicCatalogueActivity.
                        bundle.putString("cid", listb.get(position).getId());
                        bundle.putString("ftype", listb.get(position).getFiletype());
                        openActivity(MusicCatalogueActivity.class, bundle);
                    });


                    SearchAllActListAdapter searchAllActListAdapter = new SearchAllActListAdapter(getContext(), listc);
                    recyActData.setAdapter(searchAllActListAdapter);
                    recyActData.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyActData.setNestedScrollingEnabled(false);
                    searchAllActListAdapter.setOnClick(position -> {
                        Bundle bundle = new Bundle();
                        // Only the row id is passed, under key "id".
                        bundle.putString("id", listc.get(position).getId());
                        openActivity(ActContentActivity.class, bundle);
                    });


                } else {
                    showToast(supperBean.getMsg());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Request failures are ignored: nothing is shown and earlier results stay.
     */
    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }


}
