/*
 * Each test adds one of three older-home section fragments straight into the activity's content
 * frame with commitNow, so the section's view exists as soon as the call returns. The test then
 * waits for the section's lists to fill from the test server, lays them out to bind rows, and
 * reads row texts and tag visibilities. Taps on rows and buttons are checked through the intents
 * they start, after earlier started activities are drained. Both filter tests call the section's
 * onClick with a bare view carrying the filter button's id. They then pick an item in a genre
 * dialog and, after that, in a channel dialog. The shownDialog helper tells the second dialog
 * apart from the first.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipChannelFragment;
import net.cj.cjhv.gs.tving.view.scaleup.live.LiveChannelFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodPopularFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older home's sub-sections (the clip tab's channel section, the VOD tab's popular section, the live tab's channel section), on the started program. */
public class ScaleupMovieHomeTest extends StartedApp {

    /** The program strip of a channel row (the row's program view holds one list). */
    private static RecyclerView programs(RecyclerView channels, int position) {
        // The program strip is the first child of the row's itemPrograms container, and the cast
        // relies on that child being a RecyclerView.
        View row = channels.findViewHolderForAdapterPosition(position).itemView;
        return (RecyclerView) ((ViewGroup) row.findViewById(R.id.itemPrograms)).getChildAt(0);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The channel section lists the channels, each row with its own programs as the stand-in computed them by the channel's code, most watched first. */
    @Test
    public void clipChannelSectionShowsEachChannelsPrograms() throws Exception {
        // Paths are cleared after start-up, so the request checks below see only what this section
        // asked for.
        Activity main = startFromLauncher();
        server.paths.clear();
        ClipChannelFragment section = new ClipChannelFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, section).commitNow();
        // commitNow has already created the view, so getView is non-null here without waiting.
        RecyclerView channels = section.getView().findViewById(R.id.channelList);
        // Eight channel rows are counted without waiting, while the program strips inside the rows
        // load on their own afterwards.
        assertEquals(8, count(channels));
        layOut(channels);

        // Rows 0 and 2 are both awaited because each row requests its own programs, and one filled
        // strip says nothing about another.
        assertNotNull(await(() -> count(programs(channels, 0)) > 0 ? true : null));
        assertNotNull(await(() -> count(programs(channels, 2)) > 0 ? true : null));
        assertTrue(server.paths.contains("GET /v1/programs"));
        assertEquals("Nova Media", ((TextView) channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCPName)).getText().toString());
        // Program counts per channel are 3, 1 and 2 for rows 0 to 2. Row 4 has none and keeps an
        // empty strip.
        assertEquals(3, count(programs(channels, 0)));
        assertEquals(1, count(programs(channels, 1)));
        assertEquals(2, count(programs(channels, 2)));
        assertEquals(0, count(programs(channels, 4)));

        // The loaded strips change the rows, so the list is laid out again before the nested
        // holders are tapped.
        layOut(channels);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // The first program of channel row 0 opens its program home with id P0102.
        programs(channels, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent program = shadowOf(main).getNextStartedActivity();
        assertEquals("CLIP_PROGRAM_HOME", program.getStringExtra("DETAIL_TYPE"));
        assertEquals("P0102", program.getStringExtra("PROGRAM_ID"));

        // Row 2's move-home button opens the channel home for the channel coded C2.
        channels.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemMoveHome).performClick();
        Intent channelHome = shadowOf(main).getNextStartedActivity();
        assertEquals("CLIP_CHANNEL_HOME", channelHome.getStringExtra("DETAIL_TYPE"));
        assertEquals("C2", channelHome.getStringExtra("CP_ID"));
        screenshot(main, "ClipChannelFragment");
    }

    private static VodPopularFragment showVodPopular(Activity main) {
        VodPopularFragment section = new VodPopularFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, section).commitNow();
        return section;
    }

    private static String poster(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vodPopularName)).getText().toString();
    }

    /**
     * before is the dialog already seen, or null for the first one. Without it, the genre dialog
     * would still match while the channel dialog is being waited for.
     */
    private static AlertDialog shownDialog(AlertDialog before) throws InterruptedException {
        return await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    /** The VOD tab's popular section shows the programs most watched first, as the stand-in computed them. */
    @Test
    public void vodPopularSectionShowsTheMostWatchedPrograms() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        VodPopularFragment section = showVodPopular(main);
        RecyclerView list = section.getView().findViewById(R.id.vodHomeRecyclerView);
        // The list is empty until the vodList answer is bound, so the test waits for any item
        // before checking the count of three.
        assertNotNull(await(() -> count(list) > 0 ? true : null));
        assertTrue(server.paths.contains("GET /v1/vodList"));
        assertEquals(3, count(list));
        layOut(list);
        assertEquals("Kitchen Rounds", poster(list, 0));
        assertEquals("Harbour Nights", poster(list, 1));
        assertEquals("Quiet Ward", poster(list, 2));
        screenshot(main, "VodPopularFragment");
    }

    /** The filter asks for a genre, then a channel, and the section lists again only the programs of both. */
    @Test
    public void vodPopularFilterNarrowsToTheChosenGenreAndChannel() throws Exception {
        Activity main = startFromLauncher();
        VodPopularFragment section = showVodPopular(main);
        RecyclerView list = section.getView().findViewById(R.id.vodHomeRecyclerView);
        assertNotNull(await(() -> count(list) == 3 ? true : null));

        // A bare view with the filter button's id is enough here, because the test relies on
        // onClick choosing its action by the view's id.
        View filterButton = new View(main);
        filterButton.setId(R.id.homeFilterFab);
        section.onClick(filterButton);
        AlertDialog genres = shownDialog(null);
        assertNotNull(genres);
        // Genre index 1 and then channel index 2 narrow the three programs to one, Quiet Ward.
        shadowOf(genres.getListView()).performItemClick(1);
        AlertDialog channels = shownDialog(genres);
        assertNotNull(channels);
        shadowOf(channels.getListView()).performItemClick(2);

        assertNotNull(await(() -> count(list) == 1 ? true : null));
        layOut(list);
        assertEquals("Quiet Ward", poster(list, 0));
    }

    private static LiveChannelFragment showLiveChannels(Activity main) {
        LiveChannelFragment section = new LiveChannelFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, section).commitNow();
        return section;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * Returns the tag's visibility constant, so VISIBLE or GONE marks whether a row is tagged as
     * recommended.
     */
    private static int tag(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_tag).getVisibility();
    }

    /** The live tab's channel section lists the recommended file-live channel first, tagged, then the other file-live channels best rated first. */
    @Test
    public void liveChannelSectionListsTheRecommendedChannelFirst() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        LiveChannelFragment section = showLiveChannels(main);
        RecyclerView list = section.getView().findViewById(R.id.recycler_view);
        // Four channels must be bound, and both the banners request and the channelList request
        // must have gone out, before the order is checked.
        assertNotNull(await(() -> count(list) == 4 ? true : null));
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertTrue(server.paths.contains("GET /v1/channelList"));
        layOut(list);
        assertEquals("Drama Marathon", title(list, 0));
        assertEquals("Variety Loop", title(list, 1));
        assertEquals("Family Drama 24", title(list, 2));
        assertEquals("Comedy Reruns", title(list, 3));
        // Only the first row, the recommended channel, shows its tag.
        assertEquals(View.VISIBLE, tag(list, 0));
        assertEquals(View.GONE, tag(list, 1));
        screenshot(main, "LiveChannelFragment");
    }

    /** A chosen genre lists that genre's channels alone, best rated first, with no recommended channel. */
    @Test
    public void liveChannelFilterListsTheGenresChannelsAlone() throws Exception {
        Activity main = startFromLauncher();
        LiveChannelFragment section = showLiveChannels(main);
        RecyclerView list = section.getView().findViewById(R.id.recycler_view);
        assertNotNull(await(() -> count(list) == 4 ? true : null));

        View filterButton = new View(main);
        filterButton.setId(R.id.homeFilterFab);
        section.onClick(filterButton);
        AlertDialog genres = shownDialog(null);
        assertNotNull(genres);
        // Genre index 1 and channel index 0 leave two channels.
        shadowOf(genres.getListView()).performItemClick(1);
        AlertDialog channels = shownDialog(genres);
        assertNotNull(channels);
        shadowOf(channels.getListView()).performItemClick(0);

        assertNotNull(await(() -> count(list) == 2 ? true : null));
        layOut(list);
        // Drama Marathon, which was first and tagged in the unfiltered list, is now second, and
        // its tag at position 1 is GONE.
        assertEquals("Family Drama 24", title(list, 0));
        assertEquals("Drama Marathon", title(list, 1));
        assertEquals(View.GONE, tag(list, 1));
    }
}
