package unnamed

/**
 * 화면/윈도우/폴딩 통합 스냅샷.
 */
data class ScreenState(
    val isLargeScreen: Boolean,
    val isPhysicalLargeScreen: Boolean,
    val isFullscreen: Boolean,
    val isInPip: Boolean,
    val isDocking: Boolean,
    val orientation: ScreenOrientation,
    val isInMultiWindow: Boolean,
    val foldingState: FoldingState,
    /** The activity whose window this state describes. */
    val activity: android.app.Activity? = null,
    /** Set while the screen is on its way into picture-in-picture (logged with fullscreen changes). */
    val isNavigatingToPip: Boolean = false,
) {
    /** 유의미한 힌지만 노출 */
    val hingeFeature: Hinge? =
        (foldingState as? PostureState)?.hinge?.takeIf { it.orientation == HingeTypeB.INSTANCE }

    /** Whether the expanded (large screen) layout is shown. */
    val isExpanded: Boolean get() = isLargeScreen

    /** Whether the page is covered by the full-screen player or shrunk into picture-in-picture. */
    val isCovered: Boolean get() = isFullscreen || isInPip

    /** The screen is visible and has the focus: its activity is resumed and its window focused. */
    object VisibleFocused {
        fun matches(state: ScreenState): Boolean {
            val activity = state.activity ?: return false
            val resumed = (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState
                ?.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) ?: !activity.isFinishing
            return resumed && activity.hasWindowFocus()
        }
    }

    /** The screen is stopped: its activity is no longer started. */
    object Stopped {
        fun matches(state: ScreenState): Boolean {
            val activity = state.activity ?: return false
            val current = (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState ?: return activity.isFinishing
            return !current.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
        }
    }
}
