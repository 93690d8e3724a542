/*
 * Serializable navigation event with one shared instance and no fields; equality is by type,
 * toString is its name, and its serializer is built lazily.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
@Serializable2
public final class ProfileSelection implements NavigationEvent2 {
    public static final ProfileSelection INSTANCE = new ProfileSelection();
    /**
     * serializer() reads this kotlin.Lazy, which computes the serializer on first access and
     * returns the same one afterwards.
     */
    public static final kotlin.Lazy serializerHolder = LazyFactory.lazy(InitMode.PUBLICATION, new DependencyFactory(0));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -367616471;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerHolder.getValue();
    }

    @Override
    public final String toString() {
        return "ProfileSelection";
    }
}
