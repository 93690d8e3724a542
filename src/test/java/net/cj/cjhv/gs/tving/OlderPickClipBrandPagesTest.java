package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cj.cjhv.gs.tving.common.data.CNPickChannelslInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNPickProgramInfo;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipPlayListActivity;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipProgramSearchActivity;
import net.cj.cjhv.gs.tving.view.pickclip.CNPickClipStationActivity;
import net.cj.cjhv.gs.tving.view.pickclip.model.PickClipPlayList;

import org.junit.Test;

/**
 * The oldest generation's pick clip brand page, opened as a program page's "all of the brand" link opens it (the brand's block of the
 * program answer as the station), and its program search, opened by intent, on the started program.
 */
public class OlderPickClipBrandPagesTest extends StartedApp {

    @Test
    public void theBrandPageShowsItsProgramsMostPickedFirstAndItsClipsNewestFirst() throws Exception {
        Activity station = openBrandPage();
        View rows = station.findViewById(R.id.pickClipBroadCastingPage);
        // The programs tab: the brand's programs, the most picked first (another brand's program stays out).
        assertNotNull(await(() -> programIds(rows).equals(Arrays.asList("G001", "G002", "G003")) ? true : null));
        assertTrue(server.paths.contains("GET /v1/pickPrograms"));
        screenshot(station, "CNPickClipStationActivity");

        // The play list tab: the brand's clips, the newest first.
        ((TabLayout) station.findViewById(R.id.pickClipBroadCastingPageTab)).getTabAt(1).select();
        assertNotNull(await(() -> titles(rows).equals(Arrays.asList("Cooking Show best recipe", "Morning Drama ep.1 highlight",
                "Weekend Comedy ep.2 best scene", "Weekend Comedy ep.2 opening", "Weekend Comedy ep.1 highlight")) ? true : null));
    }

    @Test
    public void aClipOfTheBrandOpensTheBrandsPlayListWithItsClips() throws Exception {
        Activity station = openBrandPage();
        View rows = station.findViewById(R.id.pickClipBroadCastingPage);
        // The page opens on its programs tab and asks for their first page at once. A user switches tabs once that page
        // shows: the screen checks which tab an answer is for on a worker thread and adds it to the list later, on the
        // main thread, so a program page whose check came before the switch would stand in the play list above its clips.
        assertNotNull(await(() -> programIds(rows).size() == 3 ? true : null));
        ((TabLayout) station.findViewById(R.id.pickClipBroadCastingPageTab)).getTabAt(1).select();
        assertNotNull(await(() -> titles(rows).size() == 5 ? true : null));

        clipRows(rows).get(1).performClick();
        Intent next = shadowOf(station).getNextStartedActivity();
        assertEquals(CNPickClipPlayListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B0001", next.getStringExtra("CHANNEL_ID"));
        PickClipPlayList<?> playList = (PickClipPlayList<?>) next.getSerializableExtra("PLAY_ITEM_LIST");
        assertEquals("tvN", playList.getTitle());
        List<String> ids = new ArrayList<>();
        for (Object clip : playList.getItems()) ids.add(((CNPickClipInfo) clip).getPick_clip_id());
        assertEquals(Arrays.asList("V002", "V001", "V004", "V005", "V006"), ids);
    }

    @Test
    public void theTappedClipIsWhereThePlayListStarts() throws Exception {
        Activity station = openBrandPage();
        View rows = station.findViewById(R.id.pickClipBroadCastingPage);
        assertNotNull(await(() -> programIds(rows).size() == 3 ? true : null));
        ((TabLayout) station.findViewById(R.id.pickClipBroadCastingPageTab)).getTabAt(1).select();
        assertNotNull(await(() -> titles(rows).size() == 5 ? true : null));

        // The list's header row is no clip: the first clip starts the play list at 0, the last at 4.
        clipRows(rows).get(0).performClick();
        assertEquals(0, shadowOf(station).getNextStartedActivity().getIntExtra("PLAY_ITEM_LIST_START_POSITION", -1));
        clipRows(rows).get(4).performClick();
        assertEquals(4, shadowOf(station).getNextStartedActivity().getIntExtra("PLAY_ITEM_LIST_START_POSITION", -1));
    }

    @Test
    public void theProgramSearchShowsThePickedProgramsAndNarrowsThemToTheGenreChosen() throws Exception {
        Activity main = startFromLauncher();
        Activity search = launch(new Intent(main, CNPickClipProgramSearchActivity.class));
        View programs = search.findViewById(R.id.pickClipProgramList);
        // Every genre: the picked programs of every brand, the most picked first.
        assertNotNull(await(() -> programIds(programs).equals(Arrays.asList("G004", "G001", "G002", "G003")) ? true : null));
        View genres = search.findViewById(R.id.pickClipGenreList);
        assertNotNull(await(() -> texts(genres).equals(Arrays.asList("전체", "드라마", "예능", "음악")) ? true : null));
        assertTrue(server.paths.contains("GET /v1/pickCategories"));
        screenshot(search, "CNPickClipProgramSearchActivity");

        genreRow(genres, "예능").performClick();
        assertNotNull(await(() -> programIds(programs).equals(Arrays.asList("G002")) ? true : null));
    }

    private static Activity openBrandPage() throws Exception {
        Activity main = startFromLauncher();
        CNPickChannelslInfo station = new CNPickChannelslInfo();
        station.setCh_image_url("/pick/brand/B0001-1.png");
        station.getPickBrandData().setPICK_BRAND_ID("B0001");
        station.getPickBrandData().setBRAND_NM("tvN");
        return launch(new Intent(main, CNPickClipStationActivity.class)
                .putExtra("BROADCASTING_STATION_INFO", station)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** The ids of the programs whose thumbnails the list shows, in its order. */
    private static List<String> programIds(View view) {
        List<String> ids = new ArrayList<>();
        if (view.getId() == R.id.pickClipProgramThumbNail && view.getTag() instanceof CNPickProgramInfo) {
            ids.add(((CNPickProgramInfo) view.getTag()).getPick_pgm_id());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) ids.addAll(programIds(((ViewGroup) view).getChildAt(i)));
        }
        return ids;
    }

    /** The clip titles the list shows, in its order. */
    private static List<String> titles(View view) {
        List<String> titles = new ArrayList<>();
        if (view.getId() == R.id.pickClipSubTitle) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) titles.addAll(titles(((ViewGroup) view).getChildAt(i)));
        }
        return titles;
    }

    /** The genre titles the filter bar shows, in its order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getId() == R.id.selectableGenreText) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The filter bar's row of that genre title. */
    private static View genreRow(View bar, String title) {
        if (bar.getId() == R.id.selectableGenreItem && title.equals(texts(bar).get(0))) return bar;
        if (bar instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
                View row = genreRow(((ViewGroup) bar).getChildAt(i), title);
                if (row != null) return row;
            }
        }
        return null;
    }

    /** The clip rows the list shows, in its order. */
    private static List<View> clipRows(View view) {
        List<View> rows = new ArrayList<>();
        if (view.getId() == R.id.pickClipLayout) {
            rows.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows.addAll(clipRows(((ViewGroup) view).getChildAt(i)));
        }
        return rows;
    }

    /** A program page answered after the user has gone to the (already loaded) play list tab still ends that load, so a list's end loads again. */
    @Test
    public void aProgramPageAnsweredOnThePlayListTabEndsTheLoad() throws Exception {
        CNPickClipStationActivity station = (CNPickClipStationActivity) openBrandPage();
        RecyclerView rows = station.findViewById(R.id.pickClipBroadCastingPage);
        TabLayout tabs = station.findViewById(R.id.pickClipBroadCastingPageTab);
        assertNotNull(await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1 ? true : null));
        tabs.getTabAt(1).select();
        assertNotNull(await(() -> rows.getAdapter().getItemCount() > 3 && station.canLoadMore() ? true : null));
        tabs.getTabAt(0).select();
        // the programs' end is reached: the screen marks the load (as onLastItemReached does) ...
        station.setLoading(true);
        // ... and the user goes to the cached play list before the program page answers
        tabs.getTabAt(1).select();
        station.onResult(124, "{\"header\":{\"status\":200},\"body\":{\"result\":[]}}");
        assertNotNull(await(() -> station.canLoadMore() ? true : null));
    }
}
