package com.landeria.ditu.placeholder;

import android.app.Activity;
import android.os.Bundle;

import com.landeria.ditu.R;

public class PlaceholderPage33Activity extends Activity{
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout ID must resolve in this build, or inflation throws.
        setContentView(R.layout.placeholder_page_33);
    }
}
