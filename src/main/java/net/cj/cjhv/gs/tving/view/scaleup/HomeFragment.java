/*
 * Hosts the home screen: a ViewPager of category pages (PanView objects built from
 * SectionType.getHomeSections()) under a collapsing AppBarLayout, plus a child back stack in
 * R.id.detailContents where openDetail layers detail fragments over the pager. onCreateView binds
 * the header views and status-bar padding, and onActivityCreated must run before the
 * pager-dependent methods, which otherwise find viewPager or categories null and return early or
 * retry. Page changes flow through onPageSelected into updateTitleColor, updateCurrentCategory and
 * setScrollingBehavior. Back-stack changes drive the status-bar padding, the kids button, the
 * welcome view and the profile image. currentCategory, appBarState and the adapter's panViews
 * cache are the state these paths share.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.pan.AllPanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.ClipPanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.KidsPanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.LivePanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.MallPanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.MoviePanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.MusicPanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.PanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.StylePanView;
import net.cj.cjhv.gs.tving.view.scaleup.pan.VodPanView;
import net.cj.cjhv.gs.tving.view.scaleup.all.AllHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipAllClipListFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipAllProgramListFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipChannelHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipLatestFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipPopularFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.ClipProgramHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;
import net.cj.cjhv.gs.tving.view.scaleup.common.SectionRecyclerView;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.kids.KidsHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.live.LiveCurationDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.live.LiveHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieAllListGridViewFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieAllListLinearViewFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieCurationDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieFeedFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieGenreFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.MovieHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicAllListFragment;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlaylistFragment;
import net.cj.cjhv.gs.tving.view.scaleup.my.MyFragment;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleCurationDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.style.StyleHomeFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodCurationDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodGenreDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vod.VodThemeDetailFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * Acts as one tab of the host activity through the BaseScaleupFragment callbacks it overrides:
 * onTabSelected2, onDataLoaded, canGoBack, onLayoutModeChanged and onNetworkChanged.
 */
public class HomeFragment extends BaseScaleupFragment {
    /**
     * App bar position as reported by onOffsetChanged: EXPANDED at offset 0, COLLAPSED at the full
     * scroll range, IDLE anywhere in between. The background colour is repainted only when this
     * state changes.
     */
    public enum AppBarState {EXPANDED, COLLAPSED, IDLE}

    /**
     * Created in onActivityCreated. Its panViews list is the cache that every category lookup in
     * this class walks.
     */
    private HomePagerAdapter pagerAdapter;

    /**
     * Home sections in pager order, so index i is the page at ViewPager position i; this list maps
     * positions to SectionType.
     */
    private List<SectionType> categories;

    private ViewPager viewPager;
    /**
     * Tab strip bound to the pager; selectCategory switches pages through it by index.
     */
    SectionRecyclerView sectionTitleView;

    /**
     * Cached in onActivityCreated. It owns the detail back stack and the MY fragment that is found
     * by its "MY" tag.
     */
    public FragmentManager childFragmentManager;

    /**
     * Category of the page last selected through updateCurrentCategory; it is seeded with the
     * first category in onActivityCreated.
     */
    public SectionType currentCategory = null;
    /**
     * Target of a selectCategory call whose history path could not yet be handed to a built pan;
     * instantiateItem applies historyPath to this category's parent pan once that pan is created.
     */
    public SectionType pendingCategory = null;

    private AppBarLayout appBarLayout;
    /**
     * Starts as IDLE, so the first offset callback at 0 counts as a change and paints the expanded
     * colour.
     */
    private HomeFragment.AppBarState appBarState = HomeFragment.AppBarState.IDLE;

    private ImageView kidsModeButton;

    private CoordinatorLayout coordinatorLayout;

    private FrameLayout menuBaseArea;

    private ImageView profileImageView;

    private RelativeLayout naverPlusWelcomeView;
    private ImageView naverPlusCloseButton;

    private ImageView homeTopLogoView;
    private View homeTopLineView;
    private LinearLayout titleView;

    private View statusBarPaddingView;
    /**
     * Last index from onPageSelected. The offset listener reads it to choose the expanded
     * background colour for page 0.
     */
    private int currentPageIndex = 0;
    /**
     * Half the status bar height. Once the app bar has scrolled up by more than this, titleView is
     * hidden; it stays 0 when the host is not MainActivity, so any upward scroll hides the title.
     */
    private int collapseThreshold = 0;

    /**
     * 0 means the height is unknown, and the padding view is then never made visible by the
     * back-stack listener or setTopLineVisibility.
     */
    private int statusBarHeight = 0;
    /**
     * An empty value means no history is pending; see pendingCategory.
     */
    private String historyPath = "";
    public static int defaultTabIndex = 0;

    private View filterFabView;
    private TextView filterGenreView;
    private TextView filterChannelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.scaleup_fragment_home, container, false);

        homeTopLogoView = layout.findViewById(R.id.homeTopLogo);
        // Tapping the logo returns to the first page and scrolls the header and every pan back to
        // the top.
        homeTopLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop(true);
            }
        });

        titleView = layout.findViewById(R.id.titleView);

        appBarLayout = layout.findViewById(R.id.app_bar);
        // An empty listener still makes the app bar clickable, so taps on it are consumed rather
        // than reaching views beneath it.
        appBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        coordinatorLayout = layout.findViewById(R.id.coordinatorLayout);

        menuBaseArea = layout.findViewById(R.id.fmenu_baseArea);

        homeTopLineView = layout.findViewById(R.id.homeTopLine);

        statusBarPaddingView = layout.findViewById(R.id.statusbar_padding);

        profileImageView = layout.findViewById(R.id.imageMyProfile);
        // Opens the MY page as a detail fragment layered over the pager.
        profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail("MY", null);
            }
        });

        // The shape background combined with setClipToOutline clips the profile image to the
        // background's outline. Outline clipping exists only from Lollipop on, so older devices
        // show the image unclipped.
        GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(getContext(), R.drawable.scaleup_bg_no_solid_radius4);

        profileImageView.setBackground(shape);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileImageView.setClipToOutline(true);
        }

        // Only MainActivity supplies the status bar height; for any other host statusBarHeight and
        // collapseThreshold stay 0 and no top padding is applied. Example: a height of 72 px pads
        // the app bar by 72 and sets the threshold to 36.
        if(getActivity() != null && getActivity() instanceof MainActivity) {
            statusBarHeight = ((MainActivity) getActivity()).getStatusBarHeight();
            if(appBarLayout != null) {
                appBarLayout.setPadding(0, statusBarHeight, 0, 0);
            }
            collapseThreshold = statusBarHeight / 2;

            if(statusBarPaddingView != null && statusBarPaddingView.getLayoutParams() != null) {
                statusBarPaddingView.getLayoutParams().height = statusBarHeight;
            }
        }

        ViewUtils.applyScale(layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        childFragmentManager = getChildFragmentManager();

        // With no sections the pager, the tab strip and every listener below are left unset; later
        // methods null-check viewPager and categories for this case.
        categories = SectionType.getHomeSections();

        if (categories == null || categories.size() == 0)
            return;

        viewPager = getView().findViewById(R.id.viewPager);
        // The adapter is set before setupWithViewPager so the tab strip can read the page titles.
        pagerAdapter = new HomePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        sectionTitleView = getView().findViewById(R.id.sectionTitleView);
        sectionTitleView.setupWithViewPager(viewPager);
        // Caps the tab strip's horizontal fling speed at 400 in either direction: a fling at -1200
        // is replaced by fling(-400, velocityY) and reported as handled, while slower flings fall
        // through to default handling.
        sectionTitleView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if(Math.abs(velocityX) > 400) {
                    int delta = (int)Math.signum(velocityX) * 400;
                    sectionTitleView.fling(delta, velocityY);
                    return true;
                }
                return false;
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative as the bar
                // scrolls up. With collapseThreshold 36, an offset of -40 hides the title and -30
                // keeps it visible.
                if(-collapseThreshold > verticalOffset) {
                    titleView.setVisibility(View.INVISIBLE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                }

                // Fully expanded over page 0 uses scaleup_title_opcolor; every other case uses
                // scaleup_title_color. Each branch repaints only when entering a new state, not on
                // every offset tick.
                if (verticalOffset == 0) {
                    if (appBarState != HomeFragment.AppBarState.EXPANDED) {
                        if (currentPageIndex == 0) {
                            appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.scaleup_title_opcolor));
                        } else {
                            appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.scaleup_title_color));
                        }
                    }
                    appBarState = HomeFragment.AppBarState.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (appBarState != AppBarState.COLLAPSED) {
                        appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.scaleup_title_color));
                    }
                    appBarState = AppBarState.COLLAPSED;
                } else {
                    if (appBarState != AppBarState.IDLE) {
                        appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.scaleup_title_color));
                    }
                    appBarState = AppBarState.IDLE;
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPageIndex is updated first so the offset listener sees the new page, and
                // updateCurrentCategory runs before setScrollingBehavior repositions the content
                // area.
                currentPageIndex = position;

                updateTitleColor(position);
                updateCurrentCategory();

                setScrollingBehavior(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a swipe starts settling, every Movie or Style home child refreshes its
                // filter button for the page being shown.
                if(state == ViewPager.SCROLL_STATE_SETTLING) {
                    List<Fragment> fragments = childFragmentManager.getFragments();

                    if (fragments != null) {
                        for (Fragment fragment : fragments) {
                            if(fragment instanceof MovieHomeFragment) {
                                ((MovieHomeFragment) fragment).updateFilterButton();
                            } else if (fragment instanceof StyleHomeFragment) {
                                ((StyleHomeFragment) fragment).updateFilterButton();
                            }
                        }
                    }
                }
            }
        });

        kidsModeButton = getView().findViewById(R.id.btn_kidsmode);
        kidsModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to every KidsHomeFragment child; with no such child the tap
                // does nothing.
                if(childFragmentManager == null || childFragmentManager.getFragments() == null) return;

                List<Fragment> fragments = childFragmentManager.getFragments();
                if(fragments.size() > 0) {
                    for(Fragment fragment : fragments) {
                        if(fragment instanceof KidsHomeFragment) {
                            ((KidsHomeFragment) fragment).enterKidsMode();
                        }
                    }
                }
            }
        });

        naverPlusWelcomeView = getView().findViewById(R.id.btn_naverplus_welcome);
        naverPlusCloseButton = getView().findViewById(R.id.btn_naverplus_welcome_close);

        naverPlusWelcomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the MY fragment exists; after MY handles the tap, the welcome
                // view is hidden here as well.
                Fragment myFragment = childFragmentManager.findFragmentByTag("MY");
                if (myFragment != null && myFragment instanceof MyFragment) {
                    ((MyFragment)myFragment).onNaverPlusWelcomeClicked();
                    naverPlusWelcomeView.setVisibility(View.GONE);
                }
            }
        });

        // Dismisses the welcome view: hides it inside MY and here, then stores false under the
        // first-access preference key.
        naverPlusCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (naverPlusWelcomeView == null) {
                    return;
                }

                Fragment fragment = childFragmentManager.findFragmentByTag("MY");
                if (fragment != null && fragment instanceof MyFragment) {
                    ((MyFragment)fragment).setNaverPlusVisibility(View.GONE);
                }

                naverPlusWelcomeView.setVisibility(View.GONE);
                PrefUtil.putBoolean("PREF_FIRSTACCESS_NAVERPLUS_MY", false);
            }
        });

        filterFabView = getView().findViewById(R.id.homeFilterFab);
        filterGenreView = getView().findViewById(R.id.homeFilterGenre);
        filterChannelView = getView().findViewById(R.id.homeFilterChannel);

        // Seeding currentCategory with page 0 means the update that follows selects page 0's pan
        // without unselecting anything, since old and new are the same. panViews may still be
        // empty if the pager has not built its pages yet; instantiateItem then calls onSelected on
        // the pan whose type equals currentCategory.
        currentCategory = categories.get(0);
        updateCurrentCategory();
        childFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Even without a child manager, the profile image is still refreshed.
                if (childFragmentManager == null) {
                    updateProfileImage();

                    return;
                }

                // Back at the pager, the home filter buttons are refreshed and the status-bar
                // padding is dropped. With a detail open, the padding is shown only when the
                // status bar height is known.
                if (childFragmentManager.getBackStackEntryCount() == 0) {
                    refreshHomeFragments();

                    if (statusBarPaddingView != null) {
                        statusBarPaddingView.setVisibility(View.GONE);
                    }
                } else {
                    if (statusBarPaddingView != null && statusBarHeight != 0) {
                        statusBarPaddingView.setVisibility(View.VISIBLE);
                    }
                }

                // Visibility of MY drives the rest: on the kids page the kids button hides while
                // MY is showing, and whenever MY is not visible the welcome view is hidden both in
                // MY and here.
                Fragment myFragment = childFragmentManager.findFragmentByTag("MY");
                boolean isVisible = false;

                if (myFragment != null && myFragment.isVisible()) {
                    isVisible = true;
                }

                if (currentCategory != null && currentCategory == SectionType.KIDS) {
                    if (isVisible) {
                        if (kidsModeButton != null) {
                            kidsModeButton.setVisibility(View.GONE);
                        }
                    } else {
                        if (kidsModeButton != null) {
                            kidsModeButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                if (!isVisible) {
                    if (myFragment != null && myFragment instanceof MyFragment) {
                        ((MyFragment) myFragment).setNaverPlusVisibility(View.GONE);
                    }

                    naverPlusWelcomeView.setVisibility(View.GONE);
                }

                // A visible MY page while logged out is drawn without the status-bar padding,
                // overriding the VISIBLE set above.
                if (isVisible && !LoginManager.isLoggedIn() && statusBarPaddingView != null) {
                    statusBarPaddingView.setVisibility(View.GONE);
                }

                // Runs on every back-stack change, so returning from MY reflects a login or logout
                // made there.
                updateProfileImage();
            }
        });
    }

    /**
     * Removes MY only while it is visible, then pops the top back-stack entry. The commit and the
     * pop are both queued and run later by the manager.
     */
    public void removeMyFragment() {
        Fragment myFragment = childFragmentManager.findFragmentByTag("MY");
        if (myFragment != null && myFragment.isVisible()) {
            childFragmentManager.beginTransaction().remove(myFragment).commit();
            childFragmentManager.popBackStack();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPageReady() {
    }

    /**
     * With no detail open, a repeated tap works in two steps. If the current pan is scrolled, only
     * that pan returns to the top. If it is already at position 0, scrollToTop(true) switches to
     * the first page and resets every pan. With a detail open, the call goes to the last fragment
     * in the child list instead.
     */
    @Override
    public void onDataLoaded() {
        if (childFragmentManager == null) {
            return;
        }

        if (childFragmentManager.getBackStackEntryCount() <= 0) {
            // The header is expanded before deciding how far to scroll.
            appBarLayout.setExpanded(true, true);

            if (currentCategory == null) {
                return;
            }

            // True only when the current pan is found and sits at scroll position 0. A missing pan
            // leaves it false; the second loop then finds nothing and the method returns without
            // scrolling.
            boolean isScrollEnabled = false;
            for (PanView panView : pagerAdapter.panViews) {
                if (panView.getPan() != currentCategory) {
                    continue;
                }

                isScrollEnabled = (panView.getPanScrollPosition() == 0);

                break;
            }

            if (!isScrollEnabled) {
                for (PanView panView : pagerAdapter.panViews) {
                    if (panView.getPan() != currentCategory) {
                        continue;
                    }

                    panView.scrollToTop();

                    break;
                }

                return;
            }

            scrollToTop(true);
        } else {
            List<Fragment> fragments = childFragmentManager.getFragments();

            if (fragments.size() > 0) {
                // The last entry of getFragments is taken as the top detail and cast to
                // BaseScaleupFragment to forward the call.
                BaseScaleupFragment fragment = (BaseScaleupFragment) fragments.get(fragments.size() - 1);

                if (fragment != null) {
                    fragment.onDataLoaded();
                }
            }
        }
    }

    @Override
    public void onTabSelected2() {
        // Re-selecting this tab refreshes the filter buttons on the All or Live home page.
        refreshHomeFragments();
    }

    @Override
    public void onTabUnselected2() {
    }

    @Override
    public void refreshContent() {
    }

    private void updateCurrentCategory() {
        // The new category comes from the pager's current position, so this must run after the
        // pager has moved.
        SectionType newCategory = categories.get(viewPager.getCurrentItem());
        SectionType oldCategory = currentCategory;

        // Walks panViews once to select the new pan and unselect the old one, stopping when both
        // are handled. If the new pan comes first, the loop continues until the old one is
        // unselected, then breaks. If the old pan comes first, currentCategory still equals old,
        // so oldCategory is cleared and the loop goes on until reaching the new pan breaks it.
        // Example: new LIVE at index 1, old VOD at index 2: LIVE is selected, VOD is unselected,
        // then break. When new equals old, it is selected and never unselected. If no pan matches
        // new, currentCategory keeps its old value.
        for (PanView panView : pagerAdapter.panViews) {
            if (panView.getPan() == newCategory) {
                currentCategory = newCategory;

                panView.onSelected();

                if (oldCategory != null) {
                    continue;
                }
            } else if (oldCategory != null && oldCategory == panView.getPan()) {
                panView.onUnselected();

                if (currentCategory == oldCategory) {
                    oldCategory = null;

                    continue;
                }
            } else {
                continue;
            }

            break;
        }

        // The All and Live pages refresh their home fragments' filter buttons on every selection.
        if(newCategory == SectionType.ALL) {
            refreshHomeFragments();
        } else if(newCategory == SectionType.LIVE) {
            refreshHomeFragments();
        }

        // The kids-mode button is shown only on the kids page.
        if(newCategory == SectionType.KIDS) {
            kidsModeButton.setVisibility(View.VISIBLE);
        } else {
            kidsModeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Gives a page switch the same colours the offset listener uses: pages after the first always
     * get scaleup_title_color, and page 0 gets scaleup_title_opcolor only while the bar is
     * EXPANDED.
     */
    private void updateTitleColor(int position) {
        if (position > 0) {
            appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.scaleup_title_color));
        } else if (appBarState == AppBarState.EXPANDED) {
            appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.scaleup_title_opcolor));
        } else {
            appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.scaleup_title_color));
        }
    }

    /**
     * Pages are the PanView objects themselves. They are cached in panViews and never removed from
     * it, so each listed category builds its view at most once and later instantiateItem calls
     * re-attach the same object.
     */
    private class HomePagerAdapter extends PagerAdapter {
        private final int cacheLimit = 10000;

        public List<PanView> panViews = new ArrayList<>();

        @Override
        public int getCount() {
            // Returning 0 until categories is loaded keeps the pager empty.
            return (categories != null) ? categories.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity is enough.
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A bad index or a missing string resource gives a null title instead of an exception.
            try {
                return getString(categories.get(position).getTitleResId());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            boolean isNeedAddPanView = true;
            SectionType type = categories.get(position);

            // A view of the same type may still be attached, because destroyItem detaches only far
            // pages. It is removed first since addView throws IllegalStateException for a child
            // that already has a parent. Every child is cast to PanView, so the container is
            // expected to hold only pans.
            for (int i = 0; i < container.getChildCount(); i++) {
                PanView temp = (PanView) container.getChildAt(i);

                if (temp.getPan() == type) {
                    container.removeViewAt(i);

                    break;
                }
            }

            // Reuses the cached pan for this type and returns at once, skipping the history and
            // onSelected steps below.
            for (PanView panView : panViews) {
                if (panView.getPan() != type) {
                    continue;
                }

                container.addView(panView);

                return panView;
            }

            PanView panView = null;
            switch (type) {
                case ALL: {
                    panView = new AllPanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case LIVE: {
                    panView = new LivePanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case VOD: {
                    panView = new VodPanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case CLIP: {
                    panView = new ClipPanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case MALL: {
                    panView = new MallPanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case MOVIE: {
                    panView = new MoviePanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case KIDS: {
                    panView = new KidsPanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case MUSIC: {
                    panView = new MusicPanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }
                case STYLE: {
                    panView = new StylePanView(getContext(), HomeFragment.this);
                    panViews.add(panView);
                    container.addView(panView);
                    break;
                }

                // A type outside the listed cases takes the cached entry at this position, is not
                // attached, and returns before the history and selection steps.
                default:
                    isNeedAddPanView = false;
                    panView = panViews.get(position);
                    break;
            }

            if (panView == null || !isNeedAddPanView) {
                return panView;
            }

            // History parked by selectCategory is applied when the parent pan of pendingCategory
            // is first built.
            if (!TextUtils.isEmpty(historyPath)) {
                SectionType parentCategory = SectionType.getParentSection(pendingCategory);

                if (panView.getPan() == parentCategory) {
                    panView.setHistoryPath(historyPath);
                }
            }

            // A freshly built pan for the current category gets onSelected here, which covers
            // selections made before the page existed.
            if (panView.getPan() == currentCategory) {
                panView.onSelected();
            }

            return panView;
        }

        /**
         * Detaches a page only when isOffscreen says it is outside the current page and its two
         * neighbours; the pan stays in panViews for reuse. Any error is printed and swallowed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                SectionType type = categories.get(position);

                if (!isOffscreen(type)) {
                    return;
                }

                for (int i = 0; i < container.getChildCount(); i++) {
                    PanView temp = (PanView) container.getChildAt(i);

                    if (temp.getPan() == type) {
                        container.removeView(temp);

                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * True only when the current index has valid neighbours on both sides and target is none
         * of the three types. Example: with 5 categories and current 2, the types at 0 and 4 are
         * offscreen and those at 1 to 3 are not. On the first or last page a neighbour index is
         * out of range, so every target is reported as on screen and nothing is detached.
         */
        private boolean isOffscreen(SectionType target) {
            if (viewPager == null) {
                return false;
            }

            if (categories == null) {
                return false;
            }

            if (categories.size() <= 0) {
                return false;

            }
            if (target == null) {
                return false;
            }

            int curPos = viewPager.getCurrentItem();
            int leftPos = viewPager.getCurrentItem() - 1;
            int rightPos = viewPager.getCurrentItem() + 1;

            if (curPos == -1 || curPos > categories.size() - 1) {
                return false;
            }

            SectionType curType = categories.get(curPos);

            if (leftPos == -1 || leftPos > categories.size() - 1) {
                return false;
            }

            SectionType leftType = categories.get(leftPos);

            if (rightPos == -1 || rightPos > categories.size() - 1) {
                return false;
            }

            SectionType rightType = categories.get(rightPos);

            if (target == curType) {
                return false;
            }

            if (target == leftType) {
                return false;
            }

            if (target == rightType) {
                return false;
            }

            return true;
        }
    }

    /**
     * Each known name adds one fragment to R.id.detailContents over the pager with param as its
     * arguments, and records a back-stack entry under the same name; unknown names do nothing.
     * Only MUSIC_PLAYLIST and MY also get a fragment tag, and the MY tag is what other methods
     * look up. Any exception is printed and swallowed.
     */
    public void openDetail(String sectionName, Bundle param) {
        try {
            switch (sectionName) {
                case "CLIP_CHANNEL_HOME": {
                    // Pops any earlier entry with this name, together with everything above it, so
                    // only one channel home stays in the stack. With an empty stack there is
                    // nothing to pop.
                    if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
                        childFragmentManager.popBackStack("CLIP_CHANNEL_HOME", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }

                    ClipChannelHomeFragment newFragment = new ClipChannelHomeFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("CLIP_CHANNEL_HOME")
                            .commit();

                    break;
                }
                case "CLIP_PROGRAM_HOME": {
                    // Same single-instance rule for the program home entry.
                    if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
                        childFragmentManager.popBackStack("CLIP_PROGRAM_HOME", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }

                    ClipProgramHomeFragment newFragment = new ClipProgramHomeFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("CLIP_PROGRAM_HOME")
                            .commit();

                    break;
                }
                case "CLIP_ALL_PROGRAM": {
                    ClipAllProgramListFragment newFragment = new ClipAllProgramListFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("CLIP_ALL_PROGRAM")
                            .commit();

                    break;
                }
                case "CLIP_ALL_CLIP": {
                    ClipAllClipListFragment newFragment = new ClipAllClipListFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("CLIP_ALL_CLIP")
                            .commit();

                    break;
                }
                case "CLIP_TOP_100": {
                    ClipPopularFragment newFragment = new ClipPopularFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("CLIP_TOP_100")
                            .commit();

                    break;
                }
                case "CLIP_LATEST": {
                    ClipLatestFragment newFragment = new ClipLatestFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("CLIP_LATEST")
                            .commit();

                    break;
                }
                case "MOVIE_ALL_LINEAR": {
                    MovieAllListLinearViewFragment newFragment = new MovieAllListLinearViewFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("MOVIE_ALL_LINEAR")
                            .commit();

                    break;
                }
                case "MOVIE_ALL_GRID": {
                    MovieAllListGridViewFragment newFragment = new MovieAllListGridViewFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("MOVIE_ALL_GRID")
                            .commit();

                    break;
                }
                case "MOVIE_GENRE": {
                    MovieGenreFragment newFragment = new MovieGenreFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("MOVIE_GENRE")
                            .commit();

                    break;
                }
                case "VOD_GENRE": {
                    VodGenreDetailFragment newFragment = new VodGenreDetailFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("VOD_GENRE")
                            .commit();

                    break;
                }
                case "MUSIC_PLAYLIST": {
                    MusicPlaylistFragment newFragment = new MusicPlaylistFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment, "MUSIC_PLAYLIST")
                            .addToBackStack("MUSIC_PLAYLIST")
                            .commit();

                    break;
                }

                case "MUSIC_ALLLIST": {
                    // With the music menu switched off, a confirm dialog is shown instead of the
                    // list. OK on button 0 turns the menu on and reopens this section through
                    // Navigator with the same params. A null dialog ends the call silently.
                    if(!SectionType.isMenuEnabled("MUSIC")) {
                        int dialogId = -1;
                        int type = 1;
                        String content = getResources().getString(R.string.scaleup_menu_off_msg);
                        String leftBtn = getResources().getString(R.string.scaleup_common_cancel);
                        String rightBtn = getResources().getString(R.string.scaleup_common_ok);

                        // Copied into a final local so the dialog listener can capture it.
                        final Bundle params = param;

                        CNDialog dialog = DialogFactory.create(getContext(), dialogId, type, content, leftBtn, rightBtn, false, 0, true);

                        if (dialog == null) {
                            return;
                        }

                        dialog.setOnDialogResultListener(new DialogResultListener() {
                            @Override
                            public void onDialogResult(int resultCode, int buttonId) {
                                if (resultCode == Activity.RESULT_OK) {
                                    if (buttonId == 0) {
                                        SectionType.setMenuEnabled("MUSIC", true);
                                        Navigator.openDetail(getContext(), "MUSIC_ALLLIST", params);
                                    }
                                }
                            }
                        });

                        dialog.uiDrawMsgBox();
                        dialog.show();
                        // Touches outside the box do not dismiss it, so one of the two buttons
                        // must be chosen.
                        dialog.setCanceledOnTouchOutside(false);

                        return;
                    }

                    MusicAllListFragment newFragment = new MusicAllListFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("MUSIC_ALLLIST")
                            .commit();

                    break;
                }
                case "LIVE_CURATION": {
                    LiveCurationDetailFragment newFragment = new LiveCurationDetailFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("LIVE_CURATION")
                            .commit();

                    break;
                }
                case "VOD_CURATION": {
                    VodCurationDetailFragment newFragment = new VodCurationDetailFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("VOD_CURATION")
                            .commit();

                    break;
                }
                case "MOVIE_CURATION": {
                    MovieCurationDetailFragment newFragment = new MovieCurationDetailFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("MOVIE_CURATION")
                            .commit();

                    break;
                }
                case "MOVIE_FEED_CURATION": {
                    MovieFeedFragment newFragment = new MovieFeedFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("MOVIE_FEED_CURATION")
                            .commit();

                    break;
                }
                case "STYLE_FEED_CURATION": {
                    // Same disabled-menu gate as MUSIC_ALLLIST, applied to the style menu and
                    // reopening STYLE_FEED_CURATION.
                    if(!SectionType.isMenuEnabled("STYLE")) {
                        int dialogId = -1;
                        int type = 1;
                        String content = getResources().getString(R.string.scaleup_menu_off_msg);
                        String leftBtn = getResources().getString(R.string.scaleup_common_cancel);
                        String rightBtn = getResources().getString(R.string.scaleup_common_ok);

                        final Bundle params = param;

                        CNDialog dialog = DialogFactory.create(getContext(), dialogId, type, content, leftBtn, rightBtn, false, 0, true);

                        if (dialog == null) {
                            return;
                        }

                        dialog.setOnDialogResultListener(new DialogResultListener() {
                            @Override
                            public void onDialogResult(int resultCode, int buttonId) {
                                if (resultCode == Activity.RESULT_OK) {
                                    if (buttonId == 0) {
                                        SectionType.setMenuEnabled("STYLE", true);
                                        Navigator.openDetail(getContext(), "STYLE_FEED_CURATION", params);
                                    }
                                }
                            }
                        });

                        dialog.uiDrawMsgBox();
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);

                        return;
                    }

                    StyleCurationDetailFragment newFragment = new StyleCurationDetailFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("STYLE_FEED_CURATION")
                            .commit();

                    break;
                }
                case "VOD_THEME_DETAIL": {
                    VodThemeDetailFragment newFragment = new VodThemeDetailFragment();
                    newFragment.setArguments(param);

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment)
                            .addToBackStack("VOD_THEME_DETAIL")
                            .commit();

                    break;
                }
                case "MY": {
                    // MY receives no arguments. Its "MY" tag is what the back-stack listener, the
                    // welcome handlers and removeMyFragment look up.
                    MyFragment newFragment = new MyFragment();

                    childFragmentManager.beginTransaction()
                            .add(R.id.detailContents, newFragment, "MY")
                            .addToBackStack("MY")
                            .commit();

                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates to a category from elsewhere: clears every detail, switches to that category's
     * page, and asks its parent pan to open the category's section.
     */
    public void selectCategory(final SectionType category, final Bundle param) {
        String history = "";

        if (param != null) {
            // HISTORY in param carries a history path meant for the target pan.
            history = param.getString("HISTORY", "");
        }

        if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
            // Pops every entry back to the pager; the pop is queued rather than run immediately.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Until onActivityCreated has set up the pager, the call is retried every 500 ms with the
        // same arguments.
        if(viewPager == null || categories == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectCategory(category, param);
                }
            }, 500);
            return;
        }

        SectionType current = categories.get(viewPager.getCurrentItem());

        // If no built pan matches the category's parent yet, the path is parked in historyPath and
        // pendingCategory for instantiateItem to apply later.
        if (!TextUtils.isEmpty(history)) {
            if (!setHistoryPath(category, history)) {
                historyPath = history;
                pendingCategory = category;
            }
        }

        // Compares by code. Re-selecting the current page only calls onSelected on the parent pan;
        // otherwise every tab whose code matches is selected without animation.
        if ((current.getCode()).equals(category.getCode())) {
            for (PanView panView : pagerAdapter.panViews) {
                if (panView.getPan() == SectionType.getParentSection(category)) {
                    panView.onSelected();

                    break;
                }
            }
        } else {
            for(int i = 0; i < categories.size(); i++) {
                if((category.getCode()).equals(categories.get(i).getCode())) {
                    sectionTitleView.selectTab(i, false);
                }
            }
        }

        // Runs whether or not the page changed, so the parent pan opens the sub-section even when
        // it was already showing.
        for (PanView panView : pagerAdapter.panViews) {
            if (panView.getPan() == SectionType.getParentSection(category)) {
                panView.openSection(category, param);

                break;
            }
        }
    }

    /**
     * Returns true only when a built pan for the category's parent section took the path. A null
     * category, a missing adapter or no matching pan all return false.
     */
    public boolean setHistoryPath(final SectionType category, String historyValue) {
        if (category == null) {
            return false;
        }

        SectionType parentCategory = SectionType.getParentSection(category);

        if (pagerAdapter == null || pagerAdapter.panViews == null) {
            return false;
        }

        for (int i = 0; i < pagerAdapter.panViews.size(); i++) {
            PanView panView = pagerAdapter.panViews.get(i);

            if (panView == null) {
                continue;
            }

            if (panView.getPan() == parentCategory) {
                panView.setHistoryPath(historyValue);

                return true;
            }
        }

        return false;
    }

    /**
     * Every pan whose own type equals category shows that section; unlike selectCategory, this
     * matches the category directly rather than its parent.
     */
    public void showCategoryPanel(SectionType category) {
        for (PanView panView : pagerAdapter.panViews) {
            if (panView.getPan() == category) {
                panView.showSection(category);
            }
        }
    }

    /**
     * Handles a back press by popping one detail entry. Returns false when the activity is gone or
     * finishing, or when only the pager is showing, leaving the press to the caller.
     */
    @Override
    public boolean canGoBack() {
        if (getActivity() == null) {
            return false;
        }

        if (getActivity().isDestroyed()) {
            return false;
        }

        if (getActivity().isFinishing()) {
            return false;
        }

        try {
            if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
                childFragmentManager.popBackStack();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onLayoutModeChanged(boolean changedLayout) {
        // Reapplies scaling to the whole layout, then passes the flag to the tab strip and to
        // every built pan.
        ViewUtils.applyScale(getView());
        if (sectionTitleView != null) {
            sectionTitleView.onLayoutModeChanged(changedLayout);
        }

        if (pagerAdapter != null && pagerAdapter.panViews != null) {
            for (PanView panView : pagerAdapter.panViews) {
                panView.onLayoutModeChanged(changedLayout);
            }
        }
    }

    /**
     * Filter views owned by this layout, returned so other classes can configure them.
     */
    public View getFilterFab() {
        return filterFabView;
    }

    public TextView getFilterGenreView() {
        return filterGenreView;
    }

    public TextView getFilterChannelView() {
        return filterChannelView;
    }

    /**
     * On pages after the first, the menu area gets ScrollingViewBehavior, so the coordinator
     * places it below the app bar and scrolls it along with the bar. On page 0 the behavior is
     * removed and it is laid out without that offset; requestLayout applies either change.
     */
    public void setScrollingBehavior(int currentPos) {
        if (currentPos > 0) {
            if(menuBaseArea != null) {
                CoordinatorLayout.LayoutParams menuParmas = (CoordinatorLayout.LayoutParams) menuBaseArea.getLayoutParams();
                menuParmas.setBehavior(new AppBarLayout.ScrollingViewBehavior());
                menuBaseArea.requestLayout();
            }
        } else {
            if (menuBaseArea != null) {
                CoordinatorLayout.LayoutParams menuParmas = (CoordinatorLayout.LayoutParams) menuBaseArea.getLayoutParams();
                menuParmas.setBehavior(null);
                menuBaseArea.requestLayout();
            }
        }
    }

    /**
     * Builds a screen path "section > subsection" from the parent section's name and the section's
     * sub-name. The path is sent as an analytics screen view and appended to the app's screen
     * history. Example: names Movie and Genre give "Movie > Genre", and a missing section name
     * gives " > Genre". Null and VOD_GENRE are not logged.
     */
    private void logGaPath(SectionType baseSection) {
        if (baseSection == null || baseSection == SectionType.VOD_GENRE) {
            return;
        }

        StringBuilder strBuilder = new StringBuilder();

        SectionType sectionType = SectionType.getParentSection(baseSection);
        String sectionName = (sectionType == null) ? "" : sectionType.getSectionName(getContext());
        if(TextUtils.isEmpty(sectionName)) {
            sectionName = "";
        }

        String subSecName = baseSection.getSubSectionName(getContext());
        subSecName = (TextUtils.isEmpty(subSecName)) ? "" : subSecName;

        strBuilder.append(sectionName).append(" > ").append(subSecName);

        String path = strBuilder.toString();

        Logger.log("ga log : " + path);

        GaTracker.sendScreenView(path);
        CNApplication.getScreenHistory().add(path);
    }

    @Override
    public void onNetworkChanged() {
        // After a network change, the analytics path is logged again for the home section of the
        // current page.
        if(viewPager != null && categories != null) {
            SectionType currentType = categories.get(viewPager.getCurrentItem());
            if(currentType == null) {
                return;
            }

            SectionType topSection = SectionType.getHomeSection(currentType);
            if (topSection != null) {
                logGaPath(topSection);
            }
        }
    }


    public void setTopLineVisibility(int visibility) {
        // Ignored until a status bar height is known.
        if (statusBarPaddingView != null && statusBarHeight != 0) {
            statusBarPaddingView.setVisibility(visibility);
        }
    }

    public void scrollToTop(boolean smoothScroll) {
        // Any page other than ALL jumps to page 0. With smoothScroll false, that page switch is
        // all that happens; true also expands the app bar and scrolls every built pan to the top,
        // not only the visible one.
        if(currentCategory != null && currentCategory != SectionType.ALL) {
            if(viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        }

        if(smoothScroll) {
            if(appBarLayout != null) {
                appBarLayout.setExpanded(true, true);
            }

            for (PanView panView : pagerAdapter.panViews) {
                if(panView == null) continue;
                panView.scrollToTop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume refreshes the profile image and the home filter buttons.
        updateProfileImage();
        refreshHomeFragments();
    }

    private void updateProfileImage() {
        if (profileImageView == null) {
            return;
        }

        // Logged in, the stored PROFILE_IMAGE URL is loaded, and an empty URL leaves the current
        // image as it is. Logged out, the logout drawable is shown.
        if (LoginManager.isLoggedIn()) {
            String imageUrl = PrefUtil.getString("PROFILE_IMAGE");

            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.loadImage(getContext(), imageUrl, profileImageView);
            }
        } else {
            profileImageView.setImageResource(R.drawable.btn_my_logout);
        }
    }

    /**
     * The welcome view is shown only when it is requested and MY is visible; otherwise it is
     * hidden. No child manager yet means no change.
     */
    public void setNaverPlusVisible(boolean isVisible) {
        if (childFragmentManager == null) {
            return;
        }

        Fragment fragment = childFragmentManager.findFragmentByTag("MY");
        boolean isMyFragment = false;

        if (fragment != null && fragment.isVisible()) {
            isMyFragment = true;
        }

        if (isMyFragment && isVisible) {
            naverPlusWelcomeView.setVisibility(View.VISIBLE);
        } else {
            naverPlusWelcomeView.setVisibility(View.GONE);
        }
    }

    public void refreshHomeFragments() {
        // Does nothing while a detail is open or before the pager is ready, and guards against a
        // current index past the end of categories.
        if(childFragmentManager == null || childFragmentManager.getBackStackEntryCount() > 0 || viewPager == null || categories == null || categories.size() <= viewPager.getCurrentItem()) {
            return;
        }

        SectionType currentSection = categories.get(viewPager.getCurrentItem());
        if(currentSection == null) {
            return;
        }

        SectionType homeSection = SectionType.getHomeSection(currentSection);
        if(homeSection == null) {
            return;
        }
        // Only the ALL_HOME and LIVE_HOME home sections act: every AllHomeFragment or
        // LiveHomeFragment child updates its filter button.
        if(homeSection == SectionType.ALL_HOME) {
            List<Fragment> fragments = childFragmentManager.getFragments();
            if(fragments != null) {
                for(Fragment fragment : fragments) {
                    if(fragment instanceof AllHomeFragment) {
                        ((AllHomeFragment) fragment).updateFilterButton();
                    }
                }
            }
        } else if(homeSection == SectionType.LIVE_HOME) {
            List<Fragment> fragments = childFragmentManager.getFragments();
            if(fragments != null) {
                for(Fragment fragment : fragments) {
                    if(fragment instanceof LiveHomeFragment) {
                        ((LiveHomeFragment) fragment).updateFilterButton();
                    }
                }
            }
        }
    }
}
