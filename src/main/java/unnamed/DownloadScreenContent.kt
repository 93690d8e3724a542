package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralromex.download.root.DownloadActivity
import net.cj.cjhv.gs.tving.R

/**
 * The download screen's navigation callback (UiActionLambda kind 2 remembers it as ActivityLambda(activity, 1)):
 * a download event with its summary goes to the activity, which hands it to its navigation listener.
 */
class ActivityLambda(private val activity: Any?, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(event: Any?, summary: Any?) {
        (activity as DownloadActivity).onDownloadEvent(event as DownloadEvent, summary as DownloadSummary?)
    }
}

/**
 * DownloadActivity's compose content (UiActionLambda kind 2): a black screen padded below the status bar
 * by the window insets the provider holds, with a title row whose back button calls [onBack]. The
 * download events of the screen reach [onNavigate].
 */
fun DownloadScreen.content(
    isUnavailableRegion: Boolean,
    insetsProvider: WindowInsetsStateProvider,
    onBack: () -> Any?,
    onNavigate: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) = restartGroup(-1838574375, composer, changed) {
    val insets = insetsProvider.windowInsetsState.collectAsState().value
    val topPadding = with(LocalDensity.current) { insets.systemBars.top.toDp() }
    Column(Modifier.fillMaxSize().background(Color.Black).padding(top = topPadding)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("<", color = Color.White, modifier = Modifier.clickable { onBack() }.padding(16.dp))
            Text(stringResource(R.string.download_progress_txt_none), color = Color.White)
        }
    }
}

/** A progress that an indicator shows, from 0 to 1 (UiActionLambda kind 5); a state, so the indicator follows it. */
class ProgressState(initial: Float = 0f) {
    var progress by androidx.compose.runtime.mutableFloatStateOf(initial)
}

/** The progress composables of UiActionLambda kinds 5 and 6. */
object ProgressComposables {
    /** A circular indicator of [state]'s progress, shown only while [visible]. */
    @JvmStatic
    fun indicator(visible: Boolean, state: ProgressState, modifier: Modifier?, composer: Composer, changed: Int) =
        restartGroup(-1432560931, composer, changed) {
            if (visible) {
                androidx.compose.material3.CircularProgressIndicator(
                    progress = { state.progress },
                    modifier = modifier ?: Modifier,
                    color = Color.White,
                )
            }
        }

    /** The [items] one under the other as text rows; [highlighted] draws them white, else grey. */
    @JvmStatic
    fun list(items: List<Any?>, highlighted: Boolean, composer: Composer, changed: Int) =
        restartGroup(-1432560932, composer, changed) {
            Column {
                items.forEach { item ->
                    Text(item?.toString() ?: "", color = if (highlighted) Color.White else Color.Gray)
                }
            }
        }
}
