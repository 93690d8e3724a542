/*
 * Calls the Composer's member shouldExecute, which takes changed before flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.shouldCompose(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
