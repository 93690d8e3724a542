/*
 * PageSnapHelper that turns off snapping while its ViewPager2 is being fake dragged and otherwise
 * uses the inherited snap view lookup.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2FocusFinder extends PageSnapHelper {
    public final ViewPager2 viewPager;

    public ViewPager2FocusFinder(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // A null snap view gives the SnapHelper no target, so a programmatic fake drag is not
        // pulled back to a page.
        ViewPager2 viewPager2 = this.viewPager;
        // Returns no snap view while the pager is fake dragging.
        return viewPager2.isFakeDragging() ? null : super.findSnapView(layoutManager);
    }
}
