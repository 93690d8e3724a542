/*
 * Holds the WorkRequest.Builder passed in, exposed through one final field.
 */
package unnamed;

public final class WrappedSource {
    public final androidx.work.WorkRequest.Builder delegate;

    public WrappedSource(androidx.work.WorkRequest.Builder workRequestBuilder) {
        this.delegate = workRequestBuilder;
    }
}
