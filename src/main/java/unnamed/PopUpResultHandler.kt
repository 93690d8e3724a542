/*
 * Turns each PopUpResult from the home screen into a dialog, a navigation step or a view-model
 * action. It also reapplies the logo and offer bars when the screen state changes, and starts
 * HomeDataLoader coroutines in three batches. Every method works through the shared HomeFragment
 * for its fragment managers, view models and binding.
 */
package unnamed

import android.os.Bundle
import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import com.ralromex.core.domain.intro.model.provision.Provisioning
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

class PopUpResultHandler(private val f: HomeFragment) {

    suspend fun handleResult(result: PopUpResult) {
        // Disappear, Nothing and Loading results are ignored on purpose; every other case shows,
        // navigates or forwards.
        when (result) {
            is PopUpResult.ShowDarkPatternAgreementPopUp,
            is PopUpResult.ShowDarkPatternExpiryPopUp -> {
                // The view model sees the result before the dialog shows it.
                darkPatternViewModel(result)

                HomePopUpDialog().apply {
                    arguments = Bundle().apply {
                        // The result itself is handed to the dialog as a Parcelable under
                        // POPUP_KEY.
                        putParcelable(POPUP_KEY, result)
                    }
                }.show(f.parentFragmentManager, "HomePopUp")
            }

            is PopUpResult.DarkPatternPopUpError -> {
                val dialog =
                    confirmDialog(result.message)
                // Errors go on the parent manager, unlike the agreement alert below, which is
                // shown on the child manager.
                dialog.show(f.parentFragmentManager, "TdsDialog")
            }

            is PopUpResult.ShowDarkPatternAgreementAlert -> {
                darkPatternViewModel(result)
                confirmDialog(result.message).show(f.childFragmentManager, "TdsDialog")
            }
            is PopUpResult.DisappearDarkPatternPopUp -> {}
            is PopUpResult.ShowDetailDarkPatternExpiryPopUp -> {
                // An expiry detail navigates away instead of opening a dialog.
                FileLocator.navigate(f, ProductList(""))
            }
            is PopUpResult.ShowBackOfficePopUp -> {
                f.homeNavigator.showBackOfficePopUp(f.parentFragmentManager, result.info)
            }
            is PopUpResult.Nothing -> {}
            is PopUpResult.Loading -> {}
        }
    }

    private fun darkPatternViewModel(result: PopUpResult) {
        f.contentViewModel.value.handleAction(result)
    }

    /**
     * Builds a one-button dialog with the message as its description and the common confirm text
     * as the button label.
     */
    private fun confirmDialog(message: String): TdsDialogFragment {
        val data = TdsDialogData(
            title = TdsDialogData.Title("", false),
            description = message,
            primaryButtonAction = TdsDialogData.ButtonAction(
                UiText.Raw(f.getString(R.string.common_confirm)),
                ValueMapper(21),
            ),
        )
        return TdsDialogFactory.newDialog(data)
    }

    suspend fun handleScreenState(screenState: ScreenState) {
        // getOrNull yields null for a failed or absent provisioning result, so the logo then stays
        // unchanged.
        val homeResult = f.homeViewModel.provisioningResult.value
        val provisioning: Provisioning? = homeResult?.getOrNull()
        provisioning?.let { data ->
            f.updateLogo(
                screenState,
                data.logo,
            )
        }
        f.updateLayoutForOrientation()
        // Offer bars are rebound to tabState only while visible; nothing happens without a
        // binding.
        f.binding?.let { binding ->
            if (
                binding.topOffer.visibility == android.view.View.VISIBLE
            ) {
                binding.topOffer.setupWithTopMenuContainerController(f.tabState)
            }
            if (binding.bottomOffer.visibility == android.view.View.VISIBLE) {
                binding.bottomOffer.setupWithTopMenuContainerController(f.tabState)
            }
        }
    }

    /**
     * Each loader runs in its own coroutine, so launch order does not fix completion order.
     */
    fun launchInitialLoads(scope: CoroutineScope) {
        scope.launch(block = HomeDataLoader(f, 0))
        scope.launch(block = HomeDataLoader(f, 1))
        scope.launch(block = HomeDataLoader(f, 2))
        scope.launch(block = FlowCollectorContinuation(f))
        scope.launch(block = HomeDataLoader(f, 3))
    }

    fun launchMidLoads(scope: CoroutineScope) {
        scope.launch(block = HomeDataLoader(f, 5))
        scope.launch(block = HomeDataLoader(f, 6))
    }

    fun launchLateLoads(scope: CoroutineScope) {
        scope.launch(block = HomeDataLoader(f, 8))
        scope.launch(block = HomeDataLoader(f, 9))
    }

    companion object {
        /**
         * Bundle key for the popup result passed to HomePopUpDialog.
         */
        private const val POPUP_KEY = "KEY_POPUP_INFO"
    }
}
