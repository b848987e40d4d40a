/*
 * Runs the launch screen: once the user has accepted the privacy dialog (remembered in
 * preferences), it starts the SDKs, auto-login and ad setup, then shows a splash ad and moves on
 * to MainActivity363. In the shown code, MainActivity363 is opened only from the main-thread
 * handler. Message 1 is the normal jump, which jumpDelay posts one second out. Message 2 is a
 * seven-second fallback that initAll arms and a shown ad cancels. Ad callbacks, onResume after an
 * ad click and the ad-disabled path all lead to that handler, and onDestroy clears it.
 */
package com.landeria.ditu.UI363.activity363;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.ads.core.AppFlags;
import app.ads.core.config.AdConfig;
import app.ads.core.widget.RoundCornerTransform;
import app.ads.core.widget.SplashAdListener;
import app.ui.dialog.PrivacyDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.landeria.ditu.MineApplication;
import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityWelcome363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.InterfaceManager.LoginInterface;
import com.landeria.ditu.net.event.AutoLoginEvent;
import com.landeria.ditu.net.util.PublicUtil;
import com.landeria.ditu.net.util.SharePreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("CustomSplashScreen")
public class SplashActivity363 extends BaseActivity363<ActivityWelcome363Binding> {
    /**
     * Counts splash ad failures across retries and is never reset, so the fourth failure in total
     * ends the retries.
     */
    private int failCount;

    private PrivacyDialog privacyPolicyDialog;//隐私声明弹窗
    /**
     * Set while the background init thread runs, so a second call to initAds during that time does
     * nothing.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);
    /**
     * Set by onAdClicked. It decides whether a dismissed ad navigates at once or waits for
     * onResume when the user comes back from the ad.
     */
    private boolean isClickAd = false;//是否点击广告

    public SplashAdListener listener = new SplashAdListener() {

        @Override
        public void onAdDismissed() {
            if (!isClickAd) {
                jumpWhenCanClick();
            } else {
                if (null != handler) {
                    // After a click the user has left for the ad, so the seven-second fallback is
                    // armed again in case onResume never triggers the jump.
                    handler.sendEmptyMessageDelayed(2, 7000);
                }
            }
        }

        @Override
        public void onAdFailed(String s) {
            failCount++;
            // For example, failures 1, 2 and 3 request a new splash ad, and failure 4 gives up and
            // navigates after the one-second delay.
            if (failCount > 3) {
                //广告获取失败，
                jumpDelay();
            } else {
                adControl.showSplashAd(SplashActivity363.this, viewBinding.contentLayout, null, listener);
            }

        }

        @Override
        public void onAdClicked() {//点击广告
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;

        }

        @Override
        public void onAdShown() {
            // A visible ad cancels the seven-second fallback, so the ad is not cut off; navigation
            // then depends on dismissal, failure or onResume.
            if (null != handler) handler.removeMessages(2);
        }

        @Override
        public void onAdProgress(long millisUntilFinished) {

        }

    };
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Both messages open MainActivity363 and finish this screen; they differ only in who
            // posts them and when.
            switch (msg.what) {
                case 1:
                    Intent intent = new Intent(SplashActivity363.this, MainActivity363.class);
                    startActivity(intent);
                    SplashActivity363.this.finish();
                    break;
                case 2:
                    Intent intent1 = new Intent(SplashActivity363.this, MainActivity363.class);
                    startActivity(intent1);
                    SplashActivity363.this.finish();
                    break;
            }
        }
    };


    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_welcome363;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView363() {
        super.initView363();
        EventBus.getDefault().register(this);
        int currentIconId = PublicUtil.getIconDrawable(this);

        // A zero id means no icon drawable was resolved, so the logo view is left as the layout
        // defines it.
        if (currentIconId != 0) {
            RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundCornerTransform(15));
            Glide.with(this).load(currentIconId).apply(options).into(viewBinding.logoImage);
        }
        // Everything that needs consent runs only after the stored flag is true; otherwise the
        // dialog's onAgree starts it.
        if ((Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            initAll();
        } else {
            showPrivacyDialog();
        }
    }

    private void autoLogin() {
        // With no stored user name, only configs are loaded; otherwise the stored credentials are
        // used, and the outcome arrives later as an AutoLoginEvent in loginEvent.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginInterface.loadConfigs();
        } else {
            LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    //在后台线程初始化崩溃上报和广告配置
    private void initAds() {
        if (isLoading.get()) return;
        isLoading.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                AdConfig.init(SplashActivity363.this);
                // The splash ad is attached to a view, so the ad decision is posted to the UI
                // thread after AdConfig has been initialised on the worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AdConfig.isSplashEnabled()) {
                            //根据控制判断是否需要开屏
                            adControl.showSplashAd(SplashActivity363.this, viewBinding.contentLayout, null, SplashActivity363.this.listener);
                        } else {
                            jumpDelay();
                        }
                    }
                });
                // Cleared once the UI task is posted, not when it has run.
                isLoading.set(false);
            }
        }).start();

    }

    private void initAll() {
        if (null != handler) {
            // Fallback armed first, so the app still leaves the splash screen if ad setup never
            // calls back.
            handler.sendEmptyMessageDelayed(2, 7000);
        }

        MineApplication.getInstance().initMapSdk();
        initUmeng();
        autoLogin();
        initAds();

    }

    private String initUmeng() {
        String channelId = PublicUtil.metadata(this, "UMENG_CHANNEL");
        // The channel value "360" becomes "c360" before it is used as the meta-data key for the
        // channel passed to UMConfigure.
        if ("360".equals(channelId)) {
            channelId = "c360";
        }
        UMConfigure.init(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, channelId), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        return channelId;
    }

    private void showPrivacyDialog() {
        if (privacyPolicyDialog == null) {
            privacyPolicyDialog = new PrivacyDialog(this);
            privacyPolicyDialog.setListener(new PrivacyDialog.OnPrivacyActionListener() {
                @Override
                public void onAgree() {
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    initAll();
                }

                @Override
                public void onDisagree() {
                    SplashActivity363.this.finish();
                }
            });
        }
        // The dialog and its listener are created once and reused, and show is skipped while it is
        // already on screen.
        if (!privacyPolicyDialog.isShowing()) privacyPolicyDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent autoLoginEvent) {
        if (autoLoginEvent == null) return;
        if (!autoLoginEvent.isSuccess()) {
            // Only a failed login is reported; navigation is not stopped by it.
            Snackbar.make(viewBinding.contentLayout, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void jumpWhenCanClick() {
        jumpDelay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a clicked ad triggers the normal delayed jump.
        if (isClickAd) {
            jumpDelay();
        }
    }

    private void jumpDelay() {
        AppFlags.hasGivenGoodRating = this.getSharedPreferences("userinfo", MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        if (null != handler) {
            // Removing any pending message 1 before posting makes repeated calls collapse into one
            // navigation, one second after the last call.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }

    }




    //禁止返回键
    @Override
    public void onBackPressed() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != handler) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            // This also drops the fallback and any pending jump, so a destroyed activity cannot
            // start MainActivity363.
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public boolean isUserADControl363() {
        // Returns true for the base class's ad-control hook.
        return true;
    }

    public void s234234ets() {
    }

    public void s234ets() {
    }

    @Override
    public void s2e234t3s() {

    }

    @Override
    public void s2et234s() {

    }

    public void s2et3s() {
    }

    public void s2ets() {
    }

    public void s344ets() {
    }

    @Override
    public void s344ets323() {

    }

    @Override
    public void s34e234ts() {

    }

    public void s34ets() {
    }

    public void sldfjls() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //全屏设置，隐藏状态栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features and flags are set before super.onCreate, because a window feature must
        // be requested before content is added.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


}
