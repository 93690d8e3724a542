package unnamed

import androidx.lifecycle.ViewModel
import com.ralromex.core.domain.prerelease.model.PrereleaseDetail
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

// The view models and events whose handlers R8 merged into AdRequestCoroutine (variants 1, 11, 15
// and 16): each is shaped by what its variant's body does with it.

/** Runs [block] in the form the compiled bodies call a suspend member: with their own continuation. */
@Suppress("UNCHECKED_CAST")
private fun callSuspending(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** The permission notice's view model: its events are handled by AdRequestCoroutine 1, which posts [sideEffects]. */
class PermissionViewModel(val settingsRepository: SettingsRepository) : ViewModel() {
    val sideEffects = MutableSharedFlow<PermissionSideEffect>()

    /** The last answer to the permission request, null before one. */
    val granted = MutableStateFlow<Boolean?>(null)

    /** Keeps the answer; the notice counts as seen, so the first-access flag is stored false as a skip stores it. */
    suspend fun onPermissionResult(granted: Boolean) {
        this.granted.value = granted
        settingsRepository.preferences.put("PREF_FIRST_ACCESS_PERMISSION", false)
    }

    companion object {
        @JvmStatic
        fun onPermissionResult(viewModel: PermissionViewModel, granted: Boolean, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { viewModel.onPermissionResult(granted) }
    }
}

/**
 * The prerelease player's view model: its events are handled by AdRequestCoroutine 15. The DI (SwitchingProvider
 * case 48) builds it over the prerelease API (tag 19) and the billing bridge over the product store.
 */
class PrereleaseViewModel(
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val billingWebBridge: BillingWebBridge,
) : ViewModel() {
    val uiState = MutableStateFlow<PrereleaseUiState>(PrereleaseIdleState)

    /** One-off effects for the screen. */
    val effect = MutableSharedFlow<Any?>()

    /** The events sent in through [request]. */
    val events = MutableSharedFlow<PrereleaseEvent>(extraBufferCapacity = 16)

    /** Shows [detail], with no item picked. */
    suspend fun loadDetail(detail: PrereleaseDetail) {
        uiState.value = PrereleaseContentState(detail)
    }

    /** The fragment's request: the picked item of the shown prerelease. */
    suspend fun request(value: String) {
        events.emit(PrereleaseItemSelected(value))
    }

    companion object {
        @JvmStatic
        fun loadDetail(viewModel: PrereleaseViewModel, detail: PrereleaseDetail, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { viewModel.loadDetail(detail) }
    }
}

/** Navigation by route: remembers the last route so it can be opened again (AdRequestCoroutine 16 handles its events). */
class NavigationViewModel : ViewModel() {
    var lastRoute: String? = null
    var lastArguments: android.os.Bundle? = null
    val effects = MutableSharedFlow<NavigationEffect>()
    val navigation: SharedFlow<NavigationEffect> get() = effects

    suspend fun navigate(route: String?, arguments: android.os.Bundle?) {
        lastRoute = route
        lastArguments = arguments
        effects.emit(NavigateEffect(route, arguments))
    }

    companion object {
        @JvmStatic
        fun navigate(viewModel: NavigationViewModel, route: String?, arguments: android.os.Bundle?, continuation: Continuation<*>): Any? =
            callSuspending(continuation) { viewModel.navigate(route, arguments) }
    }
}

/** The start goes on to the main screen. */
fun com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity.proceed(continuation: Continuation<*>): Any? =
    callSuspending(continuation) { proceedToMain() }

/** The start is tried again, as a popup's confirmation continues it. */
fun com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity.retry(continuation: Continuation<*>): Any? =
    callSuspending(continuation) { viewModel.continueStart() }

/** The deep link [value] opens on the main screen, which becomes the only screen of the task. */
fun com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity.handleDeepLink(value: String, continuation: Continuation<*>): Any? =
    callSuspending(continuation) {
        val intent = android.content.Intent(this, net.cj.cjhv.gs.tving.presentation.root.MainActivity::class.java)
        intent.data = android.net.Uri.parse(value)
        intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
