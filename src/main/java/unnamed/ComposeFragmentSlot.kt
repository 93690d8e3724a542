package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/** The slot a fragment screen composes its content into (SwitchLambda5 kind 16). */
class ComposeFragmentSlot(@JvmField val modifier: Modifier = Modifier)

/** The screen layer of a fragment: [content] laid out in the slot's modifier. */
fun ScreenComposables.screen(slot: ComposeFragmentSlot, content: ComposableLambda, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Box(slot.modifier) {
            content.invoke(currentComposer, 0)
        }
    }
    composableLambdaInstance(-1873044303, true, body).invoke(composer, changed)
}
