/*
 * Sets up a pointer-input gesture. invoke builds a DragHandlerState, two DragAction objects that
 * differ only in mode (2 and 3), and a SwitchingFunction2 with mode 22, all sharing the same
 * MutableState, Function1 and ValueProvider2. It wraps them in an AnimateFloatCoroutine and runs
 * it through ComposeEffects.runGesture on the given pointer scope, completing when that gesture
 * call does.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final MutableState $this_pointerInput;
    public final AnimatedOffsetState $velocity;
    public final AnimatedOffsetState $offset;
    public final ValueProvider2 $dragHandle;
    /**
     * Passed only to DragHandlerState.
     */
    public final long $configKey$inlined;
    public final Function1 $onKeylineDrag$inlined;

    public PointerGestureHandler2(MutableState mutableState, Function1 function1, long j, AnimatedOffsetState animatedOffsetState, AnimatedOffsetState animatedOffsetState2, ValueProvider2 valueProvider2) {
        this.$this_pointerInput = mutableState;
        this.$onKeylineDrag$inlined = function1;
        this.$configKey$inlined = j;
        this.$offset = animatedOffsetState;
        this.$velocity = animatedOffsetState2;
        this.$dragHandle = valueProvider2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerScope pointerInputScope, Continuation $completion) {
        DragHandlerState dragHandlerState = new DragHandlerState(this.$this_pointerInput, this.$onKeylineDrag$inlined, this.$configKey$inlined, this.$offset, this.$velocity, this.$dragHandle, 1);
        DragAction action = new DragAction(this.$onKeylineDrag$inlined, this.$this_pointerInput, this.$dragHandle, 2);
        DragAction dragAction = new DragAction(this.$onKeylineDrag$inlined, this.$this_pointerInput, this.$dragHandle, 3);
        // Receives the two AnimatedOffsetState fields in the opposite order to DragHandlerState:
        // velocity first, then offset.
        SwitchingFunction2 switchingFunction2 = new SwitchingFunction2(this.$this_pointerInput, this.$onKeylineDrag$inlined, this.$velocity, this.$offset, this.$dragHandle, 22);
        // The value is not used further.
        float distance = DragDefaults.distance;
        Object obj = ComposeEffects.runGesture(pointerInputScope, new AnimateFloatCoroutine(dragHandlerState, switchingFunction2, action, dragAction, null), $completion);
        // The suspension marker is returned as is so the caller suspends, and any other result is
        // replaced by Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
