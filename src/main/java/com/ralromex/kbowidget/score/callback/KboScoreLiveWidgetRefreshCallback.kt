/*
 * Debounces refresh requests from the live score widget and turns each accepted one into a
 * broadcast to its receiver. A Glance tap enters through onAction, which hands off to onRefresh.
 * The last accepted time lives in the companion object, so every instance in the process shares
 * it.
 */
package com.ralromex.kbowidget.score.callback

import android.content.Context
import android.content.Intent

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

import com.ralromex.kbowidget.score.receiver.KboScoreLiveWidgetReceiver

import unnamed.RefreshCallback

internal class KboScoreLiveWidgetRefreshCallback : RefreshCallback, ActionCallback {
    /** The widget's refresh button, as Glance runs it on a tap. */
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) = onRefresh(context)

    override fun onRefresh(context: Context) {
        // Requests arriving within 500 ms of the previous one are ignored
        val now = System.currentTimeMillis()
        if (now - lastRefreshTime < 500L) {
            return
        }
        // Only accepted calls move the timestamp: taps at 0, 400 and 800 ms send broadcasts at 0
        // and 800.
        lastRefreshTime = now

        val intent =
            Intent(
                context,
                KboScoreLiveWidgetReceiver::class.java,
            ).apply {
                action = ACTION_REFRESH
            }

        context.sendBroadcast(intent)
    }

    private companion object {
        const val ACTION_REFRESH = "com.ralromex.kbowidget.score.ACTION_REFRESH"

        var lastRefreshTime = 0L
    }
}
