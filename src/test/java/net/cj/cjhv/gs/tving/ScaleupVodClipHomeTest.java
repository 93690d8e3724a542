package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeChannelView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeLatestView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeLikingView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomePopularClipView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeProgramView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeProgramsListView;

import org.junit.After;
import org.junit.Test;

/** The older clip tab's home section (SectionType.CLIP_HOME), which the clip tab opens on, on the started program. */
public class ScaleupVodClipHomeTest extends StartedApp {
    /** The home info the older intro keeps: the clip tab's sections, each naming the list it shows. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"CLIP\":["
            + "{\"expose_type\":\"NC\",\"expose_nm\":\"New clips\",\"api_param_app\":\"/pickClips?pageNo=1&pageSize=10\"},"
            + "{\"expose_type\":\"PC\",\"expose_nm\":\"Drama picks\",\"login_yn\":\"Y\",\"api_param_app\":\"/pickClips?genreCodes=PCA\"},"
            + "{\"expose_type\":\"CVD\",\"expose_nm\":\"Most watched\",\"api_param_app\":\"/clips?page=1&arg2=10\"},"
            + "{\"expose_type\":\"CVP\",\"expose_nm\":\"Programs\",\"api_param_app\":\"/pickPrograms?pageNo=1&pageSize=10\"},"
            + "{\"expose_type\":\"HP\",\"expose_nm\":\"Drama programs\",\"api_param_app\":\"/pickPrograms?genreCodes=PCA\"},"
            + "{\"expose_type\":\"CHR\",\"expose_nm\":\"Channels\"}]}}}";

    /**
     * Both tests save HOME_INFO into the static data holder, so clearing it here keeps one test's
     * sections from reaching the next.
     */
    @After
    public void forget() {
        CNApplication.dataHolder.saveHomeInfo(null);
    }

    /** Shows the clip tab in the main screen as the home's pager would; it opens on its home section. */
    private static ClipHomeFragment showClipHome(Activity main) throws InterruptedException {
        // commitNow attaches the tab synchronously, so its child fragment manager can be polled
        // right away for the home section it opens on.
        ClipFragment tab = new ClipFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Returns null until the home child exists and has a view, which keeps await polling.
        return await(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ClipHomeFragment && fragment.getView() != null) return (ClipHomeFragment) fragment;
            }
            return null;
        });
    }

    /**
     * A depth-first walk of the view tree looking for a TextView whose whole text equals the given
     * text; a partial match does not count, and any other leaf view gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A guest sees the sections in the home info's order, less the one that needs a sign-in, each with the list its request computed. */
    @Test
    public void clipTabOpensOnItsHomeWithTheExposedLists() throws Exception {
        Activity main = startFromLauncher();
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        // Clearing the recorded paths here means the request checks below only see requests the
        // home's sections made.
        server.paths.clear();
        ClipHomeFragment home = showClipHome(main);
        assertNotNull(home);
        ViewGroup body = home.getView().findViewById(R.id.bodyLayout);
        // HOME_INFO lists six sections, and a guest loses the sign-in-only PC entry. That leaves
        // NC, CVD, CVP, HP and CHR, whose views follow in that order.
        assertEquals(5, body.getChildCount());
        assertTrue(body.getChildAt(0) instanceof ClipHomeLatestView);
        assertTrue(body.getChildAt(1) instanceof ClipHomePopularClipView);
        assertTrue(body.getChildAt(2) instanceof ClipHomeProgramView);
        assertTrue(body.getChildAt(3) instanceof ClipHomeProgramsListView);
        assertTrue(body.getChildAt(4) instanceof ClipHomeChannelView);

        // each strip shows once its list came
        assertNotNull(await(() -> body.getChildAt(0).getVisibility() == View.VISIBLE && body.getChildAt(1).getVisibility() == View.VISIBLE
                && body.getChildAt(2).getVisibility() == View.VISIBLE && ((ViewGroup) body.getChildAt(3).findViewById(R.id.rootview)).getChildCount() == 2 ? true : null));
        // NC and PC both point at /pickClips, but for a guest only NC is shown, so this request
        // comes from the newest-clips strip.
        assertTrue(server.paths.contains("GET /v1/pickClips"));
        assertTrue(server.paths.contains("GET /v1/clips"));
        assertTrue(server.paths.contains("GET /v1/pickPrograms"));
        // Lays out the screen so the recycler rows exist as child views before shows searches
        // them.
        layOut(home.getView());
        assertTrue(shows(body.getChildAt(0), "New clips"));
        // newest first
        assertTrue(shows(body.getChildAt(0), "Cooking Show best recipe"));
        assertTrue(shows(body.getChildAt(1), "Most watched"));
        assertTrue(shows(body.getChildAt(1), "The final penalty"));
        assertTrue(shows(body.getChildAt(2), "Programs"));
        assertEquals(4, ((RecyclerView) body.getChildAt(2).findViewById(R.id.programList)).getAdapter().getItemCount());
        // the drama genre's programs, most picked first
        ViewGroup titles = body.getChildAt(3).findViewById(R.id.rootview);
        assertTrue(shows(titles.getChildAt(0), "Morning Drama"));
        assertTrue(shows(titles.getChildAt(1), "Weekend Comedy"));
        screenshot(main, "ClipHomeFragment");

        // Drains any started-activity intents already queued, so the intent read after the click
        // is the one the click started.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        titles.getChildAt(1).performClick();
        Intent detail = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals("CLIP_PROGRAM_HOME", detail.getStringExtra("DETAIL_TYPE"));
        assertEquals("G003", detail.getStringExtra("PROGRAM_ID"));
        // The history label ends with the section's expose_nm from HOME_INFO, here "Drama
        // programs" from the HP entry.
        assertEquals("클립 홈 > Drama programs", detail.getStringExtra("CLIP_HISTORY"));
    }

    /** A signed-in user also gets the section that needs a sign-in: its genre's clips under the user's name. */
    @Test
    public void signedInUserGetsTheLikingSection() throws Exception {
        Activity main = startFromLauncher();
        // Signs in before the home info is saved and the tab is shown, so the home builds its
        // sections for a signed-in user.
        signInOnTheOlderLogin(main);
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        ClipHomeFragment home = showClipHome(main);
        assertNotNull(home);
        ViewGroup body = home.getView().findViewById(R.id.bodyLayout);
        // Signing in adds the PC section, which lands at index 1, right after NC, as in
        // HOME_INFO's order.
        assertEquals(6, body.getChildCount());
        View liking = body.getChildAt(1);
        assertTrue(liking instanceof ClipHomeLikingView);
        assertNotNull(await(() -> liking.getVisibility() == View.VISIBLE ? true : null));
        layOut(home.getView());
        assertTrue(shows(liking, "Drama picks"));
        assertTrue(shows(liking, "Morning Drama ep.1 highlight"));
        // The liking strip holds the PCA genre's picks, not the newest clip shown by the first
        // strip.
        assertFalse(shows(liking, "Cooking Show best recipe"));
    }
}
