/*
 * Class loading registers ServiceFactory.defaultFactory with LazyFactory once, and then creates
 * the shared initialized flag, set to false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InitGuard {
    public static final AtomicBoolean initialized;

    static {
        InitGuard.class.toString();
        ServiceFactory serviceFactory = ServiceFactory.defaultFactory;
        LazyFactory.register(serviceFactory);
        initialized = new AtomicBoolean(false);
    }
}
