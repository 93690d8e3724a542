/*
 * Source that reads through its superclass until the first -1. It then records exhaustion and
 * calls complete. Later reads return -1 without reading again. Closing calls complete only if the
 * stream was not exhausted first, so these paths together call complete at most once.
 */
package unnamed;

public final class ExhaustibleSource extends AbstractSource {
    public boolean exhausted;

    @Override
    public final long read(Buffer sink, long byteCount) {
        sink.getClass();
        // A negative byteCount is rejected with a message that includes the value; reads after
        // close are rejected as "closed".
        if (byteCount >= 0) {
            if (!this.closed) {
                if (this.exhausted) {
                    return -1L;
                }
                long read = super.read(sink, byteCount);
                if (read != -1) {
                    return read;
                }
                this.exhausted = true;
                complete();
                return -1L;
            }
            CoroutineErrors.illegalState("closed");
            return 0L;
        }
        CoroutineErrors.illegalArgument(ToStringAppender.concat(byteCount, "byteCount < 0: "));
        return 0L;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Skipping complete here avoids a second call when read already hit the end.
        if (!this.exhausted) {
            complete();
        }
        this.closed = true;
    }

    public ExhaustibleSource(SourceOwner owner) {
        super(owner);
    }
}
