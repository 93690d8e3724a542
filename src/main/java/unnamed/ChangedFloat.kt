/*
 * True when this Float differs from the value the composer last recorded here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.changedFloat(value: Float) = changed(value)
