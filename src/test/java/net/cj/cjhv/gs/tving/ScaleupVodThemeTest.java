/*
 * Runs the older VOD tab's theme list and both theme screens on the started program, checking the
 * server paths requested and the titles, descriptions and sections shown. showThemes adds the
 * theme list fragment to the main screen, passing a CODE argument only when one is given; a
 * numeric code makes the fragment start the theme screen at once, with the code as its themeSeq
 * extra. Started screens are caught on the main screen's started-activity queue, which each test
 * drains first, and are then launched by hand so their own loading can be awaited. The theme
 * screens fill in their title only after the theme detail request answers, so each check waits on
 * the title text.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.view.scaleup.vod.VodThemeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodThemeActivity2;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodThemeFragment;

import org.junit.Test;

/** The older VOD tab's theme list and the theme screen it opens, on the started program. */
public class ScaleupVodThemeTest extends StartedApp {

    /**
     * Reads the text of the descendant with the id; a view lacking that id makes this throw rather
     * than return null.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * With a null code no arguments are set at all, so the fragment gets no Bundle rather than one
     * without CODE.
     */
    private static View showThemes(Activity main, String code) {
        VodThemeFragment themes = new VodThemeFragment();
        if (code != null) {
            Bundle args = new Bundle();
            args.putString("CODE", code);
            themes.setArguments(args);
        }
        return show(main, themes);
    }

    /** The list shows each theme the server lists; tapping one opens its screen with its title, sections and their contents. */
    @Test
    public void themeListOpensTheTappedTheme() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        View root = showThemes(main, null);
        ViewGroup list = root.findViewById(R.id.root_vod_theme);
        // Two rows, one per theme in the server's list.
        assertNotNull(await(() -> list.getChildCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/themeList"));
        assertEquals("Winter nights", text(list.getChildAt(0), R.id.vodThemeTitleText));
        assertEquals("Stories for the long dark", text(list.getChildAt(0), R.id.vodThemeDescText));
        assertEquals("One night only", text(list.getChildAt(1), R.id.vodThemeTitleText));
        screenshot(main, "VodThemeFragment");

        while (shadowOf(main).getNextStartedActivity() != null) { }
        // tap climbs from the matching title text to its first clickable ancestor, so the row's
        // own click listener fires.
        assertTrue(tap(list, "Winter nights"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VodThemeActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped theme's sequence number, 7, arrives as the themeSeq int extra; 0 is only the
        // default for a missing extra.
        assertEquals(7, opened.getIntExtra("themeSeq", 0));

        // Robolectric only records the start, so the theme screen runs once launch builds it here.
        Activity theme = launch(opened);
        assertNotNull(await(() -> "Winter nights".equals(text(theme.getWindow().getDecorView(), R.id.vodThemeTitleText)) ? true : null));
        assertTrue(server.paths.contains("GET /v1/themeDetail"));
        // The two known section kinds are shown; the third kind is left out.
        ViewGroup sections = theme.findViewById(R.id.contents);
        assertEquals(2, sections.getChildCount());
        assertEquals("Warm dramas", text(sections.getChildAt(0), R.id.txt_title));
        assertEquals("Specials", text(sections.getChildAt(1), R.id.txt_title));
        // The manual-contents request comes after the sections are built, so it is awaited rather
        // than checked at once.
        assertNotNull(await(() -> server.paths.contains("GET /v1/themeSectionManualContents") ? true : null));
        screenshot(theme, "VodThemeActivity");

        // The close button finishes the screen; isFinishing is true at once, before the screen is
        // destroyed.
        theme.findViewById(R.id.vodThemeClose).performClick();
        assertTrue(theme.isFinishing());
    }

    /** A theme code in the arguments opens that theme's screen at once; one that is not a number opens nothing, and the list still loads. */
    @Test
    public void themeCodeOpensItsThemeDirectly() throws Exception {
        Activity main = startFromLauncher();
        // Drained first, so the one intent read below is the one the theme code starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        showThemes(main, "8");
        // Read without await: the start happens while show commits the fragment, so it is already
        // queued when show returns.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VodThemeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("themeSeq", 0));
        Activity theme = launch(opened);
        assertNotNull(await(() -> "One night only".equals(text(theme.getWindow().getDecorView(), R.id.vodThemeTitleText)) ? true : null));
        assertEquals("A concert to remember", text(theme.getWindow().getDecorView(), R.id.vodThemeDescText));

        // A code that is not a number: both themes still load and nothing is started.
        View root = showThemes(main, "winter");
        ViewGroup list = root.findViewById(R.id.root_vod_theme);
        assertNotNull(await(() -> list.getChildCount() == 2 ? true : null));
        // Checked only after the list has loaded, so a start made while loading would already be
        // on the queue.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The variant theme screen (no built code starts it; opened with its themeSeq extra) shows the theme's title, sections and bottom notice. */
    @Test
    public void variantShowsTheThemeWithItsBottomNotice() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        // The variant screen is started directly with the same themeSeq extra that the list hands
        // the first theme screen.
        Activity theme = launch(new Intent(main, VodThemeActivity2.class).putExtra("themeSeq", 7));
        View root = theme.getWindow().getDecorView();
        assertNotNull(await(() -> "Winter nights".equals(text(root, R.id.vodThemeTitleText)) ? true : null));
        assertTrue(server.paths.contains("GET /v1/themeDetail"));
        // The variant alone shows the theme's bottom notice.
        assertEquals("Free to watch until the end of the month", text(root, R.id.txt_notice));
        ViewGroup sections = theme.findViewById(R.id.contents);
        assertEquals(2, sections.getChildCount());
        assertEquals("Warm dramas", text(sections.getChildAt(0), R.id.txt_title));
        assertEquals("Specials", text(sections.getChildAt(1), R.id.txt_title));
        screenshot(theme, "VodThemeActivity2");
    }
}
