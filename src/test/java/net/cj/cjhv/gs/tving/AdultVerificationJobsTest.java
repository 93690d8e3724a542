package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralromex.web.legacy.ScaleupWebActivity;

import java.util.Calendar;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.view.scaleup.my.setting.MySettingAdultActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.setting.MySettingAdultSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppConfigProvider;
import unnamed.AppPreference;

/**
 * The adult verification screen of the settings: it shows the verification step, opens the
 * verification page, and opens the success screen when the page reports the adult check passed.
 * No code in the app opens this screen, so each test opens it by an explicit intent.
 */
public class AdultVerificationJobsTest extends StartedApp {
    private static MySettingAdultActivity openAdultScreen(Activity main) throws Exception {
        Activity adult = launch(new Intent(main, MySettingAdultActivity.class));
        screenshot(adult, "MySettingAdultActivity");
        return (MySettingAdultActivity) adult;
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps the verification button and opens the page the screen asked for, as the system would. */
    private static ScaleupWebActivity openVerificationPage(MySettingAdultActivity adult, ShadowActivity.IntentForResult[] request) throws Exception {
        text(adult, R.id.mySettingAdultAuth).performClick();
        ShadowActivity.IntentForResult started = await(() -> shadowOf(adult).getNextStartedActivityForResult());
        assertNotNull("the verification page was started", started);
        request[0] = started;
        // The same start, as the list of all started screens records it.
        assertEquals(started.intent, shadowOf(adult).getNextStartedActivity());
        return (ScaleupWebActivity) launch(started.intent);
    }

    @Test
    public void verifiedAdultPageOpensTheSuccessScreen() throws Exception {
        Activity main = startFromLauncher();
        MySettingAdultActivity adult = openAdultScreen(main);
        Context app = adult.getApplicationContext();

        // Not yet verified: the screen asks for the verification and shows its button.
        TextView auth = text(adult, R.id.mySettingAdultAuth);
        assertEquals(View.VISIBLE, auth.getVisibility());
        assertEquals(app.getString(R.string.mysettingadult_authtext), auth.getText().toString());
        assertEquals(app.getString(R.string.mysettingadult_desctext), text(adult, R.id.mySettingAdultDescription).getText().toString());

        // The button opens the adult verification page for a result.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        ScaleupWebActivity web = openVerificationPage(adult, request);
        assertEquals(10001, request[0].requestCode);
        assertEquals("adultComfirm", request[0].intent.getStringExtra("setPage"));
        assertEquals(CNAPI.userAuthorize("tvingapp"), request[0].intent.getStringExtra("setURL"));
        WebView page = web.binding.webView;
        assertEquals(CNAPI.userAuthorize("tvingapp"), shadowOf(page).getLastLoadedUrl());
        screenshot(web, "AdultVerificationPage");

        // The page ends with the app's scheme: adult check passed, no duplicate account; then the page is closed.
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "tvingapp://auth?auth=true&duplicateCi=false&" + web.closeMarker));
        web.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // The result comes back to the adult screen, which opens the success screen.
        shadowOf(adult).receiveResult(request[0].intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        Intent next = await(() -> shadowOf(adult).getNextStartedActivity());
        assertNotNull("the success screen was started", next);
        assertEquals(MySettingAdultSuccessActivity.class.getName(), next.getComponent().getClassName());
        Activity success = launch(next);
        screenshot(success, "MySettingAdultSuccessActivity");

        // The success screen's confirm button closes it.
        success.findViewById(R.id.mySettingAdultInfoSuccess).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void duplicateAccountOrClosedPageOpensNoSuccessScreen() throws Exception {
        MySettingAdultActivity adult = openAdultScreen(startFromLauncher());
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];

        // A page that closes with a duplicate account reports no success.
        ScaleupWebActivity web = openVerificationPage(adult, request);
        WebView page = web.binding.webView;
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tvingapp://auth?auth=true&duplicateCi=true&duplicatedId=other&" + web.closeMarker));
        web.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        shadowOf(adult).receiveResult(request[0].intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(adult).getNextStartedActivity());

        // Nor does a page the user leaves before verifying.
        web = openVerificationPage(adult, request);
        web.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        shadowOf(adult).receiveResult(request[0].intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(adult).getNextStartedActivity());
    }

    @Test
    public void verifiedAdultSeesNameAndBirthDateWithoutTheButton() throws Exception {
        Activity main = startFromLauncher();
        // What a sign-in of a verified adult stores: the user's fields, and the adult flag from the birthday.
        AppPreference preference = AppConfigProvider.INSTANCE.getDelegate().getPreference();
        preference.put("REALNAME_CONFIRM", "Y");
        preference.put("CUST_NM", "Kim");
        preference.put("LEGL_BIRTH_DY", "19800101");
        CNUtility.calcAdultYN("19800101");
        MySettingAdultActivity adult = openAdultScreen(main);

        assertEquals(View.GONE, text(adult, R.id.mySettingAdultAuth).getVisibility());
        assertEquals("Kim", text(adult, R.id.mySettingAdultName).getText().toString());
        assertEquals("19800101", text(adult, R.id.mySettingAdultDate).getText().toString());
        assertEquals(adult.getString(R.string.mysettingadult_desctextupdate), text(adult, R.id.mySettingAdultDescription).getText().toString());

        // A real-name check of a user under 19 still asks for the verification.
        CNUtility.calcAdultYN((Calendar.getInstance().get(Calendar.YEAR) - 10) + "0101");
        adult = openAdultScreen(main);
        assertEquals(View.VISIBLE, text(adult, R.id.mySettingAdultAuth).getVisibility());
        assertEquals(adult.getString(R.string.mysettingadult_nametext), text(adult, R.id.mySettingAdultName).getText().toString());
    }
}
