/*
 * Drives the splash and main screens under Robolectric against a stub backend, which is reset
 * before each test. Preferences written through SharePreferenceUtils stand in for earlier runs.
 * The tests cover agreeing to or refusing the privacy dialog, a cached login that the server
 * rejects, tab switching, and the exit dialog. The shared helper taps 同意, waits for the next
 * activity without consuming it, and then takes it as the main screen.
 */
package com.landeria.ditu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.landeria.ditu.UI363.activity363.HttpPrivacy2Activity363;
import com.landeria.ditu.UI363.activity363.MainActivity363;
import com.landeria.ditu.UI363.activity363.SplashActivity363;
import com.landeria.ditu.dialog.DialogExit363;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.util.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start from the launcher, and the main screen's tabs and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Each test starts from the stub backend's reset state.
        StubBackend.reset();
    }

    private static View privacyButton(String text) {
        return Ui.text(Ui.dialog().getWindow().getDecorView(), text);
    }

    private static MainActivity363 agreeAndReachMain(SplashActivity363 splash) {
        Ui.tap(privacyButton("同意"));
        // The time is taken right after the tap, so the check below measures only the wait for the
        // jump.
        long agreed = SystemClock.uptimeMillis();
        // peekNextStartedActivity leaves the intent in place, so Ui.next can still take it.
        Ui.until(Duration.ofMillis(100), () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue("the jump comes before the 7-second fallback", SystemClock.uptimeMillis() - agreed < 7000);
        assertTrue(splash.isFinishing());
        return (MainActivity363) Ui.next(splash);
    }

    @Test
    public void firstRunAgreesToPrivacyAndReachesTheMainScreen() {
        SplashActivity363 splash = Ui.start(SplashActivity363.class, new Intent());
        Ui.tap(privacyButton("《用户协议》"));
        // getNextStartedActivity consumes the intent, so the next call sees only the one started
        // by the policy link. The agreement link passes type 1 and the policy link passes type 2.
        assertEquals(1, shadowOf(splash).getNextStartedActivity().getIntExtra("type", 0));
        Ui.tap(privacyButton("《隐私政策》"));
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(HttpPrivacy2Activity363.class.getName(), policy.getComponent().getClassName());
        assertEquals(2, policy.getIntExtra("type", 0));

        MainActivity363 main = agreeAndReachMain(splash);
        // Agreeing stores isReadPrivacy as true, and a later start relies on that.
        assertTrue((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // Waits until the server config has been fetched and cached, with a non-empty download
        // URL.
        StubBackend.await(() -> !CacheUtils.getConfig("app_download_url", "").isEmpty());
        assertNotNull(main);

        // A second launch in the same test sees the stored agreement, so no dialog is shown.
        splash = Ui.start(SplashActivity363.class, new Intent());
        assertNull("a later run skips the dialog", Ui.dialog());
        splash.onBackPressed();
        // Pressing back on the splash screen does not finish it.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity363 splash = Ui.start(SplashActivity363.class, new Intent());
        Ui.tap(privacyButton("不同意"));
        assertTrue(splash.isFinishing());
        // Refusing finishes the splash screen and leaves the agreement unset, so the dialog shows
        // again next time.
        assertFalse((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }

    @Test
    public void aCachedLoginTheServerRefusesShowsTheSnackbar() {
        // The stub refuses the login, and a stored password is present while the privacy flag is
        // already set. The splash screen skips the dialog and should end up showing the failure
        // message.
        StubBackend.login(false);
        SharePreferenceUtils.put("password", "changed elsewhere");
        SharePreferenceUtils.put("isReadPrivacy", true);

        Activity splash = Ui.start(SplashActivity363.class, new Intent());
        assertNull(Ui.dialog());
        StubBackend.await(() -> Ui.text(splash.getWindow().getDecorView(), "初始化失败，请退出应用重新进入！") != null);
    }

    @Test
    public void tabsSwitchPagesAndBackAsksBeforeLeaving() {
        MainActivity363 main = agreeAndReachMain(Ui.start(SplashActivity363.class, new Intent()));
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        Ui.tap(Ui.text(main.findViewById(R.id.tab_layout), "我的"));
        // The tab order is 地图, 首页, 我的, so 我的 is page 2 and 首页 is page 1.
        assertEquals(2, pager.getCurrentItem());
        Ui.tap(Ui.text(main.findViewById(R.id.tab_layout), "首页"));
        assertEquals(1, pager.getCurrentItem());

        main.onBackPressed();
        // The dialog fragment appears only after the main looper runs, so the looper is idled
        // before the lookup.
        Ui.idle();
        // The exit dialog is found by the tag dialogExit362, as shown here.
        DialogExit363 exit = (DialogExit363) main.getSupportFragmentManager().findFragmentByTag("dialogExit362");
        Ui.tap(exit.requireView().findViewById(R.id.btn_cancel));
        assertFalse(main.isFinishing());
        // Cancel removes the dialog and keeps the main screen open.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialogExit362"));

        main.onBackPressed();
        Ui.idle();
        exit = (DialogExit363) main.getSupportFragmentManager().findFragmentByTag("dialogExit362");
        Ui.tap(exit.requireView().findViewById(R.id.btn_confirm));
        // Confirm finishes the main screen.
        assertTrue(main.isFinishing());
    }
}
