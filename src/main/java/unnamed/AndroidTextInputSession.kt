/*
 * Keeps one text field's editing value, IME options and callbacks, and passes them to the Android
 * input method for a view. Start, stop, show and hide requests do not run at once. scheduleCommand
 * queues them and posts one runnable on the executor for the batch. updateState picks a selection
 * update, a full restartInput, or pushing the value to each live connection in receivers. Layout
 * data for cursor anchor reports is stored under the updater's lock, cleared on every value change
 * and refilled by updateTextLayoutResult.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class AndroidTextInputSession(
    val view: View,
    rootPositionSource: RootPositionSource,
    val executor: IndexedExecutor
) : ValueSink {
    /** The current state of the editor model held by the input system. */
    var state = EditingValue(text = "", selection = SelectionRange.Zero)

    var imeOptions = ImeOptions.Default
    var onEditCommand: Function1<*, *> = DefaultCallback(3)
    var onImeAction: Function1<*, *> = DefaultCallback(4)
    var started = false
    /**
     * Created on first access; the NONE mode adds no locking, so it is not guarded for use from
     * several threads.
     */
    val inputMethodManager: Lazy<InputMethodManager> = lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
    val inputMethodBridge = ApiClient(view)
    val inputConnectionState = CursorAnchorInfoUpdater(rootPositionSource, inputMethodBridge)
    var pendingRunnable: ScheduledRunnable? = null
    val commandQueue = ObjectVector(arrayOfNulls<InputCommand>(16))
    /**
     * Held weakly so connections can be collected; entries whose referent is gone are skipped
     * wherever the list is walked.
     */
    val receivers = ArrayList<WeakReference<SessionReceiver>>()
    var cursorRect: Rect? = null

    override fun startInput(
        initialValue: EditingValue,
        imeOptions: ImeOptions,
        onEditCommand: ActionRouter,
        onImeAction: ResultListener2
    ) {
        // The value and callbacks are stored before the start command is queued, so they are in
        // place when that command is handled.
        started = true
        state = initialValue
        this.imeOptions = imeOptions
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeAction
        scheduleCommand(InputCommand.StartInput)
    }

    override fun startInput() {
        scheduleCommand(InputCommand.StartInput)
    }

    override fun updateState(oldValue: EditingValue?, newValue: EditingValue) {
        // These compare against the value held before this call, so they must run before state is
        // replaced; shouldRestartInput is true if the selection or the composition differs.
        val selectionEquals = state.selection == newValue.selection
        val compositionEquals = state.composition == newValue.composition
        val shouldRestartInput = !(selectionEquals && compositionEquals)

        state = newValue

        for (index in 0 until receivers.size) {
            // Every live receiver gets the new value, whether it is active or not.
            receivers[index].get()?.value = newValue
        }
        // Drop the layout info kept for cursor anchor updates.
        synchronized(inputConnectionState.lock) {
            // These fields described the previous value; they stay empty until
            // updateTextLayoutResult stores layout for the new one.
            inputConnectionState.textFieldValue = null
            inputConnectionState.offsetMapping = null
            inputConnectionState.textLayoutResult = null
            inputConnectionState.transform = TransformDefaults.Empty
            inputConnectionState.innerTextFieldBounds = null
            inputConnectionState.decorationBoxBounds = null
        }

        // Example: equal old and new values, a held selection of 2..2, a new selection of 5..5 and
        // no composition give updateSelection(view, 5, 5, -1, -1).
        if (oldValue == newValue) {
            // Just a selection change, update the selection information.
            if (shouldRestartInput) {
                val composition = state.composition
                inputMethodBridge.inputMethodManager.value.updateSelection(
                    inputMethodBridge.view,
                    newValue.selection.min,
                    newValue.selection.max,
                    composition?.min ?: -1,
                    composition?.max ?: -1
                )
            }
        } else if (oldValue != null &&
            (oldValue.annotatedString.text != newValue.annotatedString.text ||
                (oldValue.selection == newValue.selection && oldValue.composition != newValue.composition))
        ) {
            // Text changed, or the composition changed while the selection stayed: restart the input.
            inputMethodBridge.inputMethodManager.value.restartInput(inputMethodBridge.view)
        } else {
            // Push the new state and selection to every active connection.
            for (index in 0 until receivers.size) {
                // Reached for a null oldValue or, for example, a selection change with unchanged
                // text; only active connections get IME updates.
                val receiver = receivers[index].get()
                if (receiver != null) {
                    val value = state
                    if (receiver.active) {
                        receiver.value = value
                        // The IME also gets the full extracted text, tagged with this connection's
                        // token.
                        if (receiver.extractedTextMonitorMode) {
                            inputMethodBridge.inputMethodManager.value.updateExtractedText(
                                inputMethodBridge.view,
                                receiver.extractedTextToken,
                                toExtractedText(value)
                            )
                        }
                        val composition = value.composition
                        inputMethodBridge.inputMethodManager.value.updateSelection(
                            inputMethodBridge.view,
                            value.selection.min,
                            value.selection.max,
                            composition?.min ?: -1,
                            composition?.max ?: -1
                        )
                    }
                }
            }
        }
    }

    override fun showKeyboard() {
        scheduleCommand(InputCommand.ShowKeyboard)
    }

    override fun stopInput() {
        started = false
        // New defaults replace the caller's handlers, so later calls through these fields no
        // longer reach them.
        onEditCommand = DefaultCallback(5)
        onImeAction = DefaultCallback(6)
        cursorRect = null
        scheduleCommand(InputCommand.StopInput)
    }

    override fun hideKeyboard() {
        scheduleCommand(InputCommand.HideKeyboard)
    }

    override fun updateTextLayoutResult(
        state: EditingValue,
        offsetMapping: DataSource2,
        textLayoutResult: TextLayoutLines?,
        matrix: TransformCallback?,
        innerTextFieldBounds: BoundsProvider?,
        decorationBoxBounds: BoundsProvider?
    ) {
        // Stored together inside the same lock that updateState takes when it clears them.
        synchronized(inputConnectionState.lock) {
            inputConnectionState.textFieldValue = state
            inputConnectionState.offsetMapping = offsetMapping
            inputConnectionState.textLayoutResult = textLayoutResult
            inputConnectionState.transform = matrix
            inputConnectionState.innerTextFieldBounds = innerTextFieldBounds
            inputConnectionState.decorationBoxBounds = decorationBoxBounds
            // Runs the updater only when an immediate report was requested or monitoring is on;
            // otherwise the data is just kept.
            if (inputConnectionState.immediateUpdateRequested || inputConnectionState.monitorEnabled) {
                inputConnectionState.update()
            }
        }
    }

    override fun notifyFocusedRect(rect: BoundsProvider) {
        // Rounded to whole pixels, e.g. left 3.4 gives 3 and right 7.6 gives 8.
        cursorRect = Rect(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )
        // The view is asked to show the area only when no connection is registered; it gets a
        // copy, not cursorRect itself.
        if (receivers.isEmpty()) {
            cursorRect?.let {
                val rectCopy = Rect(it)
                view.requestRectangleOnScreen(rectCopy)
            }
        }
    }

    fun scheduleCommand(command: InputCommand) {
        commandQueue.add(command)

        // Only one runnable is posted while pendingRunnable is set; commands scheduled meanwhile,
        // e.g. showKeyboard right after startInput, just join the queue.
        if (pendingRunnable == null) {
            val runnable = ScheduledRunnable(this, 7)
            executor.execute(runnable)
            pendingRunnable = runnable
        }
    }
}
