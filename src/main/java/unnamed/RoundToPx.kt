@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** Dp values given as plain floats, converted with a density. */
fun DensityScope.roundToPx(dp: Float): Int = androidx.compose.ui.unit.Dp(dp).roundToPx()
