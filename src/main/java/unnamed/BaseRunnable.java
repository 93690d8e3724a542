/*
 * Empty abstract base for Runnable implementations, whose subclasses supply run().
 */
package unnamed;

public abstract class BaseRunnable implements Runnable {
}
