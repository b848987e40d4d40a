/*
 * Shows a dialog near the bottom of the screen that offers three navigation apps for a POI set
 * through setPoi. For each option, MapNavigator checks that the app is installed, then receives
 * the POI's coordinates and name; if the app is missing, a toast says so. Every click ends in
 * dismiss, and the inherited progress methods are not used.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import app.name.gen.MapNavigator;

import com.baidu.mapapi.model.LatLng;
import com.landeria.ditu.R;
import com.landeria.ditu.bean.PoiModel;

public class MapNavigationDialog extends LoadingDialog implements View.OnClickListener {
    public Context context;
    /**
     * poi may be null: option taps then start nothing and only dismiss, though a missing app still
     * gets its toast.
     */
    public PoiModel poi;
    public TextView tencentOption;
    public TextView amapOption;
    public TextView baiduOption;

    public MapNavigationDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_map_navigation);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            // width is 90% of ScreenUtils.getScreenWidth(), e.g. 1080 gives 972; with BOTTOM gravity, y is a 100 px gap
            // from the bottom edge
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * .9);
            layoutParams.y = 100;
            window.setAttributes(layoutParams);
        }

        tencentOption = findViewById(R.id.tv_tencent);
        amapOption = findViewById(R.id.tv_amap);
        baiduOption = findViewById(R.id.tv_baidu);
        // The cancel view has no case in the switch, so its tap goes straight to the dismiss at
        // the end.
        findViewById(R.id.tv_nav_cancel).setOnClickListener(this);
        tencentOption.setOnClickListener(this);
        amapOption.setOnClickListener(this);
        baiduOption.setOnClickListener(this);
    }

    public MapNavigationDialog setPoi(PoiModel poi) {
        this.poi = poi;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baidu:
                // The install check comes before the poi check, so the missing-app toast shows
                // even when no poi has been set.
                if (MapNavigator.isBaiduInstalled(context)) {
                    if (this.poi != null) {
                        // LatLng takes latitude first and then longitude; the same order is used
                        // for all three apps.
                        MapNavigator.navigateToBaidu(context, new LatLng(this.poi.getLatitude(), this.poi.getLongitude()), poi.getName());
                    }
                } else {
                    Toast.makeText(context, "未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_amap:
                if (MapNavigator.isAmapInstalled(context)) {
                    if (this.poi != null) {
                        MapNavigator.navigateToAmap(context, new LatLng(this.poi.getLatitude(), this.poi.getLongitude()), poi.getName());
                    }
                } else {
                    Toast.makeText(context, "未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_tencent:
                if (MapNavigator.isTencentInstalled(context)) {
                    if (this.poi != null) {
                        MapNavigator.navigateToTencent(context, new LatLng(this.poi.getLatitude(), this.poi.getLongitude()), poi.getName());
                    }
                } else {
                    Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Dismiss runs after every branch, whether or not navigation started.
        dismiss();
    }
}
