@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.sizeIn

/** A size range in dp: within the incoming constraints when [enforceIncoming], else required whatever they are. */
fun SizeBox(minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, enforceIncoming: Boolean): Modifier =
    if (enforceIncoming) Modifier.sizeIn(androidx.compose.ui.unit.Dp(minWidth), androidx.compose.ui.unit.Dp(minHeight), androidx.compose.ui.unit.Dp(maxWidth), androidx.compose.ui.unit.Dp(maxHeight))
    else Modifier.requiredSizeIn(androidx.compose.ui.unit.Dp(minWidth), androidx.compose.ui.unit.Dp(minHeight), androidx.compose.ui.unit.Dp(maxWidth), androidx.compose.ui.unit.Dp(maxHeight))
