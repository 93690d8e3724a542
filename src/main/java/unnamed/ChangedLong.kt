/*
 * True when this Long differs from the value the composer last recorded here.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.changedLong(value: Long) = changed(value)
