/*
 * Drives the older VOD tab's latest and genre sections on the program started from its launcher,
 * checking which server paths each section requests and what its rows show. Each test starts the
 * program, clears the recorded server paths so only the section's own requests count, adds the
 * fragment to the main screen with show, and polls with await until the adapter or container
 * reaches an expected size. Row text is read through view holders, which exist only after layOut
 * has measured the list, so layOut comes before any text read. Taps are checked by first draining
 * the main screen's queue of started activities and then reading the one intent the tap adds.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.vod.VodGenreFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodLatestFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older VOD tab's latest and genre sections, on the started program. */
public class ScaleupVodSectionsTest extends StartedApp {

    /**
     * Counted from the adapter rather than the laid-out children, so the number is known before
     * layOut binds any rows.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Reads the text view with the given id in the row bound at the position;
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, so callers run
     * layOut first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Polls for a showing AlertDialog other than the given one, so when one dialog leads to the
     * next the caller waits for the new one instead of getting the old one back; null accepts the
     * first dialog shown, and await's ten seconds passing returns null.
     */
    private static AlertDialog shownDialog(AlertDialog before) throws InterruptedException {
        return await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
    }

    /** The latest section shows the head list's episodes first, then the newest episodes without those already shown. */
    @Test
    public void latestSectionShowsTheHeadThenTheNewestEpisodes() throws Exception {
        Activity main = startFromLauncher();
        // Cleared after the start, so the contains checks below see only the paths this section
        // requests.
        server.paths.clear();
        View root = show(main, new VodLatestFragment());
        RecyclerView list = root.findViewById(R.id.vodLatestRecyclerView);
        // Five rows: the head list's episodes first, then the newest episodes with those already
        // shown left out.
        assertNotNull(await(() -> count(list) == 5 ? true : null));
        assertTrue(server.paths.contains("GET /v1/headVodList"));
        assertTrue(server.paths.contains("GET /v1/vodList"));
        layOut(list);
        assertEquals("Market Table", text(list, 0, R.id.vodLatestName));
        assertEquals("Spring Letters", text(list, 1, R.id.vodLatestName));
        // The date line joins the episode number, the date and its weekday.
        assertEquals("4화 2026.12.10 목", text(list, 1, R.id.vodLatestDate));
        assertEquals("Cold Case Unit", text(list, 2, R.id.vodLatestName));
        assertEquals("3화 2026.12.03 목", text(list, 3, R.id.vodLatestDate));
        // No episode number: the date alone.
        assertEquals(" 2026.12.01 화", text(list, 4, R.id.vodLatestDate));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.vodLatestAdultTag).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_empty).getVisibility());

        // Empties the queue of screens the start already opened, so the next
        // getNextStartedActivity returns the one the row's tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        // The third row's tap passes that episode's code in the CODE extra.
        assertEquals("E0702", player.getStringExtra("CODE"));
        screenshot(main, "VodLatestFragment");
    }

    /** A chosen genre lists that genre's newest episodes alone; the head list is not asked for again. */
    @Test
    public void latestFilterListsTheChosenGenresEpisodes() throws Exception {
        Activity main = startFromLauncher();
        VodLatestFragment section = new VodLatestFragment();
        RecyclerView list = show(main, section).findViewById(R.id.vodLatestRecyclerView);
        assertNotNull(await(() -> count(list) == 5 ? true : null));
        // Cleared only after the first load, so the headVodList check below sees requests made by
        // the filter alone.
        server.paths.clear();

        // A fresh view given the filter button's id is passed straight to the section's onClick,
        // in place of tapping a button.
        View filterButton = new View(main);
        filterButton.setId(R.id.homeFilterFab);
        section.onClick(filterButton);
        // Null here: the first dialog shown is the genre list.
        AlertDialog genres = shownDialog(null);
        assertNotNull(genres);
        // Picking the third genre opens a second dialog; passing genres makes shownDialog wait for
        // that one rather than return the genre dialog again.
        shadowOf(genres.getListView()).performItemClick(2);
        AlertDialog channels = shownDialog(genres);
        assertNotNull(channels);
        shadowOf(channels.getListView()).performItemClick(0);

        // Two rows: the chosen genre's newest episodes, with no head rows before them.
        assertNotNull(await(() -> count(list) == 2 ? true : null));
        assertFalse(server.paths.contains("GET /v1/headVodList"));
        layOut(list);
        assertEquals("Market Table", text(list, 0, R.id.vodLatestName));
        assertEquals("Late Table Talk", text(list, 1, R.id.vodLatestName));
    }

    /** The genre section's buttons are the top genres, the first checked: its genres with programs are listed, each with its programs. */
    @Test
    public void genreSectionListsTheCheckedCategorysGenres() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        View root = show(main, new VodGenreFragment());
        RadioGroup buttons = root.findViewById(R.id.vodGenreRadioGroup);
        ViewGroup contents = root.findViewById(R.id.contentsGenre);
        // Two genre blocks appearing also means the genre list answered and the first category's
        // buttons are built.
        assertNotNull(await(() -> contents.getChildCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/genreList"));
        // One radio button per top genre, in the server's order.
        assertEquals(2, buttons.getChildCount());
        assertEquals("드라마", ((RadioButton) buttons.getChildAt(0)).getText().toString());
        assertEquals("예능", ((RadioButton) buttons.getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) buttons.getChildAt(0)).isChecked());
        assertEquals("로맨스", ((TextView) contents.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("스릴러", ((TextView) contents.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        // The nested lists inside each block are bound only once the whole root is laid out.
        layOut(root);
        RecyclerView romance = contents.getChildAt(0).findViewById(R.id.contentList);
        assertEquals(1, count(romance));
        assertEquals("Spring Letters", text(romance, 0, R.id.itemTitle));
        screenshot(main, "VodGenreFragment");

        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Tapping the second block's title opens the genre detail with that block's code and its
        // category's code.
        contents.getChildAt(1).findViewById(R.id.txt_title).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals("VOD_GENRE", detail.getStringExtra("DETAIL_TYPE"));
        assertEquals("PCA02", detail.getStringExtra("VOD_GENRE_DETAIL_CODE"));
        assertEquals("PCA", detail.getStringExtra("VOD_GENRE_DETAIL_CATEGORY_CODE"));

        ((RadioButton) buttons.getChildAt(1)).setChecked(true);
        // Checking the second button switches the category, and the container is rebuilt to that
        // category's single genre block.
        assertNotNull(await(() -> contents.getChildCount() == 1
                && "요리".equals(((TextView) contents.getChildAt(0).findViewById(R.id.txt_title)).getText().toString()) ? true : null));
    }
}
