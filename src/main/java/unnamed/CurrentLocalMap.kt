/*
 * Gives the same composition-local map as currentCompositionLocalScope, at the composer's current
 * position.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.currentLocalMap() = currentCompositionLocalMap
