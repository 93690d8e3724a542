/*
 * Defines the ALPH chunk type code, computed once via Chunk.fourCc.
 */
package unnamed;

public final class AlphaBox extends Chunk {
   public static final int TYPE_ALPH;

   static {
      TYPE_ALPH = Chunk.fourCc("ALPH");
   }
}
