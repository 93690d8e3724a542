/*
 * Shows a Compose Dialog only while visible is true, routing its dismiss request to onDismiss and
 * composing content inside it.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Dialog

/** A dialog window over the screen while [visible]. */
object DialogHost {
    @JvmStatic fun show(
        visible: Boolean, onDismiss: Function0<Unit>, width: Float, height: Float, properties: Any?, content: ComposableLambda,
        composer: Composer, changed: Int,
    ) = composeBody(292700656, composer, changed) {
        // With visible false nothing is composed, so no dialog exists.
        if (visible) Dialog(onDismissRequest = { onDismiss() }) { content.invoke(currentComposer, 0) }
    }
}
