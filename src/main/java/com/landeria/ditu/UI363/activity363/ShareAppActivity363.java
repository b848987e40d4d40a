/*
 * Shows a QR code built from the app download URL in the login config and shares the app from one
 * button. initView363 loads the QR image, and a tap on the button goes through onClick to
 * shareApp.
 */
package com.landeria.ditu.UI363.activity363;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import common.app.util.tool.AppShare;
import common.app.util.tool.ImageUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityShareApp363Binding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.util.PublicUtil;
import com.landeria.ditu.view.GlideRectRound;

public class ShareAppActivity363 extends BaseActivity363<ActivityShareApp363Binding> implements  View.OnClickListener {

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_share_app363;
    }

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void initView363() {
        super.initView363();
        setTitle("分享应用");
        // Taps on bShare reach onClick below, which calls shareApp.
        viewBinding.bShare.setOnClickListener(this);

        // Shows a 145 by 145 QR code of the "app_download_url" config value, with the
        // app name passed as the default, and corners rounded with radius 12.
        Glide.with(this)
                .load(ImageUtil.qrCode(CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this)),
                        SmartUtil.dp2px(145.0F),
                        SmartUtil.dp2px(145.0F), null))
                .transform(new GlideRectRound(this, 12))
                .into(viewBinding.ivShareImage);
    }

    private void shareApp() {
        // This lookup defaults to an empty string, while the QR code falls back to the app name.
        // With no URL configured the fallback share is used; otherwise the share that includes the
        // URL is used.
        if (TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("app_download_url", ""))) {
            AppShare.shareFallback(this);
        } else {
            AppShare.shareWithUrl(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_share:
                shareApp();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown into adContainer on every resume, not only the first.
        adControl.showAd(viewBinding.adContainer, this);
    }

    public void s234234ets() {}

    public void s234ets() {}

    @Override
    public void s2e234t3s() {}

    @Override
    public void s2et234s() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    @Override
    public void s344ets323() {}

    @Override
    public void s34e234ts() {}

    public void s34ets() {}

    public void sldfjls() {}

}
