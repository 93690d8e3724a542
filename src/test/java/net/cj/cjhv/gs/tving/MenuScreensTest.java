package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.player.core.data.player.TvingExoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.PlayerDetailFragment;

/** The main screen's menus, each drawing its screen from the API stand-in. */
public class MenuScreensTest extends StartedApp {
    static Activity currentMain;

    @Test
    public void homeMenuShowsItsBoardsBands() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        List<String> texts = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains("Popular now") ? shown : null;
        });
        screenshot(main, "menu_home");
        // The board is drawn over the main screen's dark background, which nothing on the board clears, so its light texts show.
        android.view.View root = main.getWindow().getDecorView();
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shown));
        assertEquals(0xff, android.graphics.Color.alpha(shown.getPixel(root.getWidth() / 2, root.getHeight() * 2 / 3)));
        assertTrue("home board: " + texts(main), texts != null && texts.contains("Spring Garden") && texts.contains("New episodes"));
        assertTrue(server.paths.contains("GET /bff/app/v3/home/main"));
        // The main screen and the home read one provisioning answer.
        assertEquals(1, server.paths.stream().filter(p -> p.endsWith("/provisioning")).count());
    }

    @Test
    public void topMenuShowsItsOwnBoard() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        // The home's first menu selection opens the home menu through the main screen (new intents to it).
        follow(main);
        // The user picks the top menu "Drama".
        TextView drama = await(() -> findText(main.getWindow().getDecorView(), "Drama"));
        ((View) drama.getParent()).performClick();
        // The top menu's pick opens the menu through the main screen (a new intent to it).
        follow(main);
        List<String> texts = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains("Drama picks") ? shown : null;
        });
        screenshot(main, "menu_top_drama");
        assertTrue("drama board: " + texts(main), texts != null && texts.contains("The Old Palace") && !texts.contains("Popular now"));
        assertTrue(server.paths.contains("GET /bff/app/v3/home/drama"));
    }

    @Test
    public void liveMenuShowsChannelsWithTheProgrammeOnAir() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        // The user picks the bottom menu LIVE.
        click(main, "LIVE");
        // What News 24's schedule has on air now (Seoul time): the stand-in answers it.
        String onAir = java.time.LocalTime.now(java.time.ZoneId.of("Asia/Seoul")).getHour() < 12 ? "News Desk AM" : "News Desk PM";
        List<String> texts = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains("News 24") ? shown : null;
        });
        screenshot(main, "menu_live");
        assertTrue("live board: " + texts(main), texts != null && texts.contains("Channel One") && texts.contains(onAir) && !texts.contains("Popular now"));
        assertTrue(server.paths.contains("GET /bff/app/v3/live/all"));
        // The live menu "Sports" shows its own channels.
        click(main, "Sports");
        List<String> sports = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains("Sports Live") ? shown : null;
        });
        assertTrue("sports board: " + texts(main), sports != null && !sports.contains("News 24"));
        // Back from the live tab's root goes to the home tab (the root tab), which shows its board again.
        ((androidx.activity.ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        List<String> home = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains("Popular now") ? shown : null;
        });
        assertTrue("after back: " + texts(main), home != null && !home.contains("Sports Live"));
    }

    @Test
    public void myMenuShowsTheSignedOutUsersPage() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        click(main, "MY");
        List<String> texts = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains("Sign in to watch") ? shown : null;
        });
        screenshot(main, "menu_my");
        assertTrue("my: " + texts(main), texts != null && texts.contains("Sign in") && texts.contains("Customer center") && !texts.contains("My profile"));
        assertTrue(server.paths.contains("GET /bff/app/v3/my/main"));
    }

    @Test
    public void searchForAKeywordShowsTheResultsTheServerFinds() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        // A search for "garden" (the player detail's search opens the route MetaSearch through the main screen's navigate).
        ((net.cj.cjhv.gs.tving.presentation.root.MainActivity) main).onRoute(new unnamed.MetaSearch("garden"));
        List<String> texts = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains("Programs") ? shown : null;
        });
        screenshot(main, "menu_search");
        assertTrue("search: " + texts(main), texts != null && texts.contains("Spring Garden") && !texts.contains("City Lights") && !texts.contains("Popular now"));
        assertTrue(server.paths.contains("GET /bff/app/v3/search/bands"));
    }

    @Test
    public void searchWithoutAKeywordAsksTheServerNothing() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        ((net.cj.cjhv.gs.tving.presentation.root.MainActivity) main).onRoute(unnamed.SearchRoute.INSTANCE);
        String hint = main.getString(net.cj.cjhv.gs.tving.R.string.search_hint);
        List<String> texts = awaitShown(() -> {
            List<String> shown = texts(main);
            return shown.contains(hint) ? shown : null;
        });
        screenshot(main, "menu_search_empty");
        assertTrue("search: " + texts(main), texts != null && !texts.contains("Popular now"));
        assertTrue(server.paths.stream().noneMatch(p -> p.contains("/search/")));
    }

    @Test
    public void aWebRouteHandedToTheMainScreenOpensItsPage() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        // A route as the app's links hand it on (EXTRA_TVING_ROUTE): TvingRoute.AuthWebView, by its serializer's name.
        android.content.Intent link = new android.content.Intent(main, main.getClass()).putExtra("EXTRA_TVING_ROUTE",
                "{\"type\":\"com.ralromex.core.nav.TvingRoute.AuthWebView\",\"url\":\"https://m.service.example/notice\",\"title\":\"Notice\"}");
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(link);
        android.content.Intent page = awaitShown(() -> shadowOf(main).getNextStartedActivity());
        assertTrue("no page opened", page != null);
        assertEquals("com.ralromex.web.legacy.ScaleupWebActivity", page.getComponent().getClassName());
        assertEquals("https://m.service.example/notice", page.getStringExtra("setURL"));
        assertEquals("Notice", page.getStringExtra("setTitle"));
    }

    @Test
    public void aHomeItemPlaysWhatItLinksTo() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        // "Morning Market" links to the app's link that plays E000001.
        click(main, "Morning Market");
        openedLink(main, "tvingapp://play?cd=E000001");
        assertEquals("E000001", playing(main).getPlayer().getCurrentMediaItem().mediaId);
    }

    @Test
    public void theMyPagesSignInOpensTheLogin() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        click(main, "MY");
        click(main, "Sign in");
        Intent login = openedLink(main, "tvingapp://login");
        assertEquals(OnBoardingLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(MAIN, login.getStringExtra("RedirectActivity"));
    }

    @Test
    public void aLiveChannelPlaysLive() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        click(main, "LIVE");
        click(main, "Channel One");
        openedLink(main, "tvingapp://play?type=ch&cd=C00544");
        TvingExoPlayer player = playing(main);
        assertEquals("C00544", player.getPlayer().getCurrentMediaItem().mediaId);
        assertEquals("LiveType", player.getMediaInfoState().getValue().getType().getClass().getSimpleName());
    }

    @Test
    public void aSearchResultOpensWhatItLinksTo() throws Exception {
        Activity main = startFromLauncher();
        currentMain = main;
        awaitShown(() -> texts(main).contains("Popular now") ? true : null);
        follow(main);
        ((net.cj.cjhv.gs.tving.presentation.root.MainActivity) main).onRoute(new unnamed.MetaSearch("shift"));
        click(main, "Night Shift");
        openedLink(main, "tvingapp://play?cd=E000000101");
        assertEquals("E000000101", playing(main).getPlayer().getCurrentMediaItem().mediaId);
    }

    /**
     * A tap on [main] opened [link]: an ACTION_VIEW intent that the app's scheme screen takes; the scheme screen runs and what it
     * starts is handed on (the main screen gets it as a new intent). Returns what the scheme screen started.
     */
    private static Intent openedLink(Activity main, String link) throws Exception {
        // The screen brightness setting that every device has (the player's brightness control reads it).
        android.provider.Settings.System.putInt(main.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
        Intent view = awaitShown(() -> shadowOf(main).getNextStartedActivity());
        assertNotNull("the tap opened a link", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(link), view.getData());
        assertEquals(SCHEME, main.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Activity scheme = launch(new Intent(view).setClassName(main, SCHEME));
        Intent next = await(() -> shadowOf(scheme).getNextStartedActivity());
        assertNotNull("the scheme screen handed the link on", next);
        if (MAIN.equals(next.getComponent().getClassName())) launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        return next;
    }

    /** The player of the main screen's player screen, once it plays. */
    private static TvingExoPlayer playing(Activity main) throws InterruptedException {
        PlayerDetailFragment detail = awaitShown(() -> PlayerJobsTest.playerDetail(main));
        assertNotNull("the player screen", detail);
        TvingExoPlayer player = (TvingExoPlayer) detail.playerFragment.player;
        assertNotNull("it plays: error " + player.getErrorState().getValue(), PlayerJobsTest.awaitWhileTimePasses(
                () -> player.isPlaying().getValue() && player.getPlayer().getCurrentMediaItem() != null ? true : null));
        return player;
    }

    /** Clicks the Compose node that shows [text] (its click action, as a tap does). */
    static void click(Activity activity, String text) throws InterruptedException {
        SemanticsNode node = awaitShown(() -> findNode(activity.getWindow().getDecorView(), text));
        assertTrue("no node shows " + text, node != null);
        node.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    private static SemanticsNode findNode(View view, String text) {
        if (view instanceof RootForTest) {
            // The merged tree: a clickable row holds the texts it shows.
            SemanticsNode found = findNode(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
            if (found != null) return found;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SemanticsNode found = findNode(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SemanticsNode findNode(SemanticsNode node, String text) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (shown != null && SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()) != null) {
            for (AnnotatedString s : shown) if (s.getText().equals(text)) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findNode(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Like await, but the main screen's window draws a frame on each try, as a device's does (the
     * views that Compose hosts are laid out in its draw pass).
     */
    static <T> T awaitShown(java.util.function.Supplier<T> probe) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (currentMain != null) frame(currentMain);
            T value = probe.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        return null;
    }

    /** One frame of the activity's window: measure, layout and draw, at the screen's size. */
    static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The first text view that shows [text]. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that the screen's Compose content shows, in tree order. */
    static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void collect(SemanticsNode node, List<String> out) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) out.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
