package app.name.gen;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.permission.request.PermissionRequester;
import app.widget.dialog.PromptDialog;

/**
 * Runtime permission checks and requests. A request answers onGranted when every permission is
 * held (at once if they already are) and onDenied otherwise.
 */
public class PermissionUtils {
    /** Request code of the location permission requests. */
    public static final int REQUEST_CODE = 9001;
    /** The location permissions the map, radar, pressure and surveying screens need. */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /** Shown before the location permissions are asked for. */
    public static final String LOCATION_TIP = "需要获取您的位置权限，用于在地图上定位和显示您当前的位置，是否允许？";

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions on behalf of a fragment. The answer comes back through
     * PermissionRequester, so requestCode only names the request.
     */
    public static void request(Fragment fragment, int requestCode, String[] permissions, PermissionCallback callback) {
        request(fragment.requireActivity(), permissions, callback);
    }

    /**
     * Shows tip first when a permission is missing: agreeing makes the system request, refusing
     * answers onDenied. Permissions already held answer onGranted without the tip.
     */
    public static void requestPermissions(Activity activity, String tip, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        new PromptDialog.Builder()
                .setTitle("权限申请")
                .setText(tip)
                .setNegative("拒绝", v -> {
                    callback.onDenied();
                    return true;
                })
                .setPositive("允许", v -> {
                    request((FragmentActivity) activity, permissions, callback);
                    return true;
                })
                .show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private static void request(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        new PermissionRequester(activity).request(permissions).onResult(result -> {
            if (result.granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        });
    }
}
