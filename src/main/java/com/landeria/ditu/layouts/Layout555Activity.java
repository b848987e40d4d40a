/*
 * Screen that runs the required base Activity.onCreate, then sets layout_555 as its whole content
 * view.
 */
package com.landeria.ditu.layouts;

import android.app.Activity;
import android.os.Bundle;

import com.landeria.ditu.R;

public class Layout555Activity extends Activity {
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_555);
    }
}
