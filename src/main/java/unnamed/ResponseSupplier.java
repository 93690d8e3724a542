/*
 * Deferred call that passes one stored response object to one of three static methods in
 * com.braze.requests, chosen by kind. Kinds 0 and 1 each select their own method; every other
 * value, including negatives, selects the third. Nothing runs until invoke, and each call to
 * invoke runs the method again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResponseSupplier implements Function0 {
    public final int kind;
    public final com.braze.models.response.d response;

    public ResponseSupplier(com.braze.models.response.d response, int i) {
        this.kind = i;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        com.braze.models.response.d responseData = this.response;
        switch (this.kind) {
            case 0:
                return com.braze.requests.e.b(responseData);
            case 1:
                return com.braze.requests.w.a(responseData);
            default:
                return com.braze.requests.x.a(responseData);
        }
    }
}
