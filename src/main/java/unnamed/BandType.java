/*
 * Two band kinds, each carrying a string code equal to its constant name.
 */
package unnamed;

public enum BandType {
   BAND("BAND"),
   KEYWORD_SET("KEYWORD_SET");

   public final String code;

   BandType(String code) {
      this.code = code;
   }
}
