/*
 * Shows a single video post: the author's icon and name, the post text, and a player that starts
 * on its own with the cover as its poster. All data comes from intent extras read in initView, and
 * no requests are made, so the network callbacks are empty. Leaving with back, menu or home plays
 * an exit animation, and onPause releases every player so playback stops once the screen is
 * paused.
 */
package www.zhongou.org.cn.activity.discover;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import de.hdodenhof.circleimageview.CircleImageView;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.custommedia.JZMediaExoNormal;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;

public class VideoContentActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.vide_jz)
    JzvdStd videJz;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.img_icon)
    CircleImageView imgIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public int createLayout() {
        return R.layout.activity_video_content;
    }

    @Override
    public CommonPresenterImp createPersenter() {
        return new CommonPresenterImp();
    }

    @Override
    public CommonModuleImp createModule() {
        return new CommonModuleImp();
    }

    @Override
    public void initView() {
        // Expects the extras icon, firstimg, content, username and urls; firstimg is the poster
        // shown until playback starts, and urls is the video address.
        android.os.Bundle extras = getIntent().getExtras();
        String icon = extras.getString("icon");
        String firstimg = extras.getString("firstimg");
        String content = extras.getString("content");
        String username = extras.getString("username");
        String urls = extras.getString("urls");
        GlideUtils.loadImg(this, firstimg, videJz.posterImageView);
        //普通
        videJz.setUp(urls, "视频", JzvdStd.SCREEN_NORMAL,JZMediaExoNormal.class);

        videJz.titleTextView.setPadding(80, 10, 0, 0);
        // SAVE_PROGRESS is a static flag, so setting it here also turns off saved positions for
        // every JzvdStd instance.
        JzvdStd.SAVE_PROGRESS = false;//不保存播放进度
        // Simulating a tap on the start button begins playback as soon as the player is set up.
        videJz.startButton.performClick();//自动播放视频

        tvContent.setText(content);
        tvUserName.setText(username);
        GlideUtils.loadImg(this, icon, imgIcon);


    }

    @Override
    public void activityCreated(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and still returns the superclass result, while menu and home
        // consume the key by returning true; all three set the exit animation first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(R.anim.activity_xiao_to_da, R.anim.activity_da_to_xiao);
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            overridePendingTransition(R.anim.activity_xiao_to_da, R.anim.activity_da_to_xiao);
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            overridePendingTransition(R.anim.activity_xiao_to_da, R.anim.activity_da_to_xiao);
            finish();
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players stops playback when the screen goes to the background or closes.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object object) {

    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {

    }

}
