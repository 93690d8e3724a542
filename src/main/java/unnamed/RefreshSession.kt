package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The page's re-login request: the stored session is handed to the web view again (its cookies and
 * login values), then [onRefreshed] runs.
 */
fun ProfileUpdater.refreshSession(onRefreshed: () -> Unit) {
    viewModelScope.launch {
        updateWebViewValues()
        onRefreshed()
    }
}
