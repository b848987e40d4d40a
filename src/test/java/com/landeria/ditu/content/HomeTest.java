/*
 * Exercises the home tab and the user-upload feed through the real screens against the stub
 * backend, reset before each test. openHome starts the main screen, picks the home tab and keeps
 * its HomeFragment363 in home; opened() reads the spot the next web screen was started with. The
 * gate test logs in unpaid and then paid to walk each step of the VIP gate. The feed tests host
 * HomeItemFragment363 alone in a plain FragmentActivity, and every test runs on a 360 by 800 dp
 * screen.
 */
package com.landeria.ditu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.UI363.activity363.CompbumActivity363;
import com.landeria.ditu.UI363.activity363.InternalListActivity363;
import com.landeria.ditu.UI363.activity363.MainActivity363;
import com.landeria.ditu.UI363.activity363.PressureActivity363;
import com.landeria.ditu.UI363.activity363.RadarActivity363;
import com.landeria.ditu.UI363.activity363.SeaAddressActivity363;
import com.landeria.ditu.UI363.activity363.TcyActivity363;
import com.landeria.ditu.UI363.activity363.VRListActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.UI363.fragment.HomeFragment363;
import com.landeria.ditu.UI363.fragment.HomeItemFragment363;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.name.gen.PermissionUtils;
import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;

/** Home galleries, home list and menus, the paged user-upload feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {
    /**
     * Set by openHome; the gallery and list tests read home's binding and lists.
     */
    private MainActivity363 main;
    private HomeFragment363 home;

    @Before
    public void setUp() {
        StubBackend.reset();
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    private void openHome() {
        main = Screens.start(MainActivity363.class, new Intent());
        Ui.tap(Ui.text(main.findViewById(R.id.tab_layout), "首页"));
        // Drains the started-activity queue, since getNextStartedActivity removes one intent per
        // call, so later checks see only intents the test's own taps start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the map tab's permission request
        }
        // Keeps the last HomeFragment363 among main's fragments; home stays null if none is
        // attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment363) {
                home = (HomeFragment363) fragment;
            }
        }
    }

    private static String shown(View gallery) {
        // Trimmed so a gallery showing one title compares equal without its trailing newline; a
        // VIP item adds a second line.
        return Ui.texts(gallery).trim();
    }

    private String opened() {
        Intent intent = Screens.nextIntent(main, WebActivity363.class);
        // The web screen receives the spot itself as a serializable extra, so its title names what
        // was opened.
        return ((ScenicSpotVO) intent.getSerializableExtra("ScenicSpotVO")).getTitle();
    }

    @Test
    public void galleriesShowTheThreeSourcesAdvanceOnTheSubtitleAndOpenTheShownSpot() {
        Screens.configs();
        openHome();
        // Waits until all three galleries show their first spot, since each loads on its own.
        StubBackend.await(() -> shown(home.binding.bannerGallery).equals("黄山云海")
                && shown(home.binding.iconGallery).equals("故宫") && shown(home.binding.sectionGallery).equals("富士山"));
        assertEquals("http://api.streetview.example/static/mapvr/huangshan.jpg", home.yunItems.get(0).imageUrl);

        // One subtitle tap moves all three galleries on together; the 100 ms of clock let the
        // change be drawn.
        Ui.tap(home.binding.subtitleText);
        Ui.wait(Duration.ofMillis(100));
        assertEquals("张家界\nVIP", shown(home.binding.bannerGallery));
        assertEquals("天安门广场", shown(home.binding.iconGallery));
        assertEquals("东京塔\nVIP", shown(home.binding.sectionGallery));

        // Tapping a gallery opens the spot it currently shows, not its first.
        Ui.tap(home.binding.iconGallery);
        assertEquals("天安门广场", opened());
    }

    @Test
    public void aVipGallerySpotAsksToUnlockUntilTheUserHasPaid() {
        Screens.configs();
        openHome();
        StubBackend.await(() -> home.yunStreets != null);
        Ui.tap(home.binding.subtitleText);
        Ui.wait(Duration.ofMillis(100));

        // Logged out, the VIP spot's gate leads through 解锁 to the login prompt, whose 登录 opens the
        // login dialog.
        Ui.tap(home.binding.bannerGallery);
        assertTrue(Screens.dialogShows("当前无法操作，请先解锁VIP会员"));
        Screens.press("解锁");
        assertTrue(Screens.dialogShows("你还未登录，是否立即登录？"));
        Screens.press("登录");
        assertTrue(Ui.dialog() instanceof LoginDialog);
        Ui.dialog().dismiss();

        // Logged in but unpaid, 解锁 offers the purchase and no screen is started.
        StubBackend.login(false);
        Ui.tap(home.binding.bannerGallery);
        Screens.press("解锁");
        assertTrue("a logged-in user gets the purchase", Ui.dialog() instanceof PayVipDialog);
        Ui.dialog().dismiss();
        assertNull(shadowOf(main).getNextStartedActivity());

        // After a paid login the same tap opens the VIP spot.
        StubBackend.login(true);
        Ui.tap(home.binding.bannerGallery);
        assertEquals("张家界", opened());
    }

    @Test
    public void theUserUploadListAndTheMenusOpenTheirScreens() {
        openHome();
        // The stub server ships one user upload, 我家门前的小河, shown in row 0.
        StubBackend.await(() -> Screens.count(home.binding.recyclerView) == 1);
        View row = Screens.row(home.binding.recyclerView, 0);
        assertNotNull(Ui.text(row, "我家门前的小河"));
        Ui.tap(row.findViewById(R.id.cardView));
        assertEquals("我家门前的小河", opened());
        // The row's more link opens the address list with type 1, as the header does.
        Ui.tap(row.findViewById(R.id.tv_more_item));
        assertEquals(1, Screens.nextIntent(main, SeaAddressActivity363.class).getIntExtra("type", 0));

        Ui.tap(home.binding.firstMenuLayout);
        Screens.nextIntent(main, TcyActivity363.class);
        Ui.tap(home.binding.fourthMenuLayout);
        Screens.nextIntent(main, CompbumActivity363.class);
        Ui.tap(home.binding.titleText);
        assertEquals(3, Screens.nextIntent(main, VRListActivity363.class).getIntExtra("type", 0));
        Ui.tap(home.binding.headerLayout);
        assertEquals(1, Screens.nextIntent(main, SeaAddressActivity363.class).getIntExtra("type", 0));
        Ui.tap(home.binding.footerText);
        // The footer passes type 0, so -1 as the default proves the extra is set.
        assertEquals(0, Screens.nextIntent(main, InternalListActivity363.class).getIntExtra("type", -1));

        LocationManager location = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off the third menu asks to turn it on and 打开 opens the location settings; with
        // GPS on and permissions granted it opens the radar.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Ui.tap(home.binding.thirdMenuLayout);
        assertTrue(Screens.dialogShows("您的GPS未打开，某些功能不能使用，请打开GPS"));
        Screens.press("打开");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(main.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS);
        Ui.tap(home.binding.thirdMenuLayout);
        Screens.nextIntent(main, RadarActivity363.class);
        Ui.tap(home.binding.secondMenuLayout);
        Screens.nextIntent(main, PressureActivity363.class);
    }

    @Test
    public void theUserUploadFeedPagesOnAndGatesVipSpots() {
        Screens.configs();
        // 25 plain spots and 1 VIP spot join the one shipped, 27 in all, while the first page
        // holds 20.
        Screens.addSpots("上传", 25, "baidu", "userUpload", true);
        Screens.addSpots("VIP上传", 1, "baidu", "userUpload", true, "vip", true);
        FragmentActivity host = Screens.start(FragmentActivity.class, new Intent());
        HomeItemFragment363 feed = new HomeItemFragment363();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.binding.recyclerView;
        StubBackend.await(() -> Screens.count(list) == 20);

        // Scrolling to the end loads the next page, appended below so the first page stays in
        // place.
        Screens.scrollToEnd(feed.binding.refreshLayout, list);
        StubBackend.await(() -> Screens.count(list) == 27);
        assertNotNull("the first page stays", Ui.text(Screens.row(list, 0), "我家门前的小河"));

        // Row 26 is the VIP spot, added last; logged out, its tap asks to log in and starts no
        // screen, while row 0 opens at once.
        Ui.tap(Screens.row(list, 26).findViewById(R.id.cardView));
        assertTrue(Screens.dialogShows("你还未登录，是否立即登录？"));
        assertNull(shadowOf(host).getNextStartedActivity());
        Ui.tap(Screens.row(list, 0).findViewById(R.id.cardView));
        Screens.nextIntent(host, WebActivity363.class);

        // Detaching and attaching makes the fragment's view again; the feed must still be
        // registered on the event bus afterwards.
        host.getSupportFragmentManager().beginTransaction().detach(feed).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(feed).commitNow();
        assertTrue("its view made again, the feed still hears its pages", EventBus.getDefault().isRegistered(feed));
    }

    @Test
    public void aFeedRowShowsNoPosterOfTheSpotItShowedBefore() {
        Screens.configs();
        // 19 poster-less spots plus the shipped one fill exactly the first page of 20, and only
        // the shipped spot in row 0 has a poster.
        Screens.addSpots("无图", 19, "baidu", "userUpload", true, "posters", new String[0]);
        FragmentActivity host = Screens.start(FragmentActivity.class, new Intent());
        HomeItemFragment363 feed = new HomeItemFragment363();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.binding.recyclerView;
        StubBackend.await(() -> Screens.count(list) == 20);
        ImageView poster = Screens.row(list, 0).findViewById(R.id.image1);
        StubBackend.await(() -> poster.getDrawable() != null);
        // Rows 1 to 19 must stay empty even where a reused row view last showed row 0's poster.
        for (int i = 1; i < 20; i++) {
            assertNull("row " + i, ((ImageView) Screens.row(list, i).findViewById(R.id.image1)).getDrawable());
        }
    }
}
