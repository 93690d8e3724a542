package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ralromex.common.util.customtab.KeepAliveService;
import com.ralromex.core.domain.analytics.model.EntryEventProperty;
import com.ralromex.core.webkit.js.FloatingWebToAppInterface;
import com.ralromex.web.legacy.ScaleupWebActivity;
import com.ralromex.web.scaleup.TvingWebActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.AccountTvingBridge;
import unnamed.AmplitudeEventCollector;
import unnamed.AnalyticsEventCollector;
import unnamed.AppWebViewClient;
import unnamed.BrazeBridge;
import unnamed.EventNavigator;
import unnamed.FloatingWebViewDialogFragment;
import unnamed.PaymentBridge;
import unnamed.TvingAndroidWebBridge;
import unnamed.ScaleupWebJsBridge;
import unnamed.LegacyWebView2;
import unnamed.LoginEvent;
import unnamed.TvingWeb;

/** The app's web pages: the web screens load their page from the server, and the pages' JavaScript bridges reach their handlers. */
public class WebJobsTest extends StartedApp {
    /** The page a web view loads, fetched as the web view asks for it. */
    private static String page(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Accept", "text/html,application/xhtml+xml");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static EventNavigator router(Activity main) throws InterruptedException {
        return await(() -> ((MainActivity) main).getEventRouter());
    }

    private static Intent started(Activity from) throws InterruptedException {
        Intent next = await(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("a screen was started", next);
        return next;
    }

    /** The web screen that [from] started, created (its page is loaded then) and then brought to the front. */
    private static <T extends Activity> ActivityController<T> created(Activity from, Class<T> type) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, started(from)).create();
        launched.add(controller);
        return controller;
    }

    private static <T extends Activity> T shown(ActivityController<T> controller) {
        return controller.start().postCreate(null).resume().visible().windowFocusChanged(true).get();
    }

    /** A page of the app's web screen, opened from the main screen's navigator (as a TvingWeb route does). */
    private static TvingWebActivity openTvingWeb(String path) throws Exception {
        Activity main = startFromLauncher();
        router(main).dispatch(new TvingWeb(server.url() + path, "CUSTOM_URL", "push"));
        return shown(created(main, TvingWebActivity.class));
    }

    private static Object bridge(TvingWebActivity web, String name) {
        Object bridge = shadowOf(web.binding.getWebView()).getJavascriptInterface(name);
        assertNotNull(name, bridge);
        return bridge;
    }

    @Test
    public void tvingWebActivityLoadsItsPage() throws Exception {
        Activity main = startFromLauncher();
        String url = server.url() + "/event/detail?eventId=E7";
        router(main).dispatch(new TvingWeb(url, "CUSTOM_URL", "push"));
        ActivityController<TvingWebActivity> controller = created(main, TvingWebActivity.class);
        WebView webView = controller.get().binding.getWebView();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(page(url).contains("<dd>E7</dd>"));
        screenshot(shown(controller), "TvingWebActivity");
        for (String bridge : new String[] {"TvingAndroid", "TvingBridge_AOS", "TvingPayment_AOS", "AccountTving"}) {
            assertNotNull(bridge, shadowOf(webView).getJavascriptInterface(bridge));
        }
    }

    /** The main screen's login event opens the account page with the entry's properties as its query, each name and value encoded. */
    @Test
    public void loginPageGetsTheEntryPropertiesEncoded() throws Exception {
        Activity main = startFromLauncher();
        router(main).dispatch(new LoginEvent(new EntryEventProperty(null, null, "P001", "Tom & Jerry", "my")));
        String url = started(main).getStringExtra("KEY_URL_RECEIVED_FROM_BRIDGE");
        assertTrue(url, url.endsWith("program_code=P001&program_title=Tom%20%26%20Jerry&trigger=my"));
    }

    @Test
    public void scaleupWebActivityLoadsItsPage() throws Exception {
        Activity main = startFromLauncher();
        String url = server.url() + "/my/membership/history";
        router(main).dispatch(new LegacyWebView2(url, "Membership", "purchase"));
        ScaleupWebActivity web = shown(created(main, ScaleupWebActivity.class));
        screenshot(web, "ScaleupWebActivity");
        WebView webView = web.binding.webView;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(page(url).contains("<h1>/my/membership/history</h1>"));

        // The page's link bridge loads the link it is handed, and leaves a javascript: URL alone.
        ScaleupWebJsBridge bridge = (ScaleupWebJsBridge) shadowOf(webView).getJavascriptInterface("AndroidInterface");
        String next = server.url() + "/my/membership/detail?id=3";
        bridge.onMobileWebToAndroid(next);
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
        bridge.onMobileWebToAndroid(" JavaScript:alert(1)");
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());

        // A link of the app's own scheme that asks to go out opens its web address outside the app.
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        String out = "http://event.example/out?id=3";
        assertTrue(client.shouldOverrideUrlLoading(webView, "tvingapp://web?type=out&url=" + out));
        Intent opened = started(web);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(out, opened.getDataString());
        String secureOut = "https://event.example/out?id=4";
        assertTrue(client.shouldOverrideUrlLoading(webView, "tvingapp://web?type=out&url=" + secureOut));
        assertEquals(secureOut, started(web).getDataString());

        // The page's close link goes back to the main screen and closes the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, web.closeUrl));
        assertEquals(MAIN, started(web).getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    /** The legacy web screen's login link stores the tokens it carries only from a page of the service. */
    @Test
    public void legacyWebLoginTakesTokensOnlyFromTheServicePages() throws Exception {
        Activity main = startFromLauncher();
        String url = server.url() + "/login";
        ScaleupWebActivity web = (ScaleupWebActivity) launch(new Intent(main, ScaleupWebActivity.class).putExtra("setURL", url));
        WebView webView = web.binding.webView;
        AppWebViewClient client = new AppWebViewClient(web, 1);
        String login = "tvingapp://login?ut=U1&tvingToken=T1&authToken=A1&accessToken=C1";

        webView.loadUrl("https://www.other.example/news");
        assertTrue(client.shouldOverrideUrlLoading(webView, login));
        assertFalse("T1".equals(web.preferenceStore.getString("TVING_TOKEN", "")));

        webView.loadUrl(url);
        assertTrue(client.shouldOverrideUrlLoading(webView, login));
        assertEquals("T1", web.preferenceStore.getString("TVING_TOKEN", ""));
        assertEquals(1100, shadowOf(web).getResultCode());
    }

    @Test
    public void appBridgeSharesOpensAndCloses() throws Exception {
        TvingWebActivity web = openTvingWeb("/event/detail?eventId=E8");
        TvingAndroidWebBridge app = (TvingAndroidWebBridge) bridge(web, "TvingAndroid");

        app.shareLink("{\"title\":\"Event\",\"url\":\"https://event.example/e8\"}");
        Intent share = started(web);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("https://event.example/e8", sent.getStringExtra(Intent.EXTRA_TEXT));

        // A link to another scheme goes to the system, which picks the app that takes it.
        app.openUrl("{\"url\":\"market://details?id=net.cj.cjhv.gs.tving\"}");
        Intent link = started(web);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=net.cj.cjhv.gs.tving", link.getDataString());

        String next = server.url() + "/event/detail?eventId=E9";
        app.pushWebView("{\"url\":\"" + next + "\"}");
        Intent pushed = started(web);
        assertEquals(TvingWebActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals(next, pushed.getStringExtra("KEY_URL_RECEIVED_FROM_BRIDGE"));

        app.closeWebView("{}");
        assertTrue(await(() -> web.isFinishing() ? true : null));
    }

    @Test
    public void appBridgeSendsAnalyticsAndRefreshesTheLogin() throws Exception {
        TvingWebActivity web = openTvingWeb("/event/detail?eventId=E10");
        TvingAndroidWebBridge app = (TvingAndroidWebBridge) bridge(web, "TvingAndroid");
        app.sendAmplitudeEvent("{\"eventType\":\"click_web_event\",\"properties\":{\"eventId\":\"E10\"}}");
        AmplitudeEventCollector amplitude = amplitude(web);
        assertNotNull(await(() -> amplitude.getSentEventNames().contains("click_web_event") ? true : null));

        // The page's logout asks for the login again: the stored session goes back to the page's store,
        // and the app starts over at its intro, which signs the user in anew.
        app.logout("{}");
        Intent intro = started(web);
        assertEquals(INTRO, intro.getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void accountBridgeOpensTheLegacyPageAndGoesHome() throws Exception {
        TvingWebActivity web = openTvingWeb("/account/select");
        AccountTvingBridge account = (AccountTvingBridge) bridge(web, "AccountTving");
        String legacy = server.url() + "/my/membership/history";
        account.modalLegacyWebView("{\"url\":\"" + legacy + "\",\"title\":\"Membership\"}");
        Intent opened = started(web);
        assertEquals(ScaleupWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(legacy, opened.getStringExtra("setURL"));

        account.goHome("{}");
        Intent home = started(web);
        assertEquals(MAIN, home.getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void paymentBridgePurchaseAndRestoreAnswerUnpaid() throws Exception {
        TvingWebActivity web = openTvingWeb("/membership/subscribe");
        PaymentBridge payment = (PaymentBridge) bridge(web, "TvingPayment_AOS");
        WebView webView = web.binding.getWebView();

        // The plan purchase goes to the store's billing client; without the store the plan's details
        // don't come, so no purchase flow starts and nothing is bought.
        payment.requestPurchase("plan_monthly", null, null, "callbackFunc");
        assertNotNull(await(() -> web.getGoogleInAppViewModel().getBillingClient()));

        payment.requestRestore("callbackRestore");
        // The billing library gives up on the absent store's service only after several seconds (longer on two cores).
        String restored = await(() -> {
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            return js != null && js.startsWith("callbackRestore(") ? js : null;
        }, 40);
        assertNotNull("the page heard back from its restore", restored);
        assertFalse(restored, restored.contains("PURCHASED"));
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertFalse(js, js.contains("callbackFunc("));
    }

    @Test
    public void paymentBridgePointPurchaseEndsWithoutTheStore() throws Exception {
        TvingWebActivity web = openTvingWeb("/cash/charge");
        PaymentBridge payment = (PaymentBridge) bridge(web, "TvingPayment_AOS");
        payment.requestInAppPurchase("point_1000");
        assertNotNull(await(() -> web.getGoogleInAppViewModel().getBillingClient()));
        assertNotNull(await(() -> web.getSupportFragmentManager().findFragmentByTag("TdsDialog")));
        assertEquals(unnamed.PointPurchaseState.IDLE, web.getViewModel().getPurchaseState().getValue());
    }

    @Test
    public void brazeBridgeLogsItsEvent() throws Exception {
        TvingWebActivity web = openTvingWeb("/event/detail?eventId=E11");
        BrazeBridge braze = (BrazeBridge) bridge(web, "TvingBridge_AOS");
        java.util.List<String> logged = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.braze.support.BrazeLogger.setLogLevel(android.util.Log.VERBOSE);
        com.braze.support.BrazeLogger.setOnLoggedCallback((priority, message, error) -> {
            logged.add(message);
            return kotlin.Unit.INSTANCE;
        });
        try {
            braze.brazeEvent("web_event_e11", "[\"eventId\"]", "[\"E11\"]");
            assertNotNull(logged.toString(), await(() -> logged.stream().anyMatch(m -> m.contains("web_event_e11")) ? true : null));
        } finally {
            com.braze.support.BrazeLogger.setOnLoggedCallback(null);
        }
    }

    /** The Amplitude destination of the screen's analytics. */
    private static AmplitudeEventCollector amplitude(TvingWebActivity web) throws Exception {
        AnalyticsEventCollector collector = web.getViewModel().getAnalyticsTracker().collector;
        java.lang.reflect.Field destinations = AnalyticsEventCollector.class.getDeclaredField("destinations");
        destinations.setAccessible(true);
        for (Object destination : (java.util.List<?>) destinations.get(collector)) {
            if (destination instanceof AmplitudeEventCollector) return (AmplitudeEventCollector) destination;
        }
        throw new AssertionError("no Amplitude destination");
    }

    @Test
    public void floatingWebViewOpensFromThePageAndLoadsItsPage() throws Exception {
        TvingWebActivity web = openTvingWeb("/event/detail?eventId=E12");
        TvingAndroidWebBridge app = (TvingAndroidWebBridge) bridge(web, "TvingAndroid");
        String url = server.url() + "/event/floating?eventId=E12";
        app.openFloatingWebView("{\"url\":\"" + url + "\",\"nativeAnimated\":false}");
        FloatingWebViewDialogFragment floating = await(() ->
                (FloatingWebViewDialogFragment) web.getSupportFragmentManager().findFragmentByTag("FloatingWebViewDialogFragment"));
        assertNotNull("the floating web view opened", floating);
        WebView page = await(() -> floating.webView);
        assertNotNull(await(() -> url.equals(shadowOf(page).getLastLoadedUrl()) ? true : null));
        assertTrue(page(url).contains("<dd>E12</dd>"));
        assertTrue(shadowOf(page).getJavascriptInterface("TvingAndroid") instanceof FloatingWebToAppInterface);
    }

    @Test
    public void keepAliveServiceIsThereForTheBrowserToBind() throws Exception {
        startFromLauncher();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent bind = new Intent().setClassName(app, KeepAliveService.class.getName());
        android.content.pm.ResolveInfo declared = app.getPackageManager().resolveService(bind, 0);
        assertNotNull("declared in the manifest", declared);
        assertTrue("another app (the browser) may bind it", declared.serviceInfo.exported);
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class, bind).create().get();
        assertEquals(KeepAliveService.binder, service.onBind(bind));
    }

    /** The floating web view over a web screen's page (as the page's openFloatingWebView opens it), once its page shows. */
    private static FloatingWebViewDialogFragment openFloating(TvingWebActivity web, String url) throws Exception {
        TvingAndroidWebBridge app = (TvingAndroidWebBridge) bridge(web, "TvingAndroid");
        app.openFloatingWebView("{\"url\":\"" + url + "\",\"nativeAnimated\":false}");
        FloatingWebViewDialogFragment floating = await(() ->
                (FloatingWebViewDialogFragment) web.getSupportFragmentManager().findFragmentByTag("FloatingWebViewDialogFragment"));
        assertNotNull("the floating web view opened", floating);
        WebView page = await(() -> floating.webView);
        assertNotNull(await(() -> url.equals(shadowOf(page).getLastLoadedUrl()) ? true : null));
        return floating;
    }

    /** The JavaScript the floating page was last handed that calls [function]. */
    private static String lastCall(WebView page, String function) throws InterruptedException {
        return await(() -> {
            String js = shadowOf(page).getLastLoadedUrl();
            return js != null && js.contains(function) ? js : null;
        });
    }

    @Test
    public void floatingBridgeCallsReachTheirHandlers() throws Exception {
        TvingWebActivity web = openTvingWeb("/event/detail?eventId=E13");
        FloatingWebViewDialogFragment floating = openFloating(web, server.url() + "/event/floating?eventId=E13");
        WebView page = floating.webView;
        FloatingWebToAppInterface bridge = (FloatingWebToAppInterface) shadowOf(page).getJavascriptInterface("TvingAndroid");

        // Once loaded (the engine tells the page's client), the page shows: it fades in from transparent.
        assertEquals(0f, page.getAlpha(), 0f);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertNotNull(await(() -> page.getAlpha() == 1f ? true : null));

        // The page's storage outlives the call that set it: asking for it hands the stored value back.
        bridge.setFloatingWebViewStorage("{\"step\":2}");
        bridge.getFloatingWebViewStorage("");
        assertTrue(lastCall(page, "onFloatingWebViewStorage").contains("step"));

        // The app's configuration goes to the page with the device's values.
        bridge.getInitAppConfigurationInfo("");
        assertNotNull(lastCall(page, "onInitAppConfigurationInfo"));

        bridge.showToast("{\"message\":\"Saved\"}");
        assertEquals("Saved", await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // A link to another scheme goes to the system.
        bridge.openUrl("{\"url\":\"market://details?id=net.cj.cjhv.gs.tving\"}");
        Intent link = started(web);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=net.cj.cjhv.gs.tving", link.getDataString());

        // Closing with a next page closes the floating view and opens that page in the web screen.
        String next = server.url() + "/event/detail?eventId=E14";
        bridge.closeFloatingWebView("{\"nativeAnimated\":false,\"nextAction\":{\"type\":\"webview\",\"payload\":{\"url\":\"" + next + "\"}}}");
        Intent opened = started(web);
        assertEquals(TvingWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(next, opened.getStringExtra("KEY_URL_RECEIVED_FROM_BRIDGE"));
        assertNotNull(await(() -> web.getSupportFragmentManager().findFragmentByTag("FloatingWebViewDialogFragment") == null ? true : null));
    }

    @Test
    public void floatingBridgeSocialLoginHandsTheTokenToThePage() throws Exception {
        TvingWebActivity web = openTvingWeb("/event/detail?eventId=E15");
        FloatingWebViewDialogFragment floating = openFloating(web, server.url() + "/auth/gate?eventId=E15");
        WebView page = floating.webView;
        FloatingWebToAppInterface bridge = (FloatingWebToAppInterface) shadowOf(page).getJavascriptInterface("TvingAndroid");

        // A provider the app has no account type for starts nothing.
        bridge.startSocialLogin("{\"provider\":\"line\",\"url\":\"https://auth.example/line\"}");
        // The page's sign-in opens the app's login screen for the provider, over the floating view.
        bridge.startSocialLogin("{\"provider\":\"naver\",\"url\":\"https://auth.example/naver\"}");
        Intent login = started(web);
        assertEquals(com.ralromex.onboarding.host.OnBoardingLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("KEY_AUTH_GATE_MODE", false));
        assertEquals("https://auth.example/naver", login.getStringExtra("KEY_OAUTH_URL"));

        // The login screen's token goes to the page with the provider it was started for.
        Intent result = new Intent().putExtra("KEY_OAUTH_TOKEN", "token-E15").putExtra("KEY_OAUTH_ID", "id-E15");
        shadowOf(web).receiveResult(login, Activity.RESULT_OK, result);
        String js = lastCall(page, "onSocialAuthToken");
        assertTrue(js, js.contains("token-E15") && js.contains("naver"));
    }
}
