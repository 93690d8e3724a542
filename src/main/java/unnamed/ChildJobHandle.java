/*
 * Adds a parent accessor and a boolean childCancelled hook to TimeoutDispatcher.
 */
package unnamed;

public interface ChildJobHandle extends TimeoutDispatcher {
   public Repository getParent();
   public boolean childCancelled(Throwable cause);
}
