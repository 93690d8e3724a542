/*
 * Ends the Composer's current group through the internal end call, which needs the file-level
 * opt-in.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.closeGroup(isNode: Boolean) = end(isNode)
