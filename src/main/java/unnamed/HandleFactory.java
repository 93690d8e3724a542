/*
 * Declares a single factory method that turns a key and FetchOptions into a Fetcher.
 */
package unnamed;

public interface HandleFactory {
    Fetcher create(Object key, FetchOptions options);
}
