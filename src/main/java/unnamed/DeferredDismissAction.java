/*
 * Runs one of two cleanups when its Compose disposable effect is disposed, chosen by kind. Kind 0
 * disables a held control and deactivates its callback; any other kind calls a stored function
 * with false. The scope argument is not kept.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeferredDismissAction implements androidx.compose.runtime.DisposableEffectResult {
    public final Object target;
    public final int kind;

    public DeferredDismissAction(androidx.compose.runtime.DisposableEffectScope scope, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target to ActionHolder, so kind 0 needs that type; any other target throws
     * ClassCastException on dispose.
     */
    private final void index0() {
        ActionHolder actionHolder = (ActionHolder) this.target;
        actionHolder.control.setEnabled(false);
        actionHolder.callback.setActive(false);
    }

    /**
     * Reads the function from the MutableState at dispose time, so the lambda stored last is the
     * one that receives false.
     */
    private final void index1() {
        ((Function1) ((androidx.compose.runtime.MutableState) this.target).getValue()).invoke(Boolean.FALSE);
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                index0();
                return;
            default:
                index1();
                return;
        }
    }
}
