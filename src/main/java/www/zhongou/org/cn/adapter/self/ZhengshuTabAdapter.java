/*
 * Serves a ViewPager with fragments and their titles supplied by the caller, both looked up by
 * page position.
 */
package www.zhongou.org.cn.adapter.self;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import www.zhongou.org.cn.frame.base.BaseFragment;

/**
 * 证书页的标签页（已获取/未获取）：titles 与 fragments 按下标一一对应
 */
public class ZhengshuTabAdapter extends FragmentPagerAdapter {
    List<String> titles;
    List<BaseFragment> fragments;

    public ZhengshuTabAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        // The single-argument super constructor behaves like BEHAVIOR_SET_USER_VISIBLE_HINT, so
        // pages still receive setUserVisibleHint calls as the user switches tabs.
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
        // The count comes from titles, so fragments must be at least as long or getItem throws for
        // the later pages.
        return titles == null ? 0 : titles.size();
    }
}
