/*
 * Function0 that reads a Loader's value and returns it as a boxed Float. Every type branch does
 * the same conversion, so type does not change the result; a value that is not a Number fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyFloatGetter implements Function0 {

    public final int type;
    public final Loader lazy;

    public LazyFloatGetter(Loader lazy, int type) {
        this.type = type;
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        float f;
        switch (type) {
            case 0:
                f = ((Number) lazy.getValue()).floatValue();
                break;
            case 1:
                f = ((Number) lazy.getValue()).floatValue();
                break;
            default:
                f = ((Number) lazy.getValue()).floatValue();
                break;
        }
        return Float.valueOf(f);
    }
}
