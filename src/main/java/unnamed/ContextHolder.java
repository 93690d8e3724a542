/*
 * An analytics event that wraps one of two payload kinds together with a handler; the constructor
 * chosen fixes kind, and toString picks its format from kind.
 */
package unnamed;

public final class ContextHolder extends AnalyticsEvent implements ComponentMarker {
    /**
     * 0 when payload is a Context2, 1 when it is a CallableDescriptor; toString relies on this to
     * cast payload.
     */
    public final int kind;
    public final Object payload;
    public final Handler2 handler;

    public final Handler2 getHandler() {
        return this.handler;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return getType() + ": Ctx { " + ((Context2) this.payload) + " }";
            default:
                // Any kind other than 0 prints without the type prefix.
                return "Cxt { " + ((CallableDescriptor) this.payload) + " }";
        }
    }

    public ContextHolder(Context2 context2, ContentType type, Handler2 handler) {
        super(type);
        this.kind = 0;
        this.payload = context2;
        this.handler = handler;
    }

    public ContextHolder(CallableDescriptor payload, ContentType type, Handler2 handler) {
        super(type);
        this.kind = 1;
        this.payload = payload;
        this.handler = handler;
    }
}
