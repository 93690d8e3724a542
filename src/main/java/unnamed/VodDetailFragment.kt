/*
 * Shows a VOD detail screen as a Compose view and routes its download, playback and purchase
 * events to view models and VodNavigator. Hilt setup is done by hand: getContext, onAttach and
 * onGetLayoutInflater supply a HiltContextWrapper, and inject fills the lateinit collaborators
 * once, so they are usable only after onAttach. onViewCreated reads the CODE argument, registers
 * result listeners and collects view model flows. Download actions go through handleAction into
 * view model calls whose Resource results reach the companion handlers, which open a quality
 * dialog, start playback or report an error through sendErrorEvent.
 */
package unnamed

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
import androidx.lifecycle.coroutineScope

import com.ralromex.logger.TvingLog

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch

class VodDetailFragment : Fragment(), DownloadActionListener, dagger.hilt.internal.GeneratedComponentManager<Any> {

    companion object {
        /**
         * On success plays the downloaded content only while an activity is attached; on error
         * passes the throwable, which must be non-null, to sendErrorEvent; other results are
         * ignored.
         */
        @JvmStatic
        fun handlePurchaseResult(
            fragment: VodDetailFragment,
            result: Resource,
            code: String
        ) {
            if (result is ResourceSuccess) {
                fragment.activity?.let { act ->
                    fragment.vodNavigator.playDownloadedContent(act, code)
                }
            } else if (result is ResourceError) {
                fragment.sendErrorEvent(code, result.throwable!!)
            }
        }

        /**
         * Reports an error and stops; on success shows the quality dialog only for
         * DownloadStartAction, so other successful actions end silently.
         */
        @JvmStatic
        fun handleDownloadQuality(
            fragment: VodDetailFragment,
            action: BaseDimensions,
            result: Resource,
            code: String?
        ) {
            if (result is ResourceError) {
                fragment.sendErrorEvent(code, result.throwable!!)
                return
            }

            if (result is ResourceSuccess && action == DownloadStartAction) {
                // A failed quality lookup is logged and becomes null, in which case no dialog is
                // shown.
                val settings = fragment.getInitialDownloadQualityUseCase.execute().getOrElse {
                    TvingLog.e(it)
                    null
                }
                settings?.let {
                    fragment.vodNavigator.showDownloadQualityDialog(fragment, it)
                }
            }
        }
    }

    /**
     * Activity-scoped, so any fragment of the host activity gets this same instance;
     * sharedViewModel is scoped to this fragment.
     */
    val viewModel: VodPlayerViewModel by activityViewModels()

    val sharedViewModel: PlayerDetailViewModel by viewModels()

    /**
     * Created once by initContext around the base context and reused afterwards.
     */
    var componentContext: HiltContextWrapper? = null

    /**
     * Volatile so the unsynchronized first check in generatedComponent sees a manager written by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Null only while the base context is missing and contextReady is false; otherwise the wrapper
     * is built if needed and returned.
     */
    override fun getContext(): Context? = if (super.getContext() == null && !contextReady) null
    else {
        initContext()
        componentContext
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so viewModels and activityViewModels
     * can build injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Both onAttach overloads run initContext and inject; their guards make a second call a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        componentContext.let {
            // Fails when an existing wrapper belongs to a different activity than the one now
            // attaching, so a fragment reattached elsewhere is rejected.
            Preconditions.checkState(
                it == null || FragmentComponentManager.findActivity(it) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
            )
        }

        initContext()
        inject()
    }

    /**
     * Clones the inflater onto a HiltContextWrapper so views inflated through it get this
     * fragment's wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).run {
            cloneInContext(HiltContextWrapper(this, this@VodDetailFragment))
        }

    // Purchase result handling
    val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) refreshAfterPurchase(true)
    }

    /**
     * resultCode -1 equals Activity.RESULT_OK; only that result for request code 1018 triggers a
     * refresh with a pending purchase.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && requestCode == 1018) {
            refreshAfterPurchase(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composable reads injected fields, which inject has set during onAttach, before this
        // view is created.
        setContent {
            CoroutineLauncher.productCatalogComposable(viewModel, sharedViewModel, eventCollector, screenStateProvider, analyticsTracker, stateHolder)
        }
    }

    override fun onPictureInPictureModeChanged(z: Boolean) {
        if (z) {
            PlayerLifecycleHelper.dismissDialogs(this)
        }
        super.onPictureInPictureModeChanged(z)
    }

    /**
     * Holds the last error toast so the next error cancels it before showing its own.
     */
    var toast: Toast? = null

    /**
     * All lateinit fields are assigned in inject; reading one before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenStateProvider: ScreenStateProvider
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var stateHolder: AppLogger3
    lateinit var getInitialDownloadQualityUseCase: GetInitialDownloadQualityUseCase
    lateinit var eventCollector: AnalyticsEventCollector
    lateinit var vodNavigator: VodNavigator
    lateinit var downloadRepository: AuthGateNavigator

    var injected = false

    fun inject() {
        if (!injected) {
            injected = true
            val appComponent = generatedComponent() as AppComponentImpl
            val activityComponent = appComponent.activityComponent
            val singletonComponent = appComponent.singletonComponent
            screenStateProvider = activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
            analyticsTracker = activityComponent.analyticsTracker()
            stateHolder = AppLogger3(20)
            singletonComponent.downloadSettingsProvider.get()
            getInitialDownloadQualityUseCase = GetInitialDownloadQualityUseCase(singletonComponent.preferenceStoreProvider.get() as PreferenceStore, singletonComponent.downloadQualityRepository())
            eventCollector = singletonComponent.analyticsEventCollectorProvider.get() as AnalyticsEventCollector
            vodNavigator = singletonComponent.vodNavigatorProvider.get() as VodNavigator
            downloadRepository = singletonComponent.authGateNavigatorProvider.get() as AuthGateNavigator
        }
    }

    /**
     * Set by initContext from the Hilt flag; when true, getContext returns the wrapper even
     * without a base context.
     */
    var contextReady = false

    fun initContext() {
        if (componentContext == null) {
            componentContext = HiltContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // Creates the component manager once, guarded by double-checked locking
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

    val componentLock = Any()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButtonHelper.observeFragmentLifecycle(this)

        // Tied to the view lifecycle: delivered only while the view is started and removed when it
        // is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_floating_web_view",
            viewLifecycleOwner,
            PurchaseResultListener(::refreshAfterPurchase)
        )

        // A result under this key refreshes without a pending purchase, ignoring the bundle.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_floating_open_modal_web",
            viewLifecycleOwner
        ) { _, _ -> refreshAfterPurchase(false) }

        val args = arguments
        // Only a non-blank CODE starting with E, RV or P, or accepted by isMCode, initializes:
        // "E100" does, "X100" does not. A rejected or null CODE does nothing; a missing key pops
        // the back stack.
        if (args != null && args.containsKey("CODE")) {
            args.getString("CODE")?.let {
                if (!it.isBlank() && (it.startsWith("E") ||
                            ButtonComposables.isMCode(it) ||
                            it.startsWith("RV") ||
                            it.startsWith("P"))
                ) {
                    viewModel.handleEvent(InitializeAction(it))
                }
            }
        } else if (parentFragmentManager.fragments.contains(this)) {
            parentFragmentManager.popBackStack()
        }

        // Collected on the fragment lifecycle rather than the view lifecycle; each error replaces
        // the previous toast.
        lifecycle.coroutineScope.launch {
            viewModel.errors.collect { error ->
                toast?.cancel()
                toast = Toast.makeText(
                    requireContext().applicationContext,
                    error.toString(),
                    Toast.LENGTH_SHORT
                )
                toast?.show()
            }
        }

        launchOnViewLifecycle {
            viewModel.downloadRequests.collect { (action, summary) ->
                handleAction(action, summary)
            }
        }

        launchOnViewLifecycle {
            sharedViewModel.downloadActions.collect {
                handleAction(it, null)
            }
        }

        launchOnViewLifecycle {
            sharedViewModel.pauseRequests.collect {
                handleAction(PauseState.PAUSE, null)
            }
        }

        lifecycle.coroutineScope.launch {
            sharedViewModel.purchaseResults.collect {
                refreshAfterPurchase(it)
            }
        }
    }

    /** Starts the work for a download action, then reports the action to the event collector. */
    override fun handleAction(action: BaseDimensions, summary: DownloadSummary?) {
        when (action) {
            // Start and resume both request a download, but only a successful start opens the
            // quality dialog.
            DownloadStartAction, DownloadResumeAction.RESUME -> {
                lifecycle.coroutineScope.launch {
                    handleDownloadQuality(
                        this@VodDetailFragment,
                        action,
                        viewModel.requestDownload(action, summary),
                        summary?.mediaCode
                    )
                }
            }

            // Retry and delete both go through retryDownload, so they share the same error
            // handling.
            DownloadRetryAction, DownloadMenuDeleteAction.DELETE -> {
                lifecycle.coroutineScope.launch {
                    handleDownloadQuality(
                        this@VodDetailFragment,
                        action,
                        viewModel.retryDownload(action, summary),
                        summary?.mediaCode
                    )
                }
            }

            // A missing summary passes an empty code, used both for playback and for the error
            // lookup.
            DownloadMenuPlayAction.PLAY -> {
                lifecycle.coroutineScope.launch {
                    handlePurchaseResult(
                        this@VodDetailFragment,
                        viewModel.requestPlayback(summary),
                        summary?.mediaCode.orEmpty()
                    )
                }
            }

            // Pauses synchronously; the cast throws if dispatcherScope is another type.
            PauseState.PAUSE -> {
                (viewModel.dispatcherScope as DownloadManagerImpl).pause()
            }

            CancelAction.CANCEL -> {
                lifecycle.coroutineScope.launch {
                    handleDownloadQuality(
                        this@VodDetailFragment,
                        action,
                        viewModel.cancelDownload(action, summary),
                        summary?.mediaCode
                    )
                }
            }
        }

        // Logs every action, including ones with no branch above, right away, before the launched
        // coroutines report their results.
        vodNavigator.logDownloadAction(eventCollector, action, summary)
    }

    /**
     * Re-initializes with the current non-blank content code when the state is Success, then emits
     * PurchaseCompleted if pending, else ReloadPlayer followed by NoopAction.
     */
    fun refreshAfterPurchase(hasPending: Boolean) {
        (viewModel.uiState.value as? VodPlayerUiState.Success)?.content?.contentCode
            ?.takeIf { !it.isBlank() }
            ?.let { viewModel.handleEvent(InitializeAction(it)) }

        if (hasPending) {
            sharedViewModel.emitEvent(PurchaseCompleted)
        } else {
            sharedViewModel.emitEvent(ReloadPlayer)
            sharedViewModel.emitEvent(NoopAction)
        }
    }

    fun sendErrorEvent(id: String?, error: Throwable) {
        TvingLog.w(error.toString())
        val state = viewModel.uiState.value
        // Outside the Success state only the log line above is produced.
        if (state !is VodPlayerUiState.Success) return

        // Takes the first episode whose code equals id; a null id matches the first item whose
        // episode or episode code is null.
        val item = state.episodes.episodes
            .find { it.episode?.code == id }

        // With no matching item the error is still shown, with null event content.
        val eventContent = item?.let {
            EventContent(
                ViewUtils2.mapContentType(id.orEmpty()),
                it.channel?.code,
                it.channel?.name,
                it.program?.code,
                it.program?.name?.toString(),
                it.episode?.code,
                it.program?.category1Code,
                it.program?.category1Name?.toString()
            )
        }

        vodNavigator.showDownloadError(
            this@VodDetailFragment,
            error,
            id,
            viewModel.dispatcherScope,
            eventCollector,
            eventContent
        )
    }
}
