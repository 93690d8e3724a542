/*
 * Lays out adapter items in wrapped rows inside a height-capped scroll view, placing one item per
 * posted step. refresh posts run, which adds the item at itemIndex to the current row and measures
 * the row against the view's width. It then either advances or moves to a fresh row, and posts
 * itself again until every item is placed. After the last item a spacer footer may be appended.
 * reset clears rows and indexes, and an adapter data change triggers refresh through the
 * registered observer.
 */
package net.cj.cjhv.gs.tving.view.pickclip.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.CommonViewHolder;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.ListAdapter;
import net.cj.cjhv.gs.tving.view.commonview.commonRecyclerView.ListDataObserver;

public class StagedCompletedListView extends NestedScrollView implements Runnable
{
    /**
     * Holds the row layouts in order, so rowIndex addresses the current row by its child position.
     */
    private LinearLayout centerListFrame;
    private LinearLayout currentRow;
    private StagedCompletedListView.AdapterChangeObserver dataObserver;
    /**
     * Child position of currentRow inside centerListFrame.
     */
    private int rowIndex = 0;
    /**
     * Next adapter position to place; it is not advanced when an item is pushed to a new row.
     */
    private int itemIndex = 0;
    private ListAdapter adapter;
    private Handler handler;
    private int minimumPadding = 0;
    private View footerView;
    private Display display;

    /**
     * A value of 0 or less disables the height cap in onMeasure.
     */
    private int maxHeight = -1;
    /**
     * Dimension resource id for the footer height; -1 means no footer.
     */
    private int bottomPadding = -1;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;

    public StagedCompletedListView(Context context)
    {
        super(context);
        initView(context, null);
    }

    public StagedCompletedListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public StagedCompletedListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs)
    {
        handler = new Handler(context.getMainLooper());
        LayoutInflater.from(context).inflate(R.layout.view_stagged_completed_listview, this);
        centerListFrame = findView(R.id.centerListViewFrame);
        dataObserver = new AdapterChangeObserver();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StagedCompletedListView);
        // Styleable index 1 is the minimum padding, defaulting to the dp100 dimension; index 0 is
        // the max height, 0 when absent.
        minimumPadding = (int) a.getDimension(1, (int) context.getResources().getDimension(R.dimen.dp100));
        maxHeight = (int) a.getDimension(0, 0);
        // The context is cast to Activity to read the default display, so this view must be
        // inflated with an Activity context.
        display = ((Activity)context).getWindowManager().getDefaultDisplay();
        a.recycle();
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Caps the height spec at maxHeight. Example with maxHeight 300: AT_MOST 500 becomes
        // AT_MOST 300, EXACTLY 200 stays EXACTLY 200, and UNSPECIFIED becomes AT_MOST 300.
        if (maxHeight > 0)
        {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            switch (heightMode)
            {
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // setGravity only stores the value; it reaches the frame and the current row here at draw
        // time, and earlier rows keep the gravity they last received.
        if (currentRow != null && centerListFrame != null)
        {
            centerListFrame.setGravity(gravity);
            currentRow.setGravity(gravity);
        }
    }

    // 아이템을 하나씩 현재 행에 붙이고, 행 너비를 넘으면 새 행으로 넘긴 뒤 다음 아이템을 위해 다시 post 한다.
    @Override
    public void run()
    {
        if (adapter != null)
        {
            final int size = adapter.getItemCount();

            if (size > 0 && itemIndex < size)
            {
                // The footer is removed before more items are added, so it always ends up after
                // the last row.
                if (footerView != null)
                {
                    centerListFrame.removeView(footerView);
                    footerView = null;
                }

                int viewType = adapter.getItemViewType(itemIndex);
                CommonViewHolder holder = adapter.obtainViewHolder(centerListFrame, viewType);
                // A null holder ends the loop without reposting; a later refresh resumes at the
                // same itemIndex.
                if (holder == null)
                {
                    return;
                }

                if (currentRow == null)
                {
                    LayoutInflater.from(getContext()).inflate(R.layout.view_stagged_completed_list_row, centerListFrame);
                    // Assumes the row layout adds one child per inflate, so the new row sits at
                    // position rowIndex.
                    currentRow = (LinearLayout) centerListFrame.getChildAt(rowIndex);
                }

                ViewParent parent = holder.itemView.getParent();

                // A view can have only one parent, so a reused item view is detached from its old
                // row before being added.
                if (parent != null && parent instanceof ViewGroup)
                {
                    ((ViewGroup) parent).removeView(holder.itemView);
                }

                currentRow.addView(holder.itemView);
                adapter.bindItem(holder, itemIndex);

                // Example with a 1000 px view and 400 px items: after two items the row measures
                // 800 and itemIndex advances. The third makes 1200, so it is removed and retried
                // on a new row with itemIndex unchanged.
                if (ViewUtil.measureWidth(display, currentRow) < getMeasuredWidth())
                {
                    itemIndex++;
                }
                else
                {
                    // An item alone in a row stays even when it is too wide, and the index
                    // advances, so an oversized item cannot be retried forever.
                    if (currentRow.getChildCount() > 1)
                    {
                        currentRow.removeView(holder.itemView);
                    }
                    else
                    {
                        itemIndex++;
                    }

                    LayoutInflater.from(getContext()).inflate(R.layout.view_stagged_completed_list_row, centerListFrame);
                    rowIndex++;

                    View newRow = centerListFrame.getChildAt(rowIndex);

                    if (newRow instanceof LinearLayout)
                    {
                        currentRow = (LinearLayout) newRow;
                    }
                }

                // Each item is placed in its own main-thread message, so the list fills across
                // several frames rather than in one pass.
                handler.post(this);
            }
            else
            {
                // Reached once all items are placed or the adapter is empty; the footer is added
                // only once, since it stays non-null until the next item pass or reset.
                if (footerView == null && bottomPadding > -1)
                {
                    footerView = new View(getContext());
                    // bottomPadding is read as a dimension resource id, not as a pixel value.
                    int paddingHeight = (int) getResources().getDimension(bottomPadding);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, paddingHeight);
                    footerView.setLayoutParams(params);
                    centerListFrame.addView(footerView);
                }
            }
        }
    }

    public ListAdapter getAdapter()
    {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter)
    {
        // Adapters are compared by hashCode, with null counting as 0; on a change the new adapter
        // is registered and the old one unregistered. Existing rows are not cleared here; they
        // stay until reset is called.
        int newHashCode = adapter == null ? 0 : adapter.hashCode();
        int currentHashCode = this.adapter == null ? 0 : this.adapter.hashCode();

        if (currentHashCode != newHashCode)
        {
            if (adapter != null)
            {
                adapter.registerAdapterDataObserver(dataObserver);
            }

            if (this.adapter != null)
            {
                this.adapter.unregisterAdapterDataObserver(dataObserver);
            }
        }

        this.adapter = adapter;
    }

    public int getGravity()
    {
        return gravity;
    }

    public void setGravity(int gravity)
    {
        this.gravity = gravity;
    }

    public int getMinimumPadding()
    {
        return minimumPadding;
    }

    public void setMinimumPadding(int minimumPadding)
    {
        this.minimumPadding = minimumPadding;
    }

    public int getBottomPadding()
    {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding)
    {
        this.bottomPadding = bottomPadding;
    }

    private <V extends View> V findView(int id)
    {
        return (V) findViewById(id);
    }

    /**
     * Cancels any pending step before posting, so at most one run is queued; it resumes from the
     * current itemIndex instead of starting over.
     */
    public void refresh()
    {
        handler.removeCallbacks(this);
        handler.post(this);
    }

    /**
     * Clears rows, footer and indexes and cancels the pending step, so a later refresh rebuilds
     * from item 0.
     */
    public void reset()
    {
        if (centerListFrame != null)
        {
            centerListFrame.removeAllViews();
        }

        currentRow = null;
        footerView = null;
        rowIndex = 0;
        itemIndex = 0;
        handler.removeCallbacks(this);
    }

    private class AdapterChangeObserver extends ListDataObserver
    {
        /**
         * Data changes resume placement from itemIndex via refresh, and rows already placed are
         * kept.
         */
        @Override
        public void onChanged()
        {
            super.onChanged();
            refresh();
        }
    }
}
