/*
 * Wraps an r0f and passes every overridden call straight to the current delegate. Calls that
 * return r0f hand back the delegate's result, not this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends r0f {
    /**
     * Public and non-final: assigning a new delegate redirects all later calls to it.
     */
    public r0f delegate;

    public ForwardingTimeout(r0f timeout) {
        super();
        this.delegate = timeout;
    }

    @Override
    public final r0f a() {
        return this.delegate.a();
    }

    @Override
    public final r0f b() {
        return this.delegate.b();
    }

    @Override
    public final long c() {
        return this.delegate.c();
    }

    @Override
    public final boolean e() {
        return this.delegate.e();
    }

    @Override
    public final void f() throws InterruptedIOException {
        // An InterruptedIOException thrown by the delegate propagates unchanged.
        this.delegate.f();
    }

    @Override
    public final long h() {
        return this.delegate.h();
    }

    @Override
    public final r0f g(long time, TimeUnit timeUnit) {
        return this.delegate.g(time, timeUnit);
    }

    @Override
    public final r0f d(long time) {
        return this.delegate.d(time);
    }
}
