/*
 * Holds a volatile instance slot and a shared LockHandle, built with 0 at class load.
 */
package unnamed;

public final class SingletonHolder {
    public static volatile SingletonHolder instance;
    public static final LockHandle initialState;

    static {
        initialState = new LockHandle(0);
    }
}
