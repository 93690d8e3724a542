/*
 * Draws one player control's icon inside a compose group keyed by a fixed number.
 */
package unnamed

import androidx.compose.ui.Modifier

/** A player control's icon. */
object PlayerControlIcons {
    /** The item's icon in [tint]. */
    @JvmStatic fun drawIcon(
        item: PlayerControlItem, selected: Boolean, enabled: Boolean, modifier: Modifier?, tint: Long, large: Boolean, outlined: Boolean,
        animated: Boolean, compact: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(113246647, composer, changed) {
        // The title resource becomes the icon's content description. tint is a packed Compose
        // colour read as unsigned bits. A null modifier falls back to Modifier.
        androidx.compose.material3.Icon(
            androidx.compose.ui.res.painterResource(item.iconRes), androidx.compose.ui.res.stringResource(item.titleRes), modifier ?: Modifier,
            androidx.compose.ui.graphics.Color(tint.toULong()),
        )
    }
}
