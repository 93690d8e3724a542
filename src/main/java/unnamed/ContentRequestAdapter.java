/*
 * Request adapter for content that adds nothing to RequestAdapterBase beyond passing its source.
 */
package unnamed;

public final class ContentRequestAdapter extends RequestAdapterBase {
    public ContentRequestAdapter(RequestSource requestSource) {
        super(requestSource);
    }
}
