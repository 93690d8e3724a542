/*
 * Immutable grouping of a media entry, its detail and an expandable layout node, passed around as
 * a single value.
 */
package unnamed;

public final class MediaBundle {
    public final MediaEntry entry;
    public final MediaDetail detail;
    public final ExpandableLayoutNode layoutNode;

    public MediaBundle(MediaEntry entry, MediaDetail detail, ExpandableLayoutNode layoutNode) {
        this.entry = entry;
        this.detail = detail;
        this.layoutNode = layoutNode;
    }
}
