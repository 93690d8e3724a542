package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** The permission screen's view model: confirm asks for the notification permission, its answer moves on. */
class OnBoardingPermissionViewModel : ViewModel() {
    private val sideEffects = MutableSharedFlow<OnBoardingPermissionSideEffect>()
    val sideEffect: SharedFlow<OnBoardingPermissionSideEffect> = sideEffects.asSharedFlow()

    fun onEvent(event: OnBoardingPermissionEvent) {
        viewModelScope.launch { handleEvent(event) }
    }

    suspend fun handleEvent(event: OnBoardingPermissionEvent) {
        when (event) {
            is ConfirmClicked -> sideEffects.emit(RequestNotificationPermission)
            // The answer does not change the way on: a refused permission can be given later in settings.
            is PermissionResultEvent -> sideEffects.emit(NavigateNext)
        }
    }
}
