/*
 * Checks that PipActionReceiver passes a media control to its callback only when the intent
 * carries the receiver's own player hash and a known action. PAUSE and REWIND map to PauseAction
 * and RewindAction.
 */
package com.ralromex.player.core.data.player

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PauseAction
import unnamed.PipControlAction
import unnamed.RewindAction

@RunWith(RobolectricTestRunner::class)
class PipActionReceiverTest {
    /**
     * Builds a control intent whose action ends with the given name. A null hash leaves the extra
     * out entirely, so the missing-extra case is covered.
     */
    private fun control(action: String, hash: Int?) = Intent("com.ralromex.player.core.ACTION_MEDIA_CONTROL_$action").apply {
        if (hash != null) putExtra("com.ralromex.player.core.EXTRA_PLAYER_HASH", hash)
    }

    @Test
    fun handsOnOnlyTheControlsOfItsOwnPlayer() {
        val received = mutableListOf<PipControlAction>()
        val receiver = PipActionReceiver(7) { received.add(it) }
        val context = RuntimeEnvironment.getApplication()
        // A missing hash, hash 8 against the receiver's 7, and an unknown action are each ignored,
        // so received holds only the results of the last two calls.
        receiver.onReceive(context, control("PAUSE", null))
        receiver.onReceive(context, control("PAUSE", 8))
        receiver.onReceive(context, control("UNKNOWN", 7))
        receiver.onReceive(context, control("PAUSE", 7))
        receiver.onReceive(context, control("REWIND", 7))
        assertEquals(listOf(PauseAction, RewindAction), received)
    }
}
