/*
 * Binds discover-feed posts to layout_discover_item rows and turns every tap into a callback; the
 * adapter sends no requests itself. Each bind picks either the video cover or a three-column image
 * grid by post type. It decides from the stored user id whether the post is the viewer's own and
 * syncs the like and follow checkboxes with the bean. It also builds a ReplyListAdapter for the
 * post's comments. Taps go to OnClick with the holder and position, deletes go to OnDelClick, and
 * loadMoaveEnd tells LoadMoveEndListener when paging has reached the last page.
 */
package www.zhongou.org.cn.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.UserBean;
import www.zhongou.org.cn.bean.responseBean.ResponeDiscoverListBean;
import www.zhongou.org.cn.frame.utils.GlideUtils;
import www.zhongou.org.cn.frame.utils.SharedPrefrenceUtils;

/**
 * 发现列表：每条显示作者、文字、图片九宫格（type 1）或视频封面（type 2）、点赞/关注/评论/分享，
 * 以及评论列表；自己发的帖子显示“删除”。所有点击通过 OnClick 交给页面处理。
 */
public class DiscoverListAdapter extends RecyclerView.Adapter<DiscoverListAdapter.BaseViewHolder> {
    private Context context;
    private List<ResponeDiscoverListBean.ResBean.DataBean> list;
    /**
     * The viewer's id, read once when the adapter is built. It stays null when no user object is
     * stored, and then no row counts as the viewer's own.
     */
    private String uid;
    private OnClick onClick;
    private OnDelClick onDelClick;
    private LoadMoveEndListener loadMoveEndListener;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setOnDelClick(OnDelClick onDelClick) {
        this.onDelClick = onDelClick;
    }

    public void setLoadMoveEndListener(LoadMoveEndListener loadMoveEndListener) {
        this.loadMoveEndListener = loadMoveEndListener;
    }

    public DiscoverListAdapter(Context context, List<ResponeDiscoverListBean.ResBean.DataBean> list) {
        this.context = context;
        this.list = list;
        // Reads the object saved under the key "user". A later login or logout is not picked up by
        // an adapter that already exists.
        UserBean userBean = (UserBean) SharedPrefrenceUtils.getObject(context, "user");
        if (userBean != null) {
            uid = userBean.getId();
        }
    }

    /**
     * 加载更多后调用：已到最后一页时通知页面关闭加载更多
     */
    public void loadMoaveEnd(int page, int lastPage) {
        // The check is page >= lastPage, so reaching or passing the end triggers it: page 3 of 3
        // fires, page 2 of 3 does nothing. Without a listener nothing happens either.
        if (page >= lastPage && loadMoveEndListener != null) {
            loadMoveEndListener.onLoadMoveEnd();
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_discover_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ResponeDiscoverListBean.ResBean.DataBean bean = list.get(position);
        // The author avatar is loaded without a fallback resource, unlike the cover and grid
        // images.
        GlideUtils.loadImg(context, bean.getPhoto(), holder.imgIcon);
        holder.tvUserName.setText(bean.getUsername());
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvContent.setText(bean.getContent());

        // 视频帖显示封面，图片帖显示九宫格
        if ("2".equals(bean.getType())) {
            holder.recyImg.setVisibility(View.GONE);
            holder.rlVideo.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(context, bean.getFirstimg(), R.mipmap.logo, holder.imgVideo);
            // This listener is set only in the video branch. A recycled row that switches to
            // images keeps it, but its rlVideo is then hidden.
            holder.rlVideo.setOnClickListener(v -> {
                if (onClick != null) {
                    onClick.onVideoClick(holder, position);
                }
            });
        } else {
            holder.rlVideo.setVisibility(View.GONE);
            holder.recyImg.setVisibility(View.VISIBLE);
            // A new grid adapter per bind holds this post's URL list. Its tap gives the image
            // index, which is joined here with the post position: the fourth picture of post 5
            // gives (5, 3).
            ImageGridAdapter imageGridAdapter = new ImageGridAdapter(context, bean.getUrls());
            imageGridAdapter.setOnImageClick(childPosition -> {
                if (onClick != null) {
                    onClick.onImageClick(holder, position, childPosition);
                }
            });
            // Three columns, so nine images fill a 3 by 3 grid.
            holder.recyImg.setLayoutManager(new GridLayoutManager(context, 3));
            holder.recyImg.setAdapter(imageGridAdapter);
        }

        // 自己的帖子可删除，不能关注自己
        boolean isMine = uid != null && uid.equals(bean.getUid());
        holder.tvDel.setVisibility(isMine ? View.VISIBLE : View.GONE);
        holder.chGuanzhu.setVisibility(isMine ? View.GONE : View.VISIBLE);

        // 勾选状态随时写回 bean（包括页面在请求失败时改回的状态），复用行时显示正确
        holder.chShoucang.setOnCheckedChangeListener(null);
        holder.chShoucang.setChecked(bean.getIs_like() == 1);
        // Keeps the new state on the bean, so a later bind of this row shows it.
        holder.chShoucang.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setIs_like(isChecked ? 1 : 0));
        holder.chGuanzhu.setOnCheckedChangeListener(null);
        holder.chGuanzhu.setChecked(bean.getIs_focus() == 1);
        holder.chGuanzhu.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setIs_focus(isChecked ? 1 : 0));

        // 评论列表，点击某条评论即回复该评论
        ReplyListAdapter replyListAdapter = new ReplyListAdapter(context, bean.getReply());
        // A tapped reply reports its cid and the name being replied to. The cid is turned into a
        // String before reaching onReplyClick, and the handler also gets this row's reply adapter.
        replyListAdapter.setGetCidClick((cid, replyName) -> {
            if (onClick != null) {
                onClick.onReplyClick(holder, position, replyListAdapter, String.valueOf(cid), replyName);
            }
        });
        // A new LinearLayoutManager on each bind, matching the new reply adapter made above.
        holder.recyReply.setLayoutManager(new LinearLayoutManager(context));
        holder.recyReply.setAdapter(replyListAdapter);

        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onItemClick(holder, position);
            }
        });
        holder.imgIcon.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onUserIconClick(holder, position);
            }
        });
        // CompoundButton toggles before it runs the click listener, so isChecked is already the
        // new state and the change listener above has already updated is_like.
        holder.chShoucang.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onLikeClick(holder, position, holder.chShoucang.isChecked());
            }
        });
        // No state flag is passed here. By the time the handler runs, the toggle has already
        // written the new is_focus to the bean.
        holder.chGuanzhu.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onGuanZhuClick(holder, position);
            }
        });
        holder.tvReply.setOnClickListener(v -> {
            if (onClick != null) {
                // 评论帖子本身：没有 cid
                onClick.onReplyClick(holder, position, replyListAdapter, null, null);
            }
        });
        holder.tvShear.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onShearClick(holder, position);
            }
        });
        holder.tvDel.setOnClickListener(v -> {
            // Delete goes through the separate OnDelClick, which receives only the position, not
            // the holder.
            if (onDelClick != null) {
                onDelClick.onDelClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Static, with public fields, so callbacks outside the adapter can read and change the row's
     * views through the holder they receive.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgIcon;
        public TextView tvUserName;
        public TextView tvTime;
        public TextView tvDel;
        public TextView tvContent;
        public RecyclerView recyImg;
        public RelativeLayout rlVideo;
        public ImageView imgVideo;
        public CheckBox chShoucang;
        public CheckBox chGuanzhu;
        public TextView tvReply;
        public TextView tvShear;
        public RecyclerView recyReply;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDel = itemView.findViewById(R.id.tv_del);
            tvContent = itemView.findViewById(R.id.tv_content);
            recyImg = itemView.findViewById(R.id.recy_img);
            rlVideo = itemView.findViewById(R.id.rl_video);
            imgVideo = itemView.findViewById(R.id.img_video);
            chShoucang = itemView.findViewById(R.id.ch_shoucang);
            chGuanzhu = itemView.findViewById(R.id.ch_guanzhu);
            tvReply = itemView.findViewById(R.id.tv_reply);
            tvShear = itemView.findViewById(R.id.tv_shear);
            recyReply = itemView.findViewById(R.id.recy_reply);
        }
    }

    /**
     * 帖子里的图片九宫格，点击时报告图片下标
     */
    static class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ViewHolder> {
        private Context context;
        private List<String> urls;
        private OnImageClick onImageClick;

        ImageGridAdapter(Context context, List<String> urls) {
            this.context = context;
            this.urls = urls;
        }

        void setOnImageClick(OnImageClick onImageClick) {
            this.onImageClick = onImageClick;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_discover_img_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each cell loads one URL from the post. A null URL list gives no cells through
            // getItemCount.
            GlideUtils.loadImg(context, urls.get(position), R.drawable.error_img, holder.img);
            holder.img.setOnClickListener(v -> {
                if (onImageClick != null) {
                    onImageClick.onImageClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return urls != null ? urls.size() : 0;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
            }
        }

        interface OnImageClick {
            void onImageClick(int childPosition);
        }
    }

    public interface OnClick {
        void onItemClick(BaseViewHolder holder, int position);

        /**
         * cid and rep_username are both null for a comment on the post itself, and both set when
         * answering an existing reply.
         */
        void onReplyClick(BaseViewHolder holder, int position, ReplyListAdapter adapter, String cid, String rep_username);

        void onUserIconClick(BaseViewHolder holder, int position);

        /**
         * isChecked is the checkbox state after the tap.
         */
        void onLikeClick(BaseViewHolder holder, int position, boolean isChecked);

        void onShearClick(BaseViewHolder holder, int position);

        void onGuanZhuClick(BaseViewHolder holder, int position);

        void onImageClick(BaseViewHolder holder, int position, int childPosition);

        void onVideoClick(BaseViewHolder holder, int position);
    }

    public interface OnDelClick {
        void onDelClick(int position);
    }

    /**
     * Fired from loadMoaveEnd once the loaded page is at or past the last page.
     */
    public interface LoadMoveEndListener {
        void onLoadMoveEnd();
    }
}
