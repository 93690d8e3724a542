/*
 * Looks up a service by its class and reports whether one exists.
 */
package unnamed;

public interface ServiceLocator {
    Service getService(Class serviceClass);
    boolean hasService(Class serviceClass);

}
