package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in user's info, as the last case of SuspendTaskRunner collects it. */
class UserInfoViewModel(val userIdProvider: SignedInUserIdSource) : ViewModel() {
    val userInfo = MutableStateFlow<Any?>(null)
}
