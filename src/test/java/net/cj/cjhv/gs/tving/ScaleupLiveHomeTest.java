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
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.scaleup.common.BannerPagerAdapterBase;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.live.LiveFragment;
import net.cj.cjhv.gs.tving.view.scaleup.live.LiveHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeCrView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeMainBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeT2nView;

import org.junit.After;
import org.junit.Test;

/**
 * The older live tab's home section (SectionType.LIVE_HOME, the tab's first sub-section, which the tab host makes from it):
 * one row per exposure of the live list that the home info holds, each showing what the API stand-in computed from the
 * request the exposure names.
 */
public class ScaleupLiveHomeTest extends StartedApp {
    /** The live list as the older intro keeps it from the exposures answer. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"LIVE\":["
            + "{\"expose_type\":\"LEB\",\"expose_nm\":\"Top\",\"api_param_app\":\"/banners?positionKey=AND_POP_BNR&count=5\"},"
            + "{\"expose_type\":\"T2N\",\"expose_nm\":\"On air now\",\"api_param_app\":\"/channels?arg1=1&arg2=20&arg3=CPCS0100\"},"
            + "{\"expose_type\":\"FL\",\"expose_nm\":\"My channels\",\"login_yn\":\"Y\",\"api_param_app\":\"/channels?arg1=1&arg2=20&arg3=CPCS0200\"},"
            + "{\"expose_type\":\"CR\",\"expose_nm\":\"Free to watch\",\"pay_yn\":\"Y\",\"api_param_app\":\"/channels?arg1=1&arg2=20&arg3=CPCS0400\"},"
            + "{\"expose_type\":\"ADB\",\"expose_nm\":\"Ad\"},"
            + "{\"expose_type\":\"NOPE\",\"expose_nm\":\"Unknown\"},"
            + "{\"expose_nm\":\"No type\"}]}}}";

    @After
    public void forgetHomeInfo() {
        CNApplication.dataHolder.saveHomeInfo(null);
        PrefUtil.putBoolean("PAY_YN", false);
    }

    /** Shows the live tab in the main screen as the home's pager would; it opens on its home section. */
    private static LiveHomeFragment showLiveHome(Activity main) throws InterruptedException {
        LiveFragment tab = new LiveFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return await(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof LiveHomeFragment && fragment.getView() != null) return (LiveHomeFragment) fragment;
            }
            return null;
        });
    }

    private static ViewGroup rows(LiveHomeFragment home) {
        return home.getView().findViewById(R.id.layout_live_home);
    }

    private static String channel(View row, int index) {
        return ((TextView) ((ViewGroup) row.findViewById(R.id.channelList)).getChildAt(index).findViewById(R.id.txt_channel)).getText().toString();
    }

    private static int channels(View row) {
        return ((ViewGroup) row.findViewById(R.id.channelList)).getChildCount();
    }

    /** A guest sees the banner, the channel rows of their exposures' requests, and the footer a second later; sign-in rows, unknown types and typeless ones add nothing. */
    @Test
    public void liveTabOpensOnItsHomeWithTheExposedRows() throws Exception {
        Activity main = startFromLauncher();
        useOlderSettingsOfThisApplication();
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        server.paths.clear();
        LiveHomeFragment home = showLiveHome(main);
        assertNotNull(home);
        ViewGroup rows = rows(home);
        // banner, T2N, CR and the ad slot: the sign-in row (FL), the unknown and the typeless ones are left out
        assertEquals(4, rows.getChildCount());
        assertTrue(rows.getChildAt(0) instanceof LiveHomeMainBannerView);
        assertTrue(rows.getChildAt(1) instanceof LiveHomeT2nView);
        assertTrue(rows.getChildAt(2) instanceof LiveHomeCrView);

        View t2n = rows.getChildAt(1), cr = rows.getChildAt(2);
        assertNotNull(await(() -> channels(t2n) == 3 && channels(cr) == 1 ? true : null));
        assertEquals("On air now", ((TextView) t2n.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Morning One", channel(t2n, 0));
        assertEquals("Drama Plus", channel(t2n, 1));
        assertEquals("Comedy Box", channel(t2n, 2));
        assertEquals("City News 24", channel(cr, 0));
        assertEquals(View.VISIBLE, t2n.getVisibility());
        assertTrue(server.paths.contains("GET /v1/channels"));

        LiveHomeMainBannerView banner = (LiveHomeMainBannerView) rows.getChildAt(0);
        assertNotNull(await(() -> banner.getVisibility() == View.VISIBLE ? true : null));
        // the slot's first 5 banners, the count the exposure asks for
        assertEquals(5, ((BannerPagerAdapterBase) ((ViewPager) banner.findViewById(R.id.loopViewPager)).getAdapter()).getRealCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(rows.getChildAt(rows.getChildCount() - 1) instanceof InfoView);
        screenshot(main, "LiveHomeFragment");

        while (shadowOf(main).getNextStartedActivity() != null) { }
        ((ViewGroup) t2n.findViewById(R.id.channelList)).getChildAt(1).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("LIVE", player.getStringExtra("TYPE"));
        assertEquals("C01002", player.getStringExtra("CODE"));
    }

    /** A paying user (PAY_YN kept) is shown neither the rows for non-payers (pay_yn) nor the ad slot. */
    @Test
    public void payingUserSeesNoNonPayerRowsNorAds() throws Exception {
        Activity main = startFromLauncher();
        useOlderSettingsOfThisApplication();
        PrefUtil.putBoolean("PAY_YN", true);
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        LiveHomeFragment home = showLiveHome(main);
        assertNotNull(home);
        ViewGroup rows = rows(home);
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(0) instanceof LiveHomeMainBannerView);
        assertTrue(rows.getChildAt(1) instanceof LiveHomeT2nView);
    }

    /** With no home info kept the section has no rows, only the footer. */
    @Test
    public void withoutHomeInfoOnlyTheFooterComes() throws Exception {
        Activity main = startFromLauncher();
        CNApplication.dataHolder.saveHomeInfo(null);
        LiveHomeFragment home = showLiveHome(main);
        assertNotNull(home);
        ViewGroup rows = rows(home);
        assertEquals(0, rows.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, rows.getChildCount());
        assertTrue(rows.getChildAt(0) instanceof InfoView);
    }
}
