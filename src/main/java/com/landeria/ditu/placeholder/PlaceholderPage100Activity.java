package com.landeria.ditu.placeholder;

import android.app.Activity;
import android.os.Bundle;

public class PlaceholderPage100Activity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Raw layout ID must resolve in this build, or inflation throws.
		setContentView(2131430449);
	}
}
