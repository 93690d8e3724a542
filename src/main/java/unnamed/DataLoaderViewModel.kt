package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The 1:1 inquiry list of the customer center: the user's inquiries, loaded once from the operator
 * repository. [uiState] stays null until they arrive; a failed load is logged and leaves it so.
 */
class DataLoaderViewModel(
    private val repository: AccountRequestService,
) : BaseViewModel() {
    val uiState = MutableStateFlow<QnAsState?>(null)

    init {
        viewModelScope.launch {
            runCatching { repository.loadSchedules() }
                .onSuccess { uiState.value = it }
                .onFailure { TvingLog.e(it) }
        }
    }

    companion object {
        /** The same one load of the inquiries, for a caller that runs it in its own coroutine. */
        @JvmStatic
        fun load(viewModel: DataLoaderViewModel, completion: kotlin.coroutines.Continuation<*>): Any? =
            runSuspendStep(completion) {
                runCatching { viewModel.repository.loadSchedules() }
                    .onSuccess { viewModel.uiState.value = it }
                    .onFailure { TvingLog.e(it) }
                Unit
            }
    }
}
