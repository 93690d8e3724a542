/*
 * Each test opens the profile edit screen the way the app does, as a screen started for a result
 * from the main screen, after resetting the server's profile area and signing in on the older
 * login. It then waits for the screen to fill from the server, types a name, taps save and checks
 * both the returned intent and what the server now stores. The helper opened takes the main
 * screen's next started-for-result intent and launches it. The helpers messageBox and boxShows
 * find the message dialog by its tag and compare its description with an expected text.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralromex.core.ui.dialog.model.TdsDialogData;

import net.cj.cjhv.gs.tving.server.ProfileArea;
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The older generation's profile edit screen (view/scaleup/profile/ProfileEditActivity), on the started program. */
public class ScaleupProfileEditTest extends StartedApp {

    /**
     * Only the next pending intent is consumed, so each call pairs with exactly one start call
     * made just before it; asserting non-null makes a screen that was never started fail here
     * rather than inside launch.
     */
    private static Activity opened(Activity main) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(started);
        return launch(started.intent);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message box on the screen (its boxes' tag is their id, -1), or null. */
    private static DialogFragment messageBox(Activity screen) {
        Fragment box = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("-1");
        return box instanceof DialogFragment ? (DialogFragment) box : null;
    }

    private static boolean boxShows(Activity screen, String text) {
        DialogFragment box = messageBox(screen);
        // No box, or a box whose arguments carry no dialog data, gives false, so await keeps
        // polling until the expected message appears.
        TdsDialogData data = box == null ? null : box.requireArguments().getParcelable("arg_dialog_data");
        return data != null && text.equals(data.getDescription());
    }

    /** A profile opens with what the server holds for it (name, grade, lock, delete for a non-master profile); a new name is saved on the server and returned. */
    @Test
    public void editShowsTheServersProfileAndSavesANewName() throws Exception {
        Activity main = startFromLauncher();
        // The reset gives the server's profiles the starting values the later assertions read,
        // such as P0002 named Family and P0001 named Viewer.
        ProfileArea.of(server).reset();
        signInOnTheOlderLogin(main);
        // 10017 is the request code; P0002 is not the master profile, so the delete line must
        // show.
        ProfileEditActivity.Companion.startForEdit(main, 10017, "P0002", "token-P0002");
        Activity screen = opened(main);
        // The name arrives from the server asynchronously, so the test polls until the field holds
        // it before reading the other fields.
        assertNotNull(await(() -> "Family".equals(text(screen, R.id.edit_name)) ? true : null));
        assertTrue(server.paths.contains("POST /v1/profile/getProfile"));
        assertEquals(screen.getString(R.string.profile_edit_profile), text(screen, R.id.text_title));
        assertEquals(screen.getString(R.string.watch_grade_over_fifteen), text(screen, R.id.text_watch_grade));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_delete_profile).getVisibility());
        assertTrue(((CompoundButton) screen.findViewById(R.id.switch_lock)).isChecked());
        screenshot(screen, "ProfileEditActivity");

        ((EditText) screen.findViewById(R.id.edit_name)).setText("Friends");
        screen.findViewById(R.id.text_button_ok).performClick();
        // Saving waits for the server's answer, so the screen finishes only after the update call
        // returns.
        assertNotNull(await(() -> screen.isFinishing() ? true : null));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Friends", ProfileEditActivity.Companion.getProfileName(result));
        // The image was not changed on the screen, so the result carries the image the server
        // already held.
        assertEquals("/upload/profile/family.png", ProfileEditActivity.Companion.getProfileImage(result));
        assertEquals("token-P0002", result.getStringExtra("INTENT_EXTRA_PROFILE_TOKEN"));
        assertEquals("Friends", ProfileArea.of(server).profile("P0002").get("profile_name").getAsString());
    }

    /** The master profile has no delete; a one-letter name is refused on the screen, and a name another profile holds by the server, whose message is shown. */
    @Test
    public void namesAreCheckedOnTheScreenAndOnTheServer() throws Exception {
        Activity main = startFromLauncher();
        ProfileArea.of(server).reset();
        signInOnTheOlderLogin(main);
        ProfileEditActivity.Companion.startForEdit(main, 10017, "P0001", "token-P0001");
        Activity screen = opened(main);
        assertNotNull(await(() -> "Viewer".equals(text(screen, R.id.edit_name)) ? true : null));
        assertEquals(View.GONE, screen.findViewById(R.id.text_delete_profile).getVisibility());

        // Clearing the recorded paths lets the next assertion see only calls caused by this tap.
        server.paths.clear();
        ((EditText) screen.findViewById(R.id.edit_name)).setText("V");
        screen.findViewById(R.id.text_button_ok).performClick();
        // A one-letter name fails the screen's own rule, so the box appears and no update reaches
        // the server.
        assertNotNull(await(() -> boxShows(screen, screen.getString(R.string.profile_desc_name_creation_rule)) ? true : null));
        assertFalse(server.paths.contains("POST /v1/profile/updateProfile"));

        // Waiting for the box to be gone keeps the later check from matching the old rule message
        // instead of the server's one.
        messageBox(screen).dismissAllowingStateLoss();
        assertNotNull(await(() -> messageBox(screen) == null ? true : null));
        ((EditText) screen.findViewById(R.id.edit_name)).setText("Kids");
        // a save tap within a second of the last one is dropped
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.findViewById(R.id.text_button_ok).performClick();
        // This text comes from the server's refusal; the screen stays open and the stored name
        // stays Viewer.
        assertNotNull(await(() -> boxShows(screen, "The name Kids is taken.") ? true : null));
        assertFalse(screen.isFinishing());
        assertEquals("Viewer", ProfileArea.of(server).profile("P0001").get("profile_name").getAsString());
    }

    /** Without a profile number the screen creates one: a new profile with the chosen image, and its number returned. */
    @Test
    public void createAddsAProfileWithTheChosenImage() throws Exception {
        Activity main = startFromLauncher();
        ProfileArea.of(server).reset();
        signInOnTheOlderLogin(main);
        // Started without a profile number or token, the screen works in create mode under request
        // code 10016.
        ProfileEditActivity.Companion.start(main, 10016);
        Activity screen = opened(main);
        assertEquals(screen.getString(R.string.profile_create_profile), text(screen, R.id.text_title));
        // A new profile shows no watch grade row, since there is no server profile to read it
        // from.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_watch_grade).getVisibility());

        // The image choice lists the images no profile wears; the tapped one comes back to the edit screen.
        screen.findViewById(R.id.button_edit_image).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        // 101 is the request code the image choice returns under, which receiveResult below must
        // match.
        assertEquals(101, choose.requestCode);
        Activity images = launch(choose.intent);
        ViewGroup list = (ViewGroup) ((ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0);
        // The first row holds the two images that no profile wears; the test waits until both are
        // laid out.
        assertNotNull(await(() -> ((ViewGroup) list.getChildAt(0)).getChildCount() == 2 ? true : null));
        View cat = ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("/upload/profile/cat.png", cat.getContentDescription());
        cat.performClick();
        // Robolectric does not deliver results between screens by itself, so the image screen's
        // result code and intent are handed back to the edit screen under the original intent.
        shadowOf(screen).receiveResult(choose.intent, shadowOf(images).getResultCode(), shadowOf(images).getResultIntent());

        ((EditText) screen.findViewById(R.id.edit_name)).setText("Newbie");
        screen.findViewById(R.id.text_button_ok).performClick();
        assertNotNull(await(() -> screen.isFinishing() ? true : null));
        Intent result = shadowOf(screen).getResultIntent();
        // 20001 is the number the server gave the new profile, and the server's stored record
        // under that number is checked next.
        assertEquals("20001", result.getStringExtra("INTENT_EXTRA_PROFILE_NO"));
        assertEquals("/upload/profile/cat.png", ProfileEditActivity.Companion.getProfileImage(result));
        assertEquals("Newbie", ProfileArea.of(server).profile("20001").get("profile_name").getAsString());
    }
}
