/*
 * Bridges a text-input modifier node to the Android input method manager. startInput and
 * requestInput both go through launchInputTask, which starts a coroutine on the node's scope and
 * keeps its job, and dispose cancels that job. While inputSession is set, updateState caches
 * layout data under the session's state lock, updateValue pushes a new value into the session and
 * its connections and then tells the input method about it, and updateBounds records the on-screen
 * rect. Methods that read the node or session return early while it is null.
 */
package unnamed

import android.graphics.Rect
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Connects a [TextInputModifierNode] to the platform input method. */
class TextInputConnection : PlatformTextInput {
    /**
     * Launches the input task with no listener.
     */
    override fun startInput() = launchInputTask(null)

    /**
     * launchInputTask and both keyboard methods do nothing while this is null; clearModifierNode
     * resets it.
     */
    var textInputModifierNode: TextInputModifierNode? = null

    override fun dispose() {
        // Cancelling and then nulling job leaves nothing running. eventChannel may create the flow
        // here if the flag is on; resetReplayCache then drops the one replayed Unit so later
        // collectors get no stale event.
        job?.cancel(null)
        job = null
        eventChannel()?.resetReplayCache()
    }

    override fun updateState(
        textStyle: TextSpan?,
        oldTextFieldValue: LayoutInfo,
        newTextFieldValue: SelectionInfo,
        offsetMapping: TextDrawState?,
        composingRegionOffsetMapping: BoundsProvider?,
        onValueChange: BoundsProvider?,
    ) {
        // Nothing is cached before a session exists.
        val session = inputSession ?: return
        val state = session.state

        // The fields are written under state.lock, the same lock updateValue takes to clear them,
        // so the two methods never interleave their writes.
        synchronized(state.lock) {
            state.text = textStyle
            state.layout = oldTextFieldValue
            state.selection = newTextFieldValue
            state.bounds = composingRegionOffsetMapping
            state.extraBounds = onValueChange

            // Only refresh when an update is pending.
            if (!state.pendingA && !state.pendingB) return@updateState

            state.refresh()
        }
    }

    /**
     * Launches the input task with a DispatchLambda6 built from these arguments, using variant 1.
     */
    override fun requestInput(
        value: TextSpan,
        options: InputOptions,
        onEditCommand: ResultListener2?,
        onAction: ActionListener,
    ) = launchInputTask(DispatchLambda6(value, this, options, onEditCommand, onAction, 1))

    /**
     * Holds the value, connections, host and cached state; updateState, updateValue and
     * updateBounds return early while it is null.
     */
    var inputSession: InputSession? = null

    /**
     * Applies [newValue] to the session and its connections and tells the input method
     * about the changed text, selection or composition.
     */
    override fun updateValue(oldValue: TextSpan?, newValue: TextSpan) {
        val session = inputSession ?: return
        // Both comparisons use the session's previous value, because session.value is replaced
        // just below.
        val selectionEquals = TextRangeUtils.equalRanges(session.value.selection, newValue.selection)
        val compositionEquals = (session.value.composition == newValue.composition)

        session.value = newValue

        // A reference that returns null is skipped.
        session.connections.forEach { ref ->
            ref.get()?.value = newValue
        }

        // Clear the cached layout values
        val state = session.state
        // Taken under the lock updateState writes with, so updateState cannot leave the cache half
        // set.
        synchronized(state.lock) {
            state.text = null
            state.layout = null
            state.selection = null
            state.bounds = null
            state.extraBounds = null
        }

        // When oldValue equals newValue, the input method hears only a selection update, and only
        // if the selection or composition differs from the session's previous value; a missing
        // composition is sent as -1 for both ends.
        if (oldValue == newValue) {
            if (!selectionEquals || !compositionEquals) {
                val host = session.host
                host.inputMethodManager().updateSelection(
                    host.view,
                    TextRangeUtils.start(newValue.selection),
                    TextRangeUtils.end(newValue.selection),
                    session.value.composition?.let { TextRangeUtils.start(it.packed) } ?: -1,
                    session.value.composition?.let { TextRangeUtils.end(it.packed) } ?: -1
                )
            }
        } else if (oldValue != null &&
            (oldValue.text.value != newValue.text.value ||
                (TextRangeUtils.equalRanges(
                        oldValue.selection,
                        newValue.selection
                    ) && oldValue.composition != newValue.composition)
            )
        ) {
            // Reached when the text changed, or when the selection is the same but the composition
            // differs; restartInput makes the input method start over with the view.
            val host = session.host
            host.inputMethodManager().restartInput(host.view)
        } else {
            // Reached when oldValue is null, or when the text is unchanged and either the
            // selection changed or the composition did not. Only connections that are still
            // referenced and active are updated.
            session.connections.forEach { ref ->
                val textInputServiceAndroidEditCookie = ref.get() ?: return@forEach
                val textFieldValue = session.value
                val host = session.host
                if (!textInputServiceAndroidEditCookie.active) return@forEach
                textInputServiceAndroidEditCookie.value = textFieldValue
                // Extracted text is sent only while the connection's batchEdit flag is set; the
                // selection update below is sent either way.
                if (textInputServiceAndroidEditCookie.batchEdit) {
                    host.inputMethodManager().updateExtractedText(
                        host.view,
                        textInputServiceAndroidEditCookie.handle,
                        ExtractedTextFactory.create(textFieldValue),
                    )
                }
                host.inputMethodManager().updateSelection(
                    host.view,
                    TextRangeUtils.start(textFieldValue.selection),
                    TextRangeUtils.end(textFieldValue.selection),
                    textFieldValue.composition?.let { TextRangeUtils.start(it.packed) } ?: -1,
                    textFieldValue.composition?.let { TextRangeUtils.end(it.packed) } ?: -1
                )
            }
        }
    }

    /**
     * Job from the last launchInputTask; it is null when the node was inactive or after dispose.
     */
    var job: Job? = null

    /**
     * Reads the keyboard controller from the node's current value for
     * ConfigKeys.keyboardController; with no node or no controller, nothing happens.
     */
    override fun hideKeyboard() {
        ClipModifiers.currentValue(
            textInputModifierNode ?: return,
            ConfigKeys.keyboardController
        )?.hide()
    }

    /**
     * Same lookup as hideKeyboard, but calls hideNow.
     */
    override fun hideKeyboardNow() {
        ClipModifiers.currentValue(
            textInputModifierNode ?: return,
            ConfigKeys.keyboardController
        )?.hideNow()
    }

    override fun updateBounds(bounds: BoundsProvider) {
        val session = inputSession ?: return
        // Each edge is rounded to the nearest integer, so 10.4 becomes 10 and 10.5 becomes 11.
        session.rect = Rect(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt())
        if (session.connections.isEmpty()) {
            // Without an open connection, ask the view to bring the rect on screen.
            session.rect?.let {
                // A copy is passed, so the view cannot change session.rect.
                session.view.requestRectangleOnScreen(Rect(it))
            }
        }
    }

    /**
     * Backing field for eventChannel.
     */
    var channel: MutableSharedFlow<Unit>? = null

    /**
     * The flow is made on first call only while InputFeatureFlags.enabled is true, and once made
     * it is returned even if the flag turns off later. With replay 1 and DROP_LATEST, a new
     * collector gets the last Unit, and when collectors lag a new emit is dropped instead of
     * suspending.
     */
    fun eventChannel(): MutableSharedFlow<Unit>? {
        if (channel != null) return channel
        // The channel is only created while the flag is on.
        if (!InputFeatureFlags.enabled) return null
        return MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_LATEST).also { channel = it }
    }

    /**
     * Builds a SuspendTask from listener, this connection and the node, then launches it
     * undispatched, so it runs on the caller's thread until it first suspends. An inactive node
     * leaves job null.
     */
    fun launchInputTask(listener: DispatchLambda6?) {
        val node = textInputModifierNode ?: return
        val suspendTask = SuspendTask(listener, this@TextInputConnection, node, null, 0)
        job = if (node.active) {
            node.scope().launch(
                start = CoroutineStart.UNDISPATCHED,
                block = ScopedNodeLambda(node, suspendTask, null, 5)
            )
        } else {
            null
        }
    }

    fun clearModifierNode(node: TextInputModifierNode) {
        // The check uses identity, so an equal but distinct node still counts as a mismatch and is
        // reported with both values.
        if (textInputModifierNode !== node) {
            ArgumentChecks.reportFailure(
                "Expected textInputModifierNode to be $node but was $textInputModifierNode"
            )
        }
        textInputModifierNode = null
    }
}
