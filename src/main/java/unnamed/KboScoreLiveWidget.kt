/*
 * Renders a Glance home-screen widget for KBO scores from a serialized KboWidgetState kept in the
 * widget's Preferences state. On each composition it reads the string under kboWidgetStateKey,
 * decodes it with kotlinx.serialization, and falls back to the loading state when the key is
 * missing or decoding fails. Content makes the whole widget open a link when the state carries
 * one, always draws a refresh icon that runs KboScoreLiveWidgetRefreshCallback, and then shows
 * text chosen by the state's type. Any writer must store the same serialized form under that key,
 * or the widget keeps showing loading.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.size
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.ralromex.kbowidget.score.callback.KboScoreLiveWidgetRefreshCallback
import com.ralromex.kbowidget.score.worker.KboScoreLiveWidgetWorker
import kotlinx.serialization.json.Json
import net.cj.cjhv.gs.tving.R

/** The KBO score widget: draws the state that KboScoreLiveWidgetWorker last wrote. */
class KboScoreLiveWidget : GlanceAppWidget() {
    /**
     * Preferences-backed state must match the Preferences type that currentState reads in
     * provideGlance.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            val encoded = currentState<Preferences>()[kboWidgetStateKey]
            // Bad or stale JSON does not crash the widget: runCatching turns a decode error into
            // null, which then shows the loading state.
            val state = encoded?.let { runCatching { Json.decodeFromString(KboWidgetState.serializer(), it) }.getOrNull() }
                ?: KboWidgetLoading
            Content(context, state)
        }
    }

    @androidx.compose.runtime.Composable
    private fun Content(context: Context, state: KboWidgetState) {
        // Only game and my-team-not-set states carry a link; every other state leaves the widget
        // without a tap action.
        val url = when (state) {
            is KboWidgetGame -> state.clickUrl
            is KboWidgetMyTeamNotSet -> state.url
            else -> null
        }
        var modifier = GlanceModifier.fillMaxSize().padding(12.dp)
        // An empty string counts as no link, so no click action is attached.
        if (!url.isNullOrEmpty()) {
            // A path without a host is a page of the service's web domain.
            val full = if (Uri.parse(url).scheme == null) serviceUrl(ServiceDomain.TVING.baseUrl, url) else url
            // For example, "/kbo/game" has no scheme and is joined to the TVING base URL, while an
            // address with a scheme opens unchanged through ACTION_VIEW.
            modifier = modifier.clickable(actionStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(full))))
        }
        // The refresh icon comes first in the column, so it sits above the text of every state.
        Column(modifier = modifier) {
            // A 16-size refresh image whose tap runs the refresh callback.
            Image(
                ImageProvider(R.drawable.ic_refresh_widget),
                "Refresh",
                GlanceModifier.size(16.dp).clickable(actionRunCallback<KboScoreLiveWidgetRefreshCallback>()),
            )
            when (state) {
                is KboWidgetGame -> {
                    val data = state.widgetData
                    // Only an upcoming game shows its schedule text; the other statuses map to
                    // fixed strings, and a new KboWidgetGameStatus value would stop this when from
                    // compiling.
                    val status = when (data.gameStatus) {
                        KboWidgetGameStatus.PREV -> data.scheduleString
                        KboWidgetGameStatus.NOW -> context.getString(R.string.kbo_widget_status_now)
                        KboWidgetGameStatus.END -> context.getString(R.string.kbo_widget_status_end)
                        KboWidgetGameStatus.CANCEL -> context.getString(R.string.kbo_widget_status_cancel)
                        KboWidgetGameStatus.SUSPENDED -> context.getString(R.string.kbo_widget_status_suspended)
                    }
                    // A null stadium name prints as nothing, leaving the date followed by a
                    // trailing space.
                    Text(text = "${data.dateString} ${data.stadiumName.orEmpty()}", style = TextStyle(fontSize = 12.sp))
                    // The away team is listed first, and a null score shows as a dash: away 3 with
                    // an unknown home score gives "Away 3 : - Home".
                    Text(
                        text = "${data.awayTeam.name} ${data.awayTeam.score ?: "-"} : ${data.homeTeam.score ?: "-"} ${data.homeTeam.name}",
                        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    )
                    Text(text = status, style = TextStyle(fontSize = 12.sp))
                    // The update time is shown exactly as stored, with no formatting here.
                    Text(text = data.updatedTime, style = TextStyle(fontSize = 10.sp))
                }
                is KboWidgetError -> Text(text = state.message)
                // Loading is also what a missing or undecodable state ends up showing.
                KboWidgetLoading -> Text(text = context.getString(R.string.kbo_widget_loading))
                KboWidgetSignedOut -> Text(text = context.getString(R.string.kbo_widget_signed_out))
                is KboWidgetMyTeamNotSet -> Text(text = context.getString(R.string.kbo_widget_my_team_not_set))
                KboWidgetNoGame -> Text(text = context.getString(R.string.kbo_widget_no_game))
                // The empty state still draws the refresh icon, just with blank text.
                KboWidgetEmpty -> Text(text = "")
            }
        }
    }
}
