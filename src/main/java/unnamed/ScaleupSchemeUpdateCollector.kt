/*
 * Waits for one update-check result from the scheme activity's view model and reacts to it. The
 * updateResults flow is gated by the activity lifecycle at STARTED, and ActionLookup.firstMatching
 * with the predicate picks the value that decides the branch. A success stores the market URL and
 * routes the scheme intent, and a failure only routes it. A message, a forced update and an
 * optional update each show a TdsDialog through the activity's fragment manager. No update does
 * nothing, and any other type is reported as unexpected.
 */
package unnamed

import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity

class ScaleupSchemeUpdateCollector(
    private val activity: ScaleupSchemeActivity
) {
    suspend fun collect() {
        var composeLambda = UpdateResultPredicate(
            2,
            5,
            null
        )
        // Suspends until the lookup yields a result. A null result returns without routing or
        // showing a dialog.
        val ipc1 = // nullable
            ActionLookup.firstMatching(
                FlowLifecycleUtils.flowWithLifecycle(
                    activity.getViewModel().updateResults,
                    activity.lifecycle,
                    LifecycleState.STARTED
                ),
                composeLambda
            )

        if (ipc1 == null) return

        if (ipc1 is UpdateSuccess) {
            activity.marketUrl = ipc1.updateUrl
            this.activity.routeSchemeIntent()
        } else if (ipc1 is Failure) {
            this.activity.routeSchemeIntent()

        } else {
            // The UpdateMessage case is handled by the final else. This branch covers forced
            // updates, optional updates, no update and any other result.
            if (ipc1 !is UpdateMessage) {
                if (ipc1 is ForceUpdate) {
                    // closeAction is used twice: it is wrapped as the second button's action and
                    // also passed directly to the dialog factory.
                    val closeAction = TaggedInvoker(
                        this.activity,
                        8
                    )
                    // The first button pairs the force-update label with SchemeActivityAction 0,
                    // and the second pairs the app-close label with the wrapped closeAction. A
                    // null message becomes an empty string.
                    val tdsDialog = TdsDialogFactory.newDialog(
                        TdsDialogData(
                            TdsDialogData.Title(
                                "",
                                false
                            ),
                            ipc1.message ?: "",
                            null,
                            TdsDialogData.ButtonAction(
                                UiText.Res(
                                    R.string.scaleupscheme_msgboxforceupdateleft
                                ),
                                SchemeActivityAction(
                                    this.activity,
                                    0
                                )
                            ),
                            TdsDialogData.ButtonAction(
                                UiText.Res(
                                    R.string.scaleupscheme_msgboxappcloseleft
                                ),
                                CapturedFunction1(
                                    closeAction,
                                    18
                                )
                            ),
                            313
                        ),
                        false,
                        closeAction,
                        null,
                        16
                    )
                    val supportFragmentManager = this.activity.supportFragmentManager
                    // Every branch shows its dialog under the same TdsDialog tag.
                    tdsDialog.show(supportFragmentManager, "TdsDialog")
                } else if (ipc1 !is OptionalUpdate) {
                    // NoUpdate is matched by equality and returns without a dialog. Any other type
                    // goes to reportUnexpected, and nothing is shown.
                    if (ipc1 == NoUpdate) {
                        return
                    } else {
                        ErrorReporter2.reportUnexpected()
                    }
                } else {
                    // For an optional update, the update button runs SchemeActivityAction 1 and
                    // cancel runs SchemeActivityAction 2. A ReferenceDispatcher on the activity is
                    // passed to the factory.
                    val tdsDialog = TdsDialogFactory.newDialog(
                        TdsDialogData(
                            TdsDialogData.Title(
                                "",
                                false
                            ),
                            ipc1.message ?: "",
                            null,
                            TdsDialogData.ButtonAction(
                                UiText.Res(
                                    R.string.scaleupscheme_msgboxnormalupdateright
                                ),
                                SchemeActivityAction(
                                    this.activity,
                                    1
                                )
                            ),
                            TdsDialogData.ButtonAction(
                                UiText.Res(
                                    R.string.common_cancel
                                ),
                                SchemeActivityAction(
                                    this.activity,
                                    2
                                )
                            ),
                            313
                        ),
                        true,
                        ReferenceDispatcher(
                            this.activity,
                            25
                        ),
                        null,
                        20
                    )
                    val supportFragmentManager = this.activity.supportFragmentManager
                    tdsDialog.show(supportFragmentManager, "TdsDialog")
                    return
                }
            } else {
                // For a message, the dialog has a single confirm button with no action and no
                // second button. Here the ReferenceDispatcher goes in the slot after the null, not
                // the one before it as in the optional dialog.
                val tdsDialog = TdsDialogFactory.newDialog(
                    TdsDialogData(
                        TdsDialogData.Title(
                            "",
                            false
                        ),
                        ipc1.message ?: "",
                        null,
                        TdsDialogData.ButtonAction(
                            UiText.Res(
                                R.string.common_confirm
                            ),
                            null
                        ),
                        null,
                        441
                    ),
                    true,
                    null,
                    ReferenceDispatcher(
                        this.activity,
                        24
                    ),
                    12
                )
                val supportFragmentManager = this.activity.supportFragmentManager
                tdsDialog.show(supportFragmentManager, "TdsDialog")

            }
        }
    }
}
