package unnamed

import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Dark Pattern PopUp을 표시하는 ViewModel입니다.
 */
class DarkPatternPopUpViewModel(
    val repository: ApiServiceHolder,
    val suspendRunner: SuspendRunner,
    val safeCall: SafeCall,
    val multiTypeHolder: MultiTypeHolder,
    val actionChannel: ActionChannel,
) : BaseViewModel() {
    /**
     * 다크 패턴 팝업 상태
     */
    val popUpState = MutableStateFlow<PopUpResult>(PopUpResult.Loading)

    /**
     * 다크 패턴 팝업 이벤트에 따른 액션을 전달합니다.
     *
     * @param event 다크 패턴 팝업 이벤트
     */
    fun sendEvent(event: Any) {
        val dispatcher = actionChannel.dispatcher
        // Any exception thrown while building or dispatching an action is caught and dropped, so
        // the caller never sees a failure.
        kotlin.runCatching {
            if (event is PopUpResult.ShowDarkPatternAgreementPopUp) {
                dispatcher.dispatch(ShowDarkPatternPopUpAction)
            } else if (event is AgreeClick) {
                // Agree, exit and no-more clicks send the same payload and differ only in the
                // action string.
                dispatcher.dispatch(
                    AgreeDarkPatternEvent(
                        event.info.current.currentPrice,
                        event.info.next.nextPrice,
                        "agree",
                        event.info.current.promotion,
                        event.info.productName,
                        event.info.productId,
                    )
                )
            } else if (event is ExitClick) {
                dispatcher.dispatch(
                    AgreeDarkPatternEvent(
                        event.info.current.currentPrice,
                        event.info.next.nextPrice,
                        "exit",
                        event.info.current.promotion,
                        event.info.productName,
                        event.info.productId,
                    )
                )
            } else if (event is NoMoreClick) {
                dispatcher.dispatch(
                    AgreeDarkPatternEvent(
                        event.info.current.currentPrice,
                        event.info.next.nextPrice,
                        "nomore",
                        event.info.current.promotion,
                        event.info.productName,
                        event.info.productId,
                    )
                )
            } else if (event is PopUpResult.ShowDarkPatternAgreementAlert) {
                // A missing info object still dispatches an alert, using empty names and zero
                // prices.
                val productName = event.info?.productName ?: ""
                val productId = event.info?.productId ?: ""
                val currentPrice = event.info?.current?.currentPrice ?: 0
                val nextPrice = event.info?.next?.nextPrice ?: 0
                // A payDate of 0 cannot be parsed as yyyyMMdd, so the formatted date becomes
                // empty.
                val payDate = event.info?.next?.payDate ?: 0L
                val formattedPayDate = try {
                    val defaultFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
                    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
                    // Reformats the date, for example 20240315 becomes 2024-03-15. Any parse
                    // failure gives an empty string.
                    formatDate.format(defaultFormat.parse(payDate.toString()))
                } catch (e: Exception) {
                    ""
                }

                dispatcher.dispatch(
                    ShowDarkPatternAlertAction(
                        currentPrice, nextPrice, productName, productId, formattedPayDate
                    )
                )
            } else if (event is PopUpResult.ShowDarkPatternExpiryPopUp) {
                dispatcher.dispatch(ShowDarkPatternExpiryPopUpAction)
            }
        }
    }

    /**
     * Back to its first state (Loading), as the home screen asks when its view goes: a popup result
     * of the old view is not shown again to the next one.
     */
    suspend fun reset() {
        popUpState.emit(PopUpResult.Loading)
    }

    /** A loaded popup result: a shown dark-pattern popup is reported as its show action. */
    fun onPopUpResult(result: PopUpResult) {
        when (result) {
            is PopUpResult.ShowDarkPatternAgreementPopUp -> actionChannel.dispatcher.dispatch(ShowDarkPatternPopUpAction)
            is PopUpResult.ShowDarkPatternExpiryPopUp -> actionChannel.dispatcher.dispatch(ShowDarkPatternExpiryPopUpAction)
            else -> Unit
        }
    }

    /**
     * An action of the popup dialog or a loaded popup result, dispatched as [sendEvent] does (the
     * agreement check hands its request here before it runs).
     */
    fun handleAction(action: Any) = sendEvent(action)

    /**
     * A popup choice without agreement: "not until a later date" is reported as the no-more click,
     * the plain "not now" as the exit click.
     */
    fun recordAction(action: DarkPatternPopUpState) {
        when (action) {
            is NotShowUntilSpecificPeriodDarkPatternAgreementPopUp -> sendEvent(NoMoreClick(action.info))
            is AgreementNotShowPopUp -> sendEvent(ExitClick(action.info))
        }
    }

    companion object {
        @JvmStatic
        fun postError(viewModel: DarkPatternPopUpViewModel, message: String) {
            // An empty message leaves the current popup state unchanged.
            if (message.isNotEmpty()) {
                viewModel.popUpState.value = PopUpResult.DarkPatternPopUpError(message)
            }
        }
    }
}
