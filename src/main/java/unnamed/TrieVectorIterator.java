/*
 * A two-way iterator over a vector split into a 32-way trie followed by a tail array. Positions
 * below the trie size are served by a nested TrieIterator, and the remaining positions by indexing
 * into the tail. One shared index counts positions across both parts.
 */
package unnamed;

public final class TrieVectorIterator extends IndexedListIterator {
   public final Object[] tail;
   public final TrieIterator headIterator;

   public TrieVectorIterator(Object[] root, int index, Object[] size, int tailSize, int rootShift) {
      super(index, tailSize, 1);
      this.tail = size;
      // number of elements stored in the trie, rounded down to a full 32-element leaf
      int rootSize = tailSize - 1 & -32;
      // For example, tailSize 70 gives 69 & -32 = 64 elements in the trie and 6 in the tail, while
      // tailSize 64 gives 32, so a full last leaf stays in the tail.
      int startIndex = index;
      // A start position inside the tail leaves the trie iterator at its end; index 66 with 64
      // trie elements starts it at 64.
      if (index > rootSize) {
         startIndex = rootSize;
      }

      this.headIterator = new TrieIterator(root, startIndex, rootSize, rootShift);
   }

   @Override
   public Object next() {
      Object next;
      if (this.hasNext()) {
         TrieIterator headIterator = this.headIterator;
         if (headIterator.hasNext()) {
            this.index++;
            return headIterator.next();
         }

         Object[] tail = this.tail;
         int index = this.index++;
         // Past the trie, the position is shifted down by the trie size, so index 66 of 70 reads
         // tail[2].
         next = tail[index - headIterator.size];
      } else {
         IteratorErrors.noSuchElement();
         next = null;
      }

      return next;
   }

   @Override
   public Object previous() {
      Object previousElement;
      if (this.hasPrevious()) {
         TrieIterator headIterator = this.headIterator;
         int index = this.index;
         int head = headIterator.size;
         // At exactly the trie size, the previous element is the last one in the trie, so index 64
         // steps back through headIterator to 63.
         if (index > head) {
            Object[] tail = this.tail;
            int previous = index - 1;
            this.index = previous;
            return tail[previous - head];
         } else {
            this.index = index - 1;
            return headIterator.previous();
         }
      } else {
         IteratorErrors.noSuchElement();
         previousElement = null;
      }

      return previousElement;
   }
}
