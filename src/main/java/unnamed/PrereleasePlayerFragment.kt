/*
 * Shows the prerelease player as a Compose screen tied to three view models: one scoped to this
 * fragment, one to the activity and one to the parent fragment. Once the view exists, it shows the
 * host player area and collects both effect flows for the view's lifetime. It then passes the
 * argument detail on as an enter event and stores a mute preference. Destroying the view
 * dispatches a destroy event. Attachment wraps the context for Hilt, injects dependencies once and
 * lazily builds the component that getContext and the view-model factory depend on.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope

import com.ralromex.core.domain.prerelease.model.PrereleaseDetail
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 프리릴리즈 플레이어 Fragment
 */
class PrereleasePlayerFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Assigned in injectFragment from the app component's preference store, so reading it before
     * attach throws.
     */
    lateinit var preferenceHelper: PreferenceHelper

    private val prereleaseViewModel: PrereleaseViewModel by viewModels()

    val playerViewModel: PlayerViewModel by activityViewModels()

    /**
     * Owned by the parent fragment, so requireParentFragment throws when this fragment is not
     * nested, and the host shares this instance.
     */
    private val hostViewModel: PlayerDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    fun requestPrerelease(value: String) {
        try {
            val viewModel = prereleaseViewModel
            // Runs in the view model's own scope, so the request outlives this view. The catch
            // covers only failures while launching, not errors inside the coroutine.
            viewModel.viewModelScope.launch {
                viewModel.request(value)
            }
        } catch (e: Exception) {
            TvingLog.e(e.stringPrintStackTrace)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view tree's lifecycle, which follows the fragment
            // view rather than window detach.
            setViewCompositionStrategy(strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    PrereleasePlayerScreen(
                        playerViewModel = playerViewModel,
                        hostViewModel = hostViewModel
                    )
                }
            }
        }
    }

    /** Shows the host screen's player area, where the prerelease player plays. */
    private fun prepareView() {
        hostViewModel.setVisible(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player view model is activity-scoped and survives this fragment, so it must be told
        // that the view is gone.
        playerViewModel.dispatch(ViewDestroyEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareView()

        // 뷰 생명주기 동안 ViewModel 이벤트 수집
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // collect() with no action subscribes and drops each value, and it is cancelled when
            // the view lifecycle ends.
            playerViewModel.effect.collect()
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            prereleaseViewModel.effect.collect()
        }

        // A missing key or the wrong type gives null, and then no enter event is sent.
        val prerelease = androidx.core.os.BundleCompat.getParcelable(requireArguments(), "KEY_PRERELEASE_DETAIL", PrereleaseDetail::class.java)
        prerelease?.let {
            playerViewModel.dispatch(OnEnterEvent(it))
        }

        // 프리릴리즈 플레이어 음소거 모드 저장
        val billingBridge = playerViewModel.billingBridge
        // A failed cast or write is swallowed, so the mute flag is simply not saved.
        runCatching {
            (billingBridge.preferences as PreferenceStore).put("PREF_PRERELEASE_PLAYER_MUTE_MODE", true)
        }
    }

    /**
     * Created once around the base context; getContext returns this wrapper, not the raw context.
     */
    private var componentContext: HiltContextWrapper? = null
    private var hasParentContext = false

    /** Hilt Injection 중복 방지 */
    private var injected = false

    lateinit var injectedFactory: ScreenStateProvider

    /**
     * Before attach this returns null unless hasParentContext is set; otherwise it makes sure the
     * wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasParentContext) {
            return null
        }
        injectContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Passes on first attach or when re-attached to the same activity; a different activity
        // fails the check.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectContext()
        injectFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContext()
        injectFragment()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the wrapped context instead of the plain one.
        val hiltContext = HiltContextWrapper(inflater, this)
        return inflater.cloneInContext(hiltContext)
    }

    fun injectContext() {
        if (componentContext == null) {
            componentContext = HiltContextWrapper(super.getContext(), this)
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectFragment() {
        // The flag makes later attach calls skip injection, so dependencies resolve once per
        // instance.
        if (injected) return
        injected = true
        val component = (generatedComponent() as PrereleasePlayerFragmentEntryPoint) as FragmentComponentImpl
        injectedFactory = component.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
        val appComponent = component.appComponent
        preferenceHelper = PreferenceHelper(appComponent.preferenceStoreProvider.get() as PreferenceStore)
    }

    private val componentLock = Any()
    @Volatile private var componentManager: FragmentComponentManager? = null

    /**
     * Double-checked locking on the volatile field builds the manager once across threads; later
     * calls skip the lock.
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
