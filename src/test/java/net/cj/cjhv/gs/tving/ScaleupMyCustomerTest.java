/*
 * Drives the older customer center, its refund request screen and the join-complete screen on the
 * started program, checking started intents, CNDialog boxes and the operator API calls recorded by
 * the test server. Each test starts from the launcher and then opens its screen, either directly
 * or through the customer center, signing in first where the case needs a user. Message boxes are
 * found by their box id, their text is read by view id, and tapping their OK button shows whether
 * the screen finishes. The refund case also reads the filed questions back over HTTP to prove that
 * the request was stored under the signed-in user.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.ralromex.account.customercenter.faq.MyCustomerFaqActivity;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.scaleup.my.customer.MyCustomerActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.customer.MyCustomerRefundWriteActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.JoinCompleteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older (scaleup) customer center, its refund request screen and the join-complete screen, on the started program. */
public class ScaleupMyCustomerTest extends StartedApp {

    /**
     * The wait ends only when the latest dialog is a showing CNDialog whose box id equals the
     * given id; a box with another id keeps it waiting, so boxes from one flow are told apart by
     * their ids.
     */
    private static CNDialog box(int id) throws InterruptedException {
        return await(() -> ShadowDialog.getLatestDialog() instanceof CNDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((CNDialog) ShadowDialog.getLatestDialog()).getMsgBoxId() == id ? (CNDialog) ShadowDialog.getLatestDialog() : null);
    }

    /**
     * The cast fails with ClassCastException if the id inside the box is not a TextView.
     */
    private static String boxText(CNDialog box, int id) {
        return ((TextView) box.findViewById(id)).getText().toString();
    }

    private static Activity openCustomerCenter(Activity main) throws Exception {
        // The customer center is launched as its own activity, started from the main screen.
        return launch(new Intent(main, MyCustomerActivity.class));
    }

    /** The stand-in's list of viewer01's questions, as the operator API answers it. */
    private static String questionsOfViewer01() throws Exception {
        // The question list is fetched over HTTP, outside the app, with the signed-in test user's
        // auth token; HttpURLConnection sends a GET by default.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/v2/operator/qnas").openConnection();
        connection.setRequestProperty("Auth-Token", "auth-viewer01");
        // getInputStream throws an IOException on an error status, which fails the test;
        // try-with-resources closes the stream in both cases.
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read and decoded as UTF-8, so the caller can search it for the
            // filed title.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signed out, the customer center opens the FAQ and the termination page; the pages of one's own questions ask for a login first. */
    @Test
    public void customerCenterAsksSignedOutUsersToLogIn() throws Exception {
        Activity main = startFromLauncher();
        Activity center = openCustomerCenter(main);
        assertEquals(center.getString(R.string.mycustomer_title), ((TextView) center.findViewById(R.id.myTitle)).getText().toString());
        screenshot(center, "MyCustomerActivity");

        center.findViewById(R.id.myCustomerFaqButton).performClick();
        // The FAQ needs no login and opens directly.
        assertEquals(MyCustomerFaqActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        center.findViewById(R.id.myCustomerQnaWriteButton).performClick();
        // Both buttons for one's own questions lead to the login screen while the user is signed
        // out.
        assertEquals(OnBoardingLoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.myCustomerRefundWriteButton).performClick();
        assertEquals(OnBoardingLoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        center.findViewById(R.id.text_middle_way_termination).performClick();
        Intent web = shadowOf(center).getNextStartedActivity();
        assertEquals(ScaleupWebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is matched only on its ending, and the full URL is given as the failure message.
        assertTrue(web.getStringExtra("setURL"), web.getStringExtra("setURL").endsWith("/membership/termination"));
        assertEquals("purchase", web.getStringExtra("setPage"));
        assertEquals(center.getString(R.string.my_customer_center_middle_way_termination), web.getStringExtra("setTitle"));
    }

    /**
     * Signed in, the refund button opens the refund request screen with the user's name; the request goes to the
     * operator API, which files it under the user, and its success box closes the screen.
     */
    @Test
    public void refundRequestIsFiledForTheSignedInUser() throws Exception {
        Activity main = startFromLauncher();
        // Signing in gives the refund screen a user name and makes the server accept the request.
        signInOnTheOlderLogin(main);
        Activity center = openCustomerCenter(main);
        center.findViewById(R.id.myCustomerRefundWriteButton).performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(MyCustomerRefundWriteActivity.class.getName(), next.getComponent().getClassName());
        Activity refund = launch(next);
        // The name field is filled in from the signed-in user.
        assertEquals("Viewer One", ((TextView) refund.findViewById(R.id.myCustomerRefundWriteName)).getText().toString());

        ((EditText) refund.findViewById(R.id.myCustomerRefundWriteTitle)).setText("Refund of a double charge");
        ((EditText) refund.findViewById(R.id.myCustomerRefundWriteContents)).setText("I was charged twice this month.");
        ((EditText) refund.findViewById(R.id.myCustomerRefundWriteEmail)).setText("viewer01@example.org");
        ((EditText) refund.findViewById(R.id.myCustomerRefundWritePhone)).setText("01012345678");
        // Paths are cleared just before the register tap, so the POST check below can only come
        // from that tap.
        server.paths.clear();
        refund.findViewById(R.id.myCustomerRefundWriteRegister).performClick();

        // Success comes in the box with id 10001, while a missing title and a refused request both
        // use 10000 (see the next two tests).
        CNDialog done = box(10001);
        assertNotNull(done);
        assertTrue(server.paths.contains("POST /v2/operator/qnas"));
        assertEquals(refund.getString(R.string.mycustomerrefundwrite_msgboxwrite), boxText(done, R.id.DLG_CONFIRM_TV_TEXT));
        // Reading the list back proves the server filed the request under this user, not just that
        // a POST was made.
        assertTrue(questionsOfViewer01().contains("Refund of a double charge"));
        screenshot(refund, "MyCustomerRefundWriteActivity");
        done.findViewById(R.id.DLG_CONFIRM_BTN_OK).performClick();
        // The screen finishes only after the box's OK is tapped, so that finish is awaited.
        assertNotNull(await(() -> refund.isFinishing() ? true : null));
    }

    /** A request without a title is not sent: the title box shows and the screen stays. */
    @Test
    public void refundRequestNeedsATitle() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        // The refund screen is launched directly, without going through the customer center.
        Activity refund = launch(new Intent(main, MyCustomerRefundWriteActivity.class));
        ((EditText) refund.findViewById(R.id.myCustomerRefundWriteContents)).setText("No title here.");
        // Paths are cleared so the later check proves that the tap sent nothing.
        server.paths.clear();
        refund.findViewById(R.id.myCustomerRefundWriteRegister).performClick();

        CNDialog missing = box(10000);
        assertNotNull(missing);
        assertEquals(refund.getString(R.string.mycustomerrefundwrite_msgboxtitle), boxText(missing, R.id.DLG_CONFIRM_TV_TEXT));
        // No POST is made, because the title is checked before anything is sent.
        assertFalse(server.paths.contains("POST /v2/operator/qnas"));
        missing.findViewById(R.id.DLG_CONFIRM_BTN_OK).performClick();
        // Confirming the title box leaves the screen open so the user can fill in the title.
        assertFalse(refund.isFinishing());
    }

    /** A request the server refuses (no signed-in user) gets the error box, and the input stays for another try. */
    @Test
    public void refusedRefundRequestKeepsTheScreen() throws Exception {
        // No sign-in is done, so the server refuses the request.
        Activity main = startFromLauncher();
        Activity refund = launch(new Intent(main, MyCustomerRefundWriteActivity.class));
        ((EditText) refund.findViewById(R.id.myCustomerRefundWriteTitle)).setText("Refund please");
        ((EditText) refund.findViewById(R.id.myCustomerRefundWriteContents)).setText("Charged after cancelling.");
        refund.findViewById(R.id.myCustomerRefundWriteRegister).performClick();

        CNDialog refused = box(10000);
        assertNotNull(refused);
        // Unlike a missing title, the request is sent; only the server's answer leads to the error
        // box.
        assertTrue(server.paths.contains("POST /v2/operator/qnas"));
        assertEquals(refund.getString(R.string.mycustomerrefundwrite_msgboxerror), boxText(refused, R.id.DLG_CONFIRM_TV_TEXT));
        refused.findViewById(R.id.DLG_CONFIRM_BTN_OK).performClick();
        assertFalse(refund.isFinishing());
        // The typed title is still in place after the box closes.
        assertEquals("Refund please", ((EditText) refund.findViewById(R.id.myCustomerRefundWriteTitle)).getText().toString());
    }

    /** The join-complete screen's exit goes on to the main screen with the link it was opened with. */
    @Test
    public void joinCompleteExitGoesOnToTheMainScreen() throws Exception {
        Activity main = startFromLauncher();
        // The link given to the join screen must reach the main screen unchanged.
        Uri link = Uri.parse("tving://home");
        Activity join = launch(new Intent(main, JoinCompleteActivity.class).setData(link));
        screenshot(join, "JoinCompleteActivity");

        join.findViewById(R.id.btn_exit).performClick();
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(link, next.getData());
        // FLAG_ACTIVITY_CLEAR_TASK makes the main screen start a fresh task rather than sit on top
        // of the join screen, which finishes.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(join.isFinishing());
    }

    /** Without a confirmed real name, subscribing asks first and its confirmation opens the self-certification page. */
    @Test
    public void joinCompleteSubscribeAsksForCertificationFirst() throws Exception {
        Activity main = startFromLauncher();
        // Without a sign-in there is no confirmed real name, so subscribing asks for certification
        // first.
        Activity join = launch(new Intent(main, JoinCompleteActivity.class));
        join.findViewById(R.id.btn_subscribe).performClick();

        // The question comes in box 18, with the OK and cancel layout.
        CNDialog ask = box(18);
        assertNotNull(ask);
        assertEquals(join.getString(R.string.dialog_description_confirm2), boxText(ask, R.id.DLG_OK_CANCEL_TV_TEXT));
        ask.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        // The certification page starts only after OK is tapped, so its intent is awaited.
        Intent web = await(() -> shadowOf(join).getNextStartedActivity());
        assertEquals(ScaleupWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("selfComfirm", web.getStringExtra("setPage"));
        assertEquals(UrlBuilder.getSelfConfirmUrl("tvingapp"), web.getStringExtra("setURL"));
        // The join screen stays open while the certification page runs.
        assertFalse(join.isFinishing());
    }

    /** A certified user goes to the purchase page; a completed purchase goes on to the main screen. */
    @Test
    public void joinCompletePurchaseGoesOnToTheMainScreen() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        // The signed-in user has a confirmed real name, so subscribing skips the question and goes
        // straight to the purchase page.
        assertTrue(CNLoginProcessor.isConfirmRealName());
        Activity join = launch(new Intent(main, JoinCompleteActivity.class));
        join.findViewById(R.id.btn_subscribe).performClick();

        // The purchase page is read at once, with no wait, because the tap starts it directly.
        Intent purchase = shadowOf(join).getNextStartedActivity();
        assertEquals(ScaleupWebActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("purchase", purchase.getStringExtra("setPage"));
        assertEquals(UrlBuilder.getPurchaseUrl(), purchase.getStringExtra("setURL"));
        // RESULT_OK for the purchase intent is handed back to the join screen, as a finished
        // purchase would do, and that leads on to the main screen.
        shadowOf(join).receiveResult(purchase, Activity.RESULT_OK, null);
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        assertTrue(join.isFinishing());
    }
}
