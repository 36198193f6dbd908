/*
 * Serves the given fragments as pages and names each tab after the FtBean at the same index.
 */
package www.zhongou.org.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import www.zhongou.org.cn.bean.responseBean.ResponseHomeBean;

/**
 * 标签页，标题取FtBean的name，与fragments按下标一一对应
 */
public class FlagTabAdapter extends FragmentPagerAdapter {
    List<ResponseHomeBean.FtBean> titles;
    /**
     * The wildcard type lets callers pass a list of any Fragment subclass.
     */
    List<? extends Fragment> fragments;

    public FlagTabAdapter(FragmentManager fm, List<ResponseHomeBean.FtBean> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, because the count comes from fragments.
        return titles.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragments list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
