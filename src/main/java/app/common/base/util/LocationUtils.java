package app.common.base.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    /** Whether the GPS location provider is switched on. */
    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The compass point of a heading in degrees, in eight 45-degree sectors centred on each point. */
    public static String getDirectionText(float degrees) {
        float heading = (degrees % 360 + 360) % 360;
        return DIRECTIONS[Math.round(heading / 45) % 8];
    }
}
