/*
 * Suspend lambda with four behaviours, chosen by index, that report data from a FetchState to a
 * callback held in a MutableState. invoke builds a fresh instance through create with the same
 * index, owner and state, then runs invokeSuspend with Unit, and the body finishes without
 * suspending. Variants 0 and 1 report the snapshot's items only when no fetch is in progress: 0
 * maps them to their ids and 1 passes them unchanged. Variant 2 hands over a wrapper around the
 * owner, and variant 3 reports the in-progress flag itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectItemIdsContinuation extends SuspendLambda implements Function2 {
  /**
   * Selects the behaviour; create copies it into each new instance, so a re-created lambda acts
   * the same way.
   */
  public final int index;
    public final FetchState owner;
    /**
     * Holds the callback, which is read with getValue when the body runs, so whatever callback the
     * state holds at that moment is the one called.
     */
    public final MutableState resultState;

    public CollectItemIdsContinuation(FetchState fetchState, MutableState mutableState, Continuation continuation, int i) {
        super(2, continuation);
        this.index = i;
        this.owner = fetchState;
        this.resultState = mutableState;
    }

    /**
     * obj is ignored here; a new instance per call keeps each run bound to its own continuation
     * while sharing the owner and state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      int i = index;
        MutableState mutableState = resultState;
        FetchState fetchState = owner;
        switch (i) {
            case 0:
                return new CollectItemIdsContinuation(fetchState, mutableState, continuation, 0);
            case 1:
                return new CollectItemIdsContinuation(fetchState, mutableState, continuation, 1);
            case 2:
                return new CollectItemIdsContinuation(fetchState, mutableState, continuation, 2);
            default:
                return new CollectItemIdsContinuation(fetchState, mutableState, continuation, 3);
        }
    }

    /**
     * Cases 0 and 1 cast the first argument to Boolean and unbox it, so null or a non-Boolean
     * throws; cases 2 and 3 cast it to CoroutineContextProvider. The value is not passed on,
     * because invokeSuspend always receives Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
      int i = index;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                CollectItemIdsContinuation continuation0 = (CollectItemIdsContinuation) create(bool, (Continuation) obj2);
                return continuation0.invokeSuspend(Unit.INSTANCE);
            case 1:
                Boolean bool2 = (Boolean) obj;
                bool2.booleanValue();
                CollectItemIdsContinuation continuation1 = (CollectItemIdsContinuation) create(bool2, (Continuation) obj2);
                return continuation1.invokeSuspend(Unit.INSTANCE);
            case 2:
                CollectItemIdsContinuation continuation2 = (CollectItemIdsContinuation) create((CoroutineContextProvider) obj, (Continuation) obj2);
                return continuation2.invokeSuspend(Unit.INSTANCE);
            default:
                CollectItemIdsContinuation continuation3 = (CollectItemIdsContinuation) create((CoroutineContextProvider) obj, (Continuation) obj2);
                return continuation3.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Every branch checks the resume value, calls the callback at most once and returns Unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
      int i = index;
        FetchState fetchState = owner;
        MutableState mutableState = resultState;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Checks the resume value for a failure before any work is done.
                ResultUtils.throwOnFailure(obj);
                // While the fetch is still in progress nothing is reported, so the callback only
                // sees a settled snapshot.
                if (fetchState.progress.isActive()) {
                    return Unit.INSTANCE;
                }
                Iterable iterable = owner.snapshot().items;
                // Presizes the list from the iterable's size, or 10 when that is unknown. Each
                // item is cast to Span, so any other Element2 throws. Example: items with ids 4, 7
                // and 9 produce [4, 7, 9].
                ArrayList<Number> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (Element2 element2 : (Iterable<Element2>) iterable) {
                    int i2 = ((Span) element2).id;
                    arrayList.add(new Integer(i2));
                }
                ((Function1) resultState.getValue()).invoke(arrayList);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Same in-progress guard as case 0, but the items list is passed unchanged instead
                // of being mapped to ids.
                if (fetchState.progress.isActive()) {
                    return Unit.INSTANCE;
                }
                ((Function1) mutableState.getValue()).invoke(fetchState.snapshot().items);
                return Unit.INSTANCE;
            // Runs regardless of progress and builds a new wrapper around the owner on every run.
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((Function1) mutableState.getValue()).invoke(new OnBoardListStateAvailable(fetchState));
                return Unit.INSTANCE;
            // Reports the progress flag, boxed, and unlike cases 0 and 1 it also runs while the
            // fetch is active.
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                ((Function1) mutableState.getValue()).invoke(fetchState.progress.isActive());
                return Unit.INSTANCE;
        }
    }
}
