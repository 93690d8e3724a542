/*
 * Horizontal tab strip that shows the top-menu items of a TopMenuContainerController and keeps one
 * item marked as selected. setupWithTopMenuContainerController must run first. It stores the
 * controller, builds the adapter over the controller's menu items and installs a fast-scrolling
 * horizontal layout manager, then scrolls to the controller's selected position. A tap either
 * opens a WEB item's URI through an ACTION_VIEW intent, or scrolls to the tab, moves the selected
 * flag between TopMenuItem objects and notifies the tab listener. The row count comes from the
 * controller and the row data from the item list, so both must agree in size.
 */
package net.cj.cjhv.gs.tving.view.scaleup.common;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import click.LambdaClickListener;

import com.ralromex.core.domain.intro.model.provision.TopMenuUriType;

import unnamed.Dimens;
import display.ScreenTypeResolver;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import net.cj.cjhv.gs.tving.view.scaleup.TopMenuContainerController;

import screen.ScreenType;

import ui.ContextUtils;
import unnamed.DisplayInfo;
import ui.OnTabSelectedListener;
import ui.TopMenuItem;

public class SectionRecyclerView extends RecyclerView {
    /**
     * The controller field is assigned a TopMenuContainerController, so that class supplies these
     * titles, the count and the selected position.
     */
    public interface SelectionController {
        CharSequence getTitle(int position);
        int getCount();

        int getSelectedPosition();
        void setSelected(int position, boolean selected);
    }

    private SelectionController controller;
    private SectionAdapter adapter;
    private LinearLayoutManager layoutManager;
    private OnTabSelectedListener tabListener;

    /**
     * Per-character width, multiplied by a title's length to estimate the width of a tab that has
     * no attached view when scrolling.
     */
    private int charWidth = 0;
    /**
     * Read from the first SectionRecyclerView styleable attribute. When it is false, scrollToItem
     * never moves the list and only updates the selection.
     */
    private boolean centerItems = false;

    public SectionRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        // With no item animator, the notifyItemChanged calls made on a selection change redraw the
        // rows without a change fade.
        setItemAnimator(null);
        setClipToPadding(false);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, net.cj.cjhv.gs.tving.StyleableAttributes.SectionRecyclerView);
            centerItems = a.getBoolean(0, false);
            a.recycle();
        }
    }

    private class SectionAdapter extends RecyclerView.Adapter {
        /**
         * Index of the item currently flagged as selected. It starts at 0 regardless of the
         * controller's selected position until selectItem moves it.
         */
        private int selectedIndex = 0;
        private List items;

        public SectionAdapter(List items) {
            this.items = items;
        }

        private class SectionViewHolder extends RecyclerView.ViewHolder {
            private final ConstraintLayout rootLayout;
            private final TextView titleView;
            private final View indicatorView;

            public SectionViewHolder(View itemView) {
                super(itemView);
                rootLayout = itemView.findViewById(net.cj.cjhv.gs.tving.R.id.root);
                titleView = itemView.findViewById(net.cj.cjhv.gs.tving.R.id.tv_menu_title);
                indicatorView = itemView.findViewById(net.cj.cjhv.gs.tving.R.id.section_indicator);

                // bind replaces this listener whenever the row has a TopMenuItem, so it only
                // serves rows bound from a title alone.
                itemView.setOnClickListener(view -> onItemClicked(itemView, view));
            }

            private void onItemClicked(View itemView, View view) {
                // The position is NO_POSITION while the adapter is updating, and a click at that
                // moment is ignored.
                final int index = getBindingAdapterPosition();
                if (index == RecyclerView.NO_POSITION) return;

                controller.setSelected(index, false);
                scrollToItem(index, itemView);
            }

            /**
             * Returns 16 dp before the first tab and 10 dp before the others, on large and other
             * screens alike.
             */
            private int getStartMarginPx(int position) {
                int marginPx;
                if (ScreenTypeResolver.resolve(getContext()) instanceof ScreenType.Large) {
                    marginPx = position == 0 ? ViewUtils.dpToPx(16) : ViewUtils.dpToPx(10);
                } else {
                    marginPx = position == 0 ? ViewUtils.dpToPx(16) : ViewUtils.dpToPx(10);
                }
                return marginPx;
            }

            /**
             * Returns 16 dp after the last tab and 10 dp after the others. For example, with 4
             * items, position 3 gets 16 dp.
             */
            private int getEndMarginPx(int position) {
                int marginPx;
                if (ScreenTypeResolver.resolve(getContext()) instanceof ScreenType.Large) {
                    marginPx = position == getItemCount() - 1 ? ViewUtils.dpToPx(16) : ViewUtils.dpToPx(10);
                } else {
                    marginPx = position == getItemCount() - 1 ? ViewUtils.dpToPx(16) : ViewUtils.dpToPx(10);
                }
                return marginPx;
            }

            private void applyMargins(TextView titleView, int position) {
                // Margins go into the title's current layout params. Two neighbouring titles are
                // therefore 10 + 10 = 20 dp apart, and the strip's outer edges get 16 dp.
                ConstraintLayout.LayoutParams titleViewParam = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
                titleViewParam.leftMargin = getStartMarginPx(position);
                titleViewParam.rightMargin = getEndMarginPx(position);
            }

            private Unit onMenuClicked(TopMenuItem item, int position, View view) {
                // WEB items leave the selection unchanged and pass their URI to an ACTION_VIEW
                // intent. Every other type scrolls, selects and notifies the listener.
                if (item.getUriType().equals(TopMenuUriType.WEB)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUri()));
                    ContextUtils.startActivity(getContext(), intent);
                } else {
                    // itemView is this holder's own row, so the scroll offset equals this tab's
                    // measured width.
                    scrollToItem(position, itemView);

                    if (tabListener != null) tabListener.onTabSelected(position);
                }
                return Unit.INSTANCE;
            }

            private void bindIndicator(TopMenuItem item) {
                indicatorView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            }

            private void applyTypography(TopMenuItem item) {
                Typeface typeface = y3.h_2.h(getContext(), net.cj.cjhv.gs.tving.R.font.pretendard);
                // Selected tabs are bold and the others normal. The colour is white in both
                // states, so weight and the indicator are the only selection cues.
                int style = item.isSelected() ? Typeface.BOLD : Typeface.NORMAL;
                titleView.setTypeface(typeface, style);
                final int color = getResources().getColor(net.cj.cjhv.gs.tving.R.color.white, null);
                titleView.setTextColor(color);
            }

            /**
             * A recycled row has any running animation cleared before the new text, margins,
             * typeface and indicator are applied.
             */
            public void bind(TopMenuItem item, int position) {
                itemView.clearAnimation();
                titleView.setText(item.getTitle());
                applyMargins(titleView, position);
                applyTypography(item);
                bindIndicator(item);

                // The listener captures this item and position and is set again on every bind, so
                // a recycled row never acts on its old data.
                itemView.setOnClickListener(new LambdaClickListener(view -> onMenuClicked(item, position, view)));
            }
        }

        /**
         * Rejects an empty list, an out-of-range index or selection, or the current index. For
         * example, with size 5 and selectedIndex 2, indexes 2 and 5 are rejected and 4 passes.
         */
        private boolean isInvalidIndex(int index) {
            final int size = items == null ? 0 : items.size();
            return size == 0 || index < 0 || index >= size || selectedIndex < 0 || selectedIndex >= size || index == selectedIndex;
        }

        private void updateSelection(TopMenuItem previous, TopMenuItem item, int index) {
            previous.setSelected(false);
            item.setSelected(true);

            // Both the old and the new rows are rebound, so their typeface and indicator reflect
            // the moved flag.
            if (selectedIndex != RecyclerView.NO_POSITION) {
                notifyItemChanged(selectedIndex, null);
            }
            notifyItemChanged(index, null);
        }

        private void bindTitle(SectionViewHolder holder, CharSequence title) {
            if (!TextUtils.isEmpty(title)) {
                TextView view = holder.titleView;
                view.setText(title);
            }
        }

        public void bindItem(SectionViewHolder holder, int position) {
            // The empty list used when the controller gave no items makes binding a no-op, even if
            // the controller reports a count.
            if (items.isEmpty()) return;

            TopMenuItem item = (TopMenuItem) items.get(position);
            if (item == null) {
                // A null entry falls back to the controller's title. Only a non-empty title is
                // written, and the rest of the row keeps its earlier binding.
                bindTitle(holder, controller != null ? controller.getTitle(position) : null);
            } else {
                holder.bind(item, position);
            }
        }

        @Override
        public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final int layoutResId = net.cj.cjhv.gs.tving.R.layout.scaleup_item_section_newtitle;

            View view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            return new SectionViewHolder(view);
        }

        public void selectItem(int index) {
            // Indexes are checked against the item list, not the controller, so a selection must
            // fall within the menu items.
            if (isInvalidIndex(index)) return;
            updateSelection((TopMenuItem) items.get(selectedIndex), (TopMenuItem) items.get(index), index);
            // selectedIndex is updated only after notifying, so updateSelection's first notify
            // targets the previously selected row.
            selectedIndex = index;
        }

        @Override
        public int getItemCount() {
            // The count follows the controller and must not exceed the item list's size, since
            // bindItem indexes that list directly.
            return controller == null ? 0 : controller.getCount();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((SectionViewHolder) holder, position);
        }
    }

    public void setTabListener(OnTabSelectedListener listener) {
        tabListener = listener;
    }

    /**
     * Returns 0 without a controller or a title, which makes scrollToItem skip the character-width
     * estimate.
     */
    private int getTitleLength(int position) {
        if (controller == null) return 0;
        CharSequence item = controller.getTitle(position);
        return item == null ? 0 : item.length();
    }

    /**
     * With centerItems on, the offset is chosen in order: the given row's width, the attached
     * view's width at that position, title length times charWidth, then screen width divided by
     * the count. For example, a 1080 px screen with 4 tabs gives 270 px, applied to the
     * controller's selected position. The adapter's selection is updated whether or not a scroll
     * happens.
     */
    private void scrollToItem(int position, View itemView) {
        if (layoutManager != null && centerItems) {
            if (itemView != null) {
                // scrollToPositionWithOffset places the item's start this many pixels from the
                // list's start edge, so the tab lands one tab-width in.
                layoutManager.scrollToPositionWithOffset(position, itemView.getWidth());
            } else {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    layoutManager.scrollToPositionWithOffset(position, view.getWidth());
                } else {
                    int titleLength = getTitleLength(position);
                    if (titleLength > 0) {
                        int itemWidth = titleLength * charWidth;
                        layoutManager.scrollToPositionWithOffset(position, itemWidth);
                    } else if (controller != null) {
                        int count = controller.getCount();
                        if (count > 0) {
                            int itemWidth = DisplayInfo.getScreenWidth() / count;
                            layoutManager.scrollToPositionWithOffset(controller.getSelectedPosition(), itemWidth);
                        }
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.selectItem(position);
        }
    }

    /**
     * The speed below is five times LinearSmoothScroller's default of 25 ms per inch, so smooth
     * scrolls finish five times sooner.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {
        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                // scroll time of 5 ms per inch
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 5f / (float) displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * The controller records the selection first, then the strip scrolls and moves its flag.
     * Without a controller, nothing happens.
     */
    public void selectItem(int position, boolean scroll) {
        if (controller != null) {
            controller.setSelected(position, scroll);
            scrollToItem(position, null);
        }
    }

    public void setupWithTopMenuContainerController(TopMenuContainerController controller) {
        this.controller = controller;
        List items = controller == null ? null : controller.getMenuItems();

        // A missing item list becomes an empty one, so bindItem's isEmpty check never receives
        // null.
        adapter = new SectionAdapter(items == null ? Collections.emptyList() : items);

        layoutManager = new SpeedyLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        setLayoutManager(layoutManager);
        setAdapter(adapter);

        setVisibility(RecyclerView.VISIBLE);
        if (this.controller != null) {
            // No row view is passed, so the offset comes from the attached view or an estimate.
            // The adapter's selectItem is a no-op when the selected position equals its initial
            // index 0.
            scrollToItem(this.controller.getSelectedPosition(), null);
        }
    }
}
