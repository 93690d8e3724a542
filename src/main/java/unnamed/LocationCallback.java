/*
 * Defers one of three calls that take a latitude and a longitude, chosen by kind, and returns that
 * call's result when invoked.
 */
package unnamed;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class LocationCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final double latitude;
    public final double longitude;

    public LocationCallback(double latitude, double longitude, Braze braze) {
        this.kind = 2;
        this.latitude = latitude;
        this.longitude = longitude;
        this.target = braze;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 read target as a String. Every other kind, including the 2 set by the
        // Braze constructor, reads target as a Braze instance.
        switch (this.kind) {
            case 0:
                return BrazeUser.O((String)this.target, this.latitude, this.longitude);
            case 1:
                return com.braze.models.outgoing.event.a.b((String)this.target, this.latitude, this.longitude);
            default:
                return Braze.b1(this.latitude, this.longitude, (Braze)target);
        }
    }

    /**
     * Here the caller chooses the kind, and only 0 and 1 match the String target this constructor
     * stores.
     */
    public LocationCallback(String str, double d, double d2, int kind) {
        this.kind = kind;
        this.target = str;
        this.latitude = d;
        this.longitude = d2;
    }
}
