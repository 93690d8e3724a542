package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralromex.core.webkit.js.UniversalWebToAppInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.KboPlayerFragment;
import unnamed.KboWebFragment;
import unnamed.PlayerDetailFragment;
import unnamed.TdsDialogFragment;

import org.junit.Test;

/** The KBO game's status screen: from the home's KBO menu to a game's sports player page and the status cover its page hands the app. */
public class KboStatusJobsTest extends StartedApp {

    @Test
    public void aGameOfTheSportsHomeOpensItsStatusScreenWithTheFinalScore() throws Exception {
        Activity main = openSportsHome();
        // The user picks the ended game of today's games on the sports home page, as the server's clock has them.
        Matcher game = Pattern.compile("<li id=\"([^\"]+)\"><b>[^<]*</b> <span class=\"status\">End</span>").matcher(page(server.url() + "/sports/kbo/home"));
        assertTrue("an ended game on the sports home", game.find());
        String url = server.url() + "/sports/kbo/player?gameCode=" + game.group(1);
        PlayerDetailFragment detail = openSportsPlayer(main, url);
        KboPlayerFragment sports = sportsPlayer(detail);
        assertNotNull("the sports player page in the player screen", sports);
        WebView web = (WebView) sports.kboWebBinding.webView;
        // The page it loads is the route's (the page's lifecycle calls load after it).
        assertEquals(url, sports.buildPlayerUrl());
        // The game's page hands its status cover to the app through the page's bridge, as its script does.
        String page = page(url);
        String open = "<script id=\"status\" type=\"application/json\">";
        String cover = page.substring(page.indexOf(open) + open.length(), page.indexOf("</script>", page.indexOf(open)));
        UniversalWebToAppInterface bridge = (UniversalWebToAppInterface) shadowOf(web).getJavascriptInterface("TvingAndroid");
        assertNotNull("the page's bridge", bridge);
        bridge.showPlayerNotification(cover);
        View status = detail.requireView().findViewById(R.id.sports_game_status_view);
        assertNotNull("the status cover shows", advance(() -> status.getVisibility() == View.VISIBLE ? true : null));
        assertEquals("Game over", ((TextView) status.findViewById(R.id.text_game_status_title)).getText().toString());
        // The final score that the line score adds up to.
        assertEquals("KIA 타이거즈 4 : 5 삼성 라이온즈", ((TextView) status.findViewById(R.id.text_game_status_desc)).getText().toString());
        screenshot(main, "PlayerDetailFragment_kbo_game_status");
    }

    @Test
    public void aSportsPageOffTheAllowedHostsIsNotLoadedAndTheNotAllowedDialogShows() throws Exception {
        Activity main = openSportsHome();
        // The same game's page under a host that the boot's allowed-url list does not name.
        String url = server.url().replace("127.0.0.1", "localhost") + "/sports/kbo/player?gameCode=KBOG-SS-HT";
        PlayerDetailFragment detail = openSportsPlayer(main, url);
        KboPlayerFragment sports = sportsPlayer(detail);
        assertNotNull("the sports player page in the player screen", sports);
        assertNotNull("the not-allowed dialog", advance(() -> sports.getChildFragmentManager().findFragmentByTag("TdsDialog") instanceof TdsDialogFragment ? true : null));
        // The screen stops before the page: no bridge is set up for it.
        assertNull("no bridge for the page", shadowOf((WebView) sports.kboWebBinding.webView).getJavascriptInterface("TvingAndroid"));
    }

    /** From the launcher, the home's top menu "KBO" (a web menu) opens the sports home page. */
    private static Activity openSportsHome() throws Exception {
        Activity main = startFromLauncher();
        // The screen brightness setting that every device has (the player's brightness control reads it).
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        TextView kbo = await(() -> MenuScreensTest.findText(main.getWindow().getDecorView(), "KBO"));
        ((View) kbo.getParent()).performClick();
        follow(main);
        KboWebFragment home = MenuScreensTest.awaitShown(() -> fragment(((FragmentActivity) main).getSupportFragmentManager(), KboWebFragment.class));
        assertNotNull("the sports home", home);
        WebView web = MenuScreensTest.awaitShown(() -> home.getView() != null ? home.getWebView() : null);
        assertEquals(server.url() + "/sports/kbo/home", shadowOf(web).getLastLoadedUrl());
        return main;
    }

    /**
     * A game's sports player page opens in the player screen: the player route of a sports page, handed to the main screen
     * as the app's links hand their routes (EXTRA_TVING_ROUTE).
     */
    private static PlayerDetailFragment openSportsPlayer(Activity main, String url) throws Exception {
        Intent link = new Intent(main, main.getClass()).putExtra("EXTRA_TVING_ROUTE",
                "{\"type\":\"unnamed.PlayerRoute\",\"contentType\":\"SPORTS\",\"sportsUrl\":\"" + url + "\"}");
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(link);
        PlayerDetailFragment detail = advance(() -> fragment(((FragmentActivity) main).getSupportFragmentManager(), PlayerDetailFragment.class));
        assertNotNull("the player screen", detail);
        return detail;
    }

    private static KboPlayerFragment sportsPlayer(PlayerDetailFragment detail) throws InterruptedException {
        return advance(() -> {
            KboPlayerFragment f = fragment(detail.getChildFragmentManager(), KboPlayerFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The page that a web view loads, fetched as the web view asks for it. */
    private static String page(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Accept", "text/html,application/xhtml+xml");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
