/*
 * Zero-argument action that calls a stored callback with a value chosen by variant. Variants 0 to
 * 3 pass one of four action singletons. Variant 4, and any other variant, pass Unit. It always
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitCallbackAction implements Function0 {

    // Selects which action value is passed to the callback.
    public final int variant;

    public final Function1 callback;

    /**
     * The constructor takes the callback first and the variant second, the reverse of the field
     * order.
     */
    public UnitCallbackAction(Function1 function1, int variant) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unitInstance = Unit.INSTANCE;
        Function1 function1 = this.callback;
        switch (variant) {
            case 0:
                function1.invoke(ActionVariantA.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(ActionVariantB.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(ActionVariantC.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(ActionVariantD.INSTANCE);
                return Unit.INSTANCE;
            // Variant 4 and the default branch behave the same.
            case 4:
                function1.invoke(unitInstance);
                return Unit.INSTANCE;
            default:
                function1.invoke(unitInstance);
                return Unit.INSTANCE;
        }
    }
}
