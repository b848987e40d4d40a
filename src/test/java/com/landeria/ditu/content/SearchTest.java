/*
 * Drives the address-search and spot-search screens against the stub backend, typing and tapping
 * as a user would and then waiting on the result lists. Each test starts from a reset stub with
 * configs fetched, and tearDown destroys every screen started through Screens, so none stays
 * subscribed on EventBus between tests. Address search of type 1 runs as the text changes, but
 * type 2 runs only on the keyboard's action key. Spot search runs on its search button and shows
 * 20 spots a page; a pull past the list end loads the next page.
 */
package com.landeria.ditu.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.landeria.ditu.R;
import com.landeria.ditu.StubBackend;
import com.landeria.ditu.Ui;
import com.landeria.ditu.UI363.activity363.AddressPoiActivity363;
import com.landeria.ditu.UI363.activity363.InternalListActivity363;
import com.landeria.ditu.UI363.activity363.SeaAddressActivity363;
import com.landeria.ditu.UI363.activity363.SearchQlvActivity363;
import com.landeria.ditu.UI363.activity363.WebActivity363;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.databinding.ActivitySearch363Binding;
import com.landeria.ditu.databinding.ActivitySearchStreet363Binding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Address search and spot search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SearchTest {

    @Before
    public void setUp() {
        // The stub is reset before the configs are fetched, and Screens.configs waits until they
        // are cached, so every screen started afterwards sees them.
        StubBackend.reset();
        Screens.configs();
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
    }

    @Test
    public void addressSearchFindsPlacesShowsNoneAndClearsBackToTheRecommendations() {
        // Type 1 searches as the text changes, unlike type 2 below; before any text it shows the
        // five stub recommendations and the VIP tip.
        SeaAddressActivity363 search = Screens.start(SeaAddressActivity363.class, new Intent().putExtra("type", 1));
        ActivitySearch363Binding view = search.viewBinding;
        StubBackend.await(() -> Screens.count(view.recommendList) == 5);
        assertTrue(view.vipTip.isShown());

        view.etSearch.setText("故宫");
        // Typing alone starts the search; the single match replaces the recommendations with the
        // result header and list.
        StubBackend.await(() -> Screens.count(view.recyclerView) == 1);
        assertTrue(view.resultHeader.isShown());
        assertEquals(View.GONE, view.recommendLayout.getVisibility());
        Screens.tapText(view.recyclerView, "故宫博物院");
        // The tapped place reaches the POI screen as a parcelable, carrying the match's latitude.
        PoiModel poi = Screens.nextIntent(search, AddressPoiActivity363.class).getParcelableExtra("mPoi");
        assertEquals(39.9163, poi.getLatitude(), 1e-6);

        // A keyword with no match shows the empty view and a toast, and it hides the result
        // layout.
        view.etSearch.setText("火星");
        StubBackend.await(() -> view.emptyView.isShown());
        assertEquals("没有搜索到结果", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view.resultLayout.getVisibility());

        // Clearing the field brings back the recommendations, not the empty view.
        Ui.tap(view.eSearchClear);
        assertEquals("", view.etSearch.getText().toString());
        assertTrue(view.recommendLayout.isShown());
        assertEquals(View.GONE, view.emptyView.getVisibility());

        // One recommendation is gated behind VIP and another opens straight in the web viewer; the
        // internal list button starts the list with type 0, and -1 as the default fails on a
        // missing extra.
        Screens.tapText(view.recommendList, "外滩");
        assertTrue(Screens.dialogShows("当前无法操作，请先解锁VIP会员"));
        Ui.dialog().dismiss();
        Screens.tapText(view.recommendList, "故宫");
        Screens.nextIntent(search, WebActivity363.class);
        Ui.tap(view.btnInternalList);
        assertEquals(0, Screens.nextIntent(search, InternalListActivity363.class).getIntExtra("type", -1));
    }

    @Test
    public void textTypedWhileASearchRunsIsSearchedWhenItAnswers() {
        // The second text is set while the first search is still answering. The single row must
        // hold the later text's match, so the later keyword is searched once the earlier search
        // answers and is not dropped.
        ActivitySearch363Binding view = Screens.start(SeaAddressActivity363.class, new Intent().putExtra("type", 1)).viewBinding;
        view.etSearch.setText("北京");
        view.etSearch.setText("北京站");
        StubBackend.await(() -> Screens.count(view.recyclerView) == 1);
        assertNotNull(Ui.text(Screens.row(view.recyclerView, 0), "北京站"));
    }

    @Test
    public void abroadTheAddressSearchWaitsForTheSearchKey() {
        // With type 2, half a second after typing the list is still empty; only the editor's done
        // action starts the search.
        SeaAddressActivity363 search = Screens.start(SeaAddressActivity363.class, new Intent().putExtra("type", 2));
        ActivitySearch363Binding view = search.viewBinding;
        view.etSearch.setText("东京");
        Ui.wait(Duration.ofMillis(500));
        assertEquals(0, Screens.count(view.recyclerView));
        view.etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        StubBackend.await(() -> Screens.count(view.recyclerView) == 1);
        assertNotNull(Ui.text(Screens.row(view.recyclerView, 0), "东京站"));
    }

    /**
     * The type decides which source the spot search uses, as eachSearchTypeSearchesItsOwnSource
     * checks for 1 to 3.
     */
    private static SearchQlvActivity363 spotSearch(int type) {
        return Screens.start(SearchQlvActivity363.class, new Intent().putExtra("type", type));
    }

    /**
     * Spot search does not run as the text changes; the button starts it with the field's text.
     */
    private static void search(ActivitySearchStreet363Binding view, String keyword) {
        view.etSearch.setText(keyword);
        Ui.tap(view.fSearch);
    }

    @Test
    public void spotSearchPagesOnShowsNoneClearsAndGatesVipSpots() {
        // The 25 copies are titled with the keyword, so they are exactly its matches: a first page
        // of 20, then the remaining 5 after the pull, for 25.
        Screens.addSpots("测试景点", 25, "baidu");
        SearchQlvActivity363 search = spotSearch(1);
        ActivitySearchStreet363Binding view = search.viewBinding;
        search(view, "测试");
        StubBackend.await(() -> Screens.count(view.recyclerView) == 20);
        assertTrue(view.resultHeader.isShown());
        Screens.scrollToEnd(view.refreshLayout, view.recyclerView);
        StubBackend.await(() -> Screens.count(view.recyclerView) == 25);

        search(view, "不存在");
        StubBackend.await(() -> view.emptyView.isShown());
        assertEquals(View.GONE, view.resultLayout.getVisibility());
        Ui.tap(view.eSearchClear);
        assertEquals(View.GONE, view.emptyView.getVisibility());

        // The found spot is VIP-gated while logged out; after login(true) the same tap opens the
        // web viewer.
        search(view, "西湖");
        StubBackend.await(() -> Screens.count(view.recyclerView) == 1);
        Screens.tapText(view.recyclerView, "西湖断桥");
        assertTrue(Screens.dialogShows("当前无法操作，请先解锁VIP会员"));
        Ui.dialog().dismiss();
        StubBackend.login(true);
        Screens.tapText(view.recyclerView, "西湖断桥");
        Screens.nextIntent(search, WebActivity363.class);
    }

    @Test
    public void aLoadMoreWithABlankKeywordEndsAndSkipsNoPage() {
        // A pull made while the keyword is blank ends without a fetch. Once the keyword is
        // restored, the next pull must still fetch page two, so the count goes from 20 to 25 with
        // no page skipped.
        Screens.addSpots("测试景点", 25, "baidu");
        ActivitySearchStreet363Binding view = spotSearch(1).viewBinding;
        search(view, "测试");
        StubBackend.await(() -> Screens.count(view.recyclerView) == 20);
        view.etSearch.setText("  ");
        Screens.scrollToEnd(view.refreshLayout, view.recyclerView);
        view.etSearch.setText("测试");
        Screens.scrollToEnd(view.refreshLayout, view.recyclerView);
        StubBackend.await(() -> Screens.count(view.recyclerView) == 25);
    }

    @Test
    public void eachSearchTypeSearchesItsOwnSource() {
        // Index 0 is unused because the types run from 1 to 3. Type 2's two matching rows come
        // back as two lines of text.
        String[] found = {"", "故宫", "东京塔\n埃菲尔铁塔", "黄山云海"};
        String[] keyword = {"", "故宫", "塔", "黄山"};
        for (int type = 1; type <= 3; type++) {
            ActivitySearchStreet363Binding view = spotSearch(type).viewBinding;
            search(view, keyword[type]);
            StubBackend.await(() -> view.resultLayout.isShown());
            assertEquals(found[type], Ui.texts(view.recyclerView).trim());
        }
    }

    @Test
    public void aLaterEmptyPageKeepsTheResultsShown() {
        // Exactly 20 matches fill the first page, so the pull asks for a second page that comes
        // back empty. A dialog shows while it is asked for, and the 20 results must stay shown
        // instead of the empty view.
        Screens.addSpots("二十", 20, "baidu");
        ActivitySearchStreet363Binding view = spotSearch(1).viewBinding;
        search(view, "二十");
        StubBackend.await(() -> Screens.count(view.recyclerView) == 20);
        Screens.scrollToEnd(view.refreshLayout, view.recyclerView);
        assertNotNull("the next page is asked for", Ui.dialog());
        StubBackend.await(() -> Ui.dialog() == null);
        assertTrue(view.resultLayout.isShown());
        assertEquals(View.GONE, view.emptyView.getVisibility());
    }
}
