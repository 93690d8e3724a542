/*
 * Looks up service handles by class, and checks whether a service is present.
 */
package unnamed;

public interface ServiceRegistry2 {

    ServiceHandle getService(Class service);

    boolean hasService(Class service);

}
