/*
 * Immutable boolean wrapper with shared TRUE and FALSE instances; the constructor passes its value
 * to the BooleanFlag constructor.
 */
package unnamed;

public final class BooleanMatcherConstant extends BooleanFlag {
   public static final BooleanMatcherConstant FALSE = new BooleanMatcherConstant(false);
   public static final BooleanMatcherConstant TRUE = new BooleanMatcherConstant(true);

   public BooleanMatcherConstant(boolean value) {
      super(value);
   }
}
