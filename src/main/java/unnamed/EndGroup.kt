/*
 * With no argument, a replace group is ended; isNode chooses otherwise.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.endGroup() = endReplaceGroup()

fun Composer.endGroup(isNode: Boolean) = end(isNode)
