package unnamed

import com.ralromex.core.account.domain.model.TvQrLoginParams
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** The app-wide signed-in state, its refresh events and the logins waiting to be finished. */
interface AuthStateManager : EventSender {
    val signedInFlow: StateFlow<Boolean>
    val refreshFlow: SharedFlow<Unit>
    val pendingLoginParams: AtomicReference<Any?>
    val qrLoginParams: AtomicReference<TvQrLoginParams>
    /** A login type waiting for the next TV QR login, taken once by the request. */
    val pendingRequest: AtomicReference<LoginType?>

    /** The app's stored preferences (the login type the sign-in stored, read by the TV QR login). */
    val preferences: android.content.SharedPreferences

    fun refreshSignedInState()

    suspend fun emitRefreshUi()
}
