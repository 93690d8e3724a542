/*
 * Immutable on/off control state whose equality and hash depend only on isOn.
 */
package unnamed;

public final class ToggleState implements ControlState {
   public final boolean isOn;

   public ToggleState(boolean isOn) {
      this.isOn = isOn;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ToggleState)) {
         return false;
      } else {
         ToggleState state = (ToggleState)other;
         return this.isOn == state.isOn;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isOn);
   }

   @Override
   public final String toString() {
      // The text is built from the prefix, the flag's value and the closing parenthesis.
      return ToStringAppender.wrap("Toggle(isOn=", ")", this.isOn);
   }
}
