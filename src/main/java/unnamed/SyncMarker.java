/*
 * Marker interface that extends ItemDescriptor and adds no members.
 */
package unnamed;

public interface SyncMarker extends ItemDescriptor {
}
