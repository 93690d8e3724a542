package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation8 extends Continuation3 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** The live menu whose (selection, visible) pairs this takes as a collectLatest action; null for the flow-collect form. */
    public final LiveMenuViewModel owner;
    public final kotlinx.coroutines.flow.Flow flow;
    public Object result;
    public int label;

    public CollectContinuation8(kotlinx.coroutines.flow.Flow flow, Continuation continuation2) {
        super(continuation2);
        this.flow = flow;
        this.owner = null;
    }

    /** The live menu's collectLatest action (CollectorLambda flag 4). */
    public CollectContinuation8(LiveMenuViewModel owner, Continuation continuation2) {
        super(continuation2);
        this.flow = null;
        this.owner = owner;
    }

    /** A (selected item, menu visible) pair: while the menu shows, each selection is logged as a menu view. */
    @Override
    public final Object invoke(Object value, Object continuation) {
        if (Boolean.TRUE.equals(((kotlin.Pair) value).getSecond())) {
            owner.emitTvMenuEvent();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
