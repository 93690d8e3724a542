/*
 * A Function0 that, on each invoke, passes the stored Class to one of five static helpers chosen
 * by kind. Kinds 0 and 1 call the Braze class, kinds 2 and 3 call a class in its events package,
 * and any other kind calls a third method of that class.
 */
package unnamed;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ReflectiveClassInvoker implements Function0 {
    public final int kind;
    public final Class type;

    public ReflectiveClassInvoker(int kind, Class type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Braze.t(this.type);
            case 1:
                return Braze.R(this.type);
            case 2:
                return com.braze.events.d.d(this.type);
            case 3:
                return com.braze.events.d.b(this.type);
            default:
                return com.braze.events.d.c(this.type);
        }
    }
}
