/*
 * PlayerAction with no members, shared as the single INSTANCE.
 */
package unnamed;

public final class DefaultSink implements PlayerAction {

    public static final DefaultSink INSTANCE = new DefaultSink();
}
