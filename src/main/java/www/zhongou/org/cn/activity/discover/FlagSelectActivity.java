/*
 * Lets the user pick at most three tags from a list loaded from the server and return them to the
 * calling screen. activityCreated sends a request to "Finds/tags". When it succeeds, onSuccess
 * parses the tag list into the lower grid. Tapping a tag in that grid appends it to selectedFlags,
 * which backs the upper grid, and tapping a chip in the upper grid removes it. selectedFlags is
 * the state shared by both adapters and by the done button in the bar, which returns it to the
 * caller with result code 31.
 */
package www.zhongou.org.cn.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.adapter.discover.SelectFlagsAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeFlagsBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class FlagSelectActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {
    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.grid_select)
    RecyclerView gridSelect;
    @BindView(R.id.grid_flag)
    RecyclerView gridFlag;

    /**
     * Backing list of selectedFlagsAdapter, changed in place and followed by notifyDataSetChanged
     * so the upper grid redraws.
     */
    ArrayList<ResponeFlagsBean> selectedFlags = new ArrayList<>();
    private SelectFlagsAdapter selectedFlagsAdapter;

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
        // Anonymous BaseBean with an empty getMap, so the request body holds only what toMap adds
        // on its own.
        BaseBean base = new BaseBean() {
            @Override
            protected Map<String, Object> getMap() {
                return new HashMap<>();
            }
        };
        Map<String, Object> map = base.toMap();
        // The reply comes back through onSuccess or onError tagged with ApiConfig.ONE, which is
        // how onSuccess picks the parsing branch.
        presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Finds/tags", map);


    }


    @Override
    public void initView() {
        setBitmapImage(imgBarImg, R.mipmap.fulfill);
        imgBarImg.setVisibility(View.VISIBLE);
        // The caller must check for result code 31 and read the "list" extra. The extra is put on
        // the intent this activity was started with.
        imgBarImg.setOnClickListener(view -> {
            Intent intent = getIntent();
            Bundle bundle = new Bundle();//用于封装数据
            bundle.putParcelableArrayList("list", selectedFlags);
            intent.putExtras(bundle);
            setResult(31, intent);
            finish();
        });
        tvBarTitle.setText("标签选择");
        selectedFlagsAdapter = new SelectFlagsAdapter(this, selectedFlags);
        // The position indexes selectedFlags directly because the adapter was built on that same
        // list.
        selectedFlagsAdapter.setOnClick(position -> {
            selectedFlags.remove(position);
            selectedFlagsAdapter.notifyDataSetChanged();
        });
        gridSelect.setAdapter(selectedFlagsAdapter);
        // The selected tags show four per row.
        gridSelect.setLayoutManager(new GridLayoutManager(this, 4));
        selectedFlagsAdapter.isCheck = true;

    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object response) {
        // The cast assumes the presenter hands the body over as a String.
        String data = (String) response;
        e(data);
        switch (apiConfig) {
            case ONE:
                Type type = new TypeToken<SupperBean<ArrayList<ResponeFlagsBean>>>() {
                }.getType();
                // TypeToken keeps the generic element type, so Gson builds ResponeFlagsBean
                // objects instead of maps.
                SupperBean<ArrayList<ResponeFlagsBean>> supperBean = gson.fromJson(data, type);
                // A code of 1 counts as success; any other code shows the server's message and
                // leaves the tag grid empty.
                if (supperBean.getCode() == 1) {
                    // This local list holds all tags; selectedFlags below is the selection.
                    ArrayList<ResponeFlagsBean> list = supperBean.getData();

                    SelectFlagsAdapter adapter = new SelectFlagsAdapter(this, list);
                    adapter.setOnClick(position -> {
                        // Keeps the selection at three at most; a tag already chosen is not added
                        // again.
                        if (selectedFlags.size() >= 3) {
                            showToast("最多选择3个标签哦！！！");
                            return;
                        }
                        // Adds the same object from the server list, not a copy, so contains finds
                        // it.
                        if (selectedFlags.contains(list.get(position))) {
                            return;
                        }
                        // Example: the taps A, B, A, C, D give [A, B, C]. The second A is skipped
                        // by contains, and D hits the limit and shows the toast.
                        selectedFlags.add(list.get(position));
                        selectedFlagsAdapter.notifyDataSetChanged();
                    });
                    // Each successful response installs a new adapter over its own list, replacing
                    // any earlier one.
                    gridFlag.setAdapter(adapter);
                    gridFlag.setLayoutManager(new GridLayoutManager(this, 4));
                } else {
                    showToast(supperBean.getMsg());
                }
                break;

        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        // Every failure ends with the same toast, and the tag grid stays empty.
        showToast("网络异常");
    }

    @OnClick(R.id.img_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public int createLayout() {
        return R.layout.activity_flag_select;
    }
}
