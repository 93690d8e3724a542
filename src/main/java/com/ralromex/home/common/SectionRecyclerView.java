/*
 * Shows a navigator's top menus as a horizontal strip of selectable section items.
 * setupWithTopMenuContainerController turns each menu into a SectionItem, installs the adapter and
 * a horizontal layout manager, and then moves to the navigator's selected index. selectTopMenu
 * first switches the navigator's tab and then calls smoothScrollToItem. That method repositions
 * the strip only when the smoothScroll attribute is on, and it always tries to move the selected
 * flag from the adapter's previous position to the new one, notifying both rows.
 */
package com.ralromex.home.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.TabSelectionListener;
import unnamed.SectionItem;
import unnamed.CollectionUtils;
import unnamed.GnbFragmentNavigator;
import unnamed.SectionAdapter;
import unnamed.ListUtils2;

public class SectionRecyclerView extends RecyclerView {

    /**
     * Read from XML; when false, smoothScrollToItem leaves the scroll position alone and only
     * updates which item is selected.
     */
    public boolean smoothScroll = false;
    public GnbFragmentNavigator topMenuContainerController;
    public SectionAdapter adapter;
    public SpeedyLinearLayoutManager layoutManager;
    public TabSelectionListener scrollListener;
    public static final int DEFAULT_FLAG = 0;

    public SectionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without an item animator, notifyItemChanged rebinds rows immediately instead of playing
        // a change animation.
        setItemAnimator(null);
        // Lets items draw into the padding area while the list scrolls.
        setClipToPadding(false);
        if (attrs != null) {
            // The styled array is recycled after the flag is read.
            TypedArray a = context.obtainStyledAttributes(attrs, net.cj.cjhv.gs.tving.StyleableAttributes.SectionRecyclerView);
            smoothScroll = a.getBoolean(0, false);
            a.recycle();
        }
    }

    /**
     * The scroll offset comes from the first source available: the given view's width, then the
     * width of the already laid-out item, then whether the menu title is non-empty, and finally
     * the screen width divided by the menu count.
     */
    public final void smoothScrollToItem(final View adapterView, final int position) {
        if (layoutManager != null && smoothScroll) {
            if (adapterView != null) {
                // The offset is the distance in pixels from the start edge, so a 120 px wide view
                // leaves 120 px of space before the target item.
                layoutManager.scrollToPositionWithOffset(position, adapterView.getWidth());
            } else {
                View current = layoutManager.findViewByPosition(position);
                if (current != null) {
                    layoutManager.scrollToPositionWithOffset(position, current.getWidth());
                } else {
                    int len = 0;
                    GnbFragmentNavigator container = topMenuContainerController;
                    if (container != null) {
                        String title = null;
                        // Any exception while reading the menu leaves the title null, which means
                        // len stays 0 and the fallback below is used.
                        try {
                            ProvisioningMenu.TopGnbMenu item = (ProvisioningMenu.TopGnbMenu) ListUtils2.getOrNull(position, container.menus);
                            if (item != null) {
                                title = item.getTitle();
                            }
                        } catch (Exception ignore) {
                        }
                        len = title != null ? title.length() : 0;
                    }
                    if (len > 0) {
                        // An item with a non-empty title is placed right at the start edge.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    } else {
                        if (container != null) {
                            int count = container.menus.size();
                            if (count > 0) {
                                // This fallback scrolls to the navigator's selected index rather
                                // than to position; for example, a 1080 px screen with 4 menus
                                // gives an offset of 270 px, and the count check prevents division
                                // by zero.
                                layoutManager.scrollToPositionWithOffset(container.selectedIndex, getResources().getDisplayMetrics().widthPixels / count);
                            }
                        }
                    }
                }
            }
        }

        if (this.adapter != null) {
            List<SectionItem> items = this.adapter.items;

            int itemCount = items == null ? 0 : items.size();
            // Null or empty items, and any position outside 0 to itemCount-1, leave the selection
            // unchanged.
            if (itemCount != 0 && position >= 0 && position < itemCount) {

                int prevPosition = adapter.selectedPosition;
                // Nothing changes when the position is already selected or when the stored
                // previous position is out of range.
                if (prevPosition >= 0 && prevPosition < itemCount && position != prevPosition) {
                    SectionItem prevItem = items.get(prevPosition);
                    SectionItem newItem = items.get(position);
                    prevItem.setSelected(false);
                    newItem.setSelected(true);

                    if (prevPosition != -1) {
                        // Passing a null payload to both notifications makes both the old and the
                        // new row rebind in full.
                        adapter.notifyItemChanged(prevPosition, null);
                    }
                    adapter.notifyItemChanged(position, null);
                    // The adapter's selected position is updated only after both items' flags have
                    // been changed.
                    adapter.selectedPosition = position;
                }
            }
        }
    }

    /**
     * With a null controller the adapter gets an empty list and no initial scroll happens.
     */
    public void setupWithTopMenuContainerController(final GnbFragmentNavigator controller) {
        this.topMenuContainerController = controller;
        List<SectionItem> items = null;
        if (controller != null) {
            ArrayList<ProvisioningMenu.TopGnbMenu> menus = controller.menus;
            items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(menus, 10));
            int index = 0;
            for (Object o : menus) {
                ProvisioningMenu.TopGnbMenu menu = (ProvisioningMenu.TopGnbMenu) o;
                // Only the first menu starts out selected, because index is 0 only during the
                // first iteration.
                items.add(new SectionItem(menu.getTitle(), menu.getImgUrl(), menu.getType(), menu.getUri(), menu.getUriType(), index++ == 0));
            }
        }
        adapter = new SectionAdapter(this, items == null ? Collections.emptyList() : items);
        // Horizontal and not reversed, so position 0 sits at the start edge.
        layoutManager = new SpeedyLinearLayoutManager(getContext(), HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        setVisibility(View.VISIBLE);

        // The controller's selected index is only used when a controller was given.
        if (controller != null) {
            // Both the initial scroll and the initial selection follow the navigator's current
            // index.
            smoothScrollToItem(null, controller.selectedIndex);
        }
    }

    public final void selectTopMenu(int position) {
        GnbFragmentNavigator controller = this.topMenuContainerController;
        if (controller != null) {
            // The navigator switches its tab before the strip scrolls and highlights, so both show
            // the same position.
            controller.selectTab(position);
            smoothScrollToItem(null, position);
        }
    }

    /**
     * Changes only smoothScrollToPosition, which runs through TargetPositionSmoothScroller; every
     * other layout behaviour is inherited from LinearLayoutManager.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager
    {
        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);

        }

        @Override
        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position)
        {
            // A fresh scroller is created for every call, each one aimed at a single target
            // position.
            TargetPositionSmoothScroller scroller = new TargetPositionSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }

    }
}
