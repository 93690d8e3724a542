@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.basicMarquee

/** Text that scrolls sideways when it does not fit: repeated after [repeatDelayMillis], [spacing] apart, at [velocity] dp per second. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun ShadowElement(repeatDelayMillis: Int, spacing: androidx.compose.foundation.MarqueeSpacing, velocity: Float): Modifier =
    Modifier.basicMarquee(repeatDelayMillis = repeatDelayMillis, spacing = spacing, velocity = androidx.compose.ui.unit.Dp(velocity))
