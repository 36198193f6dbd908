/*
 * Pages through a list of strings, one fragment per item, each showing its string in a plain
 * TextView built in code. getItem creates a fresh AnswerFragment that carries its string in its
 * arguments. The text therefore survives when the FragmentManager recreates the fragment.
 */
package www.zhongou.org.cn.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 答题页：一道题一页，每页显示该题的内容
 */
public class AnswerAdapter extends FragmentPagerAdapter {
    List<String> list;

    public AnswerAdapter(FragmentManager fm, List<String> list) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED;
        // neighbouring pages stay STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return AnswerFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return list == null ? 0 : list.size();
    }

    public static class AnswerFragment extends Fragment {

        /**
         * Content goes through the arguments rather than a field, so it is kept when the system
         * restores the fragment through its no-argument constructor.
         */
        public static AnswerFragment newInstance(String content) {
            AnswerFragment fragment = new AnswerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Padding is in raw pixels, and setTextSize with a single argument uses sp.
            textView.setPadding(30, 30, 30, 30);
            textView.setTextSize(16);
            // If the fragment has no arguments, the view shows an empty string.
            textView.setText(getArguments() != null ? getArguments().getString("content") : "");
            return textView;
        }
    }
}
