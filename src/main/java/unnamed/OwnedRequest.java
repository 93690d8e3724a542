package unnamed;

/** A request and the layout owner that made it. */
public abstract class OwnedRequest {
    public final RequestPayload request;
    public final LayoutOwner owner;

    public OwnedRequest(RequestPayload request, LayoutOwner owner) {
        this.request = request;
        this.owner = owner;
    }
}
