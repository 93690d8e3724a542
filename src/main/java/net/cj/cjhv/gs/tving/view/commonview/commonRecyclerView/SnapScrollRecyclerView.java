/*
 * Attaches a SnapHelper to this RecyclerView during construction and relays the helper's onSnapped
 * and onScrolled callbacks to every entry of its listener list, in list order.
 */
package net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.ArrayList;

/**
 * RecyclerView that snaps its items according to a gravity and forwards the snap callbacks to its listeners.
 */
public class SnapScrollRecyclerView extends CommonRecyclerView implements SnapHelper.SnapHelperListener {
    private SnapHelper snapHelper;

    /**
     * Raw list; each entry is cast to SnapHelper.SnapHelperListener when a callback is relayed, so
     * any other object placed here throws ClassCastException.
     */
    private ArrayList listeners;

    // Decides where items are snapped to, regardless of the view size.
    private int snapGravity = Gravity.TOP;

    public SnapScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup(context, attrs);
    }

    public SnapScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setup(context, attrs);
    }

    /**
     * Runs after the field initializers, so the helper is built with the default Gravity.TOP; the
     * helper gets this view as its listener, which is how its callbacks reach onSnapped and
     * onScrolled.
     */
    private void setup(Context context, AttributeSet attrs) {
        this.snapHelper = new SnapHelper(this.snapGravity, false, this);
        this.snapHelper.attachToRecyclerView(this);

        this.listeners = new ArrayList();

        setWillNotDraw(false); // Allow subclasses to use onDraw
    }

    @Override
    public void onSnapped(int position) {
        for (Object listener : listeners) {
            ((SnapHelper.SnapHelperListener) listener).onSnapped(position);
        }
    }

    @Override
    public void onScrolled(int dx) {
        for (Object listener : listeners) {
            ((SnapHelper.SnapHelperListener) listener).onScrolled(dx);
        }
    }

    public int getSnapGravity() {
        return snapGravity;
    }

    public SnapHelper getSnapHelper() {
        return snapHelper;
    }

    /**
     * Updates both the field and the helper so getSnapGravity keeps reporting the gravity the
     * helper actually uses.
     */
    public void setSnapGravity(int snapGravity) {
        this.snapGravity = snapGravity;
        this.snapHelper.setGravity(snapGravity);
    }
}
