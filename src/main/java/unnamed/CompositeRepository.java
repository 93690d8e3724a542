package unnamed;

/**
 * Three parts packed together, told apart by position; CoreComponent.networkModule() packs the cookie store,
 * the cache and the client holder (kind 15) and unpacks them into the module.
 */
public final class CompositeRepository {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CompositeRepository(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
