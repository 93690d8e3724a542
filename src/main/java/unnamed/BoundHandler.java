/*
 * Binds a fixed child ID to a MultiSourceManager, so each source-info callback is forwarded to
 * onChildSourceInfoChanged tagged with that ID.
 */
package unnamed;

public final class BoundHandler implements SourceInfoHandler {
    public final MultiSourceManager manager;

    public final Object childId;

    public BoundHandler(MultiSourceManager multiSourceManager, Object obj) {
        this.manager = multiSourceManager;
        this.childId = obj;
    }

    @Override
    public final void handle(ChildSource source, SourceTimeline timeline) {
        this.manager.onChildSourceInfoChanged(this.childId, source, timeline);
    }
}
