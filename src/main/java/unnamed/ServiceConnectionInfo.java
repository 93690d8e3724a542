/*
 * Pairs a ComponentName with an IBinder. The constructor does no validation, so either value may
 * be null.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceConnectionInfo {
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceConnectionInfo(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
