/*
 * Holds one shared log tag that Logger2.tagWithPrefix builds from a fixed string.
 */
package unnamed;

public abstract class ConstraintTrackerTags2 {

  public static final String TAG = Logger2.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
}
