package unnamed;

/** A key-less cache entry. */
public final class CacheEntry5 {
  public final Object value;
  /**
   * Holds the stored sizeOf result, so removal subtracts exactly the amount that was added.
   */
  public final int size;

  public CacheEntry5(Object value, int size) {
    this.value = value;
    this.size = size;
  }

}
