package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.ralromex.player.core.data.download.TvingDownloadService;

/** The download jobs from the program's start: the download list, the download service, the notification's actions, offline play, the watch logs and the download quality. */
public class DownloadJobsTest extends StartedApp {
    static final String DOWNLOADS = "com.ralromex.download.root.DownloadActivity";
    static final String EPISODE = "E000000101";
    static final String EXPIRING = "E000000401";
    static final String PROTECTED = "E000000201";
    static final String INTENT = "com.ralromex.download.intent.DownloadIntentActivity";
    static final String PLAYER = "com.ralromex.player.DownloadPlayerActivity";
    static final String QUALITY = "com.ralromex.account.my.downloadquality.MySettingDownloadQualityActivity";
    static final List<ServiceController<TvingDownloadService>> services = new ArrayList<>();

    @Test
    public void downloadListShowsEmptyList() throws Exception {
        startFromLauncher();
        Activity list = openDownloads();
        String empty = list.getString(R.string.download_list_empty);
        assertNotNull("the empty list shows", await(() -> texts(list).contains(empty) ? empty : null));
        screenshot(list, "downloads_empty");
    }

    @Test
    public void episodeDownloadsWithProgressNotification() throws Exception {
        online(true);
        startFromLauncher();
        signIn();
        download(EPISODE);
        // The service's progress notification (its one-second update), while the media arrives.
        Notification progress = awaitTicking(() -> inProgress());
        assertNotNull("the foreground progress notification", progress);
        assertEquals(service().getString(R.string.player_format_download_notification_episode_title, 1, "Harbor Lights"),
                String.valueOf(progress.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // The stream of the download quality the start's boot setting chose (stream50), its segments fetched.
        assertNotNull(server.paths.toString(), awaitTicking(() -> server.paths.stream().anyMatch(p -> p.startsWith("GET /download/media/" + EPISODE + "/stream50/") && p.endsWith(".ts")) ? true : null));
        // The completed notification once media3 has the whole file.
        assertNotNull("the completed notification", awaitTicking(() -> posted(1000001)));
        assertEquals(service().getString(R.string.player_download_notification_completed),
                String.valueOf(posted(1000001).extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    /** The download list's state of the episode while it downloads is running, not paused (a paused one shows its pause text). */
    @Test
    public void aRunningDownloadIsNotListedPaused() throws Exception {
        online(true);
        startFromLauncher();
        signIn();
        download(EPISODE);
        unnamed.Media2 running = awaitTicking(() -> {
            unnamed.Media2 media = downloads().getMediaRepository().findMedia(1001L, EPISODE);
            return media != null && media.state == unnamed.MediaState.DOWNLOADING ? media : null;
        });
        assertNotNull("the episode downloads", running);
        unnamed.DownloadProgress state = (unnamed.DownloadProgress) ((unnamed.DownloadRepository) component().downloadRepository.get()).resolveStatus(running.state, running);
        assertFalse(state.toString(), state.isPaused);
    }

    @Test
    public void signedOutDownloadGoesToLogin() throws Exception {
        online(true);
        startFromLauncher();
        // The content screen's request for a signed-out user: the download API refuses it, and the screen's error is the code's not-logged-in one.
        Throwable error = awaitResult(downloads().start(EPISODE));
        assertTrue(String.valueOf(error), error instanceof com.ralromex.player.core.domain.model.download.DownloadError.NotLoggedIn);
        assertTrue(server.paths.contains("GET /v2/media/download/check"));
        assertFalse(server.paths.stream().anyMatch(p -> p.startsWith("GET /download/media/")));
    }

    @Test
    public void downloadListShowsProgressThenCompletedAndDeletes() throws Exception {
        online(true);
        startFromLauncher();
        signIn();
        download(EPISODE);
        Activity list = openDownloads();
        assertNotNull("the program's row " + texts(list), await(() -> click(list, "Harbor Lights") ? true : null));
        String downloading = list.getString(R.string.download_progress_txt_downloading);
        assertNotNull("the episode in progress", awaitTicking(() -> texts(list).stream().anyMatch(t -> t.startsWith(downloading)) ? true : null));
        screenshot(list, "downloads_in_progress");
        String completed = list.getString(R.string.download_progress_txt_downloading_completed);
        assertNotNull("the episode completed", awaitTicking(() -> texts(list).contains(completed) ? true : null));
        assertTrue(texts(list).contains("Harbor Lights 1"));
        screenshot(list, "downloads_completed");
        // Edit, select the episode, delete: the list is empty again and the download is gone.
        assertTrue(click(list, list.getString(R.string.download_list_edit)));
        assertNotNull(await(() -> click(list, "Harbor Lights 1") ? true : null));
        assertNotNull(await(() -> click(list, list.getString(R.string.common_delete)) ? true : null));
        String empty = list.getString(R.string.download_list_empty);
        assertNotNull("the empty list after the delete", await(() -> texts(list).contains(empty) ? true : null));
        assertNull(downloads().getMediaRepository().findMedia(1001L, EPISODE));
    }

    /**
     * Each test is a new process of the app: it runs under the package's name, as a device's does (WorkManager runs work in
     * its default process only), and has no WorkManager yet (the sandbox keeps the one an earlier test's application made).
     */
    @Before
    public void newProcess() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        for (String field : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field f = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The download service ends with the test, as the system ends it with the process. */
    @After
    public void stopServices() {
        for (ServiceController<TvingDownloadService> c : services) {
            if (!shadowOf(c.get()).isStoppedBySelf()) c.destroy();
        }
        services.clear();
    }

    @Test
    public void notificationPausesResumesAndCancels() throws Exception {
        online(true);
        startFromLauncher();
        signIn();
        download(EPISODE);
        Context app = RuntimeEnvironment.getApplication();
        Notification progress = awaitTicking(() -> inProgress());
        assertNotNull("the progress notification", progress);
        // Its pause button: the download action receiver pauses the downloads, and the service's notification shows them paused, with a resume button.
        button(progress, app.getString(R.string.player_action_download_notification_pause)).send();
        Notification paused = awaitTicking(() -> {
            Notification n = posted(1000000);
            return n != null && app.getString(R.string.player_download_notification_paused).equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))) ? n : null;
        });
        assertNotNull("the paused notification", paused);
        assertTrue(downloads().getDownloadManager().getDownloadsPaused());
        // Its resume button: the download goes on.
        button(paused, app.getString(R.string.player_action_download_resume)).send();
        assertNotNull("the download goes on", awaitTicking(() -> !downloads().getDownloadManager().getDownloadsPaused() ? inProgress() : null));
        // Cancel: the receiver removes the download in progress and its data.
        app.sendBroadcast(new Intent(app, com.ralromex.player.ui.app.download.DownloadActionReceiver.class).setAction(unnamed.DownloadNotifier.ACTION_CANCEL_DOWNLOAD));
        assertNotNull("cancelled", awaitTicking(() -> downloads().getMediaRepository().findMedia(1001L, EPISODE) == null ? true : null));
        assertTrue(downloads().getDownloadManager().getCurrentDownloads().isEmpty());
    }

    @Test
    public void downloadedEpisodePlaysOfflineAndAnExpiredOneShowsItsMessage() throws Exception {
        online(true);
        startFromLauncher();
        signIn();
        download(EPISODE);
        assertNotNull(awaitTicking(() -> completed(EPISODE)));
        download(EXPIRING);
        assertNotNull(awaitTicking(() -> completed(EXPIRING)));
        online(false);
        Activity list = openDownloads();
        // Offline, the finished episode plays from its download: the download player opens for it.
        assertNotNull(await(() -> click(list, "Harbor Lights") ? true : null));
        assertNotNull(await(() -> click(list, "Harbor Lights 1") ? true : null));
        Intent play = await(() -> shadowOf(list).getNextStartedActivity());
        assertNotNull("the download player was started", play);
        assertEquals(PLAYER, play.getComponent().getClassName());
        assertEquals(EPISODE, play.getStringExtra("INTENT_PARAM_MEDIA_CODE"));
        // A download whose period has ended does not play: offline, the code's expired message offers only its deletion.
        ((androidx.activity.ComponentActivity) list).getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(await(() -> click(list, "Last Call") ? true : null));
        assertNotNull(await(() -> click(list, "Last Call 1") ? true : null));
        String expired = list.getString(R.string.download_error_alert_expired_only_title);
        androidx.fragment.app.Fragment dialog = await(() -> ((androidx.fragment.app.FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("TdsDialog"));
        assertNotNull("the expired message", dialog);
        // The dialog shows the code's expired message (the dialog data it was made with).
        assertTrue(String.valueOf(dialog.getArguments()), String.valueOf(dialog.getArguments()).contains(expired));
        assertNull("no player for the expired download", shadowOf(list).getNextStartedActivity());
    }

    /** The media a new intent switched the player to stays the player's when the screen is made again (as on a turn of the phone). */
    @Test
    public void downloadPlayerKeepsTheNewIntentsMediaWhenRecreated() throws Exception {
        startFromLauncher();
        Context app = RuntimeEnvironment.getApplication();
        // The screen's brightness, which a device always has, is where the player's brightness control starts.
        android.provider.Settings.System.putInt(app.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
        launch(new Intent().setClassName(app, PLAYER).putExtra("INTENT_PARAM_MEDIA_CODE", EPISODE));
        var player = launched.get(launched.size() - 1);
        player.newIntent(new Intent().setClassName(app, PLAYER).putExtra("INTENT_PARAM_MEDIA_CODE", EXPIRING));
        // A device makes the screen again from the intent the activity keeps (Robolectric's recreate takes its first one).
        assertEquals(EXPIRING, player.get().getIntent().getStringExtra("INTENT_PARAM_MEDIA_CODE"));
    }

    @Test
    public void downloadIntentOpensTheDownloadListOrTheLauncherOffline() throws Exception {
        online(true);
        startFromLauncher();
        Context app = RuntimeEnvironment.getApplication();
        // Online, the download link (or notification) opens the main screen at its download list route.
        Activity link = launch(new Intent().setClassName(app, INTENT));
        Intent main = await(() -> shadowOf(link).getNextStartedActivity());
        assertNotNull(main);
        assertEquals(MAIN, main.getComponent().getClassName());
        assertTrue(main.getStringExtra("EXTRA_TVING_ROUTE"), main.getStringExtra("EXTRA_TVING_ROUTE").contains("DownloadListRoute"));
        assertTrue(link.isFinishing());
        // Offline, it falls back to the app's launcher entry.
        online(false);
        Activity offline = launch(new Intent().setClassName(app, INTENT));
        Intent launcher = await(() -> shadowOf(offline).getNextStartedActivity());
        assertNotNull(launcher);
        assertEquals(INTRO, launcher.getComponent().getClassName());
        assertTrue(offline.isFinishing());
    }

    @Test
    public void offlineWatchLogsAreSentWhenOnline() throws Exception {
        // Offline playback left its watch logs (one JSON watch log a line under files/watchLog, as the offline player writes them), in two files.
        java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "watchLog");
        dir.mkdirs();
        for (String stamp : new String[] {"20261215120000", "20261215130000"}) {
            java.nio.file.Files.writeString(new java.io.File(dir, "watchLog_" + stamp).toPath(),
                    "{\"mediaCode\":\"" + EPISODE + "\",\"playTime\":120}\n{\"mediaCode\":\"" + EPISODE + "\",\"playTime\":240}\n");
        }
        online(true);
        // The main screen starts the upload once a network is there (SendWatchLogWorker, through WorkManager).
        startFromLauncher();
        // The network comes (again) once the upload waits for it.
        await(() -> androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWorkLiveData("OfflineDownloadWatchLog") != null ? true : null);
        online(true);
        // The worker sends one file, deletes it once the log API took it, then sends the next: both reach the log API and none is left.
        assertNotNull("the log API took both watch logs " + server.paths, awaitTicking(() -> server.paths.stream().filter(p -> p.startsWith("POST ") && p.endsWith("/v3/offline")).count() == 2 ? true : null));
        assertNotNull("the sent files are deleted", await(() -> dir.listFiles().length == 0 ? true : null));
    }

    @Test
    public void downloadQualitySettingIsUsedByTheNextDownload() throws Exception {
        online(true);
        startFromLauncher();
        signIn();
        // The setting screen's download quality item opens the quality screen (SettingsScreen's OpenQuality).
        Activity quality = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), QUALITY));
        android.widget.CheckBox standard = quality.findViewById(R.id.checkbox_download_quality_standard);
        android.widget.CheckBox high = quality.findViewById(R.id.checkbox_download_quality_high);
        assertNotNull(await(() -> high.isChecked() ? true : null));
        quality.findViewById(R.id.layout_download_quality_standard).performClick();
        assertNotNull("the standard quality is checked", await(() -> standard.isChecked() && !high.isChecked() ? true : null));
        screenshot(quality, "download_quality");
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("pref_name_download_settings", Context.MODE_PRIVATE).getInt("key_download_quality", -1));
        // The next download asks for the standard stream.
        download(EPISODE);
        assertNotNull(awaitTicking(() -> server.paths.stream().anyMatch(p -> p.startsWith("GET /download/media/" + EPISODE + "/stream40/") && p.endsWith(".ts")) ? true : null));
        assertFalse(server.paths.stream().anyMatch(p -> p.contains("/stream50/")));
    }

    /**
     * A protected episode: its DASH stream names its Widevine key, so the download first asks for its offline licence (the check stays
     * in force). The licence does not come (Robolectric has no Widevine module, and the stand-in's licence server refuses every request),
     * so the download ends failed with the DRM session's error as its reason, before any of its media is fetched; the download list
     * then offers the episode's download again.
     */
    @Test
    public void protectedEpisodeWithoutItsLicenceEndsFailed() throws Exception {
        online(true);
        startFromLauncher();
        signIn();
        kotlinx.coroutines.flow.FlowKt.launchIn(downloads().start(PROTECTED), kotlinx.coroutines.GlobalScope.INSTANCE);
        unnamed.Media2 failed = awaitTicking(() -> {
            unnamed.Media2 media = downloads().getMediaRepository().findMedia(1001L, PROTECTED);
            return media != null && media.state == unnamed.MediaState.FAILED ? media : null;
        });
        assertNotNull("the download failed", failed);
        assertTrue(failed.failReason, failed.failReason.startsWith(androidx.media3.exoplayer.drm.DrmSession.DrmSessionException.class.getName()));
        assertEquals(server.url() + "/download/license", failed.getDrmLicenseUrl());
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.startsWith("GET /download/media/" + PROTECTED + "/") && p.endsWith("/manifest.mpd")));
        assertFalse("no media without the licence " + server.paths, server.paths.stream().anyMatch(p -> p.startsWith("GET /download/media/" + PROTECTED) && p.endsWith(".ts")));
        assertTrue(downloads().getDownloadManager().getCurrentDownloads().isEmpty());
        Activity list = openDownloads();
        assertNotNull(await(() -> click(list, "Night Ledger") ? true : null));
        String none = list.getString(R.string.download_progress_txt_none);
        assertNotNull("the episode's download is offered again " + texts(list), await(() -> texts(list).contains("Night Ledger 1") && texts(list).contains(none) ? true : null));
    }

    /** The stored download of [mediaCode] once it is complete. */
    static Object completed(String mediaCode) {
        unnamed.Media2 media = downloads().getMediaRepository().findMedia(1001L, mediaCode);
        return media != null && media.state == unnamed.MediaState.COMPLETED ? media : null;
    }

    /** The service's notification while the download runs (its in-progress text). */
    static Notification inProgress() {
        Notification n = posted(1000000);
        String text = RuntimeEnvironment.getApplication().getString(R.string.player_download_notification_in_progress);
        return n != null && text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))) ? n : null;
    }

    /** The intent of the notification's button labelled [label]. */
    static android.app.PendingIntent button(Notification notification, String label) {
        for (Notification.Action action : notification.actions) {
            if (label.equals(String.valueOf(action.title))) return action.actionIntent;
        }
        throw new AssertionError("no button " + label);
    }

    /** Opens the download screen as the main screen's download event does (EventNavigator's OpenDownloadEvent). */
    static Activity openDownloads() throws Exception {
        return launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), DOWNLOADS));
    }

    /**
     * Starts the download of [mediaCode] as the content screen's download button does (VodDownloadRequests.requestDownload),
     * and starts the download service from the intent the download manager sent, as the system does.
     */
    static TvingDownloadService download(String mediaCode) throws Exception {
        kotlinx.coroutines.flow.FlowKt.launchIn(downloads().start(mediaCode), kotlinx.coroutines.GlobalScope.INSTANCE);
        assertNotNull("the download service was started", awaitTicking(() -> service()));
        return service();
    }

    /** The download service that the system runs, given each start the app asked for (a service that stopped itself is created anew). */
    static TvingDownloadService service() {
        Intent start;
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (!start.getComponent().getClassName().equals(TvingDownloadService.class.getName())) continue;
            ServiceController<TvingDownloadService> last = services.isEmpty() ? null : services.get(services.size() - 1);
            if (last == null || shadowOf(last.get()).isStoppedBySelf()) {
                if (last != null) last.destroy();
                services.add(Robolectric.buildService(TvingDownloadService.class, start).create().startCommand(0, services.size() + 1));
            } else {
                last.withIntent(start).startCommand(0, services.size() + 1);
            }
        }
        return services.isEmpty() ? null : services.get(services.size() - 1).get();
    }

    /** The collected flow's error, or null once it ends without one. */
    static Throwable awaitResult(kotlinx.coroutines.flow.Flow<?> flow) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        kotlinx.coroutines.Job job = kotlinx.coroutines.flow.FlowKt.launchIn(
                kotlinx.coroutines.flow.FlowKt.onCompletion(flow, (collector, cause, continuation) -> {
                    result.set(cause == null ? "done" : cause);
                    return kotlin.Unit.INSTANCE;
                }),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(new ErrorKept()));
        Object value = await(result::get);
        return value instanceof Throwable ? (Throwable) value : null;
    }

    /** The error of a collection stays with its caller (the screen's request), not on the thread. */
    static final class ErrorKept extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
        ErrorKept() {
            super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(kotlin.coroutines.CoroutineContext context, Throwable error) {
        }
    }

    /** Waits as await does, with the main thread's clock going on a second at each look (the service's update loop). */
    static <T> T awaitTicking(java.util.function.Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            service();
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(100);
        }
        return null;
    }

    /** The notification posted under [id], if any. */
    static Notification posted(int id) {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(notifications).getNotification(id);
    }

    /** The app's download manager (the content screens' and the download list's). */
    static unnamed.DownloadManagerImpl downloads() {
        return (unnamed.DownloadManagerImpl) component().downloadManagerListenerProvider.get();
    }

    /** The app's Hilt component. */
    static unnamed.CoreComponent component() {
        return (unnamed.CoreComponent) ((Hilt_AppApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** The device on Wi-Fi (the download setting's default network), or with no network. */
    static void online(boolean online) {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        if (online) {
            shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                    android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
            android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
            shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
            android.net.Network network = connectivity.getActiveNetwork();
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
            // The system tells the app's network callbacks (WorkManager's constraint trackers among them).
            for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
                callback.onAvailable(network);
                callback.onCapabilitiesChanged(network, capabilities);
            }
        } else {
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
    }

    /** Signs in as the stand-in's first user: the token login the app makes with its stored auth token, and the login it stores. */
    static void signIn() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + "/cust/login/v1/app/token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Auth-Token", "auth-viewer01");
        c.setRequestProperty("Last-Password-Update-Date", "20260101");
        c.getOutputStream().write("{\"deviceId\":\"robolectric\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.google.gson.JsonObject user = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        unnamed.PreferenceStore preferences = new unnamed.PreferenceStore(RuntimeEnvironment.getApplication());
        for (String[] key : new String[][] {{"CUST_NO", "custNo"}, {"CUST_ID", "custId"}, {"CUST_NM", "custName"}, {"CUST_TYPE", "custType"}, {"AUTH_TOKEN", "authToken"},
                {"ACCESS_TOKEN", "accessToken"}, {"REFRESH_TOKEN", "refreshToken"}, {"TVING_TOKEN", "tvingToken"}, {"PREF_LAST_PASSWORD_UPDATE_DATE", "lastPasswordUpdateDate"}}) {
            preferences.put(key[0], user.get(key[1]).getAsString());
        }
        // As the sign-in does (AuthRepository.notifyUserChanged): the download manager takes the new user.
        downloads().onUserChanged();
    }

    /** The texts of the screen's compose nodes (merged as a user sees them). */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes(activity)) out.addAll(text(node));
        return out;
    }

    /** The texts of a window's compose nodes and text views (a dialog's). */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root, nodes);
        for (SemanticsNode node : nodes) out.addAll(text(node));
        collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) view).getText()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /** Clicks the compose node that shows [text], as a tap on it does. */
    static boolean click(Activity activity, String text) {
        for (SemanticsNode node : nodes(activity)) {
            if (!text(node).contains(text)) continue;
            AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (action != null && action.getAction() != null) {
                ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
                return true;
            }
        }
        return false;
    }

    private static List<String> text(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) for (AnnotatedString t : texts) out.add(t.getText());
        return out;
    }

    private static List<SemanticsNode> nodes(Activity activity) {
        // The window is laid out as a frame does (a lazy list composes its rows while it is measured).
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        List<SemanticsNode> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            ((ViewRootForTest) view).measureAndLayoutForTest();
            walk(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) walk(child, out);
    }
}
