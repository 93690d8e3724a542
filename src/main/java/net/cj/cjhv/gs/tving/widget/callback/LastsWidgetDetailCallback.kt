/*
 * Turns a Glance widget click into an explicit broadcast to LastsWidgetReceiver with action
 * "detailAction". It copies the clicked item's code, title and sequence from the action parameters
 * into intent extras.
 */
package net.cj.cjhv.gs.tving.widget.callback

import android.content.Context
import android.content.Intent
import net.cj.cjhv.gs.tving.widget.receiver.LastsWidgetReceiver
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.action.ActionParameters
import androidx.glance.GlanceId

class LastsWidgetDetailCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val intent = Intent(context, LastsWidgetReceiver::class.java).apply {
            action = "detailAction"
            val key = LastsWidgetReceiver.Companion
            // The keys come from the receiver's companion, so the click's parameters must be set
            // with those same keys; a key that is absent reads as null.
            putExtra("extra_code", parameters[key.codeKey()])
            putExtra("extra_title", parameters[key.titleKey()])
            putExtra("extra_sequence", parameters[key.sequenceKey()])
        }
        context.sendBroadcast(intent)
    }
}
