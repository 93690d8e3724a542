/*
 * Pairs a cached value with the size it adds to LruCache's running total.
 */
package unnamed;

/** A key-less cache entry. */
public final class LruCacheEntry {
  public final Object value;
  public final int size;

  public LruCacheEntry(Object value, int size) {
    this.value = value;
    this.size = size;
  }

}
