/*
 * Relays onboarding states from callers to collectors of actionFlow; each action call emits on a
 * new coroutine, and with no replay, states emitted while nothing collects are dropped.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import mo.OnBoardingState

class OnBoardingMainViewModel : ViewModel() {

    private val _actionFlow = MutableSharedFlow<OnBoardingState>()
    val actionFlow: SharedFlow<OnBoardingState> = _actionFlow

    fun action(state: OnBoardingState) {
        viewModelScope.launch {
            _actionFlow.emit(state)
        }
    }
}
