package net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import qn.UserPushStatusUseCase
import qn.UserReceivePushUseCase
import unnamed.ApiResponse
import io.hackle.sdk.common.Event
import ym.UserPushStatus
import ym.ReceivePushResponse

/**
 * Each request keeps its own job so a new call cancels only the earlier call of the same kind;
 * jobs end when the view model is cleared.
 */
class JoinCompleteViewModel constructor(
    val userPushStatusUseCase: UserPushStatusUseCase,
    val userReceivePushUseCase: UserReceivePushUseCase
): ViewModel(){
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
