/*
 * Builds an about screen: it sets a title, a fixed version label, the app name, and a
 * customer-service QQ line read from the metadata key KEFU_QQ. It then loads the app icon with
 * Glide as a center-cropped image with rounded corners. The layout comes from initContentView363,
 * and an ad is placed in adContainer on every resume.
 */
package com.landeria.ditu.UI363.activity363;

import android.os.Bundle;

import com.appbase.core.image.RoundedCornersTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityAboutMe2363Binding;
import com.landeria.ditu.net.util.PublicUtil;

public class About2Activity363 extends BaseActivity363<ActivityAboutMe2363Binding> {

    /**
     * PublicUtil.getIconDrawable returns a resource id. 0 means there is none, and the method
     * stops there, so Glide is never asked to load id 0.
     */
    private void initIcon() {
        int iconDrawable = PublicUtil.getIconDrawable(this);
        if (iconDrawable == 0) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop().priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransform(12));
        Glide.with(this).load(iconDrawable).apply(options).into(viewBinding.iconImage);
    }

    @Override
    public void initView363() {
        super.initView363();
        setTitle("关于我们");
        viewBinding.versionText.setText("V1.0.0");
        viewBinding.appNameText.setText(PublicUtil.getAppName(this));
        viewBinding.qqText.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        initIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, so coming back from another screen requests
        // the ad again.
        adControl.showAd(viewBinding.adContainer, this);
    }


    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_about_me2363;
    }

    @Override
    public boolean isUserADControl363() {
        return true;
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

    public void sldfj234ls() {}

    public void sldfjls() {}

}
