package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralromex.core.webkit.js.UniversalWebToAppInterface;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import org.junit.Test;

import unnamed.KboPlayerFragment;
import unnamed.PlayerDetailFragment;

/** The sports player's web page: opened by a player route that carries its address, and its bridge's calls reaching the player screen. */
public class WebBridgeJobsTest extends StartedApp {
    /** The page a web view loads, fetched as the web view asks for it. */
    private static String page(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Accept", "text/html,application/xhtml+xml");
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens the player route of a sports page (the intent the older screens' navigator builds) and returns the page's web player. */
    private static KboPlayerFragment openSportsPage(Activity main, String url) throws Exception {
        // The screen brightness setting that every device has (the player's brightness control reads it).
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Bundle extras = new Bundle();
        extras.putString("TYPE", "SPORTS");
        extras.putString("SPORTS_URL", url);
        Navigator.openPlayer(main, extras);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        return await(() -> sportsPlayer(main));
    }

    /** The web player that the main screen's player screen shows, once its view is there (null before). */
    private static KboPlayerFragment sportsPlayer(Activity main) {
        PlayerDetailFragment detail = detail(main);
        if (detail == null) return null;
        KboPlayerFragment player = (KboPlayerFragment) detail.getChildFragmentManager().findFragmentByTag("KboPlayerFragment");
        return player != null && player.getView() != null ? player : null;
    }

    private static PlayerDetailFragment detail(Activity main) {
        return (PlayerDetailFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerDetailFragment).findFirst().orElse(null);
    }

    @Test
    public void sportsPageOpensInThePlayerAndItsBridgeShowsTheGameStatus() throws Exception {
        Activity main = startFromLauncher();
        String url = server.url() + "/sports/kbo/player?gameCode=KBOG-SS-HT";
        KboPlayerFragment player = openSportsPage(main, url);
        assertNotNull("the player route opened the sports page's player", player);
        WebView webView = player.getView().findViewById(R.id.web_view_kbo_player);
        // The page the web player loaded (its web view has since been told that it came to the foreground).
        assertEquals(url, player.buildPlayerUrl());

        // The finished game's page hands the app its status cover through its bridge, as its script does on load.
        String page = page(url);
        Matcher cover = Pattern.compile("<script id=\"status\" type=\"application/json\">(.*?)</script>").matcher(page);
        assertTrue(page, cover.find());
        UniversalWebToAppInterface bridge = (UniversalWebToAppInterface) shadowOf(webView).getJavascriptInterface("TvingAndroid");
        assertNotNull("the page's bridge", bridge);
        bridge.showPlayerNotification(cover.group(1));

        View status = detail(main).getView().findViewById(R.id.sports_game_status_view);
        assertNotNull("the cover shows", await(() -> status.getVisibility() == View.VISIBLE ? true : null));
        TextView title = status.findViewById(R.id.text_game_status_title);
        assertEquals("Game over", title.getText().toString());
        screenshot(main, "KboPlayerFragment_game_status");
    }
}
