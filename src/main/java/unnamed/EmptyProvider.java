/*
 * Stateless PlayerAction with one shared instance, created at class load.
 */
package unnamed;

public final class EmptyProvider implements PlayerAction {
    public static final EmptyProvider INSTANCE;

    static {
        INSTANCE = new EmptyProvider();
    }
}
