package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.ralromex.player.core.data.log.DeferredWatchLogWorker;
import com.ralromex.player.core.data.player.TvingExoPlayer;
import com.ralromex.player.core.domain.player.PlayerError;
import com.ralromex.player.ui.app.player.MediaNotificationService;
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import unnamed.AdultGrade;
import unnamed.AudioSelection;
import unnamed.DialogScreenState;
import unnamed.FilterComposables;
import unnamed.PlayerDetailFragment;
import unnamed.PlayerFragment;
import unnamed.SubtitleSettingsFragment;
import unnamed.SubtitleSettingsResult;
import unnamed.SubtitleSize;
import unnamed.VideoQualityFragment;

/** Playing content from the start: the player's engine, the licence path, the media notification, PiP, the floating player and the watch log. */
public class PlayerJobsTest extends StartedApp {
    /**
     * A VOD episode from the main screen's player route: the player screen asks the stream-info API for the episode, media3 prepares
     * the stream that the answer names and plays it; the media key on the main screen seeks it forward through the player screen.
     */
    @Test
    public void vodEpisodePlays() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = play(main, "VOD", "E000001");
        assertTrue(server.paths.toString(), server.paths.contains("POST /stream/v3/media/stream/info"));
        assertTrue(server.paths.toString(), server.paths.contains("GET /media/stream/E000001.mp3"));
        assertEquals(Player.STATE_READY, player.getPlayer().getPlaybackState());
        assertEquals("Morning Drama Episode 1", player.getMediaInfoState().getValue().getDisplayTitle());
        // The controls' progress: the episode's length (a minute) as the engine reads it.
        assertTrue(String.valueOf(player.getDurationState().getValue()), player.getDurationState().getValue() > 55_000);
        screenshot(main, "player_vod");

        assertTrue(player.getPlayer().getCurrentPosition() < 5_000);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD));
        Long position = awaitWhileTimePasses(() -> player.getPlayer().getCurrentPosition() >= 10_000 ? player.getPlayer().getCurrentPosition() : null);
        assertNotNull("the fast-forward key seeked the episode: " + player.getPlayer().getCurrentPosition(), position);
    }

    /** A movie, a live channel and a clip, each from its player route in turn on the same player screen: each plays its own stream. */
    @Test
    public void movieLiveChannelAndClipPlay() throws Exception {
        Activity main = startFromLauncher();
        for (String[] content : new String[][] {{"MOVIE", "M000001", "FreeType"}, {"LIVE", "C00544", "LiveType"}, {"CLIP", "L000001", "FreeType"}}) {
            TvingExoPlayer player = play(main, content[0], content[1]);
            assertEquals(content[1], player.getPlayer().getCurrentMediaItem().mediaId);
            assertEquals(content[2], player.getMediaInfoState().getValue().getType().getClass().getSimpleName());
            assertTrue(server.paths.toString(), server.paths.contains("GET /media/stream/" + content[1] + ".mp3"));
            // The main screen takes one player route a second.
            Thread.sleep(1100);
        }
    }

    /** Paid content for a signed-out user: the stream-info API refuses it ("010"), the repository makes that the player's NotLoggedIn error, and nothing plays. */
    @Test
    public void signedOutPaidPlayIsRefused() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = route(main, "VOD", "E000002");
        PlayerError error = await(() -> player.getErrorState().getValue());
        assertTrue(String.valueOf(error), error instanceof PlayerError.NotLoggedIn);
        assertEquals("Sign in to watch this.", error.getMessage());
        assertFalse(player.isPlaying().getValue());
        assertFalse(server.paths.toString(), server.paths.contains("GET /media/stream/E000002.mp3"));
    }

    /**
     * DRM content: its stream info names a Widevine licence server (the stand-in's, which refuses every licence request), and the
     * engine's media carries that server and the header its licence requests send. (Robolectric has no Widevine module, so no
     * licence request is made here.)
     */
    @Test
    public void drmContentNamesItsLicenceServer() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = route(main, "VOD", "E000009");
        MediaItem item = awaitWhileTimePasses(() -> player.getPlayer() == null ? null : player.getPlayer().getCurrentMediaItem());
        assertNotNull("the DRM episode reached the engine", item);
        MediaItem.DrmConfiguration drm = item.localConfiguration.drmConfiguration;
        assertNotNull("the engine's media carries its licence server", drm);
        assertEquals(C.WIDEVINE_UUID, drm.scheme);
        assertEquals(server.url() + "/drm/license", String.valueOf(drm.licenseUri));
        assertTrue(drm.licenseRequestHeaders.toString(), drm.licenseRequestHeaders.containsKey("AcquireLicenseAssertion"));
    }

    /** An adult item without a verified user: the stream-info API answers "012", which the repository makes the player's content-rating error with the item's grade; nothing plays. */
    @Test
    public void adultItemWithoutVerificationIsRefused() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = route(main, "VOD", "E000019");
        PlayerError error = await(() -> player.getErrorState().getValue());
        assertTrue(String.valueOf(error), error instanceof PlayerError.RestrictedByContentRating);
        assertEquals(AdultGrade.OVER_NINETEEN, ((PlayerError.RestrictedByContentRating) error).getGradeCode());
        assertFalse(player.isPlaying().getValue());
        assertFalse(server.paths.toString(), server.paths.contains("GET /media/stream/E000019.mp3"));
    }

    /**
     * Picture-in-picture: while the episode plays, the player screen's PiP window offers its pause control; the system sends that
     * control's intent when the user taps it, PipActionReceiver takes it (it carries this player's hash) and the player pauses;
     * the window then offers play, which resumes it.
     */
    @Test
    public void pipControlsReachThePlayer() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = play(main, "VOD", "E000001");
        pipControl(main, "com.ralromex.player.core.ACTION_MEDIA_CONTROL_PAUSE", 1).send();
        assertNotNull("the PiP pause control paused the player", awaitWhileTimePasses(() -> player.isPlaying().getValue() ? null : Boolean.TRUE));
        assertFalse(player.getPlayer().getPlayWhenReady());
        pipControl(main, "com.ralromex.player.core.ACTION_MEDIA_CONTROL_PLAY", 0).send();
        assertNotNull("the PiP play control resumed the player", awaitWhileTimePasses(() -> player.isPlaying().getValue() ? Boolean.TRUE : null));
    }

    /**
     * The media notification: the player screen binds MediaNotificationService (the system creates it and hands its binder on, as
     * the test does here) and has it show the playing episode's title in the foreground with a pause action, the broadcast the
     * service takes and hands to the player's media session.
     */
    @Test
    public void mediaNotificationShowsThePlayingTitle() throws Exception {
        ServiceController<MediaNotificationService> notificationService = Robolectric.buildService(MediaNotificationService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MediaNotificationService.class), notificationService.get().onBind(null));
        Activity main = startFromLauncher();
        play(main, "VOD", "E000001");
        Notification shown = await(() -> shadowOf(notificationService.get()).getLastForegroundNotification());
        assertNotNull("the media notification is in the foreground", shown);
        assertEquals("Morning Drama Episode 1", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(1, shown.actions.length);
        assertEquals("com.ralromex.player.ui.app.ACTION_MEDIA_PAUSE", shadowOf(shown.actions[0].actionIntent).getSavedIntent().getAction());
        notificationService.destroy();
    }

    /**
     * The player's settings sheets: the quality sheet (its qualities as the controller hands them) and the subtitle sheet, opened over
     * the playing episode; the user's choice goes back to the player screen under the settings request key, and the engine takes it:
     * the chosen quality caps its video height, the chosen subtitle language becomes its text language.
     */
    @Test
    public void qualityAndSubtitleSettingsReachTheEngine() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = play(main, "VOD", "E000001");
        PlayerFragment fragment = playerDetail(main).playerFragment;

        VideoQualityFragment quality = new VideoQualityFragment();
        Bundle qualities = new Bundle();
        qualities.putParcelableArrayList("arg_video_qualities", new ArrayList<>(Arrays.asList(
                new VideoQualityItem(1080, "1080p", true), new VideoQualityItem(720, "720p", true), new VideoQualityItem(480, "480p", true))));
        qualities.putInt("arg_video_quality", 1080);
        quality.setArguments(qualities);
        quality.show(fragment.getChildFragmentManager(), "VideoQualityFragment");
        assertNotNull("the quality sheet offers 720p", await(() -> clickText(sheet(quality), "720p") ? Boolean.TRUE : null));
        assertNotNull("the engine's video is capped at 720p",
                await(() -> player.getPlayer().getTrackSelectionParameters().maxVideoHeight == 720 ? Boolean.TRUE : null));

        SubtitleSettingsFragment subtitles = FilterComposables.INSTANCE.newLanguageDialog(
                new SubtitleSettingsResult(Arrays.asList("Korean", "English"), Arrays.asList("ko", "en"), "ko", SubtitleSize.MEDIUM),
                new AudioSelection(new ArrayList<>(), null),
                new DialogScreenState(DialogScreenState.Screen.Subtitle, true));
        subtitles.show(fragment.getChildFragmentManager(), "SubtitleSettingsFragment");
        assertNotNull("the subtitle sheet offers English", await(() -> clickText(sheet(subtitles), "English") ? Boolean.TRUE : null));
        assertNotNull("the engine's text language is English", await(() -> {
            TrackSelectionParameters parameters = player.getPlayer().getTrackSelectionParameters();
            return parameters.preferredTextLanguages.contains("en") && !parameters.disabledTrackTypes.contains(C.TRACK_TYPE_TEXT) ? Boolean.TRUE : null;
        }));
        assertTrue(player.isPlaying().getValue());
    }

    /** The window of a sheet once it shows (null until then). */
    static View sheet(DialogFragment sheet) {
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.getDialog() == null || sheet.getDialog().getWindow() == null ? null : sheet.getDialog().getWindow().getDecorView();
    }

    /** Clicks the compose node under [root] whose text is [text], as a tap on it does; false while there is none. */
    static boolean clickText(View root, String text) {
        if (root == null) return false;
        List<SemanticsNode> nodes = new ArrayList<>();
        semantics(root, nodes);
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (texts == null || texts.stream().noneMatch(t -> t.getText().equals(text))) continue;
            AccessibilityAction<?> click = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (click == null || click.getAction() == null) continue;
            ((kotlin.jvm.functions.Function0<?>) click.getAction()).invoke();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        return false;
    }

    static void semantics(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            java.util.ArrayDeque<SemanticsNode> queue = new java.util.ArrayDeque<>();
            queue.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!queue.isEmpty()) {
                SemanticsNode node = queue.poll();
                out.add(node);
                queue.addAll(node.getChildren());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) semantics(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** As await, while the device's clock moves on (the engine's playback thread works on the clock's ticks). */
    static <T> T awaitWhileTimePasses(java.util.function.Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    /** The intent of the PiP window's control [action] as the app gave it to the window (looked up as the system holds it). */
    private static PendingIntent pipControl(Activity main, String action, int requestCode) {
        PendingIntent control = PendingIntent.getBroadcast(main, requestCode, new Intent(action).setPackage(main.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull("the PiP window offers " + action, control);
        return control;
    }

    /** Opens the player route of [code] on the main screen (the intent the older screens' navigator builds) and returns the player screen's player. */
    static TvingExoPlayer route(Activity main, String type, String code) throws Exception {
        // The screen brightness setting that every device has (the player's brightness control reads it).
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Bundle extras = new Bundle();
        extras.putString("TYPE", type);
        extras.putString("CODE", code);
        Navigator.openPlayer(main, extras);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        PlayerDetailFragment detail = await(() -> playerDetail(main));
        assertNotNull("the player route opened the player screen", detail);
        return (TvingExoPlayer) detail.playerFragment.player;
    }

    /** The main screen's player screen once its player is added (null before). */
    static PlayerDetailFragment playerDetail(Activity main) {
        return (PlayerDetailFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerDetailFragment && ((PlayerDetailFragment) f).isPlayerFragmentAdded()).findFirst().orElse(null);
    }

    /** Opens the player route of [code] and waits until the player plays that media. */
    static TvingExoPlayer play(Activity main, String type, String code) throws Exception {
        TvingExoPlayer player = route(main, type, code);
        Object playing = awaitWhileTimePasses(() -> player.isPlaying().getValue() && player.getPlayer().getCurrentMediaItem() != null
                && code.equals(player.getPlayer().getCurrentMediaItem().mediaId) ? Boolean.TRUE : null);
        assertNotNull(code + " plays: state " + (player.getPlayer() == null ? null : player.getPlayer().getPlaybackState()) + ", error " + player.getErrorState().getValue(), playing);
        return player;
    }

    /** A watch log that could not go out is deferred to WorkManager: the app's worker factory builds the worker, which sends it (with its overrides) to the log API. */
    @Test
    public void deferredWatchLogReachesTheLogApi() throws Exception {
        Activity main = startFromLauncher();
        assertEquals(MAIN, main.getClass().getName());
        JsonObject log = new JsonObject();
        log.addProperty("logType", "END");
        log.addProperty("mediaCode", "E000001");
        log.addProperty("authType", "TVING");
        log.addProperty("playerType", "EXO");
        log.addProperty("pocType", "APP");
        log.addProperty("lastPlayTime", 7000);
        log.addProperty("totalPlayTime", 12000);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DeferredWatchLogWorker.class)
                .setInputData(new Data.Builder().putString("key_watch_log_info", log.toString()).putString("key_overrides", "{\"viewType\":\"PIP\"}").build())
                .build();
        WorkManager workManager = inThisProcess(WorkManager.getInstance(RuntimeEnvironment.getApplication()));
        workManager.enqueue(request);
        JsonObject sent = await(() -> server.play.watchLogs.isEmpty() ? null : server.play.watchLogs.get(0));
        assertNotNull("the log API received the watch log: " + server.paths, sent);
        assertEquals("E000001", sent.get("mediaCode").getAsString());
        assertEquals("END", sent.get("logType").getAsString());
        assertEquals("PIP", sent.get("viewType").getAsString());
        WorkInfo info = await(() -> {
            try {
                WorkInfo w = workManager.getWorkInfoById(request.getId()).get();
                return w != null && w.getState().isFinished() ? w : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
    }

    /**
     * WorkManager runs work at once only in the app's default process: its context's process is named after the package, as a device's
     * package manager names it when the manifest names no process (Robolectric leaves the name unset), and its scheduler looks again.
     */
    private static WorkManager inThisProcess(WorkManager workManager) throws ReflectiveOperationException {
        WorkManagerImpl impl = (WorkManagerImpl) workManager;
        impl.getApplicationContext().getApplicationInfo().processName = impl.getApplicationContext().getPackageName();
        for (Object scheduler : impl.getSchedulers()) {
            if (scheduler instanceof GreedyScheduler) {
                Field inDefaultProcess = GreedyScheduler.class.getDeclaredField("mInDefaultProcess");
                inDefaultProcess.setAccessible(true);
                inDefaultProcess.set(scheduler, null);
            }
        }
        return workManager;
    }
}
