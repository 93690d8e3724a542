package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import kotlinx.coroutines.CoroutineScope

/** Compose calls of the widget and layout code: a keyed effect, a modifier materialized in place. */
object ComposeSupport {
    @Composable
    fun launchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** An action list (ContentLambda16 case 5), laid in [modifier]. */
    @JvmStatic
    fun actionList(model: ActionListModel, modifier: Modifier, itemContent: Function2<*, *, *>, onAction: Function1<*, *>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { androidx.compose.foundation.layout.Column(modifier) {} }
        androidx.compose.runtime.internal.composableLambdaInstance(-1101525150, true, content).invoke(composer, changed)
    }

    /** What a widget shows while its items are still loading: Glance's progress indicator. */
    val placeholderContent: @Composable () -> Unit = { androidx.glance.appwidget.CircularProgressIndicator() }
}
