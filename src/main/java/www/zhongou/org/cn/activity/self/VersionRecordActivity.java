/*
 * Opens a screen that only shows the version record layout, with no logic of its own.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import www.zhongou.org.cn.R;

/**
 * 版本记录
 */
public class VersionRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_record);
    }
}
