package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Looper;
import android.os.Process;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.ralromex.player.core.data.player.TvingExoPlayer;
import com.ralromex.player.ui.app.player.MediaNotificationService;

/** The player's media notification from the start: its play/pause action reaches the playing player, and the notification follows. */
public class MediaNotificationJobsTest extends StartedApp {
    private static final String PAUSE = "com.ralromex.player.ui.app.ACTION_MEDIA_PAUSE";
    private static final String PLAY = "com.ralromex.player.ui.app.ACTION_MEDIA_PLAY";

    /**
     * While an episode plays, the media notification carries pause; the system sends that action's broadcast when the user taps it,
     * MediaNotificationService takes it and hands it to the player's media session, whose pause pauses the player. The notification
     * then carries play, which resumes the player, and the notification carries pause again.
     */
    @Test
    public void playPauseActionReachesThePlayer() throws Exception {
        ServiceController<MediaNotificationService> notificationService = Robolectric.buildService(MediaNotificationService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaNotificationService.class), notificationService.get().onBind(null));
        Activity main = startFromLauncher();
        TvingExoPlayer player = PlayerJobsTest.play(main, "VOD", "E000001");
        routeTransportControls(notificationService.get().getMediaSessionProvider().getSession());

        Notification playing = await(() -> carrying(notificationService, PAUSE));
        assertNotNull("the media notification offers pause while the episode plays", playing);
        playing.actions[0].actionIntent.send();
        assertNotNull("the notification's pause paused the player",
                PlayerJobsTest.awaitWhileTimePasses(() -> player.isPlaying().getValue() ? null : Boolean.TRUE));
        assertFalse(player.getPlayer().getPlayWhenReady());

        Notification paused = PlayerJobsTest.awaitWhileTimePasses(() -> carrying(notificationService, PLAY));
        assertNotNull("the paused player's notification offers play", paused);
        assertEquals("Morning Drama Episode 1", paused.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        paused.actions[0].actionIntent.send();
        assertNotNull("the notification's play resumed the player",
                PlayerJobsTest.awaitWhileTimePasses(() -> player.isPlaying().getValue() ? Boolean.TRUE : null));
        assertNotNull("the playing player's notification offers pause again",
                PlayerJobsTest.awaitWhileTimePasses(() -> carrying(notificationService, PAUSE)));
        notificationService.destroy();
    }

    /**
     * Closing the player screen closes the player's media session and unbinds the notification service: a pause the notification
     * still sends is then ignored (there is no session to hand it to), and the service, which the system then destroys, takes its
     * notification away.
     */
    @Test
    public void closingThePlayerTakesTheNotificationAway() throws Exception {
        ServiceController<MediaNotificationService> notificationService = Robolectric.buildService(MediaNotificationService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaNotificationService.class), notificationService.get().onBind(null));
        Activity main = startFromLauncher();
        PlayerJobsTest.play(main, "VOD", "E000001");
        Notification playing = await(() -> carrying(notificationService, PAUSE));
        assertNotNull("the media notification offers pause while the episode plays", playing);

        PlayerJobsTest.playerDetail(main).close();
        assertNotNull("closing the player screen closed its media session",
                PlayerJobsTest.awaitWhileTimePasses(() -> notificationService.get().getMediaSessionProvider().getSession() == null ? Boolean.TRUE : null));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().isEmpty());
        playing.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        notificationService.destroy();
        assertTrue("the destroyed service took its notification away", shadowOf(notificationService.get()).isForegroundStopped());
        assertFalse(shadowOf(notificationService.get()).isLastForegroundNotificationAttached());
    }

    /**
     * The system's side of the player's media session: on a device, a controller's play or pause goes to the system's session service,
     * which calls the session's callback; Robolectric's session service drops them, so the session's controller here hands them to the
     * session's callback as the system does.
     */
    private static void routeTransportControls(MediaSessionCompat session) throws ReflectiveOperationException {
        assertNotNull("the player's media session is open", session);
        MediaSession framework = (MediaSession) session.getMediaSession();
        Object callback = field(MediaSession.class, "mCbStub").get(framework);
        Object compatImpl = field(MediaControllerCompat.class, "mImpl").get(session.getController());
        MediaController controller = (MediaController) field(compatImpl.getClass(), "mControllerFwk").get(compatImpl);
        Field binderField = field(MediaController.class, "mSessionBinder");
        Object binder = binderField.get(controller);
        Class<?> sessionController = Class.forName("android.media.session.ISessionController");
        binderField.set(controller, Proxy.newProxyInstance(sessionController.getClassLoader(), new Class<?>[] {sessionController}, (proxy, method, args) -> {
            if (method.getName().equals("play") || method.getName().equals("pause")) {
                String name = method.getName().equals("play") ? "onPlay" : "onPause";
                return callback.getClass().getMethod(name, String.class, int.class, int.class).invoke(callback, args[0], Process.myPid(), Process.myUid());
            }
            return method.invoke(binder, args);
        }));
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // on to the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The service's foreground notification while its one action is [action], else null. */
    private static Notification carrying(ServiceController<MediaNotificationService> service, String action) {
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        if (shown == null || shown.actions == null || shown.actions.length != 1) return null;
        return action.equals(shadowOf(shown.actions[0].actionIntent).getSavedIntent().getAction()) ? shown : null;
    }
}
