package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipPopularFragment;
import net.cj.cjhv.gs.tving.view.scaleup.history.HistoryMovieFragment;
import net.cj.cjhv.gs.tving.view.scaleup.history.HistoryWatchFragment;

import org.junit.Test;

import java.util.List;

/** The older generation's VOD, live, clip, search and history screens, on the started program. */
public class ScaleupVodScreensTest extends StartedApp {
    /** A watch-history row, formatted with its number four times (sequence, program, episode code and name). */
    private static final String VIEWING = "{\"master_seq\":\"950%d\",\"view_date\":\"20261201\",\"program\":{\"name\":{\"ko\":\"Show %d\"}},\"episode\":{\"code\":\"E050%d\",\"name\":{\"ko\":\"Show %d 1\"},\"duration\":3000}}";

    /** The row the list's adapter makes and binds for the position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The history's movie tab lists the picked movies, then the movie fan marks, from the CMS lists, with the sum of both totals; a picked movie opens in the player. */
    @Test
    public void historyMovieTabListsPickedMoviesAndFanMarks() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        View tab = show(main, new HistoryMovieFragment());
        TextView total = tab.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 3개".equals(total.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/list"));

        RecyclerView list = tab.findViewById(R.id.contentList);
        assertEquals(3, list.getAdapter().getItemCount());
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbor Lights", ((TextView) first.findViewById(R.id.itemTitle)).getText().toString());
        list.scrollToPosition(2);
        list.layout(0, 0, 1080, 1920);
        View fan = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Paper Moon Road", ((TextView) fan.findViewById(R.id.itemTitle)).getText().toString());
        screenshot(main, "HistoryMovieFragment");

        first.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("MV0001", player.getStringExtra("CODE"));
        assertEquals("MOVIE", player.getStringExtra("TYPE"));
    }

    /** The movie tab announces a later page of picked movies as the rows added after those listed. */
    @Test
    public void historyMovieTabLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        HistoryMovieFragment tab = new HistoryMovieFragment();
        View screen = show(main, tab);
        TextView total = screen.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 3개".equals(total.getText().toString()) ? true : null));
        RecyclerView list = screen.findViewById(R.id.contentList);
        List<String> inserts = inserts(list);
        turnPage(tab, "page", 2);
        // the second page of picked movies; the fan marks' second page, which the tab asks for next, is empty
        String movie = "{\"movie\":{\"code\":\"MV01%d\",\"name\":{\"ko\":\"Movie %d\"},\"product_year\":2024,\"duration\":6000}}";
        tab.onResult(1, "{\"header\":{\"status\":200},\"body\":{\"total_count\":4,\"result\":[" + String.format(movie, 1, 1) + "," + String.format(movie, 2, 2) + "]}}");
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 5 ? true : null));
        assertEquals(List.of("3+2"), inserts);
    }

    /** The clip section's popular clips screen lists the picked clips most viewed first under the title it is given; a clip opens in the player. */
    @Test
    public void popularClipsListMostViewedFirstAndOpenInThePlayer() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        ClipPopularFragment fragment = new ClipPopularFragment();
        Bundle args = new Bundle();
        args.putString("CLIP_TITLE_TYPE", "Popular clips");
        args.putString("CLIP_HISTORY", "Clip");
        fragment.setArguments(args);
        View screen = show(main, fragment);
        assertEquals("Popular clips", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());

        RecyclerView list = screen.findViewById(R.id.popularList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/clipList"));
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The final penalty", ((TextView) first.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Late Night Football", ((TextView) first.findViewById(R.id.itemProgramTitle)).getText().toString());
        assertEquals("2026.12.13", ((TextView) first.findViewById(R.id.itemDate)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.itemAge).getVisibility());
        View second = row(list, 1);
        assertEquals("Behind the stage", ((TextView) second.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.itemAge).getVisibility());
        screenshot(main, "ClipPopularFragment");

        first.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("PC0102", player.getStringExtra("CODE"));
        assertEquals("CLIP", player.getStringExtra("TYPE"));
        assertEquals("Clip > 전체보기", player.getStringExtra("HISTORY_PATH"));
    }

    /** A later page of popular clips is announced as the rows added after those listed. */
    @Test
    public void popularClipsLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        ClipPopularFragment fragment = new ClipPopularFragment();
        RecyclerView list = show(main, fragment).findViewById(R.id.popularList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        layOut(list);
        // the list's end is in view, so the next page is asked for
        assertNotNull(await(() -> server.paths.stream().filter("GET /v1/clipList"::equals).count() == 2 ? true : null));
        List<String> inserts = inserts(list);
        String clip = "{\"pick_clip_id\":\"PC02%d\",\"clip_info\":{\"title\":\"Clip %d\",\"program\":{\"title\":\"Live Stage\"}}}";
        fragment.onResult(0, "{\"header\":{\"status\":200},\"body\":{\"result\":[" + String.format(clip, 1, 1) + "," + String.format(clip, 2, 2) + "]}}");
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(List.of("3+2"), inserts);
    }

    /** The history's watch tab lists the viewings of the last 60 days, newest first, an episode under its episode and channel, a movie under its name; an episode opens in the player. */
    @Test
    public void historyWatchTabListsRecentViewingsAndOpensAnEpisode() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        View tab = show(main, new HistoryWatchFragment());
        TextView total = tab.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        assertTrue(server.paths.contains("GET /v1/watchHistory"));

        RecyclerView list = tab.findViewById(R.id.contentList);
        assertEquals(2, list.getAdapter().getItemCount());
        layOut(list);
        View episode = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chef Street 12", ((TextView) episode.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Food One", ((TextView) episode.findViewById(R.id.itemDesc1)).getText().toString());
        View movie = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Night Train", ((TextView) movie.findViewById(R.id.itemTitle)).getText().toString());
        screenshot(main, "HistoryWatchFragment");

        episode.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("E0001", player.getStringExtra("CODE"));
        assertEquals("VOD", player.getStringExtra("TYPE"));
    }

    /** The watch tab announces a later page of viewings as the rows added after those listed. */
    @Test
    public void historyWatchTabLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        HistoryWatchFragment tab = new HistoryWatchFragment();
        View screen = show(main, tab);
        TextView total = screen.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        RecyclerView list = screen.findViewById(R.id.contentList);
        List<String> inserts = inserts(list);
        turnPage(tab, "pageNumber", 2);
        tab.onResult(1, "{\"header\":{\"status\":200},\"body\":{\"total_count\":4,\"result\":[" + String.format(VIEWING, 1, 1, 1, 1) + "," + String.format(VIEWING, 2, 2, 2, 2) + "]}}");
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(List.of("2+2"), inserts);
    }

    /** A reload from the first page (here after a deletion) ends a pending page load, so the reloaded list's end asks for the next page. */
    @Test
    public void historyWatchTabPagesAgainAfterAReloadEndsAPendingPageLoad() throws Exception {
        Activity main = startFromLauncher();
        HistoryWatchFragment tab = new HistoryWatchFragment();
        View screen = show(main, tab);
        TextView total = screen.findViewById(R.id.totalCount);
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        RecyclerView list = screen.findViewById(R.id.contentList);
        String firstPage = "{\"header\":{\"status\":200},\"body\":{\"total_count\":30,\"result\":[" + String.format(VIEWING, 1, 1, 1, 1) + "," + String.format(VIEWING, 2, 2, 2, 2) + "," + String.format(VIEWING, 3, 3, 3, 3) + "]}}";
        // a first page that claims more viewings than it lists: its end, in view, asks for page 2 (the server has none)
        tab.onResult(1, firstPage);
        server.paths.clear();
        layOut(list);
        assertNotNull(await(() -> server.paths.contains("GET /v1/watchHistory") ? true : null));
        await(() -> null, 1);
        // a deletion reloads the list from its first page, which again claims more: reaching its end asks for the next page
        tab.onResult(2, "{\"header\":{\"status\":200},\"body\":{}}");
        assertNotNull(await(() -> "전체 2개".equals(total.getText().toString()) ? true : null));
        tab.onResult(1, firstPage.replace("]}}", "," + String.format(VIEWING, 4, 4, 4, 4) + "]}}"));
        server.paths.clear();
        layOut(list);
        assertNotNull(await(() -> server.paths.contains("GET /v1/watchHistory") ? true : null));
    }
}
