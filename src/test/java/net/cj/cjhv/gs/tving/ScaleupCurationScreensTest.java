/*
 * Checks the live, movie and VOD see-all curation fragments by adding each one to the launched
 * main activity's content area with a Bundle of arguments, then waiting until its RecyclerView
 * holds the expected number of rows. Each test clears server.paths after launch, so the request
 * the screen makes can be checked on its own. Filters are driven by clicking a filter view, taking
 * the AlertDialog that appears and clicking an item in its list, and then reading the row titles
 * again. Clicking a row and reading the next started activity's intent checks the extras the
 * player gets.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.live.LiveCurationDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieCurationDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodCurationDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's see-all curation lists, on the started program. */
public class ScaleupCurationScreensTest extends StartedApp {

    /** Shows the fragment in the main screen as the older home's detail host would. */
    private static View show(Activity host, Fragment fragment, Bundle args) {
        // Arguments have to be set before the fragment is added. commitNow runs the transaction
        // synchronously, so the fragment has created its view by the time getView is called.
        fragment.setArguments(args);
        ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    /** The names the list's rows show, laid out on a phone screen. */
    private static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row layout used by these lists must contain R.id.itemTitle. The names come
            // back in adapter order, so comparing them with a List also checks the order.
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemTitle)).getText().toString());
        }
        return names;
    }

    /**
     * Gives the latest dialog only when it is an AlertDialog and is showing, and null otherwise.
     * The caller therefore gets nothing until the screen has actually opened its picker.
     */
    private static AlertDialog awaitDialog() throws InterruptedException {
        return await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    /** A live curation lists its channels in the curation's order, under the given title; a channel opens in the player. */
    @Test
    public void liveCurationListsItsChannelsAndOpensOne() throws Exception {
        Activity main = startFromLauncher();
        // Clears the requests made during launch, so the contains checks below can only be
        // satisfied by requests this screen makes.
        server.paths.clear();
        Bundle args = new Bundle();
        args.putString("LIVE_CURATION_POSITION_KEY", "AND_LIVE_CURATION_01");
        args.putString("LIVE_TITLE_TYPE", "Tonight's picks");
        args.putString("LIVE_HISTORY", "Live");
        View screen = show(main, new LiveCurationDetailFragment(), args);

        RecyclerView list = screen.findViewById(R.id.liveCurationDetailRecyclerView);
        // The lambda gives null until the adapter holds three rows, so assertNotNull passes only
        // once the curation has loaded.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertEquals("Tonight's picks", ((TextView) screen.findViewById(R.id.liveCurationDetailTitle)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutFilter).getVisibility());
        assertEquals(List.of("Market Live", "Harbour TV", "Variety Loop"), names(list));
        // Variety Loop is paid: its pay mark shows; Harbour TV is free.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_tag_free).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_tag_free).getVisibility());
        screenshot(main, "LiveCurationDetailFragment");

        // Position 2 is "Variety Loop", so the extras checked below are that channel's code and
        // video type.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent player = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("L00302", player.getStringExtra("CODE"));
        assertEquals("TVING_TV", player.getStringExtra("VIDEO_TYPE"));
        assertEquals("Live > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }

    /** The real-time see-all list puts its recommended channel first, then the live channels the curation did not name. */
    @Test
    public void realtimeListStartsWithItsRecommendation() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        Bundle args = new Bundle();
        args.putInt("LIVE_SEEALL_TYPE", 1);
        args.putString("LIVE_TITLE_TYPE", "실시간 TV");
        View screen = show(main, new LiveCurationDetailFragment(), args);

        RecyclerView list = screen.findViewById(R.id.liveCurationDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 4 ? true : null));
        assertTrue(server.paths.contains("GET /v1/realtimeList"));
        assertEquals(List.of("North News", "Harbour TV", "Field Sports", "Market Live"), names(list));
        // Only the first row, the recommended channel, shows itemRecommend; the second row checks
        // that the tag does not spill onto the others.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemRecommend).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemRecommend).getVisibility());
    }

    /** The file-live list, best rated first after its recommendation, is filtered by a genre and then by a broadcast channel chosen in its filters. */
    @Test
    public void fileLiveListFollowsTheChosenGenreAndChannel() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        Bundle args = new Bundle();
        // See-all type 2 is the file-live list, and it is the one here that shows the filter bar.
        args.putInt("LIVE_SEEALL_TYPE", 2);
        args.putString("LIVE_TITLE_TYPE", "TV 채널");
        View screen = show(main, new LiveCurationDetailFragment(), args);

        RecyclerView list = screen.findViewById(R.id.liveCurationDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 4 ? true : null));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutFilter).getVisibility());
        assertEquals(List.of("Drama Marathon", "Variety Loop", "Family Drama 24", "Comedy Reruns"), names(list));

        // Clicking the genre filter fetches /v1/genreCategories before the dialog opens. The
        // dialog has three entries, and the first is the all-genres entry.
        screen.findViewById(R.id.filter_theme).performClick();
        AlertDialog genres = awaitDialog();
        assertNotNull(genres);
        assertTrue(server.paths.contains("GET /v1/genreCategories"));
        assertEquals(3, genres.getListView().getAdapter().getCount());
        assertEquals("장르전체", genres.getListView().getAdapter().getItem(0));
        shadowOf(genres.getListView()).performItemClick(1);
        // Item 1 is the first real genre. It leaves two of the four rows, and in the opposite
        // order to the unfiltered list ("Family Drama 24" before "Drama Marathon"), so the
        // assertion also checks the order. names relays out the list on each poll, so rows bound
        // after the filter are read.
        assertNotNull(await(() -> names(list).equals(List.of("Family Drama 24", "Drama Marathon")) ? true : null));
        assertEquals("드라마", ((TextView) screen.findViewById(R.id.tfilter_theme)).getText().toString());
        screenshot(main, "LiveCurationDetailFragment-genre");

        screen.findViewById(R.id.filter_channel).performClick();
        // awaitDialog would return the genre dialog straight away if it were still the latest.
        // Comparing with the genres reference waits for a new dialog instead. Any new dialog is
        // cast to AlertDialog.
        AlertDialog channels = await(() -> ShadowDialog.getLatestDialog() != genres && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(channels);
        assertTrue(server.paths.contains("GET /v1/channelMappings"));
        shadowOf(channels.getListView()).performItemClick(2);
        // The channel choice narrows the already genre-filtered list: "Family Drama 24" is the
        // only row left, which shows the two filters combine.
        assertNotNull(await(() -> names(list).equals(List.of("Family Drama 24")) ? true : null));
        assertEquals("OCN", ((TextView) screen.findViewById(R.id.tfilter_channel)).getText().toString());
    }

    /** The movie see-all list, most watched first, keeps the movies of the price chosen in its filter; a movie opens in the player. */
    @Test
    public void movieListFollowsTheChosenPrice() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        Bundle args = new Bundle();
        args.putInt("MOVIE_SEEALL_TYPE", 1);
        args.putString("MOVIE_TITLE_TYPE", "영화 전체");
        args.putString("MOVIE_HISTORY", "Movie");
        View screen = show(main, new MovieCurationDetailFragment(), args);

        RecyclerView list = screen.findViewById(R.id.MovieCurationDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 4 ? true : null));
        assertTrue(server.paths.contains("GET /v1/request"));
        assertEquals("영화 전체", ((TextView) screen.findViewById(R.id.MovieCurationDetailTitle)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.filter_price).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.filter_popular).getVisibility());
        assertEquals(List.of("Iron Valley", "The Long Rally", "Night Harbour", "Summer Letters"), names(list));
        screenshot(main, "MovieCurationDetailFragment");

        screen.findViewById(R.id.filter_price).performClick();
        AlertDialog prices = awaitDialog();
        assertNotNull(prices);
        assertTrue(server.paths.contains("GET /v1/movieCharges"));
        assertEquals("가격전체", prices.getListView().getAdapter().getItem(0));
        // Item 1 of the price dialog (item 0 is the all-prices entry) keeps "Night Harbour" and
        // "Summer Letters". Its label "무료" then shows in tfilter_price.
        shadowOf(prices.getListView()).performItemClick(1);
        assertNotNull(await(() -> names(list).equals(List.of("Night Harbour", "Summer Letters")) ? true : null));
        assertEquals("무료", ((TextView) screen.findViewById(R.id.tfilter_price)).getText().toString());

        // After filtering, position 1 is "Summer Letters", so CM0003 is that movie's code. "Movie"
        // from MOVIE_HISTORY gives the path "Movie > 전체보기".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("CM0003", player.getStringExtra("CODE"));
        assertEquals("MOVIE", player.getStringExtra("TYPE"));
        assertEquals("Movie > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }

    /** The VOD see-all list, most watched first, is ordered by the latest broadcast once that sort is chosen; an episode opens its program in the player. */
    @Test
    public void vodListFollowsTheChosenSort() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        Bundle args = new Bundle();
        args.putInt("VOD_SEEALL_TYPE", 1);
        args.putInt("VOD_FILTER_TYPE", 1);
        args.putString("VOD_TITLE_TYPE", "방송 전체");
        args.putString("VOD_HISTORY", "Vod");
        View screen = show(main, new VodCurationDetailFragment(), args);

        RecyclerView list = screen.findViewById(R.id.VodCurationDetailRecyclerView);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/load"));
        assertEquals("방송 전체", ((TextView) screen.findViewById(R.id.VodCurationDetailTitle)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.filter_theme2).getVisibility());
        assertEquals(List.of("Weekend Kitchen", "City Detectives", "Harbour Stories"), names(list));
        screenshot(main, "VodCurationDetailFragment");

        screen.findViewById(R.id.filter_popular).performClick();
        AlertDialog sorts = awaitDialog();
        assertNotNull(sorts);
        assertEquals("인기순", sorts.getListView().getAdapter().getItem(0));
        // Item 0 of the sort dialog is "인기순", the order the list opened with. Item 1 switches to
        // "최신순" and reorders all three rows without dropping any.
        shadowOf(sorts.getListView()).performItemClick(1);
        assertNotNull(await(() -> names(list).equals(List.of("City Detectives", "Harbour Stories", "Weekend Kitchen")) ? true : null));
        assertEquals("최신순", ((TextView) screen.findViewById(R.id.tfilter_popular)).getText().toString());

        // After the re-sort, position 0 is "City Detectives", whose row opens program P0003 with
        // type VOD.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("P0003", player.getStringExtra("CODE"));
        assertEquals("VOD", player.getStringExtra("TYPE"));
        assertEquals("Vod > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }
}
