/*
 * A ViewPager2 page-change callback whose classId picks its behaviour. Id 0 calls f() when
 * scrolling settles and, on a new selection, stores the position in d and calls t.N(). Any other
 * id clears focus on selection and, if focus remains, asks j to take it.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCallbackAdapter extends OnPageChangeCallback {
    public final int classId;
    public final ViewPager2 pager;

    public PagerCallbackAdapter(ViewPager2 pager, int classId) {
        this.classId = classId;
        this.pager = pager;
        super();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.classId) {
            case 0:
                // State 0 is ViewPager2.SCROLL_STATE_IDLE, so f() runs only once scrolling has
                // stopped.
                if (state == 0) {
                    this.pager.f();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int classId = this.classId;
        ViewPager2 pager = this.pager;
        switch (classId) {
            case 0:
                // Only a changed position triggers the update, so selecting the page already in d
                // does nothing.
                if (pager.d != position) {
                    pager.d = position;
                    pager.t.N();
                }
                return;
            default:
                pager.clearFocus();
                if (pager.hasFocus()) {
                    // Direction 2 is View.FOCUS_FORWARD.
                    pager.j.requestFocus(2);
                }
                return;
        }
    }
}
