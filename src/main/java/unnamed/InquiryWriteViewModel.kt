package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.account.data.remote.service.OperatorV2ApiService
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R

/**
 * The 1:1 inquiry form (customer center): keeps the form in [uiState], checks and sends it to the
 * operator API, and asks the screen for toasts and the way back through [effects]. The form's events are
 * handled by [EventRouterFunction] kind 13.
 */
class InquiryWriteViewModel internal constructor(
    @JvmField val context: Context,
    private val operatorApi: OperatorV2ApiService,
    private val sessionStore: SessionStore,
    private val deviceInfoSource: TaggedWrapper,
) : ViewModel() {
    val uiState = MutableStateFlow(InquiryWriteState())

    private val effectChannel = Channel<InquiryWriteEffect>(Channel.BUFFERED)
    val effects: Flow<InquiryWriteEffect> = effectChannel.receiveAsFlow()

    /** Set by an edit of the text (or a change of category); cleared once the over-limit toast has shown. */
    var isContentChanged = false

    fun onEvent(event: InquiryWriteEvent) {
        EventRouterFunction(this, 13).invoke(event)
    }

    fun sendEffect(effect: InquiryWriteEffect) {
        viewModelScope.launch { effectChannel.send(effect) }
    }

    /**
     * Sends the checked form; the phone number goes as its three parts. A sent inquiry closes the form;
     * a failure is reported and the form can be sent again.
     */
    suspend fun submitInquiry(
        categoryCode: String,
        title: String,
        content: String,
        state: InquiryWriteState,
        refundCode: String,
        deviceName: String,
        deviceEtc: String,
    ) {
        val result = runCatching {
            val device = deviceInfoSource.buildDeviceInfo().getOrThrow()
            val digits = state.phone.filter(Char::isDigit)
            operatorApi.updateInquiry(
                sessionStore.tokens.tokenProvider.authToken,
                device.apiKey,
                device.screenCode,
                device.networkCode,
                device.osCode,
                device.teleCode,
                categoryCode,
                title,
                content,
                refundCode,
                state.email,
                digits.take(3),
                digits.drop(3).dropLast(4),
                digits.takeLast(4),
                deviceName,
                deviceEtc,
                device.deviceModel,
                device.deviceAppVersion,
            )
        }
        uiState.update { it.copy(isSubmitting = false) }
        result
            .onSuccess {
                sendEffect(InquiryWriteEffect.ShowToast(R.string.mycustomerqnawrite_msgboxwrite, false))
                sendEffect(InquiryWriteEffect.NavigateBack)
            }
            .onFailure {
                TvingLog.e(it)
                sendEffect(InquiryWriteEffect.ShowToast(R.string.mycustomerqnawrite_msgboxerror, false))
            }
    }

    companion object {
        @JvmField
        val EMAIL_REGEX = Regex("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

        /** A mobile number: 01x, then 3 or 4 digits, then 4, with or without dashes. */
        @JvmField
        val PHONE_REGEX = Regex("01[016789]-?\\d{3,4}-?\\d{4}")
    }
}
