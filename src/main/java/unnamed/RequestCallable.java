/*
 * Deferred call that, when invoked, passes its stored request and item list to one of two static
 * methods on com.braze.requests.e and returns that method's result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class RequestCallable implements Function0 {


    public final int variant;
    public final com.braze.requests.e request;
    public final List items;

    public RequestCallable(com.braze.requests.e request, ArrayList items, int variant) {
        this.variant = variant;
        this.request = request;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Variant 0 selects b; every other value, including negative ones, goes to a.
        switch (variant) {
            case 0:
                return com.braze.requests.e.b(this.request, this.items);
            default:
                return com.braze.requests.e.a(this.request, this.items);
        }
    }
}
