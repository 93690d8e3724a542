package unnamed;

/**
 * Passes its timestamp straight to CacheEntry and adds nothing else.
 */
public final class PendingEntry extends CacheEntry {

   public PendingEntry(long timestamp) {
      super(timestamp);
   }
}
