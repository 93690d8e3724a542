package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide2.CNBeginnersGuide2Activity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.intro.CNIntroActivity;
import net.cj.cjhv.gs.tving.view.intro.CNStartActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ServiceDomain;

/**
 * The oldest generation's start and intro: the start screen opens the intro as on a launch (or acts on a link), and the
 * intro asks the API for the TTV status, the server info, the home's sections and the boot info, then checks the app's
 * version (update, block) before it goes on.
 */
public class OlderIntroScreensTest extends StartedApp {
    private static final String PLAYER = "net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.";

    @After
    public void resetAppId() {
        CNApplication.setAppId("tving");
    }

    /** The intro as the start screen opens it on a launch, for an app of the given version. */
    private static Activity openIntro(String versionName) throws Exception {
        useOlderSettingsOfThisApplication();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
        Activity start = launch(new Intent(Intent.ACTION_MAIN).setClass(app, CNStartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CNIntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        return launch(next);
    }

    private static CNDialog box(int id) throws InterruptedException {
        return await(() -> ShadowDialog.getLatestDialog() instanceof CNDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((CNDialog) ShadowDialog.getLatestDialog()).getMsgBoxId() == id ? (CNDialog) ShadowDialog.getLatestDialog() : null);
    }

    private static List<String> names(List<CNAppCategoryInfo> categories) {
        List<String> names = new ArrayList<>();
        for (CNAppCategoryInfo info : categories) names.add(info.getExpose_nm());
        return names;
    }

    /**
     * A current app on its first start: the intro asks for the TTV status, server info, home sections and boot info, keeps
     * the app's sections (those shown signed out apart) and opens the beginner's guide.
     */
    @Test
    public void startOpensTheIntroWhichGoesToTheGuideOnTheFirstStart() throws Exception {
        Activity intro = openIntro("8.2.0");
        Intent next = await(() -> shadowOf(intro).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(CNBeginnersGuide2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("GET") && p.endsWith("/v1/ttvStatus")));
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("GET") && p.endsWith("/v1/homeExposure")));
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("GET") && p.endsWith("/v1/serverInfo")));
        assertTrue(server.paths.stream().anyMatch(p -> p.startsWith("POST") && p.endsWith("/v1/boot")));
        CNApplication app = (CNApplication) intro.getApplication();
        assertEquals(List.of("Recommended", "Live now", "My lasts"), names(app.getCategoryList()));
        assertEquals(List.of("Recommended", "Live now"), names(app.getGuestCategoryList()));
        screenshot(intro, "CNIntroActivity");
    }

    /** Below the minimum version the update is forced: a box that can't be dismissed, whose button opens the store. */
    @Test
    public void anAppBelowTheMinimumVersionMustUpdate() throws Exception {
        Activity intro = openIntro("7.5.0");
        CNDialog update = box(9);
        assertNotNull(update);
        assertEquals("This version is no longer supported: please update.",
                ((TextView) update.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.DLG_CONFIRM_BTN_OK).performClick();
        Intent store = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=net.cj.cjhv.gs.tving"), store.getData());
        assertTrue(intro.isFinishing());
    }

    /**
     * An older version than the current may update: cancelling the box goes on, to the main screen once the guides were
     * seen; the notice and event counts were kept.
     */
    @Test
    public void anOptionalUpdateCanBeSkipped() throws Exception {
        useOlderSettingsOfThisApplication();
        PrefUtil.putBoolean("PREF_FIRSTACCESS_MAIN", false);
        PrefUtil.putBoolean("PREF_FIRST_ACCESS_PERMISSION", false);
        Activity intro = openIntro("8.1.0");
        CNDialog update = box(8);
        assertNotNull(update);
        assertEquals("A new version of the app is out.",
                ((TextView) update.findViewById(R.id.DLG_OK_CANCEL_TV_TEXT)).getText().toString());
        update.findViewById(R.id.DLG_OK_CANCEL_BTN_CANCEL).performClick();
        Intent next = await(() -> shadowOf(intro).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertNotNull(await(() -> PrefUtil.getInt("PREF_EVENT_TOTAL_COUNT", 0) == 2 ? true : null));
    }

    /** A kept SNS sign-in without its token has nothing to sign in with: the intro goes on signed out, to the main screen. */
    @Test
    public void aKeptSnsSignInWithoutItsTokenGoesOnSignedOut() throws Exception {
        useOlderSettingsOfThisApplication();
        PrefUtil.putBoolean("PREF_FIRSTACCESS_MAIN", false);
        PrefUtil.putBoolean("PREF_FIRST_ACCESS_PERMISSION", false);
        PrefUtil.putString("AUTO_LOGIN", "Y");
        PrefUtil.putString("TYPE_FOR_AUOT_LOGIN", "91");
        Activity intro = openIntro("8.2.0");
        Intent next = await(() -> shadowOf(intro).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The version in review uses the in-progress (QC) host, whose boot is closed: the block's box, and its button ends the intro. */
    @Test
    public void theVersionInReviewIsBlockedOnTheQcHost() throws Exception {
        Activity intro = openIntro("8.3.0");
        CNDialog block = box(63);
        assertNotNull(block);
        assertEquals("test", CNApplication.getAppId());
        assertEquals("The QC server is closed now.", ((TextView) block.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        block.findViewById(R.id.DLG_CONFIRM_BTN_OK).performClick();
        assertNotNull(await(() -> intro.isFinishing() ? true : null));
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    /** A version that the TTV status names opens its TTV page and ends the intro, without the rest of the start. */
    @Test
    public void aTtvVersionOpensTheTtvPage() throws Exception {
        Activity intro = openIntro("7.9.9");
        Intent ttv = await(() -> shadowOf(intro).getNextStartedActivity());
        assertNotNull(ttv);
        assertEquals(Uri.parse("https://ttv.service.example/"), ttv.getData());
        assertTrue(intro.isFinishing());
        assertFalse(server.paths.stream().anyMatch(p -> p.endsWith("/v1/serverInfo")));
    }

    /** On an emulator the intro refuses to run: its box, and no request is made. */
    @Test
    public void anEmulatorIsRefused() throws Exception {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:14/UE1A/11:userdebug/dev-keys");
        Activity intro = openIntro("8.2.0");
        CNDialog refused = box(24);
        assertNotNull(refused);
        assertEquals(intro.getString(R.string.dialog_description_not_running_on_emulator),
                ((TextView) refused.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        assertFalse(server.paths.stream().anyMatch(p -> p.endsWith("/v1/ttvStatus")));
    }

    /** A play link opens the player on the linked episode (landscape as the link asks) and ends the start screen. */
    @Test
    public void aPlayLinkOpensThePlayer() throws Exception {
        useOlderSettingsOfThisApplication();
        Activity start = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("tving://play?cd=E000123&type=ep&orientation=landscape"))
                .setClass(RuntimeEnvironment.getApplication(), CNStartActivity.class));
        Intent player = shadowOf(start).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(CNPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra(PLAYER + "INTENT_PARAM_CONTENT_TYPE", -1));
        assertEquals("E000123", player.getStringExtra(PLAYER + "INTENT_PARAM_CONTENT_CODE"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getIntExtra(PLAYER + "INTENT_PARAM_ORIENTATION", -1));
        assertTrue(start.isFinishing());
    }

    /** A web link whose address holds a "%" that is no escape ("50%off") opens the address in the browser over the main screen instead of crashing the start screen. */
    @Test
    public void aWebLinkWithABarePercentOpensInTheBrowser() throws Exception {
        useOlderSettingsOfThisApplication();
        Activity start = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("tving://web?type=out&url=" + Uri.encode("https://m.service.example/sale/50%off")))
                .setClass(RuntimeEnvironment.getApplication(), CNStartActivity.class));
        Intent browser = null;
        int mains = 0;
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) browser = next;
            else if (next.getComponent() != null && CNMainActivity.class.getName().equals(next.getComponent().getClassName())) mains++;
        }
        assertNotNull(browser);
        assertEquals("m.service.example", browser.getData().getHost());
        assertEquals(1, mains);
        assertTrue(start.isFinishing());
    }

    /** A web link to open in the app opens a page of the service in the app's web screen, and another site's page in the browser. */
    @Test
    public void anInAppWebLinkOpensOtherSitesInTheBrowser() throws Exception {
        useOlderSettingsOfThisApplication();
        String service = ServiceDomain.M.baseUrl + "/event/E10";
        Activity start = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("tving://web?type=in&url=" + Uri.encode(service)))
                .setClass(RuntimeEnvironment.getApplication(), CNStartActivity.class));
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(CNWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(service, page.getStringExtra("setURL"));

        start = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("tving://web?type=in&url=" + Uri.encode("https://www.other.example/news")))
                .setClass(RuntimeEnvironment.getApplication(), CNStartActivity.class));
        Intent browser = null;
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent() != null && CNWebViewActivity.class.getName().equals(next.getComponent().getClassName()));
            if (Intent.ACTION_VIEW.equals(next.getAction())) browser = next;
        }
        assertNotNull(browser);
        assertEquals("www.other.example", browser.getData().getHost());
    }

    /** The intro, handed a web link to open in the app, opens another site's page in the browser, not in its web screen. */
    @Test
    public void theIntroOpensAnotherSitesInAppLinkInTheBrowser() throws Exception {
        useOlderSettingsOfThisApplication();
        PrefUtil.putBoolean("PREF_FIRSTACCESS_MAIN", false);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "8.2.0";
        Activity intro = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("tving://web?type=in&url=" + Uri.encode("https://www.other.example/news")))
                .setClass(app, CNIntroActivity.class));
        Intent browser = await(() -> {
            for (Intent next; (next = shadowOf(intro).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) return next;
            }
            return null;
        });
        assertNotNull(browser);
        assertEquals("www.other.example", browser.getData().getHost());
    }
}
