/*
 * Shows a static calibration-instructions screen. initView363 only sets the title, the content
 * comes from the layout given by initContentView363, and each resume places an ad in the title bar
 * container.
 */
package com.landeria.ditu.UI363.activity363;

import android.os.Bundle;

import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityAimDescriptions363Binding;

public class AimDescriptionsActivity363 extends BaseActivity363<ActivityAimDescriptions363Binding> {

    @Override
    public void initView363() {
        super.initView363();
        setTitle("校准说明");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad goes into titleLayout rather than a separate container, and is requested again on
        // every resume after super.onResume.
        adControl.showAd(viewBinding.titleLayout, this);
    }

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_aim_descriptions363;
    }


    @Override
    public boolean isUserADControl363() {
        return true;
    }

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
