/*
 * Lays out a date picker's calendar list linearly, scrolling with a CalendarSmoothScroller. It
 * also fills a two-slot size array with the width or height of the picker's j field, depending on
 * a separately stored orientation.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends LinearLayoutManager {
    public final com.google.android.material.datepicker.m calendar;
    public final int orientation;
    public CalendarLayoutManager(com.google.android.material.datepicker.m mVar, Context context, int i, int i2) {
        super(context, i, false);
        this.calendar = mVar;
        // The second int is kept apart from the layout orientation given to super; Q0 reads it to
        // pick width (0) or height (any other value).
        this.orientation = i2;
    }
    @Override
    public final void N0(RecyclerView recyclerView, int i) {
        CalendarSmoothScroller smoothScroller = new CalendarSmoothScroller(recyclerView.getContext());
        // N0 aims a new CalendarSmoothScroller at the requested position and passes it to O0.
        smoothScroller.targetPosition = i;
        O0(smoothScroller);
    }
    @Override
    public final void Q0(RecyclerLayoutState state, int[] iArr) {
        int i = this.orientation;
        com.google.android.material.datepicker.m mVar = this.calendar;
        // Both array slots get the same size, e.g. a j width of 1080 gives {1080, 1080}.
        if (i == 0) {
            iArr[0] = mVar.j.getWidth();
            iArr[1] = mVar.j.getWidth();
        } else {
            iArr[0] = mVar.j.getHeight();
            iArr[1] = mVar.j.getHeight();
        }
    }
}
