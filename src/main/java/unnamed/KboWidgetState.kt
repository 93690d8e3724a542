package unnamed

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/** What the KBO score widget shows; the worker writes it into each widget's state. */
@Serializable
sealed interface KboWidgetState

@Serializable
data object KboWidgetLoading : KboWidgetState

@Serializable
data object KboWidgetSignedOut : KboWidgetState

@Serializable
data object KboWidgetNoGame : KboWidgetState

@Serializable
data object KboWidgetEmpty : KboWidgetState

/** The user has no team; [url] opens the team setting page. */
@Serializable
data class KboWidgetMyTeamNotSet(val url: String) : KboWidgetState

@Serializable
data class KboWidgetError(val message: String) : KboWidgetState

/** A game of the user's team; a tap opens [clickUrl]. */
@Serializable
data class KboWidgetGame(val widgetData: KboWidgetGameData, val clickUrl: String) : KboWidgetState

/** Writes [state] into every placed widget of [widget]'s kind and redraws each. */
suspend fun updateKboWidgetState(widget: GlanceAppWidget, context: Context, state: KboWidgetState) {
    val encoded = Json.encodeToString(KboWidgetState.serializer(), state)
    GlanceAppWidgetManager(context).getGlanceIds(widget.javaClass).forEach { id ->
        updateAppWidgetState(context, id) { it[kboWidgetStateKey] = encoded }
        widget.update(context, id)
    }
}
