/*
 * Combines a list of ItemPredicate objects with logical AND. equals, hashCode and toString all
 * follow the held list, so two instances over equal lists are equal.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements ItemPredicate, Serializable {
   public final List predicates;

   public AndPredicate(List components) {
      super();
      this.predicates = components;
   }
   @Override
   public boolean apply(Object t) {
      // An empty list returns true. Evaluation stops at the first false, so later predicates are
      // not called.
      for(int i = 0; i < this.predicates.size(); ++i) {
         if (!((ItemPredicate)this.predicates.get(i)).apply(t)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof AndPredicate) {
         AndPredicate other = (AndPredicate) o;
         return this.predicates.equals(other.predicates);
      }
      return false;
   }

   public int hashCode() {
      // The hash depends only on the list, so equal lists give equal hashes, as equals requires.
      return this.predicates.hashCode() + 306654252;
   }

   public String toString() {
      StringBuilder result = new StringBuilder("Predicates.and(");
      // innerLast is true only before the first element, so commas go between entries: two
      // predicates a and b print as Predicates.and(a,b).
      boolean innerLast = true;
      Iterator it = this.predicates.iterator();
      while (it.hasNext()) {
         Object p = it.next();
         if (!innerLast) {
            result.append(',');
         }
         result.append(p);
         innerLast = false;
      }
      return result.append(')').toString();
   }

}
