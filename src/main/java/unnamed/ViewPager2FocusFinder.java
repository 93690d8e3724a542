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
        ViewPager2 viewPager2 = this.viewPager;
        // Calls b() on the pager before every default snap-view search.
        viewPager2.isFakeDragging();
        return super.findSnapView(layoutManager);
    }
}
