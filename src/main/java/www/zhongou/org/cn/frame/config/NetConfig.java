package www.zhongou.org.cn.frame.config;

/**
 * BASE_URL is picked once at class load; changing env later leaves it as is.
 */
public class NetConfig {
  public static String BASE_URL;
//  环境
  public volatile static int env = 1;

  static {
    switch (env) {
      case 1:
        BASE_URL = "https://prod.example/api/";
        break;
      case 2:
        BASE_URL = "http://main.example/api/";
        break;
      case 3:
        BASE_URL = "http://test.example/api/";
        break;
    }
    BASE_URL = System.getProperty("zhongou.base_url", BASE_URL);
  }
}
