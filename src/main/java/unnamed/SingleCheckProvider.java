package unnamed;

/** Memoizing provider without locking, as dagger's SingleCheck: a race may build the value twice. */
public final class SingleCheckProvider implements ExtendedMarker {
    public static final Object UNSET = new Object();

    public volatile Provider2 factory;
    public volatile Object value = UNSET;

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNSET) {
            Provider2 current = factory;
            if (current == null) {
                result = value;
            } else {
                result = current.get();
                value = result;
                factory = null;
            }
        }
        return result;
    }
}
