package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import unnamed.ComposeHostFragment2;
import unnamed.InvokeError;
import unnamed.OpenTvingTalkAction;
import unnamed.PlayerDetailFragment;
import unnamed.PlaylistStore;

/** The live talk in the live player: it opens from the player's talk action and, with the chat SDK not available, takes the code's own path. */
public class LiveTalkJobsTest extends StartedApp {
    /**
     * A live channel from its player route: the player's talk action (the controller's action, handed back through the player's view
     * model) opens the talk beside the player on the channel's room; the chat SDK is not available, so the talk's connection is tried
     * three times over and the talk reports its connect failure.
     */
    @Test
    public void liveTalkOpensAndReportsTheChatSdkMissing() throws Exception {
        Activity main = startFromLauncher();
        PlayerDetailFragment detail = liveRoute(main, "C00544");
        detail.playerFragment.playerViewModel().dispatch(OpenTvingTalkAction.INSTANCE);
        ComposeHostFragment2 talk = awaitIdling(() -> (ComposeHostFragment2) detail.getChildFragmentManager().findFragmentByTag("TvingTalkFragment"));
        assertNotNull("the talk opened in the player screen", talk);
        assertEquals("C00544", talk.getArguments().getString("channelUrl"));
        assertTrue(detail.getViewModel().isTvingTalkOpen().getValue());
        PlaylistStore store = talk.viewModel.getValue();
        InvokeError error = awaitIdling(() -> store.getErrorState().getValue());
        assertEquals(InvokeError.FAILED_CONNECT, error);
        screenshot(main, "live_talk");
    }

    /** Opens the live player route of [code] on the main screen and returns the player screen once its player is added. */
    private PlayerDetailFragment liveRoute(Activity main, String code) throws Exception {
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Bundle extras = new Bundle();
        extras.putString("TYPE", "LIVE");
        extras.putString("CODE", code);
        Navigator.openPlayer(main, extras);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        PlayerDetailFragment detail = await(() -> (PlayerDetailFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerDetailFragment && ((PlayerDetailFragment) f).isPlayerFragmentAdded()).findFirst().orElse(null));
        assertNotNull("the player route opened the player screen", detail);
        return detail;
    }

    /** As await, while the main looper runs what is posted to it. */
    private static <T> T awaitIdling(java.util.function.Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }
}
