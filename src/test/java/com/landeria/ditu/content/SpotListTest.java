/*
 * Exercises the spot lists against the stub backend: the two-tab screen with domestic and foreign
 * fragments, the country grid and one country's spots, a country's street views, and the VR grid.
 * Lists load 20 at a time. Tests add copies through Screens.addSpots so that a pull past the end
 * has a further page, and each expected count is the added copies plus the stub's own matching
 * spots. gateOpenAndSearch holds the checks the lists share, and setUp and tearDown reset the stub
 * and destroy the started screens around each test.
 */
package com.landeria.ditu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.UI363.activity363.CityClassesActivity363;
import com.landeria.ditu.UI363.activity363.CountrySubActivity363;
import com.landeria.ditu.UI363.activity363.ForeignCountryListActivity363;
import com.landeria.ditu.UI363.activity363.InternalListActivity363;
import com.landeria.ditu.UI363.activity363.SearchQlvActivity363;
import com.landeria.ditu.UI363.activity363.VRListActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.UI363.fragment.InternalListLeftFragment363;
import com.landeria.ditu.UI363.fragment.InternalListRightFragment363;
import com.landeria.ditu.net.common.vo.CountryVO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Spot lists: the two-tab list, the countries, a country's spots and streets, the VR list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SpotListTest {

    @Before
    public void setUp() {
        StubBackend.reset();
        Screens.configs();
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    /**
     * Returns the first attached fragment of the type; if there is none it fails with an
     * AssertionError naming the type, so a test names the missing tab instead of hitting a null.
     */
    private static <T extends Fragment> T fragment(InternalListActivity363 lists, Class<T> type) {
        for (Fragment fragment : lists.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    /** A VIP spot asks to unlock, another one opens, and the corner icon opens the search of the given type. */
    private static void gateOpenAndSearch(Activity screen, RecyclerView list, String vip, String free, int searchType) {
        // Each check reads the next started intent right after its tap, so the free spot must have
        // opened the web viewer. The icon's intent must carry the type extra; 0 as the default
        // makes a missing extra fail for every type used here, which are 1 to 3.
        Screens.tapText(list, vip);
        assertTrue(Screens.dialogShows("当前无法操作，请先解锁VIP会员"));
        Ui.dialog().dismiss();
        Screens.tapText(list, free);
        Screens.nextIntent(screen, WebActivity363.class);
        Ui.tap(screen.findViewById(R.id.top_right_img));
        assertEquals(searchType, Screens.nextIntent(screen, SearchQlvActivity363.class).getIntExtra("type", 0));
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.top_title)).getText().toString();
    }

    @Test
    public void theTwoTabListShowsDomesticAndForeignSpots() {
        // Type 0 opens the two-tab screen on its first tab, whose left fragment lists six stub
        // spots; its search is of type 1.
        InternalListActivity363 lists = Screens.start(InternalListActivity363.class, new Intent().putExtra("type", 0));
        InternalListLeftFragment363 left = fragment(lists, InternalListLeftFragment363.class);
        StubBackend.await(() -> Screens.count(left.binding.recyclerView) == 6);
        assertEquals("景点", title(lists));
        gateOpenAndSearch(lists, left.binding.recyclerView, "西湖断桥", "故宫", 1);

        // Tapping the second tab's text moves the pager to page 1. The right fragment's adapter
        // exists only once it has loaded, hence the null check before counting its four spots. Its
        // search is of type 2, and tapping its empty text opens the country grid.
        Screens.tapText(lists.viewBinding.segmentTabs, "国外景点");
        assertEquals(1, lists.viewBinding.contentPager.getCurrentItem());
        InternalListRightFragment363 right = fragment(lists, InternalListRightFragment363.class);
        StubBackend.await(() -> right.itemBinder.adapter != null && right.itemBinder.adapter.getItemCount() == 4);
        gateOpenAndSearch(lists, right.binding.recyclerView, "东京塔", "富士山", 2);
        Ui.tap(right.binding.emptyText);
        Screens.nextIntent(lists, CityClassesActivity363.class);
    }

    @Test
    public void bothTabsAppendTheirNextPage() {
        // The 25 domestic copies plus the stub's six give 31 after the second page. The foreign
        // copies are marked international under the google tag and, with the stub's four, give 29.
        Screens.addSpots("国内", 25, "baidu");
        Screens.addSpots("国外", 25, "google", "international", true);
        InternalListActivity363 lists = Screens.start(InternalListActivity363.class, new Intent().putExtra("type", 0));
        InternalListLeftFragment363 left = fragment(lists, InternalListLeftFragment363.class);
        StubBackend.await(() -> Screens.count(left.binding.recyclerView) == 20);
        Screens.scrollToEnd(left.binding.refreshLayout, left.binding.recyclerView);
        StubBackend.await(() -> Screens.count(left.binding.recyclerView) == 31);
        // The second page is appended, not swapped in: row 0 still holds the stub's first spot.
        assertNotNull("the first page stays", Ui.text(Screens.row(left.binding.recyclerView, 0), "故宫"));

        Screens.tapText(lists.viewBinding.segmentTabs, "国外景点");
        InternalListRightFragment363 right = fragment(lists, InternalListRightFragment363.class);
        StubBackend.await(() -> right.itemBinder.adapter != null && right.itemBinder.adapter.getItemCount() == 20);
        Screens.scrollToEnd(right.binding.refreshLayout, right.binding.recyclerView);
        StubBackend.await(() -> right.itemBinder.adapter.getItemCount() == 29);
    }

    @Test
    public void aCountryFromTheGridListsItsSpots() {
        CityClassesActivity363 countries = Screens.start(CityClassesActivity363.class, new Intent());
        // The grid shows four countries, and tapping one opens its spot list with the country's
        // name as title.
        StubBackend.await(() -> Screens.count(countries.viewBinding.classesRecycler) == 4);
        assertEquals("国家类别", title(countries));
        Screens.tapText(countries.viewBinding.classesRecycler, "日本");
        ForeignCountryListActivity363 japan = Screens.next(countries, ForeignCountryListActivity363.class);
        assertEquals("日本", title(japan));
        StubBackend.await(() -> Screens.count(japan.viewBinding.recyclerView) == 2);
        gateOpenAndSearch(japan, japan.viewBinding.recyclerView, "东京塔", "富士山", 2);

        // The grid screen is still started, so it can be tapped again; China's list holds its own
        // spot, not a foreign one.
        Screens.tapText(countries.viewBinding.classesRecycler, "中国");
        ForeignCountryListActivity363 china = Screens.next(countries, ForeignCountryListActivity363.class);
        StubBackend.await(() -> Screens.count(china.viewBinding.recyclerView) == 1);
        assertNotNull("China's own, not abroad", Ui.text(Screens.row(china.viewBinding.recyclerView, 0), "长城慕田峪"));
    }

    @Test
    public void aCountrysSpotsLoadPageAfterPage() {
        // Forty-five copies tied to country id 3, plus one stub spot of that country, give pages
        // of 20, 20 and a short 6, so the counts are 20, 40 and 46.
        Screens.addSpots("巴黎", 45, "google", "international", true, "countryId", 3);
        ForeignCountryListActivity363 france = Screens.start(ForeignCountryListActivity363.class,
                new Intent().putExtra("cid", 3L).putExtra("name", "法国"));
        RecyclerView list = france.viewBinding.recyclerView;
        StubBackend.await(() -> Screens.count(list) == 20);
        Screens.scrollToEnd(france.viewBinding.refreshLayout, list);
        StubBackend.await(() -> Screens.count(list) == 40);
        Screens.scrollToEnd(france.viewBinding.refreshLayout, list);
        StubBackend.await(() -> Screens.count(list) == 46);
    }

    @Test
    public void aCountrysStreetsArePagedAndChinaIsNotAbroad() {
        // Twenty-five copies for country id 2 plus the two stub spots give 20 and then 27; the
        // title joins the country name with the street-view label.
        Screens.addSpots("大阪", 25, "google", "international", true, "countryId", 2);
        CountryVO japan = new Gson().fromJson("{\"id\":2,\"name\":\"日本\"}", CountryVO.class);
        CountrySubActivity363 streets = Screens.start(CountrySubActivity363.class, new Intent().putExtra("countryVO", japan));
        assertEquals("日本街景", title(streets));
        RecyclerView list = streets.viewBinding.recyclerView;
        StubBackend.await(() -> Screens.count(list) == 20);
        Screens.scrollToEnd(streets.viewBinding.refreshLayout, list);
        StubBackend.await(() -> Screens.count(list) == 27);
        // Scrolls back to row 0 so that the stub's own street, among the first rows, is laid out
        // before its text is looked up.
        Screens.row(list, 0);
        Screens.tapText(list, "东京塔");
        assertTrue(Screens.dialogShows("当前无法操作，请先解锁VIP会员"));

        // For China the street list holds a single spot, which opens the web viewer with no unlock
        // dialog.
        CountryVO china = new Gson().fromJson("{\"id\":1,\"name\":\"中国\"}", CountryVO.class);
        streets = Screens.start(CountrySubActivity363.class, new Intent().putExtra("countryVO", china));
        RecyclerView chinese = streets.viewBinding.recyclerView;
        StubBackend.await(() -> Screens.count(chinese) == 1);
        Screens.tapText(chinese, "长城慕田峪");
        Screens.nextIntent(streets, WebActivity363.class);
    }

    @Test
    public void theVrListShowsAGridPagesOnAndLeadsToItsSearch() {
        // Twenty-five 720yun copies plus the list's own three give 20 and then 28. The VR grid's
        // adapter sits on its binder and is null until the list has loaded, hence the null check.
        Screens.addSpots("全景", 25, "720yun");
        VRListActivity363 vr = Screens.start(VRListActivity363.class, new Intent().putExtra("type", 3));
        assertEquals("VR全景", title(vr));
        StubBackend.await(() -> vr.scenicSpotVOItemOutBinder.adapter != null && vr.scenicSpotVOItemOutBinder.adapter.getItemCount() == 20);
        gateOpenAndSearch(vr, vr.viewBinding.recyclerView, "张家界", "黄山云海", 3);
        Screens.scrollToEnd(vr.viewBinding.refreshLayout, vr.viewBinding.recyclerView);
        StubBackend.await(() -> vr.scenicSpotVOItemOutBinder.adapter.getItemCount() == 28);
    }
}
