/*
 * Returns the value the composer has remembered at its current slot.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun Composer.Q(): Any? = rememberedValue()
