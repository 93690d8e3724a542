/*
 * Immutable record that pairs two Class values with a TypeFactory, stored as given without
 * validation.
 */
package unnamed;

public final class TypeFactoryEntry {
    public final Class firstType;
    public final Class secondType;
    public final TypeFactory factory;

    public TypeFactoryEntry(Class cls, Class cls2, TypeFactory factory) {
        this.firstType = cls;
        this.secondType = cls2;
        this.factory = factory;
    }
}
