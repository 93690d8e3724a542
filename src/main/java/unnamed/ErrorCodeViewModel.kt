package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the last [ErrorCode] reported to it in [errorCode], for its screen. */
class ErrorCodeViewModel : ViewModel() {
    private val _errorCode = MutableStateFlow<ErrorCode?>(null)
    val errorCode: StateFlow<ErrorCode?> = _errorCode.asStateFlow()

    fun onErrorCode(errorCode: ErrorCode) {
        _errorCode.value = errorCode
    }
}
