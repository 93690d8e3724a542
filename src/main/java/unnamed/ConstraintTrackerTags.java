/*
 * Holds the constraint tracker's log tag, built once by Logger2.tagWithPrefix.
 */
package unnamed;

public abstract class ConstraintTrackerTags {
    public static final String TAG = Logger2.tagWithPrefix("ConstraintTracker");
}
