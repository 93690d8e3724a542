/*
 * Shows a download bottom sheet whose content is a Compose screen, filled from injected download
 * services and from the fragment arguments. Hilt wiring comes first: either onAttach overload
 * wraps the host context and runs a one-time injection of the downloader, tracker and repository.
 * onCreate then reads the arguments, and onCreateView reads the current repository entry and
 * downloader state into the sheet. User actions go to the host's DownloadSheetListener, and
 * several of them also dismiss the sheet. The listener is set only when the host context
 * implements it, and it is cleared on detach.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import net.cj.cjhv.gs.tving.R

/**
 * Implements GeneratedComponentManager so that generatedComponent() can hand the fragment's Hilt
 * component to injectIfNeeded.
 */
class DownloadBottomSheetFragment : BottomSheetDialogFragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    var viewComponentManager: HiltContextWrapper? = null
    /**
     * Marked volatile so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    @Volatile
    var generatedComponentManager: FragmentComponentManager? = null
    /**
     * Holds the FragmentGetContextFix flag result, which getContext uses to decide whether to
     * return null when there is no host context.
     */
    var contextInjected: Boolean = false
    val componentLock = Any()
    var injectionDone: Boolean = false
    
    var mediaCode: String? = null
    var isOnline: Boolean = true
    var optionalTitle: String? = null
    var optionalDuration: Long? = null

    var listener: DownloadSheetListener? = null

    lateinit var downloader: DownloadManagerListener
    lateinit var downloadTracker: ScreenStateProvider
    lateinit var downloadRepository: DownloadRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before the dialog is built because the theme passed to
        // BottomSheetDialog is read from that style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ContentMenu_BottomSheetDialog)
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.attach(this)
        with(dialog.behavior) {
            // The sheet opens fully expanded, and skipCollapsed makes hiding go straight past the
            // collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        return dialog
    }

    /**
     * The wrapper is created only once, so later calls keep the same wrapper and the same flag
     * result.
     */
    private fun ensureViewComponentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = HiltContextWrapper(super.getContext(), this)
            contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectIfNeeded() {
        if (!injectionDone) {
            // The flag is set before the component lookup, so a second onAttach skips injection
            // even if this attempt throws.
            injectionDone = true
            val realComponent = generatedComponent()
            val hiltEntryPoint = realComponent
            val fragmentComponent = hiltEntryPoint as FragmentComponentImpl
            val appComponent = fragmentComponent.appComponent
            downloader = appComponent.downloadManagerListenerProvider.get() as DownloadManagerListener
            downloadTracker = fragmentComponent.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
            downloadRepository = appComponent.downloadRepositoryProvider.get() as DownloadRepository
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when the fragment has no host context and the fix flag was not set;
        // otherwise it returns the Hilt wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureViewComponentManager()
        return viewComponentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val viewContext = viewComponentManager
        // Fails if the fragment is attached again to a different activity than the one its
        // existing wrapper was built around.
        Preconditions.checkState(
            viewContext == null || FragmentComponentManager.findActivity(viewContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureViewComponentManager()
        injectIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            mediaCode = getString("arg_media_code")
            isOnline = getBoolean("arg_is_online", true)
            optionalTitle = getString("arg_optional_title")
            // A missing duration comes back as the -1 default and becomes null, so a real duration
            // of -1 is also treated as absent.
            optionalDuration = getLong("arg_optional_duration", -1L).takeIf { it != -1L }
        } ?: run {
            mediaCode = null
            isOnline = true
            optionalTitle = null
            optionalDuration = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // A null media code is looked up as an empty string.
            val summary = downloadRepository.findSearchEntry(mediaCode ?: "")
            // The paused and requirements values are read once here, so the sheet does not follow
            // later changes to them.
            val paused = (downloader as DownloadManagerImpl).paused.value
            val hasReq = (downloader as DownloadManagerImpl).requirementsNotMet.value
            setContent {
                AppTheme {
                    DownloadBottomSheet(
                        downloadSummary = summary,
                        isPaused = paused,
                        hasRequirements = hasReq,
                        isOnline = isOnline,
                        initialMediaCode = mediaCode,
                        initialOptionalTitle = optionalTitle,
                        initialOptionalDuration = optionalDuration,
                        onDownloadItem = { item ->
                            listener?.onDownloadItem(item)
                            dismiss()
                        },
                        onSnackbarMessage = { message -> listener?.onSnackbarMessage(message) },
                        onSetupRequirements = {
                            listener?.onSetupRequirements()
                            dismiss()
                        },
                        onDismiss = { dismiss() },
                        onDeleteMedia = { mediaCode, contentId ->
                            listener?.onDeleteMedia(mediaCode, contentId)
                            dismiss()
                        },
                        onPauseDownload = { mediaCode, contentId -> listener?.onPauseDownload(mediaCode, contentId) },
                        onResumeDownload = { mediaCode, contentId -> listener?.onResumeDownload(mediaCode, contentId) },
                        onRevokeRequirements = { listener?.onRevokeRequirements() }
                    )
                }
            }
        }
    }

    override fun onDetach() {
        // Clearing the listener turns any later sheet callback into a no-op, because each callback
        // calls it through ?.
        listener = null
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflaters used by this fragment get a context that is wrapped again for Hilt.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchInLifecycle { }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureViewComponentManager()
        injectIfNeeded()
        // Hosts that do not implement DownloadSheetListener leave the listener null, so sheet
        // actions reach no one and only the dismissing ones have an effect.
        if (context is DownloadSheetListener) listener = context
    }
}
