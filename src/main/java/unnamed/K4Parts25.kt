// Pieces the player, main-screen and shorts code of session 25 (K4) reads, typed from their callers.
package unnamed

import kotlinx.coroutines.sync.withLock
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

/**
 * A screen state read by CollectorWrapper 13 and 14 (IndexedFlow 1 and 2): 13 hands on its [flag],
 * 14 its [list].
 */
interface FieldState {
    val flag: Boolean
    val list: List<Any?>
}

/** The schedule's picked hour slot, as CollectorWrapper 21 and 22 hand it on. */
val ScheduleUiState.groupItem: ScheduleTimeSlot get() = selectedSlot

/**
 * What a content-rating refusal restricts (FileFactory.resolveErrorScreen): adult-only content for
 * an over-19 grade, the age-12 country rule for an over-12 grade, the device otherwise; null
 * without a grade.
 */
val com.ralromex.player.core.domain.player.PlayerError.RestrictedByContentRating.restriction: RestrictedDevice?
    get() = when (gradeCode) {
        null -> null
        AdultGrade.OVER_NINETEEN -> RestrictedDevice.ADULT_ONLY
        AdultGrade.OVER_TWELVE -> RestrictedDevice.AGE_12_COUNTRY
        else -> RestrictedDevice.DEVICE_RESTRICTED
    }

/** The store of a request-keeping ApiClient (kind 14: its first part), as SuspendTaskLambda5 kind 15 registers keys in it. */
val ApiClient.store: Any? get() = first

/**
 * Restarts PlayerLifecycleHelper.appBannerContent with the same arguments (kind 1; the restart
 * lambda R8 had merged into ComposeSlotContent).
 */
internal class AppBannerRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier2?,
    private val onSettingsClick: Function1<Any, Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        PlayerLifecycleHelper.appBannerContent(ComposeDimens.updateChangedFlags(changed or 1), composer, modifier, onSettingsClick)
    }
}

/**
 * The category tab row's list effect (PlayerLifecycleHelper.tabRowContent, kind 1): each first
 * visible tab index of [listState] goes to the latest item callback of [onItemClick].
 */
class SwitchLambdaHelper(
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val onItemClick: androidx.compose.runtime.State<Function1<Any, Unit>>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        androidx.compose.runtime.snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { onItemClick.value.invoke(it) }
    }
}

/**
 * The confirmation dialog's surface content (PlayerLifecycleHelper.confirmationContent): a confirm
 * and a cancel button; each hands [dialogState] to its callback.
 */
internal class ConfirmationSurfaceContent(
    private val dialogState: NotificationsAction,
    private val onDismiss: Function1<Any, Unit>,
    private val onConfirm: Function1<Any, Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        restartGroup(340338676, composer, changed) {
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton(onClick = { onDismiss(dialogState) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.common_cancel))
                }
                androidx.compose.material3.TextButton(onClick = { onConfirm(dialogState) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.common_confirm))
                }
            }
        }
    }
}

/**
 * The app's launch state as the TV QR login trampoline reads it: the intro (with its login) is
 * still required while no user is signed in, since a TV login is approved by a signed-in phone.
 */
class LaunchState(private val authStateManager: AuthStateManager) {
    fun requiresIntro(): Boolean = !authStateManager.signedInFlow.value
}

/** The launch state of the app this navigator starts screens in. */
val ScaleupNavigator.launchState: LaunchState get() = LaunchState(authStateManager)

/**
 * The app's toast switches the player screens read from the app preferences: the multi-view
 * limit toast (MultiPlayerFragment) and the other-game toasts (SportsOtherGameClickListener).
 */
class AppConfig2(private val preferences: AppPreference) {
    val suppressMultiViewLimitToast: Boolean get() = preferences.getBoolean("SUPPRESS_MULTI_VIEW_LIMIT_TOAST", false)
    val suppressToast: Boolean get() = preferences.getBoolean("SUPPRESS_TOAST", false)
}

/** The app-wide dependencies the multi-view player fetches when injected: the app's config. */
class AppDependency(@JvmField val config: AppConfig2)

/** The app's config (MultiPlayerFragment's injection), over the app preferences. */
fun CoreComponent.appConfigProvider(): AppConfig2 = AppConfig2(AppPreference(appHolder.context))

/** The provider of the app-wide dependencies (MultiPlayerFragment's injection). */
val CoreComponent.appDependencyProvider: javax.inject.Provider<AppDependency>
    get() = javax.inject.Provider { AppDependency(appConfigProvider()) }

/** The app's config as the detail player's other-game click reads it. */
val PlayerDetailFragment.appConfigProvider: AppConfig2 get() = AppConfig2(AppPreference(requireContext().applicationContext))

/** Brings the shared controls' views in line with their first state (MultiPlayerFragment, after building them). */
fun InsetsPaddingState.initialize() = updateVisibility()

/**
 * The sign-in check the main screen reads once its start-up load has succeeded
 * (MainActivityEventCollector): true when a profile is signed in, or a Failure2.
 */
class SignInCheck(private val useCase: SignInUseCase) {
    fun value(): Any? = when (val checked = useCase.checkProfileToken()) {
        is ResultFailure -> Failure2(checked.exception)
        else -> checked
    }
}

/** The main view model's sign-in check, over its sign-in use case. */
val MainViewModel.resultHolder: SignInCheck get() = SignInCheck(repository)

/** Where the shorts screen's events go: its analytics tracker (ShortsViewModel.openDetail). */
val ShortsEventSender.dispatcher: AnalyticsTracker get() = analyticsTracker

/** Sends [event] to the analytics destinations (AnalyticsTracker.track). */
fun AnalyticsTracker.dispatch(event: Any?): Any? = track(event)

/** The share click of the shorts [content] shown on [screen], as the shorts view model sends it. */
fun ShortsShareRequest(content: ShortsEventContent, screen: LayoutOwner): ShortsShareClick = ShortsShareClick(screen, content)

/** The tokens an account's sign-in stored in its preferences. */
class AccountTokens(private val preferences: PreferenceStore) {
    val profileToken: String get() = preferences.getString("PROFILE_TOKEN", "")
}

/** The stored tokens of an account ([AccountRepository.tokenStorage]). */
class AccountTokenStorage(@JvmField val tokens: AccountTokens)

/** The account's preferences: its local source's, else its login state's, else the app's. */
@Suppress("USELESS_ELVIS", "UNNECESSARY_SAFE_CALL")
private fun AccountRepository.accountPreferences(): PreferenceStore =
    localDataSource?.preferences ?: loginStateProvider?.preferences ?: PreferenceStore(net.cj.cjhv.gs.tving.CNApplication.getAppContext())

/** The account's stored tokens, over its preferences (the crash reports' user info). */
val AccountRepository.tokenStorage: AccountTokenStorage get() = AccountTokenStorage(AccountTokens(accountPreferences()))

/** The signed-in user's number (CUST_NO, "" before any sign-in). */
fun AccountRepository.getUserNo(): Result<String> = runCatching { accountPreferences().getString("CUST_NO", "") }

/**
 * The single shorts page of [fragment] (a page with no chain group): the poster, program title and
 * title of the shorts view model's page at [index]; nothing while that page is not loaded.
 */
@androidx.compose.runtime.Composable
fun GestureHandler(fragment: ShortsItemFragment, index: Int, view: androidx.compose.ui.platform.ComposeView) {
    val items = fragment.shortsViewModel.items.collectAsState().value
    val item = items.getOrNull(index) ?: return
    androidx.compose.foundation.layout.Column {
        coil.compose.AsyncImage(model = item.posterUrl, contentDescription = item.title)
        item.programTitle?.let { androidx.compose.material3.Text(it) }
        item.title?.let { androidx.compose.material3.Text(it) }
    }
}

/**
 * A shorts page's preload (PreviewSyncCoroutine 3, run latest for each of the view model's preload
 * events): an event naming this page's [index] hands the page's media and surface to the player
 * without starting it.
 */
class PreloadTask(
    private val index: Int,
    completion: kotlin.coroutines.Continuation<*>?,
    private val owner: ShortsItemFragment,
) : Function2<Any?, Any?, Any?> {
    /** Called as the suspend (event) -> Unit action with its continuation; it never suspends. */
    override fun invoke(event: Any?, continuation: Any?): Any? {
        if ((event as? Number)?.toInt() != index) return Unit
        val pageItem = owner.shortsViewModel.items.value.getOrNull(index) ?: return Unit
        val surface = owner.binding?.surfaceView ?: return Unit
        owner.shortsViewModel.dispatch(ChangeViewEvent(surface, pageItem.source, index, false, false))
        return Unit
    }
}

/** A flow as the compiled coroutine bodies collect it: with their own continuation, answering COROUTINE_SUSPENDED while it runs. */
class ContinuationFlow(private val flow: kotlinx.coroutines.flow.Flow<Any?>) {
    fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, continuation: kotlin.coroutines.Continuation<*>): Any? =
        FlowCalls.collect(flow, collector, continuation)
}

/** [flow] without repeats of the same key ([keySelector]), for a compiled body to collect (PreviewSyncCoroutine 2). */
@Suppress("UNCHECKED_CAST")
fun FlowUtils.transform(flow: kotlinx.coroutines.flow.Flow<*>, keySelector: (Any?) -> Any?): ContinuationFlow =
    ContinuationFlow((flow as kotlinx.coroutines.flow.Flow<Any?>).distinctUntilChangedBy(keySelector))

/** The shorts chain's page state: the page last selected in it. */
val ChannelListViewModel.pageState: kotlinx.coroutines.flow.StateFlow<Int> get() = lastPage

/** The key a page state is told apart by (kind 0: the page itself). */
class PageKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(page: Any?): Any? = page
}

/** The provisioning answers of the main view model as a compiled body collects them ([upstream]'s flow: each answer as a success). */
class ProvisionState(holder: kotlinx.coroutines.flow.StateFlow<com.ralromex.core.domain.intro.model.provision.Provisioning?>) {
    val upstream = ProvisionUpstream(ContinuationFlow(kotlinx.coroutines.flow.flow {
        holder.collect { if (it != null) emit(Result.success(it)) }
    }))
}

/** The source of [ProvisionState]. */
class ProvisionUpstream(@JvmField val flow: ContinuationFlow)

/** The main view model's provisioning answer as it changes ([source], null before the first), for LoadDataSuspendLambda 2. */
class ProvisionEvents(holder: kotlinx.coroutines.flow.StateFlow<com.ralromex.core.domain.intro.model.provision.Provisioning?>) {
    @JvmField val source = ContinuationFlow(holder)
}

/**
 * The app's provisioning (logo and menus) from the provision API (binding 218's source), loaded once
 * per start: the main view model and the home's view model read the same answer; a menu of a type
 * the app does not know is left out.
 */
suspend fun ProvisionRepository.loadProvisioning(): com.ralromex.core.domain.intro.model.provision.Provisioning =
    loadLock.withLock { provisioning ?: fetchProvisioning().also { provisioning = it } }

/** The provisioning answer of the provision API (its menus and logo). */
private suspend fun ProvisionRepository.fetchProvisioning(): com.ralromex.core.domain.intro.model.provision.Provisioning {
    val answer = provisionSource.getProvisionInfoStream("android", "")
    val menus = answer.provisioning
    val logo = if (answer.logo.seasonYn) Logo(answer.logo.season.imgUrl, true) else Logo(answer.logo.basic.imgUrl, false)
    fun uriType(name: String) = com.ralromex.core.domain.intro.model.provision.TopMenuUriType.entries.firstOrNull { it.name == name }
    return com.ralromex.core.domain.intro.model.provision.Provisioning(
        logo,
        menus.topMenu.orEmpty().mapNotNull { m ->
            MenuType.findByTypeName(m.type)?.let { ProvisioningMenu.TopGnbMenu(m.imgUrl, m.title, it, m.uri, uriType(m.uriType)) }
        },
        menus.bottomMenu.orEmpty().mapNotNull { m ->
            MenuType.findByTypeName(m.type)?.let {
                val tip = m.tooltip?.let { t -> com.ralromex.core.domain.intro.model.provision.BottomMenuTooltipInfo(t.getText(), t.getId(), t.getBackgroundColor()) }
                ProvisioningMenu.BottomGnbMenu(m.imgUrl, m.title, it, m.uri, m.imgOnUrl, m.imgOffUrl, tip)
            }
        },
        menus.liveTopMenu.orEmpty().mapNotNull { m ->
            MenuType.findByTypeName(m.type)?.let { ProvisioningMenu.LiveTopGnbMenu(m.imgUrl, m.title, it, m.uri, uriType(m.uriType)) }
        },
    )
}

/** LoadDataSuspendLambda 1: the provisioning answers as results (ProvisionFlowCollector 0). */
val MainViewModel.provisionState: ProvisionState get() = ProvisionState(provisionHolder)

/** LoadDataSuspendLambda 2: the provisioning answers (their bottom-menu tooltips, ProvisionFlowCollector 1). */
val MainViewModel.provisionEvents: ProvisionEvents get() = ProvisionEvents(provisionHolder)

/**
 * The main view model's refresh when the profile opens (LoadDataSuspendLambda 3), in the compiled
 * form (caller's continuation; it never suspends): the profile token is checked again, a Result
 * of whether a profile is signed in.
 */
fun SignInUseCase.refresh(continuation: kotlin.coroutines.Continuation<*>): Any? =
    when (val checked = checkProfileToken()) {
        is ResultFailure -> Result.failure<Boolean>(checked.exception)
        else -> Result.success(checked as Boolean)
    }
