/*
 * Modifier node that runs suspending pointer-input handlers. awaitPointerEventScope creates a
 * PlaybackScope for each caller under handlersLock and starts the given block in it. Each
 * onPointerEvent call records the event, launches the handler job on first use, then resumes the
 * handlers waiting on that pass. pendingEvent keeps the last event that still had a pointer not
 * going up, so onEnterPointerBounds can replay it with every pointer released. Cancel, detach and
 * reset each cancel the launched job.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuspendingPointerInputNode extends androidx.compose.ui.Modifier.Node implements PointerScope, Density, CloseableTarget {
    /**
     * One PlaybackScope per awaitPointerEventScope call; only touched while handlersLock is held.
     */
    public final v59 pointerHandlers;
    /**
     * Dispatch walks this list rather than pointerHandlers, so handlers are resumed without
     * holding the lock; it is reset in the finally block of every dispatch.
     */
    public final v59 pendingHandlers;
    /**
     * A lock to prevent concurrent calls to add to or remove from [pointerHandlers].
     */
    public final v59 handlersLock;
    /**
     * Job launched on the first pointer event; null before that and after cancelPointerInput,
     * which lets the next event launch a fresh one.
     */
    public LaunchedJob resetJob;
    public Object key1;
    public Object key2;
    public PointerInputEventHandler pointerInputHandler;
    /**
     * Event of the latest Initial pass or the synthesized release; starts as
     * PointerInputModifiers.EMPTY.
     */
    public PointerBatch currentEvent;
    /**
     * Holds the long third argument of the latest onPointerEvent call.
     */
    public long lastEventTime;
    /**
     * Last event in which at least one change was not going up; null once an event lifts every
     * pointer.
     */
    public PointerBatch pendingEvent;

    public SuspendingPointerInputNode(Object key1, Object key2, PointerInputEventHandler pointerInputHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = pointerInputHandler;
        this.currentEvent = PointerInputModifiers.EMPTY;
        // Both handler lists are built on a 16-slot PlaybackScope array.
        this.pointerHandlers = new v59(new PlaybackScope[16]);
        // The lock object is the handler list itself, so synchronizing on handlersLock and on
        // pointerHandlers uses the same monitor.
        this.handlersLock = pointerHandlers;
        this.pendingHandlers = new v59(new PlaybackScope[16]);
        this.lastEventTime = 0L;
    }

    @Override
    public final void onCancelPointerInput() {
        this.cancelPointerInput();
    }

    @Override
    public final void onEnterPointerBounds() {
        PointerBatch pointerEvent = this.pendingEvent;
        // Nothing to replay unless a previous event left a pointer not going up.
        if (pointerEvent == null) {
            return;
        }
        List changes = pointerEvent.changes;
        boolean shouldFire = false;
        // The replay happens only if some change in that event is pressed; otherwise pendingEvent
        // is left as it is.
        for (int i = 0, size = changes.size(); i < size; ++i) {
            if (((PointerSample) changes.get(i)).pressed) {
                shouldFire = true;
                break;
            }
        }

        if (shouldFire) {
            // Replays the last event with every pointer released
            List newChanges = new ArrayList(changes.size());
            for (int i = 0, size = changes.size(); i < size; ++i) {
                PointerSample orig = (PointerSample) changes.get(i);
                PointerSample newChange = new PointerSample(orig.id, orig.x, orig.uptime, false, orig.pressure, orig.x, orig.uptime, orig.pressed, orig.pressed, orig.type, 0L, 1.0f, 0L);
                newChanges.add(newChange);
            }
            PointerBatch newEvent = new PointerBatch(newChanges, null);
            // Stored as currentEvent so code that reads it during the three passes sees the
            // synthesized release.
            currentEvent = newEvent;
            // The passes run in the same order as a real event, and pendingEvent is cleared
            // afterwards so the release is sent at most once.
            this.dispatchToHandlers(newEvent, PhaseType.Initial);
            this.dispatchToHandlers(newEvent, PhaseType.Main);
            this.dispatchToHandlers(newEvent, PhaseType.Final);
            pendingEvent = null;
        }
    }

    @Override
    public final void onDetach() {
        this.cancelPointerInput();
    }

    @Override
    public final float getDensity() {
        // Density and font scale are read from the owning layout node on every call, so they
        // follow that node's current values.
        return Density$factory.requireLayoutNode(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return Density$factory.requireLayoutNode(this).density.getFontScale();
    }

    public final void dispatchToHandlers(PointerBatch event, PhaseType pass) {
        // Only the step that passes pointerHandlers to pendingHandlers holds the lock; scopes
        // registered after it are not resumed in this pass.
        synchronized (handlersLock) {
            pendingHandlers.c(pendingHandlers.c, pointerHandlers);
        }

        try {
            // Initial and Final resume matching handlers first to last.
            switch (pass) {
                case Initial:
                case Final: {
                    Object[] items = pendingHandlers.a;
                    int size = pendingHandlers.c;
                    for (int i = 0; i < size; ++i) {
                        PlaybackScope handler = (PlaybackScope) items[i];
                        if (pass == handler.phase) {
                            yl1 continuation = handler.continuation;
                            if (continuation != null) {
                                // The continuation is cleared before resuming, so a handler
                                // receives one event per wait and has to set a new continuation to
                                // get the next.
                                handler.continuation = null;
                                Result2.Companion companion = Result2.Companion;
                                continuation.resumeWith(event);
                            }
                        }
                    }
                    break;
                }
                case Main: {
                    // The main pass is delivered in reverse order
                    int i = pendingHandlers.c - 1;
                    Object[] items = pendingHandlers.a;
                    if (i < items.length) {
                        for (; i >= 0; --i) {
                            PlaybackScope handler = (PlaybackScope) items[i];
                            if (pass == handler.phase) {
                                yl1 continuation = handler.continuation;
                                if (continuation != null) {
                                    handler.continuation = null;
                                    Result2.Companion companion = Result2.Companion;
                                    continuation.resumeWith(event);
                                }
                            }
                        }
                    }
                    break;
                }
                default: {
                    // Any other PhaseType value throws UnhandledBranch.
                    throw new UnhandledBranch(0);
                }
            }
        } finally {
            // Runs even when a resumed handler throws, so the next dispatch starts from the same
            // point.
            pendingHandlers.g();
        }
    }

    public final void cancelPointerInput() {
        Job job = this.resetJob;
        if (job != null) {
            // The job is given a JobCancellation carrying the reset message, and the field is
            // cleared so the next onPointerEvent launches a new job.
            job.y(new JobCancellation("Pointer input was reset", 2));
            this.resetJob = null;
        }
    }

    /**
     * The caller's continuation is intercepted and wrapped in a yl1, and a PlaybackScope for this
     * node is built on it. Under handlersLock, the scope is handed to pointerHandlers and block is
     * created with that scope as receiver and completion, then resumed with Unit. The method
     * returns cancellable.t(), which the caller waits on.
     */
    public final Object awaitPointerEventScope(Function2 block, Continuation completion) {
        Object initialState = yl1.f;
        Continuation intercepted = CoroutineUtils.intercept(completion);
        yl1 cancellable = new yl1(1, intercepted);
        cancellable.v();
        PlaybackScope handlerCoroutine = new PlaybackScope(this, cancellable);
        synchronized (this.handlersLock) {
            this.pointerHandlers.b(handlerCoroutine);
            Object initialResult = ofc.c;
            Continuation started = CoroutineUtils.intercept(CoroutineUtils.createCoroutine(handlerCoroutine, handlerCoroutine, block));
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ofc safeContinuation = new ofc<>(started);
            Result2.Companion companion = Result2.Companion;
            safeContinuation.resumeWith(Unit.INSTANCE);
        }
        cancellable.x(new d3(handlerCoroutine, 12));
        return cancellable.t();
    }

    @Override
    public final void onReset() {
        this.cancelPointerInput();
    }

    @Override
    public final void onPointerEvent(PointerBatch pointerEvent, PhaseType pass, long bounds) {
        // Stored before dispatch so handlers resumed below can read the latest value.
        this.lastEventTime = bounds;
        // Only the Initial pass replaces currentEvent; Main and Final see the event stored at the
        // start of the same step.
        if (pass == PhaseType.Initial) {
            this.currentEvent = pointerEvent;
        }

        // Launched once, with CoroutineStart.UNDISPATCHED so it starts on this thread right away,
        // and again only after cancelPointerInput clears the field.
        if (this.resetJob == null) {
            this.resetJob = CoroutineLauncher.launch(this.getCoroutineScope(), null, CoroutineStart.UNDISPATCHED, new MultiStepSuspendLambda(this, null, 27), 1);
        }

        this.dispatchToHandlers(pointerEvent, pass);
        List changes = pointerEvent.changes;
        PointerBatch lastEvent = null;
        // Keeps this event if any change is not going up, ignoring consumption, else stores null.
        // A two-finger event where one finger lifts is kept; an event lifting every finger clears
        // it.
        for (int i = 0, size = changes.size(); i < size; ++i) {
            PointerSample it = (PointerSample) changes.get(i);
            if (!PointerChecks.changedToUpIgnoreConsumed(it)) {
                lastEvent = pointerEvent;
                break;
            }
        }
        pendingEvent = lastEvent;
    }
}
