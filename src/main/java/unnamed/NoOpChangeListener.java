/*
 * Implements ChangeListener2 by ignoring every change, including its error argument.
 */
package unnamed;

public final class NoOpChangeListener implements ChangeListener2 {
   public final void onChange(ApiException2 error) {
   }
}
