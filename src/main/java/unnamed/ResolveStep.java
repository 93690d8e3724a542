/*
 * Resolves to the module's base built-in type made nullable. A null result is reported with code
 * 49 and then ends in a NullPointerException.
 */
package unnamed;

public final class ResolveStep extends ValueWrapper {
    public ResolveStep(Object value) {
        super(value);
    }

    @Override
    public final ContentType resolve(TypeModule module) {
        module.getClass();
        SimpleKotlinType type = module.builtIns().baseType().withNullability(true);
        if (type != null) {
            return type;
        }
        NullabilityAssertions.reportNull(49);
        throw null;
    }
}
