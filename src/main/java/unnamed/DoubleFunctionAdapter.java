/*
 * Adapts a Kotlin one-argument function to DoubleUnaryOperator by boxing the input and unboxing
 * the result.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 function;
    public final int mode;

    public DoubleFunctionAdapter(Function1 function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Both branches behave the same for any mode. A result that is not a Number throws
        // ClassCastException, and a null result throws NullPointerException.
        switch (this.mode) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
