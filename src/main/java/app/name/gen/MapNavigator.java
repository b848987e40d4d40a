/*
 * Opens a driving route to a destination in one of three map apps. The install checks and the
 * navigate methods share isInstalled and open. Each navigate method builds that app's URI from the
 * destination, the URL-encoded name and this app's package name as the source. open sends the URI
 * as an ACTION_VIEW intent limited to that one package, so the app must be installed:
 * startActivity throws ActivityNotFoundException when no activity in the package matches.
 */
package app.name.gen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

/**
 * Hands a destination to an installed map app for route planning, through each app's public URI
 * scheme. Points are Baidu (bd09ll) coordinates; Amap and Tencent Maps take GCJ-02, so they get
 * the point converted.
 */
public class MapNavigator {
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String AMAP = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";

    public static boolean isBaiduInstalled(Context context) {
        return isInstalled(context, BAIDU);
    }

    public static boolean isAmapInstalled(Context context) {
        return isInstalled(context, AMAP);
    }

    public static boolean isTencentInstalled(Context context) {
        return isInstalled(context, TENCENT);
    }

    public static void navigateToBaidu(Context context, LatLng point, String name) {
        // Baidu takes the point unconverted, declared as bd09ll; Uri.encode keeps characters such
        // as & or | in the name from breaking the query.
        open(context, BAIDU, "baidumap://map/direction?destination=latlng:" + point.latitude + "," + point.longitude
                + "|name:" + Uri.encode(name) + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName());
    }

    public static void navigateToAmap(Context context, LatLng point, String name) {
        // gcj[0] is the latitude and gcj[1] the longitude, matching dlat and dlon.
        double[] gcj = toGcj02(point);
        open(context, AMAP, "amapuri://route/plan/?sourceApplication=" + context.getPackageName()
                + "&dlat=" + gcj[0] + "&dlon=" + gcj[1] + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
    }

    public static void navigateToTencent(Context context, LatLng point, String name) {
        double[] gcj = toGcj02(point);
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(name)
                + "&tocoord=" + gcj[0] + "," + gcj[1] + "&referer=" + context.getPackageName());
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details, since only whether the lookup throws
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Lets a Context that is not an activity, such as the application context, start the route
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Baidu bd09ll to GCJ-02, as {latitude, longitude}. */
    private static double[] toGcj02(LatLng point) {
        // The point is shifted by fixed offsets and turned into a radius and an angle, each with a
        // small sine or cosine correction. It is then turned back: the sine gives the latitude and
        // the cosine the longitude.
        double x = point.longitude - 0.0065;
        double y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
