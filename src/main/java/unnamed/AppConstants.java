/*
 * Holds two app-wide boolean flags and a dispatcher constant; the flags are volatile, so a write
 * on one thread is seen by readers on others.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class AppConstants {
    public static volatile boolean isHighEndDevice, isEffectEnabled;

    public static final CoroutineDispatcher defaultLogLevel = Dispatchers.getDefault();

    static {
        CoroutineDispatcher defaultValue = Dispatchers.getUnconfined();
    }
}
