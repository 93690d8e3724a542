/*
 * PlayerAction with no state of its own, used through INSTANCE.
 */
package unnamed;

public final class SharedInstance implements PlayerAction {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
