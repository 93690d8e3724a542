/*
 * Drives TvingPlayerLayout through playback callbacks with no real player behind it. It checks the
 * prepared, playing and last-position state, error handling through the listener, and refresh
 * forwarding. A second test checks how FULLVIEW_UI_TYPE steps at its ends.
 */
package com.ralromex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.ralromex.player.data.PlayerData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TvingPlayerLayoutTest {

    @Test
    public void playbackEventsDriveStateAndListeners() {
        TvingPlayerLayout layout = new TvingPlayerLayout(RuntimeEnvironment.getApplication());
        int[] refreshed = {-1};
        layout.setOnRequestRefreshListener(flag -> refreshed[0] = flag);
        // The listener answers true only for the code that onError receives below.
        layout.setOnErrorListener((what, extra) -> what == -984731);

        layout.onPrepared();
        layout.onStart();
        // Of onSeekStart's two arguments, the second is what getLastPosition reports afterwards:
        // 35000, not 1000.
        layout.onSeekStart(1000, 35000);
        assertTrue(layout.isPrepared() && layout.isPlaying());
        assertEquals(35000, layout.getLastPosition());

        assertTrue(layout.onError(-984731, null));
        // The error clears both flags, but the last position survives, so requestRefresh still
        // hands 35000 to the listener.
        assertFalse(layout.isPrepared() || layout.isPlaying());
        layout.requestRefresh(layout.getLastPosition());
        assertEquals(35000, refreshed[0]);
    }

    @Test
    public void fullViewTypeStepsStopAtTheEdges() {
        // Stepping stops at the edges: RIGHT stays RIGHT when increased, and CENTER becomes LEFT
        // when decreased. valueOf(7) gives CENTER.
        assertEquals(PlayerData.FULLVIEW_UI_TYPE.RIGHT, PlayerData.FULLVIEW_UI_TYPE.RIGHT.increaseType());
        assertEquals(PlayerData.FULLVIEW_UI_TYPE.LEFT, PlayerData.FULLVIEW_UI_TYPE.CENTER.decreaseType());
        assertEquals(PlayerData.FULLVIEW_UI_TYPE.CENTER, PlayerData.FULLVIEW_UI_TYPE.valueOf(7));
    }
}
