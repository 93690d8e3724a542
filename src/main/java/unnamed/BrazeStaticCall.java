/*
 * Wraps one of a fixed set of static calls as a no-argument Kotlin function, so a single class can
 * stand in for many separate lambdas. The call is chosen by kind, which is set once in the
 * constructor, so every invoke on a given instance makes the same call and returns its result
 * unchanged. Kinds 0 to 19 call BrazeGeofenceManager, 23 and 24 call BrazeHuaweiPushHandler, and
 * 25 to 28 call BrazeImageUtils.
 */
package unnamed;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeHuaweiPushHandler;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeStaticCall implements Function0 {
    /**
     * Selects the branch in invoke; it is final, so an instance can never switch to another call
     * after construction.
     */
    public final int kind;

    public BrazeStaticCall(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.i();
            case 1:
                return BrazeGeofenceManager.B();
            case 2:
                return BrazeGeofenceManager.a();
            case 3:
                return BrazeGeofenceManager.f();
            case 4:
                return BrazeGeofenceManager.l();
            case 5:
                return BrazeGeofenceManager.y();
            case 6:
                return BrazeGeofenceManager.r();
            case 7:
                return BrazeGeofenceManager.G();
            case 8:
                return BrazeGeofenceManager.q();
            case 9:
                return BrazeGeofenceManager.m();
            case 10:
                return BrazeGeofenceManager.n();
            case 11:
                return BrazeGeofenceManager.E();
            case 12:
                return BrazeGeofenceManager.D();
            case 13:
                return BrazeGeofenceManager.t();
            case 14:
                return BrazeGeofenceManager.w();
            case 15:
                return BrazeGeofenceManager.k();
            case 16:
                return BrazeGeofenceManager.F();
            case 17:
                return BrazeGeofenceManager.C();
            case 18:
                return BrazeGeofenceManager.p();
            case 19:
                return BrazeGeofenceManager.A();
            case 20:
                return ((BrazeGeofenceManager.Companion) null).a();
            case 21:
                return ((BrazeGeofenceManager.Companion) null).b();
            case 22:
                return ((BrazeGeofenceManager.Companion) null).c();
            case 23:
                return BrazeHuaweiPushHandler.d();
            case 24:
                return BrazeHuaweiPushHandler.b();
            case 25:
                return BrazeImageUtils.e();
            case 26:
                return BrazeImageUtils.w();
            case 27:
                return BrazeImageUtils.o();
            case 28:
                return BrazeImageUtils.a();
            // Any kind not listed above, including negative values and numbers above 28, lands
            // here and calls BrazeImageUtils.n(), so an out-of-range kind never fails in the
            // switch itself.
            default:
                return BrazeImageUtils.n();
        }
    }
}
