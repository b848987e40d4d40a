// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs native libraries.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates with Android's LocationManager: the last known GPS fix (when the option allows GPS), else the network
 * one. After start() its listeners get a BDLocation on the main thread, and again every scan span while started.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    /** Consent is the app's record; this stand-in sends nothing anywhere. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locate);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = option.openGps ? lastKnown(manager, LocationManager.GPS_PROVIDER) : null;
        if (fix == null) {
            fix = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        }
        if (fix == null) {
            return result;
        }
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.getAccuracy();
        if (option.needAltitude) {
            result.altitude = fix.getAltitude();
        }
        if (option.needAddress) {
            try {
                List<android.location.Address> found =
                        new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    result.city = found.get(0).getLocality();
                    result.address = new Address(found.get(0).getAddressLine(0));
                }
            } catch (Exception e) {
                // No address service or no answer: the fix goes out without one.
            }
        }
        return result;
    }

    /** The provider's last fix; null when it has none, is unknown or is not permitted. */
    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
