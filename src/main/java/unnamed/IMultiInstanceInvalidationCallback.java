/*
 * Binder interface with one call, y, which takes an array of table names; a is the given string
 * with each '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    String a = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void y(String[] tableNames) throws RemoteException;
}
