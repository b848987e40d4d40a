/*
 * Opens spots from the VR list as a user would and checks what the web viewer loads into the
 * WebView held in its right layout. loads reads the title, the first url and, after firing
 * onPageStarted by hand, the last url, so a page clean-up script shows up as the last load. The
 * google spot gets one script, the 720yun page another, and the baidu spot none. A viewer
 * recreated from its saved state loads the same three values.
 */
package com.landeria.ditu.content;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.UI363.activity363.VRListActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The web viewer: the page by the spot's open type, its title, the page clean-up, a saved state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WebTest {

    @Before
    public void setUp() {
        StubBackend.reset();
        Screens.configs();
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    /** Opens the spot from the VR list of the type, as a user would. */
    private static WebActivity363 open(int type, String spot) {
        VRListActivity363 vr = Screens.start(VRListActivity363.class, new Intent().putExtra("type", type));
        StubBackend.await(() -> vr.scenicSpotVOItemOutBinder.adapter != null);
        Screens.tapText(vr.viewBinding.recyclerView, spot);
        return Screens.next(vr, WebActivity363.class);
    }

    private static WebView page(WebActivity363 web) {
        // The viewer's WebView is taken as the first child of the right layout; the cast relies on
        // that child being the page.
        return (WebView) ((ViewGroup) web.findViewById(R.id.right_layout)).getChildAt(0);
    }

    /** The page's url as loaded, then what was loaded last once the page has started. */
    private static String[] loads(WebActivity363 web) {
        WebView page = page(web);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page start is fired by hand with the loaded url, so whatever the client loads in
        // response becomes the last loaded url.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        return new String[] {((TextView) web.findViewById(R.id.top_title)).getText().toString(), url, shadowOf(page).getLastLoadedUrl()};
    }

    @Test
    public void aGoogleSpotOpensItsStreetViewWithTheLogosHiddenAlsoAfterASavedState() {
        WebActivity363 web = open(2, "富士山");
        String[] google = {"富士山", "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=35.3606,138.7274&pano=g-fuji",
                "javascript:hideQQSearch()"};
        assertArrayEquals(google, loads(web));
        // The recreated viewer, built from its saved state, must show the same title, url and
        // script.
        assertArrayEquals(google, loads(Screens.recreate(web)));
    }

    @Test
    public void baiduAndUrlSpotsLoadTheirUrlAndOnly720yunPagesAreCleanedUp() {
        String gugong = "http://api.streetview.example/pano/baidu/gugong";
        // For the baidu spot the client loads nothing more on page start, so the last url equals
        // the first.
        assertArrayEquals(new String[] {"故宫", gugong, gugong}, loads(open(1, "故宫")));
        assertArrayEquals(new String[] {"黄山云海", "http://api.streetview.example/pano/720yun/huangshan",
                "javascript:hideTop()"}, loads(open(3, "黄山云海")));
    }
}
