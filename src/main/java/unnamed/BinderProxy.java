/*
 * Holds a settable IBinder and returns it as this interface's binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements IInterface {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
