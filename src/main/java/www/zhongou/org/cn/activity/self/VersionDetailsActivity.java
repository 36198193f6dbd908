/*
 * Opens a screen that only shows the version details layout, with no logic of its own.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import www.zhongou.org.cn.R;

/**
 * 版本详情
 */
public class VersionDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_details);
    }
}
