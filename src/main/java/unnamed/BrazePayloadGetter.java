/*
 * Defers a read from a notification extras Bundle. invoke picks one of eight
 * BrazeNotificationPayload.Companion helpers by id, passes it the stored bundle and key, and
 * returns its result unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

import kotlin.jvm.functions.Function0;

public final class BrazePayloadGetter implements Function0 {
    public final int id;
    public final String key;
    public final Bundle extras;

    public BrazePayloadGetter(int id, Bundle bundle, String str) {
        this.id = id;
        this.key = str;
        this.extras = bundle;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 6 select fixed helpers; every other id, negatives included, falls through to
        // the default helper b.
        switch (this.id) {
            case 0:
                return BrazeNotificationPayload.Companion.g(this.extras, this.key);
            case 1:
                return BrazeNotificationPayload.Companion.j(this.extras, this.key);
            case 2:
                return BrazeNotificationPayload.Companion.c(this.extras, this.key);
            case 3:
                return BrazeNotificationPayload.Companion.d(this.extras, this.key);
            case 4:
                return BrazeNotificationPayload.Companion.f(this.extras, this.key);
            case 5:
                return BrazeNotificationPayload.Companion.i(this.extras, this.key);
            case 6:
                return BrazeNotificationPayload.Companion.a(this.extras, this.key);
            default:
                return BrazeNotificationPayload.Companion.b(this.extras, this.key);
        }
    }
}
