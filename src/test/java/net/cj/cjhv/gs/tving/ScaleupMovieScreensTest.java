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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeMoviePaymentView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest.MovieLatestCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest.MovieLatestLatestView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest.MovieLatestPopularView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MoviePaymentCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.popular.PopularLiveFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import org.junit.Test;

/**
 * The older generation's movie, home and popular sections, which no built screen hosts yet: each is put on the started main
 * screen, as its tab would, and loads its list from the API stand-in.
 */
public class ScaleupMovieScreensTest extends StartedApp {
    /** The latest tab's popular section shows the movies by the day their sale opened, the first in the wide row ranked 1, and a row opens its movie in the player. */
    @Test
    public void popularSectionShowsMoviesBySaleDay() throws Exception {
        Activity main = startFromLauncher();
        MovieLatestPopularView popular = new MovieLatestPopularView(main);
        show(main, popular);
        popular.loadMovies();

        RecyclerView list = popular.findViewById(R.id.movieList);
        assertNotNull(await(() -> popular.getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.contains("GET /v1/movieList"));
        assertEquals(5, list.getAdapter().getItemCount());
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Paper Moons", ((TextView) first.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.itemNumber)).getText().toString());
        assertEquals("Harbour Lights", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemTitle)).getText().toString());
        screenshot(main, "MovieLatestPopularView");

        first.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", opened.getStringExtra("NAME"));
        assertEquals("MV0003", opened.getStringExtra("CODE"));
        assertEquals("MOVIE", opened.getStringExtra("TYPE"));
    }

    /** The latest tab's newest section shows the movies newest release first. */
    @Test
    public void latestSectionShowsNewestReleasesFirst() throws Exception {
        Activity main = startFromLauncher();
        MovieLatestLatestView latest = new MovieLatestLatestView(main);
        show(main, latest);
        latest.loadLatest();

        RecyclerView list = latest.findViewById(R.id.movieList);
        assertNotNull(await(() -> latest.getVisibility() == View.VISIBLE ? true : null));
        layout(list);
        assertEquals("Quiet Rooms", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());
        assertEquals("Paper Moons", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemTitle)).getText().toString());
    }

    /**
     * The latest tab's curation section asks for two curations a page; a full page lets the next one load (page 2 when two
     * are held), a short page ends the paging.
     */
    @Test
    public void curationSectionPagesUntilAShortPage() throws Exception {
        Activity main = startFromLauncher();
        MovieLatestCurationView curations = new MovieLatestCurationView(main);
        show(main, curations);
        curations.loadCuration();

        RecyclerView list = curations.findViewById(R.id.curationList);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        assertEquals(View.VISIBLE, curations.getVisibility());
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Seaside evenings", ((TextView) first.findViewById(R.id.curationName)).getText().toString());
        RecyclerView movies = first.findViewById(R.id.movieList);
        layout(movies);
        assertEquals(2, movies.getAdapter().getItemCount());
        assertEquals("Harbour Lights", ((TextView) movies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());

        curations.loadIfPending();
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertEquals(2, asked("GET /v1/curationList"));
        curations.loadIfPending();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, asked("GET /v1/curationList"));
    }

    /** The paying users' curation section loads its curations by order number, two a page, and shows them. */
    @Test
    public void paymentCurationSectionShowsItsCurations() throws Exception {
        Activity main = startFromLauncher();
        MoviePaymentCurationView curations = new MoviePaymentCurationView(main);
        show(main, curations);
        curations.startCuration();

        RecyclerView list = curations.findViewById(R.id.curationList);
        assertNotNull(await(() -> curations.getVisibility() == View.VISIBLE ? true : null));
        assertTrue(server.paths.contains("GET /v1/load"));
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        assertEquals("New this autumn", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.curationName)).getText().toString());
    }

    /**
     * The home's monthly movies section loads the movies its exposure names and shows them under the exposure's name; the
     * see-all button shows only when the exposure allows more and more than three movies came.
     */
    @Test
    public void homeMonthlyMoviesSectionLoadsItsExposure() throws Exception {
        Activity main = startFromLauncher();
        AllHomeMoviePaymentView section = new AllHomeMoviePaymentView(main, null);
        show(main, section);
        ExposuresVo.Expose expose = new ExposuresVo.Expose();
        expose.expose_nm = "Monthly cinema";
        expose.more_type_app = "y";
        expose.api_param_app = "/movieList?currentPage=1&pageSize=4&arg3=new&arg4=all&arg5=";
        section.bindExpose(expose);

        RecyclerView list = section.findViewById(R.id.movieList);
        assertNotNull(await(() -> section.getVisibility() == View.VISIBLE ? true : null));
        assertEquals("Monthly cinema", ((TextView) section.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, section.findViewById(R.id.layoutMoveDetailButton).getVisibility());
        layout(list);
        assertEquals("Quiet Rooms", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemTitle)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", opened.getStringExtra("NAME"));
        assertEquals("MV0005", opened.getStringExtra("CODE"));
        assertEquals("홈 > Monthly cinema", opened.getStringExtra("HISTORY_PATH"));
    }

    /** The popular section's live tab ranks the channels most watched first, marks the paid ones, and a channel row opens its live player. */
    @Test
    public void popularLiveTabRanksChannelsByViewers() throws Exception {
        Activity main = startFromLauncher();
        PopularLiveFragment live = new PopularLiveFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, live).commitNow();

        RecyclerView list = live.getView().findViewById(R.id.recycler_view);
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 4 ? true : null));
        assertTrue(server.paths.contains("GET /v1/popularChannels"));
        layout(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) first.findViewById(R.id.txt_rank)).getText().toString());
        assertEquals("Field Sports", ((TextView) first.findViewById(R.id.txt_channel)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.image_pay_channel).getVisibility());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("North News", ((TextView) second.findViewById(R.id.txt_channel)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.image_pay_channel).getVisibility());
        screenshot(main, "PopularLiveFragment");

        first.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("PLAYER", opened.getStringExtra("NAME"));
        assertEquals("LIVE", opened.getStringExtra("TYPE"));
        assertEquals("C00102", opened.getStringExtra("CODE"));
    }

    private static long asked(String request) {
        return server.paths.stream().filter(request::equals).count();
    }

    private static void show(Activity activity, View section) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(section,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Lays the list out at a phone's size, so that its rows are bound. */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
