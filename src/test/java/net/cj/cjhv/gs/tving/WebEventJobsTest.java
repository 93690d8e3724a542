package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.ralromex.core.webkit.js.UniversalWebToAppInterface;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import org.junit.Test;

import unnamed.KboPlayerFragment;
import unnamed.PlayerDetailFragment;

/** The sports player page's bridge events reaching the web player's handlers: orientation, haptics, talk moderation, floating page. */
public class WebEventJobsTest extends StartedApp {
    /** Opens the player route of a sports page (the intent the older screens' navigator builds) and returns the page's web player. */
    private static KboPlayerFragment openSportsPage(Activity main, String url) throws Exception {
        // The screen brightness setting that every device has (the player's brightness control reads it).
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Bundle extras = new Bundle();
        extras.putString("TYPE", "SPORTS");
        extras.putString("SPORTS_URL", url);
        Navigator.openPlayer(main, extras);
        Intent next = shadowOf(main).getNextStartedActivity();
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        return await(() -> {
            PlayerDetailFragment detail = (PlayerDetailFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PlayerDetailFragment).findFirst().orElse(null);
            if (detail == null) return null;
            KboPlayerFragment player = (KboPlayerFragment) detail.getChildFragmentManager().findFragmentByTag("KboPlayerFragment");
            return player != null && player.getView() != null ? player : null;
        });
    }

    private static UniversalWebToAppInterface bridge(KboPlayerFragment player) {
        WebView webView = player.getView().findViewById(R.id.web_view_kbo_player);
        UniversalWebToAppInterface bridge = (UniversalWebToAppInterface) shadowOf(webView).getJavascriptInterface("TvingAndroid");
        assertNotNull("the page's bridge", bridge);
        return bridge;
    }

    @Test
    public void thePageTurnsTheScreenAndAnUnfixedTurnLeavesItFreeToRotate() throws Exception {
        Activity main = startFromLauncher();
        KboPlayerFragment player = openSportsPage(main, server.url() + "/sports/kbo/player?gameCode=KBOG-SS-HT");
        UniversalWebToAppInterface bridge = bridge(player);

        bridge.changeOrientation("{\"orientation\":\"landscape\",\"isFixed\":true}");
        // Sensor landscape: the screen stays on the landscape axis.
        assertEquals(Integer.valueOf(6), await(() -> main.getRequestedOrientation() == 6 ? 6 : null));

        // An unfixed turn lifts the lock again (full sensor).
        bridge.changeOrientation("{\"orientation\":\"portrait\",\"isFixed\":false}");
        assertEquals(Integer.valueOf(4), await(() -> main.getRequestedOrientation() == 4 ? 4 : null));

        // An orientation the page does not know sends nothing: the screen keeps its setting.
        bridge.changeOrientation("{\"orientation\":\"Landscape\",\"isFixed\":true}");
        bridge.hapticFeedback("{\"hapticType\":3}");
        // The haptic request goes to the player's view with the page's constant.
        assertEquals(Integer.valueOf(3), await(() -> shadowOf(player.getView()).lastHapticFeedbackPerformed() == 3 ? 3 : null));
        assertEquals(4, main.getRequestedOrientation());
    }

    @Test
    public void thePageGetsItsTalkModerationBackAndOpensAFloatingPage() throws Exception {
        Activity main = startFromLauncher();
        KboPlayerFragment player = openSportsPage(main, server.url() + "/sports/kbo/player?gameCode=KBOG-SS-HT");
        UniversalWebToAppInterface bridge = bridge(player);
        WebView webView = player.getView().findViewById(R.id.web_view_kbo_player);

        // The page hides a pinned message and reports another, then asks for the moderation it set.
        bridge.moderateTvingTalk("{\"action\":\"hidePinnedMessage\",\"id\":41}");
        bridge.moderateTvingTalk("{\"action\":\"reportMessage\",\"id\":52}");
        bridge.getTvingTalkModeration("");
        String script = await(() -> {
            String last = shadowOf(webView).getLastLoadedUrl();
            return last != null && last.contains("onModerateTvingTalk") ? last : null;
        });
        assertTrue(script, script.startsWith("javascript:"));
        assertTrue(script, script.replace(" ", "").contains("\"reportedIdList\":[52]"));
        assertTrue(script, script.replace(" ", "").contains("\"hiddenPinnedMessageIdList\":[41]"));

        // The floating page opens over the main screen with the page's address.
        String url = server.url() + "/event/float";
        bridge.openFloatingWebView("{\"url\":\"" + url + "\",\"nativeAnimated\":true}");
        DialogFragment floating = await(() -> (DialogFragment) ((MainActivity) main).getSupportFragmentManager()
                .findFragmentByTag("FloatingWebViewDialogFragment"));
        assertEquals(url, floating.requireArguments().getString("arg_url"));
        assertEquals(false, floating.requireArguments().getBoolean("arg_native_animated"));
        screenshot(main, "KboPlayerFragment_floating_page");
    }

    /** The script the web view was last told to run, once it calls the page's function (null before). */
    private static String lastCall(WebView webView, String function) {
        String last = shadowOf(webView).getLastLoadedUrl();
        return last != null && last.startsWith("javascript:" + function + "(") ? last : null;
    }

    @Test
    public void thePageAsksForItsAttachmentUiTypeAndSafeAreaAndGetsThemBack() throws Exception {
        Activity main = startFromLauncher();
        KboPlayerFragment player = openSportsPage(main, server.url() + "/sports/kbo/player?gameCode=KBOG-SS-HT");
        UniversalWebToAppInterface bridge = bridge(player);
        WebView webView = player.getView().findViewById(R.id.web_view_kbo_player);

        bridge.getViewAttached("");
        assertEquals("javascript:onViewAttached({\"isAttached\":true})", await(() -> lastCall(webView, "onViewAttached")));

        // The phone stands upright: the page is told the portrait UI type.
        bridge.getChangedUiType("");
        assertEquals("javascript:onChangedUiType({\"uiType\":\"portrait\"})", await(() -> lastCall(webView, "onChangedUiType")));

        // No cutout and no side bars: the safe area is empty (the top is always 0).
        bridge.getSafeArea("");
        assertEquals("javascript:onSafeArea({\"left\":0.0,\"top\":0.0,\"right\":0.0,\"bottom\":0.0})",
                await(() -> lastCall(webView, "onSafeArea")));
    }
}
