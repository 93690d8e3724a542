/*
 * Tracks the open, closing and shown flags of one animated transition as Compose state and
 * launches coroutines on scope to drive it. runTransition starts a run when isShown is false and
 * both a queued source and the animator taken from animationHost exist. Otherwise, if isClosing is
 * set, it pins the animator at fraction 1 and launches a follow-up task. reset clears each set
 * flag with its own launched task, hands the animator back to the host and drops every source, so
 * runTransition does nothing after reset until a new animator is assigned.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class AnimationStateHolder(
    val scope: CoroutineScope2?,
    val animationHost: StateHolder9?,
    val density: BackHandlerOwner?
) {
    var queuedSource: AnimationSpec<Any?>? = null
    var activeSource: AnimationSpec<Any?>? = null
    var pendingSource: AnimationSpec<Any?>? = null
    var isGestureCoveredTransition: Boolean = false
    val isOpening = mutableStateOf(false)
    val isClosing = mutableStateOf(false)
    val isShown = mutableStateOf(false)
    val isLocked = mutableStateOf(false)
    var startTime: Long = 0L
    /**
     * Starts at the same value that reset writes back.
     */
    var elapsedTime: Long = 9223372034707292159L
    /**
     * Taken from the host at construction. reset returns it through setState and then sets it to
     * null.
     */
    var currentAnimator: StateEntry? = animationHost?.getState()
    val offsetAnimation = AnimatableFloat(StateRefUpdater(0L), ConverterSet.offsetConverter, null)

    val scaleAnimation = AnimatableFloat(1f, ConverterSet.floatConverter, null)
    val lastSize = mutableStateOf(StateRefUpdater(0L))

    var resetTime: Long = 9223372034707292159L

    fun runTransition() {
        val animator = currentAnimator
        val source = queuedSource
        if (!isShown.value && source != null && animator != null) {
            setClosing(true)
            // isShowing reads isClosing. When that is false, the animator is rewound to fraction 0
            // and the launched task is told to animate.
            val showing = isShowing()
            val shouldAnimate = !showing
            if (!showing) animator.setFraction(0f)
            val launchScope = scope
            CoroutineLauncher.launch(launchScope, null, null, ResumableTask(1, null, this, source, animator, shouldAnimate), 3)
            return
        }
        if (isShowing()) {
            animator?.setFraction(1f)
            val launchScope = scope
            CoroutineLauncher.launch(launchScope, null, null, AnimationStateHolderLambda(this, null, 0), 3)
        }
    }

    fun isShowing(): Boolean = isClosing.value

    fun reset() {
        run {
            val launchScope = scope
            if (isOpening.value) {
                setOpening(false)
                CoroutineLauncher.launch(launchScope, null, null, AnimationStateHolderLambda(this, null, 2), 3)
            }
            if (isShown.value) {
                setClosing(false)
                CoroutineLauncher.launch(launchScope, null, null, AnimationStateHolderLambda(this, null, 3), 3)
            }
            if (isShowing()) {
                setShowing(false)
                CoroutineLauncher.launch(launchScope, null, null, AnimationStateHolderLambda(this, null, 4), 3)
            }
        }
        isGestureCoveredTransition = false
        setLastSize(0L)
        elapsedTime = 9223372034707292159L
        val animator = currentAnimator
        if (animator != null) {
            val host = animationHost
            if (host != null) host.setState(animator)
        }
        currentAnimator = null
        queuedSource = null
        pendingSource = null
        activeSource = null
    }

    /**
     * Writes isShown, not isClosing. runTransition and reset both rely on this pairing.
     */
    fun setClosing(value: Boolean) {
        isShown.value = value
    }

    /**
     * Writes isClosing, which isShowing reads back.
     */
    fun setShowing(value: Boolean) {
        isClosing.value = value
    }

    fun setOpening(value: Boolean) {
        isOpening.value = value
    }

    fun setLastSize(value: Long) {
        lastSize.value = StateRefUpdater(value)
    }
}
