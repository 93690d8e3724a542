/*
 * Pairs a token source with an AtomicReference slot for a pending value; the slot starts as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TokenHolder {
   public final TokenSource source;
   public final AtomicReference pending;

   public TokenHolder(TokenSource source) {
      this.source = source;
      this.pending = new AtomicReference<>(null);
   }
}
