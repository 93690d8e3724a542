/*
 * Request that holds a non-null RequestBody, together with the given context and the default
 * request options.
 */
package unnamed;

public final class BodyRequest extends BaseRequest {
    public final RequestBody body;

    public BodyRequest(RequestBody body, RequestContext2 requestContext) {
        // Calling getClass() throws NullPointerException for a null body, so no instance is built
        // without one.
        body.getClass();
        super(requestContext, RequestOptions.DEFAULT);
        this.body = body;
    }
}
