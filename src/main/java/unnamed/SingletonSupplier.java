/*
 * Lets one Function0 class stand for thirty no-argument callbacks. invoke picks a static helper by
 * the stored index and returns its result. The index is the only state, so equal indexes give
 * callbacks that behave the same.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SingletonSupplier implements Function0<Object> {
    /**
     * Values 0 to 28 each select their own call; every other value, negative or larger, selects
     * the default call.
     */
    public final int index;

    public SingletonSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Several cases call different methods on the same helper class, for example 4, 7 and 9 to
        // 13, so both the index and the method matter when adding a case.
        switch (this.index) {
            case 0:
                return com.braze.events.a.W();
            case 1:
                return com.braze.triggers.config.b.c();
            case 2:
                return com.braze.managers.b.b();
            case 3:
                return com.braze.models.outgoing.event.b.c();
            case 4:
                return com.braze.requests.b.f();
            case 5:
                return com.braze.models.inappmessage.b.a();
            case 6:
                return com.braze.triggers.managers.b.a();
            case 7:
                return com.braze.requests.b.d();
            case 8:
                return com.braze.storage.b.b();
            case 9:
                return com.braze.requests.b.g();
            case 10:
                return com.braze.requests.b.h();
            case 11:
                return com.braze.requests.b.i();
            case 12:
                return com.braze.requests.b.j();
            case 13:
                return com.braze.requests.b.k();
            case 14:
                return com.braze.managers.b0.a();
            case 15:
                return com.braze.storage.b2.a();
            case 16:
                return com.braze.storage.b2.b();
            case 17:
                return com.braze.storage.b2.c();
            case 18:
                return com.braze.dispatch.c.a();
            case 19:
                return com.braze.support.c.a();
            case 20:
                return com.braze.triggers.config.c.c();
            case 21:
                return com.braze.triggers.managers.c.a();
            case 22:
                return com.braze.triggers.utils.c.a();
            case 23:
                return com.braze.c.a();
            case 24:
                return com.braze.dispatch.c.b();
            case 25:
                return com.braze.images.c.a();
            case 26:
                return com.braze.managers.c.b();
            case 27:
                return com.braze.triggers.actions.c.f();
            case 28:
                return com.braze.c.b();
            // Any index outside 0 to 28 lands here.
            default:
                return com.braze.triggers.utils.c.b();
        }
    }
}
