/*
 * A static composition local for the volume manager. Its default is built only when it is read
 * with no provider.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object VolumeLocals {
    /** The volume manager (default: SwitchingSupplier case 16). */
    @JvmField
    val localVolumeManager: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { SwitchingSupplier(16).invoke() }
}
