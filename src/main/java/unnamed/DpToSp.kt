/*
 * Converts dp to sp using the receiver scope's density and font scale.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

fun DensityScope.dpToSp(dp: Float): androidx.compose.ui.unit.TextUnit = androidx.compose.ui.unit.Dp(dp).toSp()
