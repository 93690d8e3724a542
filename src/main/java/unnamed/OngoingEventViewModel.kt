package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The ongoing-events tab's view model (OngoingEventFragment): the running events of the operator API ([source], first
 * page) go out on [events] as an OngoingEventsResult once loaded; a failed load is only logged.
 */
internal class OngoingEventViewModel(private val source: SafeInvoker) : BaseViewModel() {
    val events = MutableStateFlow<Any?>(null)

    init {
        viewModelScope.launch {
            source.invokeSafely(1, 20)
                .onSuccess { events.value = it }
                .onFailure { TvingLog.e(it) }
        }
    }
}
