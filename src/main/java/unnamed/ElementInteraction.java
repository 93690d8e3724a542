/*
 * A stateless singleton: every instance compares equal to every other and shares one fixed hash
 * code.
 */
package unnamed;

public final class ElementInteraction extends FlowLifecycleUtils {
    public static final ElementInteraction INSTANCE = new ElementInteraction();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ElementInteraction is equal to any other, including a second instance created apart
        // from INSTANCE.
        if (!(other instanceof ElementInteraction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2068880111;
    }

    @Override
    public final String toString() {
        return "ElementInteraction";
    }
}
