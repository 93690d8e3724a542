/*
 * Matches one character, or every character except it, depending on variant: 0 tests equality and
 * any other value tests inequality. negate returns a new matcher for the same character with the
 * opposite mode, and toString renders is or isNot with the character formatted by
 * CharEscaper.showCharacter.
 */
package unnamed;

public final class CharMatcherIs extends CharMatcher {
   public final char match;
   public final int variant;

   public CharMatcherIs(char match, int variant) {
      super();
      this.variant = variant;
      this.match = match;
   }

   @Override
   public final boolean matchesChar(char c) {
      // Any variant other than 0 acts as the inverse, so negate maps 0 to 1 and maps 1, or any
      // value such as 5, back to 0.
      switch(this.variant) {
         case 0:
            return c == this.match;
         default:
            return c != this.match;
      }
   }

   @Override
   public final CharEscaper negate() {
      int variant = this.variant;
      char match = this.match;
      switch(variant) {
         case 0:
            return new CharMatcherIs(match, 1);
         default:
            return new CharMatcherIs(match, 0);
      }
   }

   public final String toString() {
      int variant = this.variant;
      char match = this.match;
      switch(variant) {
         case 0:
            return "CharMatcher.is('" + CharEscaper.showCharacter(match) + "')";
         default:
            return "CharMatcher.isNot('" + CharEscaper.showCharacter(match) + "')";
      }
   }
}
