/*
 * Holds suspension state for ProfileImageFetcher.fetch. invokeSuspend saves the result, sets the
 * top bit of state, re-enters fetch with this object and wraps any outcome other than the
 * suspension marker in Result2.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class FetchContinuationA extends Continuation3 {

    public Object result;
    public int state;
    public final ProfileImageFetcher owner;

    public FetchContinuationA(ProfileImageFetcher owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= 0x80000000;
        Object fetch = owner.fetch(this);
        return fetch == CoroutineSingletons.COROUTINE_SUSPENDED ? fetch : new Result2(fetch);
    }
}
