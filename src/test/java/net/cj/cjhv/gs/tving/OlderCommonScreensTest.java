package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.gcm.CNGCMPopupActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNSimpleWebJoinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The oldest generation's common screens, started on the started program. */
public class OlderCommonScreensTest extends StartedApp {
    private static final String SCHEME = "net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity";

    /** A push message's body as the messaging service parses it. */
    private static CNGCMMessageInfo pushMessage(String skin) {
        return new CNJsonParser().parseGcmMessage("{\"skin_type\":\"" + skin + "\",\"title\":\"Weekend premiere\","
                + "\"sub_title\":\"Episode 3\",\"sub_contents\":\"Tonight 9 PM\",\"contents\":\"Watch the new episode first\","
                + "\"app_url_scheme\":\"tvingapp://main\",\"button\":["
                + "{\"text\":\"Watch\",\"app_url_scheme\":\"play?type=ep&cd=E000001\"},"
                + "{\"text\":\"Details\",\"app_url_scheme\":\"tvingapp://detailview?type=pg&cd=P000001\"}]}");
    }

    private static Activity popup(Activity main, CNGCMMessageInfo message) throws Exception {
        return launch(new Intent(main, CNGCMPopupActivity.class).putExtra("GCM_INFO", message));
    }

    /** The multi-button popup shows the message and its buttons; a button hands its link to the message action, which opens it. */
    @Test
    public void pushPopupButtonOpensItsLink() throws Exception {
        Activity main = startFromLauncher();
        Activity popup = popup(main, pushMessage("multi_button"));

        assertEquals("Weekend premiere", ((TextView) popup.findViewById(R.id.gcm_popup_title)).getText().toString());
        assertEquals("Watch the new episode first", ((TextView) popup.findViewById(R.id.gcm_popup_contents)).getText().toString());
        View first = popup.findViewById(R.id.gcm_popup_button_layout_1);
        View second = popup.findViewById(R.id.gcm_popup_button_layout_2);
        assertEquals("Watch", ((TextView) first.findViewById(R.id.gcm_popup_button_text)).getText().toString());
        assertEquals("Details", ((TextView) second.findViewById(R.id.gcm_popup_button_text)).getText().toString());
        // Two buttons: the third slot is hidden.
        assertEquals(View.GONE, popup.findViewById(R.id.gcm_popup_button_layout_3).getVisibility());
        screenshot(popup, "CNGCMPopupActivity");

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        second.performClick();
        assertTrue(popup.isFinishing());

        Intent opened = await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && SCHEME.equals(next.getComponent().getClassName()) ? next : null;
        });
        assertNotNull(opened);
        assertEquals("tvingapp://detailview?type=pg&cd=P000001", opened.getDataString());
        assertEquals("Weekend premiere", ((CNGCMMessageInfo) opened.getSerializableExtra("GCM_INFO")).getTitle());
    }

    /** The basic popup shows the message's texts and its first button; closing it opens nothing. */
    @Test
    public void basicPushPopupClosesWithoutAction() throws Exception {
        Activity main = startFromLauncher();
        Activity popup = popup(main, pushMessage("basic_white"));

        assertEquals("Episode 3", ((TextView) popup.findViewById(R.id.gcm_popup_sub_title)).getText().toString());
        assertEquals("Tonight 9 PM", ((TextView) popup.findViewById(R.id.gcm_popup_sub_contents)).getText().toString());
        assertEquals("Watch", ((TextView) popup.findViewById(R.id.gcm_popup_button)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        popup.findViewById(R.id.gcm_popup_close_1).performClick();
        assertTrue(popup.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A push message of a skin that the popup has no layout for closes the popup, which shows nothing. */
    @Test
    public void pushPopupOfAnUnknownSkinCloses() throws Exception {
        Activity main = startFromLauncher();
        // A screen that finishes in onCreate is not started or resumed, as on a device.
        ActivityController<CNGCMPopupActivity> controller = Robolectric.buildActivity(CNGCMPopupActivity.class,
                new Intent(main, CNGCMPopupActivity.class).putExtra("GCM_INFO", pushMessage("unknown"))).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    /** The join page's "tving" bridge, as the page sees it. */
    private static CNSimpleWebJoinActivity.JavascriptCallback joinBridge(Activity join) {
        WebView page = join.findViewById(R.id.wv_Webview);
        return (CNSimpleWebJoinActivity.JavascriptCallback) shadowOf(page).getJavascriptInterface("tving");
    }

    private static Activity joinPage(Activity main) throws Exception {
        // The join is by the phone's number: the device has one.
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("010-1234-5678");
        return launch(new Intent(main, CNSimpleWebJoinActivity.class)
                .putExtra(CNSimpleWebJoinActivity.INTENT_WEBVIEW_SET_URL, UrlBuilder.getJoinMemberUrl(20)));
    }

    /** The join page hands the joined user's sign-in to the app, which signs in through the user API, keeps it for the next start and goes back to the start. */
    @Test
    public void simpleJoinSignsInTheJoinedUserAndGoesBackToTheStart() throws Exception {
        Activity main = startFromLauncher();
        Activity join = joinPage(main);
        CNSimpleWebJoinActivity.JavascriptCallback bridge = joinBridge(join);
        assertNotNull(bridge);
        screenshot(join, "CNSimpleWebJoinActivity");

        bridge.setUserLoginInfo("{\"cust_typ\":\"20\",\"cust_id\":\"viewer01\",\"cust_pwd\":\"tving-pass-01\",\"cust_nm\":\"Viewer\"}");

        assertNotNull(await(() -> join.isFinishing() ? true : null));
        assertTrue(server.paths.contains("POST /v1/user/login"));
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("viewer01", LoginManager.getUserId());
        assertEquals("Y", CNUtilPreference.get("AUTO_LOGIN"));
        Intent back = shadowOf(join).getNextStartedActivity();
        assertEquals(INTRO, back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** A sign-in the user API refuses keeps the join page open with the failure message and goes nowhere. */
    @Test
    public void refusedJoinSignInStaysOnThePage() throws Exception {
        Activity main = startFromLauncher();
        Activity join = joinPage(main);

        joinBridge(join).setUserLoginInfo("{\"cust_typ\":\"20\",\"cust_id\":\"viewer01\",\"cust_pwd\":\"not-the-password\"}");

        Dialog box = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(box);
        assertTrue(server.paths.contains("POST /v1/user/login"));
        assertFalse(join.isFinishing());
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    /** A phone without a number of its own still joins: the join page's sign-in goes through and the app goes back to the start. */
    @Test
    public void simpleJoinWithoutAPhoneNumberSignsIn() throws Exception {
        Activity main = startFromLauncher();
        Activity join = launch(new Intent(main, CNSimpleWebJoinActivity.class)
                .putExtra(CNSimpleWebJoinActivity.INTENT_WEBVIEW_SET_URL, UrlBuilder.getJoinMemberUrl(20)));

        joinBridge(join).setUserLoginInfo("{\"cust_typ\":\"20\",\"cust_id\":\"viewer01\",\"cust_pwd\":\"tving-pass-01\",\"cust_nm\":\"Viewer\"}");

        assertNotNull(await(() -> join.isFinishing() ? true : null));
        assertTrue(server.paths.contains("POST /v1/user/login"));
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("viewer01", LoginManager.getUserId());
    }
}
