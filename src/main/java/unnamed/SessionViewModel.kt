package unnamed

import androidx.lifecycle.ViewModel

/** HiltComposeFragment3's activity-scoped session view model (getSessionViewModel): the pre-release page's loaded content info. */
class SessionViewModel : ViewModel() {
    val contentInfo = kotlinx.coroutines.flow.MutableStateFlow<PreReleaseContentInfo?>(null)
}
