/*
 * A coroutine context element whose getDensity always returns 1.0. plus, get and minusKey use
 * Kotlin's default Element implementations, and fold applies the operation once, to the initial
 * value and this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScaleContextElement implements DensityElement {
    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // unnamed.DensityElement
    public final float getDensity() {
        return 1.0f;
    }
}
