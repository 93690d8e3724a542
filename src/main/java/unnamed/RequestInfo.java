package unnamed;

/** The request that a cached response answered; EMPTY when none is known. */
public final class RequestInfo {
    public static final RequestInfo EMPTY = new RequestInfo();

    private RequestInfo() {
    }
}
