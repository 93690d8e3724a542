package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.cj.cjhv.gs.tving.common.data.CNEventInfo;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.presenter.CNUserPresenter;
import net.cj.cjhv.gs.tving.view.commonview.event.CNEventActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.main.popup.CNAnnouncementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** More of the oldest generation's screens, started on the started program. */
public class OlderScreens4Test extends StartedApp {

    /** The older login screen signs in with the ID and password through the user API, keeps the sign-in and goes back to the settings that sent the user. */
    @Test
    public void loginScreenSignsInAndReturnsToTheSettings() throws Exception {
        Activity main = startFromLauncher();
        Activity login = launch(new Intent(main, CNLoginActivity.class).putExtra("RedirectActivity", "CNSettingActivity"));
        assertEquals(login.getString(R.string.login_top_title), ((AppCompatActivity) login).getSupportActionBar().getTitle());

        ((EditText) login.findViewById(R.id.LOGIN_ET_ID)).setText(" viewer01 ");
        ((EditText) login.findViewById(R.id.LOGIN_ET_PW)).setText("tving-pass-01");
        login.findViewById(R.id.LOGIN_BTN_LOGIN).performClick();

        assertNotNull(await(() -> login.isFinishing() ? true : null));
        assertTrue(server.paths.contains("POST /v1/user/login"));
        assertTrue(LoginManager.isLoggedIn());
        assertEquals("viewer01", LoginManager.getUserId());
        assertEquals("Y", PrefUtil.getString("AUTO_LOGIN"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** A wrong password keeps the user on the login screen with the message to check the sign-in details. */
    @Test
    public void wrongPasswordShowsTheCheckMessage() throws Exception {
        Activity main = startFromLauncher();
        Activity login = launch(new Intent(main, CNLoginActivity.class));
        ((EditText) login.findViewById(R.id.LOGIN_ET_ID)).setText("viewer01");
        ((EditText) login.findViewById(R.id.LOGIN_ET_PW)).setText("not-the-password");
        login.findViewById(R.id.LOGIN_BTN_LOGIN).performClick();

        Dialog box = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(box);
        assertEquals(login.getString(R.string.login_miss_enter_login_info), ((TextView) box.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        assertTrue(server.paths.contains("POST /v1/user/login"));
        assertFalse(login.isFinishing());
        screenshot(login, "CNLoginActivity");
    }

    /** Without an ID nothing is sent: the screen asks for the ID. */
    @Test
    public void missingIdIsAskedForWithoutARequest() throws Exception {
        Activity main = startFromLauncher();
        Activity login = launch(new Intent(main, CNLoginActivity.class));
        server.paths.clear();
        ((EditText) login.findViewById(R.id.LOGIN_ET_PW)).setText("tving-pass-01");
        login.findViewById(R.id.LOGIN_BTN_LOGIN).performClick();

        Dialog box = ShadowDialog.getLatestDialog();
        assertNotNull(box);
        assertEquals(login.getString(R.string.dialog_description_id_not_entered), ((TextView) box.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        assertFalse(server.paths.contains("POST /v1/user/login"));
    }

    /** Leaving the login screen that the main screen's start opened goes back to the main screen. */
    @Test
    public void backFromTheStartLoginReturnsToTheMainScreen() throws Exception {
        Activity main = startFromLauncher();
        Activity login = launch(new Intent(main, CNLoginActivity.class).putExtra("RedirectActivity", "MAIN_ACTIVITY_CREATE"));
        login.onBackPressed();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(login.isFinishing());
    }

    /** The e-mail type switches the ID hint, and finding the ID opens the web screen on the find-ID page of that type. */
    @Test
    public void findIdOpensTheFindIdPageOfTheChosenType() throws Exception {
        Activity main = startFromLauncher();
        Activity login = launch(new Intent(main, CNLoginActivity.class));
        EditText id = login.findViewById(R.id.LOGIN_ET_ID);
        assertEquals(login.getString(R.string.login_hint_id), id.getHint().toString());

        login.findViewById(R.id.LOGIN_BTN_TYPE_EMAIL).performClick();
        assertEquals(login.getString(R.string.login_hint_id_email), id.getHint().toString());

        Thread.sleep(850);
        login.findViewById(R.id.LOGIN_TV_FIND_ID).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(CNWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlBuilder.getFindIdUrl(20), page.getStringExtra("setURL"));
        assertEquals("FindId", page.getStringExtra("setPage"));
    }

    /** The event screen lists the service's events from the operator API, newest first with their dates; an event opens in the web screen with the app's marks and token. */
    @Test
    public void eventScreenListsTheServicesEventsAndOpensOne() throws Exception {
        Activity main = startFromLauncher();
        Activity events = launch(new Intent(main, CNEventActivity.class));
        assertEquals(events.getString(R.string.main_top_submenu_event), ((AppCompatActivity) events).getSupportActionBar().getTitle());
        ListView list = events.findViewById(R.id.lvEvent);
        ListAdapter adapter = await(() -> list.getAdapter().getCount() > 0 ? list.getAdapter() : null);
        assertNotNull(adapter);
        assertTrue(server.paths.contains("GET /v1/eventList"));
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, list);
        assertEquals("New year quiz", ((TextView) first.findViewById(R.id.txEventTitle)).getText().toString());
        assertEquals("2026.12.15 ~ 2027.01.15", ((TextView) first.findViewById(R.id.txEventDate)).getText().toString());
        screenshot(events, "CNEventActivity");

        PrefUtil.putString("TOKEN", "token-1");
        View second = adapter.getView(1, null, list);
        list.performItemClick(second, 1, 1);
        Intent page = shadowOf(events).getNextStartedActivity();
        assertEquals(CNWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.service.example/event/701?ua=app&TOKEN=token-1", page.getStringExtra("setURL"));
        assertEquals("Winter movie week", page.getStringExtra("setTitle"));
        assertEquals("Event", page.getStringExtra("setPage"));
        assertEquals(((CNEventInfo) second.getTag()).getTitle(), ((CNEventInfo) page.getSerializableExtra("info")).getTitle());

        // An event marked for the browser opens there.
        list.performItemClick(first, 0, 0);
        Intent browser = shadowOf(events).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://m.service.example/event/702?outLink=Y"), browser.getData());
    }

    /** An event's body image url and body image move type leave its link url as it was set. */
    @Test
    public void eventBodyImageValuesKeepTheLinkUrl() {
        CNEventInfo info = new CNEventInfo();
        info.setLinkUrl("https://m.service.example/event/701");
        info.setBodyImgUrl("https://image.service.example/701.jpg");
        info.setBodyImgMoveType("Y");
        assertEquals("https://m.service.example/event/701", info.getLinkUrl());
        assertEquals("https://image.service.example/701.jpg", info.getBodyImgUrl());
        assertEquals("Y", info.getBodyImgMoveType());
    }

    /** A login asked for under a request id is answered under that id. */
    @Test
    public void userPresenterLoginAnswersUnderItsRequestId() throws Exception {
        Activity main = startFromLauncher();
        int[] answered = {0};
        new CNUserPresenter(main, (id, data) -> answered[0] = id).requestLogin(7, "viewer01", "tving-pass-01", 10);
        assertEquals(Integer.valueOf(7), await(() -> answered[0] != 0 ? answered[0] : null));
    }

    /** The announcement popup shows the text popup banner the main screen hands it; "no more today" is stored with the popup, and its image opens the link in the web screen. */
    @Test
    public void announcementStoresNoMoreTodayAndOpensItsLink() throws Exception {
        Activity main = startFromLauncher();
        Activity popup = launch(new Intent(main, CNAnnouncementActivity.class)
                .putExtra("content", "The service pauses <b>Sunday</b>.")
                .putExtra("title", "Service check")
                .putExtra("time", "2026-12-20 02:00:00")
                .putExtra("image_type", "TXT")
                .putExtra("link_url", "https://m.service.example/notice/88")
                .putExtra("popup_seq", 88)
                .putExtra("stop_view", 1));
        assertEquals("Service check", ((TextView) popup.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("2026.12.20", ((TextView) popup.findViewById(R.id.tv_notice_date)).getText().toString());
        assertEquals("The service pauses Sunday.", ((TextView) popup.findViewById(R.id.tv_notice_content)).getText().toString());
        assertEquals(popup.getString(R.string.notice_no_see), ((TextView) popup.findViewById(R.id.tv_nosee_title)).getText().toString());
        screenshot(popup, "CNAnnouncementActivity");

        popup.findViewById(R.id.iv_notice_no_see).performClick();
        assertTrue(PrefUtil.getBoolean("PREF_NOTIE_NO_MORE_SEE_TODAY", false));
        assertEquals(88, PrefUtil.getInt("PREF_NOTIE_SEG", 0));
        assertTrue(popup.findViewById(R.id.iv_notice_no_see).isSelected());

        popup.findViewById(R.id.iv_notice_content).performClick();
        Intent page = shadowOf(popup).getNextStartedActivity();
        assertEquals(CNWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.service.example/notice/88?ua=app", page.getStringExtra("setURL"));
        assertEquals("Event", page.getStringExtra("setPage"));
        assertTrue(popup.isFinishing());
    }
}
