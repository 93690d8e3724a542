/*
 * Two-argument function that unboxes a Float value and a Long time, passes them to
 * PlaybackController.update and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueUpdateLambda implements Function2 {
    public final int variant;
    public final PlaybackController controller;

    public ValueUpdateLambda(PlaybackController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        // The casts throw ClassCastException for other argument types, and unboxing a null time
        // throws NullPointerException.
        float value = (Float) first;
        Long time = (Long) second;
        // Both variants make the same call.
        switch (variant) {
            case 0: {
                long timeValue = time;
                controller.update(value, timeValue);
                return Unit.INSTANCE;
            }
            default: {
                long timeValue = time;
                controller.update(value, timeValue);
                return Unit.INSTANCE;
            }
        }
    }
}
