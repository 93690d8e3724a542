package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import org.junit.Test;

/**
 * The Shorts menu's chain groups: a feed item that heads a group shows the group's shorts in a pager
 * of its own, each page drawn by the shorts page content from the group's feed on the API stand-in.
 */
public class ShortsPageJobsTest extends StartedApp {

    @Test
    public void aGroupsHeadShowsTheGroupsFirstShortOnItsPage() throws Exception {
        Activity main = openShorts();
        // The feed's second short heads a group: its page is the group's own pager, whose first page
        // shows the group's first short (the head itself) over its player.
        ViewPager2 group = MenuScreensTest.awaitShown(() -> pager(main.getWindow().getDecorView(), unnamed.PositionPagerAdapter.class));
        assertTrue("no group pager", group != null);
        List<String> texts = MenuScreensTest.awaitShown(() -> {
            List<String> shown = MenuScreensTest.texts(main);
            return shown.contains("Rooftop Talk") && shown.contains("City Lights") ? shown : null;
        });
        assertTrue("group page: " + MenuScreensTest.texts(main), texts != null);
        // The user swipes up to the group's page.
        ViewPager2 feed = pager(main.getWindow().getDecorView(), unnamed.ShortsPagerAdapter.class);
        feed.setCurrentItem(1);
        MenuScreensTest.awaitShown(() -> feed.getCurrentItem() == 1 ? true : null);
        screenshot(main, "menu_shorts_group");
        assertEquals(1, server.paths.stream().filter(p -> p.equals("GET /shorts/v4/chain")).count());
    }

    @Test
    public void swipingInAGroupShowsItsNextShorts() throws Exception {
        Activity main = openShorts();
        ViewPager2 group = MenuScreensTest.awaitShown(() -> pager(main.getWindow().getDecorView(), unnamed.PositionPagerAdapter.class));
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Rooftop Talk") ? true : null);
        // The user swipes up to the group's page, then swipes the group's pager to its second
        // short, then to its third.
        ViewPager2 feed = pager(main.getWindow().getDecorView(), unnamed.ShortsPagerAdapter.class);
        feed.setCurrentItem(1);
        MenuScreensTest.awaitShown(() -> feed.getCurrentItem() == 1 ? true : null);
        group.setCurrentItem(1);
        assertTrue("group page: " + MenuScreensTest.texts(main),
                MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("The Oath at Dawn") ? true : null) != null);
        group.setCurrentItem(2);
        assertTrue("group page: " + MenuScreensTest.texts(main),
                MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Night Watch") ? true : null) != null);
    }

    /** Starts the app and opens the bottom menu SHORTS. */
    private Activity openShorts() throws Exception {
        Activity main = startFromLauncher();
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        MenuScreensTest.click(main, "SHORTS");
        return main;
    }

    /** The pager whose adapter is of the given class. */
    private static ViewPager2 pager(View view, Class<?> adapter) {
        if (view instanceof ViewPager2 && adapter.isInstance(((ViewPager2) view).getAdapter())) return (ViewPager2) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager2 found = pager(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }
}
