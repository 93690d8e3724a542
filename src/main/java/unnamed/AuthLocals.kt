package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The main activity's holders as composition locals, beside [ScreenStateKey]'s three (SwitchLambda5's
 * last case provides all seven around the main content). Each default throws through its
 * default factory: the value must be provided before it is read.
 */
object AuthLocals {
    /** The auth gate navigator (default: SwitchingSupplier case 1). */
    @JvmField
    val localAuthGateNavigator: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { SwitchingSupplier(1).invoke() }
}
