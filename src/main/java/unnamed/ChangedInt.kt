/*
 * True when this Int differs from the value the composer last recorded here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.changedInt(value: Int) = changed(value)
