/*
 * Marker subtype of Observer that declares no members of its own.
 */
package unnamed;

public interface ChangeListener extends Observer {
}
