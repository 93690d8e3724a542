package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A screen section (ComposeLambdaDispatcher kind 6): [content] laid out in [modifier] (the section's semantics). */
fun ComposableSection.Companion.render(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    restartGroup(-1101526005, composer, changed) {
        androidx.compose.foundation.layout.Box(modifier) {
            @Suppress("UNCHECKED_CAST")
            (content as Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
