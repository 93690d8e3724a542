/*
 * Binder interface that reports an array of invalidated names with an int id, under a dotted
 * descriptor built when the interface loads.
 */
package unnamed;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
    
    void onInvalidated(final String[] names, final int id);
}
