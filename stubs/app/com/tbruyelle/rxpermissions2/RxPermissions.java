// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), a runtime-permission library with an
// RxJava answer, which no registry here serves.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits true when all permissions are granted, asking the user for those not yet granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.emitter = emitter;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(permissions, 1);
        });
    }

    /** Headless: asks for the permissions and hands the answer on, then leaves. */
    public static class RequestFragment extends Fragment {
        private ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
