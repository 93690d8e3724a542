/*
 * Holds one DrmCapability in a volatile field, so a value written on one thread is visible to
 * reads on other threads.
 */
package unnamed;

public final class VolatileHolder {

    public volatile DrmCapability lazyValue;
}
