/*
 * The member shouldExecute takes (changed, flags), so this never calls itself.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.shouldExecute(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
