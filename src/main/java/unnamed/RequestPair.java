/*
 * Immutable pair of a Request2 and a TvingConfig, both set once in the constructor.
 */
package unnamed;

public final class RequestPair {
    public final Request2 request;
    public final TvingConfig config;
    public RequestPair(Request2 request, TvingConfig config) { this.request = request; this.config = config; }
}
