/*
 * Shows replies in a RecyclerView, one text line per reply, built from the author, an optional
 * addressee and the content. Rows are bound through ButterKnife. Tapping a line passes that
 * reply's cid and author name to the GetCidClick listener, if one is set.
 */
package www.zhongou.org.cn.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import www.zhongou.org.cn.R;
import www.zhongou.org.cn.bean.responseBean.ResponeDiscoverListBean;
import www.zhongou.org.cn.frame.utils.TextUtil;

public class ReplyListAdapter extends RecyclerView.Adapter<ReplyListAdapter.ViewHolder> {

    List<ResponeDiscoverListBean.ResBean.ReplyBean> list;

    /**
     * Replaces the backing list only; nothing here notifies the RecyclerView of the change.
     */
    public void setList(List<ResponeDiscoverListBean.ResBean.ReplyBean> list) {
        this.list = list;
    }

    public ReplyListAdapter(Context context, List<ResponeDiscoverListBean.ResBean.ReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_reply_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ResponeDiscoverListBean.ResBean.ReplyBean replyBean = list.get(i);
        String user = replyBean.getUsername();
        String content = replyBean.getContent();
        String rep_user = list.get(i).getRep_username();
        // With no addressee, the line is the author, a full-width colon and the content; for
        // example, author A and content hi give A：hi. Otherwise a fixed separator string sits
        // between the author and the addressee.
        if (TextUtil.isEmpty(rep_user)) {
            viewHolder.tvCOntent.setText(user + "：" + content);
        } else {
            viewHolder.tvCOntent.setText(user + "   回复   " + rep_user + "：" + content);
        }

        viewHolder.tvCOntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCidClick != null) {
                    // The list field and index are read when tapped, not when bound, so a list
                    // swapped by setList in between yields the new list's entry at that index.
                    getCidClick.click(list.get(i).getCid(), list.get(i).getUsername());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvCOntent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    GetCidClick getCidClick;

    public void setGetCidClick(GetCidClick getCidClick) {
        this.getCidClick = getCidClick;
    }

    public interface GetCidClick {
        void click(int cid, String replyName);
    }
}
