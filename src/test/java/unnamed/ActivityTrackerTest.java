/*
 * Tests the shared tracker's list of resumed activities: resuming one again moves it to the end
 * instead of adding it twice, and pausing one takes it out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    @Test
    public void reResumedActivityMovesLastAndPausedOneLeaves() {
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        // The list is static on a singleton, so it is cleared first or entries from other tests
        // would remain.
        ActivityTracker.resumedActivities.clear();
        tracker.onActivityResumed(first);
        tracker.onActivityResumed(second);
        // Order goes from first, second to second, first.
        tracker.onActivityResumed(first);
        assertEquals(Arrays.asList(second, first), new ArrayList<>(ActivityTracker.resumedActivities));
        tracker.onActivityPaused(second);
        assertEquals(Collections.singletonList(first), new ArrayList<>(ActivityTracker.resumedActivities));
    }
}
