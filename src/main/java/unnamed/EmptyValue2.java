/*
 * Stateless PlayerAction that exists only as the shared INSTANCE and carries no data.
 */
package unnamed;

public final class EmptyValue2
implements PlayerAction {
    public static final EmptyValue2 INSTANCE = new EmptyValue2();
}
