/*
 * Drives account screens end to end on top of StartedApp, which supplies start, end, launch,
 * await, startFromLauncher, screenshot, the launched list and the server whose recorded requests
 * sit in server.paths as "METHOD path" strings. Each test starts from the launcher, optionally
 * signs in, reaches a screen through the main screen's event router, a Compose tap or a view
 * click, and launches the intent that screen started by hand. Results are checked in stored
 * preferences, dialog arguments, toasts and the recorded requests. Waits go through await on
 * lambdas that give null until their condition holds. The helpers at the end find and act on
 * Compose semantics nodes under a view hierarchy.
 */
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
import android.widget.EditText;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

import java.util.List;

import org.junit.Test;

/**
 * The account's jobs from the program's start: the ID sign-in (and its refusals), the start's auto-login and sign-out; the
 * customer center (FAQs, questions, writing one, the terms); settings and the playing devices; notices; the TV QR login link;
 * a web page's social sign-in (Kakao, Naver), which their SDKs' stand-ins end in a cancel or a failure.
 */
public class AccountJobsTest extends StartedApp {
    /**
     * Class name the home bar's login button must start, compared in openLoginFromHomeBar.
     */
    static final String LOGIN = "com.ralromex.onboarding.host.OnBoardingLoginActivity";
    /**
     * Screen that OpenCustomerCenterEvent must start; the customer-center tests open their entries
     * from it.
     */
    static final String CUSTOMER_CENTER = "com.ralromex.account.customercenter.main.CustomerCenterActivity";

    /**
     * Signs in with the right password, checks the stored ID, the token, the login request and the
     * signed-in flow, then restarts the app and checks that the intro screen signs in again by
     * token and moves on.
     */
    @Test
    public void signInWithPasswordSurvivesRestart() throws Exception {
        OnBoardingLoginActivity login = openLoginFromHomeBar();
        submit(login, "viewer01", "tving-pass-01");
        // The lambda turns an empty stored ID into null so await keeps waiting until the login
        // answer has been stored, then yields the ID itself.
        assertEquals("viewer01", await(() -> login.preferenceStore.getString("CUST_ID", "").isEmpty() ? null : login.preferenceStore.getString("CUST_ID", "")));
        // The recorded paths serve as the failure message, so a failed check prints every request
        // that was made.
        assertTrue(server.paths.toString(), server.paths.contains("POST /cust/login/v1/app/tving"));
        assertFalse(login.preferenceStore.getString("ACCESS_TOKEN", "").isEmpty());
        // The flow's current value is read once; it must already be true because the ID was stored
        // before this line.
        assertTrue("the app's signed-in state", login.authStateManager.getSignedInFlow().getValue());
        screenshot(login, "login_signed_in");

        // A restart: the start signs in again with the stored auth token, and goes on to the page its answer names.
        login.getOnBackPressedDispatcher().onBackPressed();
        end();
        start();
        // The intro screen is launched with ACTION_MAIN, as the launcher opens it.
        Activity intro = launch(new Intent(Intent.ACTION_MAIN).setClassName(org.robolectric.RuntimeEnvironment.getApplication(), INTRO));
        // getNextStartedActivity is null until the intro screen has started something, so await
        // waits for its auto-login to finish.
        Intent next = await(() -> shadowOf(intro).getNextStartedActivity());
        assertTrue(server.paths.toString(), server.paths.contains("POST /cust/login/v1/app/token"));
        assertNotNull("the start goes on after its auto-login", next);
        assertEquals("com.ralromex.web.scaleup.TvingWebActivity", next.getComponent().getClassName());
        // The same ID read through the old screen's store after the restart shows that the sign-in
        // was kept in stored preferences.
        assertEquals("viewer01", login.preferenceStore.getString("CUST_ID", ""));
    }

    /**
     * Signs out through the My menu sheet: the sheet's sign-out item opens a confirmation whose
     * button has the same label, and the confirmation clears the stored ID and token and closes
     * the sheet.
     */
    @Test
    public void signOutFromTheMyMenu() throws Exception {
        MainActivity home = signIn();
        // The event router can be null while the main screen is still setting up, so it is awaited
        // before use.
        assertNotNull("the main screen's navigator", await(home::getEventRouter));
        home.getEventRouter().dispatch(unnamed.OpenBottomSheetEvent.INSTANCE);
        androidx.fragment.app.DialogFragment sheet = await(() -> (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_MY_BOTTOM_SHEET"));
        assertNotNull("the My menu sheet", sheet);
        String signOut = home.getString(R.string.common_sign_out);
        // getDialog() is null until the sheet has shown, and clickText is false until the label is
        // composed; the whole check is retried by await.
        assertEquals(Boolean.TRUE, await(() -> sheet.getDialog() != null && clickText(sheet.getDialog().getWindow().getDecorView(), signOut) ? Boolean.TRUE : null));
        androidx.fragment.app.DialogFragment confirm = await(() -> (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TdsDialog"));
        assertNotNull("the sign-out confirmation", confirm);
        // dialogData reads the title from the dialog fragment's arguments, not from its views.
        assertEquals(home.getString(R.string.my_dialog_description_sign_out), dialogData(home).getTitle().getText());
        assertEquals(Boolean.TRUE, await(() -> confirm.getDialog() != null && clickText(confirm.getDialog().getWindow().getDecorView(), signOut) ? Boolean.TRUE : null));
        // A new PreferenceStore over the main screen reads the same stored keys the login screen
        // wrote.
        unnamed.PreferenceStore prefs = new unnamed.PreferenceStore(home);
        assertEquals(Boolean.TRUE, await(() -> prefs.getString("CUST_ID", "").isEmpty() ? Boolean.TRUE : null));
        assertEquals("", prefs.getString("ACCESS_TOKEN", ""));
        // The sheet's fragment is removed only after the sign-out, so this wait also shows the
        // sign-out went through.
        assertEquals("the sheet closes once signed out", Boolean.TRUE, await(() -> home.getSupportFragmentManager().findFragmentByTag("TAG_MY_BOTTOM_SHEET") == null ? Boolean.TRUE : null));
    }

    /**
     * With a wrong password the server's refusal text becomes the error dialog's title, no ID is
     * stored and the loading indicator is hidden again.
     */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        OnBoardingLoginActivity login = openLoginFromHomeBar();
        submit(login, "viewer01", "not-the-password");
        TdsDialogData dialog = await(() -> dialogData(login));
        assertNotNull("the login error's dialog", dialog);
        assertEquals("The ID or password does not match.", dialog.getTitle().getText());
        assertEquals("", login.preferenceStore.getString("CUST_ID", ""));
        assertEquals(View.GONE, login.binding.loadingDialog.getVisibility());
        screenshot(login, "login_wrong_password");
    }

    /**
     * An empty password is refused on the device: a dialog asks for it and no login request
     * reaches the server.
     */
    @Test
    public void emptyPasswordIsRefusedBeforeSending() throws Exception {
        OnBoardingLoginActivity login = openLoginFromHomeBar();
        submit(login, "viewer01", "");
        TdsDialogData dialog = await(() -> dialogData(login));
        assertNotNull("the empty field's dialog", dialog);
        assertEquals(login.getString(R.string.scaleup_login_need_password), dialog.getTitle().getText());
        // Checked right after the dialog shows; since the refusal happens before sending, waiting
        // longer would not add a request.
        assertFalse(server.paths.toString(), server.paths.contains("POST /cust/login/v1/app/tving"));
    }

    /**
     * Opens three customer-center entries in turn from the same center screen: the FAQ list, the
     * user's questions with one question's answer, and the terms.
     */
    @Test
    public void customerCenterShowsFaqQuestionsAndTerms() throws Exception {
        MainActivity main = signIn();
        Activity center = openFromMain(main, unnamed.OpenCustomerCenterEvent.INSTANCE, CUSTOMER_CENTER);

        // openEntry taps the entry whose label is the given string and launches the screen it
        // starts.
        Activity faq = openEntry(center, R.string.mycustomerfaq_title, "com.ralromex.account.customercenter.faq.MyCustomerFaqActivity");
        View question = await(() -> findText(faq.getWindow().getDecorView(), "I forgot my password."));
        assertNotNull("the FAQ titles show", question);
        assertTrue(server.paths.toString(), server.paths.contains("GET /v2/operator/faqs"));
        screenshot(faq, "customer_faq");

        Activity list = openEntry(center, R.string.mycustomerqna_title, "com.ralromex.account.customercenter.qna.MyCustomerQnaActivity");
        View first = await(() -> findText(list.getWindow().getDecorView(), "Subtitles do not show"));
        assertNotNull("the signed-in user's question shows", first);
        screenshot(list, "customer_qna_list");
        // clickItem taps the list row around the title, as a tap on the row does.
        clickItem(first);
        // Started screens are only recorded, so the detail intent is taken and launched by hand.
        Intent detailIntent = await(() -> shadowOf(list).getNextStartedActivity());
        assertNotNull(detailIntent);
        Activity detail = launch(detailIntent);
        assertNotNull("the answer shows", await(() -> findText(detail.getWindow().getDecorView(), "They are back now.")));
        // The detail screen fetched the question by its number, so its answer comes from a second
        // request.
        assertTrue(server.paths.toString(), server.paths.contains("GET /v2/operator/qnas/9001"));
        screenshot(detail, "customer_qna_detail");

        // The terms entry is only opened and captured; nothing on it is checked.
        Activity terms = openEntry(center, R.string.mycustomerterms_title, "com.ralromex.account.customercenter.terms.MyCustomerTermsActivity");
        screenshot(terms, "customer_terms");
    }

    /**
     * Writes a 1:1 question, expects the write screen to close with its confirmation toast and a
     * POST, then reopens the list from the still-open center and expects the new title there.
     */
    @Test
    public void questionIsWrittenAndShowsInTheList() throws Exception {
        MainActivity main = signIn();
        Activity center = openFromMain(main, unnamed.OpenCustomerCenterEvent.INSTANCE, CUSTOMER_CENTER);
        Activity write = openEntry(center, R.string.mycustomerqnawrite_title, "com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity");
        fillQuestion(write, "Player stops", "The player stops after ten minutes.");
        // The submit button carries the same label as the write screen's title, so this taps the
        // button.
        assertTrue(clickText(write.getWindow().getDecorView(), write.getString(R.string.mycustomerqnawrite_title)));
        // isFinishing turns true once the question has been sent and the screen closes itself.
        assertEquals(Boolean.TRUE, await(() -> write.isFinishing() ? Boolean.TRUE : null));
        assertEquals(write.getString(R.string.mycustomerqnawrite_msgboxwrite), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.paths.toString(), server.paths.contains("POST /v2/operator/qnas"));

        // The list is reopened from the center, so its new request sees the question just posted.
        Activity list = openEntry(center, R.string.mycustomerqna_title, "com.ralromex.account.customercenter.qna.MyCustomerQnaActivity");
        View added = await(() -> findText(list.getWindow().getDecorView(), "Player stops"));
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.myCustomerQnaRecyclerView);
        assertNotNull("the new question shows", added);
    }

    /**
     * Leaves the title empty: the write screen must show the title prompt as a toast, stay open
     * and send nothing.
     */
    @Test
    public void questionWithoutTitleIsRefused() throws Exception {
        MainActivity main = signIn();
        Activity center = openFromMain(main, unnamed.OpenCustomerCenterEvent.INSTANCE, CUSTOMER_CENTER);
        Activity write = openEntry(center, R.string.mycustomerqnawrite_title, "com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity");
        // An empty title makes fillQuestion skip typing into the title field.
        fillQuestion(write, "", "The player stops after ten minutes.");
        assertTrue(clickText(write.getWindow().getDecorView(), write.getString(R.string.mycustomerqnawrite_title)));
        // The toast text is awaited, since the check runs after the tap's work has been posted.
        assertEquals(write.getString(R.string.mycustomerqnawrite_msgboxtitle), await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(write.isFinishing());
        assertFalse(server.paths.toString(), server.paths.contains("POST /v2/operator/qnas"));
    }

    /**
     * Opens a TV QR deep link while signed in: the trampoline screen forwards its code to the
     * running main screen, which shows the TV login host waiting on that code.
     */
    @Test
    public void tvQrLoginLinkReachesItsLoginStep() throws Exception {
        MainActivity main = signIn();
        // The link carries the code in its query; the trampoline is named explicitly so no intent
        // resolution is involved.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("tvingapp://tvlogin?code=TV1234&from=tv"))
                .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), "net.cj.cjhv.gs.tving.presentation.scheme.TvQrLoginTrampolineActivity");
        Activity trampoline = launch(link);
        Intent next = await(() -> shadowOf(trampoline).getNextStartedActivity());
        assertNotNull(next);
        assertTrue("the trampoline closes", trampoline.isFinishing());
        // Signed in with the main screen running, the code goes to it.
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals("TV1234", next.getStringExtra("extra_tv_code"));
        // The launched entry whose activity is this main screen delivers the forwarded intent as a
        // new intent, as the system does for a running screen.
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        Fragment host = await(() -> main.getSupportFragmentManager().findFragmentByTag("TvQrLoginHostFragment"));
        assertNotNull("the TV login's host", host);
        // The host fragment is cast to TvQrLoginErrorFragment to reach its view model.
        unnamed.TvQrLoginViewModel viewModel = ((unnamed.TvQrLoginErrorFragment) host).getViewModel();
        // uiState is a private field, so it is read by reflection; setAccessible is needed before
        // get.
        java.lang.reflect.Field state = unnamed.TvQrLoginViewModel.class.getDeclaredField("uiState");
        state.setAccessible(true);
        // The login step: the code waits for the user's confirmation.
        assertEquals(new unnamed.TvQrLoginCodeReady("TV1234"), ((kotlinx.coroutines.flow.StateFlow<?>) state.get(viewModel)).getValue());
    }

    /**
     * Checks that the Wi-Fi-only download switch writes its setting both ways, and that a
     * registered playing device can be deleted after its confirmation.
     */
    @Test
    public void settingsStoreWifiOnlyAndDeleteADevice() throws Exception {
        MainActivity main = signIn();
        Activity settings = openSettings(main);
        View root = settings.getWindow().getDecorView();
        // The download settings live in their own preference file, read here directly.
        android.content.SharedPreferences download = settings.getSharedPreferences("pref_name_download_settings", android.content.Context.MODE_PRIVATE);

        // Wi-Fi-only download is on at first; a tap turns it off at once, and turning it on again asks first.
        String wifiOnly = settings.getString(R.string.my_setting_item_wifi_only_download);
        assertEquals(Boolean.TRUE, await(() -> clickText(root, wifiOnly) ? Boolean.TRUE : null));
        // Idling the main looper runs the work the tap posted, so the setting is written before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Reading with default 1 means the check passes only if 0 was written; a missing key would
        // give 1.
        assertEquals(0, download.getInt("key_key_use_only_wifi", 1));
        // Turning it on again does not write at once but shows a question dialog.
        assertTrue(clickText(root, wifiOnly));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the Wi-Fi-only question", ask);
        assertTrue(clickText(ask.getWindow().getDecorView(), settings.getString(R.string.my_dialog_btn_wifi_only_download)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Here the default is 0, so only a written 1 passes.
        assertEquals(1, download.getInt("key_key_use_only_wifi", 0));
        screenshot(settings, "settings");

        // The playing devices: the account's two, and this one to register; one is deleted after its question.
        assertTrue(clickText(root, settings.getString(R.string.my_setting_category_service_setting_item_playing_device)));
        // The device screen is only recorded as started, so it is launched by hand after its class
        // is checked.
        Intent deviceIntent = await(() -> shadowOf(settings).getNextStartedActivity());
        assertNotNull(deviceIntent);
        assertEquals("com.ralromex.account.my.device.MySettingDeviceActivity", deviceIntent.getComponent().getClassName());
        Activity devices = launch(deviceIntent);
        View livingRoom = await(() -> findText(devices.getWindow().getDecorView(), "Living room TV"));
        assertNotNull("the registered devices show", livingRoom);
        assertNotNull(findText(devices.getWindow().getDecorView(), "Kitchen tablet"));
        screenshot(devices, "setting_devices");
        View row = livingRoom;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.mySettingDeviceBeforeDelete).performClick();
        // The removal question is a dialog fragment tagged "10002".
        androidx.fragment.app.DialogFragment confirm = await(() -> (androidx.fragment.app.DialogFragment) ((FragmentActivity) devices).getSupportFragmentManager().findFragmentByTag("10002"));
        assertNotNull("the removal question", confirm);
        assertEquals(Boolean.TRUE, await(() -> confirm.getDialog() != null && clickText(confirm.getDialog().getWindow().getDecorView(), devices.getString(R.string.common_confirm)) ? Boolean.TRUE : null));
        // Both the removal request and the row's disappearance are waited for, since the list
        // refreshes after the request.
        assertEquals("the device is gone from the list", Boolean.TRUE, await(() -> server.paths.contains("GET /v1/user/device/remove") && findText(devices.getWindow().getDecorView(), "Living room TV") == null ? Boolean.TRUE : null));
        // The other device must still be listed, so only the chosen one was removed.
        assertNotNull(findText(devices.getWindow().getDecorView(), "Kitchen tablet"));
    }

    /**
     * Without signing in, tapping the event push item in the notification settings must store
     * PREF_EVENT as true.
     */
    @Test
    public void notificationSettingsAreStored() throws Exception {
        Activity settings = openSettings((MainActivity) startFromLauncher());
        assertEquals(Boolean.TRUE, await(() -> clickText(settings.getWindow().getDecorView(), settings.getString(R.string.my_setting_item_notification)) ? Boolean.TRUE : null));
        Intent notificationsIntent = await(() -> shadowOf(settings).getNextStartedActivity());
        assertNotNull(notificationsIntent);
        assertEquals("com.ralromex.account.my.notisetting.MySettingNotificationActivity", notificationsIntent.getComponent().getClassName());
        Activity notifications = launch(notificationsIntent);
        unnamed.PreferenceStore prefs = new unnamed.PreferenceStore(notifications);
        // The event push starts off, so the following wait can only pass through the tap.
        assertFalse(prefs.getBoolean("PREF_EVENT", false));
        // The event push is turned on; the stored setting follows.
        assertEquals(Boolean.TRUE, await(() -> clickText(notifications.getWindow().getDecorView(), notifications.getString(R.string.my_notification_settings_item_event)) ? Boolean.TRUE : null));
        assertEquals(Boolean.TRUE, await(() -> prefs.getBoolean("PREF_EVENT", false) ? Boolean.TRUE : null));
        screenshot(notifications, "setting_notifications");
    }

    /**
     * A PREF_EVENT stored before the notification settings open must show as an on toggle in the
     * event push's row.
     */
    @Test
    public void notificationSettingsShowTheStoredPushes() throws Exception {
        Activity settings = openSettings((MainActivity) startFromLauncher());
        // The user had the event push on.
        new unnamed.PreferenceStore(settings).put("PREF_EVENT", true);
        assertEquals(Boolean.TRUE, await(() -> clickText(settings.getWindow().getDecorView(), settings.getString(R.string.my_setting_item_notification)) ? Boolean.TRUE : null));
        Activity notifications = launch(await(() -> shadowOf(settings).getNextStartedActivity()));
        View root = notifications.getWindow().getDecorView();
        String event = notifications.getString(R.string.my_notification_settings_item_event);
        // toggleState is null until the row is composed, which keeps await waiting.
        assertEquals(ToggleableState.On, await(() -> toggleState(root, event) == ToggleableState.On ? ToggleableState.On : null));
    }

    /** The state of the toggle in the list row that shows [text] (null while none shows). */
    private static ToggleableState toggleState(View root, String text) {
        // Asking for the click action climbs from the text node to its clickable row, so the
        // toggle search covers the whole row and not only the text.
        SemanticsNode row = nodeWithText(root, text, SemanticsActions.INSTANCE.getOnClick());
        SemanticsNode toggle = row == null ? null : toggleUnder(row);
        // getOrNull gives null when the toggle has no state, and the method then returns null.
        return toggle == null ? null : SemanticsConfigurationKt.getOrNull(toggle.getConfig(), SemanticsProperties.INSTANCE.getToggleableState());
    }

    /**
     * Without signing in, the notices screen must show a notice fetched from the server.
     */
    @Test
    public void noticesShow() throws Exception {
        Activity main = startFromLauncher();
        Activity notices = openFromMain((MainActivity) main, unnamed.OpenNoticeEvent.INSTANCE, "com.ralromex.account.my.notice.MyNoticeActivity");
        assertNotNull("the notices show", await(() -> findText(notices.getWindow().getDecorView(), "Service check on Sunday")));
        assertTrue(server.paths.toString(), server.paths.contains("GET /v2/operator/notices"));
        screenshot(notices, "my_notices");
    }

    @Test
    public void socialSignInEndsInTheProvidersFailureOrCancel() throws Exception {
        // The web login page asks the app to sign in with Naver, then with Kakao (the page's startSocialLogin).
        MainActivity main = (MainActivity) startFromLauncher();
        // The router is awaited because it can be null while the main screen starts.
        assertNotNull("the main screen's navigator", await(main::getEventRouter));
        // A web navigation event to the server's login page; the second and third arguments are
        // passed as they stand.
        main.getEventRouter().dispatch(new unnamed.TvingWeb(server.url() + "/user/login", "CUSTOM_URL", "push"));
        Intent webIntent = await(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull(webIntent);
        com.ralromex.web.scaleup.TvingWebActivity web = (com.ralromex.web.scaleup.TvingWebActivity) launch(webIntent);
        // The bridge object the page sees under the name TvingAndroid is null until the web view
        // has registered it.
        unnamed.TvingAndroidWebBridge app = await(() -> (unnamed.TvingAndroidWebBridge) shadowOf(web.binding.getWebView()).getJavascriptInterface("TvingAndroid"));
        assertNotNull("the page's app bridge", app);

        // Naver's sign-in fails: the screen shows the code's message with the SDK's error code.
        app.startSocialLogin("{\"provider\":\"naver\",\"url\":\"" + server.url() + "/user/login/naver\"}");
        // The expected toast is the failure format filled with the provider's label and the error
        // code the sign-in returns.
        String failed = web.getString(R.string.social_login_failed_with_code, web.getString(R.string.social_provider_naver), "sdk_execution_error");
        assertEquals(failed, await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast));
        screenshot(web, "social_login_naver_failed");

        // Kakao's sign-in page is closed: the cancel path shows nothing and opens nothing.
        org.robolectric.shadows.ShadowToast.reset();
        app.startSocialLogin("{\"provider\":\"kakao\",\"url\":\"" + server.url() + "/user/login/kakao\"}");
        // The cancel's posted work has run after this idle, so the checks below see its result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("no login page opens", null, shadowOf(web).getNextStartedActivity());
        assertFalse(web.isFinishing());
        // The page may ask again: Naver's failure shows once more.
        app.startSocialLogin("{\"provider\":\"naver\",\"url\":\"" + server.url() + "/user/login/naver\"}");
        // The same failure toast is awaited again, so the bridge handles a new request after a
        // cancel.
        assertEquals(failed, await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast));
    }

    /**
     * The My page's event screen must list a running event with its period and leave out an event
     * that is not running.
     */
    @Test
    public void eventsShowFromTheMyPage() throws Exception {
        Activity main = startFromLauncher();
        Activity events = openFromMain((MainActivity) main, new unnamed.OpenEventEvent(""), "com.ralromex.account.my.event.MyEventActivity");
        assertNotNull("the running event shows", await(() -> findText(events.getWindow().getDecorView(), "Winter movie week")));
        // startsWith is used because the events request may carry a query after its path.
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.startsWith("GET /v2/operator/events")));
        assertNotNull("its period", findText(events.getWindow().getDecorView(), "2026-12-01~2026-12-31"));
        assertEquals("only running events", null, findText(events.getWindow().getDecorView(), "Autumn quiz"));
        screenshot(events, "my_events");
    }

    /**
     * Signed in, the notification list must show the user's pushes and their text, but not another
     * user's.
     */
    @Test
    public void notificationListShowsTheUsersNotifications() throws Exception {
        MainActivity main = signIn();
        Activity list = openFromMain(main, unnamed.OpenNotificationEvent.INSTANCE, "com.ralromex.account.my.notification.MyNotificationActivity");
        View root = list.getWindow().getDecorView();
        // Only the first text is awaited; once it shows the list has loaded, so the others are
        // checked at once.
        assertEquals(Boolean.TRUE, await(() -> showsText(root, "Cooking Brothers") ? Boolean.TRUE : null));
        assertTrue(showsText(root, "Night Detective"));
        assertTrue(showsText(root, "Episode 12 is out now."));
        assertFalse("another user's notification", showsText(root, "Puppy School"));
        // endsWith is used because the recorded path may have a prefix before the notifications
        // route.
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("/bff/app/v3/my/notifications/push")));
        screenshot(list, "my_notifications");
    }

    /** Fills the 1:1 question form as a user does: contact, a category, the title and text, and the privacy consent. */
    private static void fillQuestion(Activity write, String title, String text) throws InterruptedException {
        View root = write.getWindow().getDecorView();
        // The first field is awaited because the form may not be composed yet; later fields are
        // filled at once.
        assertEquals(Boolean.TRUE, await(() -> typeInto(root, write.getString(R.string.mycustomerqnawrite_msgboxemail), "viewer01@example.org") ? Boolean.TRUE : null));
        assertTrue(typeInto(root, write.getString(R.string.mycustomerqnawrite_msgboxphone), "010-1234-5678"));
        // Tapping the category labelled CONTENTS selects it; the idle lets the selection take
        // effect before typing.
        assertTrue(clickText(root, "CONTENTS"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An empty title is how questionWithoutTitleIsRefused leaves the field untouched.
        if (!title.isEmpty()) assertTrue(typeInto(root, write.getString(R.string.mycustomerqnawrite_msgboxtitle), title));
        assertTrue(typeInto(root, write.getString(R.string.mycustomerqnawrite_msgboxcontents), text));
        // The first toggle in the form is taken as the privacy consent; the idle applies its state
        // before submitting.
        assertTrue(clickToggle(root));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Signs in through the home bar's login and returns to the main screen. */
    private MainActivity signIn() throws Exception {
        // Uses the same credentials as signInWithPasswordSurvivesRestart and waits until the ID
        // has been stored.
        OnBoardingLoginActivity login = openLoginFromHomeBar();
        submit(login, "viewer01", "tving-pass-01");
        assertNotNull(await(() -> login.preferenceStore.getString("CUST_ID", "").isEmpty() ? null : Boolean.TRUE));
        login.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With launched ending in [main, login], size − 2 picks the main screen that opened the
        // login.
        return (MainActivity) launched.get(launched.size() - 2).get();
    }

    /** Opens the settings from the My page's menu sheet, as its 설정 item does. */
    private static Activity openSettings(MainActivity main) throws Exception {
        // The router is awaited because it can be null while the main screen starts.
        assertNotNull("the main screen's navigator", await(main::getEventRouter));
        main.getEventRouter().dispatch(unnamed.OpenBottomSheetEvent.INSTANCE);
        androidx.fragment.app.DialogFragment sheet = await(() -> (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG_MY_BOTTOM_SHEET"));
        assertNotNull("the My menu sheet", sheet);
        // The sheet's dialog is null until it shows, so the tap on the settings item is retried by
        // await.
        assertEquals(Boolean.TRUE, await(() -> sheet.getDialog() != null && clickText(sheet.getDialog().getWindow().getDecorView(), main.getString(R.string.my_bottom_sheet_item_setting)) ? Boolean.TRUE : null));
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull(next);
        assertEquals("com.ralromex.account.my.setting.MySettingActivity", next.getComponent().getClassName());
        return launch(next);
    }

    /** Sends [event] to the main screen's navigator, as the My page's menu does, and returns the screen it opens. */
    private static Activity openFromMain(MainActivity main, Object event, String screen) throws Exception {
        // The router can be null while the main screen starts, so it is awaited first.
        assertNotNull("the main screen's navigator", await(main::getEventRouter));
        main.getEventRouter().dispatch(event);
        // The started intent is checked against the expected class, then launched by hand, since
        // started screens are only recorded.
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(screen, next.getComponent().getClassName());
        return launch(next);
    }

    /** Taps a customer-center entry and returns the screen it opens. */
    private static Activity openEntry(Activity center, int title, String screen) throws Exception {
        // The tap is retried until the entry's label is composed and clickText finds it.
        assertEquals(Boolean.TRUE, await(() -> clickText(center.getWindow().getDecorView(), center.getString(title)) ? Boolean.TRUE : null));
        Intent next = await(() -> shadowOf(center).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(screen, next.getComponent().getClassName());
        return launch(next);
    }

    /** The view under [root] that shows [text]: a TextView, or a Compose node's host. */
    static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof RootForTest && showsText(root, text)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list item that holds [view]. */
    private static void clickItem(View view) {
        // Climbs parent by parent until the view's parent is a RecyclerView, which makes item the
        // whole row.
        View item = view;
        while (item != null && !(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        assertNotNull("a list item", item);
        // performClick is false when the row has no click listener; the original view is clicked
        // instead.
        if (!item.performClick()) view.performClick();
    }

    /** From the start: the home bar's 로그인 button opens the login screen. */
    private OnBoardingLoginActivity openLoginFromHomeBar() throws Exception {
        Activity main = startFromLauncher();
        assertEquals(MAIN, main.getClass().getName());
        assertTrue("the home bar's login button", await(() -> clickText(main.getWindow().getDecorView(), main.getString(R.string.scaleup_login)) ? Boolean.TRUE : null));
        Intent next = await(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(LOGIN, next.getComponent().getClassName());
        return (OnBoardingLoginActivity) launch(next);
    }

    /**
     * Waits for the login button, types the ID and password into their fields and taps the button;
     * callers await whatever follows.
     */
    private static void submit(OnBoardingLoginActivity login, String id, String password) throws InterruptedException {
        View page = await(() -> login.findViewById(R.id.btn_tving_login));
        assertNotNull("the login page", page);
        ((EditText) login.findViewById(R.id.edt_id)).setText(id);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        page.performClick();
    }

    /**
     * Returns the arguments of the fragment tagged TdsDialog, or null while none shows, so it can
     * drive await.
     */
    static TdsDialogData dialogData(FragmentActivity activity) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("TdsDialog");
        return dialog == null ? null : (TdsDialogData) dialog.requireArguments().getParcelable("arg_dialog_data");
    }

    /** Clicks the Compose node under [root] that shows [text] (or its nearest clickable parent), as a tap on it does; false when none shows it. */
    static boolean clickText(View root, String text) {
        // Asking for the click action climbs from the text node to the nearest ancestor that can
        // be clicked.
        SemanticsNode node = nodeWithText(root, text, SemanticsActions.INSTANCE.getOnClick());
        if (node == null) return false;
        AccessibilityAction<?> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
        return true;
    }

    /** Types [value] into the Compose text field under [root] whose placeholder is [placeholder], as the keyboard does. */
    static boolean typeInto(View root, String placeholder, String value) {
        // The text node is the placeholder; the climb stops at the ancestor with a set-text
        // action, the field itself.
        SemanticsNode node = nodeWithText(root, placeholder, SemanticsActions.INSTANCE.getSetText());
        if (node == null) return false;
        AccessibilityAction<?> set = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
        ((kotlin.jvm.functions.Function1<Object, ?>) set.getAction()).invoke(new AnnotatedString(value, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        return true;
    }

    /** Taps the first toggle (checkbox or switch) under [root]. */
    static boolean clickToggle(View root) {
        for (SemanticsNode node : roots(root)) {
            SemanticsNode toggle = toggleUnder(node);
            if (toggle != null) {
                AccessibilityAction<?> click = SemanticsConfigurationKt.getOrNull(toggle.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
                return true;
            }
        }
        return false;
    }

    /** The first toggle (checkbox or switch) at or under [node], if any. */
    static SemanticsNode toggleUnder(SemanticsNode node) {
        return find(node, n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null);
    }

    /** Whether a Compose node under [root] shows [text]. */
    static boolean showsText(View root, String text) {
        return nodeWithText(root, text, null) != null;
    }

    /** The node that shows [text] in the unmerged tree, or its nearest parent that has [action] (when one is asked for). */
    private static SemanticsNode nodeWithText(View root, String text, androidx.compose.ui.semantics.SemanticsPropertyKey<?> action) {
        for (SemanticsNode rootNode : roots(root)) {
            List<SemanticsNode> shown = new java.util.ArrayList<>();
            collect(rootNode, n -> {
                List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
                return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
            }, shown);
            for (SemanticsNode node : shown) {
                while (node != null && action != null && SemanticsConfigurationKt.getOrNull(node.getConfig(), action) == null) node = node.getParent();
                if (node != null) return node;
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, java.util.function.Predicate<SemanticsNode> test, List<SemanticsNode> out) {
        // A node is added before its children, so out ends in tree order.
        if (test.test(node)) out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, test, out);
    }

    /**
     * Collects the unmerged root of every Compose host under the view in view order, including
     * hosts nested inside other hosts.
     */
    private static List<SemanticsNode> roots(View root) {
        List<SemanticsNode> found = new java.util.ArrayList<>();
        if (root instanceof RootForTest) found.add(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(roots(group.getChildAt(i)));
        }
        return found;
    }

    /**
     * Depth-first search that returns the first node, this one included, that passes the test, or
     * null.
     */
    private static SemanticsNode find(SemanticsNode node, java.util.function.Predicate<SemanticsNode> test) {
        if (test.test(node)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, test);
            if (found != null) return found;
        }
        return null;
    }
}
