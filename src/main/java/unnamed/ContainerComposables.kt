package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ContainerComposables {
    /**
     * A container (ComposeLambda4 kind 2 is its restart): [content] (a composable in its compiled
     * Function2(composer, changed) form) laid out in a box that takes [modifier].
     */
    @JvmStatic
    fun Container(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeBody(1046291519, composer, changed) {
            @Suppress("UNCHECKED_CAST")
            val body = content as @Composable () -> Unit
            Box(modifier) { body() }
        }

    /** ComposableLambda7 case 1: the same container, its [content] shown only while [visible]. */
    @JvmStatic
    fun Container(visible: Boolean, modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        composeBody(1046291520, composer, changed) {
            @Suppress("UNCHECKED_CAST")
            val body = content as @Composable () -> Unit
            Box(modifier) { if (visible) body() }
        }
}
