package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayDeque;
import java.util.List;

import org.junit.Test;

import com.ralromex.player.core.data.player.TvingExoPlayer;

import unnamed.PlayerFragment;
import unnamed.VideoQualityFragment;

/** The player's controls: drawn over the playing media on the player screen, each button acts on the player. */
public class PlayerControlsJobsTest extends StartedApp {
    /**
     * An episode plays from its player route and the player screen draws its controller over it: the pause button pauses the
     * player, the controller then offers play, which resumes it, and the forward button moves the playback on.
     */
    @Test
    public void controlsPauseResumeAndSeekTheEpisode() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = PlayerJobsTest.play(main, "VOD", "E000001");
        View screen = PlayerJobsTest.playerDetail(main).playerFragment.getView();
        screenshot(main, "player_controls");

        assertNotNull("the controller offers pause", await(() -> click(screen, main.getString(R.string.player_controller_pause))));
        assertNotNull("the pause button paused the player",
                PlayerJobsTest.awaitWhileTimePasses(() -> player.isPlaying().getValue() ? null : Boolean.TRUE));
        assertFalse(player.getPlayer().getPlayWhenReady());

        assertNotNull("the controller offers play", await(() -> click(screen, main.getString(R.string.player_controller_play))));
        assertNotNull("the play button resumed the player",
                PlayerJobsTest.awaitWhileTimePasses(() -> player.isPlaying().getValue() ? Boolean.TRUE : null));

        long before = player.getPlayer().getCurrentPosition();
        assertNotNull("the controller offers forward", await(() -> click(screen, main.getString(R.string.player_controller_forward))));
        assertNotNull("the forward button moved the playback on from " + before,
                PlayerJobsTest.awaitWhileTimePasses(() -> player.getPlayer().getCurrentPosition() >= before + 9_000 ? Boolean.TRUE : null));
    }

    /**
     * The controller's quality button opens the quality sheet with the qualities the stream info lists (the chosen one marked); the
     * viewer's pick caps the engine's video height.
     */
    @Test
    public void qualityButtonOpensTheStreamsQualities() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = PlayerJobsTest.play(main, "VOD", "E000001");
        PlayerFragment fragment = PlayerJobsTest.playerDetail(main).playerFragment;
        assertNotNull("the controller offers the quality", await(() -> click(fragment.getView(), main.getString(R.string.player_video_quality))));
        VideoQualityFragment sheet = await(() -> (VideoQualityFragment) fragment.getChildFragmentManager().findFragmentByTag("VideoQualityFragment"));
        assertNotNull("the quality sheet opened", sheet);
        assertEquals(1080, sheet.requireArguments().getInt("arg_video_quality"));
        assertEquals(3, sheet.requireArguments().getParcelableArrayList("arg_video_qualities").size());
        assertNotNull("the sheet offers 480p", await(() -> PlayerJobsTest.clickText(PlayerJobsTest.sheet(sheet), "480p") ? Boolean.TRUE : null));
        assertNotNull("the engine's video is capped at 480p",
                await(() -> player.getPlayer().getTrackSelectionParameters().maxVideoHeight == 480 ? Boolean.TRUE : null));
    }

    /**
     * Signed in, an episode plays and the player asks for its linked episodes: the next one in its program shows as the controller's
     * next-episode button, which plays that episode on the player screen.
     */
    @Test
    public void nextEpisodeButtonPlaysTheNextEpisode() throws Exception {
        Activity main = startFromLauncher();
        DownloadJobsTest.signIn();
        TvingExoPlayer player = PlayerJobsTest.play(main, "VOD", "E000001");
        View screen = PlayerJobsTest.playerDetail(main).playerFragment.getView();
        assertNotNull("the controller offers the next episode", await(() -> control(screen, main.getString(R.string.play_next_episode))));
        assertTrue(server.paths.toString(), server.paths.contains("GET /v2/media/episodes"));
        screenshot(main, "player_next_episode");
        click(screen, main.getString(R.string.play_next_episode));
        assertNotNull("the next episode plays: " + player.getErrorState().getValue(), PlayerJobsTest.awaitWhileTimePasses(() ->
                player.isPlaying().getValue() && "E000002".equals(player.getPlayer().getCurrentMediaItem().mediaId) ? Boolean.TRUE : null));
        assertEquals("Morning Drama Episode 2", player.getMediaInfoState().getValue().getDisplayTitle());
    }

    /** Signed out, the player asks for no linked episodes, so the controller offers no next episode. */
    @Test
    public void signedOutPlayOffersNoNextEpisode() throws Exception {
        Activity main = startFromLauncher();
        TvingExoPlayer player = PlayerJobsTest.play(main, "VOD", "E000001");
        View screen = PlayerJobsTest.playerDetail(main).playerFragment.getView();
        assertNotNull("the controller shows", await(() -> control(screen, main.getString(R.string.player_controller_pause))));
        assertNull(player.getNextEpisode().getValue());
        assertNull(control(screen, main.getString(R.string.play_next_episode)));
        assertFalse(server.paths.toString(), server.paths.contains("GET /v2/media/episodes"));
    }

    /** Clicks the compose node under [root] that [description] describes or names, as a tap on it does; null while there is none. */
    static Boolean click(View root, String description) {
        AccessibilityAction<?> action = control(root, description);
        if (action == null) return null;
        ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        return Boolean.TRUE;
    }

    /** The click of the compose node under [root] that [description] describes or names (merged with its children, as a tap finds it); null while there is none. */
    static AccessibilityAction<?> control(View root, String description) {
        shadowOf(Looper.getMainLooper()).idle();
        if (root instanceof ViewRootForTest) {
            ((ViewRootForTest) root).measureAndLayoutForTest();
            ArrayDeque<SemanticsNode> queue = new ArrayDeque<>();
            queue.add(((ViewRootForTest) root).getSemanticsOwner().getRootSemanticsNode());
            while (!queue.isEmpty()) {
                SemanticsNode node = queue.poll();
                queue.addAll(node.getChildren());
                List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
                List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
                boolean named = descriptions != null && descriptions.contains(description)
                        || texts != null && texts.stream().anyMatch(t -> t.getText().equals(description));
                if (!named) continue;
                AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (action != null && action.getAction() != null) return action;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AccessibilityAction<?> action = control(((ViewGroup) root).getChildAt(i), description);
                if (action != null) return action;
            }
        }
        return null;
    }
}
