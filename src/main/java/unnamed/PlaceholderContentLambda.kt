package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The loading placeholder's content: one card skeleton in the skeleton scope it is handed. */
class PlaceholderContentLambda(private val noTopPadding: Boolean, private val rounded: Boolean) :
    (TvingSkeletonScopeImpl, Composer, Int) -> Unit {
    override fun invoke(scope: TvingSkeletonScopeImpl, composer: Composer, changed: Int) {
        restartGroup(-1740000002, composer, changed) {
            LoadingDotsComposables.LoadingDots(scope, noTopPadding, rounded, currentComposer, 0)
        }
    }
}
