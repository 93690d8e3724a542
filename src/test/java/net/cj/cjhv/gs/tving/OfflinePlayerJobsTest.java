package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.ralromex.player.core.data.player.TvingExoPlayer;

import unnamed.DownloadPlayerFragment;

/** The download (offline) player: a downloaded episode plays in it under the player screen's controls, which act on its player. */
public class OfflinePlayerJobsTest extends StartedApp {
    /** Each test is a new process of the app, as in DownloadJobsTest (WorkManager in the default process, none made yet). */
    @Before
    public void newProcess() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        for (String field : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field f = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The download service ends with the test, as the system ends it with the process. */
    @After
    public void stopServices() {
        for (org.robolectric.android.controller.ServiceController<?> c : DownloadJobsTest.services) {
            if (!shadowOf(c.get()).isStoppedBySelf()) c.destroy();
        }
        DownloadJobsTest.services.clear();
    }

    /** Gives the download player's fragment, once attached (injected), an analytics collector without destinations. */
    static final class NoAnalytics implements android.app.Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, android.os.Bundle state) {
            if (!(activity instanceof FragmentActivity)) return;
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentAttached(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f, android.content.Context context) {
                    if (f instanceof DownloadPlayerFragment) {
                        java.util.Set<Object> none = java.util.Collections.emptySet();
                        ((DownloadPlayerFragment) f).analyticsEventCollector = new unnamed.AnalyticsEventCollector(
                                (java.util.Set) none, (java.util.Set) none, (java.util.Set) none, (java.util.Set) none, (java.util.Set) none);
                    }
                }
            }, false);
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /**
     * Offline, the downloaded episode picked in the download list opens the download player, which plays it and draws the player
     * screen over the video: its pause button pauses the player, the screen then offers play, which resumes it.
     */
    @Test
    public void downloadedEpisodePlaysUnderControlsThatPauseAndResumeIt() throws Exception {
        DownloadJobsTest.online(true);
        startFromLauncher();
        DownloadJobsTest.signIn();
        DownloadJobsTest.download(DownloadJobsTest.EPISODE);
        assertNotNull(DownloadJobsTest.awaitTicking(() -> DownloadJobsTest.completed(DownloadJobsTest.EPISODE)));
        DownloadJobsTest.online(false);
        Activity list = DownloadJobsTest.openDownloads();
        // The device's screen brightness, as a device has it (the player's brightness control reads it).
        android.provider.Settings.System.putInt(list.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, 128);
        assertNotNull(await(() -> DownloadJobsTest.click(list, "Harbor Lights") ? true : null));
        assertNotNull(await(() -> DownloadJobsTest.click(list, "Harbor Lights 1") ? true : null));
        Intent play = await(() -> shadowOf(list).getNextStartedActivity());
        assertNotNull("the download player was started", play);

        // The play's analytics event would go to AppsFlyer, whose SDK internals (its hidden class loading) do not run on this JVM:
        // the player's analytics here have no destination.
        ((android.app.Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new NoAnalytics());
        Activity screen = launch(play);
        DownloadPlayerFragment fragment = await(() -> (DownloadPlayerFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("DownloadPlayerFragment"));
        assertNotNull(fragment);
        TvingExoPlayer player = (TvingExoPlayer) fragment.player;
        assertNotNull("the downloaded episode plays: " + player.getErrorState().getValue(),
                PlayerJobsTest.awaitWhileTimePasses(() -> player.isPlaying().getValue() ? Boolean.TRUE : null));
        assertEquals(DownloadJobsTest.EPISODE, player.getPlayer().getCurrentMediaItem().mediaId);
        View controls = fragment.binding.controllerCompose;
        assertNotNull("the screen offers pause", await(() -> PlayerControlsJobsTest.click(controls, screen.getString(R.string.player_controller_pause))));
        screenshot(screen, "offline_player_controls");
        assertNotNull("the pause button paused the player",
                PlayerJobsTest.awaitWhileTimePasses(() -> player.isPlaying().getValue() ? null : Boolean.TRUE));
        assertFalse(player.getPlayer().getPlayWhenReady());
        assertNotNull("the screen offers play", await(() -> PlayerControlsJobsTest.click(controls, screen.getString(R.string.player_controller_play))));
        assertNotNull("the play button resumed the player",
                PlayerJobsTest.awaitWhileTimePasses(() -> player.isPlaying().getValue() ? Boolean.TRUE : null));
    }
}
