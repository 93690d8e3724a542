package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * Wraps a sequence so it can be iterated at most once. iterator atomically swaps the stored source
 * for null, so only the first caller, even across threads, gets the real iterator. Later calls go
 * to CoroutineErrors.throwIllegalState.
 */
public final class OnceSequence implements Sequence {
   public final AtomicReference sourceRef;

   public OnceSequence(Sequence sequence) {
      this.sourceRef = new AtomicReference<>(sequence);
   }

   @Override
   public final Iterator iterator() {
      Sequence source = (Sequence)this.sourceRef.getAndSet(null);
      if (source != null) {
         return source.iterator();
      } else {
         CoroutineErrors.throwIllegalState("This sequence can be consumed only once.");
         // This return is reached only if throwIllegalState returns normally.
         return null;
      }
   }
}
