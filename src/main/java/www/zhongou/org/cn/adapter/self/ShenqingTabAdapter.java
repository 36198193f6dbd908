/*
 * Feeds a ViewPager with fragments and titles supplied by the caller, both indexed by page
 * position.
 */
package www.zhongou.org.cn.adapter.self;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 申请页的标签页：titles 与 fragments 按下标一一对应
 */
public class ShenqingTabAdapter extends FragmentPagerAdapter {
    List<String> titles;
    List<Fragment> fragments;

    public ShenqingTabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // The single-argument constructor gives the same setUserVisibleHint behaviour as passing
        // BEHAVIOR_SET_USER_VISIBLE_HINT.
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows titles, so fragments must hold at least as many entries or
        // getItem throws.
        return titles == null ? 0 : titles.size();
    }
}
