/*
 * Walks every activity that the package manager lists for the app and picks out those whose class
 * name contains a layouts or placeholder package. Each one is started through create, start and
 * resume, and the test checks the text of the first child in its content root. The expected text
 * is a prefix plus the digits from the class's simple name. The final count must match the number
 * of such pages exactly.
 */
package com.landeria.ditu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each of the 96 layout and placeholder activities shows the layout its setContentView names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutPagesTest {

    @Test
    public void everyPageShowsItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int pages = 0;
        for (ActivityInfo info : activities) {
            // Takes the simple class name, after the last dot.
            String simple = info.name.substring(info.name.lastIndexOf('.') + 1);
            String expected;
            if (info.name.contains(".layouts.")) {
                // Every non-digit is removed, so all digits in the name are joined together. A
                // class named Page7 would expect layout_7, and one named A1B2 would expect
                // layout_12.
                expected = "layout_" + simple.replaceAll("\\D", "");
            } else if (info.name.contains(".placeholder.")) {
                expected = "placeholder_page_" + simple.replaceAll("\\D", "");
            } else {
                // Activities outside the two packages are not counted.
                continue;
            }
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The first child of android.R.id.content is the root view that setContentView
            // inflated, and its first child must be a TextView.
            ViewGroup root = (ViewGroup) content.getChildAt(0);
            assertEquals(info.name, expected, ((TextView) root.getChildAt(0)).getText().toString());
            pages++;
        }
        // The count fails the test if pages are added or removed without updating 96.
        assertEquals(96, pages);
    }
}
