/*
 * Tells whether a value was served from a local cache or fetched remotely.
 */
package unnamed;

public enum CacheSource {
    CACHE,
    REMOTE;

    CacheSource() { }
}
