/*
 * Notification2 with no members, shared through its single INSTANCE.
 */
package unnamed;

public final class NoOpRegistry implements Notification2 {

    public static final NoOpRegistry INSTANCE = new NoOpRegistry();
}
