package unnamed;

/**
 * An iterator over a single value, which may be null. hasNext stays true until next has returned
 * the value once, after which next goes to CoroutineErrors.throwNoSuchElement. Removal is rejected
 * by the UnmodifiableIterator base.
 */
public final class SingletonIterator extends com.google.common.collect.UnmodifiableIterator {
   public boolean consumed;
   public final Object value;

   public SingletonIterator(Object value) {
      this.value = value;
   }

   @Override
   public final boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public final Object next() {
      if (!this.consumed) {
         this.consumed = true;
         return this.value;
      } else {
         CoroutineErrors.throwNoSuchElement();
         return null;
      }
   }
}
