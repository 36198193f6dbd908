/*
 * Displays the activity_study_stat layout and adds no logic of its own.
 */
package www.zhongou.org.cn.activity.study;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import www.zhongou.org.cn.R;

public class StudyStatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_stat);
    }
}
