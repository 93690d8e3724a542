/*
 * Hosts a Compose floating web screen inside a fragment for the content code passed in its
 * arguments, and performs Hilt injection by hand through a lazily built component manager and a
 * wrapped context. Both onAttach overloads build the context wrapper and then pull collaborators
 * out of the fragment component. Once the view exists, fragment-result listeners and activity
 * results feed refreshAfterPurchase, which reloads the activity-scoped movie state and updates the
 * fragment-scoped player model. Download actions arriving through handleAction start
 * WebFragmentActionJob coroutines and are then logged. The companion handlers turn download
 * resources into player launches, error UI or a quality dialog.
 */
package unnamed


import dagger.hilt.android.components.FragmentComponent
import androidx.compose.ui.platform.ViewCompositionStrategy
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralromex.logger.TvingLog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch

class FloatingWebFragment : Fragment(), DownloadActionListener, dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Built once by injectContext, then handed out by getContext in place of the raw host context.
     */
    var hiltContext: HiltContextWrapper? = null

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Assigned only by injectDependencies; reading any of these lateinit fields before onAttach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var hasBaseContext: ScreenStateProvider
    lateinit var eventCollector: AnalyticsEventCollector
    lateinit var getInitialDownloadQualityUseCase: GetInitialDownloadQualityUseCase
    lateinit var preferenceStore: AuthGateNavigator
    lateinit var movieNavigator: VodNavigator

    var toast: Toast? = null

    /**
     * Holds the result of isFragmentGetContextFixDisabled; getContext returns null for a detached
     * fragment only while this is false.
     */
    var injectedFlag = false
    val componentManagerLock = Any()
    /**
     * Guards injectDependencies, since both onAttach overloads call it during a single attach.
     */
    var injected = false

    /**
     * The purchase model is shared with the activity, while the web model belongs to this fragment
     * alone.
     */
    val purchaseViewModel: MovieInfoViewModel by activityViewModels()
    val webViewModel: PlayerDetailViewModel by viewModels()

    /**
     * Registered during construction, as registerForActivityResult requires; RESULT_OK maps to
     * true and any other result code to false.
     */
    val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val isSuccess = result.resultCode == Activity.RESULT_OK
        refreshAfterPurchase(isSuccess)
    }

    fun injectContext() {
        if (hiltContext == null) {
            hiltContext = HiltContextWrapper(super.getContext(), this)
            injectedFlag = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The cast throws ClassCastException if the component is not FragmentComponentImpl; each field
     * takes a fresh get() from its provider.
     */
    fun injectDependencies() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as FragmentComponentImpl
            val activityComponent = component.activityComponent
            val appComponent = component.appComponent
            hasBaseContext = activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
            eventCollector = appComponent.analyticsEventCollectorProvider.get() as AnalyticsEventCollector
            // The use case is built here from two app-level dependencies rather than taken from a
            // provider.
            getInitialDownloadQualityUseCase = GetInitialDownloadQualityUseCase(appComponent.preferenceStoreProvider.get() as PreferenceStore, appComponent.downloadQualityRepository())
            preferenceStore = appComponent.authGateNavigatorProvider.get() as AuthGateNavigator
            movieNavigator = appComponent.vodNavigatorProvider.get() as VodNavigator
        }
    }

    /**
     * Re-dispatches the current movie id so the movie info reloads, then sends either
     * PurchaseCompleted or ReloadPlayer followed by NoopAction; for example, purchased=false with
     * a blank id sends only ReloadPlayer and NoopAction.
     */
    fun refreshAfterPurchase(purchased: Boolean) {
        val purchaseState = purchaseViewModel.uiState.value
        val loadedPurchase: MovieUiState? = if (purchaseState is MovieUiState) {
            purchaseState
        } else null

        if (loadedPurchase != null) {
            val code: String = loadedPurchase.data.id
            // A blank id is treated as having no movie, so no reload is dispatched for it.
            val validCode: String? = if (!code.isBlank()) code else null
            if (validCode != null) {
                purchaseViewModel.dispatch(MovieCodeAction(validCode))
            }
        }

        if (purchased) {
            webViewModel.dispatch(PurchaseCompleted)
            // Returning here keeps ReloadPlayer and NoopAction for the not-purchased path only.
            return
        }

        webViewModel.dispatch(ReloadPlayer)
        webViewModel.dispatch(NoopAction)
    }

    /**
     * Double-checked lazy creation; the volatile field plus the lock ensure only one
     * FragmentComponentManager is built even if threads race here.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here, because the block above assigns the field before this line runs.
        return componentManager!!.generatedComponent()
    }

    /**
     * Start and resume launch the job with mode 0, cancel and remove with 1, renew with 2 and play
     * with 3, while pause calls the download manager directly. Every action is logged afterwards,
     * usually before its coroutine has finished.
     */
    override fun handleAction(action: BaseDimensions, summary: DownloadSummary?) {
        when (action) {
            DownloadStartAction,
            DownloadResumeAction.RESUME -> {
                lifecycleScope.launch(block = WebFragmentActionJob(this, summary, action, 0))
            }

            CancelAction.CANCEL, DownloadRemoveAction.REMOVE -> {
                lifecycleScope.launch(block = WebFragmentActionJob(this, summary, action, 1))
            }

            DownloadMenuPlayAction.PLAY -> {
                lifecycleScope.launch(block = WebFragmentActionJob(this, summary, action, 3))
            }

            PauseState.PAUSE -> {
                (purchaseViewModel.downloadManagerListener as DownloadManagerImpl).pause()
            }

            RenewAction.INSTANCE -> {
                lifecycleScope.launch(block = WebFragmentActionJob(this, summary, action, 2))
            }
        }

        movieNavigator.logDownloadAction(eventCollector, action, summary)
    }

    /**
     * Returns null only when the host context is gone and the flag is false; otherwise it makes
     * sure the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        return if (super.getContext() == null && !injectedFlag) {
            null
        } else {
            injectContext()
            hiltContext
        }
    }

    /**
     * Wraps the default factory so that Hilt view models can be built for this fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1018 with RESULT_OK triggers a refresh, passing true; every other
        // result is left to the superclass.
        if (requestCode == 1018 && resultCode == Activity.RESULT_OK) {
            refreshAfterPurchase(true)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val hiltContext = this.hiltContext
        // Throws IllegalStateException when a retained instance is attached to a different
        // activity than the one its wrapper was built for.
        Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectContext()
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext returns the Hilt wrapper here; the composition is disposed when the view
        // lifecycle is destroyed, so a recreated view starts a fresh one.
        return ComposeView(requireContext(), null, 0).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FloatingWebComposable.FloatingWebScreen(this@FloatingWebFragment)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views receive the Hilt-wrapped context, so view-level injection resolves
        // against this fragment.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Dialogs are dismissed before the superclass handles the mode change into
        // picture-in-picture.
        if (isInPictureInPictureMode) {
            PlayerLifecycleHelper.dismissDialogs(this)
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButtonHelper.observeFragmentLifecycle(this)

        // Both listeners sit on the activity's fragment manager and are bound to
        // viewLifecycleOwner, so they are removed when the view is destroyed; the open-modal
        // result always refreshes with false.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_floating_web_view",
            viewLifecycleOwner,
            PurchaseResultListener(::refreshAfterPurchase)
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_floating_open_modal_web",
            viewLifecycleOwner,
        ) { _, _ -> refreshAfterPurchase(false) }

        val codeToLoad = arguments
        // Missing arguments or a blank CODE pop this fragment; popBackStack is asynchronous, so
        // the collectors below are still launched.
        if (codeToLoad == null) {
            parentFragmentManager.popBackStack()
        } else {
            val code = codeToLoad.getString("CODE")
            if (!code.isNullOrBlank()) {
                purchaseViewModel.dispatch(MovieCodeAction(code))
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        // Collector 1 runs in the view scope, collectors 2 to 4 go through launchInLifecycle, and
        // collector 5 uses the fragment scope, which outlives the view.
        viewLifecycleOwner.lifecycleScope.launch(block = WebFragmentSetupCollector(this, 1))
        ComposeHelpers.launchInLifecycle(this, WebFragmentSetupCollector(this, 2))
        ComposeHelpers.launchInLifecycle(this, WebFragmentSetupCollector(this, 3))
        ComposeHelpers.launchInLifecycle(this, WebFragmentSetupCollector(this, 4))
        lifecycleScope.launch(block = WebFragmentSetupCollector(this, 5))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContext()
        injectDependencies()
    }

    companion object {

        @JvmStatic
        fun handleNavigationEvent(fragment: FloatingWebFragment, resource: DownloadWatchLogResource, contentCode: String) {
            // Success launches the player only while an activity is attached; error shows the
            // download error UI; any other resource is ignored.
            when (resource) {
                is ResourceSuccess -> {
                    val activity = fragment.activity
                    if (activity != null) {
                        val movieNavigator = fragment.movieNavigator
                        movieNavigator.router.launchPlayer(activity, contentCode)
                    }
                }
                is ResourceError -> {
                    val movieNavigator = fragment.movieNavigator
                    DownloadErrorUtil.showDownloadErrorInFragment(
                        fragment,
                        resource.throwable,
                        movieNavigator.router,
                        contentCode,
                        fragment.purchaseViewModel.downloadManagerListener,
                        fragment.eventCollector,
                        null
                    )
                }
                else -> {}
            }
        }

        @JvmStatic
        fun handleUiEvent(fragment: FloatingWebFragment, action: BaseDimensions, resource: DownloadWatchLogResource, contentCode: String) {
            // Success matters only for DownloadStartAction, which loads the initial quality; a
            // failure is logged, and a null quality shows no dialog.
            when (resource) {
                is ResourceError -> {
                    val movieNavigator = fragment.movieNavigator
                    DownloadErrorUtil.showDownloadErrorInFragment(
                        fragment,
                        resource.throwable,
                        movieNavigator.router,
                        contentCode,
                        fragment.purchaseViewModel.downloadManagerListener,
                        fragment.eventCollector,
                        null
                    )
                }

                is ResourceSuccess -> {
                    if (action == DownloadStartAction) {
                        val result = fragment.getInitialDownloadQualityUseCase.execute()

                        result.exceptionOrNull()?.let { error ->
                            TvingLog.e(error)
                        }

                        val quality: DownloadQuality? = result.getOrNull()
                        if (quality != null) {
                            fragment.movieNavigator.showDownloadQualityDialog(fragment, quality)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
