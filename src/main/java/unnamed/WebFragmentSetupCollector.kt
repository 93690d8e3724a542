package unnamed

import android.widget.Toast
import com.ralromex.core.domain.authgate.model.AuthGateAction
import kotlinx.coroutines.CoroutineScope

/**
 * The collectors FloatingWebFragment starts in onViewCreated, one per [kind], as VodDetailFragment
 * runs its own: 1 the movie view model's effects (an auth gate to show, a load error as a toast),
 * 2 the player screen's download actions, 3 its pause requests, 4 the movie's auth gate handed on
 * to the player screen, 5 the result of a purchase the player screen started.
 */
class WebFragmentSetupCollector(
    private val fragment: FloatingWebFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> fragment.purchaseViewModel.effects.collect { effect ->
                when (effect) {
                    is AuthGateAction -> fragment.preferenceStore.showAuthGate(
                        fragment.requireActivity().supportFragmentManager, effect, false
                    )
                    is LoadErrorEffect -> {
                        fragment.toast?.cancel()
                        fragment.toast = Toast.makeText(
                            fragment.requireContext().applicationContext,
                            effect.error.toString(),
                            Toast.LENGTH_SHORT
                        )
                        fragment.toast?.show()
                    }
                }
            }
            2 -> fragment.webViewModel.downloadActions.collect { fragment.handleAction(it, null) }
            // Every pause request becomes a pause action with no summary.
            3 -> fragment.webViewModel.pauseRequests.collect { fragment.handleAction(PauseState.PAUSE, null) }
            4 -> fragment.purchaseViewModel.authGate.collect { fragment.webViewModel.setEnsureSeekContentSync(it) }
            else -> fragment.webViewModel.purchaseResults.collect { fragment.refreshAfterPurchase(it) }
        }
    }
}
