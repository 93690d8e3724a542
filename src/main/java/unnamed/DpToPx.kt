/*
 * Converts a dp amount to pixels using the receiver scope's density.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun DensityScope.dpToPx(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()
