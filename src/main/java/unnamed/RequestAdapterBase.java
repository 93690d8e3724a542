package unnamed;

/** Adapter base that keeps the source its requests come from. */
public abstract class RequestAdapterBase {
    public final RequestSource source;

    public RequestAdapterBase(RequestSource source) {
        this.source = source;
    }
}
