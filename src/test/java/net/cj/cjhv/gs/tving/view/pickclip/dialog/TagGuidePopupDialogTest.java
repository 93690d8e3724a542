/*
 * Robolectric test that one touch-down on the guide's root view finishes the guide screen. No
 * touch-up follows, so the down alone must be enough.
 */
package net.cj.cjhv.gs.tving.view.pickclip.dialog;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import net.cj.cjhv.gs.tving.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagGuidePopupDialogTest {
    @Test
    public void touchClosesTheGuide() {
        TagGuidePopupDialog guide = Robolectric.buildActivity(TagGuidePopupDialog.class).setup().get();
        long now = SystemClock.uptimeMillis();
        guide.findViewById(R.id.root_view).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // True once finish has been called, even before the screen is destroyed.
        assertTrue(guide.isFinishing());
    }
}
