/*
 * Each test stores a fixed home-info JSON in the app's shared data holder, builds the older movie
 * tab from SectionType.MOVIE, and waits for the tab's MovieHomeFragment child to get a view. It
 * then inspects that fragment's body layout, which holds one view per section the home info
 * allows. The guest test checks the order and contents of those sections and the intent a
 * box-office tap starts. The paying test sets the PAY_YN preference first. Both values live
 * outside any one activity, so the after-hook resets them.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieHomePremiumBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.home.MovieHomeBoxofficeView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.home.MovieHomePaymentView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomePopularView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

import org.junit.After;
import org.junit.Test;

/** The older movie tab (SectionType.MOVIE), made as the main screen makes a tab, and its first section, the movie home (MOVIE_HOME). */
public class ScaleupMovieHomeSectionTest extends StartedApp {
    /** The home info the older intro keeps: the movie home's sections, each naming the list it shows. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"MOVIE\":["
            + "{\"expose_type\":\"ADBM\",\"expose_nm\":\"Premium films\"},"
            + "{\"expose_type\":\"LPM\",\"expose_nm\":\"Header\"},"
            + "{\"expose_type\":\"FVRT\",\"expose_nm\":\"My picks\",\"login_yn\":\"Y\",\"api_param_app\":\"/movieList?currentPage=1&pageSize=3&arg3=new\"},"
            + "{\"expose_type\":\"POPM\",\"expose_nm\":\"Most watched films\",\"api_param_app\":\"/movieList?currentPage=1&pageSize=3&arg3=viewWeek\"},"
            + "{\"expose_type\":\"BOX\",\"expose_nm\":\"Box office\",\"api_param_app\":\"/boxofficeList?size=5\"},"
            + "{\"expose_type\":\"SMA\",\"expose_nm\":\"Monthly films\",\"pay_yn\":\"Y\",\"more_type_app\":\"y\",\"api_param_app\":\"/movieList?currentPage=1&pageSize=4&arg3=new\"}]}}}";

    /**
     * The home info and PAY_YN sit in static or preference storage that outlives the test's
     * activity, so they are reset here to keep one test's values out of the next.
     */
    @After
    public void forget() {
        CNApplication.dataHolder.saveHomeInfo(null);
        PrefUtil.putBoolean("PAY_YN", false);
    }

    /**
     * Saves HOME_INFO before creating the tab, so the home section that the tab makes is built
     * from these six entries.
     */
    private static ViewGroup showMovieTab(Activity main) throws Exception {
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        Fragment tab = (Fragment) SectionType.MOVIE.getFragmentClass().newInstance();
        show(main, tab);
        MovieHomeFragment home = await(() -> {
            // Idling the main looper on each poll lets the tab's posted child-fragment work run;
            // returning null means the home fragment has no view yet.
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : tab.getChildFragmentManager().getFragments()) if (f instanceof MovieHomeFragment && f.getView() != null) return (MovieHomeFragment) f;
            return null;
        });
        assertNotNull(home);
        // Returns the body layout rather than the fragment, because every assertion works on the
        // section views stacked inside it.
        return home.getView().findViewById(R.id.bodyLayout);
    }

    /**
     * findViewHolderForAdapterPosition gives null for positions that are not bound, so callers lay
     * the list out first.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemTitle)).getText().toString();
    }

    /** A guest sees the sections in the home info's order, less the sign-in one and the disabled header, each with the list its request computed. */
    @Test
    public void guestSeesTheMovieHomeSections() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        ViewGroup body = showMovieTab(main);
        // Six entries reduce to four views: ADBM→0 (banner), POPM→1, BOX→2, SMA→3. FVRT (login_yn
        // Y) and the LPM header are left out. The count is read before the InfoView is appended
        // further down.
        assertEquals(4, body.getChildCount());
        assertTrue(body.getChildAt(0) instanceof MovieHomePremiumBannerView);
        assertEquals("Premium films", ((TextView) body.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        MovieHomePopularView popular = (MovieHomePopularView) body.getChildAt(1);
        MovieHomeBoxofficeView boxoffice = (MovieHomeBoxofficeView) body.getChildAt(2);
        MovieHomePaymentView payment = (MovieHomePaymentView) body.getChildAt(3);
        RecyclerView popularList = popular.findViewById(R.id.movieList);
        RecyclerView boxofficeList = boxoffice.findViewById(R.id.boxofficeList);
        RecyclerView paymentList = payment.findViewById(R.id.movieList);
        // Each list fills from its own request: POPM asks for pageSize=3 and gets 3 items, BOX
        // asks for size=5 but only 2 come back, and SMA asks for pageSize=4 and gets 4.
        assertNotNull(await(() -> popularList.getAdapter().getItemCount() == 3 && boxofficeList.getAdapter().getItemCount() == 2
                && paymentList.getAdapter().getItemCount() == 4 ? true : null));
        assertTrue(server.paths.contains("GET /v1/boxofficeList"));
        assertTrue(server.paths.contains("GET /v1/movieList"));
        // Lays out the body so that the nested lists bind view holders for the positions read
        // below.
        layOut(body);

        assertEquals("Northbound", title(popularList, 0));
        assertEquals("Paper Moons", title(popularList, 2));
        // the box office ranks its movies by the week's views, numbered from 1
        assertEquals(View.VISIBLE, boxoffice.getVisibility());
        assertEquals("Box office", ((TextView) boxoffice.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Northbound", title(boxofficeList, 0));
        assertEquals("1", ((TextView) boxofficeList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemNumber)).getText().toString());
        assertEquals("Harbour Lights", title(boxofficeList, 1));
        assertEquals("2", ((TextView) boxofficeList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemNumber)).getText().toString());
        // the monthly films, newest release first, with the see-all button past three
        assertEquals(View.VISIBLE, payment.getVisibility());
        assertEquals("Monthly films", ((TextView) payment.findViewById(R.id.txt_title)).getText().toString());
        // The SMA entry is the one carrying more_type_app, and its list holds 4 items, more than
        // three.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.layoutMoveDetailButton).getVisibility());
        assertEquals("Quiet Rooms", title(paymentList, 0));
        assertEquals("Harbour Lights", title(paymentList, 3));

        // The InfoView is appended only after delayed main-looper work, so the clock is advanced
        // one second before the last child is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(body.getChildAt(body.getChildCount() - 1) instanceof InfoView);
        screenshot(main, "MovieHomeFragment");

        // Appending the InfoView changes the layout, so the body and the box-office list are laid
        // out again before a row is tapped.
        layOut(body);
        layOut(boxofficeList);
        // Drains activities started earlier, so that the next read returns the one the tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // Row 1 is Harbour Lights, whose code is MV0001. The history path ends with the section's
        // expose_nm, "Box office".
        boxofficeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("MOVIE", player.getStringExtra("TYPE"));
        assertEquals("MV0001", player.getStringExtra("CODE"));
        assertEquals("홈 > Box office", player.getStringExtra("HISTORY_PATH"));
    }

    /** A paying user does not get the sections the home info marks for non-subscribers. */
    @Test
    public void payingUserDoesNotSeeTheSubscriptionSection() throws Exception {
        Activity main = startFromLauncher();
        // PAY_YN is set before the tab is built, because the sections are chosen when the home
        // fragment makes them.
        PrefUtil.putBoolean("PAY_YN", true);
        ViewGroup body = showMovieTab(main);
        // With PAY_YN true, SMA (pay_yn Y) is dropped as well as FVRT and LPM. That leaves the
        // banner at 0, the popular list at 1 and the box office at 2.
        assertEquals(3, body.getChildCount());
        assertTrue(body.getChildAt(1) instanceof MovieHomePopularView);
        assertTrue(body.getChildAt(2) instanceof MovieHomeBoxofficeView);
    }
}
