// Stand-in for the Baidu panorama SDK (com.baidu.lbsapi), which no registry here serves and which needs native libraries.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the street-view server whether a panorama lies near a position. Blocks: call it off the UI thread. The
 * answer {"content":[{"ID":"<pid>"}]} names one; an empty body, or any failure, means none.
 */
public class PanoramaRequest {
    private static final double HALF = 20037508.34;
    private static PanoramaRequest instance;

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double lng, double lat) {
        // The server is asked in whole spherical-mercator metres.
        int x = (int) (lng * HALF / 180);
        int y = (int) (Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180) * HALF / 180);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    "http://sv.map.baidu.com/?qt=qsdata&x=" + x + "&y=" + y + "&action=1").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                String text = body.toString("UTF-8").trim();
                if (text.isEmpty()) {
                    return new BaiduPanoData(null);
                }
                JSONArray content = new JSONObject(text).optJSONArray("content");
                String pid = content == null || content.length() == 0 ? null
                        : content.getJSONObject(0).optString("ID", null);
                return new BaiduPanoData(pid);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return new BaiduPanoData(null);
        }
    }
}
