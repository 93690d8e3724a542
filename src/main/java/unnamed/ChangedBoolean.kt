/*
 * True when this Boolean differs from the value the composer last recorded here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.changedBoolean(value: Boolean) = changed(value)
