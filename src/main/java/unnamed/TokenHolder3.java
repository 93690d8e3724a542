/*
 * A mutable holder whose equality and hash code come entirely from its token; while token is null,
 * hashCode throws, and so does equals against another holder.
 */
package unnamed;

public final class TokenHolder3 {
   public TokenValue token;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TokenHolder3)) {
         return false;
      }
      return this.token.equals(((TokenHolder3) other).token);
   }

   @Override
   public final int hashCode() {
      return this.token.hashCode();
   }
}
