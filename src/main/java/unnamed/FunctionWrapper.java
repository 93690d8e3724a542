/*
 * Final ActionBinding that pairs a Function1 with a ComposableLambda and passes both unchanged to
 * the superclass.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function1;

public final class FunctionWrapper extends ActionBinding {
    public FunctionWrapper(Function1 function1, ComposableLambda composableLambda) {
        super(function1, composableLambda);
    }
}
