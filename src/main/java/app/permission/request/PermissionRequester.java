package app.permission.request;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks Android for runtime permissions and hands back one PermissionResult for all of them:
 * new PermissionRequester(activity).request(permissions).onResult(result -> ...).
 * Permissions already held answer at once; otherwise a small fragment without a view is added to
 * the activity, makes the system request and receives its answer, so the activity needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionRequester {
    private static final int REQUEST_CODE = 1;
    private final FragmentActivity activity;
    private String[] permissions;

    public interface ResultCallback {
        void onResult(PermissionResult result) throws Throwable;
    }

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void onResult(ResultCallback callback) {
        boolean held = true;
        for (String permission : permissions) {
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            deliver(callback, new PermissionResult(true, false));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionRequester").commitAllowingStateLoss();
    }

    static void deliver(ResultCallback callback, PermissionResult result) {
        try {
            callback.onResult(result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /** Makes the system request once attached, and removes itself when the answer comes. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ResultCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Restored by the system after the request that made it is gone.
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An interrupted request comes back with no results and counts as refused.
            boolean granted = grantResults.length > 0;
            boolean rationale = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(callback, new PermissionResult(granted, rationale));
        }
    }
}
