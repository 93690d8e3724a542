package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Case 64: the redirect target the screens record (none until set). */
class RedirectTracker : ViewModel() {
    @JvmField val redirect = MutableStateFlow<String?>(null)
}
