/*
 * A sub-section screen inside a tab screen that borrows the home screen's filter button and text
 * views. On activity creation it takes those views from MainActivity's HomeFragment. If the home's
 * current category is this section's parent, it sets the button up for this section, and clicks on
 * the button arrive in onFilterClick. It also signals refresh completion to its parent through
 * RefreshCallback, and offers scroll helpers that find the scrolling view in its layout.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;

public abstract class BaseSubSectionFragment extends BaseScaleupFragment implements View.OnClickListener{

    /**
     * These views belong to HomeFragment and are shared by every sub-section, each of which
     * reconfigures them for itself. They stay null when the fragment is not hosted by
     * MainActivity.
     */
    public View filterButton;
    public TextView categoryText;
    public TextView channelText;


    protected abstract SectionType getSection();


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() instanceof MainActivity) {
            HomeFragment homeFragment = ((MainActivity) getActivity()).getHomeFragment();
            if (homeFragment != null) {
                filterButton = homeFragment.getFilterFab();
                categoryText = homeFragment.getFilterGenreView();
                channelText = homeFragment.getFilterChannelView();

                // Only the sub-section under the category the home screen is currently showing
                // takes over the button. A sub-section created for another category leaves it
                // alone.
                if (homeFragment.currentCategory == SectionType.getParentSection(getSection())) {
                    updateFilterButton();
                }
            }
        }
    }

    public void refreshFilter() {
        updateFilterButton();
    }

    /**
     * Only VOD_POPULAR, VOD_LATEST and LIVE_CHANNEL show the button and take its clicks. Every
     * other section hides it and clears the listener, so a previous sub-section's listener does
     * not remain.
     */
    private void updateFilterButton() {
        if (filterButton != null) {
            switch (getSection()) {
                case VOD_POPULAR:
                case VOD_LATEST:
                case LIVE_CHANNEL:
                    filterButton.setVisibility(View.VISIBLE);
                    filterButton.setOnClickListener(this);
                    break;

                default:
                    filterButton.setVisibility(View.GONE);
                    filterButton.setOnClickListener(null);
                    break;
            }
        }
    }


    protected void onFilterClick() {
    }

    /** Hides the home's filter button, as a section that shows no filter does. */
    protected void hideHomeHeader() {
        if (filterButton != null) {
            filterButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the home filter button leads to onFilterClick; other views clicked with this
        // listener are ignored.
        switch (v.getId()) {
            case R.id.homeFilterFab:
                onFilterClick();
                break;
        }
    }

    /**
     * Changes nothing unless both the category name and the channel name are non-empty. The filter
     * icon is drawn only when both choices are defaults; any custom choice removes it.
     */
    protected void updateFilterText(ProgramCatVo category, ChannelVo channel) {
        if (category == null || TextUtils.isEmpty(category.cate_nm)) {
            return;
        }

        if (channel == null || TextUtils.isEmpty(channel.mapping_contents_name)) {
            return;
        }

        if (categoryText != null && channelText != null) {
            categoryText.setText(category.cate_nm);
            channelText.setText(channel.mapping_contents_name);

            if (channel.isDefault && category.isDefault) {
                channelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sc_icn_filter, 0);
            } else {
                channelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    private BaseSubSectionFragment.RefreshCallback refreshCallback;

    /**
     * Lets the parent learn that a refresh has finished; BaseTabFragment uses it to stop its
     * pull-to-refresh spinner.
     */
    public interface RefreshCallback {
        void onRefreshDone();
    }

    public void setRefreshCallback(BaseSubSectionFragment.RefreshCallback callback) {
        refreshCallback = callback;
    }

    /**
     * Subclasses call this when a reload ends. Without a callback set, it does nothing.
     */
    public void finishRefresh() {
        if (refreshCallback != null) {
            refreshCallback.onRefreshDone();
        }
    }

    /**
     * Checks the root view first, then its direct children only, and stops at the first
     * NestedScrollView or RecyclerView. Only one level of children is searched.
     */
    public void scrollToTop() {
        if (this.getView() instanceof NestedScrollView) {
            ((NestedScrollView) this.getView()).smoothScrollTo(0, 0);
        } else if (this.getView() instanceof RecyclerView) {
            ((RecyclerView) this.getView()).scrollToPosition(0);
        } else if (this.getView() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.getView();

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof NestedScrollView) {
                    ((NestedScrollView) viewGroup.getChildAt(i)).smoothScrollTo(0, 0);
                    break;
                } else if (viewGroup.getChildAt(i) instanceof RecyclerView) {
                    ((RecyclerView) viewGroup.getChildAt(i)).scrollToPosition(0);
                    break;
                }
            }
        }
    }

    /**
     * Uses the same search as scrollToTop. Returns the vertical scroll position in pixels, or -1
     * when no scrolling view is found. Example: a RecyclerView scrolled down by 240 pixels returns
     * 240.
     */
    public int getScrollOffset() {
        if (this.getView() instanceof NestedScrollView) {
            return this.getView().getScrollY();
        } else if (this.getView() instanceof RecyclerView) {
            return ((RecyclerView) this.getView()).computeVerticalScrollOffset();
        } else if (this.getView() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) this.getView();

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof NestedScrollView) {
                    return viewGroup.getChildAt(i).getScrollY();
                } else if (viewGroup.getChildAt(i) instanceof RecyclerView) {
                    return ((RecyclerView) viewGroup.getChildAt(i)).computeVerticalScrollOffset();
                }
            }
        }

        return -1;
    }

}
