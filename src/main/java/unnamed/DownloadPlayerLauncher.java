/*
 * Opens the download player screen from an activity and hands out the URL builder it was given.
 * launchPlayer builds an explicit intent that carries the media code and starts it in a new task.
 * If the activity is an overlay host, it updates the main screen's overlay, then moves the
 * caller's task to the back.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ralromex.player.DownloadPlayerActivity;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;

public final class DownloadPlayerLauncher implements DownloadPlayerNavigator, DownloadNavigator {
    public final WebUrlBuilder playerConfig;
    public final PreferenceStore dispatcher;

    public DownloadPlayerLauncher(WebUrlBuilder playerConfig, PreferenceStore preferenceStore) {
        // Fails fast with NullPointerException on a null preference store.
        preferenceStore.getClass();
        this.playerConfig = playerConfig;
        this.dispatcher = preferenceStore;
    }

    @Override
    public final WebUrlBuilder webUrlBuilder() {
        return this.playerConfig;
    }

    /**
     * The download screen calls this on each resume. The launcher keeps no state of its own: the list
     * reloads through its view model's resume action.
     */
    @Override
    public final void refresh() {
    }

    public final void launchPlayer(Activity activity, String playUrl) {
        activity.getClass();
        playUrl.getClass();

        Intent intent = new Intent();
        intent.putExtra("INTENT_PARAM_MEDIA_CODE", playUrl);
        // Setting the package and class name makes this an explicit intent, so no intent-filter
        // resolution takes place.
        intent.setClassName("net.cj.cjhv.gs.tving", DownloadPlayerActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivity(intent);

        // Only an OverlayHost gets the overlay update. Any OverlayHost passed here must also be a
        // MainActivity, or the cast below throws ClassCastException.
        OverlayHost callback = activity instanceof OverlayHost ? (OverlayHost) activity : null;
        OverlayHost callback2 = callback;
        if (callback2 != null) {
            MainActivity mainActivity = (MainActivity) callback2;
            mainActivity.updateOverlayState();
        }

        // Runs after startActivity, so the player is already launched when the caller's task goes
        // behind. Passing true lets the move happen even when this activity is not the root of its
        // task.
        activity.moveTaskToBack(true);
    }
}
