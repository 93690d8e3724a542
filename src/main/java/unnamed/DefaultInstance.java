/*
 * Holds one shared instance of this BaseStub subclass, created at class load.
 */
package unnamed;

public final class DefaultInstance extends BaseStub {
    public static final DefaultInstance INSTANCE;
    static {
        DefaultInstance stub = new DefaultInstance();
        INSTANCE = stub;
    }
}
