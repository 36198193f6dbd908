/*
 * Supplies a ViewPager with a fixed set of fragments and their tab titles, both looked up by page
 * position from the array and list handed in at construction.
 */
package www.zhongou.org.cn.adapter.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import www.zhongou.org.cn.frame.base.BaseFragment;

/**
 * 发现页的“推荐 / 关注”两个标签页；titles 与 fragments 按位置一一对应。
 * 使用旧的 setUserVisibleHint 行为，DiscoverFragment 靠它在切换到该页时加载数据。
 */
public class DiscoverTabAdapter extends FragmentPagerAdapter {
    String[] titles;
    List<BaseFragment> fragments;

    public DiscoverTabAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments, so titles needs at least as many entries or
        // getPageTitle throws for the extra positions.
        return fragments == null ? 0 : fragments.size();
    }
}
