/*
 * Static input checks: an empty-string test, a mobile number pattern and a minimum password
 * length, with each validator returning false for null or empty input.
 */
package www.zhongou.org.cn.frame.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    public static boolean isEmpty(String str){
        if (str==null||str.length()<1){
            return true;
        }
        return TextUtils.isEmpty(str);
    }
    public static boolean isPhoneNum(String phoneNum){
        if (isEmpty(phoneNum)){
            return false;
        }
        // Needs exactly 11 digits, starting with 1 and then 3 to 9: 13812345678 passes,
        // 12812345678 fails.
        Pattern compile = Pattern.compile("^1[3-9]\\d{9}$");
        Matcher matcher = compile.matcher(phoneNum);

        return matcher.matches();
    }
    public static boolean isPassWord(String passWord){
        if (isEmpty(passWord)){
            return false;
        }
        if (passWord.length()<6){
            return false;
        }
        return true;
    }
}
