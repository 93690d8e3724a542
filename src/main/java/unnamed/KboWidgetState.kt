package unnamed

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char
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

@Serializable
data class KboWidgetGameData(
    val gameDate: String,
    val homeTeam: KboWidgetTeam,
    val awayTeam: KboWidgetTeam,
    val gameStatus: KboWidgetGameStatus,
    val stadiumName: String?,
    val dateString: String,
    val scheduleString: String,
    val gameHeaderUrl: String?,
    val updatedTime: String,
)

@Serializable
enum class KboWidgetGameStatus { PREV, NOW, END, CANCEL, SUSPENDED }

@Serializable
data class KboWidgetTeam(val name: String, val logoUrl: String?, val score: Int?) {
    companion object {
        fun from(team: ScheduleTeam): KboWidgetTeam = KboWidgetTeam(team.name, team.logoUrl, team.score)
    }
}

object KboWidgetDateFormats {
    /** A game's start time as HH:mm. */
    val scheduledTimeFormat = LocalDateTime.Format {
        hour()
        char(':')
        minute()
    }
}

internal val kboWidgetStateKey = stringPreferencesKey("kbo_widget_state")

/** Writes [state] into every placed widget of [widget]'s kind and redraws each. */
suspend fun updateKboWidgetState(widget: GlanceAppWidget, context: Context, state: KboWidgetState) {
    val encoded = Json.encodeToString(KboWidgetState.serializer(), state)
    GlanceAppWidgetManager(context).getGlanceIds(widget.javaClass).forEach { id ->
        updateAppWidgetState(context, id) { it[kboWidgetStateKey] = encoded }
        widget.update(context, id)
    }
}
