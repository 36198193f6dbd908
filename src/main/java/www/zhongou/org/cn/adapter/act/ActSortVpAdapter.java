/*
 * Backs a ViewPager of first-level categories. Page i shows fragments.get(i) and is titled
 * data.get(i).getTitle().
 */
package www.zhongou.org.cn.adapter.act;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import www.zhongou.org.cn.bean.responseBean.ResponeClassTabBean;
import www.zhongou.org.cn.fragment.type.SortCommonFragment;

/**
 * 一级分类页，标题取分类title
 */
public class ActSortVpAdapter extends FragmentPagerAdapter {
    List<ResponeClassTabBean> data;
    List<SortCommonFragment> fragments;

    public ActSortVpAdapter(FragmentManager fm, List<ResponeClassTabBean> data, List<SortCommonFragment> fragments) {
        super(fm);
        this.data = data;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // data must be at least as long as fragments, or the title lookup throws
        // IndexOutOfBoundsException.
        return data.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments only; data is read just for titles. A null fragments
        // list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
