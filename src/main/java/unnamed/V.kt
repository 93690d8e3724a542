/*
 * Forwards to Composer.shouldExecute with the two arguments in its order.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.V(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
