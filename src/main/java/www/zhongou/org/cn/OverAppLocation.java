/*
 * Keeps the Application instance in a static field, exposed through getOverAppLocation, and
 * initializes MMKV storage when the process starts.
 */
package www.zhongou.org.cn;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

public class OverAppLocation extends Application {

  static Context context;
  public static Context getOverAppLocation(){
    return context;
  }

  public static int IS_VIP;

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
    // 推送点击直接打开主页时不经过启动页，这里也初始化 mmkv
    MMKV.initialize(this);
  }
}
