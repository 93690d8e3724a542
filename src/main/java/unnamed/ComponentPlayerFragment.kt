/*
 * Hosts a single video tile as a fragment, one of arg_total_player_count players. It shows a
 * surface, cover image, title, error text, loading spinner and refresh button, and drives an
 * injected player controller for one media code. Dependencies are resolved through Hilt on attach,
 * and onAttach then configures the player muted and wraps its metadata provider. Views are bound
 * by hand in onCreateView, and most setters return early until that binding exists. Callers drive
 * playback through prepare, play and setActivated, which share the mediaCode, isPrepared and
 * playbackError state.
 */
package unnamed


import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import unnamed.BasePlayerController.Companion.prepare
import unnamed.BasePlayerController.Companion.setPlaybackOptions
import unnamed.BasePlayerController.Companion.updateOptions
import dagger.hilt.android.components.FragmentComponent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.media3.ui.AspectRatioFrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError.ContentInfoNotAvailable
import com.ralromex.player.core.domain.player.PlayerError.PlaybackError
import kotlinx.coroutines.Job
import net.cj.cjhv.gs.tving.R

/**
 * Acts as its own Hilt component manager, so the fragment hands out its FragmentComponent through
 * generatedComponent().
 */
class ComponentPlayerFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Context handed out by getContext(); ensureContextWrapper creates it once from the base
     * fragment context.
     */
    var contextWrapper: HiltContextWrapper? = null
    /**
     * Set from FragmentGetContextFix; when true, getContext() keeps returning the wrapper even
     * after the base context is gone.
     */
    var isContextAttached: Boolean = false

    @Volatile
    var componentManager: FragmentComponentManager? = null
    val lock = Any()
    /**
     * Set before dependencies are resolved, so the second onAttach overload does not inject again.
     */
    var isInjected: Boolean = false
    /**
     * Assigned by injectIfNeeded; reading any of these four before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: BasePlayerController
    lateinit var playerViewManager: PlayerViewManager
    lateinit var screenStateProvider: ScreenStateProvider
    lateinit var developerConfiguration: DeveloperConfiguration
    lateinit var binding: ComponentPlayerBinding
    /**
     * Installed on the player in onAttach and kept so setMetadata can change its title; cleared in
     * onDetach.
     */
    var metadataProvider: CommunityApiHolder? = null
    /**
     * Last non-empty code passed to prepare; play() reuses it.
     */
    var mediaCode: String? = null
    /**
     * Written only by setActivated.
     */
    private var activated: Boolean = false
    val isTrackFragmentActivated: Boolean get() = activated
    /** Whether this player can be activated: it holds no playback error. */
    fun hasActivePlayer(): Boolean = playbackError == null
    /**
     * Cleared by reset(); while false, updateControllerVisibility can hide the controller and
     * starts a new collecting job.
     */
    var isPrepared: Boolean = false
    /**
     * Job started by updateControllerVisibility; each call cancels it and may replace it.
     */
    var viewLifecycleJob: Job? = null
    /**
     * Cleared by reset(); read by hasActivePlayer and by updateViews to decide on the refresh
     * button.
     */
    var playbackError: com.ralromex.player.core.domain.player.PlayerError? = null
    /**
     * Added to the surface holder in onStart and removed in onStop.
     */
    val surfaceCallback = SurfaceCallback(this, 1)

    /**
     * Registers five CollectFlowContinuation instances, indexes 0 to 4, with
     * ComposeHelpers.launchInLifecycle at construction, before any lifecycle callback runs.
     */
    init {
        ComposeHelpers.launchInLifecycle(this, CollectFlowContinuation(this, null, 0))
        ComposeHelpers.launchInLifecycle(this, CollectFlowContinuation(this, null, 1))
        ComposeHelpers.launchInLifecycle(this, CollectFlowContinuation(this, null, 2))
        ComposeHelpers.launchInLifecycle(this, CollectFlowContinuation(this, null, 3))
        ComposeHelpers.launchInLifecycle(this, CollectFlowContinuation(this, null, 4))
    }

    /**
     * Double-checked locking: only the first caller to find componentManager null creates it, and
     * later calls reuse that manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null once detached unless isContextAttached is set; otherwise returns the lazily
        // created wrapper, even when the base context is currently null.
        if (super.getContext() == null && !isContextAttached) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wrapper creation and injection must come before the casts below, because player is a
        // lateinit field set by injectIfNeeded.
        ensureContextWrapper()
        injectIfNeeded()
        val appLogger = PlayerLogger
        appLogger.log(LockHandle.tag(this), "onAttach() called with: context = " + context, false)
        val extras = arguments
        // Id is null when there are no arguments or no arg_id key.
        val id = if (extras != null) extras.getString("arg_id") else null
        (player as TvingExoPlayer).setId(id)
        val configuration = developerConfiguration
        appLogger.log(LockHandle.tag(this), "setDefaultPlaybackOptions() called", false)
        val bundle = arguments
        // Defaults to 2 only when there are no arguments at all; a bundle without the key yields 0
        // from getInt.
        val totalPlayerCount = if (bundle != null) bundle.getInt("arg_total_player_count") else 2
        (player as TvingExoPlayer).setPlayerType(PlayerCountConfig(totalPlayerCount))
        // Every player starts muted; setActivated turns audio on later.
        player.setPlaybackOptions(enableAudio = false)
        player.updateOptions(false, false)
        val tag = LockHandle.tag(this)
        // The debug line is written only when a LoggerConfig instance exists.
        if (LoggerConfig.instance != null) {
            TvingLog.d(tag, "setMetadataProvider() called", 3)
        }
        // The new provider wraps the one the player currently uses
        val previousProvider = (player as TvingExoPlayer).mediaMetadataProvider
        // Example: if the player already had provider P, the new holder delegates to P and starts
        // with an empty title until setMetadata supplies one.
        val provider = CommunityApiHolder()
        provider.delegate = previousProvider
        provider.setTitle("")
        val exoPlayer = player as TvingExoPlayer
        val playerTag = exoPlayer.logTag
        val message = "setMediaMetadataProvider() called with: provider = " + provider
        if (LoggerConfig.instance != null) {
            TvingLog.d(playerTag, message, 3)
        }
        // Order: install the provider on the player, bind it, load the player's current media
        // info, then notify listeners of the change.
        exoPlayer.mediaMetadataProvider = provider
        provider.bind(exoPlayer)
        provider.update(exoPlayer.mediaInfoState.value as MediaInfo?)
        exoPlayer.notifyMetadataChanged()
        metadataProvider = provider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate() called with: savedInstanceState = " + savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required id is looked up in turn, and id records the one being checked so the
        // failure message can name the first missing view.
        val view = inflater.inflate(R.layout.fragment_component_player, container, false)
        var id = R.id.ad_view
        // ad_view, barrier_title, player_container and ratio_layout must exist but are not kept in
        // the binding.
        if ((ViewBindingUtils.findChildViewById(view, R.id.ad_view) as FrameLayout?) != null) {
            id = R.id.animation_audio
            val animationAudio =
                ViewBindingUtils.findChildViewById(view, R.id.animation_audio) as LottieAnimationView?
            if (animationAudio != null) {
                id = R.id.barrier_title
                if ((ViewBindingUtils.findChildViewById(view, R.id.barrier_title) as Barrier?) != null) {
                    id = R.id.btn_refresh
                    val btnRefresh =
                        ViewBindingUtils.findChildViewById(view, R.id.btn_refresh) as AppCompatImageButton?
                    if (btnRefresh != null) {
                        id = R.id.container_controller
                        val containerController =
                            ViewBindingUtils.findChildViewById(view, R.id.container_controller) as ConstraintLayout?
                        if (containerController != null) {
                            id = R.id.foreground_activated
                            val foregroundActivated = ViewBindingUtils.findChildViewById(view, R.id.foreground_activated)
                            if (foregroundActivated != null) {
                                id = R.id.image_cover
                                val imageCover =
                                    ViewBindingUtils.findChildViewById(view, R.id.image_cover) as AppCompatImageView?
                                if (imageCover != null) {
                                    id = R.id.loading
                                    val loading = ViewBindingUtils.findChildViewById(view, R.id.loading) as ProgressBar?
                                    if (loading != null) {
                                        id = R.id.player_container
                                        if ((ViewBindingUtils.findChildViewById(view, R.id.player_container) as FrameLayout?) != null) {
                                            id = R.id.ratio_layout
                                            if ((ViewBindingUtils.findChildViewById(view, R.id.ratio_layout) as AspectRatioFrameLayout?) != null) {
                                                id = R.id.surface_view
                                                val surfaceView =
                                                    ViewBindingUtils.findChildViewById(view, R.id.surface_view) as SurfaceView?
                                                if (surfaceView != null) {
                                                    id = R.id.text_debug
                                                    val textDebug =
                                                        ViewBindingUtils.findChildViewById(view, R.id.text_debug) as AppCompatTextView?
                                                    if (textDebug != null) {
                                                        id = R.id.text_error
                                                        val textError =
                                                            ViewBindingUtils.findChildViewById(view, R.id.text_error) as AppCompatTextView?
                                                        if (textError != null) {
                                                            id = R.id.text_title
                                                            val textTitle =
                                                                ViewBindingUtils.findChildViewById(view, R.id.text_title) as AppCompatTextView?
                                                            if (textTitle != null) {
                                                                // A layout whose root is not a ConstraintLayout
                                                                // fails here with ClassCastException.
                                                                val root = view as ConstraintLayout
                                                                binding = ComponentPlayerBinding(
                                                                    root,
                                                                    animationAudio,
                                                                    btnRefresh,
                                                                    containerController,
                                                                    foregroundActivated,
                                                                    imageCover,
                                                                    loading,
                                                                    surfaceView,
                                                                    textDebug,
                                                                    textError,
                                                                    textTitle
                                                                )
                                                                return root
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's resource id.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroy() {
        log("onDestroy() called")
        super.onDestroy()
    }

    override fun onDestroyView() {
        log("onDestroyView() called")
        // Clears the video and subtitle views so the manager holds no views from the hierarchy
        // being destroyed.
        playerViewManager.setVideoView(null)
        playerViewManager.setSubtitleView(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        log("onDetach() called")
        // Drops the holder reference; setMetadata then updates only the title view.
        metadataProvider = null
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get a HiltContextWrapper built around this inflater and this fragment.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onStart() {
        super.onStart()
        log("onStart() called")
        (binding.surfaceView as SurfaceView).holder.addCallback(surfaceCallback)
    }

    override fun onStop() {
        log("onStop() called")
        // The cover image is shown while the fragment is stopped.
        setCoverVisible(true)
        (binding.surfaceView as SurfaceView).holder.removeCallback(surfaceCallback)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log(
            "onViewCreated() " + hashCode() + " called with: view = " + view + ", savedInstanceState = " + savedInstanceState
        )
        val currentBinding = binding
        (currentBinding.btnRefresh as AppCompatImageButton).setOnClickListener(OnRefreshClickListener(this))
        (currentBinding.textDebug as AppCompatTextView).visibility = View.GONE
        // Hands the surface to the view manager; onDestroyView clears it again.
        playerViewManager.setVideoView(currentBinding.surfaceView as SurfaceView)
        // Installs an InsetsListener with index 3 on the root view.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root as ConstraintLayout, InsetsListener(this, 3))
    }

    // Writes the message to TvingLog and leaves it as a Crashlytics breadcrumb
    private fun log(message: String) {
        val tag = LockHandle.tag(this)
        TvingLog.d(tag, message, 3)
        // Empty messages go only to the logger and skip Crashlytics.
        if (!StringUtils.isEmpty(message)) {
            try {
                Firebase.crashlytics.log(tag + "> " + message)
            } catch (e: IllegalStateException) {
                // Crashlytics is unavailable
            }
        }
    }

    /**
     * True only for a non-empty mediaCode that is not yet prepared: code "a1" with isPrepared
     * false gives true, and the same code with isPrepared true gives false.
     */
    fun hasPlayableMedia(): Boolean {
        val code = mediaCode
        return code != null && !StringUtils.isEmpty(code) && !isPrepared
    }

    fun play() {
        log("play() called")
        val code = mediaCode
        // With no stored code there is nothing to play, and the call does nothing.
        if (code != null && !StringUtils.isEmpty(code)) {
            val value = player.mediaInfoState.value as MediaInfo?
            if (value?.mediaCode == code) {
                // Because code is non-empty here, this reset runs only when isPrepared is true,
                // clearing the prepared flag, the error and the cover image before restarting.
                if (!hasPlayableMedia()) {
                    reset()
                }
                setCoverVisible(false)
                (player as TvingExoPlayer).startPlayback()
                return
            }
            // The player holds different media or none, so this code is loaded from scratch.
            prepare(code)
        }
    }

    fun prepare(mediaCode: String) {
        log("prepare() called with: mediaCode = " + mediaCode)
        // Reset runs first, so even an empty code clears the cover, prepared flag and error, while
        // mediaCode keeps its previous value.
        reset()
        if (StringUtils.isEmpty(mediaCode)) {
            return
        }
        this.mediaCode = mediaCode
        // Clears the error text, returns views to the inactive look, hides the cover and scales
        // the surface to zero before loading.
        showError(null)
        updateViews(false)
        setCoverVisible(false)
        setSurfaceScale(false)
        // Extension from BasePlayerController's companion, passing StreamingOnlyState.instance.
        player.prepare(mediaCode, StreamingOnlyState.instance)
    }

    fun reset() {
        // Leaves mediaCode untouched, so play() can still reuse it.
        log("reset() called")
        (binding.imageCover as AppCompatImageView).setImageDrawable(null)
        isPrepared = false
        playbackError = null
    }

    fun setActivated(activated: Boolean) {
        log("setActivated() called with: activated = " + activated)
        this.activated = activated
        // Audio follows the activation flag; deactivating only mutes and refreshes the views and
        // does not stop playback here.
        player.setPlaybackOptions(enableAudio = activated)
        player.updateOptions(activated)
        updateViews(activated)
        if (activated) {
            (player as TvingExoPlayer).startPlayback()
        }
    }

    fun setMetadata(title: String) {
        log("setMetadata() called with: title = " + title)
        val provider = metadataProvider
        if (provider != null) {
            provider.setTitle(title)
        }
        (binding.textTitle as AppCompatTextView).text = title
    }

    fun setForegroundVisible(visible: Boolean) {
        // Returns without effect before onCreateView has bound the views, as do the other guarded
        // setters below.
        if (!this::binding.isInitialized) {
            return
        }
        (binding.foregroundActivated as View).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAudioAnimationVisible(visible: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        (binding.animationAudio as LottieAnimationView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun updateControllerVisibility(visible: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        (binding.containerController as ConstraintLayout).visibility =
            if (!visible && !isPrepared) View.GONE else View.VISIBLE
        val job = viewLifecycleJob
        // Every call cancels the previous job, so at most one job started here is running.
        job?.cancel(null)
        if (!isPrepared) {
            // The new job, index 5, is tied to viewLifecycleOwner, which needs the fragment's view
            // to exist.
            viewLifecycleJob =
                ComposeHelpers.produceInLifecycle(viewLifecycleOwner, CollectFlowContinuation(this, null, 5))
        }
    }

    fun setCoverVisible(visible: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        (binding.imageCover as AppCompatImageView).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showError(errorInfo: com.ralromex.player.core.domain.player.PlayerError?) {
        if (!this::binding.isInitialized) {
            return
        }
        // Does not store errorInfo in playbackError; only the text, its visibility and the
        // controller background change.
        val hasError = errorInfo != null
        (binding.textError as AppCompatTextView).visibility = if (hasError) View.VISIBLE else View.GONE
        val textView: TextView = binding.textError as AppCompatTextView
        val message: String? = if (errorInfo != null) {
            // ContentInfoNotAvailable shows its own message, PlaybackError is formatted by
            // ComposeRows.errorMessage with the live-playback string resource, and any other error
            // shows that string directly.
            if (errorInfo !is ContentInfoNotAvailable) {
                if (errorInfo is PlaybackError) {
                    val context = requireContext()
                    ComposeRows.errorMessage(errorInfo, context, R.string.msg_error_cannot_play_live)
                } else {
                    getString(R.string.msg_error_cannot_play_live)
                }
            } else {
                errorInfo.message
            }
        } else {
            null
        }
        textView.text = message
        // An error gives the controller the gray300 colour; otherwise its drawable background is
        // restored.
        if (hasError) {
            (binding.containerController as ConstraintLayout).setBackgroundColor(requireContext().getColor(R.color.gray300))
        } else {
            (binding.containerController as ConstraintLayout).setBackgroundResource(R.drawable.player_multi_component_controller_background)
        }
    }

    fun updateViews(activated: Boolean) {
        setForegroundVisible(activated)
        setAudioAnimationVisible(activated)
        // Refresh shows only when inactive with an error other than ContentInfoNotAvailable:
        // inactive with a PlaybackError shows it, while inactive with ContentInfoNotAvailable, or
        // any active state, hides it.
        var showRefresh = false
        if (!activated) {
            val error = playbackError
            if (error != null && error !is ContentInfoNotAvailable) {
                showRefresh = true
            }
        }
        setRefreshVisible(showRefresh)
        updateControllerVisibility(activated)
    }

    fun showLoading(visible: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        (binding.loading as ProgressBar).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRefreshVisible(visible: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        (binding.btnRefresh as AppCompatImageButton).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSurfaceScale(visible: Boolean) {
        if (!this::binding.isInitialized) {
            return
        }
        val surfaceView: View = binding.surfaceView as SurfaceView
        // Scaling to 0 hides the picture while the SurfaceView stays VISIBLE and laid out, unlike
        // a visibility change.
        val f = if (visible) 1.0f else 0.0f
        surfaceView.scaleX = f
        surfaceView.scaleY = f
    }

    fun ensureContextWrapper() {
        // Runs once; later calls keep the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = HiltContextWrapper(super.getContext(), this)
            isContextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun injectIfNeeded() {
        if (!isInjected) {
            // The flag is set first, so a repeat call from the second onAttach overload skips
            // injection.
            isInjected = true
            // Player and view manager come from the fragment component, screen state from its
            // activity component, and developer configuration from the singleton component.
            val fragmentComponent = generatedComponent() as FragmentComponentImpl
            player = fragmentComponent.playerControllerProvider.get() as BasePlayerController
            playerViewManager = fragmentComponent.playerViewManagerProvider.get() as PlayerViewManager
            screenStateProvider =
                fragmentComponent.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
            developerConfiguration =
                fragmentComponent.singletonComponent.developerConfigurationProvider.get() as DeveloperConfiguration
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val hiltContextWrapper = contextWrapper
        // Fails if a wrapper already exists for a different activity, meaning the fragment was
        // reattached to another activity.
        Preconditions.checkState(
            hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureContextWrapper()
        injectIfNeeded()
    }
}
