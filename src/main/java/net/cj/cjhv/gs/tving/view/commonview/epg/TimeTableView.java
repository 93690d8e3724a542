/*
 * Exposes CNEPGSlidingViewManager's sliding selector under the EPG screens' names. Both view
 * getters return the same sliding view, the two listener interfaces add nothing to
 * IScrollStopListener, and TYPE_LIVE equals TYPE_HOUR.
 */
package net.cj.cjhv.gs.tving.view.commonview.epg;

import android.content.Context;
import android.widget.RelativeLayout;

/** The EPG screens' hour (live) and date selector: CNEPGSlidingViewManager under the name they use. */
public class TimeTableView extends CNEPGSlidingViewManager {
    public static final int TYPE_LIVE = TYPE_HOUR;

    public interface ScrollListener extends IScrollStopListener {}

    public interface DateChangeListener extends IScrollStopListener {}

    public TimeTableView(Context context, int type, IScrollStopListener listener) {
        super(context, type, listener);
    }

    public RelativeLayout getView() {
        return getSlidingView();
    }

    public RelativeLayout getContentView() {
        return getSlidingView();
    }

    public long getCurrentTime() {
        // A zero from calculateNowTime falls back to the device clock.
        long now = calculateNowTime();
        return now != 0L ? now : System.currentTimeMillis();
    }
}
