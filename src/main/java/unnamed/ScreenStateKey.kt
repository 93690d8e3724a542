package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The main activity's tab-reselect, top-route and menu-state holders as composition locals
 * (SwitchLambda5 provides them). Their defaults are SwitchingSupplier's cases 10 to 12, which
 * throw: each must be provided before it is read.
 */
object ScreenStateKey {
    val localTabReselect: ProvidableCompositionLocal<Any?> = localOf(10)
    val localTopRoute: ProvidableCompositionLocal<Any?> = localOf(11)
    val localMenuState: ProvidableCompositionLocal<Any?> = localOf(12)

    private fun localOf(caseIndex: Int): ProvidableCompositionLocal<Any?> {
        val default = SwitchingSupplier(caseIndex)
        return staticCompositionLocalOf { default.invoke() }
    }
}
