package com.landeria.ditu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its host would (README: mvn -q -B test -Dtest=AppLauncher): the stub server,
 * the launcher activity from the manifest, the privacy dialog agreed to, then the main screen and
 * each of its tabs, printing what every screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        StubBackend.reset();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity splash = Ui.start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);
        show(splash);
        System.out.println("== privacy dialog\n" + Ui.texts(Ui.dialog().getWindow().getDecorView()));
        Ui.tap(Ui.text(Ui.dialog().getWindow().getDecorView(), "同意"));
        Ui.until(Duration.ofMillis(100), () -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity home = Ui.next(splash);
        ViewPager2 pager = home.findViewById(R.id.view_pager);
        for (String tab : new String[] {"地图", "首页", "我的"}) {
            Ui.tap(Ui.text(home.getWindow().getDecorView(), tab));
            View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
            System.out.println("== MainActivity363, tab " + tab + "\n" + Ui.texts(page));
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + Ui.texts(activity.getWindow().getDecorView()));
    }
}
