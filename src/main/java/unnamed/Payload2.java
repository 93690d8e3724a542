/*
 * Holds either a string (kind 0), or marks a byte-array payload (kind 1) whose bytes are not kept,
 * leaving value null.
 */
package unnamed;

import java.util.Objects;

public final class Payload2 {
   public final String value;
   public final int kind;

   public Payload2(byte[] bytes) {
      Objects.requireNonNull(bytes);
      this.value = null;
      this.kind = 1;
   }

   public Payload2(String value) {
      this.value = value;
      this.kind = 0;
   }
}
