/*
 * Abstract closeable resource set exposing two file locations, a configuration and a callback
 * handle.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableResources implements Closeable {
    public abstract FileLocation getPrimary();

    public abstract FileLocation getSecondary();

    public abstract AppUtils getConfig();

    public abstract CallbackHandle getCallback();
}
