/*
 * Draws a Compose toggle switch from design tokens: ToggleSwitch builds an optional toggleable
 * touch target and sizes the track, then SwitchContent picks colors from the checked and enabled
 * flags and draws the track and thumb. Both share one interaction source, so presses on the outer
 * toggleable ripple on the thumb.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

val ThumbDiameter: Dp = SwitchTokens.ThumbDiameter
val LargeThumbDiameter: Dp = SwitchTokens.LargeThumbDiameter
val SwitchWidth: Dp = SwitchTokens.TrackWidth
val SwitchHeight: Dp = SwitchTokens.TrackHeight
/**
 * Centers the thumb vertically in the track; for example, a height of 32dp and a thumb of 16dp
 * leave 8dp of padding.
 */
val ThumbPadding: Dp = (SwitchHeight - ThumbDiameter) / 2.0f
val SwitchState = SwitchStateHolder()

@Composable
fun ToggleSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors,
) {
    val interactionSource = remember { MutableInteractionSource() }
    var toggleableModifier: Modifier = Modifier
    // Without a callback the switch is display-only, with no click handling or Switch role;
    // indication is null here because the ripple is drawn on the thumb.
    if (onCheckedChange != null) {
        toggleableModifier = MinimumTouchTarget.modifier.toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = onCheckedChange,
        )
    }
    // The toggleable touch target comes first; wrapContentSize then centers the track, which
    // requiredSize fixes at the token width and height even inside a larger target.
    SwitchContent(
        modifier = modifier
            .then(toggleableModifier)
            .wrapContentSize(Alignment.Center)
            .requiredSize(SwitchWidth, SwitchHeight),
        checked = checked,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource,
        thumbShape = ShapeResolver.resolve(SwitchTokens.ThumbShape),
    )
}

@Composable
fun SwitchContent(
    modifier: Modifier,
    checked: Boolean,
    enabled: Boolean,
    colors: SwitchColors,
    interactionSource: MutableInteractionSource,
    thumbShape: Shape,
) {
    // The track, thumb and border colors each pick one of four values from the pair (enabled,
    // checked).
    val trackColor = if (enabled) {
        if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor
    } else {
        if (checked) colors.disabledCheckedTrackColor else colors.disabledUncheckedTrackColor
    }
    val thumbColor = if (enabled) {
        if (checked) colors.checkedThumbColor else colors.uncheckedThumbColor
    } else {
        if (checked) colors.disabledCheckedThumbColor else colors.disabledUncheckedThumbColor
    }
    val trackShape = ShapeResolver.resolve(SwitchTokens.TrackShape)
    val outlineWidth = SwitchTokens.TrackOutlineWidth
    val borderColor = if (enabled) {
        if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor
    } else {
        if (checked) colors.disabledCheckedBorderColor else colors.disabledUncheckedBorderColor
    }

    Box(
        modifier
            .border(outlineWidth, borderColor, trackShape)
            .background(trackColor, trackShape)
    ) {
        // The thumb starts at the track's start edge; ThumbElement receives the checked flag, the
        // interaction source and the FastSpatial motion spec, and the unbounded ripple has a
        // radius of half the token ripple size.
        Box(
            Modifier
                .align(Alignment.CenterStart)
                .then(ThumbElement(interactionSource, checked, MotionSpecs.resolve(MotionSchemeKey.FastSpatial)))
                .indication(interactionSource, ripple(bounded = false, radius = SwitchTokens.RippleSize / 2.0f))
                .background(thumbColor, thumbShape),
            contentAlignment = Alignment.Center,
        ) {}
    }
}
