/*
 * Marker interface extending BaseCallbackMarker, with no members of its own.
 */
package unnamed;

public interface StateSubscriber extends BaseCallbackMarker {}
