/*
 * Checks the live tab by adding a LiveFragment to the main activity's content area and then moving
 * it to its TV section with showSection. tvSection scans the tab's child fragments for a
 * LiveTvFragment whose list already has rows, and shownTvSection waits for one. The tests then
 * check the row order and tags, the section the tab reports through the activity-scoped
 * HomeViewModel, and that a pull-to-refresh replaces the section fragment and stops the spinner.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.cj.cjhv.gs.tving.view.scaleup.HomeViewModel;
import net.cj.cjhv.gs.tving.view.scaleup.live.LiveFragment;
import net.cj.cjhv.gs.tving.view.scaleup.live.LiveTvFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

import org.junit.Test;

/** The older home's tab and section fragments (the live tab and its TV section), on the started program. */
public class ScaleupHomeTabsTest extends StartedApp {

    /** Shows the live tab in the main screen as the home's pager would. */
    private static LiveFragment showLiveTab(Activity main) {
        // commitNow makes the tab's view and child fragment manager ready before the caller calls
        // showSection.
        LiveFragment tab = new LiveFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** The tab's TV section once its list has rows (null before). */
    private static LiveTvFragment tvSection(LiveFragment tab) {
        // The section is a child of the tab, so it is found through the tab's child fragment
        // manager and not the activity's.
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            // A section can be added before its view exists, so a null view is skipped rather than
            // dereferenced.
            if (fragment instanceof LiveTvFragment && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                // Until its data arrives the adapter can be null or empty. Returning null in that
                // case lets await keep waiting.
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return (LiveTvFragment) fragment;
            }
        }
        return null;
    }

    private static LiveTvFragment shownTvSection(LiveFragment tab) throws InterruptedException {
        return await(() -> tvSection(tab));
    }

    private static View row(RecyclerView list, int position) {
        // Gives a holder only for a position that has been laid out. Callers run layOut first, or
        // this throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String channel(View row) {
        return ((TextView) row.findViewById(R.id.txt_channel)).getText().toString();
    }

    /** The live tab moved to its TV section lists the recommended channels first, tagged, then the other live channels of the asked types. */
    @Test
    public void liveTabShowsItsTvSectionFromTheChannelLists() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        LiveFragment tab = showLiveTab(main);
        tab.showSection(SectionType.LIVE_TV, null);

        LiveTvFragment tv = shownTvSection(tab);
        assertNotNull(tv);
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertTrue(server.paths.contains("GET /v1/channels"));
        RecyclerView list = tv.getView().findViewById(R.id.recycler_view);
        // Five rows: the recommended channels come first, then the other live channels.
        assertEquals(5, list.getAdapter().getItemCount());
        layOut(list);
        assertEquals("North News", channel(row(list, 0)));
        assertEquals("Morning One", channel(row(list, 1)));
        assertEquals("Drama Plus", channel(row(list, 2)));
        assertEquals("City News 24", channel(row(list, 3)));
        // Row 0 ("North News") carries both the recommendation tag and the pay mark. Rows 2 and 3
        // show each mark can also be hidden.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.image_tag).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.image_tag).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.image_pay_channel).getVisibility());
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.image_pay_channel).getVisibility());
        screenshot(main, "LiveTvFragment");
    }

    /** When the home selects the live section, the tab passes on the sub-section it shows as the selected one. */
    @Test
    public void selectingTheLiveSectionSelectsTheShownSubSection() throws Exception {
        Activity main = startFromLauncher();
        LiveFragment tab = showLiveTab(main);
        tab.showSection(SectionType.LIVE_TV, null);
        assertNotNull(shownTvSection(tab));

        // A ViewModelProvider built on the activity gives the instance scoped to that activity,
        // which is the same one any fragment gets from the activity's provider.
        HomeViewModel model = new ViewModelProvider((FragmentActivity) main).get(HomeViewModel.class);
        model.selectSection(SectionType.LIVE);
        // Selecting LIVE ends with LIVE_TV selected, which shows the tab replaced the general
        // section with the sub-section it is showing.
        assertEquals(SectionType.LIVE_TV, await(() -> model.getSelectedSection().getValue() == SectionType.LIVE_TV ? SectionType.LIVE_TV : null));
    }

    /** Pulling to refresh rebuilds the shown section, which asks for its channels again, and the spinner stops. */
    @Test
    public void pullToRefreshRebuildsTheShownSection() throws Exception {
        Activity main = startFromLauncher();
        LiveFragment tab = showLiveTab(main);
        tab.showSection(SectionType.LIVE_TV, null);
        LiveTvFragment first = shownTvSection(tab);
        assertNotNull(first);

        server.paths.clear();
        SwipeRefreshLayout swipe = tab.getView().findViewById(R.id.swipe_layout);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection. If the library renames the field, getDeclaredField throws
        // NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        // tvSection alone would return the old section straight away. Requiring a different
        // instance waits for the rebuilt one.
        LiveTvFragment second = await(() -> {
            LiveTvFragment shown = tvSection(tab);
            return shown != null && shown != first ? shown : null;
        });
        assertNotNull(second);
        assertNotSame(first, second);
        assertTrue(server.paths.contains("GET /v1/channels"));
        // The lambda gives null while the spinner is still refreshing, so the assertion passes
        // only once the refresh has ended.
        assertNotNull(await(() -> swipe.isRefreshing() ? null : true));
    }
}
