/*
 * Robolectric tests for the compass, level, pressure, magnetic detector and GPS radar screens,
 * driven through the shadows of SensorManager and LocationManager. Tests register fake sensors
 * with sensor before starting a screen. send then delivers readings, while head and tilt turn a
 * heading, or a roll and pitch, into accelerometer and magnetometer vectors. setUp stores a fixed
 * position in the application's PoiModel, which the compass and pressure screens show. The radar
 * tests feed GNSS status and last-known fixes, and walk the permission flow by tapping dialog
 * buttons and dispatching a permissions result, with the once-a-day prompt tracked in the
 * gps_permissionTime preference.
 */
package com.landeria.ditu.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.landeria.ditu.MineApplication;
import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.CompbumActivity363;
import com.landeria.ditu.UI363.activity363.HorizontalActivity363;
import com.landeria.ditu.UI363.activity363.PressureActivity363;
import com.landeria.ditu.UI363.activity363.RadarActivity363;
import com.landeria.ditu.UI363.activity363.TcyActivity363;
import com.landeria.ditu.Ui;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.bean.SatelliteInfo;
import com.landeria.ditu.net.util.SharePreferenceUtils;
import com.landeria.ditu.view.SatelliteView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Compass, level, pressure and altitude, magnetic detector, GPS radar. */
@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {
    /**
     * JUnit builds a new instance per test, so these services are fetched anew each time from the
     * Robolectric application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void setUp() {
        // The position screens format these values. 39.9042° is 54.252' and then 15.12", shown as
        // 39°54'15". 116.4074° is 24.444' and then 26.64", shown as 116°24'27", so the seconds are
        // rounded, not cut off.
        PoiModel poi = MineApplication.getInstance().getPoiModel();
        poi.setLatitude(39.9042);
        poi.setLongitude(116.4074);
        poi.setAddress("北京市东城区正义路");
        poi.setAltitude(43.5);
    }

    private Sensor sensor(int type) {
        // addSensor lets the screen find the sensor through SensorManager. The pressure test that
        // registers no barometer shows what a missing sensor does.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, double... values) {
        // SensorEvent values are floats, so the doubles computed by head and tilt are narrowed
        // here.
        float[] floats = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            floats[i] = (float) values[i];
        }
        // Only listeners registered for this sensor receive the event, so a screen that has
        // unregistered gets nothing.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floats).build(), sensor);
    }

    /** A phone lying flat with its top turned to the heading: gravity and a 45 uT field. */
    private void head(Sensor acc, Sensor mag, double degrees, int times) {
        // For heading h the horizontal field (22 uT) points along (-sin h, cos h) in device axes.
        // At 0° it lies along the top (north); at 90° it points to the left edge, so the top faces
        // east. The -40 uT vertical part points down through a face-up phone, and √(22²+40²) ≈
        // 45.7 uT.
        double h = Math.toRadians(degrees);
        // times repeats the gravity and field pair: the compass tests send 300 pairs before
        // reading a heading, while the radar test sends one.
        for (int i = 0; i < times; i++) {
            send(acc, 0, 0, 9.81);
            send(mag, -22 * Math.sin(h), 22 * Math.cos(h), -40);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void compassShowsHeadingDirectionAndPositionAndLocks() {
        Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompbumActivity363 compass = Ui.start(CompbumActivity363.class, new Intent());
        assertEquals("指南针", text(compass, R.id.top_title));
        // The stored position shows before any sensor reading arrives.
        assertEquals("39°54'15\"", text(compass, R.id.latitude_text));
        assertEquals("116°24'27\"", text(compass, R.id.longitude_text));
        assertEquals("北京市东城区正义路", text(compass, R.id.address_text));

        head(acc, mag, 90, 300);
        assertEquals("90°", text(compass, R.id.degree_text));
        // The direction word carries a trailing space, and every expected direction keeps it.
        assertEquals("东 ", text(compass, R.id.direction_text));

        // Locking turns the button text to 解锁 and freezes the readout: after 300 readings at 225°
        // the degree text still shows 90°.
        Ui.tap(compass.findViewById(R.id.lock_button));
        assertEquals("解锁", text(compass, R.id.lock_button));
        head(acc, mag, 225, 300);
        assertEquals("locked: the readout stays", "90°", text(compass, R.id.degree_text));

        Ui.tap(compass.findViewById(R.id.lock_button));
        assertEquals("锁定", text(compass, R.id.lock_button));
        head(acc, mag, 225, 300);
        assertEquals("225°", text(compass, R.id.degree_text));
        assertEquals("西南 ", text(compass, R.id.direction_text));
    }

    @Test
    public void compassSectorsAndPausedSensors() {
        Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompbumActivity363 compass = Ui.start(CompbumActivity363.class, new Intent());
        // 北 appears again at the end so that words[i + 1] wraps to north when i = 7.
        String[] words = {"北", "东北", "东", "东南", "南", "西南", "西", "西北", "北"};
        for (int i = 0; i < 8; i++) {
            // Each boundary sits at 22.5 + 45i degrees and is probed 1° on either side. For
            // example, i = 0 gives 21.5° → 北 and 23.5° → 东北, and i = 7 gives 336.5° → 西北 and
            // 338.5° → 北.
            head(acc, mag, 22.5 + 45 * i - 1, 300);
            assertEquals(words[i] + " ", text(compass, R.id.direction_text));
            head(acc, mag, 22.5 + 45 * i + 1, 300);
            assertEquals(words[i + 1] + " ", text(compass, R.id.direction_text));
        }
        // onPause is called directly, and afterwards no listener is left on any sensor.
        compass.onPause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    /** Gravity of a phone rolled and pitched by the given degrees, as getOrientation reads it back. */
    private void tilt(Sensor acc, double roll, double pitch) {
        // Gravity is (-g·cos p·sin r, -g·sin p, g·cos p·cos r), whose length stays g. Roll and
        // pitch of 0 give (0, 0, 9.81), a phone lying flat.
        double r = Math.toRadians(roll);
        double p = Math.toRadians(pitch);
        send(acc, -9.81 * Math.cos(p) * Math.sin(r), -9.81 * Math.sin(p), 9.81 * Math.cos(p) * Math.cos(r));
    }

    @Test
    public void levelFollowsRollAndPitch() {
        Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        HorizontalActivity363 level = Ui.start(HorizontalActivity363.class, new Intent());
        View view = level.findViewById(R.id.view_level);
        assertEquals("水平校准", text(level, R.id.top_title));
        // getOrientation needs a rotation matrix, which SensorManager builds from gravity and a
        // magnetic vector, so one field reading is sent before any tilt.
        send(mag, 0, 22, -40);

        tilt(acc, 10.5, -40.5);
        // A 40.5° pitch reads 40°, and the half-degree tilt below reads 0°.
        assertEquals("40°", text(level, R.id.level_text));
        // The view's private roll, pitch and center fields are read by reflection, so renaming
        // them breaks this test.
        assertEquals("the view takes the roll negated", Math.toRadians(-10.5), (float) ReflectionHelpers.getField(view, "roll"), 1e-4);
        assertEquals(Math.toRadians(-40.5), (float) ReflectionHelpers.getField(view, "pitch"), 1e-4);
        assertEquals(false, ReflectionHelpers.getField(view, "center"));

        tilt(acc, 0.5, -0.5);
        assertEquals("0°", text(level, R.id.level_text));
        // Tilts of half a degree count as level, so center turns true.
        assertEquals(true, ReflectionHelpers.getField(view, "center"));

        level.onPause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void pressureAndStoredPositionShow() {
        Sensor pressure = sensor(Sensor.TYPE_PRESSURE);
        PressureActivity363 screen = Ui.start(PressureActivity363.class, new Intent());
        assertEquals("海拔经纬度", text(screen, R.id.top_title));
        // 1013.25 hPa shows with its two decimals and the hPa suffix.
        send(pressure, 1013.25);
        assertEquals("1013.25hPa", text(screen, R.id.tv_pressure));
        assertTrue(screen.findViewById(R.id.tv_pressure).isShown());
        assertEquals("39°54'15\"", text(screen, R.id.tv_latitude));
        assertEquals("116°24'27\"", text(screen, R.id.tv_longitude));
        assertEquals("北京市东城区正义路", text(screen, R.id.tv_address));
        assertEquals("43.5米", text(screen, R.id.tv_altitude));
    }

    @Test
    public void withoutBarometerOrAltitudeThoseRowsStayAsLaidOut() {
        // An altitude of 0 shows as --. So does Double.MIN_VALUE, the smallest positive double,
        // not the most negative one.
        MineApplication.getInstance().getPoiModel().setAltitude(0);
        PressureActivity363 screen = Ui.start(PressureActivity363.class, new Intent());
        // No barometer was registered in this test, so the pressure title and row stay GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.pressure_title).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.pressure_layout).getVisibility());
        assertEquals("--", text(screen, R.id.tv_altitude));
        MineApplication.getInstance().getPoiModel().setAltitude(Double.MIN_VALUE);
        assertEquals("--", text(Ui.start(PressureActivity363.class, new Intent()), R.id.tv_altitude));
    }

    @Test
    public void magneticDetectorShowsFieldGaugeAndExtremes() {
        Sensor mag = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        TcyActivity363 tcy = Ui.start(TcyActivity363.class, new Intent());
        View gauge = tcy.findViewById(R.id.progress_view);
        assertEquals("电磁探测", text(tcy, R.id.top_title));

        // The components show as whole numbers with .0 (30.4 → 30.0, -40.2 → -40.0). The total
        // keeps one decimal: √(30.4² + 40.2² + 0.3²) ≈ 50.40, and the gauge gets the same value.
        send(mag, 30.4, -40.2, 0.3);
        assertEquals("30.0uT", text(tcy, R.id.tv_x));
        assertEquals("-40.0uT", text(tcy, R.id.tv_y));
        assertEquals("0.0uT", text(tcy, R.id.tv_z));
        assertEquals("50.4uT", text(tcy, R.id.tv_total));
        assertEquals("检测中", text(tcy, R.id.tv_state));
        assertEquals(50.4f, (float) ReflectionHelpers.getField(gauge, "progress"), 0.01);

        // A 300 uT total still shows in full, but the gauge stops at 280.
        send(mag, 300, 0, 0);
        assertEquals("300.0uT", text(tcy, R.id.tv_total));
        assertEquals("capped", 280f, (float) ReflectionHelpers.getField(gauge, "progress"), 0);
        // Min and max cover every reading so far: 50.4, 300 and 5 give a max of 300.0 and a min of
        // 5.0.
        send(mag, 3, 4, 0);
        assertEquals("300.0uT", text(tcy, R.id.tv_max));
        assertEquals("5.0uT", text(tcy, R.id.tv_min));

        tcy.onPause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    private static GnssStatus sky() {
        // The arguments are constellation, svid, C/N0, elevation, azimuth, ephemeris, almanac,
        // used-in-fix, then the carrier and baseband fields. Three of the four are used in the fix
        // (GLONASS is not), which the radar shows as 3/4.
        return new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 40, 45, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 7, 30, 30, 200, true, true, false, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 35, 60, 310, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 3, 25, 20, 10, true, true, true, false, 0, false, 0)
                .build();
    }

    private void fixAt(float accuracy) {
        // The radar reads this last-known GPS fix, and its accuracy shows rounded: 12.6 gives 13
        // M, 4.2 gives 4 M.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setAccuracy(accuracy);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void radarShowsHeadingSatellitesAndAccuracy() {
        // Granting both location permissions first means no prompt dialog appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fixAt(12.6f);
        Sensor acc = sensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = sensor(Sensor.TYPE_MAGNETIC_FIELD);
        RadarActivity363 radar = Ui.start(RadarActivity363.class, new Intent());
        SatelliteView2 view = radar.findViewById(R.id.radar_view);
        assertEquals("GPS雷达", text(radar, R.id.top_title));
        assertEquals("13 M", text(radar, R.id.tv_accuracy));
        assertNull(Ui.dialog());

        head(acc, mag, 135, 1);
        assertEquals("135°", text(radar, R.id.tv_degree));
        assertEquals("东南 ", text(radar, R.id.tv_direction));
        assertTrue("no satellites yet: the radar is not drawn", view.getSatelliteList().isEmpty());

        // The status goes through the activity's own LocationManager, and Ui.idle runs the work it
        // posts before the count is read.
        shadowOf((LocationManager) radar.getSystemService(Context.LOCATION_SERVICE)).sendGnssStatus(sky());
        Ui.idle();
        assertEquals("3/4", text(radar, R.id.tv_satellite_count));
        head(acc, mag, 300, 1);
        assertEquals("西北 ", text(radar, R.id.tv_direction));
        assertEquals(300, view.getDegree(), 0.5);
        List<SatelliteInfo> drawn = view.getSatelliteList();
        // Galileo svid 3 is left out of the plot even though it counts in 3/4, while GLONASS is
        // drawn though it is not used in the fix. Order is kept, so BeiDou is third.
        assertEquals("GPS, GLONASS and BeiDou only", 3, drawn.size());
        assertEquals(12, drawn.get(2).getSvid());
        Bitmap plot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(plot));
        // BeiDou 12, 60 degrees up at azimuth 310: a third of the way out, the dial turned by the heading
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // The radius is min(x, y) - 20, and an elevation of e lands at (90 - e)/90 of it: 60°
        // gives a third.
        double out = (Math.min(x, y) - 20) / 3;
        // Azimuth is measured clockwise from up: x + r·sin a, y - r·cos a. The sample point lies
        // 14 px below the satellite's position.
        float[] below = {(float) (x + out * Math.sin(Math.toRadians(310))), (float) (y - out * Math.cos(Math.toRadians(310))) + 14};
        Matrix dial = new Matrix();
        // The dial turns against the heading, so at 300° the point is rotated by -300° about the
        // centre.
        dial.setRotate(-view.getDegree(), x, y);
        dial.mapPoints(below);
        assertEquals(Color.parseColor("#fdbf4f"), plot.getPixel(Math.round(below[0]), Math.round(below[1])));

        fixAt(4.2f);
        // The new fix is read only after 10 seconds of simulated time.
        Ui.wait(Duration.ofSeconds(10));
        assertEquals("4 M", text(radar, R.id.tv_accuracy));
    }

    @Test
    public void aClientStartedWhileTheRadarWasCoveredStopsWithIt() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fixAt(8);
        // No permission is granted here, so the prompt dialog is up when setup finishes.
        ActivityController<RadarActivity363> controller = Robolectric.buildActivity(RadarActivity363.class).setup();
        RadarActivity363 radar = controller.get();
        controller.pause(); // the system's permission screen covers the radar
        // The answer is delivered while the activity is paused, so location starts in the paused
        // state. The following pause must still stop it: after that pause a 3 M fix goes unseen
        // until resume.
        permissionAnswer(radar, PackageManager.PERMISSION_GRANTED);
        controller.resume();
        assertEquals("8 M", text(radar, R.id.tv_accuracy));

        controller.pause();
        fixAt(3);
        Ui.wait(Duration.ofSeconds(10));
        assertEquals("paused: no fix arrives", "8 M", text(radar, R.id.tv_accuracy));
        controller.resume();
        Ui.idle();
        assertEquals("3 M", text(radar, R.id.tv_accuracy));
    }

    private static void answer(String button) {
        // Ui.dialog() gives null when no dialog is showing, and this line then throws, so a
        // missing prompt fails the calling test.
        Ui.tap(Ui.text(Ui.dialog().getWindow().getDecorView(), button));
    }

    @Test
    public void permissionPromptAtMostOnceADay() {
        RadarActivity363 radar = Ui.start(RadarActivity363.class, new Intent());
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("请授予应用获取位置权限"));
        // Along with the dialog, the first start shows a toast asking for location use.
        assertEquals("请打开定位使用权限，否则无法使用功能", ShadowToast.getTextOfLatestToast());
        answer("暂不");
        radar.finish();

        Ui.start(RadarActivity363.class, new Intent());
        assertNull("the same day: no prompt", Ui.dialog());
        // Moving the stored time back by 24 h plus 1 s (86,401,000 ms) is enough to show the
        // prompt again. Up to then the same day counts, and no dialog appears.
        long shown = (long) SharePreferenceUtils.get("gps_permissionTime", 0L);
        SharePreferenceUtils.put("gps_permissionTime", shown - Duration.ofHours(24).plusSeconds(1).toMillis());
        Ui.start(RadarActivity363.class, new Intent());
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("权限申请"));
    }

    /** Taps 去授权 and answers the system's permission screen for every permission asked. */
    private static void permissionAnswer(RadarActivity363 radar, int result) {
        answer("去授权");
        // Takes the system permission screen off the queue, so later getNextStartedActivity calls
        // see only what the radar starts after the answer.
        shadowOf(radar).getNextStartedActivity(); // the system's permission screen
        ShadowActivity.PermissionsRequest request = shadowOf(radar).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant goes to the application before the result is dispatched, so permission
            // checks made in the callback agree with the result.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        // Activity sends results carrying this who prefix to onRequestPermissionsResult, with the
        // names and results read from these two extras, as the real permission screen returns
        // them.
        shadowOf(radar).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs any work the result handler posted before the caller checks the screen.
        Ui.idle();
    }

    @Test
    public void aSecondDenialOpensTheAppSettings() {
        ActivityController<RadarActivity363> controller = Robolectric.buildActivity(RadarActivity363.class).setup();
        RadarActivity363 radar = controller.get();
        permissionAnswer(radar, PackageManager.PERMISSION_DENIED);
        // After a first denial nothing is started.
        assertNull("a first denial only", shadowOf(radar).getNextStartedActivity());

        // Clearing the stored time lifts the once-a-day limit, and pause then resume brings the
        // prompt back.
        SharePreferenceUtils.put("gps_permissionTime", 0L);
        controller.pause().resume();
        permissionAnswer(radar, PackageManager.PERMISSION_DENIED);
        // A second denial opens this app's details page in Settings.
        Intent settings = shadowOf(radar).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.landeria.ditu", settings.getDataString());
    }

    @Test
    public void grantingWithGpsOffAsksToOpenItAndLocatesOnReturn() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        fixAt(8);
        RadarActivity363 radar = Ui.start(RadarActivity363.class, new Intent());
        permissionAnswer(radar, PackageManager.PERMISSION_GRANTED);
        // Location permission is granted, but with the GPS provider off a dialog asks the user to
        // turn it on.
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("您的GPS未打开，不能进行定位，请打开GPS"));

        answer("打开");
        Intent settings = shadowOf(radar).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Returning with GPS still off brings the dialog up again.
        shadowOf(radar).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Ui.idle();
        assertTrue("still off: asked again", Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("请打开GPS"));
        answer("打开");

        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The second return comes with GPS enabled, and the radar then shows the last-known fix.
        shadowOf(radar).receiveResult(shadowOf(radar).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Ui.idle();
        assertEquals("8 M", text(radar, R.id.tv_accuracy));
    }
}
