/*
 * Contract for combinable contexts. plus returns this unchanged when given EmptyModifier.INSTANCE;
 * otherwise it wraps both contexts in a PairedFold, and implementors supply fold and any.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface CombinableContext {
    default CombinableContext plus(CombinableContext context) {
       return (context == EmptyModifier.INSTANCE) ? this : new PairedFold(this, context);
    }

    Object fold(Object initial, Function2<Object, Object, Object> operation);
    boolean any(Function1<Object, Boolean> predicate);
}
