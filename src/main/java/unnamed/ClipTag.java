/*
 * A marker interface that adds no members to BaseCallbackMarker.
 */
package unnamed;

public interface ClipTag extends BaseCallbackMarker {
}
