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

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.server.MusicArea;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsModeDetailActivity;

import org.junit.After;
import org.junit.Test;

/**
 * The older kids mode detail (KidsModeDetailActivity): kids mode opens it for the content code it was asked to show,
 * and it shows that character's, creator's or theme's episodes as the API stand-in computed them.
 */
public class ScaleupKidsModeDetailTest extends StartedApp {

    /** The tickets a test gave stay on the stand-in for the server's life: take them away for the tests after. */
    @After
    public void takeTheTicketsAway() {
        MusicArea.of(server).reset();
    }

    /** Signed in with a kids ticket, kids mode opens on the asked tab and opens the detail of the asked content. */
    private static Activity detailFromKidsMode(String view, String code) throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        MusicArea.of(server).giveTicket("Kids pass");
        Activity kids = launch(new Intent(main, KidsModeActivity.class)
                .putExtra("KIDS_SELECT_VIEW", view).putExtra("KIDS_CONTENT_CODE", code).putExtra("KIDS_HISTORY", "키즈 홈"));
        Intent toDetail = await(() -> shadowOf(kids).getNextStartedActivity());
        assertNotNull(toDetail);
        assertEquals(KidsModeDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(view, toDetail.getStringExtra("KIDS_CONTENT_TYPE"));
        return launch(toDetail);
    }

    private static List<String> episodes(Activity detail) {
        ViewGroup content = detail.findViewById(R.id.layout_kids_content);
        if (content.getChildCount() != 1 || ((ViewGroup) content.getChildAt(0)).getChildCount() == 0) return null;
        ViewGroup rows = (ViewGroup) content.getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i)).getText().toString());
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A theme's detail shows its name, episodes, count and whole minutes; a tapped episode plays in the player. */
    @Test
    public void themeDetailShowsTheThemesEpisodesAndPlaysOne() throws Exception {
        server.paths.clear();
        Activity detail = detailFromKidsMode("theme", "KID004");
        List<String> shown = await(() -> episodes(detail));
        assertEquals(List.of("Sea Song", "Whale Hello", "Coral Colors"), shown);
        assertTrue(server.paths.contains("GET /v1/kids/detail"));
        assertEquals("Ocean Week", text(detail, R.id.txt_title));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_theme_info).getVisibility());
        assertEquals("3개 동영상", text(detail, R.id.txt_count));
        // 1,230 seconds in all: whole minutes, rounded down.
        assertEquals("20분", text(detail, R.id.txt_times));
        screenshot(detail, "KidsModeDetailActivity");

        assertTrue(tap(detail.findViewById(R.id.layout_kids_content), "Whale Hello"));
        Intent toPlayer = shadowOf(detail).getNextStartedActivity();
        assertNotNull(toPlayer);
        assertEquals("VOD", toPlayer.getStringExtra("TYPE"));
        assertEquals("KE006", toPlayer.getStringExtra("CODE"));
        assertEquals("키즈 홈", toPlayer.getStringExtra("HISTORY_PATH"));
    }

    /** A character's detail shows its name and episodes, without the theme's count and time. */
    @Test
    public void characterDetailShowsTheCharactersEpisodesWithoutThemeInfo() throws Exception {
        Activity detail = detailFromKidsMode("character", "KID001");
        assertEquals(List.of("Bear's Picnic", "Bear Goes Fishing"), await(() -> episodes(detail)));
        assertEquals("Little Bear", text(detail, R.id.txt_title));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_theme_info).getVisibility());
    }
}
