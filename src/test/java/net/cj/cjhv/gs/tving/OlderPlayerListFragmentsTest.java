/*
 * Runs the full player's channel, episode and clip tabs inside
 * OlderPlayerFragmentsTest.PlayerHost: each tab is built by its Factory, attached with show, then
 * loaded by an explicit refreshList call. Each test waits until the list adapter reaches the
 * expected count, then checks which list requests reached the test server. A tap goes through the
 * adapter's own row view and id. The host records each message a tab sends, and lastPlayRequest
 * reads the newest one as a play request.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerChannelFragment;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerClipFragment;
import net.cj.cjhv.gs.tving.view.player.full.CNFullPlayerVodFragment;

import org.junit.Test;

/**
 * The full player's channel, episode and clip tabs. Their player screen (CNPlayerActivity) is not built, so each runs in
 * {@link OlderPlayerFragmentsTest.PlayerHost}, made as the player makes its tabs (the tab's Factory) and loaded as it
 * loads a shown tab (refreshList).
 */
public class OlderPlayerListFragmentsTest extends StartedApp {

    /**
     * The launch is made from the given main activity, so the app must already be started. The
     * cast holds because the intent names PlayerHost itself.
     */
    private static OlderPlayerFragmentsTest.PlayerHost host(Activity main) throws Exception {
        return (OlderPlayerFragmentsTest.PlayerHost) launch(new Intent(main, OlderPlayerFragmentsTest.PlayerHost.class));
    }

    /**
     * Call this only after host.show has committed the fragment; before that getView returns null.
     * The list is found by the platform id android.R.id.list.
     */
    private static AbsListView listOf(Fragment fragment) {
        return (AbsListView) fragment.getView().findViewById(android.R.id.list);
    }

    /**
     * Positions count header rows. The row view is built fresh with no recycled view, and the
     * adapter's item id is passed, so the tab's click handling sees the same position and id a
     * real tap would give.
     */
    private static void tap(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /**
     * Only the newest recorded message is checked: it must carry id 1200, and its object is cast
     * to PlayParams. With no message recorded, get(-1) throws IndexOutOfBoundsException.
     */
    private static CNPlayerActivity.PlayParams lastPlayRequest(OlderPlayerFragmentsTest.PlayerHost host) {
        Object[] message = host.messages.get(host.messages.size() - 1);
        assertEquals(1200, message[0]);
        return (CNPlayerActivity.PlayParams) message[1];
    }

    /** Signed in, the all-channels tab lists the channels the user's pass covers, adult ones left out; a tapped channel is played. */
    @Test
    public void allChannelsTabPlaysTheTappedChannel() throws Exception {
        Activity main = startFromLauncher();
        // The sign-in happens before the host opens, so the tab loads the signed-in user's
        // channels.
        signInOnTheOlderLogin(main);
        OlderPlayerFragmentsTest.PlayerHost host = host(main);
        CNFullPlayerChannelFragment channels = new CNFullPlayerChannelFragment.Factory(host).createFragment(CNFullPlayerChannelFragment.TYPE_ALL);
        host.show(channels);
        assertEquals(host.getString(R.string.ratings), channels.getTitle());

        // The tab loads nothing until refreshList is called, just as the player loads a tab only
        // when it is shown.
        channels.refreshList();
        AbsListView grid = listOf(channels);
        // await keeps polling until the lambda returns non-null, so this waits for exactly two
        // channels. Adult channels in the answer must already have been dropped.
        assertNotNull(await(() -> grid.getAdapter().getCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/liveTVUseList"));
        assertEquals("C00551", ((CNChannelInfo) grid.getAdapter().getItem(0)).getChannelCode());
        assertEquals("C00579", ((CNChannelInfo) grid.getAdapter().getItem(1)).getChannelCode());
        screenshot(host, "CNFullPlayerChannelFragment");

        tap(grid, 1);

        CNPlayerActivity.PlayParams params = lastPlayRequest(host);
        // A channel tap asks for content type 0. Its refresh targets are true, true, false, unlike
        // the episode tap's all-false.
        assertEquals(0, params.contentType);
        assertEquals("C00579", params.contentCode);
        assertArrayEquals(new boolean[] {true, true, false}, params.refreshTargetTabsOfFullView);
    }

    /** With no channel of the user's own (signed out), the used-channels tab turns into the free channels tab. */
    @Test
    public void usedChannelsTabWithNoneShowsTheFreeChannels() throws Exception {
        Activity main = startFromLauncher();
        // Removing the stored login data signs the user out, so the used-channels request comes
        // back with none of the user's own.
        new CNLoginProcessor(main).removeAppLoginData();
        assertFalse(CNLoginProcessor.isLogin());
        OlderPlayerFragmentsTest.PlayerHost host = host(main);
        CNFullPlayerChannelFragment channels = new CNFullPlayerChannelFragment.Factory(host).createFragment(CNFullPlayerChannelFragment.TYPE_USED_OR_FREE);
        host.show(channels);
        assertEquals(host.getString(R.string.chanel_paied), channels.getTitle());

        channels.refreshList();
        AbsListView grid = listOf(channels);
        assertNotNull(await(() -> grid.getAdapter().getCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/liveTVUseList"));
        // Both paths must appear: the used-channels list first and, finding none, the free list.
        // The title then switches to the free-channels string.
        assertTrue(server.paths.contains("GET /v1/liveTVList"));
        assertEquals(host.getString(R.string.chanel_free), channels.getTitle());
        assertEquals("C00611", ((CNChannelInfo) grid.getAdapter().getItem(0)).getChannelCode());
        assertEquals("C00612", ((CNChannelInfo) grid.getAdapter().getItem(1)).getChannelCode());
    }

    /** The episodes tab heads the list with the program and lists its episodes newest first; a tapped episode is played. */
    @Test
    public void episodesTabPlaysTheTappedEpisode() throws Exception {
        OlderPlayerFragmentsTest.PlayerHost host = host(startFromLauncher());
        CNVodInfo playing = new CNVodInfo();
        playing.setProgramCode("P000501");
        playing.setName("Harbour Nights");
        CNFullPlayerVodFragment episodes = new CNFullPlayerVodFragment.Factory(host, playing).createPagerFragment(CNFullPlayerVodFragment.TYPE_ALL_OR_GENRE_FAMOUS_OR_SMARTSHOPPING);
        host.show(episodes);
        assertEquals(host.getString(R.string.all_episode), episodes.getTitle());

        episodes.refreshList();
        ListView list = (ListView) listOf(episodes);
        // The header count covers both the pull indicator and the program header. Episodes
        // therefore start at index headers, and three episodes give a count of headers + 3.
        int headers = list.getHeaderViewsCount();
        assertNotNull(await(() -> list.getAdapter().getCount() == headers + 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/vodList"));
        assertEquals("E000501003", ((CNVodInfo) list.getAdapter().getItem(headers)).getEpisodeCode());
        assertEquals("E000501001", ((CNVodInfo) list.getAdapter().getItem(headers + 2)).getEpisodeCode());
        // The program's header follows the pull indicator's.
        View header = list.getAdapter().getView(headers - 1, null, list);
        assertEquals("Harbour Nights", ((TextView) header.findViewById(R.id.tv_content_name)).getText().toString());
        screenshot(host, "CNFullPlayerVodFragment");

        // The list is newest first, so headers maps to E000501003 and headers + 1 to E000501002,
        // the code the play request must carry.
        tap(list, headers + 1);

        CNPlayerActivity.PlayParams params = lastPlayRequest(host);
        assertEquals(1, params.contentType);
        assertEquals("E000501002", params.contentCode);
        assertArrayEquals(new boolean[] {false, false, false}, params.refreshTargetTabsOfFullView);
    }

    /** A program of a single episode turns the episodes tab into its genre's popular tab. */
    @Test
    public void singleEpisodeProgramTurnsTheTabToItsGenre() throws Exception {
        OlderPlayerFragmentsTest.PlayerHost host = host(startFromLauncher());
        CNVodInfo playing = new CNVodInfo();
        playing.setProgramCode("P000502");
        playing.setMainCategoryCode("PCC");
        CNFullPlayerVodFragment episodes = new CNFullPlayerVodFragment.Factory(host, playing).createPagerFragment(CNFullPlayerVodFragment.TYPE_ALL_OR_GENRE_FAMOUS_OR_SMARTSHOPPING);
        host.show(episodes);

        ListView list = (ListView) listOf(episodes);
        // The header count is read before refreshList, so the later drop by one measures the
        // program header leaving the list.
        int headers = list.getHeaderViewsCount();
        episodes.refreshList();
        String genre = host.getString(R.string.genre_famous);
        // The single-episode answer arrives asynchronously, so the test waits for the title to
        // become the genre-popular string rather than waiting on a row count.
        assertNotNull(await(() -> genre.equals(episodes.getTitle()) ? true : null));
        // The program's header leaves the list.
        assertEquals(headers - 1, list.getHeaderViewsCount());
    }

    /** The related clips tab lists the program's other clips, newest first, without the one playing; a tapped clip is played. */
    @Test
    public void relatedClipsTabPlaysTheTappedClip() throws Exception {
        OlderPlayerFragmentsTest.PlayerHost host = host(startFromLauncher());
        CNClipInfo playing = new CNClipInfo();
        playing.setClipCode("C000501001");
        playing.setProgramCode("P000501");
        playing.setClipGroupCode("SCDS0100");
        CNFullPlayerClipFragment clips = (CNFullPlayerClipFragment) new CNFullPlayerClipFragment.Factory(host, playing).createPagerFragment(CNFullPlayerClipFragment.TYPE_RELATED);
        host.show(clips);
        assertEquals(host.getString(R.string.related_clip), clips.getTitle());

        clips.refreshList();
        ListView list = (ListView) listOf(clips);
        int headers = list.getHeaderViewsCount();
        // The server has two clips for the program, but the one playing (C000501001) is left out,
        // so exactly one row follows the headers.
        assertNotNull(await(() -> list.getAdapter().getCount() == headers + 1 ? true : null));
        assertTrue(server.paths.contains("GET /v1/clipList"));
        assertEquals("C000501002", ((CNClipInfo) list.getAdapter().getItem(headers)).getClipCode());
        View row = list.getAdapter().getView(headers, null, list);
        assertEquals("Low Tide: behind the scenes", ((TextView) row.findViewById(R.id.tv_content_name)).getText().toString());
        screenshot(host, "CNFullPlayerClipFragment");

        tap(list, headers);

        CNPlayerActivity.PlayParams params = lastPlayRequest(host);
        assertEquals(3, params.contentType);
        assertEquals("C000501002", params.contentCode);
        // A clip tap asks for content type 3 and marks only the first full-view tab for refresh.
        assertArrayEquals(new boolean[] {true, false, false}, params.refreshTargetTabsOfFullView);
    }
}
