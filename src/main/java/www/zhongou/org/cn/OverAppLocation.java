package www.zhongou.org.cn;

import android.app.Application;
import android.content.Context;

public class OverAppLocation extends Application {

  /**
   * This is null until the Application's onCreate runs.
   */
  static Context context;
  public static Context getOverAppLocation(){
    return context;
  }

  public static int IS_VIP;

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
  }
}
