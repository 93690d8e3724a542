/*
 * Marker implementation with no members, for places that need any Marker instance.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
