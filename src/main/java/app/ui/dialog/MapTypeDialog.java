/*
 * Shows a picker anchored to the top of the screen for three map types numbered 1 to 3. The type
 * given at construction is marked by a highlight colour on its label and the selected background
 * on its frame. Tapping a preview image reports that type's number to the listener and closes the
 * dialog, while the close icon only closes it. Glide loads the previews from mipmap resources
 * through the GlideRectRound transform.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import com.bumptech.glide.Glide;
import com.landeria.ditu.R;
import com.landeria.ditu.view.GlideRectRound;

public class MapTypeDialog extends LoadingDialog implements View.OnClickListener {
    public Activity activity;
    /**
     * This must be non-null, since onClick calls it without a check for all three previews.
     */
    public OnMapTypeSelectedListener listener;
    /**
     * This is read only in initViews, so changing it later does not restyle the dialog. A value
     * other than 1, 2 or 3 leaves no type highlighted.
     */
    public int mapType;

    public MapTypeDialog(@NonNull Activity activity, OnMapTypeSelectedListener listener, int mapType) {
        super(activity, R.style.DialogStyle);

        this.activity = activity;
        this.listener = listener;
        this.mapType = mapType;

        initViews();
    }

    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_map_type);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.TOP);
            layoutParams = window.getAttributes();
            // y is set inside the null check because layoutParams only exists when there is a
            // window. With TOP gravity, it places the dialog 200 px below the top edge.
            layoutParams.y = 200;
        }
        if (layoutParams != null) {
            // Only the width is set, to the full screen width; the height keeps whatever the
            // window attributes already hold.
            layoutParams.width = ScreenUtils.getScreenWidth();
            window.setAttributes(layoutParams);
        }

        findViewById(R.id.iv_close).setOnClickListener(this);

        ImageView mapTypeOneImage = findViewById(R.id.imageView);
        mapTypeOneImage.setOnClickListener(this);

        ImageView mapTypeTwoImage = findViewById(R.id.imageView2);
        mapTypeTwoImage.setOnClickListener(this);

        ImageView mapTypeThreeImage = findViewById(R.id.imageView3);
        mapTypeThreeImage.setOnClickListener(this);

        TextView mapTypeThreeText = findViewById(R.id.tv_type3);
        TextView mapTypeTwoText = findViewById(R.id.tv_type2);
        TextView mapTypeOneText = findViewById(R.id.tv_type1);

        // highlight the currently selected map type
        mapTypeOneText.setTextColor(mapType == 1 ? Color.parseColor("#159cd5"):Color.parseColor("#2E2E33"));
        mapTypeTwoText.setTextColor(mapType == 2 ? Color.parseColor("#159cd5"):Color.parseColor("#2E2E33"));
        mapTypeThreeText.setTextColor(mapType == 3 ? Color.parseColor("#159cd5"):Color.parseColor("#2E2E33"));

        // The previews map in order to types 1 to 3 (map_normal, map_traffic, map_satellite),
        // matching the numbers onClick reports. All three use the same transform with the argument
        // 12.
        Glide.with(activity).load(R.mipmap.map_normal).transform(new GlideRectRound(activity, 12)).into(mapTypeOneImage);
        Glide.with(activity).load(R.mipmap.map_traffic).transform(new GlideRectRound(activity, 12)).into(mapTypeTwoImage);
        Glide.with(activity).load(R.mipmap.map_satellite).transform(new GlideRectRound(activity, 12)).into(mapTypeThreeImage);

        RelativeLayout mapTypeOneFrame = findViewById(R.id.rl_type1);
        RelativeLayout mapTypeTwoFrame = findViewById(R.id.rl_type2);
        RelativeLayout mapTypeThreeFrame = findViewById(R.id.rl_type3);

        // A resource id of 0 removes the background. For example, with mapType 2 only rl_type2
        // gets bg_map_type_selected and the other two frames are left bare.
        mapTypeOneFrame.setBackgroundResource(mapType == 1 ? R.drawable.bg_map_type_selected : 0);
        mapTypeTwoFrame.setBackgroundResource(mapType == 2 ? R.drawable.bg_map_type_selected : 0);
        mapTypeThreeFrame.setBackgroundResource(mapType == 3 ? R.drawable.bg_map_type_selected : 0);

    }

    @Override
    public void onClick(View v) {
        // imageView reports 1, imageView2 reports 2 and imageView3 reports 3, each followed by
        // dismiss. No other view in the dialog reaches the listener.
        switch (v.getId()) {
            case R.id.imageView3:
                listener.onMapTypeSelected(3);
                this.dismiss();
                break;
            case R.id.imageView2:
                listener.onMapTypeSelected(2);
                this.dismiss();
                break;
            case R.id.imageView:
                listener.onMapTypeSelected(1);
                this.dismiss();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    public interface OnMapTypeSelectedListener {
        void onMapTypeSelected(int mapType);
    }
}
