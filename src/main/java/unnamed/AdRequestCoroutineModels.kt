package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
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

/** The app configuration a settings repository gives: its preference holder and the store the app was built for. */
class AppConfigAccess(private val preferences: PreferenceStore) {
    val preferenceHolder: PreferenceHolder = PreferenceHolder(preferences, 0)

    /** The market (store flavour: "tving", "tstore"...) the app runs for: the stored APP_ID that the application and the intro set. */
    fun getMarketName(): String = preferences.getString("APP_ID", "")
}

/** The settings repository's app configuration (AdRequestCoroutine 1 and 24 read it). */
val SettingsRepository.appConfig: AppConfigAccess get() = AppConfigAccess(preferences)

// Variant 1: the first-run permission notice.

sealed interface PermissionEvent

/** The user skipped the permission notice. */
object PermissionSkipped : PermissionEvent

/** The permission request was answered. */
data class PermissionResult(val granted: Boolean) : PermissionEvent

sealed interface PermissionSideEffect

/** The notice was skipped: the screen moves on without asking. */
object PermissionSkippedEffect : PermissionSideEffect

/** The notice is done (answered): the screen moves on. */
object PermissionDoneEffect : PermissionSideEffect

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

// Variant 11: the indicator style of the player detail screen.

enum class IndicatorStyle { PRIMARY, SECONDARY }

object PrimaryIndicator {
    val style: IndicatorStyle = IndicatorStyle.PRIMARY
}

object SecondaryIndicator {
    val style: IndicatorStyle = IndicatorStyle.SECONDARY
}

// Variant 15: the prerelease player.

sealed interface PrereleaseEvent

/** A prerelease's detail arrived: it is shown. */
data class PrereleaseDetailReceived(val detail: PrereleaseDetail) : PrereleaseEvent

/** A detail that is not shown. */
object PrereleaseDetailIgnored : PrereleaseEvent

/** An item of the shown prerelease was picked. */
data class PrereleaseItemSelected(val itemId: String?) : PrereleaseEvent

/** A refresh request: the state stays as it is. */
object PrereleaseRefreshed : PrereleaseEvent

/** The prerelease is cleared from the screen. */
object PrereleaseCleared : PrereleaseEvent

sealed interface PrereleaseUiState

/** No prerelease is shown yet. */
object PrereleaseIdleState : PrereleaseUiState

/** A prerelease is shown; [selectedItemId] is the picked item. */
data class PrereleaseContentState(val detail: PrereleaseDetail, val selectedItemId: String? = null) : PrereleaseUiState

/** The prerelease was cleared. */
object PrereleaseClearedState : PrereleaseUiState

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

// Variant 16: navigation by route.

/** Go to [route] with [arguments]. */
data class NavigateToRoute(val route: String, val arguments: android.os.Bundle?)

/** Go again to the route navigated to last. */
object RenavigateEvent

sealed interface NavigationEffect

/** The screen opens [route] with [arguments]. */
data class NavigateEffect(val route: String?, val arguments: android.os.Bundle?) : NavigationEffect

/** The screen closes. */
object CloseEffect : NavigationEffect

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

// Variant 24: what the intro screen's events call on the activity.

/** The intro's navigator as variant 24 reads it: the settings over the activity's preference store. */
class IntroNavigatorAccess(val settings: SettingsRepository)

fun com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity.navigator(): IntroNavigatorAccess =
    IntroNavigatorAccess(SettingsRepository((introNavigator.preferenceHolder as PreferenceHolder).prefs, 0))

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
        intent.flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

/** Lets the intro's start go on (as the confirmation of a start popup does). */
private fun com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity.goOn() {
    lifecycleScope.launch { viewModel.continueStart() }
}

/**
 * What happens when an intro dialog goes away (variant 24): after the notice (9) and a declined
 * optional update (10) the start goes on; the emulator (0), rooted device (7) and temporary error
 * (11) dialogs close the intro.
 */
class IntroDialogDismissAction(
    private val activity: com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9, 10 -> activity.goOn()
            else -> activity.finish()
        }
    }
}

/**
 * An intro dialog's button (variant 24): the update buttons (2, 4) open the app's store page;
 * the optional update's cancel (5) lets the start go on; the others (1, 3) close the intro.
 */
class IntroDialogButtonAction(
    private val activity: com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            2, 4 -> {
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
                intent.data = android.net.Uri.parse("market://details?id=" + activity.packageName)
                activity.startActivity(intent)
                activity.finish()
            }
            5 -> activity.goOn()
            else -> activity.finish()
        }
    }
}

// Variant 21: the app events handed on to the flow being built.

/** Hands each app event of [bus] on to [target], the collector of the flow that variant 21 builds. */
class AppEventForwarder(private val kind: Int, private val bus: AppEventBus, private val target: Any?) :
    kotlinx.coroutines.flow.FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(value)
    }
}
