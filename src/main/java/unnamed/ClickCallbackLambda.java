/*
 * Wraps a one-argument callback and an int, so that a later zero-argument call passes the boxed
 * int to the callback and returns Unit. Every kind takes the same path, whether it is 0, 1, 2 or
 * any other value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    /**
     * Parameter order differs from field order: the second argument is the value and the third is
     * the kind.
     */
    public ClickCallbackLambda(Function1 function1, int i, int i2) {
        this.kind = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        int i2 = this.value;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
            case 1:
                function1.invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
            case 2:
                function1.invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
            default:
                function1.invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
        }
    }
}
