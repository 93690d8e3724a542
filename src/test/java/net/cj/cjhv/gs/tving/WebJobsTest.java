package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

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

import unnamed.EventNavigator;
import unnamed.JsBridge2;
import unnamed.LegacyWebView2;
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
        JsBridge2 bridge = (JsBridge2) shadowOf(webView).getJavascriptInterface("AndroidInterface");
        String next = server.url() + "/my/membership/detail?id=3";
        bridge.onMobileWebToAndroid(next);
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
        bridge.onMobileWebToAndroid(" JavaScript:alert(1)");
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
    }
}
