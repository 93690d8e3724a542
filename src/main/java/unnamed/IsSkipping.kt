/*
 * Exposes the composer's skipping flag, an internal API, hence the opt-in.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.isSkipping() = skipping
