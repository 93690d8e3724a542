/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls loader.load
 * again with itself. A COROUTINE_SUSPENDED marker is returned as is; any other value is wrapped in
 * Result2.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class LiveCategoryContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final BoardLoader loader;

    public LiveCategoryContinuation(BoardLoader loader, Continuation3 completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.loader.load(null, this);
        return loaded == CoroutineSingletons.COROUTINE_SUSPENDED ? loaded : new Result2<>(loaded);
    }
}
