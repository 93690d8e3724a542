package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorAdapter3 implements SuspendAction {
    public final UpstreamSource upstream;
    public final CollectorScope scope;

    public FlowCollectorAdapter3(UpstreamSource upstream, CollectorScope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    /**
     * Runs through CoroutineLauncher.runScoped, with this adapter and the fixed value 24 bound into a
     * TaggedInvoker.
     */
    @Override
    public final Object run(Continuation continuation) {
        return CoroutineLauncher.runScopedResuming(new TaggedInvoker(this, 24), (Continuation3) continuation);
    }
}
