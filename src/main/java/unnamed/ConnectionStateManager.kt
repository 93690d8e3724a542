/*
 * Two unrelated jobs share one set of untyped fields: a connection state machine with executors
 * and timers, and the open/close animation builder for a Material SearchView, while a third
 * constructor only stores layout views. Each constructor fills the same fields with different
 * objects, and each method casts them back to the types it needs, so a method works only on an
 * instance built by the constructor that stored those types. On the connection side, tryConnect or
 * tryReconnect opens the socket, and changeState swaps the AtomicReference state, runs the state
 * hooks and dispatches one command. destroy tears the connection side down. On the animation side,
 * the offset helpers feed createButtonAnimation and createHideAnimation, createShowAnimation
 * combines them into one AnimatorSet, and animateClose picks a set and starts it.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.internal.TouchObserverFrameLayout
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView

import java.util.ArrayList
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

// Shared holder: the connection state machine, a view binding and the search view animation helper.
class ConnectionStateManager {

    /**
     * Every field is Any? and what it holds depends on the constructor. In the connection
     * constructor searchView is the SessionClient and userId is the user id string, while in the
     * SearchView constructor they are the SearchView and its view a. Methods cast with as, so
     * calling a method on an instance built by another constructor throws ClassCastException.
     */
    @JvmField
    val searchView: Any?

    @JvmField
    val userId: Any?

    @JvmField
    val client: Any?

    @JvmField
    var config: Any?

    @JvmField
    val toolbar: Any?

    @JvmField
    val rightToolbar: Any?

    @JvmField
    val eventSink: Any?

    @JvmField
    val searchInput: Any?

    @JvmField
    val stateRef: Any?

    @JvmField
    val executor: Any?

    @JvmField
    val handlerExecutor: Any?

    @JvmField
    var searchBar: Any? = null

    /**
     * In connection mode this holds the id returned by client.connect and is replaced on each
     * connect. In SearchView mode it holds the rounded-corner root layout that both hide and show
     * animations use. In binding mode it holds the bottom guideline.
     */
    @JvmField
    var currentWebSocketId: Any? = null

    /**
     * In connection mode this is the LongSeries state timer, replaced by startStateTimer2 and
     * cleared by stopStateTimer2. In SearchView mode it is the XcSearchBarAnimator that supplies
     * the rectangles and corner radius for the expand animation.
     */
    @JvmField
    var stateTimer: Any? = null

    /**
     * createShowAnimation adds the icon and toolbar hide animations only while this is null. Only
     * the binding constructor assigns it.
     */
    @JvmField
    var closeAnimation: Any? = null

    /**
     * Connection mode starts in InitializedState with two executors and registers an event
     * forwarder with the client, so the instance is listening as soon as construction ends.
     */
    constructor(
        searchView: SessionClient,
        userId: String,
        client: AuthCallback,
        config: ConnectionManagerData?,
        toolbar: Session2?,
        rightToolbar: SessionKeyProvider,
        eventSink: EventSink,
        searchInput: ClientConfig,
    ) {
        this.searchView = searchView
        this.userId = userId
        this.client = client
        this.config = config
        this.toolbar = toolbar
        this.rightToolbar = rightToolbar
        this.eventSink = eventSink
        this.searchInput = searchInput
        // The state starts at InitializedState. The AtomicReference lets changeState swap in the
        // new state and get the old one back in one step.
        this.stateRef = AtomicReference<BaseState>(InitializedState)
        // executor runs the tasks from submitTask and handlerExecutor runs the actions from
        // runOnExecutor; destroy shuts both down.
        this.executor = ExecutorFactory.newSingleThreadExecutor("csm-e")
        this.handlerExecutor = ExecutorFactory.newSingleThreadExecutor("csm-he")
        // The forwarder is kept in searchBar so that destroy unregisters the same instance that is
        // registered here.
        client.registerListener(WebSocketEventForwarder(this).also { this.searchBar = it })
    }

    /**
     * Binding mode only stores the fifteen views, several of them under unrelated field names (the
     * divider goes into stateRef, the title into closeAnimation). No executors, state or listener
     * are created here.
     */
    constructor(
        rootLayout: ConstraintLayout?,
        guidelineTop: Guideline?,
        guidelineBottom: Guideline?,
        guidelineStart: Guideline?,
        guidelineEnd: Guideline?,
        closeButton: AppCompatImageButton?,
        backButton: AppCompatImageButton?,
        actionButton: AppCompatButton?,
        menuButton: AppCompatImageButton?,
        divider: View?,
        headerGroup: Group?,
        contentGroup: Group?,
        contentLayout: ConstraintLayout?,
        titleText: AppCompatTextView?,
        subtitleText: AppCompatTextView?,
    ) {
        this.searchView = rootLayout
        this.userId = guidelineTop
        this.currentWebSocketId = guidelineBottom
        this.client = guidelineStart
        this.config = guidelineEnd
        this.toolbar = closeButton
        this.rightToolbar = backButton
        this.eventSink = actionButton
        this.searchInput = menuButton
        this.stateRef = divider
        this.executor = headerGroup
        this.handlerExecutor = contentGroup
        this.stateTimer = contentLayout
        this.closeAnimation = titleText
        this.searchBar = subtitleText
    }

    /**
     * SearchView mode copies the search view's child views into the fields. searchBar is not set
     * here and stays null until assigned, which makes animateClose take the simple hide path.
     */
    constructor(animator: SearchView) {
        this.searchView = animator
        this.userId = animator.a
        val rootView = animator.b
        this.currentWebSocketId = rootView
        this.client = animator.e
        this.config = animator.f
        this.toolbar = animator.g
        this.rightToolbar = animator.h
        this.eventSink = animator.i
        this.searchInput = animator.j
        this.stateRef = animator.k
        this.executor = animator.l
        this.handlerExecutor = animator.m
        // The bar animator wraps the same root view that is stored in currentWebSocketId.
        this.stateTimer = XcSearchBarAnimator(rootView)
    }

    /**
     * Pairs userId with config.authToken in a credential request and connects with
     * config.connectOptions. The returned id replaces currentWebSocketId, and an ApiException2
     * from connect propagates to the caller.
     */
    @Throws(ApiException2::class)
    fun tryConnect() {
        val client = client as AuthCallback
        AppLogger.logDebug("tryConnect. wsClient: " + client::class)
        val userId = userId as String
        val config = config as ConnectionManagerData
        val authToken = config.authToken
        val pair = Pair(userId, authToken)
        currentWebSocketId = client.connect(CredentialConnectRequest(pair), config.connectOptions)
        AppLogger.logVerbose("tryConnect. currentWebsSocketId: " + (currentWebSocketId as String?))
    }

    fun tryDisconnect() {
        AppLogger.logDebug("tryDisconnect")
        (client as AuthCallback).disconnect()
    }

    /**
     * A stored session key that is non-null and non-empty always wins and opens a session-key
     * connection. Without a key, a delayed connection falls back to tryConnect with credentials
     * and any other call throws ApiException2. Example: an empty key with isDelayedConnection
     * false throws, and with true it calls tryConnect.
     */
    @Throws(ApiException2::class)
    fun tryReconnect(isDelayedConnection: Boolean) {
        val sessionKey = (rightToolbar as SessionKeyProvider).sessionKey()
        AppLogger.logDebug(
            "tryReconnect, isDelayedConnection: $isDelayedConnection. hasSessionKey: ${!sessionKey.isNullOrEmpty()}."
        )
        if (!sessionKey.isNullOrEmpty()) {
            currentWebSocketId = (client as AuthCallback).connect(
                SessionKeyConnectRequest(sessionKey),
                (config as ConnectionManagerData).connectOptions
            )
            return
        }
        if (!isDelayedConnection) {
            throw ApiException2("Can't reconnect() without a session key. Try connect() first.", 800110)
        }
        tryConnect()
    }

    /**
     * Start-side offset used as the initial translationX of a view. In LTR, bar left 16, view
     * marginStart 4 and bar paddingStart 8 give 16 - 4 + 8 = 20. RTL measures from the right edge:
     * width 400, right 384, margin 4 and padding 8 give 400 - 384 + 4 - 8 = 12.
     */
    fun calculateXOffsetStart(view: View): Int {
        val marginStart = (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart
        val searchBar = searchBar as SearchBar
        val viewMap: WeakHashMap<*, *> = ViewRegistry.viewMap
        val paddingStart = searchBar.paddingStart
        return if (ViewUtils.isLayoutRtl(searchBar)) {
            searchBar.width - searchBar.right + marginStart - paddingStart
        } else {
            searchBar.left - marginStart + paddingStart
        }
    }

    /**
     * End-side counterpart of the start offset. In LTR, bar right 384, SearchView width 400 and
     * marginEnd 4 give 384 - 400 + 4 = -12. In RTL the result is the bar's left minus marginEnd.
     */
    fun calculateXOffsetEnd(view: View): Int {
        val marginEnd = (view.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        val searchBar = searchBar as SearchBar
        return if (ViewUtils.isLayoutRtl(searchBar)) {
            searchBar.left - marginEnd
        } else {
            searchBar.right - (searchView as SearchView).width + marginEnd
        }
    }

    /**
     * Difference between the vertical centers of the search bar and the container held in config,
     * using integer division. Example: a bar spanning 10..66 has center 38 and a container
     * spanning 0..200 has center 100, so the result is -62.
     */
    fun calculateYOffset(): Int {
        val container = config as FrameLayout
        val searchBar = searchBar as SearchBar
        return (searchBar.top + searchBar.bottom) / 2 - (container.top + container.bottom) / 2
    }

    /**
     * Both translations run together from the computed offsets to 0, and isLeftSide picks the
     * start-side or end-side X offset. The offsets are read once, when the set is built, so a
     * layout change after this call is not reflected. Opening takes 300 ms and closing 250 ms.
     */
    fun createButtonAnimation(
        isOpening: Boolean,
        isLeftSide: Boolean,
        view: View
    ): AnimatorSet {
        val initialValueOfX =
            if (isLeftSide) calculateXOffsetStart(view) else calculateXOffsetEnd(view)
        val childAnimatorForXTranslation =
            ValueAnimator.ofFloat(initialValueOfX.toFloat(), 0.0f as Float).apply {
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.translationXListener(view))
            }
        val childAnimatorForYTranslation =
            ValueAnimator.ofFloat(calculateYOffset().toFloat(), 0.0f as Float).apply {
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.translationYListener(view))
            }
        return AnimatorSet().apply {
            playTogether(childAnimatorForXTranslation, childAnimatorForYTranslation)
            duration = if (isOpening) 300L else 250L
            interpolator = InterpolatorFactory.of(isOpening, InterpolationUtils.curve)
        }
    }

    /**
     * Drives the navigation icon's drawable progress to 1. When the SearchView's v flag is set,
     * each matching drawable type gets a 0-to-1 animator added to the given set; otherwise its
     * progress is set to 1 at once. With no navigation button nothing happens, and a drawable
     * matching both types gets both treatments.
     */
    fun addIconAnimations(animatorSet: AnimatorSet) {
        val navIcon: ImageView? = MaterialToolbarHelpers.findNavigationButton(toolbar as MaterialToolbar)
        if (navIcon == null) return

        val drawable: Drawable? = navIcon.drawable

        if ((searchView as SearchView).v) {
            if (drawable is ArrowIconDrawable) {
                val arrowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    addUpdateListener(DrawableProgressListener(drawable, 6))
                }
                animatorSet.playTogether(arrowAnimator)
            }

            if (drawable is FadeIconDrawable) {
                val depositIconAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                    addUpdateListener(DrawableProgressListener(drawable, 7))
                }
                animatorSet.playTogether(depositIconAnimator)
            }
        } else {
            if (drawable is ArrowIconDrawable) {
                (drawable as ArrowIconDrawable).setProgress(1.0f)
            }
            if (drawable is FadeIconDrawable) {
                drawable.setProgress(1.0f)
            }
        }
    }

    /**
     * Animates the toolbar's navigation button from its start-side offset and the action menu from
     * its end-side offset, skipping whichever is missing. With neither present the set is empty
     * but still gets its duration and interpolator. The duration is set after the children are
     * added, so it applies to all of them.
     */
    fun createHideAnimation(isAnimated: Boolean): AnimatorSet {
        val animatorSet = AnimatorSet()
        val toolbar = toolbar as MaterialToolbar
        val navButtonView: ImageButton? = MaterialToolbarHelpers.findNavigationButton(toolbar)
        val actionMenuView: ActionMenuView? = MaterialToolbarHelpers.findActionMenuView(toolbar)

        if (navButtonView != null) {
            val childAnimatorForXTranslation: ValueAnimator = ValueAnimator.ofFloat(
                calculateXOffsetStart(navButtonView).toFloat(), 0.0f as Float
            ).apply {
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.translationXListener(navButtonView))
            }
            val childAnimatorForYTranslation: ValueAnimator =
                ValueAnimator.ofFloat(calculateYOffset().toFloat(), 0.0f as Float).apply {
                    addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.alphaListener(navButtonView))
                }
            animatorSet.playTogether(childAnimatorForXTranslation, childAnimatorForYTranslation)
        }

        if (actionMenuView != null) {
            val childAnimatorForXTranslation = ValueAnimator.ofFloat(
                calculateXOffsetEnd(actionMenuView).toFloat(), 0.0f as Float
            ).apply {
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.translationXListener(actionMenuView))
            }

            val childAnimatorForYTranslation: ValueAnimator =
                ValueAnimator.ofFloat(calculateYOffset().toFloat(), 0.0f as Float).apply {
                    addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.alphaListener(actionMenuView))
                }
            animatorSet.playTogether(childAnimatorForXTranslation, childAnimatorForYTranslation)
        }
        animatorSet.apply {
            duration = if (isAnimated) 300L else 250L
            interpolator = InterpolatorFactory.of(isAnimated, InterpolationUtils.curve)
        }
        return animatorSet
    }

    /**
     * Used when no search bar is set: one animator from the root layout's height to 0, plus the
     * icon animators. The duration is set after the icon animators are added, so 350 ms (opening)
     * or 300 ms (closing) applies to them as well.
     */
    fun createSimpleHideAnimation(isOpening: Boolean): AnimatorSet {
        val animatorSet: AnimatorSet = AnimatorSet()
        val rootView = currentWebSocketId as ClippableRoundedCornerLayout
        val childAnimatorForYTranslation =
            ValueAnimator.ofFloat(rootView.height.toFloat(), 0.0f as Float).apply {
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.alphaListener(rootView))
            }

        animatorSet.playTogether(childAnimatorForYTranslation)

        addIconAnimations(animatorSet)

        animatorSet.apply {
            interpolator = InterpolatorFactory.of(isOpening, InterpolationUtils.curve)
            duration = if (isOpening) 350L else 300L
        }
        return animatorSet
    }

    /**
     * All children start when the set starts, so their timing differs only through each child's
     * own duration and startDelay. When opening, the status-bar fade waits 250 ms and lasts 50 ms,
     * the container fade waits 75 ms and lasts 150 ms, and most other children last 300 ms. When
     * closing there are no delays, and those timings become 42, 83 and 250 ms.
     */
    fun createShowAnimation(isOpening: Boolean): AnimatorSet {
        val toolbar = rightToolbar as Toolbar
        val searchView = searchView as SearchView
        val animatorSet = AnimatorSet()

        if ((closeAnimation as AnimatorSet?) == null) {
            val iconAnimatorSet = AnimatorSet()
            addIconAnimations(iconAnimatorSet)
            iconAnimatorSet.duration = if (isOpening) 300L else 250L
            iconAnimatorSet.interpolator = InterpolatorFactory.of(isOpening, InterpolationUtils.curve)
            animatorSet.playTogether(
                iconAnimatorSet,
                createHideAnimation(isAnimated = isOpening)
            )
        }

        // View a (held in userId) fades in with the linear curve when opening and with the shared
        // curve when closing.
        val fadeInterpolator: TimeInterpolator =
            if (isOpening) InterpolationUtils.linear else InterpolationUtils.curve
        val childAnimatorForRTogether =
            ValueAnimator.ofFloat(0.0f as Float, 1.0f as Float).apply {
                duration = if (isOpening) 300L else 250L
                interpolator = InterpolatorFactory.of(isOpening, fadeInterpolator)
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.alphaListener(userId as View))
            }
        val handler = currentWebSocketId as ClippableRoundedCornerLayout
        // Expanding View.
        val animator = stateTimer as XcSearchBarAnimator
        val searchBar = searchBar as SearchBar
        // Falls back to the SearchView's own bounds when the animator has no start rect. Likewise,
        // with no end rect it uses the search bar's bounds relative to the root layout.
        val mStartRect = animator.startRect
            ?: Rect(searchView.left, searchView.top, searchView.right, searchView.bottom)
        val endRect = animator.endRect
            ?: ViewUtils.getRelativeBounds(
                handler,
                searchBar
            )
        // This one Rect instance is given to both the evaluator and the corner listener.
        val startMargin = Rect(endRect)
        val f6 = searchBar.cornerSize
        // The larger of the root layout's corner radius and the animator's corner radius is passed
        // to the listener together with the bar's corner size.
        val f7 = Math.max(
            handler.cornerRadius,
            animator.getCornerRadius()
        )
        // The bounds animate from endRect (bar side) to mStartRect (search view side), in the
        // order the values are passed.
        val expandingAnimator = ValueAnimator.ofObject(
            RectEvaluator(
                startMargin
            ), endRect, mStartRect
        ).apply {
            addUpdateListener(
                RoundedCornerAnimationListener(
                    this@ConnectionStateManager,
                    f6,
                    f7,
                    startMargin,
                )
            )
            duration = if (isOpening) 300L else 250L
            interpolator = InterpolatorFactory.of(isOpening, InterpolationUtils.curve)
        }

        val childAnimatorForRRevealFadeForStatusBar =
            ValueAnimator.ofFloat(0.0f as Float, 1.0f as Float).apply {
                duration = if (isOpening) 50L else 42L
                startDelay = if (isOpening) 250L else 0L
                interpolator =
                    InterpolatorFactory.of(isOpening, InterpolationUtils.linear)
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.alphaListener(stateRef as ImageButton))
            }

        val ivClose = executor as View
        val contentContainer: View = handlerExecutor as TouchObserverFrameLayout
        val animatorSet2 = AnimatorSet().apply {
            val childAnimatorForRRevealFadeForContainer =
                ValueAnimator.ofFloat(0.0f as Float, 1.0f as Float).apply {
                    duration = if (isOpening) 150L else 83L
                    startDelay = if (isOpening) 75L else 0L
                    interpolator = InterpolatorFactory.of(
                        isOpening,
                        InterpolationUtils.linear
                    )
                    addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.alphaListener(ivClose, contentContainer))
                }
            // The vertical reveal starts at half of 5 % of the container height. Example: a 1000
            // px container starts about 25 px away and moves to 0.
            val r = contentContainer.height * 0.050000012f
            val initialValueOfYReveal = ValueAnimator.ofFloat(r / 2.0f, 0.0f as Float).apply {
                duration = if (isOpening) 300L else 250L
                interpolator =
                    InterpolatorFactory.of(isOpening, InterpolationUtils.curve)
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.alphaListener(ivClose))
            }
            // The content container scales from 0.95 to full size over the same 300 or 250 ms.
            val childAnimatorForRBoundsReveal = ValueAnimator.ofFloat(0.95f as Float, 1.0f as Float).apply {
                duration = if (isOpening) 300L else 250L
                interpolator =
                    InterpolatorFactory.of(isOpening, InterpolationUtils.curve)
                addUpdateListener(com.google.android.material.internal.MultiViewUpdateListener.scaleListener(contentContainer))
            }
            playTogether(
                childAnimatorForRRevealFadeForContainer,
                initialValueOfYReveal,
                childAnimatorForRBoundsReveal
            )
        }

        // The client view and the local toolbar (rightToolbar) move in from the end side. The edit
        // text and text view added in the final playTogether move in from the start side.
        val headerAnimation = createButtonAnimation(isOpening, false, client as FrameLayout)
        val toolbarAnimation = createButtonAnimation(isOpening, false, toolbar)

        val childAnimatorForRColors = ValueAnimator.ofFloat(0.0f as Float, 1.0f as Float).apply {
            duration =
                if (isOpening) 300L else 250L
            interpolator =
                InterpolatorFactory.of(isOpening, InterpolationUtils.curve)

            // The action-menu listener is attached only when the SearchView's w flag is set;
            // otherwise this animator runs with no listener.
            if (searchView.w) {
                val actionMenuView = MaterialToolbarHelpers.findActionMenuView(toolbar)
                val actionMenuView2 =
                    MaterialToolbarHelpers.findActionMenuView(
                        this@ConnectionStateManager.toolbar as MaterialToolbar
                    )
                addUpdateListener(
                    ActionMenuAnimationListener(
                        actionMenuView,
                        actionMenuView2
                    )
                )
            }
        }

        animatorSet.playTogether(
            childAnimatorForRTogether,
            expandingAnimator,
            childAnimatorForRRevealFadeForStatusBar,
            animatorSet2,
            headerAnimation,
            toolbarAnimation,
            childAnimatorForRColors,
            createButtonAnimation(isOpening, true, searchInput as EditText),
            createButtonAnimation(isOpening, true, eventSink as TextView)
        )

        animatorSet.addListener(SearchViewAnimatorListener(this, isOpening))

        return animatorSet
    }

    /**
     * Builds, starts and returns an already running set. With a search bar set it plays
     * createShowAnimation(false) with listener code 1; without one it plays the simple hide with
     * code 3. In both cases searchView.f() runs first whenever searchView.g() returns true.
     */
    fun animateClose(): AnimatorSet {
        val bar = searchBar as SearchBar?
        val searchView = searchView as SearchView
        return if (bar != null) {
            if (searchView.g()) {
                searchView.f()
            }

            val show = createShowAnimation(false)
            show.addListener(SearchViewAnimationListener(this, 1))
            show.start()
            show
        } else {
            if (searchView.g()) {
                searchView.f()
            }

            val hideAnim = createSimpleHideAnimation(false)
            hideAnim.addListener(SearchViewAnimationListener(this, 3))
            hideAnim.start()
            hideAnim
        }
    }

    /**
     * Returns without running any hooks when the destination has the same stateId as the current
     * state. Otherwise the steps run in this order: set the client's connected flag, swap the
     * state and call onExit on the replaced state, call onEnter on the new one, dispatch at most
     * one command, then call afterEnter. The branches are tested in order, so only the first
     * matching type sends a command. Entering Connected2 sends a command only when coming from
     * ConnectingState or ReconnectingState.
     */
    fun changeState(destination: BaseState) {
        val stateRef = stateRef as AtomicReference<BaseState>
        val prevState = stateRef.get()
        AppLogger.logDebug("changeState(current: $prevState, destination: $destination)")

        if (prevState.stateId() == destination.stateId()) {
            return
        }

        val isNewStateConnected = destination is Connected2
        (searchView as SessionClient).connected = isNewStateConnected
        // getAndSet returns the state it replaced, and that is the state that receives onExit.
        stateRef.getAndSet(destination).onExit(this)
        destination.onEnter(this)

        val eventSink = eventSink as MultiTypeHolder
        if (destination is ConnectingState) {
            ConnectingCommand(
                userId as String,
                (config as ConnectionManagerData).authToken
            ).run {
                eventSink.dispatch(this)
            }
        } else if (isNewStateConnected) {
            if (prevState is ConnectingState) {
                Connected2Command(
                    (destination as Connected2).data
                ).run {
                    eventSink.dispatch(this)
                }
            } else if (prevState is ReconnectingState) {
                ReconnectedCommand(
                    (destination as Connected2).data
                ).run {
                    eventSink.dispatch(this)
                }
            }
        } else if (destination is DelayedConnectionState) {
            eventSink.dispatch(DelayedConnectionCommand)
        } else if (destination is DelayedDataDisconnectedState) {
            eventSink.dispatch(DelayedDataDisconnectedCommand)
        } else if (destination is DisconnectableSession) {
            eventSink.dispatch(DisconnectCommand)
        } else if (destination is ReconnectingState) {
            ReconnectingCommand((destination as ReconnectingState).data).run {
                eventSink.dispatch(this)
            }
        } else if (destination is LogoutState) {
            LogoutCommand((destination as LogoutState).data).run {
                eventSink.dispatch(this)
            }
        }
        destination.afterEnter(this)
    }

    fun resetState() {
        val searchView = searchView as SessionClient
        searchView.callbacks.javaClass
        searchView.callbacks.javaClass
    }

    /**
     * Synchronized, so concurrent callers hand their tasks to executor one at a time. Each action
     * is wrapped in a GenericTask together with the tag and this manager.
     */
    @Synchronized
    fun submitTask(tag: String, action: Function2<*, *, *>) {
        ExecutorUtils.submitSafely(executor as ExecutorService, GenericTask(this, tag, action, 6))
    }

    /**
     * Runs the action on handlerExecutor, which is separate from the executor that submitTask
     * uses.
     */
    fun runOnExecutor(action: Function0<Unit>) {
        (handlerExecutor as ExecutorService).execute(TaskRunnable(5, action))
    }

    /**
     * The forwarder stored in searchBar is unregistered before the client disconnects. Both
     * executors are then shut down, so already queued tasks can still finish but new submissions
     * are rejected.
     */
    fun destroy() {
        AppLogger.logVerbose("ConnectionStateManager destroy called")
        val client = client as AuthCallback
        val searchBar = searchBar as WebSocketEventForwarder
        client.listenerRegistry.unregister(searchBar)
        client.disconnect()
        (executor as ExecutorService).shutdown()
        (handlerExecutor as ExecutorService).shutdown()
    }

    /**
     * Stops any previous timer before storing and scheduling a new LongSeries. The new timer has a
     * 40000 ms delay and period and runs StateTimerTask with this manager.
     */
    fun startStateTimer2() {
        AppLogger.logVerbose(
            "[${((stateRef as AtomicReference<*>).get() as BaseState).stateId()}] startStateTimer(delay: ${ComposeHelpers.formatMilliseconds(40000L)})"
        )
        (stateTimer as LongSeries?)?.stop(true)
        val timer = LongSeries(
            "csm-sst",
            40000L,
            40000L,
            false,
            StateTimerTask(this@ConnectionStateManager, 0)
        )
        stateTimer = timer
        timer.schedule()
    }

    /**
     * Stops and clears the timer; when no timer is set, only the log line runs.
     */
    fun stopStateTimer2() {
        AppLogger.logVerbose("[${((stateRef as AtomicReference<*>).get() as BaseState).stateId()}] stopStateTimer()")
        (stateTimer as LongSeries?)?.stop(true)
        stateTimer = null
    }

    /**
     * Restarts the client's pinger under the holder's own lock. It marks the pinger running, stops
     * any existing timer and clears its pending state, and marks it active. It then starts a new
     * LongSeries with no initial delay that repeats at the holder's interval.
     */
    fun startPinger() {
        val pingerHolder = (client as AuthCallback).pinger.value
        synchronized(pingerHolder) {
            val logEntries: ArrayList<*> = AppLogger.entries
            AppLogger.logWithTag(
                SendbirdLogTag.PINGER,
                "[Pinger] start()"
            )
            pingerHolder.running.set(true)
            val timer: LongSeries? = pingerHolder.timer
            if (timer != null) {
                timer.stop(false)
                pingerHolder.clearPending()
            }
            pingerHolder.active.set(true)
            val pingerTask = PingerTask(pingerHolder, 0)
            val newTimer = LongSeries(
                "c-ping",
                0L,
                pingerHolder.interval,
                true,
                pingerTask
            )
            pingerHolder.timer = newTimer
            newTimer.start()
        }
    }

    companion object {
        /**
         * Sets one alpha on the status-bar button, view l (held in executor) and the content
         * container. When the SearchView's w flag is set, the toolbar's action menu gets it too.
         * The casts require an instance built from a SearchView.
         */
        @JvmStatic
        fun applyAlpha(manager: ConnectionStateManager, alpha: Float) {
            (manager.stateRef as ImageButton).alpha = alpha
            (manager.executor as View).alpha = alpha
            (manager.handlerExecutor as TouchObserverFrameLayout).alpha = alpha
            if ((manager.searchView as SearchView).w) {
                val actionMenuView: View? =
                    MaterialToolbarHelpers.findActionMenuView(manager.toolbar as MaterialToolbar)
                actionMenuView?.alpha = alpha
            }
        }
    }
}
