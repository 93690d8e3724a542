/*
 * Looks up a Connection from one combined namespace-and-name string.
 */
package unnamed;

public interface Resolver {

    Connection resolve(String namespaceAndName);
}
