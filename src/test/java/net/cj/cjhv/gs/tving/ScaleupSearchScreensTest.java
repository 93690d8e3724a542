package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchHistoryView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import search.SearchType;
import unnamed.AppPreference;

/** The older generation's search screens, on the started program. */
public class ScaleupSearchScreensTest extends StartedApp {
    /** Shows the view in the main screen as its search screen would. */
    private static <V extends View> V show(Activity host, V view) {
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    /** Lays the list out on a phone's screen so its rows are made. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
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
}
