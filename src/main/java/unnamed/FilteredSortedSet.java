/*
 * A SortedSet view that filters the unfiltered set through a predicate, and that set must itself
 * be a SortedSet. Range views wrap the matching range of the unfiltered set with the same
 * predicate. first returns the smallest element that passes. last steps downward until an element
 * passes.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
   public FilteredSortedSet(Set unfiltered, ItemPredicate predicate) {
      super(unfiltered, predicate);
   }

   @Override
   public Comparator comparator() {
      return ((SortedSet)this.unfiltered).comparator();
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      return new FilteredSortedSet(
         ((SortedSet)this.unfiltered).subSet(fromElement, toElement), this.predicate
      );
   }

   @Override
   public SortedSet headSet(Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).headSet(toElement), this.predicate);
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).tailSet(fromElement), this.predicate);
   }

   @Override
   public Object first() {
      Iterator it = ((Set)this.unfiltered).iterator();
      // throw null raises a NullPointerException, so a null iterator or a null predicate fails
      // with that exception.
      if (it == null) {
         throw null;
      } else {
         ItemPredicate predicate = this.predicate;
         if (predicate == null) {
            throw null;
         } else {
            while(it.hasNext()) {
               Object element = it.next();
               if (predicate.apply(element)) {
                  return element;
               }
            }

            // Reached only when no element passes the predicate, including when the set is empty.
            CoroutineErrors.throwNoSuchElement();
            return null;
         }
      }
   }

   @Override
   public Object last() {
      SortedSet<Object> sortedUnfiltered = (SortedSet)this.unfiltered;

      // Example: with {1,2,3,4} and a predicate for odd values, 4 fails, headSet(4) gives {1,2,3},
      // and 3 is returned. If nothing matches, the headSet eventually becomes empty, and last() on
      // it throws NoSuchElementException.
      while(true) {
         Object element = sortedUnfiltered.last();
         if (this.predicate.apply(element)) {
            return element;
         }

         sortedUnfiltered = sortedUnfiltered.headSet(element);
      }
   }
}
