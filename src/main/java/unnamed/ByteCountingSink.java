/*
 * Forwards each write to the delegate, then adds n to counter.count, so a write that throws is not
 * counted.
 */
package unnamed;

public final class ByteCountingSink extends ForwardingSink {
	public final ByteCounter counter;

	public ByteCountingSink(final ContentSink sink, final ByteCounter counter) {
		super(sink);
		this.counter = counter;
	}

	@Override
	public final void write(final okio.Buffer buffer2, final long n) {
		delegate.write(buffer2, n);
		this.counter.count += n;
	}
}
