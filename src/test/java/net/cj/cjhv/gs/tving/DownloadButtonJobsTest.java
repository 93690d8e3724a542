package net.cj.cjhv.gs.tving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import org.junit.Test;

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
