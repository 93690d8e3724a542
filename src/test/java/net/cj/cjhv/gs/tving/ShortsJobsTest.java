package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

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

    @Test
    public void aShortWhoseStreamIsNotReadyGetsNoPage() throws Exception {
        Activity main = startFromLauncher();
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        MenuScreensTest.click(main, "SHORTS");
        // The feed's first page lists three shorts; the second has no stream yet, so the third takes its page.
        List<String> texts = MenuScreensTest.awaitShown(() -> {
            List<String> shown = MenuScreensTest.texts(main);
            return shown.contains("Rooftop Talk") ? shown : null;
        });
        assertTrue("shorts: " + MenuScreensTest.texts(main), texts != null && texts.contains("Morning Run") && !texts.contains("The Last Goal"));
        ViewPager2 pager = pager(main.getWindow().getDecorView());
        assertEquals(2, pager.getAdapter().getItemCount());
    }

    @Test
    public void swipingToTheFeedsLastPagesLoadsItsNextPage() throws Exception {
        Activity main = startFromLauncher();
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        MenuScreensTest.click(main, "SHORTS");
        ViewPager2 pager = MenuScreensTest.awaitShown(() -> pager(main.getWindow().getDecorView()));
        assertEquals(2, pager.getAdapter().getItemCount());
        // The user swipes up to the second page, one of the feed's last three: the feed's next page comes after it.
        pager.setCurrentItem(1);
        Integer pages = MenuScreensTest.awaitShown(() -> pager.getAdapter().getItemCount() > 2 ? pager.getAdapter().getItemCount() : null);
        assertEquals(Integer.valueOf(4), pages);
        assertEquals(2, server.paths.stream().filter(p -> p.equals("GET /shorts/v4/playlist")).count());
    }

    /** The shorts screen's pager (its pages are the feed's items). */
    private static ViewPager2 pager(View view) {
        if (view instanceof ViewPager2 && ((ViewPager2) view).getAdapter() instanceof unnamed.ShortsPagerAdapter) return (ViewPager2) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager2 found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
