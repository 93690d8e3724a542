package unnamed;

/** A view that plays a content's video. */
public abstract class BaseVideoTarget {
    public final EventContent content;

    public BaseVideoTarget(EventContent content) {
        this.content = content;
    }
}
