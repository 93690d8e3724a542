/*
 * Robolectric tests that walk the older account info flow against the test server: a password step
 * that checks the password on the server, the account info screen it opens, and the password
 * change screen's local checks. The helpers launch, await, startFromLauncher,
 * signInOnTheOlderLogin, server and screenshot come from StartedApp; server.paths records the
 * request paths the app sent. The first two tests sign in before the password step, while the
 * change test opens its screen directly.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.MyAccountInfoActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.MyAccountInfoTvingPasswordActivity;
import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.MyPasswordChangeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's account info screens (view/scaleup/my/accountinfo), on the started program. */
public class ScaleupAccountInfoScreensTest extends StartedApp {

    /**
     * Launches the step over main, types the password and clicks confirm, returning without
     * waiting, so each caller awaits the outcome it expects (a next screen or a dialog).
     */
    private static Activity passwordStep(Activity main, String password) throws Exception {
        Activity step = launch(new Intent(main, MyAccountInfoTvingPasswordActivity.class));
        ((EditText) step.findViewById(R.id.passwordEditText)).setText(password);
        // Confirms the screen accepts the typed text before the click, so a failing test points at
        // input handling rather than at the server answer.
        assertTrue(step.findViewById(R.id.confirmButton).isEnabled());
        step.findViewById(R.id.confirmButton).performClick();
        return step;
    }

    /** The right password opens the account info, which shows the signed-in user's id, email and phone as the server answers them. */
    @Test
    public void rightPasswordOpensTheAccountInfoOfTheUser() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        Activity step = passwordStep(main, "tving-pass-01");
        // getNextStartedActivity hands each started intent out once, so it is read a single time
        // here and kept in next.
        Intent next = await(() -> shadowOf(step).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(MyAccountInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(step.isFinishing());
        // Proves the password was checked through the server rather than only locally.
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/v1/user/passCheck")));

        Activity info = launch(next);
        TextView userId = info.findViewById(R.id.userIdText);
        // The id arrives asynchronously, so the check maps a mismatch to null and await keeps
        // polling until "viewer01" appears.
        assertNotNull(await(() -> "viewer01".equals(userId.getText().toString()) ? true : null));
        // The email field is expected to show the same "viewer01" the server returns as the id.
        assertEquals("viewer01", ((EditText) info.findViewById(R.id.emailIdEdit)).getText().toString());
        assertEquals("010-2345-6789", ((EditText) info.findViewById(R.id.phoneEdit)).getText().toString());
        screenshot(info, "MyAccountInfoActivity");

        // Starting the change screen from the info screen is checked only by its intent; it is not
        // launched here.
        info.findViewById(R.id.passwordChangeButton).performClick();
        Intent change = await(() -> shadowOf(info).getNextStartedActivity());
        assertNotNull(change);
        assertEquals(MyPasswordChangeActivity.class.getName(), change.getComponent().getClassName());
    }

    /** A wrong password keeps the step open and shows the invalid password message. */
    @Test
    public void wrongPasswordShowsTheInvalidPasswordMessage() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        Activity step = passwordStep(main, "not-the-password1!");
        // The invalid-password message arrives as a dialog, so the test waits for the latest
        // dialog instead of a started activity.
        Dialog box = await(ShadowDialog::getLatestDialog);
        assertNotNull(box);
        assertEquals(step.getString(R.string.profile_desc_invalid_password), ((TextView) box.findViewById(R.id.DLG_CONFIRM_TV_TEXT)).getText().toString());
        assertFalse(step.isFinishing());
        // A wrong password neither finishes the step nor starts the info screen.
        assertEquals(null, shadowOf(step).getNextStartedActivity());
    }

    /** Two different entries are refused as a mismatch, and a short one as breaking the rule, before anything is sent. */
    @Test
    public void passwordChangeRefusesMismatchAndShortPasswords() throws Exception {
        Activity main = startFromLauncher();
        Activity screen = launch(new Intent(main, MyPasswordChangeActivity.class));
        EditText password = screen.findViewById(R.id.passwordEdit);
        EditText again = screen.findViewById(R.id.rePasswordEdit);
        TextView passwordError = screen.findViewById(R.id.passwordError);
        TextView againError = screen.findViewById(R.id.rePasswordError);

        password.setText("abcd1234!");
        // The entries differ only in their last character and both have letters, digits and a
        // symbol, so only the mismatch error should appear.
        again.setText("abcd1234?");
        assertTrue(screen.findViewById(R.id.changeButton).isEnabled());
        screen.findViewById(R.id.changeButton).performClick();
        // An await whose value is never null returns at once; it only lets await do its own step
        // before the label is read.
        await(() -> true);
        assertEquals(screen.getString(R.string.account_info_password_not_equals), againError.getText().toString());

        // Four characters that match each other, so the only fault left is the rule, reported
        // under the first field.
        password.setText("ab1!");
        again.setText("ab1!");
        screen.findViewById(R.id.changeButton).performClick();
        await(() -> true);
        assertEquals(screen.getString(R.string.account_info_password_invalid), passwordError.getText().toString());
        // The mismatch message from the first attempt must be cleared by the second.
        assertEquals("", againError.getText().toString());
        // Neither refused attempt reached the change password endpoint.
        assertTrue(server.paths.stream().noneMatch(p -> p.endsWith("/v1/user/changePassword")));
    }
}
