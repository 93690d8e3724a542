/*
 * Bidirectional iterator over a trie whose nodes are Object arrays. levels holds the path from the
 * root (levels[0]) down to the current leaf (levels[depth-1]). An element is read from that leaf
 * at slot index & 31. Crossing a leaf boundary rebuilds only the levels below the deepest node
 * that changed. atLastLeaf marks the position past the last element, where the stack still points
 * at the final leaf.
 */
package unnamed;

public final class TrieIterator extends AbstractListIterator {
   public Object[] levels;
   public int depth;
   public boolean atLastLeaf;

   public TrieIterator(Object[] rootArray, int initialIndex, int totalElements, int trieDepth) {
      super(initialIndex, totalElements, 0);
      this.depth = trieDepth;
      this.levels = new Object[trieDepth];
      // When iteration starts at the end, the stack is built for index-1, so previous() can read
      // the last element without realigning.
      boolean startsAtEnd = initialIndex == totalElements;
      this.atLastLeaf = startsAtEnd;
      this.levels[0] = rootArray;
      this.fillStack(initialIndex - (startsAtEnd ? 1 : 0), 1);
   }

   public final Object currentElement() {
      int leafIndex = this.index & 31;
      Object leaf = this.levels[this.depth - 1];
      Object[] leafArray = (Object[])leaf;
      return leafArray[leafIndex];
   }

   public final void fillStack(int index, int startLevel) {
      // Example: depth 3 with startLevel 1 gives shift 10 for level 1 and shift 5 for level 2.
      // Each level takes its child slot from getBits of index at that shift.
      int shift = (this.depth - startLevel) * 5;
      int currentLevel = startLevel;

      while(currentLevel < this.depth) {
         Object[] levels = this.levels;
         Object parent = levels[currentLevel - 1];
         Object[] parentArray = (Object[])parent;
         int childIndex = TrieUtils.getBits(index, shift);
         levels[currentLevel] = parentArray[childIndex];
         shift -= 5;
         ++currentLevel;
      }
   }

   public final void alignStack(int index) {
      int shift = 0;

      while(TrieUtils.getBits(this.index, shift) == index) {
         shift += 5;
      }

      if (shift > 0) {
         // Example: depth 3 with two matching steps gives shift 10 and level 3-1-2 = 0, so
         // fillStack rebuilds levels 1 and 2 under the root.
         int level = this.depth - 1 - shift / 5;
         this.fillStack(this.index, level + 1);
      }
   }

   public Object next() {
      if (this.hasNext()) {
         Object element = this.currentElement();
         ++this.index;
         // Past the end there is no next leaf to load, so the stack stays on the final leaf and
         // atLastLeaf is set instead.
         if (this.index == this.size) {
            this.atLastLeaf = true;
            return element;
         } else {
            this.alignStack(0);
            return element;
         }
      } else {
         CoroutineErrors.throwNoSuchElement();
         return null;
      }
   }

   public Object previous() {
      if (this.hasPrevious()) {
         --this.index;
         Object element;
         // Coming back from the end, the stack already holds the last leaf, so only the flag is
         // cleared.
         if (this.atLastLeaf) {
            this.atLastLeaf = false;
            element = this.currentElement();
            return element;
         } else {
            // An argument of 31 matches the low slot groups after stepping back across a boundary,
            // so the stack moves to the preceding leaf.
            this.alignStack(31);
            element = this.currentElement();
            return element;
         }
      } else {
         CoroutineErrors.throwNoSuchElement();
         return null;
      }
   }
}
