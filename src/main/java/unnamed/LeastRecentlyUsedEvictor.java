/*
 * Tracks cached spans in a sorted eviction queue with a running byte total. Whenever the total
 * plus the requested space exceeds 1073741824 bytes, it evicts the queue's first span. addSpan,
 * removeSpan and replaceSpan keep the queue and the total in step. replaceSpan subtracts the old
 * length before adding the new one.
 */
package unnamed;

import java.util.TreeSet;

public final class LeastRecentlyUsedEvictor implements SpanEvictor {
   public final TreeSet evictionQueue = new TreeSet<>(new IndexedComparator(27));
   public long totalBytes;

   @Override
   public void ensureSpace(DownloadCache cache, long requiredSpace) {
      // A requiredSpace of -1 skips eviction entirely.
      if (requiredSpace != -1L) {
         this.evictToFit(cache, requiredSpace);
      }
   }

   @Override
   public void addSpan(DownloadCache cache, CachedSpan span) {
      this.evictionQueue.add(span);
      this.totalBytes += span.length;
      this.evictToFit(cache, 0L);
   }

   @Override
   public void removeSpan(CachedSpan span) {
      this.evictionQueue.remove(span);
      this.totalBytes -= span.length;
   }

   @Override
   public void replaceSpan(DownloadCache cache, CachedSpan oldSpan, CachedSpan newSpan) {
      this.removeSpan(oldSpan);
      this.addSpan(cache, newSpan);
   }

   @Override
   public boolean needsSpanUpdates() {
      return true;
   }

   // Evicts the oldest spans until the required space fits under the 1 GiB limit.
   public final void evictToFit(DownloadCache cache, long requiredSpace) {
      // Example: with totalBytes 1,000,000,000 and requiredSpace 100,000,000, the sum
      // 1,100,000,000 exceeds 1,073,741,824, so eviction starts.
      while (this.totalBytes + requiredSpace > 1073741824L && !this.evictionQueue.isEmpty()) {
         CachedSpan oldest = (CachedSpan)this.evictionQueue.first();
         synchronized (cache) {
            Checks.checkState(!cache.released);
            // The loop itself neither dequeues nor subtracts bytes. It moves forward only as
            // cache.evict shrinks the queue or the total.
            cache.evict(oldest);
         }
      }
   }
}
