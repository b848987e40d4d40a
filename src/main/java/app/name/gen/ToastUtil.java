package app.name.gen;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages at the bottom of the screen; duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
public class ToastUtil {

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /** Shows the string resource resId. */
    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
