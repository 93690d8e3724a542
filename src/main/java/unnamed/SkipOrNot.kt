/*
 * Calls shouldExecute, passing skipOrNot's two arguments in swapped order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.skipOrNot(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
