/*
 * An empty interface that types implement only to share a common type.
 */
package unnamed;

public interface BaseCallbackMarker {
}
