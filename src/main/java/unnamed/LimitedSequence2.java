/*
 * Sequence wrapper bounded at index 10. skip(12) returns the empty sequence, while skip(3) wraps
 * the source in a DropTakeSequence with start 3 and bound 10. take() returns this object, and
 * iteration uses a ResettableIterator over it.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class LimitedSequence2 implements Sequence, SkippableSequence {
   public final Sequence sequence;

   public LimitedSequence2(Sequence sequence) {
      sequence.getClass();
      this.sequence = sequence;
   }

   @Override
   public final Sequence skip(int startIndex) {
      Sequence result;
      if(startIndex >= 10) {
         result = EmptySequence.instance;
      } else {
         result = new DropTakeSequence(this.sequence, startIndex, 10);
      }

      return result;
   }

   public final Iterator iterator() {
      return new ResettableIterator(this);
   }

   @Override
   public final Sequence take()
   {
      return this;
   }
}
