package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.popup.PlayerPopupContainer;
import com.ralromex.popup.PlayerPopupService;

import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.beginnersguide.pages.CNBeginnerguidePlayer;
import net.cj.cjhv.gs.tving.view.player.local.CNDrmUserGuideActivity;
import net.cj.cjhv.gs.tving.view.player.local.CNLocalPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The older local player screen: it plays a media file it is given, and its toolbar hands the player to the floating player. */
public class OlderPlayerJobsTest extends StartedApp {

    @After
    public void clearPopupHandoff() {
        PlayerPopupService.playerMultiLayout = null;
    }

    /** A media file of the app's storage (its content made here; the screen plays it by its address). */
    private static Uri mediaFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E'});
        }
        return Uri.fromFile(file);
    }

    private static TvingPlayerLayout playerOf(Activity screen) {
        ViewGroup root = screen.findViewById(R.id.rl_root);
        return root.getChildCount() == 0 ? null : (TvingPlayerLayout) root.getChildAt(0);
    }

    /**
     * The local player plays the file it is opened on under the file's name; its toolbar's popup button moves
     * the player into the floating player's window, and ending the floating player hands it back to the screen.
     */
    @Test
    public void popupButtonHandsThePlayerToTheFloatingPlayerAndBack() throws Exception {
        Uri media = mediaFile("local-episode.mp4");
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(media));

        TvingPlayerLayout player = playerOf(screen);
        assertNotNull(player);
        assertEquals(media, player.getPlayer().getCurrentMediaItem().localConfiguration.uri);
        assertEquals("local-episode", player.getPlayerData().getContentName());
        assertEquals(PlayerData.UI_TYPE.FULLVIEW, player.getPlayerData().getUiType());
        assertSame(screen, player.getPlayerData().getPlayerLayoutContainer());
        View popupButton = player.findViewById(R.id.popupPlayerButton);
        assertEquals(View.VISIBLE, popupButton.getVisibility());
        screenshot(screen, "CNLocalPlayerActivity");

        // The user has let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(true);
        popupButton.performClick();

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerPopupService.class.getName(), start.getComponent().getClassName());
        assertEquals(1, start.getIntExtra("PlayerPopupService.EXTRA_DO_POPUP_MODE_COMMAND", -1));
        assertNull(playerOf(screen));
        assertSame(player, PlayerPopupService.playerMultiLayout);

        ServiceController<PlayerPopupService> service = Robolectric.buildService(PlayerPopupService.class, start).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.getParent() instanceof PlayerPopupContainer);
        assertEquals(PlayerData.UI_TYPE.POPUPVIEW, player.getPlayerData().getUiType());

        // Ending the floating player puts the player back on the screen it came from.
        service.destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(player, playerOf(screen));
        assertEquals(PlayerData.UI_TYPE.FULLVIEW, player.getPlayerData().getUiType());
    }

    /** The floating player's close button ends it: the player goes back to its screen, stopped and released, and the service is stopped. */
    @Test
    public void floatingPlayerCloseButtonEndsIt() throws Exception {
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(mediaFile("local-movie.mp4")));
        TvingPlayerLayout player = playerOf(screen);
        ShadowSettings.setCanDrawOverlays(true);
        player.findViewById(R.id.popupPlayerButton).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<PlayerPopupService> service = Robolectric.buildService(PlayerPopupService.class, start).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        player.findViewById(R.id.popupCloseButton).performClick();

        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(PlayerPopupService.class.getName(), stop.getComponent().getClassName());
        assertNull(player.getPlayer());
        assertEquals(PlayerData.Status.CLOSING, player.getPlayerData().getStatus());
        service.destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(player, playerOf(screen));
    }

    /** While the floating player plays, the screen going off pauses it and unlocking the device plays it on. */
    @Test
    public void floatingPlayerPausesWithTheScreenOffAndResumesOnUnlock() throws Exception {
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(mediaFile("local-night.mp4")));
        TvingPlayerLayout player = playerOf(screen);
        ShadowSettings.setCanDrawOverlays(true);
        player.findViewById(R.id.popupPlayerButton).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<PlayerPopupService> service = Robolectric.buildService(PlayerPopupService.class, start).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.isPlaybackActive());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(player.isPlaybackActive());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.isPlaybackActive());
        service.destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A floating player that the user paused stays paused when the screen goes off and the device is unlocked. */
    @Test
    public void floatingPlayerPausedByTheUserStaysPausedOnUnlock() throws Exception {
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(mediaFile("local-evening.mp4")));
        TvingPlayerLayout player = playerOf(screen);
        ShadowSettings.setCanDrawOverlays(true);
        player.findViewById(R.id.popupPlayerButton).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<PlayerPopupService> service = Robolectric.buildService(PlayerPopupService.class, start).create().startCommand(0, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(player.isPlaybackActive());

        player.findViewById(R.id.popup_btn_play).performClick();
        assertFalse(player.isPlaybackActive());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(player.isPlaybackActive());
        service.destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Without the overlay permission the popup button opens the permission's settings instead, and the player stays. */
    @Test
    public void popupWithoutOverlayPermissionOpensItsSettings() throws Exception {
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(mediaFile("local-clip.mp4")));
        TvingPlayerLayout player = playerOf(screen);

        ShadowSettings.setCanDrawOverlays(false);
        player.findViewById(R.id.popupPlayerButton).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next.getAction());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertSame(player, playerOf(screen));
    }

    /** A DRM-protected download without its key file beside it is not played: the screen says the key file is missing. */
    @Test
    public void drmFileWithoutItsKeyFileIsRefused() throws Exception {
        Uri media = mediaFile("protected-episode.ismv");
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(media));

        Dialog box = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull(box);
        assertTrue(shows(box.getWindow().getDecorView(), screen.getString(R.string.error_no_local_key_file)));
        assertNull(playerOf(screen).getPlayer());
        assertFalse(server.paths.stream().anyMatch(path -> path.contains("drm")));
    }

    /**
     * A DRM download with its key file asks a signed-out user to sign in first (the login screen is told to come
     * back to this player); a sign-in given up leaves the player asking for it and playing nothing.
     */
    @Test
    public void drmFileAsksForSignInFirst() throws Exception {
        Uri media = mediaFile("signed-episode.ismv");
        try (FileOutputStream key = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "signed-episode.key"))) {
            key.write("E000123456|drm-assertion-1".getBytes("UTF-8"));
        }
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(media));

        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(CNLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(CNLocalPlayerActivity.class.getName(), login.getStringExtra("RedirectActivity"));

        shadowOf(screen).receiveResult(login, Activity.RESULT_CANCELED, null);
        Dialog box = await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(shows(box.getWindow().getDecorView(), screen.getString(R.string.do_login_for_drm)));
        assertNull(playerOf(screen).getPlayer());

        // The player's login button, shown now, opens the login screen again.
        View loginButton = playerOf(screen).findViewById(R.id.player_login_btn);
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        loginButton.performClick();
        assertEquals(CNLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The toolbar's back button closes the player screen. */
    @Test
    public void backButtonClosesThePlayer() throws Exception {
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(mediaFile("local-short.mp4")));

        playerOf(screen).findViewById(R.id.player_back_btn).performClick();

        assertTrue(screen.isFinishing());
    }

    /**
     * On a DRM download the toolbar's DRM button opens the DRM guide on the file's name (an owned download, kept
     * without end), and its info button opens the player guide.
     */
    @Test
    public void drmAndInfoButtonsOpenTheGuides() throws Exception {
        Uri media = mediaFile("guided-episode.ismv");
        try (FileOutputStream key = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "guided-episode.key"))) {
            key.write("E000654321|drm-assertion-2".getBytes("UTF-8"));
        }
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CNLocalPlayerActivity.class).setData(media));
        shadowOf(screen).getNextStartedActivity();
        TvingPlayerLayout player = playerOf(screen);

        player.findViewById(R.id.drm_info).performClick();
        Intent guide = shadowOf(screen).getNextStartedActivity();
        assertEquals(CNDrmUserGuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity owned = launch(guide);
        assertEquals("guided-episode" + owned.getString(R.string.possession), ((TextView) owned.findViewById(R.id.tv_content_name)).getText().toString());
        assertEquals(owned.getString(R.string.infinite), ((TextView) owned.findViewById(R.id.tv_period)).getText().toString());
        owned.findViewById(R.id.btn_close).performClick();
        assertTrue(owned.isFinishing());

        player.findViewById(R.id.info).performClick();
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(CNBeginnerguidePlayer.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getBooleanExtra("INTENT_PARAM_START_FROM_LOCAL_PLAYER", false));
    }

    /** The DRM guide tells of a rented download under its name with the rental label. */
    @Test
    public void drmGuideTellsARentedDownload() throws Exception {
        Activity rented = launch(new Intent(RuntimeEnvironment.getApplication(), CNDrmUserGuideActivity.class)
                .putExtra(CNLocalPlayerActivity.INTENT_PARAM_CONTENT_NAME, "local-episode")
                .putExtra(CNLocalPlayerActivity.INTENT_PARAM_EXPIRE_DATE, "20271231235959"));
        assertEquals("local-episode" + rented.getString(R.string.rental), ((TextView) rented.findViewById(R.id.tv_content_name)).getText().toString());
        assertFalse(rented.getString(R.string.infinite).contentEquals(((TextView) rented.findViewById(R.id.tv_period)).getText()));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
