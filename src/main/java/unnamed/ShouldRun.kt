/*
 * Another name for Composer.shouldExecute, with flags given first.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.shouldRun(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
