package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralromex.core.webkit.js.UniversalWebToAppInterface;

import org.junit.Test;

import unnamed.KboWebFragment;

/** The KBO tab's page asking the app through its bridge: the notification permission, a shared link, a screen turn, a haptic. */
public class KboTabWebJobsTest extends StartedApp {
    /** From the launcher, the home's top menu "KBO" opens the sports tab; returns it once its page's web view is in. */
    private static KboWebFragment openKboTab(Activity main) throws Exception {
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        MenuScreensTest.currentMain = main;
        MenuScreensTest.awaitShown(() -> MenuScreensTest.texts(main).contains("Popular now") ? true : null);
        follow(main);
        TextView kbo = await(() -> MenuScreensTest.findText(main.getWindow().getDecorView(), "KBO"));
        ((View) kbo.getParent()).performClick();
        follow(main);
        KboWebFragment tab = MenuScreensTest.awaitShown(() -> fragment(((FragmentActivity) main).getSupportFragmentManager(), KboWebFragment.class));
        assertNotNull("the sports tab", tab);
        assertNotNull("the tab's page", MenuScreensTest.awaitShown(() -> tab.getView() != null ? tab.getWebView() : null));
        return tab;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The bridge the tab registered on its page's web view, as the page's script reaches it. */
    private static UniversalWebToAppInterface bridge(KboWebFragment tab) {
        UniversalWebToAppInterface bridge = (UniversalWebToAppInterface) shadowOf(tab.getWebView()).getJavascriptInterface("TvingAndroid");
        assertNotNull("the page's bridge", bridge);
        return bridge;
    }

    /** The script the web view was last told to run, once it calls the page's function (null before). */
    private static String lastCall(WebView webView, String function) {
        String last = shadowOf(webView).getLastLoadedUrl();
        return last != null && last.startsWith("javascript:" + function + "(") ? last : null;
    }

    @Test
    public void thePageLearnsTheNotificationPermissionAndSharesALink() throws Exception {
        Activity main = startFromLauncher();
        KboWebFragment tab = openKboTab(main);
        UniversalWebToAppInterface bridge = bridge(tab);
        WebView webView = tab.getWebView();

        // The user turned the app's notifications off: the page is told so.
        shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        bridge.getPushNotificationPermission("");
        assertEquals("javascript:onPushNotificationPermission({\"isGranted\":false})",
                await(() -> lastCall(webView, "onPushNotificationPermission")));

        // The page's share button: the link goes to the share chooser, the title heads it.
        String url = server.url() + "/sports/kbo/home";
        bridge.shareLink("{\"url\":\"" + url + "\",\"title\":\"KBO today\"}");
        Intent chooser = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("KBO today", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTabsPageComesBackAliveFromTheBackStack() throws Exception {
        Activity main = startFromLauncher();
        KboWebFragment tab = openKboTab(main);
        WebView webView = tab.getWebView();
        // Another screen takes the tab's place on the back stack, then the user comes back.
        FragmentManager manager = tab.getParentFragmentManager();
        manager.beginTransaction().replace(tab.getId(), new Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        assertNull("the tab's view is gone", tab.getView());
        manager.popBackStack();
        manager.executePendingTransactions();
        WebView back = await(() -> tab.getView() != null ? tab.getWebView() : null);
        assertSame(webView, back);
        assertFalse("the page's web view is not destroyed", shadowOf(back).wasDestroyCalled());
    }

    @Test
    public void thePageTurnsTheTabsScreenAndTouchesWithAHaptic() throws Exception {
        Activity main = startFromLauncher();
        KboWebFragment tab = openKboTab(main);
        UniversalWebToAppInterface bridge = bridge(tab);

        // A fixed portrait turn keeps the screen on the portrait axis (sensor portrait).
        bridge.changeOrientation("{\"orientation\":\"portrait\",\"isFixed\":true}");
        assertEquals(Integer.valueOf(7), await(() -> main.getRequestedOrientation() == 7 ? 7 : null));

        // The haptic goes to the tab's own view with the page's constant.
        bridge.hapticFeedback("{\"hapticType\":1}");
        assertEquals(Integer.valueOf(1), await(() -> shadowOf(tab.getView()).lastHapticFeedbackPerformed() == 1 ? 1 : null));

        // The tab's page asks whether it is attached: it is.
        bridge.getViewAttached("");
        String attached = await(() -> lastCall(tab.getWebView(), "onViewAttached"));
        assertTrue(attached, attached.contains("\"isAttached\":true"));
        assertEquals(7, main.getRequestedOrientation());
    }
}
