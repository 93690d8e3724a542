/*
 * Shows the all-home fragment on a started main screen with a fixed home info of four sections,
 * then checks which section views its body holds and what each loads from the test server.
 * showAllHome stores the home info before showing the fragment, since the fragment builds its body
 * from it. The @After hook clears it so later tests start without it. The guest test expects
 * banner, curations and popular films at indexes 0 to 2, with an InfoView last after the looper
 * runs. The signed-in test expects four children, with the keep-watching view at index 2.
 */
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.all.AllHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.all.view.AllHomeContinueView;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomeCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomePopularView;

import org.junit.After;
import org.junit.Test;

/** The older "all" home section (SectionType.ALL_HOME), which no tab shows: shown on the started main screen. */
public class ScaleupAllHomeTest extends StartedApp {
    /** The home info the older intro keeps: the all home's sections, each naming the list it shows. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"MAIN\":["
            + "{\"expose_type\":\"CURM\",\"expose_nm\":\"Curations\",\"more_type_app\":\"y\",\"api_param_app\":\"/curationList?page=1&pageSize=2\"},"
            + "{\"expose_type\":\"LASTS\",\"expose_nm\":\"Keep watching\",\"login_yn\":\"Y\",\"api_param_app\":\"/watchHistory?filterType=100&arg2=20000101&pageNumber=1&arg4=10\"},"
            + "{\"expose_type\":\"POPM\",\"expose_nm\":\"Most watched films\",\"api_param_app\":\"/movieList?currentPage=1&pageSize=3&arg3=viewWeek\"},"
            + "{\"expose_type\":\"ADB\",\"expose_nm\":\"Ad\"}]}}}";

    @After
    public void forget() {
        // Saving null drops the stored home info, so the next test's fragment does not build from
        // these sections.
        CNApplication.dataHolder.saveHomeInfo(null);
    }

    /**
     * The home info must be stored before show, because the fragment reads it to decide its
     * section views. Returns the body layout that holds one child per shown section.
     */
    private static ViewGroup showAllHome(Activity main) {
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        View root = show(main, new AllHomeFragment());
        return root.findViewById(R.id.bodyLayout);
    }

    /**
     * The row must already be bound, for example after layOut; otherwise
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemTitle)).getText().toString();
    }

    /** A guest sees the home's banners and the sections in the home info's order, less the sign-in one, each with the list its request computed. */
    @Test
    public void guestSeesTheBannersAndTheExposedMovieLists() throws Exception {
        Activity main = startFromLauncher();
        useOlderSettingsOfThisApplication();
        // Clearing the recorded request paths keeps the start-up's requests from satisfying the
        // path checks below.
        server.paths.clear();
        ViewGroup body = showAllHome(main);
        // The casts below rely on this order: banner at 0, curations at 1, popular films at 2.
        assertEquals(3, body.getChildCount());
        AllHomeBannerView banner = (AllHomeBannerView) body.getChildAt(0);
        MovieHomeCurationView curations = (MovieHomeCurationView) body.getChildAt(1);
        MovieHomePopularView popular = (MovieHomePopularView) body.getChildAt(2);
        ViewPager pager = banner.findViewById(R.id.loopViewPager);
        RecyclerView curationList = curations.findViewById(R.id.curationList);
        RecyclerView movies = popular.findViewById(R.id.movieList);
        // Each section loads on its own. The condition stays null until the banner adapter is set
        // and the lists hold the page sizes the home info asked for: pageSize=2 gives 2 curations
        // and pageSize=3 gives 3 films.
        assertNotNull(await(() -> pager.getAdapter() != null && curationList.getAdapter().getItemCount() == 2
                && movies.getAdapter().getItemCount() == 3 ? true : null));
        assertTrue(server.paths.contains("GET /v1/banners"));
        assertTrue(server.paths.contains("GET /v1/curationList"));
        assertTrue(server.paths.contains("GET /v1/movieList"));

        // the home banner slot's two banners, looping
        assertEquals(View.VISIBLE, banner.getVisibility());
        // getRealCount is the number of banners, not the count of pages the looping pager cycles
        // through.
        assertEquals(2, ((net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase) pager.getAdapter()).getRealCount());
        // Laying out the body binds the visible rows, and the title reads below need those view
        // holders.
        layOut(body);
        // the first two curations in their order, each with the movies that name it
        assertEquals(View.VISIBLE, curations.getVisibility());
        View seaside = curationList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Seaside evenings", ((TextView) seaside.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView seasideMovies = seaside.findViewById(R.id.movieList);
        assertEquals(2, seasideMovies.getAdapter().getItemCount());
        assertEquals("Harbour Lights", title(seasideMovies, 0));
        assertEquals("The Long Field", title(seasideMovies, 1));
        // the week's most viewed first
        assertEquals(View.VISIBLE, popular.getVisibility());
        assertEquals("Most watched films", ((TextView) popular.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Northbound", title(movies, 0));
        assertEquals("Harbour Lights", title(movies, 1));
        assertEquals("Paper Moons", title(movies, 2));

        // Advancing the main looper by a second lets posted work run, after which the InfoView is
        // the body's last child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(body.getChildAt(body.getChildCount() - 1) instanceof InfoView);
        screenshot(main, "AllHomeFragment");

        // Drains the activities started so far, so the next one read is the one the tap launches.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // The second film under the first curation is the one whose intent carries MOVIE and
        // MV0002.
        seasideMovies.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("MOVIE", player.getStringExtra("TYPE"));
        assertEquals("MV0002", player.getStringExtra("CODE"));
    }

    /** A signed-in user also gets the section that needs a sign-in: the contents being watched, newest first, under the user's name. */
    @Test
    public void signedInUserSeesWhatIsBeingWatched() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        ViewGroup body = showAllHome(main);
        // Signed in, the LASTS section's view is added as well, so there are four children and the
        // keep-watching view sits after the curations.
        assertEquals(4, body.getChildCount());
        AllHomeContinueView watching = (AllHomeContinueView) body.getChildAt(2);
        RecyclerView list = watching.findViewById(R.id.allHomeContinueRecyclerView);
        // The watch list fills on its own, so the test waits until it holds three rows.
        assertNotNull(await(() -> list.getAdapter().getItemCount() == 3 ? true : null));
        assertEquals(View.VISIBLE, watching.getVisibility());
        // The first title line shows the signed-in user's name, and the second shows the section's
        // expose_nm.
        assertEquals(LoginManager.getUserName(), ((TextView) watching.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Keep watching", ((TextView) watching.findViewById(R.id.txt_title2)).getText().toString());
        layOut(body);
        assertEquals("Chef Street", title(list, 0));
        assertEquals("Night Train", title(list, 1));
        assertEquals("Old Show", title(list, 2));
    }
}
