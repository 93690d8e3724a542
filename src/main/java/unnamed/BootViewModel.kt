package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The boot check's view model (SuspendTaskLambda3 case 1): fetches the boot info, records the app
 * version and publishes the update or block state in [bootState].
 */
class BootViewModel(
    val bootRepository: AppBootConfigRepository,
    val bootConfigurator: BootConfigurator,
    val preferences: PreferenceStore,
) : ViewModel() {
    val bootState = MutableStateFlow<BootState>(BootLoading)
}
