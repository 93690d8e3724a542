/*
 * Turns a Glance widget click into an explicit broadcast to LastsWidgetReceiver with action
 * "openAppAction" and no extras.
 */
package net.cj.cjhv.gs.tving.widget.callback

import android.content.Context
import android.content.Intent
import net.cj.cjhv.gs.tving.widget.receiver.LastsWidgetReceiver
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.action.ActionParameters
import androidx.glance.GlanceId

class LastsWidgetOpenAppCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val intent = Intent(context, LastsWidgetReceiver::class.java).apply {
            action = "openAppAction"
        }
        // The intent names the receiver class, so the broadcast goes only to that receiver.
        context.sendBroadcast(intent)
    }
}
