/*
 * Supplies the search result tabs to a ViewPager. Page i is fragments.get(i) and is titled
 * titles[i].
 */
package www.zhongou.org.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import www.zhongou.org.cn.frame.base.BaseFragment;

/**
 * 搜索结果的标签页，titles与fragments按下标一一对应
 */
public class SearchTabAdapter extends FragmentPagerAdapter {
    String[] titles;
    List<BaseFragment> fragments;

    public SearchTabAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException for the extra pages.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone. Null means no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
