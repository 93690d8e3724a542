package uistate

import net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete.PurchaseDialog

/** The join-complete screen's state: idle, loading, or offering a plan. */
sealed class JoinCompleteState {
    object Idle : JoinCompleteState()
    object Loading : JoinCompleteState()
    data class ShowPurchase(val plan: PurchaseDialog.Plan) : JoinCompleteState()
}
