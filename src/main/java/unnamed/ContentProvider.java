/*
 * Marker interface that adds no members to BaseContentProvider.
 */
package unnamed;

public interface ContentProvider extends BaseContentProvider {
}
