/*
 * Abstract AnalyticsEvent subtype that passes both constructor arguments to its superclass
 * unchanged.
 */
package unnamed;

public abstract class SizedTypedValue extends AnalyticsEvent {
   public SizedTypedValue(Object objectValue, int intValue) {
      super(objectValue, intValue);
   }
}
