/*
 * A zero-argument function that runs one of two callbacks on a shared ConfirmCallbacks object,
 * chosen by the id fixed at construction, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker2 implements Function0 {
    public final int id;

    public final ConfirmCallbacks callbacks;

    public CallbackInvoker2(ConfirmCallbacks callbacks, int i) {
        this.id = i;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        ConfirmCallbacks callbacks = this.callbacks;
        // An id of 0 confirms. Any other id, including negative ones, cancels.
        return switch (i) {
            case 0 -> {
                callbacks.onConfirm();
                yield Unit.INSTANCE;
            }
            default -> {
                callbacks.onCancel();
                yield Unit.INSTANCE;
            }
        };
    }
}
