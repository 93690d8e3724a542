/*
 * A one-argument callback that ignores its argument and returns Unit. When resetOnShow is set, it
 * resets the counter state and increments the count state; otherwise it notifies the captured
 * show-state callback instead.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CounterAction implements Function1 {
    public final int classId;
    public final boolean $resetOnShow$inlined;
    public final MutableState $counter$delegate;
    public final MutableState $count$delegate;
    public final ShowStateCallback $curShowState;

    public CounterAction(boolean z, MutableState mutableState, MutableState mutableState2, ShowStateCallback showStateCallback, int i) {
        this.classId = i;
        this.$resetOnShow$inlined = z;
        this.$counter$delegate = mutableState;
        this.$count$delegate = mutableState2;
        this.$curShowState = showStateCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ShowStateCallback showStateCallback = this.$curShowState;
        MutableState mutableState = this.$count$delegate;
        int i = this.classId;
        MutableState mutableState2 = this.$counter$delegate;
        boolean z = this.$resetOnShow$inlined;
        // Both branches run identical steps, so the value of classId does not change the outcome.
        switch (i) {
            case 0:
                if (z) {
                    // The counter is reset before the count is bumped; the count is read and then
                    // written, so two calls in a row raise it by two, for example from 3 to 5.
                    mutableState2.set(0);
                    mutableState.set(mutableState.get() + 1);
                } else {
                    showStateCallback.onShow();
                }
                return unit;
            default:
                if (z) {
                    mutableState2.set(0);
                    mutableState.set(mutableState.get() + 1);
                } else {
                    showStateCallback.onShow();
                }
                return unit;
        }
    }
}
