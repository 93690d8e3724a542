package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

import org.junit.Test;

/**
 * The older movie tab's recommend and latest sections, made from their SectionType as the tab host makes them and shown on the
 * started main screen: the recommend section lists the curations the API stand-in pages out, two a page, and loads the next
 * page at the scroll's bottom; the latest section shows banners, two movie lists and the curations.
 */
public class ScaleupMovieSectionsTest extends StartedApp {
    /** The section shows the first page of curations, each with the movies that name it. */
    @Test
    public void recommendSectionShowsTheCurations() throws Exception {
        Activity main = startFromLauncher();
        View root = show(main, newSection());

        RecyclerView list = root.findViewById(R.id.curationList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/curationList"));
        layOut(root);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Seaside evenings", ((TextView) first.findViewById(R.id.curationName)).getText().toString());
        assertEquals("New this autumn", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.curationName)).getText().toString());
        RecyclerView movies = first.findViewById(R.id.movieList);
        layOut(movies);
        assertEquals("Harbour Lights", ((TextView) movies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
        screenshot(main, "MovieRecommendFragment");
    }

    /** Scrolling to the very bottom asks for the next page after a full page; after a short page it asks no more. */
    @Test
    public void recommendSectionPagesAtTheBottomUntilAShortPage() throws Exception {
        Activity main = startFromLauncher();
        View root = show(main, newSection());
        RecyclerView list = root.findViewById(R.id.curationList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));

        scrollToBottom((NestedScrollView) root.findViewById(R.id.scrollView));
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertEquals(2, asked("GET /v1/curationList"));
        layOut(root);
        assertEquals("Slow stories", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.curationName)).getText().toString());

        scrollToBottom((NestedScrollView) root.findViewById(R.id.scrollView));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, asked("GET /v1/curationList"));
    }

    /**
     * The latest section shows the movie banners (two title lines each), the newest releases, the latest sales and the
     * curations; a web banner's link gains the movie category, and the bottom of the scroll asks for the next curations.
     */
    @Test
    public void latestSectionShowsItsFourSections() throws Exception {
        Activity main = startFromLauncher();
        View root = show(main, newSection(SectionType.MOVIE_LATEST));
        ViewGroup body = root.findViewById(R.id.bodyLayout);
        assertEquals(4, body.getChildCount());
        View marketing = body.getChildAt(0);
        RecyclerView latest = body.getChildAt(1).findViewById(R.id.movieList);
        RecyclerView popular = body.getChildAt(2).findViewById(R.id.movieList);
        RecyclerView curations = body.getChildAt(3).findViewById(R.id.curationList);
        assertNotNull(await(() -> marketing.getVisibility() == View.VISIBLE && latest.getAdapter().getItemCount() == 5
                && popular.getAdapter().getItemCount() == 5 && curations.getAdapter().getItemCount() == 2 ? true : null));
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertTrue(server.paths.contains("GET /v1/movieList"));
        layOut(root);
        assertEquals("Quiet Rooms", ((TextView) latest.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Paper Moons", ((TextView) popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());

        ViewPager pager = marketing.findViewById(R.id.loopViewPager);
        assertEquals(2, ((BannerPagerAdapterBase) pager.getAdapter()).getRealCount());
        assertEquals(2, ((ViewGroup) marketing.findViewById(R.id.indicatorView)).getChildCount());
        View page = pager.getChildAt(0);
        assertEquals("Autumn\npremieres", ((TextView) page.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("New films\nevery Friday", ((TextView) page.findViewById(R.id.itemSubTitle)).getText().toString());
        page.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.example.com/premieres?week=1&category=movie", web.getStringExtra("setURL"));
        screenshot(main, "MovieLatestFragment");

        scrollToBottom((NestedScrollView) root.findViewById(R.id.scrollView));
        assertNotNull(await(() -> curations.getAdapter().getItemCount() == 3 ? true : null));
        assertEquals(2, asked("GET /v1/curationList"));
    }

    private static BaseSubSectionFragment newSection() throws ReflectiveOperationException {
        return newSection(SectionType.MOVIE_RECOMMEND);
    }

    private static BaseSubSectionFragment newSection(SectionType section) throws ReflectiveOperationException {
        return (BaseSubSectionFragment) section.getFragmentClass().newInstance();
    }

    /** Lays the scroller out shorter than its content and scrolls it to exactly the content's end. */
    private static void scrollToBottom(NestedScrollView scroll) {
        scroll.scrollTo(0, 0);
        layOut(scroll);
        int height = scroll.getChildAt(0).getMeasuredHeight() / 2;
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, height);
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        assertTrue(bottom > 0);
        scroll.scrollTo(0, bottom);
    }

    private static long asked(String request) {
        return server.paths.stream().filter(request::equals).count();
    }
}
