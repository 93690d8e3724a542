/*
 * Returns the result of one of three static factory calls: kinds 0 and 1 select the first two, and
 * any other kind selects the third.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderFunction2 implements Function0 {

    public final int kind;

    public ProviderFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
        case 0:
            return com.braze.managers.y0.b();
        case 1:
            return com.braze.managers.z.a();

        default:
            return com.braze.managers.z0.a();
        }

    }

}
