/*
 * Offers nine shared instances with no state of their own, which are told apart only by the field
 * that holds them. The public constructor still allows further instances, which would not be any
 * of these nine.
 */
package unnamed;

public final class StateSentinel extends ListUtils {
   public static final StateSentinel headerSentinel = new StateSentinel();
   public static final StateSentinel bodySentinel = new StateSentinel();
   public static final StateSentinel footerSentinel = new StateSentinel();
   public static final StateSentinel trailerSentinel = new StateSentinel();
   public static final StateSentinel paddingSentinel = new StateSentinel();
   public static final StateSentinel metaSentinel = new StateSentinel();
   public static final StateSentinel dataSentinel = new StateSentinel();
   public static final StateSentinel endSentinel = new StateSentinel();
   public static final StateSentinel errorSentinel = new StateSentinel();
   public StateSentinel() {
   }
}
