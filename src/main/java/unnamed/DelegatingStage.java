/*
 * Abstract stage that wraps one upstream js0 and answers g, h and i by delegating to it, while t
 * is forwarded. On m, it stores the listener in j, sets i from y1g.r(null) and calls onStarted,
 * which by default passes null and the upstream to y. Callbacks through x reach handleValue,
 * periods pass through transform, and positions and indexes come back unchanged.
 */
package unnamed;

public abstract class DelegatingStage extends ta2 {
    public final js0 upstream;

    public DelegatingStage(js0 mediaSource) {
        this.upstream = mediaSource;
    }

    public final void connectUpstream() {
        y(null, this.upstream);
    }

    public void onStarted() {
        connectUpstream();
    }

    @Override
    public final o0f g() {
        return this.upstream.g();
    }

    @Override
    public final be8 h() {
        return this.upstream.h();
    }

    @Override
    public final boolean i() {
        return this.upstream.i();
    }

    /**
     * j and i are assigned before onStarted runs, so an override of onStarted already sees them.
     */
    @Override
    public final void m(q4f listener) {
        this.j = listener;
        this.i = y1g.r(null);
        onStarted();
    }

    @Override
    public void t(be8 mediaItem) {
        this.upstream.t(mediaItem);
    }

    @Override
    public final xh8 u(Object obj, xh8 period) {
        Void unused = (Void) obj;
        return transform(period);
    }

    /**
     * The key argument is ignored here and in w, and the value is returned as given.
     */
    @Override
    public final long v(long j, Object obj) {
        Void unused = (Void) obj;
        return j;
    }

    @Override
    public final int w(int i, Object obj) {
        Void unused = (Void) obj;
        return i;
    }

    @Override
    public final void x(Object obj, js0 mediaSource, o0f timeline) {
        Void unused = (Void) obj;
        handleValue(timeline);
    }

    /**
     * Identity by default; subclasses may override it to rewrite each period that u receives.
     */
    public xh8 transform(xh8 period) {
        return period;
    }

    public abstract void handleValue(o0f timeline);
}
