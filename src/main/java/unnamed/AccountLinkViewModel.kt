package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The account-link screen's state: whether an account link is in progress. */
class AccountLinkViewModel : ViewModel() {
    val isLinking = MutableStateFlow(false)
}
