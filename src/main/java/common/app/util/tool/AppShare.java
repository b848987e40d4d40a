package common.app.util.tool;

import android.app.Activity;
import android.content.Intent;

import com.landeria.ditu.net.CacheUtils;

/**
 * Recommends the app to others through the system share sheet.
 */
public class AppShare {

    /** Shares the app with its download link (config "app_download_url"). */
    public static void shareWithUrl(Activity activity) {
        share(activity, CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    /** Shares the app by name only, for when no download link is configured. */
    public static void shareFallback(Activity activity) {
        share(activity, "");
    }

    private static void share(Activity activity, String url) {
        CharSequence name = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, ("推荐一款好用的地图应用：" + name + " " + url).trim());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
