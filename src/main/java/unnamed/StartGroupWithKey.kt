/*
 * Same as startGroup: opens a replace group under the given key.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.startGroupWithKey(key: Int) = startReplaceGroup(key)
