/*
 * Wraps a provider so its value is created once and then cached, using double-checked locking over
 * volatile fields. Callers go through scoped() to get the wrapper, and get() returns the cached
 * value on later calls without locking.
 */
package unnamed;

public final class LazyScopedProvider implements ExtendedMarker {
    /**
     * The sentinel differs from null, so a provider that returns null still gets cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ExtendedMarker provider;
    public volatile Object instance;

    public LazyScopedProvider() {
    }

    public static ExtendedMarker scoped(ExtendedMarker provider) {
        // An already-wrapped provider is returned as is, so it is not wrapped twice.
        if (provider instanceof LazyScopedProvider) {
            return provider;
        }
        LazyScopedProvider scoped = new LazyScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.provider = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();

                    // provider.get() can reenter this get() on the same thread, because the lock
                    // is reentrant, and store a value. Two differing values are rejected here.
                    Object current = instance;
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively "
                                + "returning different results: " + current + " & " + result +
                                ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // The delegate is dropped after caching. Later calls never reach it because
                    // instance no longer holds the sentinel.
                    provider = null;
                }
            }
        }

        return result;
    }
}
