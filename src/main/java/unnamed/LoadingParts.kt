package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The loading indicator's content (LoadingDotsComposables.LoadingIndicator): card skeletons one under
 * another, as many as the height the box is given holds (a card skeleton takes about 250 dp), at
 * least one and at most six; only the first keeps the top padding unless [noTopPadding] drops it.
 */
class LoadingIndicatorContent(private val noTopPadding: Boolean, private val scope: TvingSkeletonScopeImpl, private val kind: Int) :
    (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(box: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val rows = if (box.maxHeight.value.isFinite()) (box.maxHeight.value / 250f).toInt().coerceIn(1, 6) else 6
        restartGroup(-1740000001, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                for (row in 0 until rows) {
                    LoadingDotsComposables.LoadingDots(scope, noTopPadding || row > 0, false, currentComposer, 0)
                }
            }
        }
    }
}

/** The loading placeholder's content: one card skeleton in the skeleton scope it is handed. */
class PlaceholderContentLambda(private val noTopPadding: Boolean, private val rounded: Boolean) :
    (TvingSkeletonScopeImpl, Composer, Int) -> Unit {
    override fun invoke(scope: TvingSkeletonScopeImpl, composer: Composer, changed: Int) {
        restartGroup(-1740000002, composer, changed) {
            LoadingDotsComposables.LoadingDots(scope, noTopPadding, rounded, currentComposer, 0)
        }
    }
}

/**
 * The loaded image's animation effect (ComposeLambda3 case 3): an animated drawable plays while
 * [play] is set and stops otherwise; a drawable that does not animate ([animatable] null) is left as it is.
 */
class MultiStateSuspendLambda(
    private val animatable: android.graphics.drawable.Animatable?,
    private val play: Boolean,
    completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val drawable = animatable ?: return
        if (play) drawable.start() else drawable.stop()
    }
}
