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
    val deviceInfo: DeviceInfo,
    val urlRepository: WebUrlBuilder,
    val analytics: AnalyticsTracker,
) : ViewModel() {

    /** The app's login manager (the singleton component's), that signs the user out. */
    private val authRepository: AuthRepository
        get() = dagger.hilt.android.EntryPointAccessors.fromApplication(deviceInfo.context.applicationContext, CoreComponent::class.java).loginManager()

    private val _events = Channel<Unit>(Channel.BUFFERED)

    /** One value each time a sign-out has finished. */
    val events: Flow<Unit> = _events.receiveAsFlow()

    fun signOut() {
        viewModelScope.launch {
            authRepository.logout { _events.trySend(Unit) }
        }
    }
}
