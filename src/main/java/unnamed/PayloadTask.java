/*
 * Wraps one of three notification-library calls on a push payload as a no-argument function. mode
 * picks the call, and any mode other than 0 or 1 uses the push receiver companion's call.
 */
package unnamed;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class PayloadTask implements Function0 {
    public final int mode;
    public final BrazeNotificationPayload payload;


    public PayloadTask(final BrazeNotificationPayload payload, final int mode) {
        super();
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            default: {
                return BrazePushReceiver.Companion.w(payload);
            }
            case 1: {
                return BrazeNotificationUtils.I(payload);
            }
            case 0: {
                return ((BrazeNotificationFactory.Companion) null).a(payload);
            }
        }
    }
}
