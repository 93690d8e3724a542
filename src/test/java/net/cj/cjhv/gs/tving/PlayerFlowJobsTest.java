package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ralromex.core.ui.dialog.model.TdsDialogData;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.player.core.data.player.TvingExoPlayer;
import com.ralromex.player.core.domain.player.PlayerError;

import org.junit.Test;

import unnamed.PlayerFragment;

/** The player screen's handling of its player's errors, from the launcher through the player route. */
public class PlayerFlowJobsTest extends StartedApp {
    /**
     * Paid content for a signed-out user: the stream-info API refuses it ("010"), the player's NotLoggedIn error reaches the
     * player screen's error handler, which finds no auth gate for the episode and asks the user to log in with the error's
     * message; the prompt's log-in button opens the login screen, which returns to the main screen. Nothing plays.
     */
    @Test
    public void signedOutPaidPlayAsksToLogIn() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = PlayerJobsTest.route(main, "VOD", "E000002");
        PlayerFragment fragment = PlayerJobsTest.playerDetail(main).playerFragment;
        DialogFragment prompt = await(() -> (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("TdsDialog"));
        assertNotNull("the player screen asked to log in: error " + player.getErrorState().getValue(), prompt);
        assertTrue(String.valueOf(player.getErrorState().getValue()), player.getErrorState().getValue() instanceof PlayerError.NotLoggedIn);
        TdsDialogData data = (TdsDialogData) prompt.requireArguments().getParcelable("arg_dialog_data");
        assertEquals("Sign in to watch this.", data.getDescription());
        assertFalse(player.isPlaying().getValue());
        assertFalse(server.paths.toString(), server.paths.contains("GET /media/stream/E000002.mp3"));
        screenshot(main, "player_login_prompt");

        String logIn = main.getString(R.string.scaleup_login);
        assertEquals(Boolean.TRUE, await(() -> prompt.getDialog() != null
                && AccountJobsTest.clickText(prompt.getDialog().getWindow().getDecorView(), logIn) ? Boolean.TRUE : null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the prompt's log-in button opened a screen", next);
        assertEquals(OnBoardingLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAIN, next.getStringExtra("RedirectActivity"));
    }

    /**
     * The same refusal for content whose stream info names a gate for playing it: the play gate comes first, so the player screen
     * opens the gate's page (the auth gate address with the gate's trigger and parameters) and asks nothing itself.
     */
    @Test
    public void signedOutPlayOfGatedContentOpensItsGate() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = PlayerJobsTest.route(main, "VOD", "E000003");
        PlayerFragment fragment = PlayerJobsTest.playerDetail(main).playerFragment;
        Fragment gate = await(() -> fragment.getChildFragmentManager().findFragmentByTag("FloatingWebViewDialogFragment"));
        assertNotNull("the play gate opened: error " + player.getErrorState().getValue(), gate);
        assertTrue(String.valueOf(player.getErrorState().getValue()), player.getErrorState().getValue() instanceof PlayerError.NotLoggedIn);
        String url = gate.requireArguments().getString("arg_url");
        assertTrue(url, url.startsWith(server.url() + "/auth/gate?"));
        assertTrue(url, url.contains("trigger=play_contents"));
        assertTrue(url, url.contains("gateId=G0003"));
        assertNull("no login prompt besides the gate", fragment.getChildFragmentManager().findFragmentByTag("TdsDialog"));
        assertFalse(server.paths.toString(), server.paths.contains("GET /media/stream/E000003.mp3"));
    }
}
