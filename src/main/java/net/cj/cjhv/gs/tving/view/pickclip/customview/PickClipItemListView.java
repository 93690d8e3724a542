/*
 * A recycler list that can snap items to a gravity edge through a CommonSnapHelper and passes
 * scroll and snap events on to registered listeners. The helper is built once with this view as
 * its callback. setSnapScrollEnable attaches the helper to the list or detaches it, and
 * setSnapGravity updates both the stored gravity and the helper. onSnapStart and onSnapEnd reach
 * every listener. onScrolled passes only the horizontal delta, and only to listeners that are also
 * ListScrollListener.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonRecyclerView;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonSnapHelper;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonSnapHelper.ScrollListener;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ApiCallback;
import net.cj.cjhv.gs.tving.view.pickclip.listener.ListScrollListener;

public class PickClipItemListView extends CommonRecyclerView
        implements ScrollListener, ApiCallback
{
    private CommonSnapHelper snapHelper;
    private ArrayList<ScrollListener> listeners;
    /**
     * Default edge for snapping; the helper is built with this value in initView.
     */
    private int snapGravity = Gravity.TOP;
    /**
     * False at start, so the helper stays detached until setSnapScrollEnable(true).
     */
    private boolean snapScrollEnabled = false;


    public PickClipItemListView(Context context) {
        super(context);
        initView(context, null);
    }

    public PickClipItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PickClipItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        listeners = new ArrayList<>();
        snapHelper = new CommonSnapHelper(snapGravity, false, this);
        setWillNotDraw(false);
    }

    // PickClipItemListView getPickClipItemListAdapter
    // PickClip 리스트 어댑터를 리턴한다.
    public PickClipAdapter getPickClipItemListAdapter() {
        // Null when no adapter is set or it is of another type.
        PickClipAdapter pickClipItemListAdapter = null;

        RecyclerView.Adapter adapter = getAdapter();

        if (adapter != null && adapter instanceof PickClipAdapter) {
            pickClipItemListAdapter = (PickClipAdapter) adapter;
        }

        return pickClipItemListAdapter;
    }


    // PickClipItemListView addScrollListener
    // 스크롤 리스너를 추가한다.
    public void addScrollListener(ScrollListener l) {
        if (listeners != null) {
            // No duplicate check, so a listener added twice gets each event twice.
            listeners.add(l);
        }
    }


    // PickClipItemListView getSnapHelper
    // PickClipItemListView의 SnapHelper 를 리턴한다.
    public CommonSnapHelper getSnapHelper() {
        return snapHelper;
    }


    // PickClipItemListView getSnapGravity
    // PickClipItemListView의 스냅 gravity 를 리턴한다.
    public int getSnapGravity() {
        return snapGravity;
    }


    // PickClipItemListView setSnapGravity
    // PickClipItemListView의 스냅 gravity 를 설정한다.
    public void setSnapGravity(int gravity)
    {
        this.snapGravity = gravity;
        // The helper's gravity changes even while it is detached, so it applies when snapping is
        // turned on.
        snapHelper.setGravity(gravity);
    }


    // PickClipItemListView setSnapScrollEnable
    // 스냅 스크롤 여부를 설정한다.
    public void setSnapScrollEnable(boolean enable)
    {
        // Repeating the current value is a no-op, so the helper is not attached twice.
        if (this.snapScrollEnabled != enable) {
            this.snapScrollEnabled = enable;

            // Turning snap off detaches the helper from the list.
            if (this.snapScrollEnabled) {
                snapHelper.attachToRecyclerView(this);
            } else {
                snapHelper.attachToRecyclerView(null);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // dy is dropped; listeners get only dx.
        super.onScrolled(dx, dy);
        // Scrolls reach the listeners that page the list.
        for (ScrollListener listener : listeners) {
            if (listener instanceof ListScrollListener) {
                ((ListScrollListener) listener).onScrolled(dx);
            }
        }
    }

    @Override
    public void onSnapStart(int position) {

        for (ScrollListener listener : listeners) {
            listener.onSnapStart(position);
        }
    }

    @Override
    public void onSnapEnd(int position) {
        for (ScrollListener listener : listeners) {
            listener.onSnapEnd(position);
        }
    }
}
