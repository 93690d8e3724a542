/*
 * Marker interface that only extends ValueMapper2 and declares nothing of its own.
 */
package unnamed;

public interface PlayerEvents extends ValueMapper2 {
}
