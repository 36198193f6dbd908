/*
 * Builds the discover screen: a title bar, a two-tab pager of DiscoverFragment pages, and a popup
 * for posting an image or a video. initView reads the bound view fields, so it must run after
 * binding; it sets the bar and wires the pager to the tabs. A click on the bar image opens the
 * popup. Its two entries request storage and camera permission and, once both are granted, open
 * the matching posting activity through Jump, which closes the popup.
 */
package www.zhongou.org.cn.fragment;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.discover.SendDisImgActivity;
import www.zhongou.org.cn.activity.discover.SendDisVideoActivity;
import www.zhongou.org.cn.adapter.discover.DiscoverTabAdapter;
import www.zhongou.org.cn.fragment.discover.DiscoverFragment;
import www.zhongou.org.cn.frame.base.BaseFragment;
import www.zhongou.org.cn.frame.base.BaseNetFragment;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;

public class MainDisCoverFragment extends BaseNetFragment<CommonPresenterImp, CommonModuleImp> {


    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_img_send)
    TextView tvImgSend;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.vip)
    ViewPager vip;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Tab titles in page order: index 0 goes with DiscoverFragment(0) and index 1 with
     * DiscoverFragment(1), so this array and the page list must keep the same length and order.
     */
    String[] title = {"推荐","关注"};
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Holds the most recently created popup; each bar-image click replaces it, and Jump dismisses
     * whichever one is current.
     */
    private PopupWindow mPopWindow;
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
        imgFinish.setVisibility(View.GONE);
        tvBarTitle.setText("交流");

        tvImgSend.setVisibility(View.VISIBLE);
        tvImgSend.setText("发布");

        imgBarImg.setVisibility(View.VISIBLE);
        setBitmapImage(imgBarImg,R.mipmap.send_discover);
        List<BaseFragment> list =new ArrayList<>();
        list.add(new DiscoverFragment(0));
        list.add(new DiscoverFragment(1));
        DiscoverTabAdapter adapter = new DiscoverTabAdapter(getChildFragmentManager(),title,list);
        vip.setAdapter(adapter);
        // Links the tabs and the pager, so selecting a tab switches the page and swiping switches
        // the selected tab.
        tabLayout.setupWithViewPager(vip);
    }

    @Override
    public int createLayout() {
        return R.layout.fragment_main_dis_cover;
    }

    @Override
    public void onSuccess(RequestConfig tag, ApiConfig apiConfig, Object data) {

    }

    @Override
    public void onError(RequestConfig tag, ApiConfig apiConfig, String error) {

    }


    @OnClick({R.id.img_bar_img,R.id.tv_img_send})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_bar_img) {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_discover_jia, null);
            // The last argument makes the popup focusable. Together with outside touch and a
            // background drawable, this means a touch outside the popup closes it.
            mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setContentView(popupView);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
            // Shown below the bar image with right gravity, shifted by 50 px horizontally and 40
            // px vertically.
            mPopWindow.showAsDropDown(imgBarImg, 50, 40, Gravity.RIGHT);
            // Storage and camera are requested together. The activity opens only if all of them
            // are granted; otherwise a short toast appears and the popup stays open.
            popupView.findViewById(R.id.tv_btn_send_img).setOnClickListener(v -> PermissionX.init(MainDisCoverFragment.this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                           Jump(SendDisImgActivity.class);
                        } else {
                            Toast.makeText(getActivity(), "未授予权限", Toast.LENGTH_SHORT).show();
                        }
                    }));
            popupView.findViewById(R.id.tv_btn_send_video).setOnClickListener(v -> PermissionX.init(MainDisCoverFragment.this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            Jump(SendDisVideoActivity.class);
                        } else {
                            Toast.makeText(getActivity(), "未授予权限", Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }
    /**
     * Reached only from the popup entries, so mPopWindow is already set. The activity starts
     * before the popup is dismissed.
     */
    private void Jump(Class<?> tClass){
        openActivity(tClass);
        mPopWindow.dismiss();
    }
}
