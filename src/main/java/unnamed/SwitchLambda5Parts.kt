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

object VolumeLocals {
    /** The volume manager (default: SwitchingSupplier case 16). */
    @JvmField
    val localVolumeManager: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { SwitchingSupplier(16).invoke() }
}

object Surface2Holder {
    /** The screen state provider (default: DependencyFactory 18). */
    @JvmField
    val localScreenStateProvider: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { DependencyFactory(18).invoke() }
}

object ComposeEvent {
    /** The main screen's navigation state. */
    @JvmField
    val localNavigationState: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { error("LocalNavigationState is not provided") }
}

/**
 * The content of SwitchLambda5 kind 0's AnimatedVisibility (named apart from the list ContentLambda):
 * draws the captured composable inside the visibility scope.
 */
class ScopedContentLambda(private val content: ComposableLambda, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content.invoke(composer as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}
