package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralromex.web.legacy.ScaleupWebActivity;

import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;
import net.cj.cjhv.gs.tving.view.scaleup.common.IndicatorView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.popular.PopularClipFragment;
import net.cj.cjhv.gs.tving.view.scaleup.popular.PopularFragment;
import net.cj.cjhv.gs.tving.view.scaleup.popular.PopularMovieFragment;
import net.cj.cjhv.gs.tving.view.scaleup.popular.PopularVodFragment;

import org.junit.Test;

/**
 * The older generation's popular section, which no built screen hosts yet: it is put on the started main screen, as its
 * tab would, and shows the banners of its slot and the tabs' ranked lists from the API stand-in.
 */
public class ScaleupPopularScreensTest extends StartedApp {

    private static PopularFragment show(Activity main) {
        PopularFragment popular = new PopularFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, popular).commitNow();
        return popular;
    }

    /** The banner page on show that bears the title (the pager lays out its pages), or null. */
    private static View bannerPage(Activity main, ViewPager pager, String title) throws Exception {
        screenshot(main, "PopularFragment");
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = pager.getChildAt(i).findViewById(R.id.txt_title);
            if (title.equals(text.getText().toString())) return pager.getChildAt(i);
        }
        return null;
    }

    private static <T extends Fragment> T page(PopularFragment popular, Class<T> type) {
        for (Fragment fragment : popular.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** The first row's title, once the tab's list holds rows. */
    private static String firstTitle(Fragment tab) throws Exception {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? true : null));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.txt_rank)).getText().toString());
        return ((TextView) first.findViewById(R.id.txt_title)).getText().toString();
    }

    /**
     * The section shows the first five banners of its slot (one dot each) on the first, the live tab first, and the VOD
     * tab beside it ranks the episodes most watched first; a content banner opens its content in the player, a web banner
     * its page in the app's web view.
     */
    @Test
    public void popularSectionShowsBannersAndRankedLists() throws Exception {
        Activity main = startFromLauncher();
        PopularFragment popular = show(main);
        ViewPager banners = popular.getView().findViewById(R.id.looping_viewpager);
        IndicatorView indicator = popular.getView().findViewById(R.id.indicator_view);

        assertNotNull(await(() -> indicator.getChildCount() == 5 ? true : null));
        assertTrue(server.paths.contains("GET /v1/banners"));
        BannerPagerAdapterBase adapter = (BannerPagerAdapterBase) banners.getAdapter();
        assertEquals(5, adapter.getRealCount());
        assertEquals(0, adapter.getRealPosition(banners.getCurrentItem()));
        View first = bannerPage(main, banners, "Live: the match tonight");
        assertNotNull(first);

        TabLayout tabs = popular.getView().findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals(main.getString(SectionType.LIVE.getTitleResId()), tabs.getTabAt(0).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        PopularVodFragment vod = await(() -> page(popular, PopularVodFragment.class));
        assertEquals("Broth", firstTitle(vod));
        assertTrue(server.paths.contains("GET /v1/popularChannels"));

        first.findViewById(R.id.image_hilight).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", opened.getStringExtra("NAME"));
        assertEquals("LIVE", opened.getStringExtra("TYPE"));
        assertEquals("C00102", opened.getStringExtra("CODE"));

        bannerPage(main, banners, "The winter guide").findViewById(R.id.image_hilight).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScaleupWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.example.com/winter-guide", opened.getStringExtra("setURL"));
        assertEquals("Winter guide", opened.getStringExtra("setTitle"));
    }

    /** A tab chosen shows its own list: the movies by the day their sale opened, the clips most viewed first. */
    @Test
    public void tabsShowTheirOwnRankedLists() throws Exception {
        Activity main = startFromLauncher();
        PopularFragment popular = show(main);
        TabLayout tabs = popular.getView().findViewById(R.id.tabLayout);

        tabs.getTabAt(2).select();
        screenshot(main, "PopularFragment-movie");
        PopularMovieFragment movies = await(() -> page(popular, PopularMovieFragment.class));
        assertEquals("Paper Moons", firstTitle(movies));
        assertTrue(server.paths.contains("GET /v1/popularMovies"));

        tabs.getTabAt(3).select();
        screenshot(main, "PopularFragment-clip");
        PopularClipFragment clips = await(() -> page(popular, PopularClipFragment.class));
        assertEquals("The final penalty", firstTitle(clips));
        assertTrue(server.paths.contains("GET /v1/clips"));
    }

    /**
     * Moved on to the third banner: an app link (tvingapp://) goes to the scheme screen; a banner without a subtitle shows
     * none, and its browser link ("N") goes to the browser.
     */
    @Test
    public void bannerLinksGoWhereTheirKindSays() throws Exception {
        Activity main = startFromLauncher();
        PopularFragment popular = show(main);
        ViewPager banners = popular.getView().findViewById(R.id.looping_viewpager);
        IndicatorView indicator = popular.getView().findViewById(R.id.indicator_view);
        assertNotNull(await(() -> indicator.getChildCount() == 5 ? true : null));

        banners.setCurrentItem(banners.getCurrentItem() + 3, false);
        bannerPage(main, banners, "Harbour Stories: all episodes").findViewById(R.id.image_hilight).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SCHEME, opened.getComponent().getClassName());
        assertEquals("tvingapp://vod?code=P0001", opened.getDataString());

        bannerPage(main, banners, "").findViewById(R.id.image_hilight).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertNull(opened.getComponent());
        assertEquals("https://www.example.com/cinema-week", opened.getDataString());
    }
}
