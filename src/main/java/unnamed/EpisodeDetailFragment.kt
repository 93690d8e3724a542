/*
 * Hosts an episode screen drawn by Compose over the activity-scoped VodPlayerViewModel. It turns
 * download UI events into coroutines launched in a scope taken from the fragment's lifecycle, then
 * logs each event. Dependencies come from a Hilt component built lazily and injected once during
 * onAttach, so the lateinit fields stay unset until attach. getContext and the layout inflater
 * hand out a HiltContextWrapper. Download errors go through reportEpisodeError, which builds
 * episode metadata from the loaded UI state. handleEvent sends a watch-log result either there or
 * to the first-download dialog.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.ralromex.logger.TvingLog
import com.ralromex.vod.detail.model.EpisodesViewListData
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

class EpisodeDetailFragment : Fragment(), DownloadUiEventHandler, dagger.hilt.internal.GeneratedComponentManager<Any> {

    lateinit var downloadManager: TvingDownloadManager

    lateinit var getInitialDownloadQualityUseCase: GetInitialDownloadQualityUseCase

    lateinit var eventCollector: AnalyticsEventCollector

    /**
     * Shared with the host activity, so other fragments of the same activity get the same
     * instance.
     */
    val viewModel: VodPlayerViewModel by activityViewModels()

    lateinit var vodNavigator: VodNavigator

    /**
     * Both attach overloads call initContext and inject. Each one guards itself, so a second call
     * does no work.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        inject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                EpisodeContent(viewModel = viewModel)
            }
        }
    }

    override fun handleUiEvent(event: DownloadUiEvent, summary: DownloadSummary) {
        when (event) {
            // Retry/reset, pause/cancel and start map to DownloadActionBlock bodies 0, 1 and 2,
            // and the event itself is passed along.
            DownloadErrorRetry, DownloadErrorReset -> CoroutineBuilders.launch(
                LifecycleScopes.coroutineScope(lifecycle), null, null,
                DownloadActionBlock(this, summary, event, null, 0), 3
            )

            DownloadWaitPause, DownloadWaitCancel -> CoroutineBuilders.launch(
                LifecycleScopes.coroutineScope(lifecycle), null, null,
                DownloadActionBlock(this, summary, event, null, 1), 3
            )

            ErrorGuideClick -> CoroutineBuilders.launch(
                LifecycleScopes.coroutineScope(lifecycle), null, null,
                ErrorGuideBlock(this, summary, null, 22), 3
            )

            // Runs synchronously and assumes dispatcherScope is a DownloadManagerImpl; any other
            // type throws ClassCastException.
            OverlayClick -> (viewModel.dispatcherScope as DownloadManagerImpl).handleOverlayClick()

            DownloadWaitStart -> CoroutineBuilders.launch(
                LifecycleScopes.coroutineScope(lifecycle), null, null,
                DownloadActionBlock(this, summary, event, null, 2), 3
            )

            else -> throw NoWhenBranchMatchedException()
        }
        // fails early when the navigator has not been injected
        val navigator = vodNavigator
        // Logging runs for every matched event right after launching, without waiting for the
        // launched work. An unmatched event throws before it is logged.
        val eventCollector = eventCollector
        DownloadEventLogger.log(eventCollector, event, summary)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    var hiltInjected = false

    val componentLock = Any()

    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Double-checked creation: the volatile read skips the lock once the manager is set. The
     * second check under componentLock keeps two threads from each building a manager.
     */
    override fun generatedComponent(): Any = (componentManager ?: synchronized(componentLock) {
        componentManager
            ?: FragmentComponentManager(this).also { componentManager = it }
    }).generatedComponent()

    var hiltContextWrapper: HiltContextWrapper? = null

    var getContextFixDisabled = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val hiltContext = hiltContextWrapper
        // Throws IllegalStateException when the fragment is attached to an activity other than the
        // one its existing wrapper belongs to.
        dagger.hilt.internal.Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        inject()
    }

    // Wraps the host context once so that the fragment's components can be resolved from it.
    fun initContext() {
        if (hiltContextWrapper == null) {
            hiltContextWrapper = HiltContextWrapper(super.getContext(), this)
            getContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Runs once per instance, guarded by hiltInjected, and fills every lateinit field from the
     * singleton component. The quality use case is built here from the preference store and the
     * quality repository.
     */
    fun inject() {
        if (!hiltInjected) {
            hiltInjected = true

            val component = (generatedComponent() as EpisodeDetailFragmentEntryPoint) as FragmentComponentImpl
            val activityComponent = component.activityComponent
            val singletonComponent = component.singletonComponent
            downloadManager = singletonComponent.downloadManagerProvider.get() as TvingDownloadManager
            activityComponent.analyticsTracker()
            val downloadSettings = singletonComponent.downloadSettingsProvider.get() as DownloadSettings
            getInitialDownloadQualityUseCase =
                GetInitialDownloadQualityUseCase(singletonComponent.preferenceStoreProvider.get() as PreferenceStore, singletonComponent.downloadQualityRepository())
            eventCollector = singletonComponent.analyticsEventCollectorProvider.get() as AnalyticsEventCollector
            vodNavigator = singletonComponent.vodNavigatorProvider.get() as VodNavigator
        }
    }

    override fun getContext(): android.content.Context? {
        // Returns null while detached unless the fix flag is disabled. When the flag is disabled,
        // the wrapper is returned even without a host context.
        return if (super.getContext() == null && !getContextFixDisabled) {
            null
        } else {
            initContext()
            hiltContextWrapper
        }
    }

    fun reportEpisodeError(episodeCode: String?, e: Throwable?) {
        TvingLog.w(e.toString())

        // Only a Success state carries the episode list; in any other state the error is only
        // logged.
        val loaded = viewModel.uiState.value as? VodPlayerUiState.Success ?: return
        // Takes the first episode whose code equals episodeCode; with no match, the event content
        // passed on is null.
        val event: EpisodesViewListData? = loaded.episodes.episodes
            .find { it.episode?.code == episodeCode }

        val eventContent = event?.run {
            EventContent(
                mediaType = ViewUtils2.mapContentType(episodeCode ?: ""),
                channelCode = channel?.code,
                channelName = channel?.name,
                programCode = program?.code,
                programName = program?.name?.toString(),
                mediaCode = episode?.code,
                categoryCode = program?.category1Code,
                categoryName = program?.category1Name?.toString()
            )
        }

        val vodNavigator = vodNavigator
        val downloadManager = viewModel.dispatcherScope
        val eventCollector = eventCollector
        DownloadErrorUtil.showDownloadErrorInFragment(
            this, e, vodNavigator.router, episodeCode, downloadManager, eventCollector, eventContent
        )
    }

    companion object {
        @JvmStatic
        fun handleEvent(
            fragment: EpisodeDetailFragment,
            event: DownloadUiEvent,
            result: DownloadWatchLogResource,
            episodeCode: String?
        ) {
            // An error result is reported whatever the event. A success only matters for
            // DownloadErrorRetry, and every other combination does nothing.
            if (result is ResourceError) {
                fragment.reportEpisodeError(episodeCode, result.throwable)
                return
            }
            if (result is ResourceSuccess && event == DownloadErrorRetry) {
                val getInitialDownloadQuality = fragment.getInitialDownloadQualityUseCase::execute
                // A failed lookup is logged and treated as no quality, so the dialog is skipped.
                val quality = getInitialDownloadQuality().onFailure { e -> TvingLog.e(e) }
                    .getOrNull()
                if (quality != null) {
                    // fails early when the navigator has not been injected
                    val navigator = fragment.vodNavigator
                    DownloadDialogHelper.showDownloadFirstDialog(fragment, quality)
                }
            }
        }
    }
}
