/*
 * Pairs a scheme UUID with its data bytes. A static device check, computed once at class load from
 * Build's manufacturer and model, is shared by all instances.
 */
package unnamed;

import android.os.Build;

import java.util.UUID;

public final class SchemeData {
   public static final boolean AMAZON_AFTM_OR_AFTB;
   public final byte[] data;
   public final UUID uuid;

   // True on Amazon devices whose model is AFTM or AFTB
   static {
      boolean matches;
      if ("Amazon".equals(Build.MANUFACTURER)) {
         String model = Build.MODEL;
         if ("AFTM".equals(model) || "AFTB".equals(model)) {
            matches = true;
         } else {
            matches = false;
         }
      } else {
         matches = false;
      }
      AMAZON_AFTM_OR_AFTB = matches;
   }

   public SchemeData(UUID uuid, byte[] data) {
      this.uuid = uuid;
      this.data = data;
   }
}
