package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Shows or hides the overlay [view] as the view model's state says: a shown overlay is fully
 * visible; a hidden one fades out over 300 ms when its state asks for the fade, else it is gone at
 * once.
 */
class OverlayViewCollector(
    private val viewModel: OverlayViewModel,
    private val view: View,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.collect { state ->
            when (state) {
                is ShownOverlay -> {
                    view.animate().cancel()
                    view.alpha = 1.0f
                    view.visibility = View.VISIBLE
                }
                is HideOverlay -> if (state.shouldFadeOut) {
                    view.animate().alpha(0.0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
