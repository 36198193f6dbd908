package www.zhongou.org.cn.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;

/**
 * 动态权限申请：全部通过回调 permitPermissions，否则回调 refusePermissions
 */
public class PermissionsUtil {
    private static PermissionsUtil permissionsUtil;

    private PermissionsUtil() {
    }

    public static PermissionsUtil getInstance() {
        if (permissionsUtil == null) {
            permissionsUtil = new PermissionsUtil();
        }
        return permissionsUtil;
    }

    public void checkPermissions(FragmentActivity activity, String[] permissions, IPermissionsResult permissionsResult) {
        PermissionX.init(activity)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        permissionsResult.permitPermissions();
                    } else {
                        permissionsResult.refusePermissions();
                    }
                });
    }

    public interface IPermissionsResult {
        /**
         * 通过权限
         */
        void permitPermissions();

        /**
         * 拒绝权限
         */
        void refusePermissions();
    }
}
