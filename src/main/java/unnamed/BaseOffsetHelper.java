package unnamed;

/** Gives the offset of its host. */
public abstract class BaseOffsetHelper {
    public final OffsetHost host;

    public BaseOffsetHelper(OffsetHost host) {
        this.host = host;
    }

    public abstract float getOffset();
}
