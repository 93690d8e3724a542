/*
 * Internal log levels ranked by order, with a mapping onto the external LogLevel scale.
 */
package unnamed;

public enum LogLevel3 {
   INTERNAL(0),
   DEV(1),
   VERBOSE(2),
   DEBUG(3),
   INFO(4),
   WARN(5),
   ERROR(6),
   /**
    * An order of Integer.MAX_VALUE ranks NONE above every other level.
    */
   NONE(2147483647);

   public static final LogLevel3Companion Companion = new LogLevel3Companion();
   private final int order;

   private LogLevel3(int order) {
      this.order = order;
   }

   public final int getOrder() {
      return this.order;
   }

   public final LogLevel toExternalLevel() {
      LogLevel level;
      switch (this) {
         // The three lowest internal levels all collapse to external VERBOSE, so the mapping
         // cannot be reversed.
         case VERBOSE:
         case DEV:
         case INTERNAL:
            level = LogLevel.VERBOSE;
            break;
         case DEBUG:
            level = LogLevel.DEBUG;
            break;
         case INFO:
            level = LogLevel.INFO;
            break;
         case WARN:
            level = LogLevel.WARN;
            break;
         case ERROR:
            level = LogLevel.ERROR;
            break;
         case NONE:
            level = LogLevel.NONE;
            break;
         // Every constant has a case above, so this branch is not reached.
         default:
            ErrorReporter2.unreachable();
            level = null;
      }

      return level;
   }
}
