/*
 * Named type descriptor for Boolean, with BOOLEAN_TYPE as the shared instance checked by
 * BooleanTypeCheck.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BooleanType extends BaseType {
    public static final BooleanType BOOLEAN_TYPE = new BooleanType("Boolean", BooleanTypeCheck.INSTANCE);

    public BooleanType(String name, Function1 function) {
        super(name, function);
    }
}
