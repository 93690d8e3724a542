/*
 * Passes the request context to RequestStateBase and adds nothing of its own.
 */
package unnamed;

public final class SyncRequestState extends RequestStateBase {
    public SyncRequestState(RequestContext requestContext) {
        super(requestContext);
    }
}
