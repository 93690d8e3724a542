/*
 * Hosts a Compose screen for live detail and does Hilt injection by hand. Attaching builds a
 * context wrapper and fills the three injected fields once from the fragment component. That
 * wrapper is what getContext and the layout inflater hand out. View models come from three stores:
 * this fragment's own, the activity's and the parent fragment's, so the last two are shared with
 * anyone else using those stores. Once the view exists, a CODE argument starts the live detail
 * load and streams each loaded detail into the player detail view model; without arguments the
 * fragment removes itself.
 */
package unnamed

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.logger.TvingLog

class ComposeHiltFragment() : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Scoped to this fragment's own store and built through the Hilt-wrapped
     * defaultViewModelProviderFactory below.
     */
    private val liveDetailViewModelLazy: Lazy<LiveDetailViewModel> = viewModels()
    /**
     * Resolved against the activity's store on first access, so the instance is shared with every
     * other user of that activity's store. Extras and factory fall back to this fragment's own
     * when the activity does not provide defaults.
     */
    private val scheduleViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) { requireActivity() as androidx.lifecycle.ViewModelStoreOwner }
            .let { lazyOwner ->
                createViewModelLazy(
                    ScheduleViewModel::class,
                    { lazyOwner.value.viewModelStore },
                    { (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: defaultViewModelCreationExtras },
                    { (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
                )
            }
    /**
     * Same pattern as the schedule model but keyed to the parent fragment's store; first access
     * throws if the fragment has no parent, as requireParentFragment does.
     */
    private val videoViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() as androidx.lifecycle.ViewModelStoreOwner }
            .let { lazyOwner ->
                createViewModelLazy(
                    VideoViewModel::class,
                    { lazyOwner.value.viewModelStore },
                    { (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: defaultViewModelCreationExtras },
                    { (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
                )
            }

    /**
     * Shared with the parent fragment through its store; onViewCreated pushes table-top meta into
     * this instance.
     */
    private val playerDetailViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() as androidx.lifecycle.ViewModelStoreOwner }
            .let { lazyOwner ->
                createViewModelLazy(
                    PlayerDetailViewModel::class,
                    { lazyOwner.value.viewModelStore },
                    { (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: defaultViewModelCreationExtras },
                    { (lazyOwner.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory },
                )
            }
    /**
     * These three are set only by injectMembers; reading one before onAttach throws, as any
     * uninitialised lateinit does.
     */
    lateinit var appNavigator: PlayerEventLogger
    lateinit var eventTracker: AuthGateNavigator
    lateinit var screenStateStore: ScreenStateProvider
    /** The injected screen state store as the live player case reads it (null before injection). */
    val screenStateProvider: ScreenStateProvider?
        get() = if (this::screenStateStore.isInitialized) screenStateStore else null
    val overlayViewModelLazy = viewModels<OverlayViewModel>()
    private val contentViewModelLazy = viewModels<ContentViewModel>()

    /** The screen's content view model, which keeps the mode the screen is shown in. */
    val viewModel: ContentViewModel
        get() = contentViewModelLazy.value

    /** The screen arguments from the activity's screen state (null before injection: default). */
    val screenArgs: ScreenModeArgs
        get() = ScreenModeArgs.from(screenStateProvider?.state?.value)

    /**
     * Returns the same fragment-scoped instance as getLiveDetailViewModel.
     */
    fun playerViewModel(): LiveDetailViewModel = liveDetailViewModelLazy.value

    fun scheduleViewModel(): ScheduleViewModel = scheduleViewModelLazy.value
    /**
     * Created by ensureContextWrapper and kept for the fragment's life; getContext returns it
     * instead of the raw host context.
     */
    private var contextWrapper: HiltContextWrapper? = null
    /**
     * Copied from the Hilt getContext-fix flag; when true, getContext keeps returning the wrapper
     * even once the host context is null.
     */
    private var contextReady = false
    /**
     * Lock used only for creating componentManager.
     */
    private val componentLock = Any()

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Guards injectMembers so repeated attach callbacks do not inject twice.
     */
    private var injected = false

    /**
     * Returns null only while the host context is null and contextReady is false; otherwise it
     * builds the wrapper if needed and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        } else {
            ensureContextWrapper()
            return contextWrapper
        }
    }


    /**
     * Wraps the default factory with Hilt's, so viewModels() and the owner fallbacks above can
     * build injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Builds the wrapper at most once per instance; the flag is read from the same host context
     * the wrapper wraps.
     */
    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = HiltContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Casts the generated component to AppComponentImpl, fills appNavigator and eventTracker from
     * its singleton component, and fills screenStateStore from its activity component; a component
     * of another type fails the cast.
     */
    private fun injectMembers() {
        if (!injected) {
            // Set before the lookups, so a lookup that throws is not retried on a later attach.
            injected = true
            val component = generatedComponent() as AppComponentImpl
            val singletonComponent = component.singletonComponent
            appNavigator = singletonComponent.createSearchRepository()
            eventTracker = singletonComponent.authGateNavigatorProvider.get() as AuthGateNavigator
            screenStateStore = component.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
        }
    }

    /**
     * Rejects a reattach to a different activity: if a wrapper already exists, the activity it
     * resolves to must be the one now attaching.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        StateChecks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContextWrapper()
        injectMembers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not on
        // window detach.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(
                ComposableLambdaImpl(
                    1968554514,
                    SwitchLambda5(26, this@ComposeHiltFragment, this),
                    true
                ) as @androidx.compose.runtime.Composable () -> Unit
            )
        }
    }

    /**
     * Clones the inflater over a Hilt wrapper of itself, so views inflated through it see the
     * wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflate = super.onGetLayoutInflater(savedInstanceState)
        return inflate.cloneInContext(HiltContextWrapper(inflate, this))
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Dialogs are dismissed before the superclass handles the switch into picture-in-picture;
        // leaving it does nothing extra.
        if (isInPictureInPictureMode) {
            PlayerLifecycleHelper.dismissDialogs(this)
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null arguments or a missing CODE key take the removal branch, while a present but null
        // or blank CODE does nothing at all.
        if (arguments != null && arguments!!.containsKey("CODE")) {
            val code = arguments!!.getString("CODE")
            val category = arguments!!.getString("CATEGORY")
            if (code != null && !code.isBlank()) {
                // The category is the tab to select once the detail's contents arrive.
                getLiveDetailViewModel().pendingTabCode = category
                getLiveDetailViewModel().refreshStream(code, true)
                // The loaded live detail is the player's table-top meta (program, live, viewers).
                viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    // Collects until the view lifecycle's scope is cancelled at view destruction;
                    // states whose liveDetail is not a Success holding LiveDetailMeta are skipped.
                    getLiveDetailViewModel().uiState.collect { state ->
                        val detail = (state.liveDetail as? Success<*>)?.data as? LiveDetailMeta ?: return@collect
                        // Example: title "A", viewerCount 120 and code "C" become
                        // TableTopMeta("A", true, 120L, "C").
                        getPlayerDetailViewModel().updateTableTopMeta(TableTopMeta(detail.title, true, detail.viewerCount.toLong(), detail.code))
                    }
                }
            }
        } else {
            // Without arguments this fragment removes itself from the activity
            runCatching {
                // Nothing happens without an activity; a throw from the transaction, such as
                // committing after state is saved, is caught by runCatching.
                activity?.supportFragmentManager?.let { fragmentManager ->
                    val transaction = fragmentManager.beginTransaction()
                    transaction.remove(this@ComposeHiltFragment)
                    transaction.commit()
                }
            }.also { result ->
                val e = result.exceptionOrNull()
                // Failures are logged and reported to Crashlytics instead of propagating out of
                // onViewCreated.
                if (e != null) {
                    TvingLog.e(e.message)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * An empty category navigates to a playback route for the code; any other category is opened
     * as a URL and code is ignored. For example, ("X", "") goes to PlaybackRoute("X").
     */
    fun navigateTo(
        code: String?,
        category: String,
    ) {
        if (category.length == 0) {
            FileLocator.navigate(this, PlaybackRoute(code))
            return
        }
        category.let { url ->
            net.cj.cjhv.gs.tving.view.scaleup.common.Navigator.openUrl(requireContext(), url)
        }
    }

    /**
     * Same activity-scoped instance as scheduleViewModel().
     */
    fun getScheduleViewModel(): ScheduleViewModel {
        return scheduleViewModelLazy.value
    }

    fun getPlayerDetailViewModel(): PlayerDetailViewModel {
        return playerDetailViewModelLazy.value
    }

    fun getLiveDetailViewModel(): LiveDetailViewModel {
        return liveDetailViewModelLazy.value
    }

    /**
     * Runs the same setup as the Activity overload; ensureContextWrapper and the injected flag
     * make the repeat a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        injectMembers()
    }

    /**
     * Double-checked creation: the manager is built once under componentLock, then each call asks
     * it for the component.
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
}
