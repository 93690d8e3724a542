package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import unnamed.HiltComposeFragment;
import unnamed.PlayerDetailFragment;
import unnamed.VodDetailFragment;

/** An episode's download from its content screen: the player screen shows the episode's details below the player, with their download button. */
public class DownloadButtonJobsTest extends StartedApp {
    static final String EPISODE = DownloadJobsTest.EPISODE;

    @Test
    public void openedEpisodeShowsItsContentDetails() throws Exception {
        DownloadJobsTest.online(true);
        Activity main = startFromLauncher();
        PlayerDetailFragment player = open(main, EPISODE);
        // The player screen's metadata area holds the code detail screen of the episode, which opens the episode's VOD detail.
        Fragment metadata = await(() -> player.getChildFragmentManager().findFragmentByTag("PlayerMetadataFragment"));
        assertNotNull("the player screen hosts the content details", metadata);
        assertEquals(HiltComposeFragment.class, metadata.getClass());
        VodDetailFragment detail = await(() -> (VodDetailFragment) metadata.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VodDetailFragment).findFirst().orElse(null));
        assertNotNull("the episode's VOD detail", detail);
        assertEquals(EPISODE, detail.requireArguments().getString("CODE"));
    }

    /**
     * Signed in, the user opens the episode: its details below the player show its download button, and a tap on it starts
     * the download service, which fetches the episode's stream from the download API's host.
     */
    @Test
    public void episodeDownloadsFromItsContentScreen() throws Exception {
        DownloadJobsTest.online(true);
        Activity main = startFromLauncher();
        DownloadJobsTest.signIn();
        // As the sign-in does: the session's signed-in state is read again (the detail offers downloads to a signed-in user).
        ((unnamed.AuthStateManager) ((unnamed.CoreComponent) ((Hilt_AppApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                .authStateManager.get()).refreshSignedInState();
        open(main, EPISODE);
        String button = "vod_detail_episode_download_button_" + EPISODE;
        assertNotNull("the episode's download button", DownloadJobsTest.awaitTicking(() -> tagged(main, button)));
        screenshot(main, "content_details_download_button");
        ((kotlin.jvm.functions.Function0<?>) androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(tagged(main, button).getConfig(),
                androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        assertNotNull("the download service was started", DownloadJobsTest.awaitTicking(() -> DownloadJobsTest.service()));
        assertNotNull(server.paths.toString(), DownloadJobsTest.awaitTicking(() -> server.paths.stream()
                .anyMatch(p -> p.startsWith("GET /download/media/" + EPISODE + "/") && p.endsWith(".ts")) ? true : null));
        // The download stops with the test: the stand-in's media host is not kept busy for the tests that follow.
        DownloadJobsTest.downloads().getDownloadManager().pauseDownloads();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Each test is a new process of the app, as DownloadJobsTest's are (its WorkManager and its download service). */
    @Before
    public void newProcess() throws Exception {
        new DownloadJobsTest().newProcess();
    }

    @After
    public void stopServices() {
        new DownloadJobsTest().stopServices();
    }

    /** The compose node of the screen whose test tag is [tag], null while there is none. */
    static androidx.compose.ui.semantics.SemanticsNode tagged(Activity activity, String tag) {
        // The window is laid out as a frame does (a lazy list composes its rows while it is measured).
        android.view.View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels, h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(w, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(h, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        List<androidx.compose.ui.semantics.SemanticsNode> nodes = new ArrayList<>();
        collect(root, nodes);
        for (androidx.compose.ui.semantics.SemanticsNode node : nodes) {
            if (tag.equals(androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getTestTag()))) return node;
        }
        return null;
    }

    private static void collect(android.view.View view, List<androidx.compose.ui.semantics.SemanticsNode> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            ((androidx.compose.ui.platform.ViewRootForTest) view).measureAndLayoutForTest();
            java.util.ArrayDeque<androidx.compose.ui.semantics.SemanticsNode> queue = new java.util.ArrayDeque<>();
            queue.add(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!queue.isEmpty()) {
                androidx.compose.ui.semantics.SemanticsNode node = queue.poll();
                out.add(node);
                queue.addAll(node.getChildren());
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Opens [code] as the older screens' navigator does (the main screen's player route) and returns the player screen. */
    static PlayerDetailFragment open(Activity main, String code) throws Exception {
        // The screen brightness setting that every device has (the player's brightness control reads it).
        Settings.System.putInt(main.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Bundle extras = new Bundle();
        extras.putString("TYPE", "VOD");
        extras.putString("CODE", code);
        Navigator.openPlayer(main, extras);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        launched.stream().filter(c -> c.get() == main).findFirst().get().newIntent(next);
        PlayerDetailFragment player = await(() -> (PlayerDetailFragment) ((MainActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerDetailFragment && ((PlayerDetailFragment) f).isPlayerFragmentAdded()).findFirst().orElse(null));
        assertNotNull("the player route opened the player screen", player);
        return player;
    }
}
