/*
 * Merges AuthGateEvent, PlayerEvent and AuthGateAction into one type and adds no members.
 */
package unnamed;

public interface AuthGateAction2 extends AuthGateEvent, PlayerEvent, AuthGateAction {
}
