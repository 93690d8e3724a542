package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.server.ProfileArea;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileInputPasswordActivity;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileLoginPasswordActivity;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfilePinLockActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The older generation's profile PIN screens (view/scaleup/profile), on the started program. */
public class ScaleupProfileScreensTest extends StartedApp {
    private static final int[] PINS = {R.id.edit_pin_1, R.id.edit_pin_2, R.id.edit_pin_3, R.id.edit_pin_4};

    /** Opens the screen that [main] started for a result. */
    private static Activity opened(Activity main) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        return launch(started.intent);
    }

    /** Types a PIN one digit a field, as the keyboard does. */
    private static void type(Activity screen, String pin) {
        for (int i = 0; i < PINS.length; i++) {
            ((EditText) screen.findViewById(PINS[i])).setText(pin.substring(i, i + 1));
        }
    }

    private static String description(Activity screen) {
        return ((TextView) screen.findViewById(R.id.description_text)).getText().toString();
    }

    /** A profile's PIN is checked by the server: a wrong PIN keeps the screen with the invalid-PIN text and empty fields; the right one returns the profile and its PIN. */
    @Test
    public void pinLockChecksTheProfilePinOnTheServer() throws Exception {
        Activity main = startFromLauncher();
        ProfileArea.of(server).reset();
        signInOnTheOlderLogin(main);
        server.paths.clear();
        ProfilePinLockActivity.Launcher.launchFromActivity(main, 10020, "P0001");
        Activity screen = opened(main);
        assertEquals(screen.getString(R.string.profile_desc_input_4_digit_pin_number), description(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reset_pin_text).getVisibility());
        screenshot(screen, "ProfilePinLockActivity");

        type(screen, "1111");
        assertNotNull(await(() -> screen.getString(R.string.profile_desc_invalid_password).equals(description(screen)) ? true : null));
        assertTrue(server.paths.contains("POST /v1/profile/checkPassword"));
        assertFalse(screen.isFinishing());
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_pin_4)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_layout).getVisibility());

        type(screen, "2580");
        assertNotNull(await(() -> screen.isFinishing() ? true : null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("P0001", result.getStringExtra("INTENT_EXTRA_PROFILE_NO"));
        assertEquals("2580", ProfilePinLockActivity.getProfilePwdExtra(result));
    }

    /** A new PIN is typed twice: a second entry that differs starts over from the first; two equal entries return the new PIN without a server call. */
    @Test
    public void newPinMustBeTypedTwiceAlike() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        ProfilePinLockActivity.Launcher.launchForNewPin(main, 10021);
        Activity screen = opened(main);
        assertEquals(screen.getString(R.string.profile_desc_input_4_digit_pin_number_create), description(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.reset_pin_text).getVisibility());

        type(screen, "1357");
        assertEquals(screen.getString(R.string.profile_desc_input_pin_number_again), description(screen));
        type(screen, "1358");
        assertEquals(screen.getString(R.string.profile_desc_invalid_pin_number_try_again_from_beginning), description(screen));
        type(screen, "1358");
        assertEquals(screen.getString(R.string.profile_desc_input_pin_number_again), description(screen));
        assertFalse(screen.isFinishing());
        type(screen, "1358");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("1358", ProfilePinLockActivity.Launcher.getNewPasswordExtra(shadowOf(screen).getResultIntent()));
        assertFalse(server.paths.stream().anyMatch(p -> p.contains("/v1/profile/")));
    }

    /** A signed-out user who forgot the PIN is sent to the account password check (a wrong password keeps it open); once the check is passed, the screen asks for a new PIN, which the server refuses a signed-out user. */
    @Test
    public void forgottenPinGoesThroughTheAccountPasswordCheck() throws Exception {
        Activity main = startFromLauncher();
        ProfilePinLockActivity.Launcher.launchFromActivity(main, 10020, "P0002");
        Activity screen = opened(main);
        screen.findViewById(R.id.reset_pin_text).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Activity check = launch(started.intent);
        assertTrue(check instanceof ProfileLoginPasswordActivity);
        screenshot(check, "ProfileLoginPasswordActivity");
        ((EditText) check.findViewById(R.id.password_input)).setText("not-the-password");
        check.findViewById(R.id.submit_button).performClick();
        // the server's answer clears the field
        assertNotNull(await(() -> "".equals(((EditText) check.findViewById(R.id.password_input)).getText().toString()) ? true : null));
        assertFalse(check.isFinishing());

        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(screen.getString(R.string.profile_desc_input_4_digit_pin_number_create), description(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.reset_pin_text).getVisibility());

        // The new PIN goes to the server, which answers a signed-out user with its refusal; the screen shows the server's message.
        ProfileArea.of(server).reset();
        type(screen, "4321");
        type(screen, "4321");
        assertNotNull(await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Sign in first.") ? true : null));
        assertTrue(server.paths.contains("POST /v1/profile/updatePassword"));
        assertFalse(screen.isFinishing());
        assertEquals("0000", ProfileArea.of(server).pin("P0002"));
    }

    /** A signed-in user's right account password passes the check, which the server makes, and goes back for the PIN reset. */
    @Test
    public void accountPasswordCheckPassesTheRightPassword() throws Exception {
        Activity main = startFromLauncher();
        signInOnTheOlderLogin(main);
        ProfileLoginPasswordActivity.launch(main, 100);
        Activity check = opened(main);
        ((EditText) check.findViewById(R.id.password_input)).setText("tving-pass-01");
        check.findViewById(R.id.submit_button).performClick();
        assertNotNull(await(() -> check.isFinishing() ? true : null));
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertEquals("tving-pass-01", shadowOf(check).getResultIntent().getStringExtra("KEY_USER_PASSWORD"));
    }

    /** The profile PIN input sends the typed PIN to the server: a wrong one shows the invalid-PIN text and keeps the screen; the right one returns the profile, its PIN and the token it was given. */
    @Test
    public void inputPasswordChecksTheTypedPinOnTheServer() throws Exception {
        Activity main = startFromLauncher();
        ProfileArea.of(server).reset();
        signInOnTheOlderLogin(main);
        server.paths.clear();
        ProfileInputPasswordActivity.Companion.startForReset(main, 10030, "10003", "token-10003");
        Activity screen = opened(main);
        assertEquals(screen.getString(R.string.profile_desc_input_4_digit_pin_number), description(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reset_button).getVisibility());
        screenshot(screen, "ProfileInputPasswordActivity");

        type(screen, "2580");
        assertNotNull(await(() -> screen.getString(R.string.profile_desc_invalid_password).equals(description(screen)) ? true : null));
        assertTrue(server.paths.contains("POST /v1/profile/checkPassword"));
        assertFalse(screen.isFinishing());
        assertEquals("", ((EditText) screen.findViewById(R.id.edit_pin_4)).getText().toString());

        type(screen, "1212");
        assertNotNull(await(() -> screen.isFinishing() ? true : null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("10003", ProfileInputPasswordActivity.Companion.getProfileNo(result));
        assertEquals("1212", ProfileInputPasswordActivity.Companion.getProfilePassword(result));
        assertEquals("token-10003", result.getStringExtra("INTENT_EXTRA_PROFILE_TOKEN"));
    }

    /** Opened without a profile, the PIN input creates a new PIN: it hides the reset, asks twice and returns the PIN without a server call. */
    @Test
    public void inputPasswordWithoutProfileCreatesANewPin() throws Exception {
        Activity main = startFromLauncher();
        server.paths.clear();
        ProfileInputPasswordActivity.Companion.startForResultOnly(main, 10031);
        Activity screen = opened(main);
        assertEquals(screen.getString(R.string.profile_desc_input_4_digit_pin_number_create), description(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.reset_button).getVisibility());

        type(screen, "2468");
        assertEquals(screen.getString(R.string.profile_desc_input_pin_number_again), description(screen));
        type(screen, "2469");
        assertEquals(screen.getString(R.string.profile_desc_invalid_pin_number_try_again_from_beginning), description(screen));
        type(screen, "2469");
        type(screen, "2469");
        assertTrue(screen.isFinishing());
        assertEquals("2469", ProfileInputPasswordActivity.Companion.getNewPassword(shadowOf(screen).getResultIntent()));
        assertFalse(server.paths.stream().anyMatch(p -> p.contains("/v1/profile/")));
    }

    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
