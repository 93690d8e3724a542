/*
 * Sets up a TvingPlayerLayout as full-view VOD with a Host that records closes, then has
 * PlayerToolbarController build and switch its toolbars. It checks that the controller registers
 * itself with the player and uses PlayerToolbarBottomNormal. It also checks that the top close
 * button reaches Host.closeHostScreen.
 */
package com.ralromex.player.toolbar;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomNormal;
import com.ralromex.player_library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerToolbarControllerTest {

    @Test
    public void controllerBuildsTheToolbarsForTheViewAndTheCloseButtonClosesTheHostScreen() {
        Context context = RuntimeEnvironment.getApplication();
        TvingPlayerLayout player = new TvingPlayerLayout(context);
        player.getPlayerData().setContentType(PlayerData.CONTENT_TYPE.VOD);
        player.getPlayerData().setUiType(PlayerData.UI_TYPE.FULLVIEW);
        // A one-element array lets the anonymous Host change the flag, since captured locals must
        // be effectively final.
        boolean[] closed = {false};
        player.setHost(new TvingPlayerLayout.Host() {
            @Override
            public void closeHostScreen() {
                closed[0] = true;
            }
        });
        PlayerToolbarController controller = new PlayerToolbarController(context);

        controller.createPlayerToolbar(player);
        controller.changeToolBar();
        // The player hands back this same controller, so building the toolbars also registers the
        // controller on the player.
        assertSame(controller, player.getToolbarController());
        assertTrue(controller.getToolbarBottom() instanceof PlayerToolbarBottomNormal);
        // The click is made on the top toolbar's own close button and is expected to reach the
        // host through the player.
        controller.getToolbarTop().findViewById(R.id.closeButton).performClick();
        assertTrue(closed[0]);
    }
}
