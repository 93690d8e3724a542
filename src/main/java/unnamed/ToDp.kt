@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Pixels as a dp value (a plain float). */
fun DensityScope.toDp(px: Int): Float = px.toDp().value
