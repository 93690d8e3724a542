/*
 * Closes a node when isNode is true, and otherwise a replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
