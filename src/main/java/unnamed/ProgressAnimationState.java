/*
 * A scroll-state implementation whose scrolling, in-progress check and raw deltas are handled by a
 * FloatStateHolder built around a captured function of this object. Snapshot int states hold
 * progress, length, minimum and maximum. Maximum starts at Integer.MAX_VALUE, progress at the
 * constructor's value and the others at 0. Two derived states, each a ThresholdCheck over this
 * object, answer canScrollBackward and canScrollForward and are recomputed when the states they
 * read change.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressAnimationState implements ScrollStateContract {
    public static final ShortDramaStateField Saver = new ShortDramaStateField(new SaverFunction(29), new DragHandler(3));
    public final androidx.compose.runtime.MutableIntState progressState;
    public final androidx.compose.runtime.MutableIntState lengthState;
    public final androidx.compose.runtime.MutableIntState minimumState;
    public final MutableState hasStarted;
    public final ActionDispatcher3 mutatorMutex;
    public final androidx.compose.runtime.MutableIntState maxState;
    public final FloatStateHolder animatable;
    public final androidx.compose.runtime.State isRunning;
    public final androidx.compose.runtime.State isLoadingDerived;
    public float value;

    public ProgressAnimationState(int initialValue) {
        this.progressState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialValue);
        this.lengthState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.minimumState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        this.hasStarted = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.mutatorMutex = new ActionDispatcher3();
        this.maxState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
        CapturedFunction1 capturedFunction1 = new CapturedFunction1(this, 20);
        this.animatable = new FloatStateHolder(capturedFunction1);
        // isRunning (mode 0) answers canScrollBackward and isLoadingDerived (mode 1) answers
        // canScrollForward.
        this.isRunning = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new ThresholdCheck(this, 0));
        this.isLoadingDerived = androidx.compose.runtime.SnapshotStateKt.derivedStateOf(new ThresholdCheck(this, 1));
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.animatable.isScrollInProgress();
    }

    @Override
    public final boolean canScrollForward() {
        return ((Boolean) this.isLoadingDerived.getValue()).booleanValue();
    }

    @Override
    public final Object scroll(InputSource inputSource, Function2 function2, Continuation continuation2) {
        Object c = this.animatable.scroll(inputSource, function2, continuation2);
        // If the holder suspends, the suspension marker is passed up so the caller resumes later;
        // any other result is replaced with Unit.
        if (c == CoroutineMarker.COROUTINE_SUSPENDED) {
            return c;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean canScrollBackward() {
        return ((Boolean) this.isRunning.getValue()).booleanValue();
    }

    @Override
    public final float dispatchRawDelta(float v) {
        return this.animatable.dispatchRawDelta(v);
    }
}
