/*
 * Matches an item when it equals the stored MatchItem target. Every case of the mode switch makes
 * the same equals call, so mode never changes the result. A non-MatchItem item fails the cast, and
 * a null item throws on the equals call.
 */
package unnamed;

public final class EqualsPredicate implements ItemPredicate {
    public final MatchItem target;
    public final int mode;

   public EqualsPredicate(MatchItem target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final boolean apply(Object item) {
       int mode = this.mode;
       MatchItem target = this.target;
       switch (mode){
           case 0:
               return ((MatchItem)item).equals(target);
           case 1:
               return ((MatchItem)item).equals(target);
           case 2:
               return ((MatchItem)item).equals(target);
           default:
               return ((MatchItem)item).equals(target);
       }
   }
}
