/*
 * Declares a single int-valued size query for implementers.
 */
package unnamed;

public interface IntSource {
    int size();
}
