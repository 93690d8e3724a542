/*
 * Hands composables the player's lock control through a static composition local; reading it with
 * no provider above it throws.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object PlayerLocals {
    @JvmField val LOCAL: ProvidableCompositionLocal<PlayerLockControl> = staticCompositionLocalOf { error("PlayerLocals.LOCAL is not provided") }
}
