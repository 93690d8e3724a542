/*
 * A semantics block that makes a node one traversal group, so accessibility services visit its
 * children together before moving on.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup

/** The top bar's semantics: one traversal group. */
class SemanticsLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Only this flag is set; the node's other properties stay untouched.
        receiver.isTraversalGroup = true
    }
}
