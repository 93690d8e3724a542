package unnamed;

/**
 * Holds a WorkRequestBuilder as its delegate.
 */
public final class WrappedSource {
    public final WorkRequestBuilder delegate;

    public WrappedSource(WorkRequestBuilder workRequestBuilder) {
        this.delegate = workRequestBuilder;
    }
}
