package www.zhongou.org.cn.fragment.self;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import www.zhongou.org.cn.frame.base.BaseFragment;

/**
 * 我的收藏的页签：fragments 与 titles 按下标一一对应（注意参数顺序是先 fragments 后 titles）
 */
public class MyLikeClassLTabAdapter extends FragmentPagerAdapter {
    List<BaseFragment> fragments;
    List<String> titles;

    public MyLikeClassLTabAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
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
        return titles == null ? 0 : titles.size();
    }
}
