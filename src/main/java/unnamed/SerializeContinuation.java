/*
 * Holds suspension state for TaggedWrapper.fetchList. invokeSuspend stores the resumed value, sets
 * the top bit of state and calls owner.fetchList(null, this) again. The suspension marker is
 * returned as is, and any other outcome is wrapped in Result2.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class SerializeContinuation extends Continuation3 {

    public Object value;
    public int state;
    public final TaggedWrapper owner;
    public TaggedWrapper result;

    public SerializeContinuation(TaggedWrapper owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        state |= 0x80000000;
        Object serialize = owner.fetchList(null, this);
        return serialize == CoroutineSingletons.COROUTINE_SUSPENDED ? serialize : new Result2(serialize);
    }
}
