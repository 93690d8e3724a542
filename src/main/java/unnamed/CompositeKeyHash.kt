/*
 * Reads the composer's compound key hash under a shorter extension name.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

val Composer.compositeKeyHash get() = compoundKeyHash
