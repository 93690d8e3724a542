/*
 * Runs a text input block for a modifier node, preferring a session provided through
 * LocalTextInputSession and otherwise starting one on the node's owner; neither path returns
 * normally because the block returns Nothing.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.Owner

internal val LocalTextInputSession = staticCompositionLocalOf<TextInputSession?> { null }

internal suspend fun TextInputModifierNode.establishTextInputSession(
    block: suspend TextInputSession.() -> Nothing
): Nothing {
    // Detached nodes throw IllegalStateException here, before any owner lookup.
    check(node.isAttached) { "establishTextInputSession called from an unattached node" }
    val owner = requireOwner()
    // A session is started on the owner only when the composition provides none
    val providedSession = (requireLayoutNode().compositionLocalMap as CompositionLocalScope)[LocalTextInputSession]
    if (providedSession == null) {
        startTextInputSession(owner, block)
    } else {
        providedSession.block()
    }
}

internal suspend fun startTextInputSession(
    owner: Owner,
    block: suspend TextInputSession.() -> Nothing
): Nothing {
    owner.textInputSession(block)
}
