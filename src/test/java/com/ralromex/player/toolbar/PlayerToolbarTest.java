/*
 * Checks two toolbar behaviours against a TvingPlayerLayout. The seek point toolbar sizes its text
 * by the player's view mode on every bind. Lifting a finger from the rewind or fast-forward button
 * leaves no pending message with what 0 on that seek's handler in the bottom progress toolbar.
 */
package com.ralromex.player.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ralromex.player.TvingPlayerLayout;
import com.ralromex.player.data.PlayerData;
import com.ralromex.player.toolbar.bottom.PlayerToolbarBottomProgressable;
import com.ralromex.player.toolbar.middle.PlayerToolbarMiddleSeekPoint;
import com.ralromex.player_library.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerToolbarTest {

    @Test
    public void bindingAppliesThePlayersViewMode() {
        Context context = RuntimeEnvironment.getApplication();
        TvingPlayerLayout player = new TvingPlayerLayout(context);
        player.getPlayerData().setUiType(PlayerData.UI_TYPE.FULLVIEW);
        PlayerToolbarMiddleSeekPoint toolbar = new PlayerToolbarMiddleSeekPoint(context);
        TextView text = toolbar.findViewById(R.id.seekPointText);
        // The sizes are compared in pixels, so each expected value is an sp size times
        // scaledDensity: 38 for FULLVIEW and 30 for MINIVIEW, within 0.01.
        float density = context.getResources().getDisplayMetrics().scaledDensity;

        toolbar.bind(player);
        assertEquals(38f * density, text.getTextSize(), 0.01f);
        player.getPlayerData().setUiType(PlayerData.UI_TYPE.MINIVIEW);
        // Binding again after the mode changes resizes the text, so bind reads the mode on each
        // call rather than keeping the first one.
        toolbar.bind(player);
        assertEquals(30f * density, text.getTextSize(), 0.01f);
    }

    /** Releasing the held rewind button ends the rewind, and releasing fast-forward ends the fast-forward. */
    @Test
    public void releasingASeekButtonEndsItsOwnSeek() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TvingPlayerLayout player = new TvingPlayerLayout(context);
        player.getPlayerData().setContentType(PlayerData.CONTENT_TYPE.VOD);
        player.getPlayerData().setUiType(PlayerData.UI_TYPE.FULLVIEW);
        PlayerToolbarController controller = new PlayerToolbarController(context);
        controller.createPlayerToolbar(player);
        // The cast assumes this setup gives a PlayerToolbarBottomProgressable, whose handler
        // fields are read below.
        PlayerToolbarBottomProgressable bottom = (PlayerToolbarBottomProgressable) controller.getToolbarBottom();
        // A bare ACTION_UP at the origin, with no ACTION_DOWN before it, is enough for each
        // button's touch handling to end its seek.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);

        // After the rewind starts and the up event reaches rewindButton, no message with what 0
        // may remain on rewindHandler. Fast-forward is checked the same way with its own button
        // and handler.
        controller.seekBackward(10);
        controller.getToolbarMiddle().findViewById(R.id.rewindButton).dispatchTouchEvent(up);
        assertFalse(handler(bottom, "rewindHandler").hasMessages(0));
        controller.seekForward(10);
        controller.getToolbarMiddle().findViewById(R.id.fastForwardButton).dispatchTouchEvent(up);
        assertFalse(handler(bottom, "fastForwardHandler").hasMessages(0));
    }

    /**
     * Reads a Handler field of the bottom toolbar by name through reflection. setAccessible lifts
     * Java access checks, and a wrong name throws NoSuchFieldException.
     */
    private static Handler handler(PlayerToolbarBottomProgressable bottom, String name) throws ReflectiveOperationException {
        Field field = PlayerToolbarBottomProgressable.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Handler) field.get(bottom);
    }
}
