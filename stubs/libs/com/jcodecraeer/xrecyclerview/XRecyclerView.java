// Stand-in for the XRecyclerView library (com.jcodecraeer.xrecyclerview, not served): a RecyclerView
// that asks its LoadingListener for the next page when the list is scrolled to its end (once, until
// loadMoreComplete) and for a refresh when it is pulled down at its top (until refreshComplete).
// Written from the app's callers; only the members the app calls. It adds no header or footer rows,
// so the adapter's positions are the list's positions. It draws no spinners.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    // 加载更多已发出，等 loadMoreComplete
    private boolean isLoadingData = false;
    // 下拉刷新已发出，等 refreshComplete
    private boolean isRefreshing = false;
    private float mDownY = -1;
    // 顶部下拉多远才算刷新
    private final int mPullDistance;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** The stand-in draws no spinner. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in draws no spinner. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 在顶部往下拉够距离 -> 刷新
                if (mDownY != -1 && ev.getRawY() - mDownY > mPullDistance && !canScrollVertically(-1)) {
                    pullToRefresh();
                }
                mDownY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void pullToRefresh() {
        if (!pullRefreshEnabled || mLoadingListener == null || isRefreshing) {
            return;
        }
        isRefreshing = true;
        // 刷新从第一页重来，之前没等到的加载更多不再拦着
        isLoadingData = false;
        mLoadingListener.onRefresh();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && canScrollVertically(-1)) {
            checkLoadMore();
        }
    }

    // 最后一行露出来了 -> 加载更多（一次，直到 loadMoreComplete）
    private void checkLoadMore() {
        if (mLoadingListener == null || !loadingMoreEnabled || isLoadingData || isRefreshing) {
            return;
        }
        Adapter adapter = getAdapter();
        int childCount = getChildCount();
        if (adapter == null || adapter.getItemCount() == 0 || childCount == 0) {
            return;
        }
        View last = getChildAt(childCount - 1);
        if (getChildAdapterPosition(last) >= adapter.getItemCount() - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
