/*
 * Three shared instances decide how resolve handles a root node. Kind 0 passes it to the span
 * resolver's measure, kind 2 (and any other value) to layout, and kind 1 throws
 * UnsupportedOperationException.
 */
package unnamed;

public final class DispatchKind extends AnalyticsLogger {
    public static final DispatchKind MEASURE;
    public static final DispatchKind UNSUPPORTED;
    public static final DispatchKind LAYOUT;
    public final int kind;

    static {
        MEASURE = new DispatchKind(0);
        UNSUPPORTED = new DispatchKind(1);
        LAYOUT = new DispatchKind(2);
    }

    public DispatchKind(int i) {
        this.kind = i;
    }

    @Override
    public final ResolvedNode resolve(SpanContext span, RootNode root) {
        switch (this.kind) {
            case 0:
                // The getClass calls throw a NullPointerException when span or root is null,
                // before any resolver work starts.
                span.getClass();
                root.getClass();
                return span.resolver.measure(root);
            case 1:
                span.getClass();
                root.getClass();
                throw new UnsupportedOperationException("Should not be called");
            default:
                span.getClass();
                root.getClass();
                return span.resolver.layout(root);
        }
    }
}
