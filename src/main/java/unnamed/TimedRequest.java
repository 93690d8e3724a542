/*
 * Adds a priority and a timeout in milliseconds to an owned request. Both are fixed at
 * construction.
 */
package unnamed;

public final class TimedRequest extends OwnedRequest {
   public final int priority;
   public final long timeoutMillis;

   public TimedRequest(RequestPayload request, LayoutOwner owner, int priority, long timeoutMillis) {
      super(request, owner);
      this.priority = priority;
      this.timeoutMillis = timeoutMillis;
   }
}
