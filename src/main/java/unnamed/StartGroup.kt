/*
 * Opens a Compose replace group under the given key on this composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.startGroup(key: Int) = startReplaceGroup(key)
