/*
 * An empty interface: implementers share the type but get no methods from it.
 */
package unnamed;

public interface PlayerAction {
}
