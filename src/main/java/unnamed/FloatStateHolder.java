/*
 * Holds float-input state: a mapping function used by mapFloat, three Compose booleans that start
 * false, a SignStateUpdater built around this holder, and a Dispatcher. dispatchInput runs an
 * UnwrapCollectFn over this holder, the input source and the given block through
 * ComposeSectionList.runMutation. isVisible reads only the first boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatStateHolder implements FloatInputState {
    public final Function1 mapper;
    public final SignStateUpdater measurer;
    public final Dispatcher mutex;
    public final MutableState visibleState;
    public final MutableState dismissState;
    public final MutableState pressedState;
    public FloatStateHolder(Function1 function1) {
        this.mapper = function1;
        this.measurer = new SignStateUpdater(this);
        this.mutex = new Dispatcher();
        Boolean bool = Boolean.FALSE;
        this.visibleState = androidx.compose.runtime.d.j(bool);
        this.dismissState = androidx.compose.runtime.d.j(bool);
        this.pressedState = androidx.compose.runtime.d.j(bool);
    }
    @Override
    public final boolean isVisible() {
        // The cast assumes visibleState is a SnapshotStateImpl; its Boolean value is unboxed as
        // the result.
        return (Boolean) ((SnapshotStateImpl) this.visibleState).getValue();
    }
    @Override
    public final Object dispatchInput(InputSource inputSource, Function2 function2, Continuation continuation2) {
        Object result = ComposeSectionList.runMutation(new UnwrapCollectFn(this, inputSource, function2, null, 22), continuation2);
        // Any result that is not the suspension marker is replaced by Unit, so callers never see
        // the mutation's own return value.
        return result == SuspensionMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
    @Override
    public final float mapFloat(float f) {
        // The mapper must return a Number, e.g. a function that doubles its input maps 1.5 to 3.0.
        return ((Number) this.mapper.invoke(Float.valueOf(f))).floatValue();
    }
}
