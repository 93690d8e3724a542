/*
 * Marker subtype that adds no members to Marker.
 */
package unnamed;

public interface TypedMarker extends Marker {
}
