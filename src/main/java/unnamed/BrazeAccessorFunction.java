/*
 * Zero-argument function that returns the value of one of thirty static Braze library accessors,
 * picked by the selector fixed at construction. Selectors 0 to 12 read from
 * BrazeConfigurationProvider, 13 and 14 from BrazeContentCardUtils, and 15 from
 * BrazeContentCardsManager. Selector 16 reads from BrazeCoroutineScope, 17 and 18 from
 * BrazeDeeplinkHandler, and 19 to 22 from BrazeFileUtils. Selectors 23 to 25 read from the
 * BrazeFirebaseMessagingService companion, and 26 upward from BrazeGeofenceManager.
 */
package unnamed;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.coroutine.BrazeCoroutineScope;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.support.BrazeFileUtils;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.contentcards.BrazeContentCardUtils;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;

import kotlin.jvm.functions.Function0;

public final class BrazeAccessorFunction implements Function0 {
    /**
     * Chooses the accessor. Any value outside 0 to 28, including negatives, falls to the default
     * branch.
     */
    public final int selector;

    public BrazeAccessorFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Each call reads the accessor again; nothing is cached in this object.
        switch (selector) {
            case 0:
                return BrazeConfigurationProvider.j();
            case 1:
                return BrazeConfigurationProvider.g();
            case 2:
                return BrazeConfigurationProvider.q();
            case 3:
                return BrazeConfigurationProvider.n();
            case 4:
                return BrazeConfigurationProvider.m();
            case 5:
                return BrazeConfigurationProvider.o();
            case 6:
                return BrazeConfigurationProvider.k();
            case 7:
                return BrazeConfigurationProvider.i();
            case 8:
                return BrazeConfigurationProvider.l();
            case 9:
                return BrazeConfigurationProvider.s();
            case 10:
                return BrazeConfigurationProvider.u();
            case 11:
                return BrazeConfigurationProvider.p();
            case 12:
                return BrazeConfigurationProvider.h();
            case 13:
                return BrazeContentCardUtils.g();
            case 14:
                return BrazeContentCardUtils.a();
            case 15:
                return BrazeContentCardsManager.a();
            case 16:
                return BrazeCoroutineScope.a();
            case 17:
                return BrazeDeeplinkHandler.b();
            case 18:
                return BrazeDeeplinkHandler.a();
            case 19:
                return BrazeFileUtils.f();
            case 20:
                return BrazeFileUtils.k();
            case 21:
                return BrazeFileUtils.i();
            case 22:
                return BrazeFileUtils.l();
            case 23:
                return BrazeFirebaseMessagingService.Companion.g();
            case 24:
                return BrazeFirebaseMessagingService.Companion.d();
            case 25:
                return BrazeFirebaseMessagingService.Companion.b();
            case 26:
                return BrazeGeofenceManager.v();
            case 27:
                return BrazeGeofenceManager.H();
            case 28:
                return BrazeGeofenceManager.g();
            // Catches every selector not listed above, so an out-of-range selector still returns
            // the BrazeGeofenceManager.j value instead of failing.
            default:
                return BrazeGeofenceManager.j();
        }
    }
}
