/*
 * Recognizes a tap from two input paths: candidate events tracked in activeCandidate and pointer
 * batches tracked in pendingSample. On each path the Main pass records a press. It then either
 * reports the release through onPressRelease and performClick, or cancels through resetState when
 * input is consumed or drifts too far. The Final pass cancels on a conflicting consumed input.
 * gestureState goes "idle", "waiting", "recognized", then back to "idle" in the Final pass.
 */
package unnamed

import android.view.KeyEvent
import kotlin.jvm.functions.Function0
import kotlin.math.abs

open class GestureRecognizer(
    span: InteractionEmitter?,
    sourceRect: ActionDispatcher3,
    autoSwitch: Boolean,
    layoutDirection: Boolean,
    extraKey: String,
    callback: ClickRole,
    onSwitchTriggered: Function0<Unit>?,
) : BaseRecognizer(span, sourceRect, autoSwitch, layoutDirection, extraKey, callback, onSwitchTriggered) {

    /**
     * Origin of the current candidate gesture: drag distance is measured from its position, and
     * that position is reported on release.
     */
    var activeCandidate: Candidate? = null
    var pendingSample: PointerSample? = null

    /**
     * The EventAction is emitted before pressState is cleared because it needs the key; nothing is
     * emitted unless both the emitter and the press exist.
     */
    final override fun cancelPointerInput() {
        interactionEmitter?.let { action ->
            pressState?.let { key ->
                action.emit(EventAction(key))
            }
        }
        pressState = null
        resetState(false)
    }

    final override fun cancelCandidateInput() {
        resetState(true)
    }

    final override fun onKeyDownEvent(event: KeyEvent): Boolean = false

    final override fun onKeyUpEvent(event: KeyEvent) {
        performClick()
    }

    /**
     * Clears only the cancelled path's field, true for candidates and false for pointers, so
     * cancelling one path leaves the other tracked; both cases release the press.
     */
    fun resetState(releaseCandidates: Boolean) {
        if (releaseCandidates) {
            activeCandidate = null
        } else {
            pendingSample = null
        }
        releasePress(releaseCandidates)
        gestureState = "idle"
    }

    final override fun onCandidateEvent(candidates: CandidateList, phase: PhaseType) {
        val list = candidates.items
        prepareNode()

        // Created at most once: after it is attached it stays in observerNode, so later events
        // skip this block.
        if (enabled && observerNode == null) {
            CandidateObserver(this).also {
                attachDelegate(it)
                observerNode = it
            }
        }

        when (phase) {
            PhaseType.Main -> {
                if (activeCandidate == null) {
                    // Any pressed candidate starts the gesture; the first candidate is the one tracked.
                    if (list.any { CandidateValidator.isDown(it) }) {
                        // Tracked and consumed even while disabled, so the later release still
                        // clears it; only the callbacks need enabled.
                        val winner = list[0]
                        winner.consumed = true
                        activeCandidate = winner
                        if (enabled) {
                            gestureState = "waiting"
                            onCandidatePress(winner)
                        }
                    }
                } else {
                    // True while at least one candidate has not been released unconsumed.
                    val needsRecovery = list.any { candidate ->
                        candidate.consumed || !candidate.previousPressed || candidate.pressed
                    }
                    if (needsRecovery) {
                        // Example: with a slop of 8, a candidate 10 units from the press aborts,
                        // while one 5 units away returns with activeCandidate kept, so the gesture
                        // keeps waiting.
                        val threshold = ClipModifiers.currentValue(this, ConfigKeys.viewConfiguration).touchSlop()
                        val shouldAbort = list.any { candidate ->
                            val dragDistance = OffsetValue.distance(OffsetValue.minus(candidate.position, activeCandidate!!.position))
                            candidate.consumed || abs(dragDistance) > threshold
                        }

                        if (shouldAbort) {
                            resetState(true)
                        }
                        return
                    }

                    // Reached only when every candidate was released unconsumed, so this release
                    // is the click.
                    list[0].consumed = true
                    if (enabled) {
                        gestureState = "recognized"
                        onPressRelease(activeCandidate!!.position, true)
                        performClick()
                    }
                    activeCandidate = null
                }
            }

            PhaseType.Final -> {
                if (activeCandidate != null) {
                    val hasConflict = list.any { candidate ->
                        candidate.consumed && candidate != activeCandidate
                    }
                    if (hasConflict) {
                        resetState(true)
                        return
                    }
                }
                if (gestureState == "recognized") gestureState = "idle"
            }

            else -> Unit
        }
    }

    final override fun onPointerEvent(batch: PointerBatch, phase: PhaseType, timestamp: Long) {
        super.onPointerEvent(batch, phase, timestamp)

        when (phase) {
            PhaseType.Main -> {
                pendingSample?.let { sample ->
                    if (batch.changes.any { !PointerChecks.changedToUp(it) }) {
                        val slop = touchPadding(timestamp)
                        val shouldCancel = batch.changes.any { it.consumed() || PointerChecks.isOutOfBounds(it, timestamp, slop) }
                        if (shouldCancel) {
                            resetState(false)
                            return
                        }
                        return
                    }

                    // All changes went up; the position saved at press time, not the release
                    // position, is reported.
                    batch.changes[0].consume()
                    if (enabled) {
                        gestureState = "recognized"
                        onPressRelease(sample.position, false)
                        performClick()
                    }
                    pendingSample = null
                    return
                }

                if (PointerInputUtils.isPressEvent(batch, true)) {
                    val sample = batch.changes[0]
                    sample.consume()
                    pendingSample = sample
                    if (enabled) {
                        gestureState = "waiting"
                        onPointerPress(sample)
                    }
                }
            }

            PhaseType.Final -> {
                // Another handler consumed a different change, so the pointer tap is dropped.
                if (pendingSample != null && batch.changes.any { it.consumed() && it != pendingSample }) {
                    resetState(false)
                    return
                }

                if (gestureState == "recognized") gestureState = "idle"
            }

            else -> Unit
        }
    }

}
