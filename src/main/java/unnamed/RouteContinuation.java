/*
 * Continuation for a suspend call. invokeSuspend stores the resumed result, sets the sign bit of
 * stateMask, and re-enters PlayerComposables2.loadAnimationAsync with null arguments and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RouteContinuation extends Continuation3 {
    public Object fetchResult;
    public String routeId;
    public Object result;
    public Object session;
    public String webUrl;
    public int stateMask;

    public RouteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateMask |= Integer.MIN_VALUE;
        return PlayerComposables2.loadAnimationAsync(null, null, null, null, null, null, this);
    }
}
