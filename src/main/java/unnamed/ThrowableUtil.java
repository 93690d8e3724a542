/*
 * Provides two null-checked throwable helpers: one attaches a suppressed exception, and one
 * renders a full stack trace as a string.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtil {

   public static void addSuppressedSafe(Throwable source, Throwable appendee) {
      source.getClass();
      appendee.getClass();
      // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so a
      // throwable passed as both arguments is skipped instead.
      if (source != appendee) {
         source.addSuppressed(appendee);
      }
   }

   public static String stackTraceToString(Throwable tr) {
      tr.getClass();
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      tr.printStackTrace(printWriter);
      // Flushing before reading ensures everything printed through the PrintWriter reaches the
      // StringWriter.
      printWriter.flush();
      String text = stringWriter.toString();
      text.getClass();
      return text;
   }
}
