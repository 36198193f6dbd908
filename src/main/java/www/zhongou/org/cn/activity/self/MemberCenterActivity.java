/*
 * Screen that only sets the member center layout in onCreate, with no views bound and no behaviour
 * attached.
 */
package www.zhongou.org.cn.activity.self;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import www.zhongou.org.cn.R;

public class MemberCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);


    }

}
