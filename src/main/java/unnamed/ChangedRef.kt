/*
 * True when this reference differs from the one the composer last recorded here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.changedRef(value: Any?) = changed(value)
