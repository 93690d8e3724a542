package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;

/** The main screen's Shorts menu: the shorts feed the API stand-in computes, one page per item. */
public class ShortsJobsTest extends StartedApp {

    @Test
    public void shortsMenuShowsTheFeedsItems() throws Exception {
        Activity main = startFromLauncher();
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        // The user picks the bottom menu SHORTS.
        MenuScreensTest.click(main, "SHORTS");
        List<String> texts = MenuScreensTest.awaitShown(() -> {
            List<String> shown = MenuScreensTest.texts(main);
            return shown.contains("Morning Run") ? shown : null;
        });
        // The pager fades its new pages in.
        for (int i = 0; i < 10; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            MenuScreensTest.frame(main);
        }
        screenshot(main, "menu_shorts");
        assertTrue("shorts: " + MenuScreensTest.texts(main), texts != null && !texts.contains("Popular now"));
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("GET /shorts/v4/playlist")));
    }
}
