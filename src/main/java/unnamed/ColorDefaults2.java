/*
 * Holds one shared rg1 value, decoded once from a hex string when the class loads.
 */
package unnamed;

public abstract class ColorDefaults2 {
   public static final rg1 defaultColor;

   static {
      rg1 companion = rg1.d;
      defaultColor = HexDecoder.decodeHex("000000ffff");
   }
}
