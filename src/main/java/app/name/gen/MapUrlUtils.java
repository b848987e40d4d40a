package app.name.gen;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Links into the web maps.
 */
public class MapUrlUtils {

    /**
     * Google Maps street view at the given point, through the public Maps URLs scheme; with a
     * panorama id that panorama is opened, else the one nearest the point.
     */
    public static String googleStreetViewUrl(double lat, double lng, String panoId) {
        String url = "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=" + lat + "," + lng;
        return TextUtils.isEmpty(panoId) ? url : url + "&pano=" + Uri.encode(panoId);
    }
}
