package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.view.chatbot.CNChatbotActivity;
import net.cj.cjhv.gs.tving.view.chatbot.ChatBotView;
import net.cj.cjhv.gs.tving.view.commonview.epg.CNEPGChannelDetailActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.sns.CNSettingSNSActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** The oldest generation's genre, channel, schedule, start and settings screens, opened by intent on the started program. */
@Config(shadows = OlderGenreScreensTest.LaidOutSelection.class)
public class OlderGenreScreensTest extends StartedApp {

    /**
     * A spinner's or gallery's selection as on a device: its listener hears of it once the selection is laid out, with the
     * selected view (Robolectric's spinner tells it at once, with no view).
     */
    @Implements(AbsSpinner.class)
    public static class LaidOutSelection extends ShadowAbsSpinner {
        @RealObject
        private AbsSpinner spinner;

        @Implementation
        @Override
        protected void setSelection(int position) {
            reflector(SpinnerReflector.class, spinner).setSelection(position);
        }

        @ForType(AbsSpinner.class)
        interface SpinnerReflector {
            @Direct
            void setSelection(int position);
        }
    }

    /** Opens a link page as the web screen would, with the signed-in user's cookie as the app's API client sends it; returns its text. */
    private static String openPage(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("cygnus", 0).getString("TVING_TOKEN", "");
        if (!token.isEmpty()) c.setRequestProperty("Cookie", "_tving_token=" + URLEncoder.encode(token, "UTF-8") + ";");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private static Dialog shownDialog() throws InterruptedException {
        return await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
    }

    /**
     * The SNS settings show the accounts linked to the signed-in user (a Twitter account linked through the link page the
     * screen opens), and removing the Twitter link after the confirmation unlinks it on the user API and on the screen.
     */
    @Test
    public void snsSettingsShowTheLinkedAccountAndRemoveIt() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);

        // The Twitter row, unlinked, opens the link page in the web screen.
        Activity first = launch(new Intent(main, CNSettingSNSActivity.class));
        assertNotNull(await(() -> server.paths.contains("GET /v1/user/setCheckLinkSNS") ? true : null));
        first.findViewById(R.id.Setting_Menu_twitter).performClick();
        Intent web = shadowOf(first).getNextStartedActivity();
        assertEquals(CNWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(openPage(web.getStringExtra("setURL")).contains("twitter linked"));
        first.finish();

        Activity sns = launch(new Intent(main, CNSettingSNSActivity.class));
        TextView twitter = sns.findViewById(R.id.txTwitterID);
        TextView facebook = sns.findViewById(R.id.txFacebookID);
        assertNotNull(await(() -> twitter.isActivated() ? true : null));
        // The link check names no account id: the row says it is linked.
        assertEquals("연동 됨", twitter.getText().toString());
        assertFalse(facebook.isActivated());
        assertFalse(PrefUtil.getString("TWITTER_ACCESS_TOKEN").isEmpty());
        screenshot(sns, "CNSettingSNSActivity");

        // A user signed in by ID (not by Twitter) is asked to confirm the removal.
        sns.findViewById(R.id.Setting_Menu_twitter).performClick();
        Dialog confirm = shownDialog();
        confirm.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        assertNotNull(await(() -> !twitter.isActivated() ? true : null));
        assertTrue(server.paths.contains("POST /v1/user/setDeleteSNSLink"));
        assertEquals("", PrefUtil.getString("TWITTER_ACCESS_TOKEN"));
    }

    private static long requests(String path) {
        return server.paths.stream().filter(path::equals).count();
    }

    /**
     * The channel schedule lists the channel's programs of the chosen day from the schedule API; on the next day's
     * schedule a signed-in user taps a program, confirms its reservation and the reservation is made on the API.
     */
    @Test
    public void channelScheduleReservesAnUpcomingProgram() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN).format(new Date());
        Activity epg = launch(new Intent(main, CNEPGChannelDetailActivity.class)
                .putExtra("CNEPGChannelDetailActivity.KEY_CHANNEL_CODE", "C00551")
                .putExtra("CNEPGChannelDetailActivity.KEY_BROADCAST_DATE", today)
                .putExtra("CNEPGChannelDetailActivity.KEY_CHANNEL_TITLE", "tvN"));
        assertEquals("tvN", ((AppCompatActivity) epg).getSupportActionBar().getTitle());

        ListView list = epg.findViewById(R.id.list_channel_detail_programs);
        assertNotNull(await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 ? true : null));
        assertEquals(1, requests("GET /v1/scheuleList"));
        View firstRow = list.getAdapter().getView(0, null, list);
        assertEquals("00:00", ((TextView) firstRow.findViewById(R.id.tv_time)).getText().toString());
        screenshot(epg, "CNEPGChannelDetailActivity");

        // The next day in the date selector: every program of it is still to come.
        Gallery dates = epg.findViewById(R.id.EPG_TIMETABLE_GESTURE_GALLERY);
        dates.setSelection(dates.getSelectedItemPosition() + 1);
        assertNotNull(await(() -> requests("GET /v1/scheuleList") == 2 ? true : null));
        // The list shows the next day once its answer came in (the progress is hidden again).
        View progress = epg.findViewById(R.id.progress);
        assertNotNull(await(() -> progress.getVisibility() == View.GONE ? true : null));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertNotNull(await(() -> server.paths.contains("GET /v1/checkingReservation") ? true : null));
        // The reservation box (37) tells the program and its time.
        Dialog reserve = await(() -> ShadowDialog.getLatestDialog() instanceof CNDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((CNDialog) ShadowDialog.getLatestDialog()).getMsgBoxId() == 37 ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(reserve);
        assertTrue(((TextView) reserve.findViewById(R.id.DLG_OK_CANCEL_TV_TEXT)).getText().toString().startsWith("City Detectives/tvN"));
        reserve.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        assertNotNull(await(() -> server.paths.contains("GET /v1/scheduleReservationProgram") ? true : null));
        // The API's answer is told in a one-button box: the reservation is made.
        String reserved = epg.getString(R.string.noti_reservation);
        assertNotNull(await(() -> ShadowDialog.getLatestDialog() != reserve
                && ShadowDialog.getLatestDialog().findViewById(R.id.DLG_CONFIRM_TV_TEXT) != null
                && reserved.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString()) ? true : null));
    }

    /** The chatbot opened by a link (it names the screen to land on) shows its conversation and goes back to the main screen. */
    @Test
    public void chatbotOpenedByALinkGoesBackToTheMainScreen() throws Exception {
        Activity main = startFromLauncher();
        Activity chat = launch(new Intent(main, CNChatbotActivity.class).putExtra("RedirectActivity", "CNMainActivity"));
        ViewGroup container = chat.findViewById(R.id.ll_chatbot_container);
        assertTrue(container.getChildAt(0) instanceof ChatBotView);
        screenshot(chat, "CNChatbotActivity");

        shadowOf(chat).getNextStartedActivity();
        chat.onBackPressed();

        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(CNMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(chat.isFinishing());
    }
}
