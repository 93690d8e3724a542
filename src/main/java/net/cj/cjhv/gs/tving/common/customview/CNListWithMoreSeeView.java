/*
 * Vertical list container with a "more" footer (button plus progress bar) and a separate
 * empty-view container, all inflated from one layout. A footer tap runs showLoading, then the
 * onMoreSeeClick hook, then the external listener. The caller ends loading with
 * finishLoading(moreVisible), and that flag also decides whether setEmptyViweVisibility brings the
 * footer back later. When the cast manager is prepared, the view also tracks the cast route count.
 * It calls the onRouteCountChanged2 hook only when the count crosses between one-or-fewer and
 * two-or-more routes. destroy must be called to unregister that listener.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravomex.castlib.CastManager;
import com.dravomex.castlib.RemoteMediaController;
import com.google.android.gms.cast.MediaInfo;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;

public class CNListWithMoreSeeView extends LinearLayout {

    /**
     * 더보기 설정
     */
    private View         moreSeeContainer;
    private LinearLayout listLayout;

    /**
     * Remembers the last finishLoading choice so that hiding the empty view restores the footer
     * only when more items were offered. It starts true, so the footer can return before any load
     * has finished.
     */
    private boolean      moreSeeVisible = true;

    private ProgressBar  progressBar;
    private View         moreSeeButton;

    private ViewGroup    emptyViewContainer;

    /**
     * Called after the built-in loading state and the onMoreSeeClick hook have both run.
     */
    public interface MoreSeeButtonClickListener {
        public void onMoreSeeClick();
    }

    private MoreSeeButtonClickListener moreSeeListener;

    public void setMoreSeeButtonClickListener(MoreSeeButtonClickListener listener) {
        moreSeeListener = listener;
    }

    public CNListWithMoreSeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every findViewById lookup below depends on these ids existing in the inflated layout.
        inflate(context, R.layout.layout_list_with_more_see_view, this);

        listLayout = (LinearLayout) this.findViewById(R.id.ll_list);

        moreSeeContainer = this.findViewById(R.id.fl_more_see);
        moreSeeButton = this.findViewById(R.id.btn_more_see);

        moreSeeButton.setOnClickListener(moreSeeClickListener);

        progressBar = (ProgressBar) this.findViewById(R.id.pb_loading);
        emptyViewContainer = (ViewGroup) this.findViewById(R.id.ll_empty_view_container);

        // route count changes come from the cast manager; destroy() unregisters
        if (CastManager.prepared()) {
            CastManager cast = CastManager.getInstance(context);
            // Seeding routeCount with the current count means the first callback is compared
            // against the real starting value. If the manager is not prepared, routeCount stays 0
            // and isCastIconShowingNeeded2 always returns false.
            routeCount = cast.getRouteCount();
            cast.addCastEventListener(castRouteListener);
        }
    }

    /** Stops listening to the cast manager's route changes. */
    public void destroy() {
        // Call this when the view is discarded. The anonymous listener holds a reference to this
        // view for as long as the manager keeps it.
        if (CastManager.prepared()) {
            CastManager.getInstance(getContext()).removeCastEventListener(castRouteListener);
        }
    }

    public CNListWithMoreSeeView(Context context) {
        this(context, null);
    }

    public void setMoreSeeContainerVisibility(int visibility) {
        moreSeeContainer.setVisibility(visibility);
        // Requests layout so the parent re-measures after the footer collapses or reappears.
        moreSeeContainer.requestLayout();
    }

    public void setMoreSeeButtonVisibility(int visibility) {
        moreSeeButton.setVisibility(visibility);
    }

    public void setMoreSeeButtonText(String text) {
        // The label is looked up on every call rather than cached, so tv_more_close must exist in
        // the inflated layout.
        TextView buttonText = (TextView) this.findViewById(R.id.tv_more_close);
        buttonText.setText(text);
    }

    public void setMoreSeeButtonText(int resId) {
        TextView buttonText = (TextView) this.findViewById(R.id.tv_more_close);
        buttonText.setText(resId);
    }

    public void setProgressVisibility(int visibility) {

        progressBar.setVisibility(visibility);
    }

    public void setEmptyView(View view) {

        // Adds the view rather than replacing the current one, so repeated calls stack children;
        // getEmptyView only returns the first.
        emptyViewContainer.addView(view);
    }

    public View getEmptyView() {
        View view = null;

        // Returns null when no empty view has been added yet.
        if (emptyViewContainer.getChildCount() > 0) {
            view = emptyViewContainer.getChildAt(0);
        }

        return view;
    }

    public void setEmptyViweVisibility(int visibility) {

        // VISIBLE hides both the list and the footer. Any other value shows the list, and shows
        // the footer only if moreSeeVisible is true. The value itself is applied to the empty-view
        // container.
        if (visibility == View.VISIBLE) {
            moreSeeContainer.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        } else {
            if (moreSeeVisible) {
                moreSeeContainer.setVisibility(View.VISIBLE);
            }
            listLayout.setVisibility(View.VISIBLE);
        }

        // 가시성 처리
        emptyViewContainer.setVisibility(visibility);
        // 레이아웃 처리
        requestLayout();

        // invalidate
        postInvalidate();
    }

    public void showLoading() {

        // Swaps the button for the progress bar and disables the footer container until
        // finishLoading enables it again.
        moreSeeButton.setVisibility(View.GONE);
        progressBar.setVisibility(VISIBLE);
        moreSeeContainer.setEnabled(false);
    }

    public void finishLoading(boolean moreVisible) {

        progressBar.setVisibility(View.GONE);
        // The button is made visible even when moreVisible is false; in that case the whole
        // container goes GONE, which hides it anyway.
        moreSeeButton.setVisibility(View.VISIBLE);

        int visibility = moreVisible ? View.VISIBLE : View.GONE;

        moreSeeContainer.setVisibility(visibility);
        moreSeeContainer.setEnabled(true);
        // 레이아웃 처리 강제 발동
        moreSeeContainer.requestLayout();

        moreSeeVisible = moreVisible;
    }

    /* =================== For Center List =================== */

    public void addListItem(CNItemView item) {
        listLayout.addView(item);
    }

    public void insertListItem(CNItemView item, int index) {
        listLayout.addView(item, index);
    }

    public void removeListItem(int index) {

        // An out-of-range index gives null from getChildAt, so nothing is removed, but the empty
        // check still runs. Removing the last item shows the empty view. Later items keep their
        // old indices until updateItemIndices runs.
        if (listLayout.getChildAt(index) != null) {
            listLayout.removeViewAt(index);
        }

        if (getListCount() == 0) {
            setEmptyViweVisibility(View.VISIBLE);
        }
    }

    /**
     * Only CNItemView children are collected, so the result can be shorter than getListCount. A
     * new list is built on every call.
     */
    public List<? extends CNItemView> getListItems() {

        ArrayList<CNItemView> itemViews = new ArrayList<CNListWithMoreSeeView.CNItemView>();

        int listItemCount = getListCount();

        for (int i = 0; i < listItemCount; i++) {

            View item = listLayout.getChildAt(i);

            if (item != null && item instanceof CNItemView) {
                itemViews.add((CNItemView) item);
            }
        }

        return itemViews;
    }

    public void clearListItems() {
        // Unlike removeListItem, this does not switch the empty view on.
        listLayout.removeAllViews();
    }

    public int getListCount() {
        Logger.debug(">> getListCount() count : " + listLayout.getChildCount());
        return listLayout.getChildCount();
    }

    /**
     * Sets each CNItemView's index to its child position. For example, after removing position 1
     * of 3, the former position 2 becomes index 1. Children that are not CNItemView still take up
     * a position.
     */
    public void updateItemIndices() {

        int listItemCount = getListCount();

        for (int i = 0; i < listItemCount; i++) {

            View item = listLayout.getChildAt(i);

            if (item != null && item instanceof CNItemView) {
                ((CNItemView) item).setIndex(i);
            }
        }
    }

    /* =================== For MCAST supporting =================== */

    private int                   routeCount;

    /**
     * Only onRouteCountChanged has a body; the other callbacks do nothing.
     */
    private CastManager.ICastEventListener castRouteListener = new CastManager.ICastEventListener() {

                                                    @Override
                                                    public void onRouteCountChanged(int count) {
                                                        Logger.debug(">> onRouteCountChanged() " + routeCount + ", " + count);

                                                        boolean routeChanged = false;
                                                        // Two or more routes counts as devices being
                                                        // available. For example, 1→3 or 2→1 crosses that
                                                        // threshold and fires the hook, while 2→3 or 0→1
                                                        // only updates the stored count.
                                                        if (routeCount < 2 && count > 1) {
                                                            routeChanged = true;
                                                        } else if (routeCount > 1 && count < 2) {
                                                            routeChanged = true;
                                                        }

                                                        // 저장
                                                        routeCount = count;

                                                        // routeCount already holds the new count here, so a
                                                        // subclass that calls isCastIconShowingNeeded2 from
                                                        // the hook sees the new state.
                                                        if (routeChanged) {
                                                            onRouteCountChanged2();
                                                        }

                                                    }

                                                    @Override
                                                    public void onRouteSelected() {
                                                    }

                                                    @Override
                                                    public void onCastModeChanged(int nConnect, MediaInfo prevMediaInfo) {
                                                    }

                                                    @Override
                                                    public void onError(int nErrorCode, String strError) {
                                                    }

                                                    @Override
                                                    public void onRemoteMediaControlPrepared(RemoteMediaController mediaController) {
                                                    }

                                                    @Override
                                                    public void onRemoteMediaControlDiscarded() {
                                                    }

                                                };

    /**
     * True only when more than one route is known and the content reports casting support; null
     * content gives false.
     */
    protected boolean isCastIconShowingNeeded2(CNBaseContentInfo contentInfo) {

        Logger.debug(">> isCastIconShowingNeeded()");
        boolean showing = false;

        // 디바이스가 있고, 아이콘이 지원되는 프로그램은 노출 하도록 한다.
        if (routeCount > 1) {
            if (contentInfo != null) {
                showing = contentInfo.isCastingSupported();
            }
        }

        return showing;
    }

    /**
     * Subclass hook, called only when route availability crosses the two-route threshold.
     */
    protected void onRouteCountChanged2() {}

    /* =================== Implements =================== */

    private OnClickListener moreSeeClickListener = new OnClickListener() {

                                                     @Override
                                                     public void onClick(View v) {

                                                         // Progress 처리
                                                         showLoading();
                                                         // Both the hook and the external listener run after
                                                         // showLoading, so either one may call finishLoading.
                                                         onMoreSeeClick();

                                                         // Listener 이벤트 처리
                                                         if (moreSeeListener != null) {
                                                             moreSeeListener.onMoreSeeClick();
                                                         }
                                                     }
                                                 };

    protected void onMoreSeeClick() {
        // 하위 클래스에서 오버라이딩 하여 동작 구현
    }

    protected void onReload() {
        // 오버라이딩 하여 active 될 때에 처리 내용 구현
    }

    /**
     * Runs the subclass hook first, then updates the view through ViewUtil.
     */
    public void reload() {

        onReload();
        ViewUtil.updateView(this);
    }

    /**
     * Row view whose index is set by updateItemIndices. It is 0 until set and is not adjusted on
     * insert or remove.
     */
    public static class CNItemView extends LinearLayout {

        private int index;

        public CNItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
