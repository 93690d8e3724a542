/*
 * True when this value differs from the one the composer last recorded here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.changedValue(value: Any?) = changed(value)
