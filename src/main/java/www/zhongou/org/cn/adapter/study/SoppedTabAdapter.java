/*
 * Supplies a pager with fragments and tab titles from two parallel arrays that are matched by
 * index.
 */
package www.zhongou.org.cn.adapter.study;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import www.zhongou.org.cn.frame.base.BaseFragment;

public class SoppedTabAdapter extends FragmentPagerAdapter {
    String[] titles;
    BaseFragment[] baseFragments;

    public SoppedTabAdapter(FragmentManager fm, String[] titles, BaseFragment[] baseFragments) {
        super(fm);
        this.titles = titles;
        this.baseFragments = baseFragments;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    @Override
    public Fragment getItem(int position) {
        return baseFragments[position];
    }

    @Override
    public int getCount() {
        // The page count comes only from titles, so baseFragments needs at least as many entries
        // as titles, and a null titles array gives zero pages.
        return titles == null ? 0 : titles.length;
    }
}
