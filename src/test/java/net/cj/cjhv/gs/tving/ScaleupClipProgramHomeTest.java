/*
 * Opens the clip program home from a program title row on the clip home, then checks what it
 * shows, requests and starts. tapProgramRow puts up the clip tab with one stored section, waits
 * for the title rows and returns the intent a tapped row starts. showProgramHome hands that
 * intent's extras to a new program home fragment. The tests cover a known program, a program id
 * the server does not know, and the playlist announcing a later page's rows.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipProgramHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.program_home.ClipProgramHomeHView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.program_home.ClipProgramHomePlaylistView;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** The older clip program home (detail CLIP_PROGRAM_HOME), opened from the clip home's program title rows. */
public class ScaleupClipProgramHomeTest extends StartedApp {
    /** The home info the older intro keeps: the clip tab's one section, the drama genre's programs as title rows. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"CLIP\":["
            + "{\"expose_type\":\"HP\",\"expose_nm\":\"Drama programs\",\"api_param_app\":\"/pickPrograms?genreCodes=PCA\"}]}}}";

    /**
     * Clears the stored home info after every test.
     */
    @After
    public void forget() {
        // Null removes the stored info, so the next clip tab starts without this section.
        CNApplication.dataHolder.saveHomeInfo(null);
    }

    /** Taps the program's title row on the clip home and returns the move it made. */
    private static Intent tapProgramRow(Activity main, String title) throws InterruptedException {
        // Must be stored before the tab is added, since the clip home builds its sections from it.
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        ClipFragment tab = new ClipFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Gives the first ClipHomeFragment child that has a view, or null so the wait goes on.
        ClipHomeFragment home = await(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ClipHomeFragment && fragment.getView() != null) return (ClipHomeFragment) fragment;
            }
            return null;
        });
        // The title rows are ready once the root view is a ViewGroup with two children. Until then
        // the lambda gives null.
        ViewGroup titles = await(() -> {
            View rows = home.getView().findViewById(R.id.rootview);
            return rows instanceof ViewGroup && ((ViewGroup) rows).getChildCount() == 2 ? (ViewGroup) rows : null;
        });
        // Drains earlier started activities, so the returned intent is the one the row tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        assertTrue(tap(titles, title));
        return await(() -> shadowOf(main).getNextStartedActivity());
    }

    /** Shows the program home as the main screen's detail opener does: the fragment with the move's extras. */
    private static View showProgramHome(Activity main, Intent move) {
        ClipProgramHomeFragment fragment = new ClipProgramHomeFragment();
        // The extras are copied here, so any change to the intent, such as the unknown-program
        // test's id, must come before this call.
        fragment.setArguments(new Bundle(move.getExtras()));
        return show(main, fragment);
    }

    /**
     * Throws if the id is missing under root or is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A program with a VOD program id: its header, then one strip per aired episode (first aired first) of the clips cut from it. */
    @Test
    public void programRowOpensItsHomeWithAClipStripPerEpisode() throws Exception {
        Activity main = startFromLauncher();
        Intent move = tapProgramRow(main, "Weekend Comedy");
        assertEquals("CLIP_PROGRAM_HOME", move.getStringExtra("DETAIL_TYPE"));
        // Cleared so only the program home's requests are checked.
        server.paths.clear();
        View screen = showProgramHome(main, move);
        ViewGroup body = screen.findViewById(R.id.bodyLayout);
        // There is one strip per aired episode, two here, and the wait ends when both are visible.
        assertNotNull(await(() -> body.getChildCount() == 2 && body.getChildAt(0).getVisibility() == View.VISIBLE
                && body.getChildAt(1).getVisibility() == View.VISIBLE ? true : null));
        // The home asks for the program, then its episode list and the clips cut from it.
        assertTrue(server.paths.contains("GET /v1/program"));
        assertTrue(server.paths.contains("GET /v1/programVods"));
        assertTrue(server.paths.contains("GET /v1/pickClips"));
        assertEquals("Weekend Comedy", text(screen, R.id.programTitle));
        // The description joins the channel and the airtime with two spaces.
        assertEquals("tvN  21:30 ~ 22:40", text(screen, R.id.programDesc));
        assertEquals("Sketches and stand-up every weekend night.", text(screen, R.id.programDesc2));
        assertEquals("tvN 채널관 바로가기", text(screen, R.id.channelMove));
        // the episode list has episodes, so the replay button shows
        assertNotNull(await(() -> screen.findViewById(R.id.programReview).getVisibility() == View.VISIBLE ? true : null));

        // Binds the strips' clip lists before their counts and rows are read.
        layOut(screen);
        ClipProgramHomeHView first = (ClipProgramHomeHView) body.getChildAt(0);
        ClipProgramHomeHView second = (ClipProgramHomeHView) body.getChildAt(1);
        RecyclerView firstClips = first.findViewById(R.id.clipList);
        RecyclerView secondClips = second.findViewById(R.id.clipList);
        // Episode 1 has one clip and episode 2 has two.
        assertEquals(1, firstClips.getAdapter().getItemCount());
        assertEquals(2, secondClips.getAdapter().getItemCount());
        // Laid out again, and the second strip's title is awaited before the titles are read.
        layOut(screen);
        assertNotNull(await(() -> "2회".equals(text(second, R.id.contentTitle)) ? true : null));
        assertEquals("1회", text(first, R.id.contentTitle));
        assertEquals("2", text(second, R.id.currNumber));
        assertEquals("Weekend Comedy ep.1 highlight", text(firstClips.getChildAt(0), R.id.itemTitle));
        // newest first
        assertEquals("Weekend Comedy ep.2 best scene", text(secondClips.getChildAt(0), R.id.itemTitle));
        screenshot(main, "ClipProgramHomeFragment");

        // Drains so the next intent read is the clip tap's.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        secondClips.getChildAt(0).performClick();
        Intent player = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("PLAYER", player.getStringExtra("NAME"));
        assertEquals("V004", player.getStringExtra("CODE"));
        assertEquals("CLIP", player.getStringExtra("TYPE"));
        // The path joins the clip home, the section's expose_nm, the program's title and the
        // view-all step.
        assertEquals("클립 홈 > Drama programs > Weekend Comedy > 전체보기", player.getStringExtra("HISTORY_PATH"));

        // The replay button starts the program's VOD by its program code.
        screen.findViewById(R.id.programReview).performClick();
        Intent replay = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("P000301", replay.getStringExtra("CODE"));
        assertEquals("VOD", replay.getStringExtra("TYPE"));

        // The channel link opens the channel home with the program's channel and brand ids.
        screen.findViewById(R.id.channelMove).performClick();
        Intent channel = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("CLIP_CHANNEL_HOME", channel.getStringExtra("DETAIL_TYPE"));
        assertEquals("tvN", channel.getStringExtra("CP_ID"));
        assertEquals("B0001", channel.getStringExtra("BRAND_ID"));
    }

    /** A program the server does not know leaves the home empty: no header, no body, no episode list asked for. */
    @Test
    public void unknownProgramLeavesTheHomeEmpty() throws Exception {
        Activity main = startFromLauncher();
        Intent move = tapProgramRow(main, "Weekend Comedy");
        // An id the server does not know replaces the row's program id before the extras are
        // copied.
        move.putExtra("PROGRAM_ID", "G999");
        server.paths.clear();
        View screen = showProgramHome(main, move);
        assertNotNull(await(() -> server.paths.contains("GET /v1/program") ? true : null));
        // No answer arrives to wait on, so the looper is idled twenty times with 50 ms sleeps.
        // That gives any late answer about a second before the empty screen is checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The title stays empty and no strips are added.
        assertEquals("", text(screen, R.id.programTitle));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.bodyLayout)).getChildCount());
        // The episode list is asked for only after a known program answers.
        assertFalse(server.paths.contains("GET /v1/programVods"));
        assertEquals(View.GONE, screen.findViewById(R.id.programReview).getVisibility());
    }

    /** The program's clip list announces a later page as the rows added after those listed (the page is raised here, as the home's scroller does at the list's end). */
    @Test
    public void playlistLaterPageIsAnnouncedAfterTheListedRows() throws Exception {
        Activity main = startFromLauncher();
        ClipProgramHomePlaylistView playlist = new ClipProgramHomePlaylistView(main);
        // Each clip gets its id suffix and title number from the two %d values.
        String clip = "{\"clipID\":\"S110%d\",\"title\":\"Clip %d\"}";
        String page = "{\"header\":{\"status\":200},\"body\":{\"result\":[%s]}}";
        // Page one holds one clip, so the list starts with one row.
        playlist.onResult(2, String.format(page, String.format(clip, 1, 1)));
        turnPage(playlist, "page", 2);
        RecyclerView list = playlist.findViewById(R.id.clipList);
        // Recording starts after page one, so only the later page's inserts are seen.
        List<String> inserts = inserts(list);
        // Page two's two clips go after the one listed: "1+2", three rows in all.
        playlist.onResult(2, String.format(page, String.format(clip, 2, 2) + "," + String.format(clip, 3, 3)));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(List.of("1+2"), inserts);
        // its rows bind, age badge and all
        layOut(list);
        // Row 2 is the last one added, and a holder there shows the new rows bind.
        assertNotNull(list.findViewHolderForAdapterPosition(2));
    }
}
