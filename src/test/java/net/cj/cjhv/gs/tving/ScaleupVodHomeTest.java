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

import java.time.Duration;

import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodHomeFragment;

import org.junit.After;
import org.junit.Test;

/** The older VOD tab's home section (SectionType.VOD_HOME), which the VOD tab opens on, on the started program. */
public class ScaleupVodHomeTest extends StartedApp {
    /** The home info the older intro keeps: the VOD tab's sections, each naming the VOD list it shows. */
    private static final String HOME_INFO = "{\"header\":{\"status\":200},\"body\":{\"result\":{\"VOD\":["
            + "{\"expose_type\":\"NEWV\",\"expose_nm\":\"New episodes\",\"api_param_app\":\"/vodList?arg5=1&pageSize=2&cate_cd=PCC\"},"
            + "{\"expose_type\":\"RCMD\",\"expose_nm\":\"For you\",\"login_yn\":\"Y\",\"api_param_app\":\"/vodList?page=1&arg4=1&arg1=PCA\"},"
            + "{\"expose_type\":\"POPV\",\"expose_nm\":\"Most watched\",\"api_param_app\":\"/vodList?page=1&arg4=2\"},"
            + "{\"expose_type\":\"THEME\",\"expose_nm\":\"Weekend picks\",\"pay_yn\":\"Y\",\"api_param_app\":\"/headVodList\"},"
            + "{\"expose_type\":\"ADB\",\"expose_nm\":\"Ad\"},"
            + "{\"expose_nm\":\"No type\"}]}}}";

    @After
    public void forget() {
        CNApplication.dataHolder.saveHomeInfo(null);
        PrefUtil.putBoolean("PAY_YN", false);
    }

    /** Shows the VOD tab in the main screen as the home's pager would; it opens on its home section. */
    private static ViewGroup showVodHome(Activity main) throws InterruptedException {
        VodFragment tab = new VodFragment();
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        VodHomeFragment home = await(() -> {
            for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                if (fragment instanceof VodHomeFragment && fragment.getView() != null) return (VodHomeFragment) fragment;
            }
            return null;
        });
        assertNotNull(home);
        return home.getView().findViewById(R.id.root_vod_home);
    }

    private static String title(View section) {
        return ((TextView) section.findViewById(R.id.txt_title)).getText().toString();
    }

    private static ViewGroup items(View section) {
        return section.findViewById(R.id.vodList);
    }

    private static String name(View section, int index) {
        return ((TextView) items(section).getChildAt(index).findViewById(R.id.vodExposureName)).getText().toString();
    }

    /** A guest sees the sections in the home info's order, less the sign-in one, the ad and the typeless one, each with the list its request computed, and the footer a second later. */
    @Test
    public void vodTabOpensOnItsHomeWithTheExposedLists() throws Exception {
        Activity main = startFromLauncher();
        useOlderSettingsOfThisApplication();
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        server.paths.clear();
        ViewGroup body = showVodHome(main);
        assertEquals(3, body.getChildCount());
        View latest = body.getChildAt(0), popular = body.getChildAt(1), theme = body.getChildAt(2);
        assertNotNull(await(() -> items(latest).getChildCount() == 2 && items(popular).getChildCount() == 2 && items(theme).getChildCount() == 1 ? true : null));
        assertTrue(server.paths.contains("GET /v1/vodList"));
        assertTrue(server.paths.contains("GET /v1/headVodList"));
        assertEquals(View.VISIBLE, latest.getVisibility());
        assertEquals("New episodes", title(latest));
        // the genre's newest episodes
        assertEquals("Market Table", name(latest, 0));
        assertEquals("Late Table Talk", name(latest, 1));
        assertEquals("Most watched", title(popular));
        // most viewed first
        assertEquals("Kitchen Rounds", name(popular, 0));
        assertEquals("Harbour Nights", name(popular, 1));
        assertEquals("Weekend picks", title(theme));
        assertEquals("Market Table", name(theme, 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, body.getChildCount());
        assertTrue(body.getChildAt(3) instanceof InfoView);
        screenshot(main, "VodHomeFragment");

        while (shadowOf(main).getNextStartedActivity() != null) { }
        items(popular).getChildAt(1).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("VOD", player.getStringExtra("TYPE"));
        assertEquals("P000501", player.getStringExtra("CODE"));
    }

    /** A signed-in user also gets the section that needs a sign-in: its genre's most watched program. */
    @Test
    public void signedInUserGetsTheSignInSection() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        ViewGroup body = showVodHome(main);
        assertEquals(4, body.getChildCount());
        View forYou = body.getChildAt(1);
        assertNotNull(await(() -> items(forYou).getChildCount() == 1 ? true : null));
        assertEquals("For you", title(forYou));
        assertEquals("Harbour Nights", name(forYou, 0));
    }

    /** A paying user (PAY_YN kept) is shown no section for non-payers (pay_yn). */
    @Test
    public void payingUserSeesNoNonPayerSections() throws Exception {
        Activity main = startFromLauncher();
        useOlderSettingsOfThisApplication();
        PrefUtil.putBoolean("PAY_YN", true);
        CNApplication.dataHolder.saveHomeInfo(HOME_INFO);
        ViewGroup body = showVodHome(main);
        assertEquals(2, body.getChildCount());
        assertNotNull(await(() -> items(body.getChildAt(1)).getChildCount() == 2 ? true : null));
        assertEquals("Most watched", title(body.getChildAt(1)));
    }
}
