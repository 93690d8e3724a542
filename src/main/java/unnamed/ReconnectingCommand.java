/*
 * Command that carries one flag. Equality, the hash code and the text form all come from
 * lazyCallAllowed alone.
 */
package unnamed;

public final class ReconnectingCommand extends ConnectionCommand {
   public final boolean lazyCallAllowed;

   public ReconnectingCommand(boolean lazyCallAllowed) {
      this.lazyCallAllowed = lazyCallAllowed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ReconnectingCommand) {
            ReconnectingCommand command = (ReconnectingCommand)other;
            if (this.lazyCallAllowed == command.lazyCallAllowed) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      boolean allowed = this.lazyCallAllowed;
      // Gives 1 for true and 0 for false. This agrees with equals, which treats two commands with
      // the same flag as equal.
      return allowed ? 1 : (allowed ? 1 : 0);
   }

   @Override
   public final String toString() {
      // Produces text such as ReconnectingCommand(lazyCallAllowed=true).
      return FormatUtils.appendAndClose(new StringBuilder("ReconnectingCommand(lazyCallAllowed="), this.lazyCallAllowed, ')');
   }
}
