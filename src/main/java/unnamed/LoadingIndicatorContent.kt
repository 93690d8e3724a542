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
