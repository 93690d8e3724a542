package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The guide overlay: its view model, the fragment and the dialog that show it, and the composables
// that DispatchingFunction2 (kinds 17 and 18) calls for it in the compiled calling form.

/** Holds the guide that is shown, null while none is. */
class GuideViewModel : ViewModel() {
    val guideState = MutableStateFlow<Any?>(null)
}
