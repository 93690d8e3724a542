package unnamed;

/**
 * Passes its timestamp straight to CacheEntry (StampedEntry) and adds nothing else.
 */
public final class PendingEntry extends StampedEntry {

   public PendingEntry(long timestamp) {
      super(timestamp);
   }
}
