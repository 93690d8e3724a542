/*
 * A ViewGroup that starts with one SkeletonView, attached as a real child and recorded in both
 * lists with viewCount 1. After that it stays out of layout: it always measures zero by zero,
 * positions nothing, and swallows layout requests.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

public final class SkeletonContainer extends ViewGroup {
    public final ArrayList children;
    public final ArrayList childViews;
    public final int maxChildren;
    public final SkeletonViewPool pool;
    public int viewCount;

    public SkeletonContainer(Context context) {
        super(context);
        this.maxChildren = 5;
        this.children = new ArrayList();
        this.childViews = new ArrayList();
        this.pool = new SkeletonViewPool(1);
        // Clipping is turned off so children can still draw outside this zero-size container.
        setClipChildren(false);
        SkeletonView child = new SkeletonView(context);
        addView(child);
        this.children.add(child);
        this.childViews.add(child);
        this.viewCount = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final void requestLayout() {
    }
}
