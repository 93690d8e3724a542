/*
 * Extension that replaces the composer's current remembered slot value with the given value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.storeSlot(value: Any?) = updateRememberedValue(value)
