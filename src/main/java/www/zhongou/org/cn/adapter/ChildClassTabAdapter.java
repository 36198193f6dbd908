/*
 * Serves a fixed list of pages from fragments and labels each tab with the title of the son entry
 * at the same index.
 */
package www.zhongou.org.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import www.zhongou.org.cn.bean.responseBean.ResponeClassTabBean;

/**
 * 二级分类标签页，标题取son的title
 */
public class ChildClassTabAdapter extends FragmentPagerAdapter {
    List<ResponeClassTabBean> son;
    /**
     * The page count is taken from this list, and a null list gives zero pages.
     */
    List<Fragment> fragments;

    public ChildClassTabAdapter(FragmentManager fm, List<ResponeClassTabBean> son, List<Fragment> fragments) {
        super(fm);
        this.son = son;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // son must have at least as many entries as fragments, because titles are looked up by the
        // same position.
        return son.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
