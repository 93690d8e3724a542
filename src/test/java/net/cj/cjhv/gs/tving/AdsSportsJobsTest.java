/*
 * Starts the app and drives its ad slots, developer screens, sports web page and deep-link path
 * through Robolectric, checking what the test server records. Each test starts from the launcher
 * or the intro, waits for a result with advance or await, and asserts on the activity intents, the
 * Compose semantics tree or the server's request log. The ad tests set up the server's ad area
 * first and read its impressions, clicks and tracking lists. stopAds empties those lists after
 * each test so that one test's reports do not carry into the next. node, click and hasText find
 * and tap Compose nodes by text, and fragment searches nested fragment managers.
 */
package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralromex.core.data.remote.source.service.BandApiService;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import net.cj.cjhv.gs.tving.server.AdsArea;

import unnamed.BandType;
import unnamed.CoreComponent;
import unnamed.HomeRemoteDataSourceImpl;
import unnamed.KboWebFragment;
import unnamed.OutStreamAdBandKt;
import unnamed.OutStreamAdFragment;
import unnamed.OutStreamAdVo;
import unnamed.VaLineAd;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The ads' places (the intro's splash ad), the developer screens, sports and the live talk, each from the program's start. */
public class AdsSportsJobsTest extends StartedApp {
    /**
     * Fully qualified class names passed to setClassName, so these screens are launched without
     * referring to their classes.
     */
    static final String DEVELOPER_MODE = "com.ralromex.core.developer.devmode.DeveloperModeActivity";
    static final String DEEPLINK_TESTER = "com.ralromex.core.developer.deeplink.DeeplinkTesterActivity";

    /**
     * Runs after every test: runSplash is given null and the four record lists are cleared, so a
     * later test's checks such as impressions.isEmpty() see only its own reports.
     */
    @After
    public void stopAds() {
        AdsArea ads = AdsArea.of(server);
        ads.runSplash(null);
        ads.impressions.clear();
        ads.clicks.clear();
        ads.tracking.clear();
        ads.media.clear();
    }

    @Test
    public void splashAdShowsOnTheIntroForItsTimeAndReportsItsImpression() throws Exception {
        AdsArea ads = AdsArea.of(server);
        // Chooses the splash ad the server hands out before the intro starts, so the intro's
        // request to /ad/splash gets it.
        ads.runSplash("spring-sale");
        Activity intro = launch(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), INTRO));
        // advance keeps moving the main looper until an impression is recorded; if none comes
        // within its step limit it returns null and this assertion fails.
        assertNotNull("the ad's image loaded and its impression was reported", advance(() -> ads.impressions.isEmpty() ? null : true));
        assertEquals("spring-sale", ads.impressions.get(0));
        // Each entry of server.paths is a method and a path joined by a space, so the whole entry
        // is compared.
        assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.equals("GET /ad/splash")));
        File[] cached = new File(intro.getCacheDir(), "splash_advertisement_image").listFiles();
        assertTrue("the ad's image is kept in the splash ad's own cache", cached != null && cached.length > 0);
        screenshot(intro, "ScaleupIntroActivity_splash_ad");
        // Reads back the PNG that screenshot has just written under target/screens with the name
        // given above.
        BufferedImage shot = ImageIO.read(new File("target/screens/ScaleupIntroActivity_splash_ad.png"));
        // The ad's "color" value loses its first character and the rest is read as hex, e.g.
        // "#336699" gives 0x336699. The centre pixel is masked with 0xFFFFFF to drop its alpha
        // byte before the two are compared.
        assertEquals("the ad's image fills the intro", Integer.parseInt(ads.splashAd("spring-sale").get("color").getAsString().substring(1), 16),
                shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2) & 0xFFFFFF);
        // The start goes on once the ad's display time has passed.
        Intent next = advance(() -> shadowOf(intro).getNextStartedActivity());
        assertNotNull("the intro went on after the ad", next);
        Activity main = follow(launch(next));
        assertEquals(MAIN, main.getClass().getName());
    }

    @Test
    public void introGoesOnWithoutASplashAdForAnOlderAppVersion() throws Exception {
        AdsArea ads = AdsArea.of(server);
        // An ad named "next-version" is still requested by the intro, but the assertions below
        // expect no impression and a normal arrival at the main screen.
        ads.runSplash("next-version");
        Activity main = startFromLauncher();
        assertEquals(MAIN, main.getClass().getName());
        assertTrue(server.paths.toString(), server.paths.contains("GET /ad/splash"));
        assertTrue(ads.impressions.isEmpty());
    }

    @Test
    public void outStreamAdPlaysInItsBandAndReportsItsTracking() throws Exception {
        AdsArea ads = AdsArea.of(server);
        FragmentActivity main = (FragmentActivity) startFromLauncher();
        // The out-stream board may sit inside a child fragment, so the search goes through nested
        // fragment managers.
        OutStreamAdFragment board = fragment(main.getSupportFragmentManager(), OutStreamAdFragment.class);
        assertNotNull("the home's board", board);
        // The band's ad, as BandRepository.loadBandsForAd fetches a VA line band's ad from its address.
        CoreComponent component = (CoreComponent) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
        // Builds the data source from the app's Hilt component, as the app's own injection would,
        // so it reaches the same test server.
        HomeRemoteDataSourceImpl bands = new HomeRemoteDataSourceImpl(component.newDataSource(), (BandApiService) component.bandApiServiceProvider.get());
        // getOutStreamAdBand is a Kotlin suspend function. From Java it takes the continuation as
        // its last argument, and runBlocking supplies one and blocks until the result, which comes
        // back as Object.
        OutStreamAdVo ad = (OutStreamAdVo) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> bands.getOutStreamAdBand(server.url() + "/ad/outstream/summer-drink", "CSSD0100", "CSOD0200", continuation));
        // Wraps the fetched ad in a band at position 0 whose address is the ad's URL, the shape
        // the board's composable expects.
        VaLineAd band = new VaLineAd(BandType.BAND, "ad", 0, server.url() + "/ad/outstream/summer-drink", ad);
        // The board shows the band where its list places it.
        ComposeView place = new ComposeView(main);
        // composableLambdaInstance returns Compose's own lambda type, so it is cast through Object
        // to the Function2 that setContent takes. The key 1 and tracked flag true are the
        // arguments Compose needs to remember the lambda.
        place.setContent((Function2<Composer, Integer, Unit>) (Object) ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            OutStreamAdBandKt.OutStreamAdBand(board, band, composer, 0);
            return Unit.INSTANCE;
        }));
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(place, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Adding the ComposeView to the content view composes the band, and the ad's playback then
        // reports "start" to the tracking list.
        assertNotNull("the ad started", advance(() -> ads.tracking.contains("summer-drink:start") ? true : null));
        assertEquals(List.of("summer-drink"), ads.impressions);
        screenshot(main, "MainActivity_out_stream_ad");
        assertNotNull("the ad played to its end", advance(() -> ads.tracking.contains("summer-drink:complete") ? true : null));
        // Checks the whole list, so a missing quartile, a duplicate report or a wrong order all
        // fail.
        assertEquals(List.of("summer-drink:start", "summer-drink:firstQuartile", "summer-drink:midpoint", "summer-drink:thirdQuartile", "summer-drink:complete"), ads.tracking);
        click(main, "More info");
        assertNotNull(advance(() -> ads.clicks.isEmpty() ? null : true));
        // The "More info" tap starts an activity whose data is the ad's landing URL.
        assertEquals(Uri.parse("https://example.org/summer-drink"), shadowOf(main).getNextStartedActivity().getData());
    }

    /**
     * Depth-first: each fragment is tested before its children, and the first match in manager
     * order is returned. Returns null when no fragment at any depth is of the type.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void developerScreensOpenAndTheDeepLinkTesterSendsATypedLinkToItsScreen() throws Exception {
        startFromLauncher();
        Activity developer = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), DEVELOPER_MODE));
        screenshot(developer, "DeveloperModeActivity");
        click(developer, "Deeplink Tester");
        Intent opened = shadowOf(developer).getNextStartedActivity();
        assertEquals(DEEPLINK_TESTER, opened.getComponent().getClassName());
        Activity tester = launch(opened);
        String link = "tvingapp://live";
        // The first node that exposes a SetText action is taken as the tester's text field.
        SemanticsNode field = advance(() -> node(tester, n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null));
        // Invokes SetText directly with a plain AnnotatedString that has no span or paragraph
        // styles, as typing the link would set it.
        SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(link, Collections.emptyList(), Collections.emptyList()));
        click(tester, "Open");
        screenshot(tester, "DeeplinkTesterActivity");
        Intent view = shadowOf(tester).getNextStartedActivity();
        assertEquals(Uri.parse(link), view.getData());
        // The system hands the link to the screen that declares its scheme.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The package manager picks the activity whose intent filter declares the link's scheme,
        // and it must be the scheme screen.
        assertEquals(SCHEME, handler.activityInfo.name);
        Activity scheme = launch(new Intent(view).setClassName(RuntimeEnvironment.getApplication(), handler.activityInfo.name));
        // The scheme screen forwards to the next screen, which follow then carries on to the main
        // screen with the link kept as its data.
        Intent next = await(() -> shadowOf(scheme).getNextStartedActivity());
        Activity main = follow(launch(next));
        assertEquals(MAIN, main.getClass().getName());
        assertEquals(Uri.parse(link), main.getIntent().getData());
    }

    @Test
    public void pushTesterShowsThePushTokenState() throws Exception {
        startFromLauncher();
        Activity developer = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), DEVELOPER_MODE));
        click(developer, "Braze Push Tester");
        Activity tester = launch(shadowOf(developer).getNextStartedActivity());
        // Waits for the tester's Compose text to show that no push token is registered.
        assertNotNull("no push token is registered yet", advance(() -> node(tester, n -> hasText(n, "Push token: (none)"))));
        click(tester, "Send now");
        assertNotNull(advance(() -> node(tester, n -> hasText(n, "Sent"))));
        screenshot(tester, "BrazePushTesterActivity");
    }

    @Test
    public void sportsHomeOpensFromItsTopMenuAndShowsTodaysGames() throws Exception {
        Activity main = startFromLauncher();
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        // The user picks the home's top menu "KBO", a web menu: its page opens in the home's menu area.
        TextView kbo = await(() -> MenuScreensTest.findText(main.getWindow().getDecorView(), "KBO"));
        ((View) kbo.getParent()).performClick();
        follow(main);
        // The menu's page is hosted in a fragment nested in the main activity's fragment tree,
        // found with the same recursive search.
        KboWebFragment sports = MenuScreensTest.awaitShown(() -> fragment(((FragmentActivity) main).getSupportFragmentManager(), KboWebFragment.class));
        assertNotNull("the sports home", sports);
        WebView web = MenuScreensTest.awaitShown(() -> sports.getView() != null ? sports.getWebView() : null);
        String url = server.url() + "/sports/kbo/home";
        // The web view is not rendered in Robolectric, so the test checks only the URL it was told
        // to load.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        screenshot(main, "KboWebFragment_sports_home");
        // The page that the web view asks for: today's game as the server's clock has it.
        String page = page(url);
        assertTrue(page, page.contains("<b>두산 베어스 vs LG 트윈스</b> <span class=\"status\">Playing</span>"));
        // (?s) lets . cross line breaks, so the score span can be anywhere in the page and must
        // hold two numbers joined by " : ".
        assertTrue(page, page.matches("(?s).*<span class=\"score\">\\d+ : \\d+</span>.*"));
    }

    /** The page that a web view loads, fetched as the web view asks for it. */
    private static String page(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Sends the Accept header a web view sends, so the server answers with the HTML page.
        c.setRequestProperty("Accept", "text/html,application/xhtml+xml");
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Clicks the Compose node that shows that text, as a tap on it would. */
    private static void click(Activity activity, String text) throws InterruptedException {
        // Waits until a node with exactly this text and an OnClick action exists; a node that only
        // shows the text is not enough.
        SemanticsNode node = advance(() -> node(activity, n -> hasText(n, text) && SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null));
        assertNotNull("a clickable \"" + text + "\"", node);
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Runs the work that the click posted to the main looper before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasText(SemanticsNode node, String text) {
        // The Text property holds a list of strings; a node without one yields null, and hasText
        // then returns false.
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
    }

    /** The first node of the activity's Compose content (merged semantics) that the test accepts. */
    private static SemanticsNode node(Activity activity, Predicate<SemanticsNode> test) {
        // Breadth-first over the view tree, because pop takes from the head and add appends to the
        // tail.
        ArrayDeque<View> views = new ArrayDeque<>(List.of(activity.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View view = views.pop();
            // Each Compose root's semantics tree is searched breadth-first as well, and the first
            // node the predicate accepts is returned.
            if (view instanceof ViewRootForTest) {
                ArrayDeque<SemanticsNode> nodes = new ArrayDeque<>(List.of(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode()));
                while (!nodes.isEmpty()) {
                    SemanticsNode node = nodes.pop();
                    if (test.test(node)) return node;
                    nodes.addAll(node.getChildren());
                }
            }
            // Child views are still queued after a Compose root, so Compose content nested inside
            // another Compose view is also searched.
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
        }
        return null;
    }

    /** Like {@link #await}, with the main looper's clock moved on a frame at each step, so that frames and delays run. */
    private static <T> T advance(Supplier<T> probe) throws InterruptedException {
        // At most 400 steps of 16 ms of looper time, 6.4 s in all, with a 10 ms real sleep between
        // steps so work on other threads can finish. Returns null if the probe never gives a
        // value.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        return null;
    }
}
