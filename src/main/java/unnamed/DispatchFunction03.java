/*
 * Deferred call on a dispatcher, where invoke runs one of four static methods of its class on it,
 * chosen by selector. 0, 1 and 2 pick a, c and d, any other value picks b, and the method's result
 * is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction03 implements Function0 {
    public final int selector;
    public final com.braze.dispatch.f dispatcher;

    public DispatchFunction03(com.braze.dispatch.f dispatcher, int selector) {
        this.selector = selector;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.dispatch.f.a(this.dispatcher);
            case 1:
                return com.braze.dispatch.f.c(this.dispatcher);
            case 2:
                return com.braze.dispatch.f.d(this.dispatcher);
            default:
                return com.braze.dispatch.f.b(this.dispatcher);
        }
    }
}
