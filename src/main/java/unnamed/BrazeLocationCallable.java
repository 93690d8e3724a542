/*
 * Defers one of three Braze SDK calls on a location until invoke runs. kind 0 and kind 1 pick the
 * first two calls, and every other kind value uses the default branch.
 */
package unnamed;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

public final class BrazeLocationCallable implements Function0 {
    public final int kind;
    public final IBrazeLocation location;

    public BrazeLocationCallable(IBrazeLocation location, int kind) {
        this.kind = kind;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        IBrazeLocation location = this.location;
        switch (kind) {
            case 0:
                return BrazeGeofenceManager.J(location);
            case 1:
                return com.braze.models.outgoing.event.a.b(location);
            default:
                return com.braze.managers.p.b(location);
        }
    }
}
