/*
 * Resolves an int to a LookupResult or throws LookupException; fallback returns null unless
 * overridden.
 */
package unnamed;

public interface Lookup {
  LookupResult resolve(int value) throws LookupException;

  default Lookup fallback() {
    return null;
  }
}
