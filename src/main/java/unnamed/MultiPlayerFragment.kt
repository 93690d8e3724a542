/*
 * Shows two child player fragments, one in each card container, under one shared controller
 * overlay, and tracks which card is activated. Hilt setup runs in onAttach and supplies the
 * dependencies that onViewCreated needs to build the controller. onCreateView binds the views
 * first. onViewCreated then reads the arguments written by newArguments, adds both players in one
 * transaction and posts the title and activation step to the root view. activatedPlayerTag is the
 * shared state: onViewCreated, onMultiViewClick and handleSelectionChange set or read it, and
 * onSaveInstanceState keeps it across recreation. onStop records whether either player was playing
 * so that onStart can call play on both again.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Space
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core_domain.sports.entity.SportsMediaSummary
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError
import com.ralromex.player_ui.model.ContentParcelable

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import net.cj.cjhv.gs.tving.R

/**
 * Implements the Hilt component-manager contract directly through the fields from viewContext to
 * injected. It also implements PlayerUiCallbacks; the position, release and tag-selected callbacks
 * do nothing here.
 */
class MultiPlayerFragment : Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any>, PlayerUiCallbacks {
    /**
     * Context wrapper returned by getContext. initContext builds it on the first call and reuses
     * it on later attach calls.
     */
    var viewContext: HiltContextWrapper? = null
    /**
     * Result of the Hilt get-context-fix check. When true, getContext still returns the wrapper
     * after super.getContext() has become null.
     */
    var hasBaseContext = false

    /**
     * generatedComponent creates this lazily while holding componentLock. It is volatile, so a
     * thread that reads it as non-null sees a fully built manager.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    /**
     * Guards injectDependencies so that injection runs once even though both onAttach overloads
     * call it.
     */
    var injected = false
    val backPressedDispatcher = BackPressHandler()

    lateinit var binding: MultiPlayerBinding
    lateinit var toast: Toast
    /** Set by the first back press (the toast asks for a second one); a second press while set finishes the activity. */
    var backPressedOnce = false
    lateinit var scaleAnimation: Animation
    /**
     * Controller overlay logic, built in onViewCreated. The accessibility listeners call into it,
     * which is why they are registered only after it exists.
     */
    lateinit var playbackController: InsetsPaddingState
    /**
     * setMedia, syncMedia and releasePlayers read both player fields directly. Reading a lateinit
     * before it is set throws UninitializedPropertyAccessException; only onStop checks
     * isInitialized first.
     */
    lateinit var playerFragmentFirst: ComponentPlayerFragment
    lateinit var playerFragmentSecond: ComponentPlayerFragment

    /**
     * Current pair of media. onViewCreated fills it from the arguments and onMultiViewClick
     * replaces it. setMedia and syncMedia skip any card whose media is null.
     */
    var firstMedia: SportsMediaSummary? = null
    var secondMedia: SportsMediaSummary? = null
    var gameCode = ""
    var eventContent: EventContent? = null
    lateinit var controllerTitle: String
    /**
     * Tag of the activated card in buildPlayerTag form, such as ComponentPlayer[1]. It is set in
     * onViewCreated before the posted block that reads it.
     */
    lateinit var activatedPlayerTag: String
    var isLaunched = false
    /**
     * Last known accessibility state. Talkback mode on the controller is on when either this or
     * touchExplorationEnabled is true.
     */
    var accessibilityEnabled = false
    var touchExplorationEnabled = false
    /**
     * Set in onStop when either player was playing, so that onStart resumes playback; no shown
     * code clears it.
     */
    var hasActivePlayer = false

    /**
     * Each listener updates its own flag and ORs it with the other. Turning off one service
     * therefore keeps talkback mode on while the other is still enabled.
     */
    val accessibilityStateListener =
        AccessibilityManager.AccessibilityStateChangeListener {
            accessibilityEnabled = it
            playbackController.setTalkbackEnabled2(it || touchExplorationEnabled)
        }
    val touchExplorationListener =
        AccessibilityManager.TouchExplorationStateChangeListener {
            touchExplorationEnabled = it
            playbackController.setTalkbackEnabled2(it || accessibilityEnabled)
        }

    lateinit var dispatcher: ScreenStateProvider
    lateinit var controllerFactory: JsonStore
    lateinit var sendEvent: AnalyticsTracker
    lateinit var appConfigProvider: PlayerToastSettings

    /**
     * Starts four collectors tied to this fragment's lifecycle, giving each its own index from 0
     * to 3.
     */
    init {
        CommonUtils.launchOnLifecycle(this, MultiPlayerStateCollector(this, null, 0))
        CommonUtils.launchOnLifecycle(this, MultiPlayerStateCollector(this, null, 1))
        CommonUtils.launchOnLifecycle(this, MultiPlayerStateCollector(this, null, 2))
        CommonUtils.launchOnLifecycle(this, MultiPlayerStateCollector(this, null, 3))
    }

    /**
     * Sets up the Hilt context and injection first, because onViewCreated later reads
     * controllerFactory. The Crashlytics breadcrumb is skipped for a blank message. An
     * IllegalStateException from Firebase is swallowed so that a logging failure cannot stop
     * attach. This overload also loads the activation scale animation and registers for the
     * other-game dialog result.
     */
    override fun onAttach(
        context: Context,
    ) {
        super.onAttach(context)
        initContext()
        injectDependencies()
        val message = "onAttach() called with: context = $context"
        TvingLog.d("MultiPlayerFragment", message, 3)
        if (!StringUtils.isBlank(message)) {
            try {
                Firebase.crashlytics.log("MultiPlayerFragment> $message")
            } catch (_: IllegalStateException) {
            }
        }
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_activated)
        // The listener is bound to this fragment's lifecycle and only receives results posted
        // under this request key by child fragments.
        childFragmentManager.setFragmentResultListener(
            "request_key_kbo_other_game_dialog",
            this,
            OtherGameResultListener(this, 16),
        )
    }

    /**
     * Clones the inflater in the Hilt wrapper so that views inflated for this fragment get the
     * wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    /**
     * The state check rejects a second attach to a different activity while a wrapper from an
     * earlier attach still exists. initContext and injectDependencies both return early on repeat
     * calls, so calling them from both overloads does no double work.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = viewContext
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initContext()
        injectDependencies()
    }

    /**
     * Builds the wrapper and reads the fix flag only on the first call. Later calls keep both
     * values unchanged.
     */
    fun initContext() {
        if (viewContext == null) {
            viewContext = HiltContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null only when there is no base context and the fix flag is false. Otherwise it
     * returns the lazily built wrapper.
     */
    override fun getContext(): Context? = if (super.getContext() == null && !hasBaseContext) null else {
        initContext()
        viewContext
    }

    /**
     * Wraps the default factory with Hilt's, so view models requested from this fragment can be
     * injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Pulls dependencies from the generated fragment component. The flag is set before the
     * lookups, so a failure partway through is not retried on a later attach. controllerFactory
     * receives a lifecycle owner and a ScreenStateProvider taken by a separate get() call from the
     * one used for dispatcher.
     */
    fun injectDependencies() {
        if (injected) return

        injected = true
        val component = (generatedComponent() as MultiPlayerEntryPoint) as FragmentComponentImpl
        val activityComponent = component.activityComponent

        dispatcher = activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
        controllerFactory = JsonStore(
            component.playerLifecycleProvider.get() as LifecycleOwner,
            activityComponent.screenStateProviderProvider.get() as ScreenStateProvider,
        )
        val singletonComponent = component.singletonComponent
        singletonComponent.appDependencyProvider.get() as AppDependency
        sendEvent = activityComponent.analyticsTracker()
        appConfigProvider = singletonComponent.appConfigProvider()
    }

    /**
     * Inflates the layout and binds each required view by hand. Controller views are looked up
     * inside the controller child, not from the root. A missing ID goes to missingView, and
     * onCreateView returns its null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_multi_player, container, false)

        // Reports a view missing from the layout; no view is returned then
        fun missingView(root: View, id: Int): View? {
            ThrowHelper.throwNullPointer("Missing required view with ID: " + root.resources.getResourceName(id))
            return null
        }

        val containerContents = ViewFinder.findChildViewById(view, R.id.container_contents) as ConstraintLayout?
            ?: return missingView(view, R.id.container_contents)
        val containerFirst = ViewFinder.findChildViewById(view, R.id.container_first) as CardView?
            ?: return missingView(view, R.id.container_first)
        val containerSecond = ViewFinder.findChildViewById(view, R.id.container_second) as CardView?
            ?: return missingView(view, R.id.container_second)
        val controllerView = ViewFinder.findChildViewById(view, R.id.controller)
            ?: return missingView(view, R.id.controller)

        val bottomSafeLine = ViewFinder.findChildViewById(controllerView, R.id.barrier_bottom_safe_line) as Guideline?
            ?: return missingView(controllerView, R.id.barrier_bottom_safe_line)
        val endSafeLine = ViewFinder.findChildViewById(controllerView, R.id.barrier_end_safe_line) as Guideline?
            ?: return missingView(controllerView, R.id.barrier_end_safe_line)
        val startSafeLine = ViewFinder.findChildViewById(controllerView, R.id.barrier_start_safe_line) as Guideline?
            ?: return missingView(controllerView, R.id.barrier_start_safe_line)
        // Only checked for presence; the controller binding does not keep the barrier.
        ViewFinder.findChildViewById(controllerView, R.id.barrier_toolbar) as Barrier?
            ?: return missingView(controllerView, R.id.barrier_toolbar)
        val topSafeLine = ViewFinder.findChildViewById(controllerView, R.id.barrier_top_safe_line) as Guideline?
            ?: return missingView(controllerView, R.id.barrier_top_safe_line)
        val btnBack = ViewFinder.findChildViewById(controllerView, R.id.btn_back) as AppCompatImageButton?
            ?: return missingView(controllerView, R.id.btn_back)
        val btnGuide = ViewFinder.findChildViewById(controllerView, R.id.btn_guide) as AppCompatImageButton?
            ?: return missingView(controllerView, R.id.btn_guide)
        val btnMultiView = ViewFinder.findChildViewById(controllerView, R.id.btn_multi_view) as AppCompatButton?
            ?: return missingView(controllerView, R.id.btn_multi_view)
        val btnPlay = ViewFinder.findChildViewById(controllerView, R.id.btn_play) as AppCompatImageButton?
            ?: return missingView(controllerView, R.id.btn_play)
        val dimBackground = ViewFinder.findChildViewById(controllerView, R.id.dim_background)
            ?: return missingView(controllerView, R.id.dim_background)
        val groupCenterButtons = ViewFinder.findChildViewById(controllerView, R.id.group_center_buttons) as Group?
            ?: return missingView(controllerView, R.id.group_center_buttons)
        val groupToolbar = ViewFinder.findChildViewById(controllerView, R.id.group_toolbar) as Group?
            ?: return missingView(controllerView, R.id.group_toolbar)
        val layoutBottomButtons =
            ViewFinder.findChildViewById(controllerView, R.id.layout_bottom_buttons) as ConstraintLayout?
                ?: return missingView(controllerView, R.id.layout_bottom_buttons)
        val textGuide = ViewFinder.findChildViewById(controllerView, R.id.text_guide) as AppCompatTextView?
            ?: return missingView(controllerView, R.id.text_guide)
        val textTitle = ViewFinder.findChildViewById(controllerView, R.id.text_title) as AppCompatTextView?
            ?: return missingView(controllerView, R.id.text_title)

        val controller = MultiViewControllerBinding(
            controllerView as ConstraintLayout,
            bottomSafeLine,
            endSafeLine,
            startSafeLine,
            topSafeLine,
            btnBack,
            btnGuide,
            btnMultiView,
            btnPlay,
            dimBackground,
            groupCenterButtons,
            groupToolbar,
            layoutBottomButtons,
            textGuide,
            textTitle,
        )
        // Only checked for presence; MultiPlayerBinding does not receive the spacer.
        ViewFinder.findChildViewById(view, R.id.space_center) as Space?
            ?: return missingView(view, R.id.space_center)

        binding = MultiPlayerBinding(view as ConstraintLayout, containerContents, containerFirst, containerSecond, controller)
        // One reusable toast. Later messages in activatePlayer and onViewCreated change its text
        // and show this same instance again.
        toast = Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT)
        return binding.root as ConstraintLayout
    }

    /**
     * Removes the two listeners that onViewCreated added, so the system accessibility manager no
     * longer calls into the controller of a destroyed view.
     */
    override fun onDestroyView() {
        TvingLog.d("MultiPlayerFragment", "onDestroyView() called", 3)
        if (!StringUtils.isBlank("onDestroyView() called")) {
            try {
                Firebase.crashlytics.log("MultiPlayerFragment> onDestroyView() called")
            } catch (_: IllegalStateException) {
            }
        }
        with(requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager) {
            removeAccessibilityStateChangeListener(accessibilityStateListener)
            removeTouchExplorationStateChangeListener(touchExplorationListener)
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        TvingLog.d("MultiPlayerFragment", "onDetach() called", 3)
        if (!StringUtils.isBlank("onDetach() called")) {
            try {
                Firebase.crashlytics.log("MultiPlayerFragment> onDetach() called")
            } catch (_: IllegalStateException) {
            }
        }
        super.onDetach()
    }

    /**
     * Saves activatedPlayerTag so that, after recreation, onViewCreated restores the same card
     * instead of using the argument index.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val message = "onSaveInstanceState() called with: outState = $outState"
        TvingLog.d("MultiPlayerFragment", message, 3)
        if (!StringUtils.isBlank(message)) {
            try {
                Firebase.crashlytics.log("MultiPlayerFragment> $message")
            } catch (_: IllegalStateException) {
            }
        }
        outState.putString("activatedPlayerTag", activatedPlayerTag)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        TvingLog.d("MultiPlayerFragment", "onStart() called", 3)
        if (!StringUtils.isBlank("onStart() called")) {
            try {
                Firebase.crashlytics.log("MultiPlayerFragment> onStart() called")
            } catch (_: IllegalStateException) {
            }
        }
        // Calls play on both players when onStop found either one playing.
        if (hasActivePlayer) releasePlayers()
    }

    override fun onResume() {
        super.onResume()
        if (LogConfig.logger != null) {
            TvingLog.d("MultiPlayerFragment", "onResume() called", 3)
        }
    }

    override fun onPause() {
        if (LogConfig.logger != null) {
            TvingLog.d("MultiPlayerFragment", "onPause() called", 3)
        }
        super.onPause()
    }

    override fun onStop() {
        TvingLog.d("MultiPlayerFragment", "onStop() called", 3)
        if (!StringUtils.isBlank("onStop() called")) {
            try {
                Firebase.crashlytics.log("MultiPlayerFragment> onStop() called")
            } catch (_: IllegalStateException) {
            }
        }
        // The isInitialized and isAdded checks come first. A stop before a player exists, or after
        // it is removed, counts as not playing instead of throwing.
        val firstActive = ::playerFragmentFirst.isInitialized && playerFragmentFirst.isAdded &&
            playerFragmentFirst.player.isPlaying.value
        val secondActive = ::playerFragmentSecond.isInitialized && playerFragmentSecond.isAdded &&
            playerFragmentSecond.player.isPlaying.value
        hasActivePlayer = firstActive || secondActive
        // Schedules the controller overlay to hide after 3000 ms.
        playbackController.hideDelayed2(3000L)
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val logger = DebugLog.INSTANCE
        logger.log(
            "MultiPlayerFragment",
            "onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState",
            false,
        )

        // On first creation, arg_activated_index 0 or a missing index picks card 1, and any other
        // value picks card 2; for example, 5 gives ComponentPlayer[2]. After recreation the saved
        // tag wins. The fallback to card 1 applies only if the key holds an explicit null, because
        // a missing key returns the empty default.
        activatedPlayerTag = if (savedInstanceState == null) {
            if ((arguments?.getInt("arg_activated_index", 0) ?: 0) == 0) {
                buildPlayerTag("1")
            } else {
                buildPlayerTag("2")
            }
        } else {
            savedInstanceState.getString("activatedPlayerTag", "") ?: buildPlayerTag("1")
        }
        controllerTitle = arguments?.getString("arg_controller_title").orEmpty()
        firstMedia = arguments?.let { AppComposeUtils.getParcelableCompat(it, "arg_media_first", SportsMediaSummary::class.java) }
        secondMedia =
            arguments?.let { AppComposeUtils.getParcelableCompat(it, "arg_media_second", SportsMediaSummary::class.java) }
        gameCode = arguments?.getString("arg_game_code").orEmpty()
        // The event content travels as a ContentParcelable and is converted back here. It is null
        // when the arguments or the entry are absent, and onMultiViewClick then skips analytics.
        eventContent =
            arguments
                ?.let { AppComposeUtils.getParcelableCompat(it, "arg_event_content", ContentParcelable::class.java) }
                ?.toContentInfo()

        logger.log("MultiPlayerFragment", "initPlayerFragments() called", false)
        // Both players go into one transaction, and addPlayer reuses any fragment already present
        // under the same tag. commit only schedules the transaction, so the children cannot be
        // found by ID yet.
        val transaction = childFragmentManager.beginTransaction()
        addPlayer(transaction, binding.containerFirst as CardView, "1")
        addPlayer(transaction, binding.containerSecond as CardView, "2")
        transaction.commit()

        // Registers the back-press callback against this fragment's lifecycle, so it stops
        // handling presses when that lifecycle ends.
        backPressedDispatcher.register(requireActivity(), lifecycle, null, BackPressedCallback(this, 6))

        // 플레이어 터치 이벤트 적용
        (binding.root as ConstraintLayout).setOnClickListener(PlaybackToggleClickListener(this))
        (binding.containerFirst as CardView).setOnTouchListener(
            GestureTouchListener(
                GestureDetector(
                    context,
                    CardGestureListener(this, buildPlayerTag("1")),
                ),
                1,
            ),
        )
        (binding.containerSecond as CardView).setOnTouchListener(
            GestureTouchListener(
                GestureDetector(
                    context,
                    CardGestureListener(this, buildPlayerTag("2")),
                ),
                1,
            ),
        )

        // Built after the binding exists. It reuses the injected factory's lifecycle owner and
        // screen state provider.
        val factory = controllerFactory
        val controller = binding.controller as MultiViewControllerBinding
        playbackController =
            InsetsPaddingState(
                controller,
                factory.settings as LifecycleOwner,
                factory.screenStateProvider as ScreenStateProvider,
            )
        playbackController.initialize()

        (binding.root as ConstraintLayout).post {
            setMedia(firstMedia, secondMedia)
            activatePlayer(activatedPlayerTag, false)
        }

        // Reads the current states before adding the listeners, then pushes the combined state
        // once. The listeners only report later changes.
        with(requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager) {
            accessibilityEnabled = isEnabled
            touchExplorationEnabled = isTouchExplorationEnabled
            addAccessibilityStateChangeListener(accessibilityStateListener)
            addTouchExplorationStateChangeListener(touchExplorationListener)
        }
        playbackController.setTalkbackEnabled2(isAccessibilityActive)

        // Shows the multi-view guide each time the view is created, including after recreation.
        toast.setText(R.string.player_controller_multi_view_guide)
        toast.show()
    }

    /**
     * Sets the player tag on the card so that activatePlayer and the gesture listeners can match
     * it. A fragment already in the child manager under that tag is reused with its existing
     * arguments. Otherwise a new player gets arg_id and a fixed total count of 2. replace puts the
     * fragment in the card either way.
     */
    fun addPlayer(
        transaction: androidx.fragment.app.FragmentTransaction,
        view: CardView,
        id: String,
    ) {
        val playerTag = buildPlayerTag(id)
        view.tag = playerTag
        val containerId = view.id
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(playerTag)
        if (fragment == null) {
            fragment = ComponentPlayerFragment()
            val bundle = Bundle()
            bundle.putString("arg_id", id)
            bundle.putInt("arg_total_player_count", 2)
            fragment.arguments = bundle
        }
        transaction.replace(containerId, fragment, playerTag)
    }

    /**
     * Lists with fewer than two games, and indexes of 2 or higher, are rejected with the limit
     * toast unless config suppresses it. Otherwise only the first two entries are used: index 1
     * activates card 2, and any other index activates card 1. Then titles are set, activation runs
     * as a user action, and both media codes are prepared.
     */
    override fun onMultiViewClick(
        contentList: List<SportsMediaSummary>,
        currentGameIndex: Int,
        baseGameCode: String?,
        controllerTitle: String?,
    ) {
        val message =
            "onClickMultiView() called with: games = $contentList, activatedGameIndex = $currentGameIndex, baseGameCode = $baseGameCode, title = $controllerTitle"
        TvingLog.d("MultiPlayerFragment", message, 3)
        if (!StringUtils.isBlank(message)) {
            try {
                Firebase.crashlytics.log("MultiPlayerFragment> $message")
            } catch (_: IllegalStateException) {
            }
        }
        if (contentList.size <= 1 || currentGameIndex >= 2) {
            val context = requireContext()
            if (!appConfigProvider.suppressMultiViewLimitToast) {
                Toast.makeText(context, context.getString(R.string.sports_multi_view_limit), Toast.LENGTH_SHORT).show()
            }
            return
        }

        val first = contentList.first()
        val second = contentList[1]
        firstMedia = first
        secondMedia = second
        activatedPlayerTag = when (currentGameIndex) {
            1 -> buildPlayerTag("2")
            else -> buildPlayerTag("1")
        }
        setMedia(first, second)
        activatePlayer(activatedPlayerTag, true)
        syncMedia()

        // Reports a 1-based order and the list size. For example, index 1 in a list of three games
        // tracks order 2 and total 3. Nothing is tracked when eventContent is null.
        eventContent?.let { event ->
            sendEvent.track(
                MultiViewEvent(
                    contentInfo = event,
                    order = (currentGameIndex + 1).toString(),
                    total = contentList.size.toString(),
                ),
            )
        }
    }

    /**
     * Collects the player fragments currently in the two cards and picks the one whose fragment
     * tag equals playerTag; it returns false when none matches. A user activation of a player
     * without an active player shows that player's error toast, if any, and returns false without
     * changing activation. Otherwise it deactivates the others, activates this one and returns
     * true.
     */
    fun activatePlayer(playerTag: String, isActivate: Boolean): Boolean {
        val logger = DebugLog.INSTANCE
        logger.log("MultiPlayerFragment", "activate() called with: tag = $playerTag, fromUser = $isActivate", false)
        // 현재 생성된 플레이어 "Fragment"를 가져옵니다.
        val players =
            arrayOf(binding.containerFirst as CardView, binding.containerSecond as CardView).mapNotNull {
                findPlayerFragment(it)
            }
        // 활성화 하려는 플레이어 Fragment를 찾습니다.
        val activePlayer = players.firstOrNull { it.tag == playerTag }
        activePlayer?.let {
            if (isActivate && !it.hasActivePlayer()) {
                // 에러 메시지 처리를 합니다.
                val errorMessage =
                    it.playbackError?.let { error ->
                        when (error) {
                            is PlayerError.ContentInfoNotAvailable -> error.message
                            else -> it.getString(R.string.msg_error_cannot_play_live)
                        }
                    }
                if (errorMessage != null && !StringUtils.isBlank(errorMessage)) {
                    toast.setText(errorMessage)
                    toast.show()
                }
                return false
            }

            // 활성화하려는 것을 제외한 나머지 플레이어(들)을 비활성화 합니다.
            val deactivatePlayers = players.filterNot { p -> p.tag == playerTag }
            deactivatePlayers.forEach { p ->
                val playerLogTag =
                    p.arguments?.getString("arg_id")?.let { id -> "ComponentPlayerFmt[$id]" } ?: "ComponentPlayerFmt"
                logger.log(playerLogTag, "deactivate() called", false)
                p.setActivated(false)
            }
            val activeLogTag =
                activePlayer.arguments?.getString("arg_id")?.let { id -> "ComponentPlayerFmt[$id]" }
                    ?: "ComponentPlayerFmt"
            logger.log(activeLogTag, "activate() called", false)
            activePlayer.setActivated(true)
            // Only user activations reach play; the startup activation from onViewCreated passes
            // false. When the active player reports loading, play is not called.
            if (isActivate && !activePlayer.player.loadingState.value) releasePlayers()
            return true
        }
        return false
    }

    /**
     * Sets only the titles. A null media leaves that card's title unchanged.
     */
    fun setMedia(
        firstMedia: SportsMediaSummary?,
        secondMedia: SportsMediaSummary?,
    ) {
        firstMedia?.let { playerFragmentFirst.setMetadata(it.title) }
        secondMedia?.let { playerFragmentSecond.setMetadata(it.title) }
    }

    /**
     * Prepares each player with its media code, skipping a card whose media is null.
     */
    fun syncMedia() {
        firstMedia?.let { playerFragmentFirst.prepare(it.mediaCode) }
        secondMedia?.let { playerFragmentSecond.prepare(it.mediaCode) }
    }

    /**
     * Calls play on both players, whichever card is activated.
     */
    fun releasePlayers() {
        playerFragmentFirst.play()
        playerFragmentSecond.play()
    }

    /**
     * Looks up the fragment by the card's container ID. A fragment of another type, or an
     * IllegalArgumentException from the lookup, gives null, and activatePlayer drops it.
     */
    fun findPlayerFragment(view: CardView): ComponentPlayerFragment? {
        try {
            val fragment = childFragmentManager.findFragmentById(view.id)
            if (fragment is ComponentPlayerFragment) return fragment
        } catch (_: IllegalArgumentException) {
        }
        return null
    }

    /**
     * True when either accessibility service is on. This is the same OR the two listeners apply.
     */
    val isAccessibilityActive: Boolean
        get() = accessibilityEnabled || touchExplorationEnabled

    companion object {
        /**
         * Nothing is called when isPlaying already equals the wanted state, so a repeated call
         * does not restart or pause again.
         */
        fun applyPlaybackState(player: BasePlayerController, isPlaying: Boolean) {
            if (player.isPlaying.value != isPlaying) {
                if (isPlaying) {
                    (player as TvingExoPlayer).play()
                    return
                }
                (player as TvingExoPlayer).pause()
            }
        }

        /**
         * When playing and playerB has an active player, it plays playerB and stops. Otherwise, if
         * playerA has a tag that differs from the activated one, it activates playerA as a
         * non-user action. When not playing and playerA has an active player, it pauses playerB's
         * controller. Each play or pause goes through applyPlaybackState, so a matching state is
         * left as it is.
         */
        fun handleSelectionChange(
            fragment: MultiPlayerFragment,
            isPlaying: Boolean,
            playerA: ComponentPlayerFragment,
            playerB: ComponentPlayerFragment,
        ) {
            if (isPlaying) {
                if (playerB.hasActivePlayer()) {
                    applyPlaybackState(playerB.player, true)
                    return
                }
                val tag = playerA.tag
                if (tag != null) {
                    if (fragment.activatedPlayerTag != tag) {
                        fragment.activatePlayer(tag, false)
                        return
                    }
                }
            } else if (playerA.hasActivePlayer()) {
                applyPlaybackState(playerB.player, false)
            }
        }

        /**
         * Tag format shared by addPlayer, the gesture listeners and activation; for example, "1"
         * gives ComponentPlayer[1]. Tag matching depends on this exact string.
         */
        fun buildPlayerTag(id: String): String = "ComponentPlayer[$id]"

        /** The arguments that onViewCreated reads back: both media, the activated card, the game, its event content and the title. */
        fun newArguments(
            mediaFirst: SportsMediaSummary,
            mediaSecond: SportsMediaSummary,
            activatedIndex: Int,
            gameCode: String,
            contentInfo: EventContent,
            controllerTitle: String,
        ): Bundle = Bundle().apply {
            putParcelable("arg_media_first", mediaFirst)
            putParcelable("arg_media_second", mediaSecond)
            putInt("arg_activated_index", activatedIndex)
            putString("arg_game_code", gameCode)
            // Copies EventContent field by field into a ContentParcelable, which onViewCreated
            // turns back with toContentInfo.
            putParcelable("arg_event_content", with(contentInfo) {
                ContentParcelable(mediaType, channelCode, channelName, programCode, programName, mediaCode,
                    categoryCode, categoryName, contentType, mediaClipType, relatedMediaCode)
            })
            putString("arg_controller_title", controllerTitle)
        }
    }

    override fun onPositionChanged(position: Long) {
        // No-op
    }

    override fun onPlayerReleased() {
        // No-op
    }

    /**
     * Double-checked locking on the volatile field creates the FragmentComponentManager at most once
     * across threads.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Cannot be null here, because the block above assigns it whenever it was null.
        return componentManager!!.generatedComponent()
    }

    override fun onPlayerTagSelected(s: String?) {
        return
    }

}
