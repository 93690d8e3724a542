/*
 * Log categories, each holding the string that tag() returns. Only DEFAULT's tag differs from its
 * constant name.
 */
package unnamed;

public enum LogTag {
   DEFAULT("SendbirdChat"),
   DB("DB"),
   MESSAGE_SYNC("MESSAGE_SYNC"),
   CHANNEL_SYNC("CHANNEL_SYNC"),
   AUTO_RESENDER("AUTO_RESENDER"),
   CONNECTION("CONNECTION");

   private final String tag;

   private LogTag(String tag) {
      this.tag = tag;
   }

   public final String tag() {
      return this.tag;
   }
}
