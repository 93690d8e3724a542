package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralromex.experiment.kboliveupdate.KboLiveUpdateService;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.server.KboArea;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import unnamed.ComposeHostFragment2;
import unnamed.KboPlayerFragment;
import unnamed.OpenTvingTalkAction;
import unnamed.PlayerDetailFragment;
import unnamed.PlaylistStore;

/** The KBO live update (the service that follows a game in its notification) and the hearts of the live player's talk. */
public class KboLiveJobsTest extends StartedApp {

    /**
     * Started for a game in progress, the service shows the game's score and inning, as the server computes them, in its
     * notification; a tap on it opens the game's sports player on the main screen.
     */
    @Test
    public void kboLiveUpdateShowsTheScoreOfAGameInProgressAndOpensItsPlayer() throws Exception {
        KboArea.of(server).restartClock();
        Activity main = startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<KboLiveUpdateService> controller = Robolectric.buildService(KboLiveUpdateService.class,
                new Intent(app, KboLiveUpdateService.class).putExtra("extra_game_code", "KBOG-LG-OB")).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The game started 65 minutes before the stand-in's clock (re)started, one inning each 20 minutes: three innings played, the fourth on.
        Notification live = await(() -> {
            Notification n = shadowOf(manager).getNotification(210801);
            return n != null && "두산 베어스 2 : 1 LG 트윈스".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))) ? n : null;
        });
        assertNotNull("the notification shows the game's score", live);
        assertEquals("Inning 4", live.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/bff/sports/v2/live/KBOG-LG-OB/broadcast")));
        assertTrue("the game goes on, so the service does", !shadowOf(controller.get()).isStoppedBySelf());

        // The screen brightness setting that every device has (the player's brightness control reads it).
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Intent tap = shadowOf(live.contentIntent).getSavedIntent();
        assertEquals(main.getClass().getName(), tap.getComponent().getClassName());
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(tap);
        KboPlayerFragment sports = advance(() -> {
            PlayerDetailFragment detail = fragment(((FragmentActivity) main).getSupportFragmentManager(), PlayerDetailFragment.class);
            KboPlayerFragment f = detail == null ? null : fragment(detail.getChildFragmentManager(), KboPlayerFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
        assertNotNull("the tap opened the game's sports player", sports);
        assertTrue(sports.buildPlayerUrl(), sports.buildPlayerUrl().endsWith("/sports/player?id=KBOG-LG-OB"));
        screenshot(main, "kbo_live_update_player");
        controller.destroy();
    }

    /** Started for a game that is over, the service stops itself and its notification goes. */
    @Test
    public void kboLiveUpdateOfAGameThatIsOverStops() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<KboLiveUpdateService> controller = Robolectric.buildService(KboLiveUpdateService.class,
                new Intent(app, KboLiveUpdateService.class).putExtra("extra_game_code", "KBOG-SS-HT")).create().startCommand(0, 1);
        KboLiveUpdateService service = controller.get();
        assertNotNull("the service stops once the server says the game is over", await(() -> shadowOf(service).isStoppedBySelf() ? true : null));
        assertTrue(server.paths.stream().anyMatch(p -> p.endsWith("/bff/sports/v2/live/KBOG-SS-HT/broadcast")));
        controller.destroy();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(null, shadowOf(manager).getNotification(210801));
    }

    /**
     * In the live player's talk, a press on the heart button sends a heart: the talk's count goes up by one and the heart
     * reaches the talk's chat, where the chat SDK stand-in keeps the talk's hearts (the SDK is not available, so the talk
     * itself does not connect).
     */
    @Test
    public void aHeartPressedInTheLiveTalkIsSentToTheTalk() throws Exception {
        Activity main = startFromLauncher();
        PlayerDetailFragment detail = liveRoute(main, "C00544");
        detail.playerFragment.playerViewModel().dispatch(OpenTvingTalkAction.INSTANCE);
        ComposeHostFragment2 talk = advance(() -> {
            ComposeHostFragment2 f = (ComposeHostFragment2) detail.getChildFragmentManager().findFragmentByTag("TvingTalkFragment");
            return f != null && f.getView() != null ? f : null;
        });
        assertNotNull("the talk opened in the player screen", talk);
        PlaylistStore store = talk.viewModel.getValue();
        int count = store.getCountFlow().getValue();
        long sent = store.getRepositoryHolder().sendHeartBeat(0);
        String heart = main.getString(R.string.desc_tving_talk_heart);
        assertNotNull("the talk's heart button", advance(() -> PlayerControlsJobsTest.click(talk.requireView(), heart)));
        assertEquals(count + 1, (int) advance(() -> store.getCountFlow().getValue() != count ? store.getCountFlow().getValue() : null));
        assertEquals(sent + 1, store.getRepositoryHolder().sendHeartBeat(0));
        screenshot(main, "live_talk_heart");
    }

    /** Opens the live player route of [code] on the main screen and returns the player screen once its player is added. */
    private static PlayerDetailFragment liveRoute(Activity main, String code) throws Exception {
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Bundle extras = new Bundle();
        extras.putString("TYPE", "LIVE");
        extras.putString("CODE", code);
        Navigator.openPlayer(main, extras);
        Intent next = shadowOf(main).getNextStartedActivity();
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        PlayerDetailFragment detail = await(() -> (PlayerDetailFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerDetailFragment && ((PlayerDetailFragment) f).isPlayerFragmentAdded()).findFirst().orElse(null));
        assertNotNull("the player route opened the player screen", detail);
        return detail;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Like {@link #await}, with the main looper's clock moved on a frame at each step, so that frames and delays run. */
    private static <T> T advance(Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        return null;
    }
}
