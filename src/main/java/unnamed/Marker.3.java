/*
 * Declares Marker, an interface with no members.
 */
package unnamed;

public interface Marker {}
