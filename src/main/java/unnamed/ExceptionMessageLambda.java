/*
 * Deferred producer for a value derived from one stored exception; the kind picks which of three
 * Braze helpers builds it, and nothing runs until invoke.
 */
package unnamed;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ExceptionMessageLambda implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionMessageLambda(int i, Exception exc) {
        this.kind = i;
        this.exception = exc;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Exception exc = this.exception;
        switch (i) {
            case 0:
                // Kinds 0 and 1 map to their own helpers; any other kind uses the third.
                return BrazeImageUtils.m(exc);
            case 1:
                return com.braze.managers.b.a(exc);
            default:
                return com.braze.communication.dust.d.a(exc);
        }
    }
}
