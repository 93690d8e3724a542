/*
 * Handles the recently watched widget's broadcasts. A resize writes the widget's new minimum width
 * into its Glance state and then redraws it, so the content can size itself from that state. Only
 * the openAppAction and detailAction broadcasts are forwarded, each with the original extras. The
 * companion names the state key and the action-parameter keys.
 */
package net.cj.cjhv.gs.tving.widget.receiver

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity
import unnamed.AnalyticsEventCollector
import unnamed.LastsWidgetContent
import unnamed.TextValue

/** The "recently watched" widget's receiver: keeps each widget's width in its state and hands taps to the trampoline. */
class LastsWidgetReceiver : Hilt_LastsWidgetReceiver() {
    lateinit var analyticsEventCollector: AnalyticsEventCollector

    override val glanceAppWidget: GlanceAppWidget = LastsWidgetContent()

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Looking up the Glance id and updating the state are suspend calls, so they run in a
        // coroutine. The state is written before update, so the redraw reads the new width.
        MainScope().launch {
            val id = GlanceAppWidgetManager(context).getGlanceIdBy(appWidgetId)
            // Stored as text under the same name as the option; getInt gives 0 when the option is
            // absent, which is stored as "0".
            updateAppWidgetState(context, id) { it[stringPreferencesKey(WIDGET_WIDTH_KEY.text)] = newOptions.getInt("appWidgetMinWidth").toString() }
            glanceAppWidget.update(context, id)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        if (action == "openAppAction" || action == "detailAction") {
            // A receiver's context is not an activity, so starting one needs
            // FLAG_ACTIVITY_NEW_TASK. The action travels as an extra because the new intent
            // carries no action of its own.
            context.startActivity(Intent(context, LastsWidgetTrampolineActivity::class.java).putExtras(intent)
                .putExtra("extra_widget_action", action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        @JvmField val WIDGET_WIDTH_KEY = TextValue("appWidgetMinWidth")
        @JvmStatic val minWidthKey get() = WIDGET_WIDTH_KEY
        fun codeKey() = ActionParameters.Key<String>("extra_code")
        fun titleKey() = ActionParameters.Key<String>("extra_title")
        fun sequenceKey() = ActionParameters.Key<String>("extra_sequence")
    }
}
