/*
 * Turns flow updates into screen-state refreshes for a ScreenStateProvider2 owner. For window
 * layout updates it reduces the first folding feature to a FoldingState: flat, a half-opened
 * posture with hinge geometry, or a default state.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects state information for [ScreenStateProvider2]. With [type] 0 it reacts to Boolean
 * updates; with any other value it derives the folding state from [WindowLayoutInfo2] updates.
 */
class StateCollector(
    val owner: ScreenStateProvider2,
    val type: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (type) {
            // Any Boolean update only triggers a state refresh.
            0 -> {
                val isTableTop = value as Boolean
                owner.updateState2()
            }

            else -> {
                val info = value as androidx.window.layout.WindowLayoutInfo
                val message = "getFoldingState() called with: info = $info"
                if (LogSettings.logger != null) {
                    TvingLog.d("ScreenStateProvider", message, 3)
                }
                // Only the first FoldingFeature decides the state; with none, DefaultTalkUiHelper
                // is chosen.
                val foldingFeature = info.displayFeatures.filterIsInstance<androidx.window.layout.FoldingFeature>().firstOrNull()
                for (feature in info.displayFeatures) {
                    val featureMessage = "feature:  " + (feature as androidx.window.layout.FoldingFeature).bounds
                    if (LogSettings.logger != null) {
                        TvingLog.d("ScreenStateProvider", featureMessage, 3)
                    }
                }
                val foldingState: FoldingState = if (foldingFeature != null) {
                    val foldState = foldingFeature.state
                    // FLAT maps to FlatScreenState, HALF_OPENED builds a PostureState, and any
                    // other fold state falls back to DefaultTalkUiHelper.
                    if (foldState == FoldState.FLAT) {
                        FlatScreenState
                    } else if (foldState == FoldState.HALF_OPENED) {
                        val orientation = foldingFeature.orientation
                        val bounds = foldingFeature.bounds
                        // Hinge position and size along the axis crossed by the fold
                        val (position, size) = if (orientation == FoldOrientation.VERTICAL) {
                            // Example: a vertical fold with bounds left 1000 and right 1040 gives
                            // position 1000 and size 40.
                            Pair(bounds.left, bounds.width())
                        } else if (orientation == FoldOrientation.HORIZONTAL) {
                            Pair(bounds.top, bounds.height())
                        } else {
                            // An orientation that is neither vertical nor horizontal yields a
                            // zero-sized hinge at position 0.
                            Pair(0, 0)
                        }
                        val currentOrientation = foldingFeature.orientation
                        // Horizontal folds map to HingeTypeB; every other orientation maps to
                        // HingeTypeA.
                        val hingeOrientation: HingeType =
                            if (currentOrientation == FoldOrientation.HORIZONTAL) HingeTypeB.INSTANCE else HingeTypeA.INSTANCE
                        PostureState(Hinge(position, size, hingeOrientation))
                    } else {
                        DefaultTalkUiHelper
                    }
                } else {
                    DefaultTalkUiHelper
                }
                // Both stores happen before updateState2, so the refresh sees the new state;
                // defaultState is held on the class, so every provider reads the same value.
                owner.cachedState = foldingState
                ScreenStateProvider2.defaultState = foldingState
                owner.updateState2()
            }
        }
    }
}
