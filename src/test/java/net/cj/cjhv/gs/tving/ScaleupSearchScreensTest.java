package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.cj.cjhv.gs.tving.view.scaleup.search.SearchResultChannelFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchResultClipFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchResultFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchResultLiveFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchResultMovieFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchResultProgramFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchResultTvingMallFragment;
import net.cj.cjhv.gs.tving.view.scaleup.search.SearchViewModel;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchHistoryView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import search.SearchType;
import unnamed.AppPreference;

/** The older generation's search screens, on the started program. */
public class ScaleupSearchScreensTest extends StartedApp {
    /** Shows the view in the main screen as its search screen would. */
    private static <V extends View> V show(Activity host, V view) {
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    /** The app's settings, where the recent searches are kept. */
    private static AppPreference prefs() {
        return CNApplication.getInstance().getPreference();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemTitle)).getText().toString();
    }

    /** The recent searches list the stored keywords in their stored order; a keyword's delete, once confirmed, takes just that keyword off the store. */
    @Test
    public void recentSearchesListStoredKeywordsAndDeleteOne() throws Exception {
        Activity main = startFromLauncher();
        prefs().putString("pref_searched_word", "Chef Street,//Night Train,//Harbor Lights");
        SearchHistoryView history = show(main, new SearchHistoryView(main));
        history.refreshHistory();

        RecyclerView list = history.findViewById(R.id.historyList);
        assertEquals(3, list.getAdapter().getItemCount());
        layOut(list);
        assertEquals("Chef Street", title(list, 0));
        assertEquals("Harbor Lights", title(list, 2));
        screenshot(main, "SearchHistoryView");

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemDelete).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        assertNotNull(box);
        box.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        assertEquals("Chef Street,//Harbor Lights", prefs().getString("pref_searched_word"));
    }

    /** Deleting every recent search, once confirmed, empties the store and shows the empty view, which lists the recommended keywords; a tapped one is searched. */
    @Test
    public void clearingRecentSearchesShowsRecommendedKeywordsToSearch() throws Exception {
        Activity main = startFromLauncher();
        prefs().putString("pref_searched_word", "Night Train");
        SearchHistoryView history = show(main, new SearchHistoryView(main));
        List<String> searched = new ArrayList<>();
        history.setSearchActionListener((keyword, type, position) -> searched.add(keyword + "@" + position + ":" + type));
        history.refreshHistory();
        server.paths.clear();

        history.findViewById(R.id.totalDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        assertNotNull(await(() -> prefs().getString("pref_searched_word").isEmpty() ? true : null));
        assertEquals(View.VISIBLE, history.findViewById(R.id.emptyHistoryLayout).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.searchHistoryLayout).getVisibility());

        RecyclerView recommended = history.findViewById(R.id.recommendList);
        assertNotNull(await(() -> recommended.getAdapter().getItemCount() == 4 ? true : null));
        assertTrue(server.paths.contains("GET /v1/recommendList"));
        layOut(recommended);
        assertEquals("Harbor Lights", title(recommended, 0));
        assertEquals("Paper Moon Road", title(recommended, 3));
        screenshot(main, "SearchEmptyView");

        recommended.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemTitle).performClick();
        assertEquals(List.of("Chef Street@1:" + SearchType.Recommend.KEYWORD), searched);
    }

    /** Shows the search's result screen for the keyword in the main screen, as the search screen does on a search. */
    private static SearchResultFragment searchFor(Activity host, String keyword) {
        SearchResultFragment results = SearchResultFragment.newInstance(keyword);
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, results).commitNow();
        return results;
    }

    /** The sections of the total tab, once the search's answer is in. */
    private static ViewGroup totalSections(View screen) throws InterruptedException {
        ViewGroup sections = await(() -> {
            ViewGroup body = screen.findViewById(R.id.bodyLayout);
            return body != null && body.getVisibility() == View.VISIBLE && body.getChildCount() > 0 ? body : null;
        });
        assertNotNull(sections);
        return sections;
    }

    /** The movie tab's list, once it shows the one movie found. */
    private static RecyclerView movieTab(SearchResultFragment results) throws InterruptedException {
        return await(() -> {
            for (Fragment tab : results.getChildFragmentManager().getFragments()) {
                if (tab instanceof SearchResultMovieFragment && tab.getView() != null) {
                    RecyclerView list = tab.getView().findViewById(R.id.contentList);
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() == 1) return list;
                }
            }
            return null;
        });
    }

    /** A search's results, found by the server from the keyword, show by section in the total tab with their counts and rows, and the movie tab, once picked, lists the movies found. */
    @Test
    public void searchResultsShowInTheResultTabs() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        SearchResultFragment results = searchFor(main, "night");
        View screen = results.getView();
        ViewGroup sections = totalSections(screen);
        assertTrue(server.paths.contains("GET /v1/search"));

        List<String> found = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            found.add(((TextView) section.findViewById(R.id.sectionName)).getText() + " " + ((TextView) section.findViewById(R.id.resultCount)).getText());
        }
        assertEquals(List.of("방송 1", "실시간TV 1", "TVING TV 1", "영화 1", "티빙몰 1"), found);
        RecyclerView movies = sections.getChildAt(3).findViewById(R.id.contentList);
        layOut(movies);
        assertEquals("Night Train", ((TextView) movies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
        RecyclerView mall = sections.getChildAt(4).findViewById(R.id.contentList);
        layOut(mall);
        assertEquals("Night Train poster", ((TextView) mall.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
        screenshot(main, "SearchResultTotalFragment");

        ViewPager pager = screen.findViewById(R.id.searchResultPager);
        ((ViewGroup) screen.findViewById(R.id.searchResultTabLayout)).getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        RecyclerView movieTab = movieTab(results);
        assertNotNull(movieTab);
        layOut(movieTab);
        assertEquals("Night Train", ((TextView) movieTab.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
    }

    /** A movie found by a word of its title shows that word in bold, in the total tab and in the movie tab. */
    @Test
    public void movieTitlesKeepTheKeywordHighlight() throws Exception {
        Activity main = startFromLauncher();
        SearchResultFragment results = searchFor(main, "Train");
        View screen = results.getView();
        ViewGroup sections = totalSections(screen);
        RecyclerView movies = null;
        for (int i = 0; i < sections.getChildCount(); i++) {
            View section = sections.getChildAt(i);
            if (((TextView) section.findViewById(R.id.sectionName)).getText().toString().startsWith("영화")) movies = section.findViewById(R.id.contentList);
        }
        assertNotNull(movies);
        layOut(movies);
        assertBold("Train", ((TextView) movies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText());

        ((ViewGroup) screen.findViewById(R.id.searchResultTabLayout)).getChildAt(4).performClick();
        RecyclerView movieTab = movieTab(results);
        assertNotNull(movieTab);
        layOut(movieTab);
        assertBold("Train", ((TextView) movieTab.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText());
    }

    private static void assertBold(String word, CharSequence title) {
        assertTrue(title.toString(), title instanceof Spanned);
        Spanned text = (Spanned) title;
        StyleSpan[] spans = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(word, text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    /** A keyword that matches nothing leaves the total tab with no section but the empty view and its message. */
    @Test
    public void searchWithoutResultsShowsTheEmptyView() throws Exception {
        Activity main = startFromLauncher();
        ViewGroup sections = totalSections(searchFor(main, "zzzz").getView());
        assertEquals(1, sections.getChildCount());
        assertTrue(sections.getChildAt(0) instanceof SearchEmptyView);
        assertEquals("검색 결과가 없습니다.", ((TextView) sections.getChildAt(0).findViewById(R.id.message)).getText().toString());
        screenshot(main, "SearchResultTotalFragmentEmpty");
    }

    /** Each result tab asks for the next page once its twentieth row is in view, and announces that page as the rows added after those listed. */
    @Test
    public void laterPageIsAnnouncedAfterTheListedRowsInEachTab() throws Exception {
        Activity main = startFromLauncher();
        // a keyword the server finds nothing for, so the page it answers adds nothing
        SearchResultFragment.keyword = "zzzz";
        SearchResultProgramFragment program = new SearchResultProgramFragment();
        SearchResultLiveFragment live = new SearchResultLiveFragment();
        SearchResultChannelFragment channel = new SearchResultChannelFragment();
        SearchResultMovieFragment movie = new SearchResultMovieFragment();
        SearchResultClipFragment clip = new SearchResultClipFragment();
        SearchResultTvingMallFragment mall = new SearchResultTvingMallFragment();
        Map<Fragment, Consumer<String>> tabs = Map.of(program, program::loadPrograms, live, live::loadSearchResults,
                channel, channel::loadChannels, movie, movie::loadSearchResults, clip, clip::loadClips, mall, mall::loadTvingMallItems);
        for (Map.Entry<Fragment, Consumer<String>> tab : tabs.entrySet()) {
            RecyclerView list = show(main, tab.getKey()).findViewById(R.id.contentList);
            tab.getValue().accept(tabsPage("Night", 20));
            assertNotNull(await(() -> list.getAdapter().getItemCount() == 20 ? true : null));
            server.paths.clear();
            list.scrollToPosition(19);
            layOut(list);
            assertNotNull(await(() -> server.paths.contains("GET /v1/search") ? true : null));
            List<String> inserts = inserts(list);
            tab.getValue().accept(tabsPage("Dawn", 2));
            assertNotNull(await(() -> list.getAdapter().getItemCount() == 22 ? true : null));
            assertEquals(tab.getKey().getClass().getSimpleName(), List.of("20+2"), inserts);
        }
    }

    /** A search answer whose program, live, channel, movie, clip and mall sections each hold the rows named from 1 to count. */
    private static String tabsPage(String name, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) rows.append(i > 1 ? "," : "").append(String.format("{\"mast_nm\":\"%1$s %2$d\",\"epi_nm\":\"%1$s %2$d\",\"ch_nm\":\"%1$s %2$d\"}", name, i));
        String section = "{\"count\":" + count + ",\"dataList\":[" + rows + "]}";
        return "{\"header\":{\"status\":200},\"body\":{\"result\":{\"programRsb\":" + section + ",\"schRsb\":" + section
                + ",\"pipTvRsb\":" + section + ",\"vodMVRsb\":" + section + ",\"pickClipRsb\":" + section + ",\"tvingmallRsb\":" + section + "}}}";
    }

    private static long searchRequests() {
        return server.paths.stream().filter("GET /v1/search"::equals).count();
    }

    /** A new search that reaches the result tabs through the screen's query, after each tab has asked for a later page, replaces each tab's list, and each tab pages the new results again. */
    @Test
    public void newSearchReplacesEachResultTabsPagedList() throws Exception {
        Activity main = startFromLauncher();
        // a keyword the server finds nothing for, so the later page each tab asks for adds nothing
        SearchResultFragment.keyword = "zzzz";
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment tab : new Fragment[] {new SearchResultProgramFragment(), new SearchResultLiveFragment(),
                new SearchResultChannelFragment(), new SearchResultMovieFragment(), new SearchResultClipFragment(), new SearchResultTvingMallFragment()}) {
            lists.add(show(main, tab).findViewById(R.id.contentList));
        }
        SearchViewModel query = new ViewModelProvider((FragmentActivity) main).get(SearchViewModel.class);
        server.paths.clear();
        query.setQuery(tabsPage("Night", 20));
        for (RecyclerView list : lists) assertNotNull(await(() -> list.getAdapter().getItemCount() == 20 ? true : null));
        // a tab whose twenty rows all fit asks for its later page as soon as they are laid out
        for (RecyclerView list : lists) {
            list.scrollToPosition(19);
            layOut(list);
        }
        assertNotNull(await(() -> searchRequests() == 6 ? true : null));
        // the later pages' empty answers come in
        await(() -> null, 1);

        query.setQuery(tabsPage("Harbor", 21));
        for (RecyclerView list : lists) {
            assertNotNull(await(() -> list.getAdapter().getItemCount() != 20 ? true : null));
            assertEquals(21, list.getAdapter().getItemCount());
            list.scrollToPosition(20);
            layOut(list);
        }
        assertNotNull(await(() -> searchRequests() == 12 ? true : null));
    }
}
