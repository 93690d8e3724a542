package com.ralromex.player.core.data.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.ralromex.logger.TvingLog

import unnamed.LogConfig
import unnamed.PipControlAction
import unnamed.PauseAction
import unnamed.PipPlayAction
import unnamed.NextAction
import unnamed.PrevAction
import unnamed.RewindAction
import unnamed.ForwardAction

/**
 * Receives picture-in-picture control broadcasts and forwards them to actionHandler only when they
 * carry this receiver's playerHash.
 */
class PipActionReceiver(
    private val playerHash: Int,
    private val actionHandler: (PipControlAction) -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Intents without a player hash are dropped, so a broadcast meant for every player is
        // never handled here.
        if (intent.hasExtra("com.ralromex.player.core.EXTRA_PLAYER_HASH").not()) {
            return
        }

        val intentPlayerHash =
            intent.getIntExtra("com.ralromex.player.core.EXTRA_PLAYER_HASH", DEFAULT_PLAYER_HASH)
        // Several players can share the same action strings, so the hash alone decides which
        // receiver acts.
        if (intentPlayerHash != playerHash) {
            val message =
                "Skip action for another player: action = ${intent.action}, intentPlayerHash = $intentPlayerHash, playerHash = $playerHash"
            if (LogConfig.instance != null) {
                TvingLog.d("PipActionReceiver", message, 3)
            }
            return
        }

        val message = "onReceive() called with: context = $context, intent = $intent"
        if (LogConfig.instance != null) {
            TvingLog.d("PipActionReceiver", message, 3)
        }

        // Any action string not in this table maps to null and the broadcast is ignored.
        val action: PipControlAction? =
            when (intent.action) {
                "com.ralromex.player.core.ACTION_MEDIA_CONTROL_PAUSE" -> PauseAction
                "com.ralromex.player.core.ACTION_MEDIA_CONTROL_REWIND" -> RewindAction
                "com.ralromex.player.core.ACTION_MEDIA_CONTROL_NEXT" -> NextAction
                "com.ralromex.player.core.ACTION_MEDIA_CONTROL_PLAY" -> PipPlayAction
                "com.ralromex.player.core.ACTION_MEDIA_CONTROL_PREV" -> PrevAction
                "com.ralromex.player.core.ACTION_MEDIA_CONTROL_FORWARD" -> ForwardAction
                else -> null
            }

        action?.also { actionHandler(it) }
    }

    companion object {
        const val DEFAULT_PLAYER_HASH = 0
    }
}
