/*
 * Hosts an out-stream ad screen in a ComposeView and ties the ad player's state to the fragment
 * lifecycle. Hilt-style wiring is done by hand: onAttach wraps the context, then inject pulls the
 * player, navigators and holders from a lazily built FragmentComponentManager, so those lateinit
 * fields exist only after attach. Lifecycle callbacks forward screen events to a
 * MenuBoardViewModel shared with the activity, and the audio setting is saved in onPause and
 * restored in onResume. resetPlayer clears the player's queued events, positions and completion
 * flag, and the three UI flags in stateFlows, before it reports the reset to the view model.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import com.ralromex.logger.TvingLog

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Objects

/**
 * 아웃스트림 광고를 보여주는 Fragment.
 * 컴포넌트 주입과 Context 래핑을 직접 수행한다.
 */
class OutStreamAdFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any>, ComponentOwner {
    /**
     * Built once by initContext from the base context; getContext returns this wrapper instead of
     * the raw context.
     */
    var componentContext: HiltContextWrapper? = null
    /**
     * Read from Hilt's flag together with componentContext; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    var contextFixDisabled = false

    /**
     * Volatile so that the double-checked locking in generatedComponent sees a manager built on
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Lets inject run its lookups once, because both onAttach overloads call it during a single
     * attach.
     */
    var injected = false

    /**
     * These fields are assigned only in inject, so reading them before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adPlayer: OutStreamAdPlayer
    lateinit var sessionTracker: ScreenStateProvider
    lateinit var homeMenuNavigator: HomeNavigator
    lateinit var preferences: LifecycleOwnerHolder
    lateinit var repository: AuthGateNavigator

    /**
     * The activity is the owner, so every fragment of the same activity that asks for
     * MenuBoardViewModel this way gets the same instance.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel by viewModels<MenuBoardViewModel>(
        ownerProducer = { requireActivity() }
    )

    val detailViewModel by viewModels<DetailViewModel>(
        ownerProducer = { requireActivity() }
    )

    // 관찰 대상 라이프사이클
    var hostLifecycle: Lifecycle? = null
    var pendingReset = false

    /**
     * Added to hostLifecycle in onCreate and removed from that same lifecycle in onDestroy.
     */
    val lifecycleObserver = FocusPort(this)

    // 일시정지 직전의 소리 설정
    var audioEnabledBeforePause = false
    /**
     * isAtTop treats a null state as being at the top.
     */
    var listState: ListScrollState? = null

    /**
     * Holds the loading, playing and finished values, which resetPlayer sets to false.
     */
    val stateFlows = AdUiState()

    fun getViewModel(): MenuBoardViewModel {
        return viewModel
    }

    /**
     * The wrapper and the flag are set only on the first call; later calls, including those from
     * getContext, keep the first wrapper.
     */
    fun initContext() {
        if (componentContext == null) {
            componentContext = HiltContextWrapper(super.getContext(), this)
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Takes the player straight from the component, the screen state provider through its
     * activityComponent, and the remaining three fields through its appComponent.
     */
    fun inject() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as AppComponentImpl
            adPlayer = component.outStreamAdPlayerProvider.get() as OutStreamAdPlayer
            sessionTracker = component.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
            val appComponent = component.appComponent
            homeMenuNavigator = appComponent.infoPageNavigatorProvider.get() as HomeNavigator
            preferences = appComponent.lifecycleOwnerHolderProvider.get() as LifecycleOwnerHolder
            repository = appComponent.authGateNavigatorProvider.get() as AuthGateNavigator
        }
    }

    /**
     * 광고 Player 상태와 화면 상태를 초기값으로 되돌린다.
     */
    fun resetPlayer() {
        // The player is released before its fields are reset and released again afterwards.
        adPlayer.release2()
        val player = adPlayer
        // Both lastPosition and lastProgress get -1, while resumePosition below is set to 0.
        val resetPosition = -1L
        if (LogSettings.instance != null) {
            TvingLog.d("TvingOutStreamAdPlayer", "initialize() called", 3)
        }
        player.eventQueue.clear()
        player.setAudioEnabled2(false)
        val lastPosition = player.lastPosition
        // Retries compareAndSet until the value it read is still current, so the write of -1 goes
        // through even if another thread changes the value in between; progress and completion use
        // the same loop.
        do {
            val current = lastPosition.value
        } while (!lastPosition.compareAndSet(current, resetPosition))
        val lastProgress = player.lastProgress
        do {
            val current = lastProgress.value
        } while (!lastProgress.compareAndSet(current, resetPosition))
        val completed = player.isCompleted
        // This single false value clears isCompleted and the three UI flags.
        val cleared = false
        do {
            val current = completed.value
        } while (!completed.compareAndSet(current, cleared))
        if (LogSettings.instance != null) {
            TvingLog.d("TvingOutStreamAdPlayer", "resetLastPosition() called", 3)
        }
        player.resumePosition = 0L
        player.release2()
        val state = stateFlows
        (state.loading as MutableValue<Any?>).value = cleared
        (state.playing as MutableValue<Any?>).value = cleared
        (state.finished as MutableValue<Any?>).value = cleared
        // Sent last, once the player and the UI flags are already cleared.
        getViewModel().onEvent(AdReset)
    }

    /**
     * Builds the manager at most once under componentLock; after that, the outer null check skips
     * the lock.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onReselected() {
        getViewModel().onEvent(ScreenReselected)
    }

    /**
     * Returns null only while the base context is gone and the fix is not disabled; otherwise it
     * returns the wrapper, building it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initContext()
        return componentContext
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so viewModels can create
     * Hilt-injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * True when there is no list state, or when item 0 is first with a zero offset; being scrolled
     * one pixel into item 0 gives false.
     */
    override fun isAtTop(): Boolean {
        val state = listState
        return state == null || (state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0)
    }

    /**
     * Fails if a wrapper from an earlier attach points to a different activity, then sets up the
     * context and injects, as onAttach(Context) does.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        dagger.hilt.internal.Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        inject()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parent = parentFragment
        val provider = if (parent is LifecycleHolderProvider) parent else null
        // Uses the dispatcher lifecycle of a parent that is a LifecycleHolderProvider with a
        // dispatcher; otherwise it uses this fragment's own lifecycle.
        val observed: Lifecycle = provider?.getDispatcher()?.lifecycle ?: lifecycle
        // Kept so that onDestroy removes the observer from the same lifecycle it was added to.
        hostLifecycle = observed
        observed.addObserver(lifecycleObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(Objects.requireNonNull(requireContext())).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it does
            // not outlive the fragment's view.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OutStreamAdContent(this@OutStreamAdFragment, this@apply)
            }
        }
    }

    override fun onDestroy() {
        hostLifecycle?.removeObserver(lifecycleObserver)
        hostLifecycle = null
        super.onDestroy()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone is bound to a Hilt wrapper, so views inflated through it resolve this
        // fragment's component.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onPause() {
        super.onPause()
        // The audio value is read before release2 runs, and onResume hands it back through
        // setAudioEnabled2; the cast throws if the value is not a Boolean.
        audioEnabledBeforePause = adPlayer.audioEnabled.value as Boolean
        getViewModel().onEvent(ScreenPaused)
        adPlayer.release2()
    }

    override fun onResume() {
        super.onResume()
        adPlayer.setAudioEnabled2(audioEnabledBeforePause)
        getViewModel().onEvent(ScreenResumed)
    }

    override fun onStart() {
        super.onStart()
        getViewModel().onEvent(ScreenStarted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButtonHelper.observeFragmentLifecycle(this)
        // Both CollectBlock coroutines run in a scope built from viewLifecycleOwner's lifecycle,
        // not the fragment's own lifecycle.
        CoroutineLauncher.launch(LifecycleScopes.coroutineScope(viewLifecycleOwner.lifecycle), null, null, CollectBlock(this, null, 1), 3)
        CoroutineLauncher.launch(LifecycleScopes.coroutineScope(viewLifecycleOwner.lifecycle), null, null, CollectBlock(this, null, 3), 3)
        // The board of this tab's menu (GnbFragmentNavigator hands the menu in).
        val menu = arguments?.let { androidx.core.os.BundleCompat.getParcelable(it, "KEY_MENU", com.ralromex.core.domain.intro.model.provision.ProvisioningMenu.TopGnbMenu::class.java) }
        // Boards are loaded only when the arguments hold a menu with a non-null uri; otherwise
        // nothing is requested.
        menu?.uri?.let { getViewModel().loadBoards(it) }
    }

    fun findParentHost(): ComposableSection? {
        // Null when there is no parent fragment, or when the parent is not a ComposableSection.
        return parentFragment as? ComposableSection
    }

    /**
     * Does the same work as onAttach(Activity); initContext and inject both ignore repeated calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }
}
