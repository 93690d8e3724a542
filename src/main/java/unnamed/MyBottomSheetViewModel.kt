package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The my-page bottom sheet's view model: its menu logs, the web page addresses and sign-out. */
@HiltViewModel
class MyBottomSheetViewModel @Inject constructor(
    val analytics: AnalyticsEventCollector,
    val urlRepository: WebUrlBuilder,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _events = Channel<Unit>(Channel.BUFFERED)

    /** One value each time a sign-out has finished. */
    val events: Flow<Unit> = _events.receiveAsFlow()

    fun signOut() {
        viewModelScope.launch {
            authRepository.logout { _events.trySend(Unit) }
        }
    }
}
