package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;

/** The Shorts menu's feed past its first two pages: each page the user swipes to shows its short. */
public class ShortsFeedPagesTest extends StartedApp {

    @Test
    public void swipingToTheThirdShortShowsItsTitle() throws Exception {
        Activity main = startFromLauncher();
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        MenuScreensTest.click(main, "SHORTS");
        ViewPager2 pager = MenuScreensTest.awaitShown(() -> pager(main.getWindow().getDecorView()));
        // The user swipes up to the second short (the feed's next page comes after it), then to the third.
        pager.setCurrentItem(1);
        MenuScreensTest.awaitShown(() -> pager.getAdapter().getItemCount() > 2 ? true : null);
        pager.setCurrentItem(2);
        assertTrue("shorts: " + MenuScreensTest.texts(main),
                MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Final Lap") ? true : null) != null);
        screenshot(main, "menu_shorts_third");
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
