/*
 * A single shared coroutine context element whose density is always 0. Folding applies the
 * operation to this element once, while lookup, key removal and combining all defer to Kotlin's
 * standard default element behavior.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineElement implements DensityElement {
   public static final EmptyCoroutineElement INSTANCE;

   static {
      EmptyCoroutineElement instance = new EmptyCoroutineElement();
      INSTANCE = instance;
   }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

    @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

    @Override
   public float getDensity() {
      // This returns a fixed zero for every caller; no state backs it.
      return 0.0F;
   }

    @Override
   public CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }
}
