package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A panel as tall as its state says, and the container a panel's content is laid in. */
object ContentPanelUtil {
    /** The panel: [state]'s height; a tap hands the state to [onEvent]. [defaults] bit 0 leaves [modifier] out. */
    @JvmStatic
    fun contentPanel(modifier: Modifier?, state: PanelState, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1720000006, composer, changed) {
            val base = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
            Box(base.fillMaxWidth().height(state.height().dp).clickable { onEvent.invoke(state) })
        }
    }

    /** The container: [content] in a box as tall as [state] says. */
    @JvmStatic
    fun panelContainer(state: PanelState, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
        restartGroup(-1720000007, composer, changed) {
            Box(modifier.fillMaxWidth().height(state.height().dp)) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
