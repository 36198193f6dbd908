/*
 * Bare activity that only inflates activity_sort_details when created, with no data loading,
 * listeners or state.
 */
package www.zhongou.org.cn.activity.home.type;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import www.zhongou.org.cn.R;

public class SortDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_details);
    }
}
