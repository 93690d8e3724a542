/*
 * Value holder for one app-widget id, with equality, hash and text form all based on that id
 * alone.
 */
package unnamed;

public final class BoardConfig {

   public final int appWidgetId;

   public BoardConfig(int appWidgetId) {
      this.appWidgetId = appWidgetId;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BoardConfig)) {
         return false;
      } else {
         BoardConfig config = (BoardConfig)other;
         return this.appWidgetId == config.appWidgetId;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.appWidgetId);
   }

   @Override
   public final String toString() {
      // The text is built from the fixed prefix, the id and a closing parenthesis.
      return HashUtils.appendAndToString(new StringBuilder("AppWidgetId(appWidgetId="), this.appWidgetId, ')');
   }
}
