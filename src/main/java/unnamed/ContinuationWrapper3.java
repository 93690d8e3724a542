/*
 * Continuation for SuspendLoader.load: on resumption it stores the result and calls load again,
 * wrapping any result that did not suspend in Result2.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class ContinuationWrapper3 extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendLoader loader;

    public ContinuationWrapper3(SuspendLoader loader, Continuation3 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which load can test to tell a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.loader.load(null, 0, 0, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new Result2(loaded);
    }
}
