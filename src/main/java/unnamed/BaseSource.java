/*
 * Abstract base with no members that adds the BoardEvent type.
 */
package unnamed;

public abstract class BaseSource implements BoardEvent {
}
