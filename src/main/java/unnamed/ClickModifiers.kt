package unnamed

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

// Click modifiers of the compiled layouts: clicks that are dropped while a previous click is recent, ripples and roles.

object ClickModifiers {
    /** A [width] dp border in the packed ARGB [color], following [shape]. */
    @JvmStatic fun border(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.then(androidx.compose.ui.Modifier.border(androidx.compose.ui.unit.Dp(width), Color(color.toULong()), shape))

    /**
     * A click that runs [onClick] only when at least [intervalMillis] have passed since the last one
     * it ran; a null interaction source gets a remembered one.
     */
    @JvmStatic
    fun debouncedClickable(
        modifier: Modifier, intervalMillis: Long, interactionSource: Any?, indication: Any?, role: Any?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.composed {
        val lastClick = remember { longArrayOf(Long.MIN_VALUE / 2) }
        val source = interactionSource as MutableInteractionSource? ?: remember { MutableInteractionSource() }
        Modifier.clickable(source, indication as Indication?, role = role as Role?) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick[0] >= intervalMillis) {
                lastClick[0] = now
                onClick.invoke()
            }
        }
    }

    /**
     * Foundation's clickable as the compiled layouts call it (its `$default` shape): bit 1 of [defaults]
     * leaves [enabled] at true, bit 2 [onClickLabel] and bit 4 [role] at null.
     */
    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role,
        ) { onClick.invoke() }

    /** A plain click that hands the compiled click lambda no argument. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Function1<*, *>): Modifier = modifier.clickable { (onClick as (Any?) -> Any?).invoke(null) }

    @JvmStatic
    fun debouncedClick(
        modifier: Modifier, intervalMillis: Long, interactionSource: Any?, indication: Any?, role: Any?, onClick: Function0<*>, mask: Int,
    ): Modifier = debouncedClickable(modifier, intervalMillis, interactionSource, indication, role, onClick, mask)
}
