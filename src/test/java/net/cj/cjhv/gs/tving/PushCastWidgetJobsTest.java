package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.core.cast.service.CastContinuePlayService;
import com.ralromex.experiment.kboliveupdate.KboLiveUpdateService;
import com.ralromex.kbowidget.score.receiver.KboScoreLiveWidgetReceiver;
import com.ralromex.player.googlecast.TvingMediaRouteButton;

import dagger.hilt.android.EntryPointAccessors;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import java.util.List;

import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.gcm.receiver.CNFirebaseMessagingService;
import net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity;
import net.cj.cjhv.gs.tving.widget.receiver.LastsWidgetReceiver;
import net.cj.cjhv.gs.tving.server.KboArea;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AuthStateManager;
import unnamed.CastRouteDialog;
import unnamed.CoreComponent;
import unnamed.PreferenceStore;

/** The push messages, the home-screen widgets, the KBO live update and the cast, each run after the program's start. */
public class PushCastWidgetJobsTest extends StartedApp {
    private static final String LINK = "tvingapp://home?category=drama";

    @Test
    public void pushMessageShowsItsNotificationThatOpensItsScreen() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        // The user takes event pushes, at night too (the service drops them otherwise between 21 and 8 o'clock).
        app.getSharedPreferences("cygnus", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_EVENT", true).putBoolean("PREF_MOBILE_NETWORK_NOTICE", true).commit();
        String body = "{\"title\":\"새 에피소드\",\"contents\":\"지금 보세요\",\"notice_type\":\"event\",\"app_url_scheme\":\"" + LINK + "\"}";
        RemoteMessage message = new RemoteMessage.Builder("tving@fcm.googleapis.com").addData("body", body).build();

        Robolectric.buildService(CNFirebaseMessagingService.class).create().get().onMessageReceived(message);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("새 에피소드", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("지금 보세요", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SCHEME, open.getComponent().getClassName());
        Activity scheme = launch(open);
        Intent next = await(() -> shadowOf(scheme).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(Uri.parse(LINK), next.getData());
    }

    @Test
    public void brazePushThroughTheHostShowsItsNotificationThatOpensItsLink() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        // The host hands a push to the app's one MESSAGING_EVENT service.
        ResolveInfo resolved = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals("com.ralromex.core.account.data.manager.BrazePushManager", resolved.serviceInfo.name);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(resolved.serviceInfo.name).asSubclass(android.app.Service.class)).create().get();
        // A Braze push: its marker, title, text and link.
        service.onMessageReceived(new RemoteMessage.Builder("tving@fcm.googleapis.com")
                .addData("_ab", "true").addData("t", "오늘의 추천").addData("a", "새 드라마가 올라왔어요").addData("uri", LINK).build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = await(() -> shadowOf(manager).getAllNotifications().stream().findFirst().orElse(null));
        assertNotNull("Braze's notification", notification);
        assertEquals("오늘의 추천", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("새 드라마가 올라왔어요", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Its tap opens the link in the app.
        launch(shadowOf(notification.contentIntent).getSavedIntent());
        Intent opened = await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertNotNull(opened);
        assertEquals(Uri.parse(LINK), opened.getData());
        // The link is the app's: the scheme screen takes it and hands it to the main screen.
        ResolveInfo scheme = app.getPackageManager().resolveActivity(opened, 0);
        assertEquals(SCHEME, scheme.activityInfo.name);
        Activity schemeScreen = launch(new Intent(opened).setClassName(app, scheme.activityInfo.name));
        Intent main = await(() -> shadowOf(schemeScreen).getNextStartedActivity());
        assertEquals(MAIN, main.getComponent().getClassName());
        assertEquals(Uri.parse(LINK), main.getData());
    }

    @Test
    public void pushTokenRefreshIsStoredForUninstallTracking() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        // The host hands a new token to the app's MESSAGING_EVENT service.
        ResolveInfo resolved = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(resolved.serviceInfo.name).asSubclass(android.app.Service.class)).create().get();
        android.content.SharedPreferences appsFlyer = app.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        // AppsFlyer's process-wide instance may hold the stored settings of an app of a test before (on a device each app is a new
        // process): the service's first use makes it over this app's.
        ReflectionHelpers.setStaticField(com.appsflyer.internal.AFb1vSDK.class, "d", new com.appsflyer.internal.AFb1vSDK());

        // An empty token is not handed on.
        service.onNewToken("");
        assertNull(appsFlyer.getString("afUninstallToken", null));

        // A real one is kept by AppsFlyer as the uninstall-tracking token, with the time it came.
        service.onNewToken("fcm-token-0042");
        assertEquals("fcm-token-0042", appsFlyer.getString("afUninstallToken", null));
        assertTrue(appsFlyer.getLong("afUninstallToken_received_time", 0) > 0);
    }

    @Test
    public void pushActionBroadcastOpensTheMessagesScreen() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        CNGCMMessageInfo info = new CNGCMMessageInfo();
        info.setContents("지금 보세요");
        info.setAppUrlScheme(LINK);
        // The action of a push, as the older screens send it when its toast or popup is tapped.
        Intent action = new Intent("com.intent.action.message.CNGCMManager").putExtra("GCM_INFO", info).putExtra("KEY_FROM_GCM", true);
        PendingIntent.getBroadcast(app, 0, action, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();

        Intent open = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the receiver opened a screen", open);
        assertEquals(SCHEME, open.getComponent().getClassName());
        assertEquals(Uri.parse(LINK), open.getData());
        Activity scheme = launch(open);
        Intent main = await(() -> shadowOf(scheme).getNextStartedActivity());
        assertEquals(MAIN, main.getComponent().getClassName());
        assertEquals(Uri.parse(LINK), main.getData());
    }

    @Test
    public void kboScoreWidgetShowsTheScoresOfTheUsersTeamGame() throws Exception {
        KboArea.of(server).restartClock();
        startFromLauncher();
        signIn("auth-viewer01");
        int id = placeWidget(KboScoreLiveWidgetReceiver.class);
        // The game began 65 minutes before the stand-in's clock (re)started: three innings played, 2 to 1 (its line score in kbo-data.json).
        View widget = awaitWidgetText(id, "두산 베어스 2 : 1 LG 트윈스");
        assertTrue(texts(widget).toString(), texts(widget).contains(RuntimeEnvironment.getApplication().getString(R.string.kbo_widget_status_now)));
        assertTrue(server.paths.toString(), server.paths.contains("GET /bff/sports/v2/kbo/my/teams"));

        // Its refresh button runs the refresh callback, which has the worker load the game again.
        long asked = server.paths.stream().filter(p -> p.endsWith("/provide/schedule")).count();
        View refresh = find(widget, v -> "Refresh".contentEquals(String.valueOf(v.getContentDescription())));
        assertNotNull(refresh);
        int sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        tap(refresh);
        // The tap's broadcast to Glance's callback receiver, then the callback's broadcast to the widget's receiver.
        deliverBroadcastsFrom(sent, "androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver", KboScoreLiveWidgetReceiver.class.getName());
        assertNotNull(awaitInTime(() -> server.paths.stream().filter(p -> p.endsWith("/provide/schedule")).count() > asked ? true : null));
    }

    @Test
    public void kboScoreWidgetAsksASignedOutUserToSignIn() throws Exception {
        startFromLauncher();
        int id = placeWidget(KboScoreLiveWidgetReceiver.class);
        awaitWidgetText(id, RuntimeEnvironment.getApplication().getString(R.string.kbo_widget_signed_out));
        assertFalse(server.paths.toString(), server.paths.stream().anyMatch(p -> p.contains("/bff/sports/")));
    }

    @Test
    public void kboScoreWidgetSaysSoWhenTheTeamHasNoGame() throws Exception {
        startFromLauncher();
        signIn("auth-young02");
        int id = placeWidget(KboScoreLiveWidgetReceiver.class);
        awaitWidgetText(id, RuntimeEnvironment.getApplication().getString(R.string.kbo_widget_no_game));
    }

    @Test
    public void lastsWidgetAsksASignedOutUserToSignInAndOpensTheAppThroughItsTrampoline() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        int id = placeWidget(LastsWidgetReceiver.class);
        View widget = awaitWidgetText(id, app.getString(R.string.lasts_widget_do_login));
        assertTrue(texts(widget).toString(), texts(widget).contains(app.getString(R.string.lasts_widget_not_logged_in)));

        // Its link opens the app through the widget's trampoline, which starts the launcher's screen and finishes.
        tap(find(widget, v -> v instanceof TextView && app.getString(R.string.lasts_widget_do_login).contentEquals(((TextView) v).getText())));
        Intent toTrampoline = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the tap started a screen", toTrampoline);
        assertEquals(LastsWidgetTrampolineActivity.class.getName(), toTrampoline.getComponent().getClassName());
        Activity trampoline = launch(toTrampoline);
        Intent next = await(() -> shadowOf(trampoline).getNextStartedActivity());
        assertEquals(INTRO, next.getComponent().getClassName());
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void lastsWidgetListsTheUsersLastWatchedAndATapPlaysOneThroughTheTrampoline() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        signIn("auth-viewer01");
        int id = placeWidget(LastsWidgetReceiver.class);
        // The stand-in's lasts of the user (lasts-data.json): each program's latest viewing, newest first, the ones watched to the end left out.
        List<String> shown = List.of(app.getString(R.string.band_vod_last_thumbnail_episode_season_title, 1, 4),
                app.getString(R.string.band_vod_last_thumbnail_movie_title, 60),
                app.getString(R.string.band_vod_last_thumbnail_episode_title, 7));
        View widget = awaitInTime(() -> {
            View v = hosted(id);
            return v != null && texts(v).equals(shown) ? v : null;
        });
        assertNotNull("the widget lists " + shown + ": " + (hosted(id) == null ? null : texts(hosted(id))) + " " + server.paths, widget);
        assertTrue(server.paths.toString(), server.paths.contains("GET /bff/app/v3/my/lasts"));

        // A tap on the first item opens the trampoline, which plays it through the app's link and finishes.
        tap(find(widget, v -> v instanceof TextView && shown.get(0).contentEquals(((TextView) v).getText())));
        Intent toTrampoline = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("the tap started a screen", toTrampoline);
        assertEquals(LastsWidgetTrampolineActivity.class.getName(), toTrampoline.getComponent().getClassName());
        Activity trampoline = launch(toTrampoline);
        Intent play = await(() -> shadowOf(trampoline).getNextStartedActivity());
        assertEquals(Uri.parse("tvingapp://play?cd=E00102"), play.getData());
        assertTrue(trampoline.isFinishing());
        assertEquals(SCHEME, app.getPackageManager().resolveActivity(play, 0).activityInfo.name);
    }

    @Test
    public void kboLiveUpdateWithoutAGameShowsItsPreparingNoticeAndStops() throws Exception {
        startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        // The host starts the service in the foreground; the start names no game.
        ServiceController<KboLiveUpdateService> controller = Robolectric.buildService(KboLiveUpdateService.class,
                new Intent(app, KboLiveUpdateService.class)).create().startCommand(0, 1);
        KboLiveUpdateService service = controller.get();
        assertEquals(210801, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.kbo_live_update_preparing),
                shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue("without a game the service stops itself", shadowOf(service).isStoppedBySelf());
        controller.destroy();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(210801));
    }

    @Test
    public void castButtonShowsItsChooserWithNoDeviceFound() throws Exception {
        Activity main = startFromLauncher();
        // The cast framework starts from the manifest's options provider, but finds no Play services to discover devices with:
        // the app's cast manager runs without a cast context.
        assertNull(((net.cj.cjhv.gs.tving.presentation.root.MainActivity) main).googleCastManager.getCastContext());
        // The player's cast button, as the player's controls make it, on the screen; a tap opens its device chooser.
        TvingMediaRouteButton button = new TvingMediaRouteButton(main, true);
        button.activity = main;
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(button);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(button.performClick());
        CastRouteDialog chooser = button.dialog;
        assertTrue(chooser.isShowing());
        // No device: the chooser's "not connected" page with its empty view (and its retry), no route list.
        assertEquals(View.VISIBLE, chooser.notConnectedLayout.getVisibility());
        assertEquals(View.VISIBLE, chooser.emptyLayout.getVisibility());
        assertEquals(View.GONE, chooser.routeList.getVisibility());
        assertEquals(View.GONE, chooser.connectedLayout.getVisibility());
    }

    @Test
    public void castContinuePlayServiceKeepsTheCastGoingWhileTheCastManagerIsBoundToIt() throws Exception {
        Activity main = startFromLauncher();
        Application app = RuntimeEnvironment.getApplication();
        GoogleCastManager manager = ((net.cj.cjhv.gs.tving.presentation.root.MainActivity) main).googleCastManager;
        // The system makes the service for the first bind and hands its binder to the binder (the cast manager binds after a cast load).
        Intent intent = new Intent(app, CastContinuePlayService.class);
        ServiceController<CastContinuePlayService> controller = Robolectric.buildService(CastContinuePlayService.class, intent).create();
        CastContinuePlayService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, CastContinuePlayService.class), service.onBind(intent));

        manager.bindContinuePlayService();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getBoundServiceConnections().size() > 0);
        assertSame("the manager holds the service", service, manager.getServiceBinding().getService());
        // The service runs in the foreground with its notification.
        assertEquals(210800, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.cast_continue_play_service_desc),
                shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // When the main screen goes away the manager lets it go: the last unbind takes the service out of the foreground and stops it.
        manager.release();
        assertNull(manager.getServiceBinding());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        controller.unbind();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(210800));
    }

    /** Signs in as the app's token login does: the stand-in's session, its access token stored, the sign-in state read again. */
    private static void signIn(String authToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/cust/login/v1/app/token").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Auth-Token", authToken);
        connection.setRequestProperty("Last-Password-Update-Date", "20260101");
        connection.setDoOutput(true);
        connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String accessToken = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        Application app = RuntimeEnvironment.getApplication();
        new PreferenceStore(app).putValue("ACCESS_TOKEN", accessToken);
        CoreComponent core = EntryPointAccessors.fromApplication(app, CoreComponent.class);
        ((AuthStateManager) core.authStateManager.get()).refreshSignedInState();
    }

    @Before
    public void runInTheAppsProcess() {
        // The app runs in its package's process, as on a device, where a manifest without android:process names the process after
        // the package (WorkManager runs work only in the default process).
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        // Each test's app is a new process: the process-wide WorkManager of the one before (over its app's objects) goes with it.
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        // So does the process-wide media router (over the platform router of the process before).
        ReflectionHelpers.setStaticField(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
    }

    /** Places a widget of the receiver on the home screen, as the launcher does: its id bound, then the host's update broadcast. */
    private static int placeWidget(Class<?> receiver) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, receiver);
        // Each placed widget has its own id, as on a device (Glance keeps a widget's state and session by its id, process-wide).
        int id = ++widgetIds;
        // The provider's info as its manifest meta-data gives it (the widget's size and first layout).
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        info.minWidth = 250;
        info.minHeight = 110;
        info.initialLayout = R.layout.glance_default_loading_layout;
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(id, info);
        deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        return id;
    }

    private static int widgetIds;

    /** Hands a broadcast to the receiver it names, a new one as a device makes for each (Robolectric hands it only to the app's receivers whose filter takes its action, all of them). */
    private static void deliver(Intent intent) {
        try {
            BroadcastReceiver target = (BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance();
            target.setPendingResult(ReflectionHelpers.callStaticMethod(ShadowBroadcastPendingResult.class, "create",
                    ReflectionHelpers.ClassParameter.from(int.class, 0), ReflectionHelpers.ClassParameter.from(String.class, null),
                    ReflectionHelpers.ClassParameter.from(android.os.Bundle.class, null), ReflectionHelpers.ClassParameter.from(boolean.class, false)));
            target.onReceive(RuntimeEnvironment.getApplication(), intent);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A copy of the broadcasts sent so far: the app's worker threads send while the list is read. */
    private static List<Intent> broadcastsSent() {
        return new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents());
    }

    /** Delivers, in turn, the broadcasts that the app sends (after the first [from] of them) to each named receiver, waiting for each. */
    private static void deliverBroadcastsFrom(int from, String... receivers) throws InterruptedException {
        for (String receiver : receivers) {
            Intent intent = awaitInTime(() -> broadcastsSent().stream().skip(from)
                    .filter(i -> i.getComponent() != null && i.getComponent().getClassName().equals(receiver)).findFirst().orElse(null));
            assertNotNull("a broadcast to " + receiver + " among " + broadcastsSent(), intent);
            deliver(intent);
        }
    }

    private static View awaitWidgetText(int id, String text) throws InterruptedException {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        View view = awaitInTime(() -> {
            View v = shadowOf(manager).getViewFor(id);
            return v != null && texts(v).contains(text) ? v : null;
        });
        assertNotNull("the widget shows " + text + ": " + texts(shadowOf(manager).getViewFor(id)) + " " + server.paths, view);
        return view;
    }

    /** Waits as await does, the main thread's clock running meanwhile (the widget's session draws on its frame clock). */
    private static <T> T awaitInTime(java.util.function.Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * The widget as a home screen shows it: its last views applied in a host view and laid out (a list or grid of a widget gets its
     * items only in a host view, and makes their views only when laid out).
     */
    private static View hosted(int id) {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        Object widget = ((java.util.Map<?, ?>) ReflectionHelpers.getField(shadowOf(manager), "widgetInfos")).get(id);
        android.widget.RemoteViews views = widget == null ? null : ReflectionHelpers.getField(widget, "lastRemoteViews");
        if (views == null) return null;
        // The views reach the home screen's process as a parcel.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        views.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        views = android.widget.RemoteViews.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        android.appwidget.AppWidgetHostView host = new android.appwidget.AppWidgetHostView(app);
        host.addView(views.apply(app, host));
        host.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 1080, 480);
        return host;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** A tap on the view: the click goes to it or to the nearest view around it that takes clicks (where the widget put the action). */
    private static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    private static View find(View view, java.util.function.Predicate<View> test) {
        if (view == null) return null;
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
