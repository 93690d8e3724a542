package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Main-thread handler of CastRouteDialog's throttled route updates: message 1 carries the filtered
 * route list that updateRoutes deferred, and shows it.
 */
public final class RouteUpdateHandler extends Handler {
    public final int kind;
    public final CastRouteDialog dialog;

    public RouteUpdateHandler(CastRouteDialog dialog, int kind) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.dialog.showRoutes((List) msg.obj);
        }
    }
}
