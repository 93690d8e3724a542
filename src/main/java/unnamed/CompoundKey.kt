/*
 * Gives the composer's compound key hash under the name compoundKey.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

val Composer.compoundKey get() = compoundKeyHash
