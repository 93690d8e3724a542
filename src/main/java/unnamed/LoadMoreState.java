/*
 * Marker interface that only extends BaseCallbackMarker and adds no members.
 */
package unnamed;

public interface LoadMoreState extends BaseCallbackMarker {
}
