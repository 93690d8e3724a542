/*
 * Runs one of three suspending actions picked by index, casting arg, arg1 and arg2 to the types
 * that branch needs. Index 0 waits for a job and emits the restore position twice. Index 3 runs a
 * pending action before updating a target state. Any other index handles a message menu action in
 * a bottom sheet, then closes it.
 */
package unnamed

import android.os.Bundle
import android.view.textclassifier.TextClassifier
import java.util.concurrent.CancellationException

/**
 * Runs one of several suspendable actions selected by [index].
 * [arg]/[arg1]/[arg2]/[restorePosition] are interpreted differently depending on [index].
 */
class MultiActionCoroutine2(
    private val index: Int,
    private val restorePosition: Long,
    var arg: Any?,
    val arg1: Any?,
    val arg2: Any?
) {
    suspend fun run() {
        when (index) {
            0 -> {
                val services = arg1 as kotlinx.coroutines.Job
                val emitResult = arg2 as suspend (Any?) -> Unit
                // Both emissions wait for the job to finish; the DurationValue goes out first,
                // then that same value wrapped in ValueWrapper2.
                services.join()
                val lastState = DurationValue(restorePosition)
                val result = ValueWrapper2(lastState)
                emitResult(lastState)
                emitResult(result)
            }

            3 -> {
                val holder = arg as PendingActionHolder
                val targetState = arg1 as TargetState
                val stateUpdate = arg2 as StateUpdate
                val snapshotAnimator = holder.pendingAction
                // The pending action may be null, in which case only the state update runs.
                if (snapshotAnimator != null) {
                    snapshotAnimator()
                }
                targetState.update(stateUpdate)
            }

            else -> {
                val communityMessageId = arg1 as String;
                val fragment = arg2 as TalkBottomSheet;
                val action = arg as MessageMenuAction

                // A non-empty message id sends the delete or report choice back as a fragment
                // result under one request key; an empty id handles the action here instead.
                if (communityMessageId.isNotEmpty()) {
                    when (action) {
                        is DeleteAction -> {
                            val result = Bundle().apply {
                                putString("ARG_RESULT_ACTION", "RESULT_ACTION_DELETE_MESSAGE")
                                putString("ARG_KBO_MESSAGE_ID", communityMessageId)
                            }
                            setFragmentResult(result, fragment, "request_key_tving_talk_bottom_sheet")
                        }
                        is ReportAction -> {
                            val result = Bundle().apply {
                                putString("ARG_RESULT_ACTION", "RESULT_ACTION_REPORT_MESSAGE")
                                putString("ARG_KBO_MESSAGE_ID", communityMessageId)
                            }
                            setFragmentResult(result, fragment, "request_key_tving_talk_bottom_sheet")
                        }
                    }
                } else {
                    when (action) {
                        is DeleteAction -> {
                            // Emits a delete-confirm event carrying restorePosition on the shared
                            // event bus.
                            TalkEventBus.events.emit(ShowDeleteConfirm(restorePosition))
                        }

                        is ReportAction -> {
                            val authGateActionDefault = getAuthGateAction(action.authGateInfo,
                                FeatureFlag.TVINGTALK_REPORT)

                            // With no auth gate parameters, emission of restorePosition is
                            // launched in the view model's scope; otherwise it navigates using the
                            // gate plus the program code and title from the fragment arguments.
                            if (authGateActionDefault.params.isEmpty()) {
                                CoroutineLauncher.launch(
                                    ViewModelScopeProvider.viewModelScope(fragment.viewModel),
                                    block = ValueEmitterLambda(restorePosition, null)
                                )
                            } else {
                                fragment.navigator.navigate(fragment.parentFragmentManager, StateFlowFactory.buildAuthGateActionDefault(authGateActionDefault, "live", fragment.arguments?.getString(
                                    "ARG_PROGRAM_CODE"), fragment.arguments?.getString(
                                    "ARG_PROGRAM_TITLE")), false)
                            }
                        }
                    }
                }
                // Closes the sheet on every path, including action types neither branch matches.
                fragment.close()
            }
        }
    }
}
