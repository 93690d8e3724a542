/*
 * Serializable singleton for the Shorts kind: every instance equals every other, hashes to one
 * constant and prints as Shorts. serializer returns a KSerializer that is created lazily on first
 * use.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
@Serializable2
public final class ShortsType3 implements ConfigContract {
    public static final kotlin.Lazy serializerLazy;
    public static final ShortsType3 INSTANCE = new ShortsType3();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof ShortsType3) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return -81112259;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Shorts";
    }

    static {
        // This block runs after INSTANCE is built, so serializerLazy is still null during
        // construction. The implicit constructor does not read it.
        serializerLazy = LazyFactory.create(InitMode.PUBLICATION, new DependencyFactory(6));
    }
}
