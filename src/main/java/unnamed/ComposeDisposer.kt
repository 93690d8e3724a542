/*
 * Declares one factory that maps an AbstractComposeView to a no-argument callback.
 */
package unnamed

import androidx.compose.ui.platform.AbstractComposeView

interface ComposeDisposer {
    fun createDisposer(view: AbstractComposeView): () -> Unit
}
