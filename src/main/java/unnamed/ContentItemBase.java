/*
 * Marker interface for content items; it declares no members.
 */
package unnamed;

public interface ContentItemBase {
}
