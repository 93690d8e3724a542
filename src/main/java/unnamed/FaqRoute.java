/*
 * Route value for the FAQ screen; every FaqRoute is equal to every other, with a fixed hash and
 * the name "Faq".
 */
package unnamed;

public final class FaqRoute extends AppRoute {
    public static final FaqRoute instance = new FaqRoute(0);

    public FaqRoute(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the type, so separately constructed instances still compare
        // equal to the shared instance.
        if (!(obj instanceof FaqRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 16281369;
    }

    @Override
    public final String toString() {
        return "Faq";
    }
}
