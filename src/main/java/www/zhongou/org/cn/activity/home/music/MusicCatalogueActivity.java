/*
 * Shows one audio course and its track list. initView reads the course id and file type from the
 * launching intent's extras, and onResume posts a detail request that also carries the stored
 * user's id. onSuccess decodes the reply and fills the header through initViewData: price, cover
 * image, progress, and the bought or not-bought panel. It then turns the tracks into MusicBean
 * items that become both the media player's shared play list and the catalogue rows. The decoded
 * reply is kept in data, so the buy button can later read the course id, price and title from it.
 */
package www.zhongou.org.cn.activity.home.music;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.activity.PaymentActivity;
import www.zhongou.org.cn.adapter.music.MusicClassCatalogueAdapter;
import www.zhongou.org.cn.bean.SupperBean;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.requestBean.BaseBean;
import www.zhongou.org.cn.bean.responseBean.ResponeMusicClassContentBean;
import www.zhongou.org.cn.frame.base.BaseNetActivity;
import www.zhongou.org.cn.frame.base.CommonModuleImp;
import www.zhongou.org.cn.frame.base.CommonPresenterImp;
import www.zhongou.org.cn.frame.config.ApiConfig;
import www.zhongou.org.cn.frame.config.RequestConfig;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;
import www.zhongou.org.cn.utils.MediaPlayerUtils;
import www.zhongou.org.cn.utils.MusicBean;

public class MusicCatalogueActivity extends BaseNetActivity<CommonPresenterImp, CommonModuleImp> {

    @BindView(R.id.img_finish)
    ImageView imgFinish;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.img_bar_img)
    ImageView imgBarImg;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.img_btn_buy)
    ImageView imgBtnBuy;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.card_yigoumai)
    CardView cardYigoumai;
    @BindView(R.id.rl_1)
    RelativeLayout rlWeigoumai;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_jindu)
    TextView tvJindu;

    /**
     * Course id and file type from the intent extras, sent as text in every detail request; a
     * missing extra becomes the text "null" through the + "" concatenation.
     */
    String id;
    String ftype;
    /**
     * Last detail reply that arrived with code 1; it stays null until such a reply arrives, and
     * onViewClicked reads the course fields from it.
     */
    private ResponeMusicClassContentBean data;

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

    }

    @Override
    public int createLayout() {
        return R.layout.activity_music_catalogue;
    }

    @Override
    public int getRootId() {
        return R.id.root;
    }

    @Override
    public void initView() {
        // Extras must carry "cid" and "ftype". They are read once here, so every later request on
        // resume asks for the same course.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("cid");
        ftype = extras.getString("ftype");

        // The title bar shows the share image instead of the title text, over the R.color.lucency
        // background.
        setBitmapImage(imgBarImg, R.mipmap.fenxiang);
        imgBarImg.setVisibility(View.VISIBLE);
        tvBarTitle.setVisibility(View.GONE);
        rlTitleBar.setBackground(getResources().getDrawable(R.color.lucency));
        GlideUtils.loadImg(this, R.mipmap.finish_white, imgFinish);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posting to the root view runs the request on the main thread after the view is laid out.
        // Because this sits in onResume, details and purchase state reload each time the screen
        // comes back to the front, for example on return from PaymentActivity.
        findViewById(getRootId()).post(() -> {
            // The user object saved under the key "user" supplies the uid parameter.
            UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(MusicCatalogueActivity.this, "user");
            // Request fields are supplied by overriding getMap, and the map passed on is whatever
            // toMap returns.
            Map map = new BaseBean() {
                @Override
                protected Map<String, Object> getMap() {
                    Map<String, Object> map = new HashMap<>();
                    map.put("uid", userBean.getId());
                    map.put("cid", id + "");
                    map.put("ftype", ftype + "");

                    return map;
                }
            }.toMap();

            e("音频课程详情请求参数：" + map.toString());

            // ApiConfig.ONE tags this request, so onSuccess handles its reply in the ONE case.
            presenter.universalNode(this, RequestConfig.POST_DATA, ApiConfig.ONE, "Courses/courDet", map);
        });
    }

    @Override
    public void onSuccess(RequestConfig requestConfig, ApiConfig apiConfig, Object o) {
        String data = (String) o;
        e(data);
        switch (apiConfig) {
            case ONE:
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // SupperBean holding a ResponeMusicClassContentBean rather than untyped maps.
                Type type = new TypeToken<SupperBean<ResponeMusicClassContentBean>>() {
                }.getType();
                SupperBean<ResponeMusicClassContentBean> bean = gson.fromJson(data, type);

                // Code 1 is the only success value handled. Any other code only shows the server
                // message and leaves the views and data unchanged.
                if (bean.getCode() == 1) {
                    this.data = bean.getData();
                    ResponeMusicClassContentBean.DetBean det = this.data.getDet();
                    List<ResponeMusicClassContentBean.ListBean> list = this.data.getList();

                    initViewData(det);

                    // isBuy from the header is passed on, so the row adapter and the player screen
                    // get the same purchase state.
                    initListView(list, det.getIsBuy());
                } else {
                    showToast(bean.getMsg());
                }
                break;
        }
    }

    /**
     * Maps each track onto a MusicBean in server order: url to path, img_url to image path, id as
     * text, title to name, timel to time. A row position therefore equals the index of that track
     * in the list handed to MediaPlayerUtils.
     */
    private void initListView(List<ResponeMusicClassContentBean.ListBean> tracks, int isBuy) {
        List<MusicBean> list = new ArrayList<>();
        for (ResponeMusicClassContentBean.ListBean bean : tracks) {
            MusicBean musicBean = new MusicBean();
            musicBean.setPath(bean.getUrl());
            musicBean.setImgPath(bean.getImg_url());
            musicBean.setId(bean.getId() + "");
            musicBean.setName(bean.getTitle());
            musicBean.setTime(bean.getTimel());

            list.add(musicBean);
        }
        // Replaces the player singleton's list with the one the adapter shows, in the same order,
        // so the position sent on a row click indexes the same track.
        MediaPlayerUtils.getInstance().setMusicList(list);//播放列表

        // A new adapter and layout manager are made on every successful reply, so a reload on
        // resume rebuilds the rows instead of appending to them.
        MusicClassCatalogueAdapter catalogueAdapter = new MusicClassCatalogueAdapter(this, list, isBuy);
        recyData.setLayoutManager(new LinearLayoutManager(this));
        recyData.setAdapter(catalogueAdapter);
        catalogueAdapter.setOnClick(position -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putInt("isBuy", isBuy);
            openActivity(MusicActivity.class, bundle);
        });
    }

    /**
     * Fills the header. For example, price 99 shows as ￥99, and rate 40 sets the bar to 40 and the
     * label to 40%. A rate outside the bar's range is clamped by ProgressBar but printed unchanged
     * in the label.
     */
    public void initViewData(ResponeMusicClassContentBean.DetBean det) {
        tvJiage.setText("￥" + det.getPrice());

        GlideUtils.loadImg(this, det.getImg(), imgHead);

        int rate = det.getRate();

        progressBar.setProgress(rate);
        tvJindu.setText(rate + "%");

        // Only isBuy == 1 counts as bought: the bought card shows and rl_1 hides. Any other value
        // shows the reverse.
        if (det.getIsBuy() == 1) {
            cardYigoumai.setVisibility(View.VISIBLE);
            rlWeigoumai.setVisibility(View.GONE);
        } else {
            cardYigoumai.setVisibility(View.GONE);
            rlWeigoumai.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(RequestConfig requestConfig, ApiConfig apiConfig, String err) {
        showToast("网络异常");
    }

    @OnClick({R.id.tv_introduce, R.id.img_btn_buy, R.id.img_head, R.id.tv_jiage, R.id.img_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;
            case R.id.img_head:
                break;
            case R.id.tv_jiage:

                break;
            case R.id.img_btn_buy: //付款
                // Course id, price and title come from the last decoded reply and are turned into
                // strings for the payment screen, together with payType 213.
                String cid = "" + this.data.getDet().getId();
                String price = "" + this.data.getDet().getPrice();
                String title = this.data.getDet().getTitle();

                Bundle bundle = new Bundle();
                bundle.putString("cid", cid);
                bundle.putString("price", price);
                bundle.putString("title", title);
                bundle.putInt("payType", 213);

                openActivity(PaymentActivity.class, bundle);
                break;

        }
    }
}
