package unnamed;

/** Fails a future whose completer was lost; kind tells which state it was found in. */
public final class FutureStateException extends Throwable {
    public final int kind;

    public FutureStateException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
