/*
 * A Function0 that, when invoked, wraps the stored PlayRequest in a new IconClick, dispatches it
 * to the PlaybackController, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both kind branches do the same thing: they dispatch an IconClick built from the request to the sink.
 */
public final class DeferredAction6 implements Function0 {
    /**
     * kind only selects the switch branch, and any value other than 0 takes the default.
     */
    public final int kind;
    public final PlaybackController sink;
    public final PlayRequest request;

    public DeferredAction6(PlaybackController sink, PlayRequest request, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                PlayRequest request = this.request;
                PlaybackController sink = this.sink;
                // A fresh IconClick is built on every invocation, so repeated calls dispatch
                // separate event objects that carry the same request.
                IconClick icon = new IconClick(request);
                sink.dispatch(icon);
                return Unit.INSTANCE;
            }
            default: {
                PlayRequest request = this.request;
                PlaybackController sink = this.sink;
                IconClick icon = new IconClick(request);
                sink.dispatch(icon);
                return Unit.INSTANCE;
            }
        }
    }
}
