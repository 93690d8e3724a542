/*
 * An abstract AnalyticsEvent that also keeps a StateOwner; the LayoutOwner and the fixed value 8
 * go to the superclass.
 */
package unnamed;

public abstract class BaseStateHolder extends AnalyticsEvent {
   public final StateOwner stateOwner;

   public BaseStateHolder(StateOwner stateOwner, LayoutOwner layoutOwner) {
      super(layoutOwner, 8);
      this.stateOwner = stateOwner;
   }
}
