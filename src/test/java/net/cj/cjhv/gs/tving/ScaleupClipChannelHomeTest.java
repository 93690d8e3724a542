/*
 * Opens the clip channel home the way a user does, then checks its four body sections, its brand
 * tabs, the requests it sends and the intents a tapped clip starts. openChannelHome adds the clip
 * tab and waits for the home's channel logo row. It taps a logo and feeds the resulting intent's
 * extras to a new channel home fragment. The last two tests build the newest and notable clip
 * views directly and call loadData, to check how their more buttons append rows. count, pages and
 * clipTitle read list sizes and bound row text from the sections.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipChannelHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomeHeaderView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomeLatestView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomePopularView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home.ClipChannelHomeProgramView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeChannelView;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;
import net.cj.cjhv.gs.tving.view.scaleup.common.LoopingViewPager;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** The older clip channel home (detail CLIP_CHANNEL_HOME), opened from the clip home's channel logos. */
public class ScaleupClipChannelHomeTest extends StartedApp {
    /** The home info the older intro keeps: the clip tab's channel logo row. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"CLIP\":["
            + "{\"expose_type\":\"CHR\",\"expose_nm\":\"Channels\"}]}}}";

    /**
     * Runs after every test, so the stored clip home info never carries into another test.
     */
    @After
    public void forget() {
        // Null removes the stored home info.
        CNApplication.dataHolder.saveHomeInfo(null);
    }

    /** Taps the channel's logo (its place in the row) on the clip home and shows the channel home as the main screen's detail opener does. */
    private static View openChannelHome(Activity main, int logo) throws InterruptedException {
        // The clip tab builds its home from the stored info, so it must be set before the tab is
        // added.
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        ClipFragment tab = new ClipFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The clip home is a child fragment of the tab and its view comes later. The lambda gives
        // null until a ClipHomeChannelView sits in that home's body layout.
        ClipHomeChannelView channels = await(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ClipHomeFragment && fragment.getView() != null) {
                    ViewGroup body = fragment.getView().findViewById(R.id.bodyLayout);
                    // A null body layout counts as not ready yet, and the search goes on.
                    for (int i = 0; body != null && i < body.getChildCount(); i++) {
                        if (body.getChildAt(i) instanceof ClipHomeChannelView) return (ClipHomeChannelView) body.getChildAt(i);
                    }
                }
            }
            // No channel row yet, so the wait goes on.
            return null;
        });
        // The logo row must be laid out before a view holder can be taken at the logo's position.
        layOut(channels);
        // Drains earlier started activities, so the awaited intent is the one this tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        ((RecyclerView) channels.findViewById(R.id.programList)).findViewHolderForAdapterPosition(logo).itemView.performClick();
        // The tapped logo's intent carries the channel home's ids; its DETAIL_TYPE is checked
        // before they are used.
        Intent move = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("CLIP_CHANNEL_HOME", move.getStringExtra("DETAIL_TYPE"));
        // Cleared after the clip home's requests, so the path checks see only the channel home's.
        server.paths.clear();
        ClipChannelHomeFragment fragment = new ClipChannelHomeFragment();
        // The move's extras become the fragment's arguments, so the fragment loads the channel the
        // logo chose.
        fragment.setArguments(new Bundle(move.getExtras()));
        return show(main, fragment);
    }

    /**
     * A section whose adapter is not set yet counts as zero rows, so the waits below can poll
     * before any answer.
     */
    private static int count(View section, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) section.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The header pager's real count is the number of top clips shown, not the looped pages.
     */
    private static int pages(View header) {
        return ((BannerPagerAdapterBase) ((LoopingViewPager) header.findViewById(R.id.loopViewPager)).getAdapter()).getRealCount();
    }

    /**
     * Clip rows put their title in itemDesc. The row must be bound, so callers lay out first.
     */
    private static String clipTitle(View section, int list, int position) {
        RecyclerView rows = section.findViewById(list);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemDesc)).getText().toString();
    }

    /** SBS's logo opens its home on the main brand's tab: its top clips, the main station's newest clips and programs, the channel's notable clips. */
    @Test
    public void channelLogoOpensItsHomeOnTheMainBrand() throws Exception {
        Activity main = startFromLauncher();
        // Position 3 is the fourth logo in the row.
        View screen = openChannelHome(main, 3);
        TabLayout tabs = screen.findViewById(R.id.sectionTab);
        ViewGroup body = screen.findViewById(R.id.bodyLayout);
        ClipChannelHomeHeaderView header = (ClipChannelHomeHeaderView) body.getChildAt(0);
        ClipChannelHomeLatestView latest = (ClipChannelHomeLatestView) body.getChildAt(1);
        ClipChannelHomeProgramView programs = (ClipChannelHomeProgramView) body.getChildAt(2);
        ClipChannelHomePopularView popular = (ClipChannelHomePopularView) body.getChildAt(3);
        // The four sections load separately. The wait passes only when each list is non-empty and
        // the header is visible.
        assertNotNull(await(() -> count(popular, R.id.hitClipList) > 0 && count(programs, R.id.programList) > 0
                && count(latest, R.id.newClipList) > 0 && header.getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.contains("GET /v1/channelBrands"));
        assertTrue(server.paths.contains("GET /v1/areaClips"));
        assertTrue(server.paths.contains("GET /v1/clips"));
        assertTrue(server.paths.contains("GET /v1/programs"));
        // the brand tabs, the main brand first, "메인" shown as "홈"
        assertEquals(3, tabs.getTabCount());
        assertEquals("SBS 홈", tabs.getTabAt(0).getText().toString());
        assertEquals("SBS Drama", tabs.getTabAt(1).getText().toString());
        assertEquals("SBS Variety", tabs.getTabAt(2).getText().toString());
        // the channel's most watched clips of level L1
        assertEquals(3, pages(header));
        // the main station's newest clips: fewer than a page, so no more button
        assertEquals(2, count(latest, R.id.newClipList));
        assertEquals(View.GONE, latest.findViewById(R.id.moreButton).getVisibility());
        assertEquals(1, count(programs, R.id.programList));
        // the channel's notable clips: a row of five, the more button adds the rest
        assertEquals(5, count(popular, R.id.hitClipList));
        // The more button adds the clips held beyond the first five.
        popular.findViewById(R.id.moreButton).performClick();
        // 5 shown plus the 1 left gives 6. With nothing left, the button hides.
        assertEquals(6, count(popular, R.id.hitClipList));
        assertEquals(View.GONE, popular.findViewById(R.id.moreButton).getVisibility());

        // Binds the rows so that clipTitle can read them.
        layOut(screen);
        assertEquals("Morning Wide weather", clipTitle(latest, R.id.newClipList, 0));
        assertEquals("Morning Wide opening", clipTitle(latest, R.id.newClipList, 1));
        screenshot(main, "ClipChannelHomeFragment");
        // Drains so the next intent read is the clip tap's.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        ((RecyclerView) latest.findViewById(R.id.newClipList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("S1002", player.getStringExtra("CODE"));
        assertEquals("CLIP", player.getStringExtra("TYPE"));
        // The history path joins the screen, the channel's name and the section with " > ".
        assertEquals("채널 홈 > SBS > 최신클립", player.getStringExtra("HISTORY_PATH"));
    }

    /** A brand tab reloads every section for the brand's station: its newest top clips, its clips and programs only. */
    @Test
    public void brandTabShowsThatBrandsLists() throws Exception {
        Activity main = startFromLauncher();
        View screen = openChannelHome(main, 3);
        TabLayout tabs = screen.findViewById(R.id.sectionTab);
        ViewGroup body = screen.findViewById(R.id.bodyLayout);
        ClipChannelHomeHeaderView header = (ClipChannelHomeHeaderView) body.getChildAt(0);
        ClipChannelHomeLatestView latest = (ClipChannelHomeLatestView) body.getChildAt(1);
        ClipChannelHomeProgramView programs = (ClipChannelHomeProgramView) body.getChildAt(2);
        ClipChannelHomePopularView popular = (ClipChannelHomePopularView) body.getChildAt(3);
        assertNotNull(await(() -> count(popular, R.id.hitClipList) == 5 ? true : null));

        // Selecting the second brand tab reloads every section for that brand, so each count is
        // awaited again.
        tabs.getTabAt(1).select();
        assertNotNull(await(() -> count(popular, R.id.hitClipList) == 3 && count(latest, R.id.newClipList) == 3 ? true : null));
        // The header reloads apart from the lists, so its page count is awaited on its own.
        assertNotNull(await(() -> pages(header) == 2 ? true : null));
        assertEquals(1, count(programs, R.id.programList));
        // Three notable clips fit in the first row of five, so there is no more button.
        assertEquals(View.GONE, popular.findViewById(R.id.moreButton).getVisibility());
        layOut(screen);
        assertEquals("Queen's Road", ((TextView) ((RecyclerView) programs.findViewById(R.id.programList))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Queen's Road ep.4 teaser", clipTitle(latest, R.id.newClipList, 0));

        while (shadowOf(main).getNextStartedActivity() != null) { }
        ((RecyclerView) popular.findViewById(R.id.hitClipList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("S1004", player.getStringExtra("CODE"));
        // On a brand tab, the history path gains the brand's name between the channel and the
        // section.
        assertEquals("채널 홈 > SBS > SBS Drama > 주목할만한 클립", player.getStringExtra("HISTORY_PATH"));
    }

    /** Each more button announces the rows it adds where they go, after the first page or row: the channel's sixth clip at 5. */
    @Test
    public void moreButtonsAnnounceTheRowsAddedAfterTheListed() throws Exception {
        Activity main = startFromLauncher();
        // Built without the fragment, these views load only when the test calls loadData.
        ClipChannelHomeLatestView latest = new ClipChannelHomeLatestView(main, null);
        ClipChannelHomePopularView popular = new ClipChannelHomePopularView(main, null);
        latest.loadData("C1", "SBS", 0, null);
        popular.loadData("CP_HOME", "C1", 0, "0,10");
        assertNotNull(await(() -> count(latest, R.id.newClipList) == 5 && count(popular, R.id.hitClipList) == 5 ? true : null));
        // inserts is hooked up only after the first five rows are there, so it records just the
        // more buttons' additions, as position+count.
        List<String> latestInserts = inserts((RecyclerView) latest.findViewById(R.id.newClipList));
        List<String> popularInserts = inserts((RecyclerView) popular.findViewById(R.id.hitClipList));
        latest.findViewById(R.id.moreButton).performClick();
        popular.findViewById(R.id.moreButton).performClick();
        // The notable list grows at once on its tap, as the last test shows, so only the newest
        // list is awaited.
        assertNotNull(await(() -> count(latest, R.id.newClipList) == 6 ? true : null));
        // "5+1" is one row inserted at position 5, right after the five listed, not a reload of
        // the whole list.
        assertEquals(List.of("5+1"), latestInserts);
        assertEquals(List.of("5+1"), popularInserts);
    }

    /** The notable clips' more button, shown before the first answer, does nothing until the clips are there. */
    @Test
    public void popularMoreButtonTappedBeforeTheClipsArriveDoesNothing() throws Exception {
        Activity main = startFromLauncher();
        ClipChannelHomePopularView popular = new ClipChannelHomePopularView(main, null);
        // Tapped before loadData, the list has no adapter, so count gives 0 and the tap changes
        // nothing.
        popular.findViewById(R.id.moreButton).performClick();
        assertEquals(0, count(popular, R.id.hitClipList));
        popular.loadData("CP_HOME", "C1", 0, "0,10");
        assertNotNull(await(() -> count(popular, R.id.hitClipList) == 5 ? true : null));
        popular.findViewById(R.id.moreButton).performClick();
        // Once the first answer is in, the same tap adds the sixth held clip without waiting.
        assertEquals(6, count(popular, R.id.hitClipList));
    }
}
