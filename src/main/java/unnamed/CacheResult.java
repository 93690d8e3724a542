/*
 * Lists three outcomes of a cache lookup: miss, hit, or fetch.
 */
package unnamed;

public enum CacheResult {
    CACHE_MISS,
    CACHE_HIT,
    CACHE_FETCH,
}
