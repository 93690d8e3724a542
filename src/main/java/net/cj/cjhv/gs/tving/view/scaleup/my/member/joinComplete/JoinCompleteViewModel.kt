package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.config.type.WebViewUrlType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.Event
import purchase.PurchaseAction
import qn.UserPushStatusUseCase
import qn.UserReceivePushUseCase
import gb.ApiResult as ApiResponse
import uistate.JoinCompleteEvent
import uistate.JoinCompleteState
import unnamed.AnalyticsEventCollector
import unnamed.AppPreference
import unnamed.EventBase
import unnamed.GetWebViewUrlUseCase
import unnamed.toUrl
import ym.UserPushStatus
import ym.ReceivePushResponse

/**
 * Each request keeps its own job so a new call cancels only the earlier call of the same kind;
 * jobs end when the view model is cleared.
 */
class JoinCompleteViewModel constructor(
    val userPushStatusUseCase: UserPushStatusUseCase,
    val userReceivePushUseCase: UserReceivePushUseCase,
    private val preference: AppPreference,
    private val webViewUrlUseCase: GetWebViewUrlUseCase,
    private val eventTracker: AnalyticsEventCollector
): ViewModel(){
    // The screen's state (idle until an offer is shown) and its one-time events.
    private val state = MutableStateFlow<JoinCompleteState>(JoinCompleteState.Idle)
    private val events = MutableSharedFlow<JoinCompleteEvent>()

    fun stateFlow(): StateFlow<JoinCompleteState> = state

    fun eventFlow(): SharedFlow<JoinCompleteEvent> = events

    /** The signed-in user's name, as the login saved it (empty when signed out); a state, so it never completes. */
    fun realNameFlow(): Flow<String> = MutableStateFlow(preference.getString("CUST_NM"))

    fun currentUserId(): String = preference.getString("CUST_ID")

    /** The web page's address, or an empty one when it could not be made. */
    fun buildUrl(type: WebViewUrlType): String = webViewUrlUseCase.getUrl(type).toUrl()

    fun sendEvent(event: EventBase) = eventTracker.track(event)

    /** The purchase offer's answer: either way the offer closes. */
    fun handleAction(action: PurchaseAction) {
        state.value = JoinCompleteState.Idle
    }

    private var requestUserPushStatusJob: Job? = null
    val pushStatusResult = MutableLiveData<Event<UserPushStatus>>()
    private var requestUserReceivePushJob: Job? = null
    val receivePushResult = MutableLiveData<Event<ReceivePushResponse>>()

    fun requestUserPushStatus(){
        // Cancel a request that is still running before starting a new one
        requestUserPushStatusJob?.cancel()
        requestUserPushStatusJob = viewModelScope.launch {
            // Only a success with a non-null result posts; errors and null results leave the last
            // value in place.
            when(val response = userPushStatusUseCase.invoke(Unit)){
                is ApiResponse.Success -> response.data.result?.also {
                    pushStatusResult.postValue(Event(it))
                }
                else -> {}
            }
        }
    }

    fun requestUserReceivePush(pushSubscribe: String){
        requestUserReceivePushJob?.cancel()
        requestUserReceivePushJob = viewModelScope.launch {
            when(val response = userReceivePushUseCase.invoke(pushSubscribe)){
                is ApiResponse.Success -> response.data.result?.also {
                    // Only a response whose subscribe flag is exactly "Y" is posted; "N", null or
                    // any other value posts nothing.
                    if(it.pushSubscribe?.yn == "Y"){
                        receivePushResult.postValue(Event(it))
                    }
                }
                else -> {}
            }
        }
    }
}
