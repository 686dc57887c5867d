/*
 * Drives the street-view screens under Robolectric against a local backend that the tests stop,
 * restart and mark as VIP, checking list contents, paging, VIP and login gates and the intents
 * that link screens. Small helpers find a list child by its text, count adapter rows, wait for a
 * row count with the refresh layout idle, and read titles, dialog texts and started activities.
 * Screens are reached in one of two ways: a fragment is hosted on MainActivity342, or the intent a
 * screen's own startIntent builds is captured and the target is launched from it. Each hop checks
 * the intent's component before setup, and steps after a login or VIP change depend on that state.
 */
package com.ixvalio.j342an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.InterfaceManager.LoginInterface;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;
import com.ixvalio.j342an.netManas.constants.SysConfigEnum;
import com.ixvalio.j342an.ui342.AddPoiActivity342;
import com.ixvalio.j342an.ui342.ARListFragment342;
import com.ixvalio.j342an.ui342.AddressLKSearchActivity342;
import com.ixvalio.j342an.ui342.DataListActivity342;
import com.ixvalio.j342an.ui342.LoginActivity342;
import com.ixvalio.j342an.ui342.MainActivity342;
import com.ixvalio.j342an.ui342.MainListFragment342;
import com.ixvalio.j342an.ui342.MainListListDataFragment342;
import com.ixvalio.j342an.ui342.SearAddressActivity342;
import com.ixvalio.j342an.ui342.SearCountryLiActivity342;
import com.ixvalio.j342an.ui342.TaTabActivity342;
import com.ixvalio.j342an.ui342.activity.CountrySubActivity342;
import com.ixvalio.j342an.ui342.activity.WebActivity342;
import com.ixvalio.j342an.ui342.adapters.TwoAdapter;
import com.ixvalio.j342an.ui342.fragment.InternalListLeftFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Spot lists, hometown street view, the spot viewer, search and the country screens. */
public class StreetViewTest extends AppTestBase {

    /** The child of a list (row, tab, cell) that shows the text. */
    static View item(ViewGroup list, String text) {
        // Only direct children are scanned, so a match deep inside a row returns the whole row.
        // The match is on an exact string in the child's text list, and when two children match,
        // the earliest wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure message lists every text under the parent, showing what the list held when
        // the search missed.
        throw new AssertionError(text + " not in " + texts(list));
    }

    static int rows(RecyclerView rv) {
        // A list with no adapter counts as empty rather than throwing. The count comes from the
        // adapter, not from laid-out children, so it can exceed what is on screen.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Waits for a list to show n rows with its refresh layout back at rest. */
    static void awaitRows(RecyclerView rv, SmartRefreshLayout refresh, int n) throws InterruptedException {
        // Both conditions must hold together, so a count that already equals n while a refresh or
        // load-more is still running is not accepted. The message is built before the wait starts,
        // so on failure it shows the count and state from the start of the wait, not the end.
        assertTrue(rows(rv) + " rows, " + refresh.getState(),
                waitUntil(() -> rows(rv) == n && refresh.getState() == RefreshState.None));
    }

    /** Drops what the activity started so far (the map page asks for location permission). */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    /** The class of the next activity that a started, or null. */
    static String started(Activity a) throws InterruptedException {
        // Delegates to the Intent overload, so no started activity gives null.
        return started(nextStarted(a));
    }

    static String started(Intent next) {
        // Returns null for a null intent so callers can assert that nothing was started. An intent
        // without a component would throw here.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The intent that a screen's own startIntent call sends from another screen. */
    static Intent sentBy(Consumer<Activity> startCall) {
        // A bare Activity acts as the launcher, so the intent comes from the target's real
        // startIntent code rather than being built by the test.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        startCall.accept(from);
        // Only the first started intent is taken; any later starts stay queued on the throwaway
        // activity.
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Checks that the captured intent targets the expected screen before building it, so a
        // startIntent that points elsewhere fails here instead of launching the wrong class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static String title(Activity a) {
        // Every screen read this way needs a TextView with id tvTitle; without one, this throws a
        // NullPointerException.
        return ((TextView) a.findViewById(R.id.tvTitle)).getText().toString();
    }

    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts. A dismissed latest dialog gives an empty
        // list, so contains checks fail instead of matching stale text.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : new ArrayList<>();
    }

    static MainListListDataFragment342 spotTab(MainActivity342 main, int tab) {
        // Clicks the first bottom entry, then finds the lists page by the tag "f1", which this
        // helper relies on.
        main.findViewById(R.id.linClick0).performClick();
        idle();
        MainListFragment342 lists = (MainListFragment342) main.getSupportFragmentManager().findFragmentByTag("f1");
        // The tab layout's first child holds one view per tab. The tab is picked by its title
        // text, not by its position.
        ViewGroup tabs = (ViewGroup) lists.binding.tabLayout.getChildAt(0);
        item(tabs, lists.tabTitles[tab]).performClick();
        idle();
        // Confirms the click moved the pager before returning the sub-fragment at the same index.
        assertEquals(tab, lists.binding.viewPager.getCurrentItem());
        return (MainListListDataFragment342) lists.subFragments.get(tab);
    }

    /** Adds a list fragment to the main screen, as a page would, with "type" as its argument. */
    static <F extends Fragment> F host(MainActivity342 main, F f, int type) {
        // Arguments are set before the add so the fragment sees "type" when it is created.
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's views exist on return; callers
        // read binding straight away.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void listsClosedBeforeTheirReplyDropIt() throws Exception {
        try (ActivityController<MainActivity342> c = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MainActivity342 main = c.get();
            // Each list fragment is added and then removed immediately, so any request it fired is
            // still in flight when its view is gone.
            for (Fragment f : Arrays.asList(host(main, new ARListFragment342(), 1), host(main, new ARListFragment342(), 3),
                    host(main, MainListListDataFragment342.newInstance(1), 1), host(main, new InternalListLeftFragment(), 1))) {
                main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
            // Gives the pending replies time to arrive after removal. The only check is that
            // delivering them to removed fragments neither crashes nor finishes the main screen.
            Thread.sleep(500);
            idle();
            assertFalse(main.isFinishing());
        }
    }

    @Test
    public void allSpotsListShowsSixOfEachCategory() throws Exception {
        try (ActivityController<MainActivity342> c = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MainListListDataFragment342 all = host(c.get(), MainListListDataFragment342.newInstance(0), 0);
            RecyclerView rv = all.binding.recyclerView;
            // The wait's result is ignored so that the following assertEquals reports the actual
            // count on timeout.
            waitUntil(() -> rows(rv) == 18);
            assertEquals(18, rows(rv));
        }
    }

    /** A load-more that fails finishes, and the next one asks for that page again. */
    @Test
    public void failedLoadMoreFinishesAndAsksThatPageAgain() throws Exception {
        try (ActivityController<MainActivity342> c = Robolectric.buildActivity(MainActivity342.class).setup()) {
            InternalListLeftFragment list = host(c.get(), new InternalListLeftFragment(), 1);
            // Starts from a full first page of 20 rows.
            awaitRows(list.binding.recyclerView, list.binding.refreshLayout, 20);
            // With the server stopped, load-more must still end with the state back to None and 20
            // rows unchanged; a load-more that never finishes would fail the wait.
            backend.BackendServer.stop();
            assertTrue(list.binding.refreshLayout.autoLoadMore());
            awaitRows(list.binding.recyclerView, list.binding.refreshLayout, 20);
            backend.BackendServer.start();
            // After the restart, 30 rows means the retried request brought ten rows and appended
            // them to the first 20.
            assertTrue(list.binding.refreshLayout.autoLoadMore());
            awaitRows(list.binding.recyclerView, list.binding.refreshLayout, 30);
        }
    }

    /** The country header row follows the spots; setting countries again or rebinding keeps one header and one spacing. */
    @Test
    public void countryHeaderFollowsTheSpotsOnce() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TwoAdapter adapter = new TwoAdapter();
        adapter.scenicSpots = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Gson reads these unquoted-key literals, giving six spots with only a title set,
            // which fill two rows of the three-column grid.
            adapter.scenicSpots.add(new Gson().fromJson("{title:'spot " + i + "'}", ScenicSpotVO.class));
        }
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new GridLayoutManager(a, 3));
        rv.setAdapter(adapter);
        a.setContentView(rv);
        // Two countries go to setCountries; the test expects them as a single extra row after the
        // spots.
        List<CountryVO> countries = Arrays.asList(new Gson().fromJson("[{id:3,name:'日本'},{id:4,name:'法国'}]", CountryVO[].class));
        List<String> spots = List.of("spot 0", "spot 1", "spot 2", "spot 3", "spot 4", "spot 5");
        for (int round = 0; round < 3; round++) {
            // Rounds 0 and 1 set the countries twice and round 2 only rebinds. Every round must
            // still give 6 spot rows plus one header, so repeating either call must not add a
            // second header or a second decoration.
            if (round < 2) adapter.setCountries(a, countries); else adapter.notifyDataSetChanged();
            // Measured and laid out by hand at 1080 by 4000 so that every row, header included, is
            // bound as a child; getChildCount counts only laid-out children.
            rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
            idle();
            assertEquals(7, rv.getChildCount());
            assertEquals(spots, texts(rv).subList(0, 6));
            RecyclerView cities = rv.getChildAt(6).findViewById(R.id.recyclerViewCitys);
            assertNotNull(cities);
            // The header's inner city list must keep exactly one item decoration; adding one on
            // every bind would make this 2 and then 3.
            assertEquals(1, cities.getItemDecorationCount());
        }
    }

    @Test
    public void spotTabsShowTheirOwnSpotsAndPageOnLoadMore() throws Exception {
        try (ActivityController<MainActivity342> c = Robolectric.buildActivity(MainActivity342.class).setup()) {
            String[] firstSpots = {"故宫博物院", "时代广场", "鼓浪屿航拍"};
            // Tabs are visited from 2 down to 0, and firstSpots is indexed by tab.
            for (int tab = 2; tab >= 0; tab--) {
                MainListListDataFragment342 list = spotTab(c.get(), tab);
                awaitRows(list.binding.recyclerView, list.binding.refreshLayout, 20);
                List<String> shown = texts(list.binding.recyclerView);
                assertEquals(firstSpots[tab], shown.get(0));
                for (int other = 0; other < 3; other++) {
                    // Each tab must show its own first spot and neither of the others', which
                    // catches a tab loading another category.
                    assertEquals(other == tab, shown.contains(firstSpots[other]));
                }
            }
            // Domestic holds 30 spots: a full first page keeps load-more on, the second page (10) is
            // appended and turns it off.
            MainListListDataFragment342 domestic = spotTab(c.get(), 0);
            // autoLoadMore returns true only when it starts a load, so true here means the full
            // page of 20 left load-more enabled.
            assertTrue(domestic.binding.refreshLayout.autoLoadMore());
            awaitRows(domestic.binding.recyclerView, domestic.binding.refreshLayout, 30);
            assertEquals("故宫博物院", texts(domestic.binding.recyclerView).get(0));
            // false means no further load-more starts once the 10-row page has been appended.
            assertFalse(domestic.binding.refreshLayout.autoLoadMore());
        }
    }

    /** Gate (b): vo.isVip() && isNeedPay && !canUse(MAP_VR) stops the viewer; the VIP badge follows it. */
    @Test
    public void spotTapOpensTheViewerUnlessItIsAVipSpotForANonVip() throws Exception {
        try (ActivityController<MainActivity342> c = Robolectric.buildActivity(MainActivity342.class).setup()) {
            MainActivity342 main = c.get();
            MainListListDataFragment342 list = spotTab(main, 0);
            RecyclerView rv = list.binding.recyclerView;
            awaitRows(rv, list.binding.refreshLayout, 20);
            View free = item(rv, "故宫博物院");
            View vip = item(rv, "西湖");
            // The badge is INVISIBLE rather than GONE on free rows, so it keeps its space.
            assertEquals(View.INVISIBLE, free.findViewById(R.id.ivVipFlag).getVisibility());
            assertEquals(View.VISIBLE, vip.findViewById(R.id.ivVipFlag).getVisibility());

            // Clears starts queued while the main screen opened, so the null check below sees only
            // what the VIP tap caused.
            drain(main);
            vip.performClick();
            idle();
            assertTrue(dialogTexts().contains("当前无法操作，请先解锁VIP会员！"));
            // A guest tapping a VIP spot gets the unlock dialog and no screen opens.
            assertNull(shadowOf(main).getNextStartedActivity());

            free.performClick();
            // The free spot's tap starts WebActivity342, which is opened from that exact intent.
            try (ActivityController<WebActivity342> w = open(WebActivity342.class, nextStarted(main))) {
                assertEquals("故宫博物院", title(w.get()));
                String url = shadowOf(w.get().viewBinding.webView).getLastLoadedUrl();
                // startsWith lets anything follow the page path, such as a query string.
                assertTrue(url, url.startsWith("http://127.0.0.1:18342/spot/1.html"));
            }

            // The account is made VIP on the server before logging in.
            backend.BackendServer.setVip("demo", true);
            login("demo", "demo1234");
            // The row view from before the login is reused, so the gate is checked when the row is
            // tapped, not when it is bound.
            vip.performClick();
            assertEquals(WebActivity342.class.getName(), started(main));
        }
    }

    /** Hometown: only user uploads; a short page stops load-more; a VIP spot asks a guest to log in, a member to pay. */
    @Test
    public void hometownListsUploadsAndAsksGuestsToLogInForVipSpots() throws Exception {
        // Type 0 is passed to startIntent; the title check below confirms it opens the hometown
        // list.
        Intent start = sentBy(h -> DataListActivity342.startIntent(h, 0));
        try (ActivityController<DataListActivity342> c = open(DataListActivity342.class, start)) {
            DataListActivity342 a = c.get();
            assertEquals("家乡街景", title(a));
            awaitRows(a.viewBinding.recyclerView, a.viewBinding.refreshLayout, 15);
            assertEquals("八达岭长城", texts(a.viewBinding.recyclerView).get(0));
            // 15 rows is less than a page of 20, so load-more is already off after the first load.
            assertFalse(a.viewBinding.refreshLayout.autoLoadMore());

            item(a.viewBinding.recyclerView, "八达岭长城").performClick();
            // A free row opens the viewer even for a guest.
            assertEquals(WebActivity342.class.getName(), started(a));

            item(a.viewBinding.recyclerView, "布达拉宫").performClick();
            idle();
            assertTrue(dialogTexts().contains("该功能需要登录后才能使用，请先登录"));
            // Confirming the login dialog through clickOk starts LoginActivity342.
            ShadowDialog.getLatestDialog().findViewById(R.id.clickOk).performClick();
            assertEquals(LoginActivity342.class.getName(), started(a));

            login("demo", "demo1234");
            item(a.viewBinding.recyclerView, "布达拉宫").performClick();
            idle();
            // After login, the same VIP row offers to open VIP instead of asking to log in,
            // because this member is not VIP.
            assertTrue(dialogTexts().contains("立即开通"));
        }
    }

    @Test
    public void searchShowsDefaultGridsAndListsMatchingPois() throws Exception {
        Intent start = sentBy(h -> SearAddressActivity342.startIntent(h, 1));
        try (ActivityController<SearAddressActivity342> c = open(SearAddressActivity342.class, start)) {
            SearAddressActivity342 a = c.get();
            RecyclerView grid = a.findViewById(R.id.rvSpots);
            // The first grid shown holds 12 cells.
            assertTrue(waitUntil(() -> rows(grid) == 12));
            assertEquals("故宫博物院", texts(grid).get(0));
            // The international grid arrives on its own; a tap before that shows nothing, so tap again.
            assertTrue(waitUntil(() -> {
                a.findViewById(R.id.tabGn).performClick();
                idle();
                return texts(grid).indexOf("时代广场") == 0;
            }));
            // Switching back to tabTs must bring the domestic grid back.
            a.findViewById(R.id.tabTs).performClick();
            idle();
            assertEquals("故宫博物院", texts(grid).get(0));

            TextView input = a.findViewById(R.id.etSearch);
            RecyclerView results = a.findViewById(R.id.rvSearchResult);
            // Setting the text is enough to run the search; no button is pressed.
            input.setText("北京");
            assertTrue(waitUntil(() -> rows(results) == 3));
            // Each result row gives its name and then its address, so three rows yield these six
            // texts in order.
            assertEquals(List.of("天安门广场", "北京市东城区东长安街", "故宫博物院", "北京市东城区景山前街4号",
                    "北京西站", "北京市丰台区莲花池东路118号"), texts(results));
            // The 搜索结果 header must appear somewhere in the window once results exist.
            assertTrue(texts(a.getWindow().getDecorView()).contains("搜索结果"));

            item(results, "北京西站").performClick();
            Intent poi = nextStarted(a);
            assertEquals(AddPoiActivity342.class.getName(), started(poi));
            // The tapped POI travels to AddPoiActivity342 as a Parcelable extra named mPoi.
            assertEquals("北京西站", ((PoiModel) poi.getParcelableExtra("mPoi")).getName());

            input.setText("火星");
            // A query with no matches shows emptyView; isShown on the result list is false when it
            // or any ancestor is not visible.
            assertTrue(waitUntil(() -> a.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE));
            assertFalse(results.isShown());
        }
    }

    @Test
    public void countryGridLeadsToCountrySpotsAndItsSearch() throws Exception {
        Intent next = sentBy(h -> TaTabActivity342.startIntent(h, 0, ""));
        try (ActivityController<TaTabActivity342> c = open(TaTabActivity342.class, next)) {
            RecyclerView countries = c.get().findViewById(R.id.countryList);
            // Waits for the country grid to hold 8 countries before tapping one.
            assertTrue(waitUntil(() -> rows(countries) == 8));
            item(countries, "日本").performClick();
            // The next intent is read before the controller closes the country screen.
            next = nextStarted(c.get());
        }
        try (ActivityController<SearCountryLiActivity342> c = open(SearCountryLiActivity342.class, next)) {
            SearCountryLiActivity342 a = c.get();
            assertEquals("日本", title(a));
            awaitRows(a.viewBinding.recyclerView, a.viewBinding.refreshLayout, 6);
            // The six rows are three spots followed by the same three names with a " 2" suffix.
            assertEquals(List.of("富士山", "浅草寺", "伏见稻荷大社", "富士山 2", "浅草寺 2", "伏见稻荷大社 2"),
                    texts(a.viewBinding.recyclerView));
            View right = a.findViewById(R.id.ivRightImage);
            assertTrue(right.isShown());
            // The right title button must be visible and carry an image before it is tapped to
            // reach the search screen.
            assertNotNull(((ImageView) right).getDrawable());
            right.performClick();
            next = nextStarted(a);
        }
        try (ActivityController<AddressLKSearchActivity342> c = open(AddressLKSearchActivity342.class, next)) {
            AddressLKSearchActivity342 a = c.get();
            assertEquals("全球街景", title(a));
            a.viewBinding.searchInput.setText("大");
            a.viewBinding.searchButton.performClick();
            // The search runs from the button tap after the text is set, and the wait asks for 12
            // rows with the refresh layout idle.
            awaitRows(a.viewBinding.recyclerView, a.viewBinding.refreshLayout, 12);
            List<String> shown = texts(a.viewBinding.recyclerView);
            assertTrue(shown.toString(), shown.contains("大峡谷") && shown.stream().allMatch(t -> t.contains("大")));
            // 大三巴牌坊 must be absent even though its name contains 大.
            assertFalse(shown.contains("大三巴牌坊"));
            assertTrue(a.viewBinding.resultTitle.isShown());
        }
    }

    /** CountrySub asks for the country's spots, domestic ones for the MAPVR_CHINA_ID country. */
    @Test
    public void countrySubListsTheSpotsOfItsCountry() throws Exception {
        LoginInterface.loadConfigs();
        // loadConfigs completes asynchronously, so the test waits until the cached MAPVR_CHINA_ID
        // equals 1 before opening country 1.
        assertTrue(waitUntil(() -> CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID) == 1));
        // Each case holds the country JSON, the expected title and the expected first spot.
        // Country 3 gets its own spots, while country 1 matches the configured id and gets the
        // domestic list.
        String[][] cases = {{"{id:3,name:'日本'}", "日本街景", "富士山"}, {"{id:1,name:'中国'}", "中国街景", "维多利亚港"}};
        for (String[] k : cases) {
            CountryVO country = new Gson().fromJson(k[0], CountryVO.class);
            Intent start = sentBy(h -> CountrySubActivity342.startIntent(h, country));
            try (ActivityController<CountrySubActivity342> c = open(CountrySubActivity342.class, start)) {
                CountrySubActivity342 a = c.get();
                assertEquals(k[1], title(a));
                assertTrue(waitUntil(() -> rows(a.viewBinding.recyclerView) > 0));
                // Only the first row is checked, once any row has arrived.
                assertEquals(k[2], texts(a.viewBinding.recyclerView).get(0));
            }
        }
    }
}
