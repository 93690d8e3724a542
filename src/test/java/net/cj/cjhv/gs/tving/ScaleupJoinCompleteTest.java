package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete.JoinCompleteActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older join-complete screen (its Hilt form, with its view model): no built screen starts it (the older login's
 * sign-up redirect, which would, stays out), so it is opened with the intent the login would hand it.
 */
public class ScaleupJoinCompleteTest extends StartedApp {

    private static Activity open(Activity main) throws ClassNotFoundException {
        return launch(new Intent(main, JoinCompleteActivity.class).putExtra("RedirectActivity", "JOIN_COMPLETE_ACTIVITY"));
    }

    /** Without a confirmed real name, subscribing asks first and opens the user's authority page; exit hands the intent back. */
    @Test
    public void subscribeAsksForTheRealNameAndExitHandsTheIntentBack() throws Exception {
        Activity main = startFromLauncher();
        Activity join = open(main);
        screenshot(join, "JoinCompleteActivity-scaleup");

        join.findViewById(R.id.btn_subscribe).performClick();
        CNDialog ask = await(() -> ShadowDialog.getLatestDialog() instanceof CNDialog
                && ((CNDialog) ShadowDialog.getLatestDialog()).getMsgBoxId() == 18 ? (CNDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(ask);
        ask.findViewById(R.id.DLG_OK_CANCEL_BTN_OK).performClick();
        Intent web = await(() -> shadowOf(join).getNextStartedActivity());
        assertEquals(ScaleupWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("selfComfirm", web.getStringExtra("setPage"));
        assertTrue(web.getStringExtra("setURL"), web.getStringExtra("setURL").startsWith(server.url()));
        assertTrue(web.getStringExtra("setURL"), web.getStringExtra("setURL").endsWith("/my/authority?userId="));
        assertFalse(join.isFinishing());

        join.findViewById(R.id.btn_exit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        assertEquals("JOIN_COMPLETE_ACTIVITY", shadowOf(join).getResultIntent().getStringExtra("RedirectActivity"));
        assertTrue(join.isFinishing());
    }

    /** A certified user goes to the plan subscription page; a completed purchase closes the screen with its result. */
    @Test
    public void certifiedUserSubscribesAndAPaidPurchaseCloses() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        Activity join = open(main);
        join.findViewById(R.id.btn_subscribe).performClick();

        Intent purchase = shadowOf(join).getNextStartedActivity();
        assertEquals(ScaleupWebActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("purchase", purchase.getStringExtra("setPage"));
        assertTrue(purchase.getStringExtra("setURL"), purchase.getStringExtra("setURL").endsWith("/membership/subscribe"));
        shadowOf(join).receiveResult(purchase, Activity.RESULT_CANCELED, null);
        assertFalse(join.isFinishing());
        shadowOf(join).receiveResult(purchase, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(join).getResultCode());
        assertTrue(join.isFinishing());
    }
}
