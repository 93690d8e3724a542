package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.channellist.CNChannelListActivity;
import net.cj.cjhv.gs.tving.view.intro.CNStartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The oldest generation's drawer: the boot answer leaves the categories, which the channel list (a drawer screen) reads
 * into the drawer's sections, each group kept to its filter, and into its tabs, whose pages list what the tab's address
 * answers; a channel category in the drawer opens the channel list at its tab.
 */
public class OlderDrawerTest extends StartedApp {

    /** The intro as the start screen opens it on a launch, and the channel list as the drawer opens it (ContentLauncher.openChannel). */
    private static CNChannelListActivity openChannelList(int tab) throws Exception {
        useOlderSettingsOfThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "8.2.0";
        Activity start = launch(new Intent(Intent.ACTION_MAIN).setClass(app, CNStartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        Activity intro = launch(shadowOf(start).getNextStartedActivity());
        assertNotNull(await(() -> shadowOf(intro).getNextStartedActivity()));
        assertNotNull(PrefUtil.getString("CATEGORY"));
        return (CNChannelListActivity) launch(new Intent(intro, CNChannelListActivity.class).putExtra("pagerNumber", tab));
    }

    /** Lets the drawer's slide run, frame by frame (the clock moves on and the window draws), until it is open or closed as asked. */
    private static boolean settles(CNChannelListActivity screen, boolean open) {
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40 && screen.isDrawerOpen() != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(canvas);
        }
        return screen.isDrawerOpen() == open;
    }

    private static View drawer(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment_drawer_left).getView();
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** The rows of the channel list's page of the tab. */
    private static List<String> page(Activity screen, int tab) {
        ViewGroup pager = screen.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View rows = pager.getChildAt(i) instanceof ScrollView ? ((ScrollView) pager.getChildAt(i)).getChildAt(0) : null;
            if (rows instanceof LinearLayout && Integer.valueOf(tab).equals(rows.getTag())) return texts(rows);
        }
        return null;
    }

    /**
     * The logo opens the drawer: the menu the title filter keeps (Live, Replay; not Movies), the live and replay categories
     * their filters keep, and the list's title from the home's sections; the tab's page lists the channels of its address.
     */
    @Test
    public void theChannelListsDrawerShowsTheBootsCategories() throws Exception {
        CNChannelListActivity screen = openChannelList(1);
        screen.findViewById(R.id.MAINMENU_RL_LOGO_AREA).performClick();
        assertTrue(settles(screen, true));
        View drawer = drawer(screen);
        assertEquals("Live", ((TextView) drawer.findViewById(R.id.channel_list_header).findViewById(R.id.header_title)).getText().toString());
        assertEquals(List.of("Popular", "All channels"), texts(drawer.findViewById(R.id.channel_child)));
        assertEquals(List.of("Drama", "Entertainment"), texts(drawer.findViewById(R.id.program_child)));
        assertEquals(View.GONE, drawer.findViewById(R.id.movie_container).getVisibility());
        assertEquals("Live now", ((TextView) screen.findViewById(R.id.tv_channel_title)).getText().toString());
        List<String> all = await(() -> page(screen, 1) == null || page(screen, 1).isEmpty() ? null : page(screen, 1));
        assertNotNull(all);
        assertTrue(all.contains("Radio Wave"));
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("GET") && p.contains("/v1/channels")));
        screenshot(screen, "OlderDrawer");
    }

    /** A live category of the drawer closes it and opens the channel list at that category's tab. */
    @Test
    public void aLiveCategoryOpensTheChannelListAtItsTab() throws Exception {
        CNChannelListActivity screen = openChannelList(0);
        screen.findViewById(R.id.MAINMENU_RL_LOGO_AREA).performClick();
        assertTrue(settles(screen, true));
        assertTrue(tap(drawer(screen), "All channels"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CNChannelListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("pagerNumber", -1));
        assertTrue(settles(screen, false));
    }
}
