/*
 * Source of one value, returned untyped from get.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
