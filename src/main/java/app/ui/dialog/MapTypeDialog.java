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
import com.landeria.ditu.view.GlideRectRound;

/**
 * picker for three map types numbered 1 to 3; the type passed in is highlighted and the chosen
 * number goes to the listener
 */
public class MapTypeDialog extends LoadingDialog implements View.OnClickListener {
    public Activity activity;
    public OnMapTypeSelectedListener listener;
    public int mapType;

    /**
     * a mapType outside 1..3 leaves all three options unhighlighted; the listener is used without
     * a null check, so it must be non-null
     */
    public MapTypeDialog(@NonNull Activity activity, OnMapTypeSelectedListener listener, int mapType) {
        super(activity, 2131755761);

        this.activity = activity;
        this.listener = listener;
        this.mapType = mapType;

        initViews();
    }

    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setContentView(2131427408);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setGravity(Gravity.TOP);
            layoutParams = window.getAttributes();
            // with TOP gravity, y is a 200 px gap from the top edge
            layoutParams.y = 200;
        }
        if (layoutParams != null) {
            layoutParams.width = ScreenUtils.getScreenWidth();
            window.setAttributes(layoutParams);
        }

        findViewById(2131231023).setOnClickListener(this);

        ImageView mapTypeOneImage = findViewById(2131231018);
        mapTypeOneImage.setOnClickListener(this);

        ImageView mapTypeTwoImage = findViewById(2131231019);
        mapTypeTwoImage.setOnClickListener(this);

        ImageView mapTypeThreeImage = findViewById(2131231020);
        mapTypeThreeImage.setOnClickListener(this);

        TextView mapTypeThreeText = findViewById(2131231283);
        TextView mapTypeTwoText = findViewById(2131231282);
        TextView mapTypeOneText = findViewById(2131231281);

        // highlight the currently selected map type
        mapTypeOneText.setTextColor(mapType == 1 ? Color.parseColor("#159cd5"):Color.parseColor("#2E2E33"));
        mapTypeTwoText.setTextColor(mapType == 2 ? Color.parseColor("#159cd5"):Color.parseColor("#2E2E33"));
        mapTypeThreeText.setTextColor(mapType == 3 ? Color.parseColor("#159cd5"):Color.parseColor("#2E2E33"));

        // each preview is drawn through GlideRectRound with 12 and loaded with the activity, so
        // Glide ties the load to the activity's lifecycle
        Glide.with(activity).load(2131492867).transform(new GlideRectRound(activity, 12)).into(mapTypeOneImage);
        Glide.with(activity).load(2131492874).transform(new GlideRectRound(activity, 12)).into(mapTypeTwoImage);
        Glide.with(activity).load(2131492912).transform(new GlideRectRound(activity, 12)).into(mapTypeThreeImage);

        RelativeLayout relativeLayout1 = findViewById(2131230822);
        RelativeLayout relativeLayout2 = findViewById(2131230823);
        RelativeLayout relativeLayout3 = findViewById(2131230824);

        // resource 0 removes the background, so only the selected type's frame gets the highlight
        // drawable
        relativeLayout1.setBackgroundResource(mapType == 1 ? 2131165428 : 0);
        relativeLayout2.setBackgroundResource(mapType == 2 ? 2131165428 : 0);
        relativeLayout3.setBackgroundResource(mapType == 3 ? 2131165428 : 0);

    }

    @Override
    public void onClick(View v) {
        // the numbers sent here must match the ones the highlight code uses for each image (1, 2,
        // 3); the listener runs before dismiss
        switch (v.getId()) {
            case 2131231020:
                listener.onMapTypeSelected(3);
                this.dismiss();
                break;
            case 2131231019:
                listener.onMapTypeSelected(2);
                this.dismiss();
                break;
            case 2131231018:
                listener.onMapTypeSelected(1);
                this.dismiss();
                break;
            case 2131231023:
                this.dismiss();
                break;
        }
    }

    public interface OnMapTypeSelectedListener {
        void onMapTypeSelected(int mapType);
    }
}
