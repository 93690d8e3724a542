/*
 * Received MTHD command that turns the payload field set by its superclass into a
 * ThreadInfoUpdateEvent for the given client state. toString puts that event before the superclass
 * text.
 */
package unnamed;

public final class ReceivedThreadInfoCommand extends ReceiveSBCommand {
   public final ThreadInfoUpdateEvent threadInfoUpdateEvent;

   public ReceivedThreadInfoCommand(ClientState clientState, String message) {
      super(CommandType.MTHD, message, false);
      // Reads this.payload after super(...) has returned, so it sees whatever the superclass
      // constructor left there.
      this.threadInfoUpdateEvent = new ThreadInfoUpdateEvent(clientState, this.payload);
   }

   public final String toString() {
      return "ReceivedThreadInfoCommand(threadInfoUpdateEvent=" + this.threadInfoUpdateEvent + ") " + super.toString();
   }
}
