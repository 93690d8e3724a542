/*
 * Declares an interface that adds no members to TypedItem.
 */
package unnamed;

public interface SerializableMarker extends TypedItem {}
