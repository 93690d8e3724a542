/*
 * A reusable semantics lambda; applying it to a SemanticsPropertyReceiver assigns the Button role.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** The toggle's semantics: a button. */
class RoleSemanticsLambda(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Accessibility services read this role to announce the node as a button.
        receiver.role = Role.Button
    }
}
