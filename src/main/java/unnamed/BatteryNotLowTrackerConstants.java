/*
 * Holds the prefixed log tag, built once when the class loads.
 */
package unnamed;

public abstract class BatteryNotLowTrackerConstants {
   public static final String TAG = Logger2.tagWithPrefix("BatteryNotLowTracker");
}
