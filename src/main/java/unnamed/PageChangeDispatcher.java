/*
 * A ViewPager2 page-change callback class that fills four roles, chosen by kind, each acting on a
 * target object of the matching type. Kind 0 passes each event on to a list of other callbacks,
 * kind 1 notifies a PageChangeTarget, kind 2 drives the short-drama player fragment and kind 3 the
 * shorts player fragment. The fragment roles switch swiping off and on as scrolling settles, show
 * end-of-list toasts from onPageScrolled using a wasAtLastPage flag kept on the fragment, and
 * start view-model work through coroutine launches.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralromex.logger.TvingLog;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import net.cj.cjhv.gs.tving.R;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Every override switches on kind, and the target must be the type that role casts to, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    /**
     * The no-argument form builds the fan-out role, with an empty list of initial capacity 3 as
     * its target.
     */
    public PageChangeDispatcher() {
        kind = 0;
        super();
        target = new ArrayList<>(3);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Dispatch walks the live list. A callback that adds or removes callbacks during
                // the loop causes a ConcurrentModificationException, which is reported through
                // ErrorHelper.fail with a message.
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) target) {
                        callback.onPageScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorHelper.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            // Scroll-state changes and page selections both notify the target with false, but page
            // scrolling does not notify it.
            case 1:
                ((PageChangeTarget) target).onPageChanged(false);
                return;
            case 2:
                {
                    ShortDramaPlayerFragment shortDramaPlayerFragment = (ShortDramaPlayerFragment) target;
                    // ViewPager2 states are 0 idle, 1 dragging and 2 settling. Swiping is turned
                    // off while a page settles and back on at idle, and dragging does nothing
                    // here.
                    if (state != 0) {
                        if (state == 2) {
                            KboWebBinding binding = shortDramaPlayerFragment.binding;
                            ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
                        }
                    } else {
                        KboWebBinding binding = shortDramaPlayerFragment.binding;
                        ((ViewPager2) binding.viewPager).setUserInputEnabled(true);
                        // At idle, an open episode bottom sheet found by its tag is closed.
                        Fragment sheet = shortDramaPlayerFragment.getChildFragmentManager().findFragmentByTag("ShortDramaEpisodeBottomSheet");
                        if (sheet != null) {
                            ((ShortDramaEpisodeBottomSheet) sheet).closeSheet();
                        }
                        KboWebBinding binding2 = shortDramaPlayerFragment.binding;
                        int currentIndex = ((ViewPager2) binding2.viewPager).getCurrentItem();
                        ShortDramaViewModel viewModel = shortDramaPlayerFragment.viewModel();
                        // Hands the settled index to the view model in the view model's scope. The
                        // launch is asynchronous, so the tracking code below does not wait for it.
                        CoroutineLauncher.launch(ColorUtils.scopeOf(viewModel), null, null, new SuspendBlockRunner(currentIndex, null, viewModel), 3);
                        Iterable contents = (Iterable) shortDramaPlayerFragment.viewModel().episodeListState.getValue();
                        // Keep the episodes next to the current page
                        ArrayList nearby = new ArrayList<>();
                        for (Object element : contents) {
                            int index = ((ShortDramaContent) element).index;
                            // The range includes both ends: with currentIndex 4, episodes with
                            // index 3, 4 and 5 are kept.
                            if (currentIndex - 1 <= index && index <= currentIndex + 1) {
                                nearby.add(element);
                            }
                        }
                        int calculated = CollectionHelper.calculateCapacity(CollectionUtils.collectionSizeOrDefault(nearby, 10));
                        // The map's capacity is at least 16.
                        int capacity = calculated < 16 ? 16 : calculated;
                        LinkedHashMap map = new LinkedHashMap<>(capacity);
                        // The map keeps insertion order, so the tracker sees episodes in list
                        // order. A repeated index keeps its first position but takes the later
                        // content key.
                        for (ShortDramaContent item : (ArrayList<ShortDramaContent>) nearby) {
                            map.put(item.index, item.contentKey);
                        }
                        ((ShortDramaTracker) shortDramaPlayerFragment.getTracker()).onEpisodesVisible(currentIndex, map);
                    }
                    return;
                }
            default:
                {
                    ShortsPlayerFragment shortsFragment = (ShortsPlayerFragment) target;
                    // For shorts, settling turns off both swiping and pull-to-refresh, dragging
                    // launches view-model work, and idle hands control to onScrollIdle.
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 2) {
                                KboWebBinding binding = shortsFragment.binding;
                                ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
                                KboWebBinding binding2 = shortsFragment.binding;
                                ((SwipeRefreshLayout) binding2.refreshLayout).setEnabled(false);
                            }
                        } else {
                            int marker = ShortsPlayerFragment.SHORTS_CLASS_MARKER;
                            ShortsViewModel viewModel = shortsFragment.viewModel();
                            CoroutineLauncher.launch(ColorUtils.scopeOf(viewModel), null, null, new ShortsViewModelBlock(14, null, viewModel), 3);
                        }
                    } else {
                        int marker = ShortsPlayerFragment.SHORTS_CLASS_MARKER;
                        shortsFragment.onScrollIdle();
                    }
                    return;
                }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorHelper.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            case 2:
                {
                    ShortDramaPlayerFragment shortDramaPlayerFragment = (ShortDramaPlayerFragment) target;
                    // The end-of-list logic runs only when the pager is at rest on a page (offset
                    // 0) and that page is the last one. In every other case the flag is cleared.
                    if (positionOffset == 0.0F) {
                        int marker = ShortDramaPlayerFragment.CLASS_MARKER;
                        if (((Number) shortDramaPlayerFragment.viewModel().currentPageState.getValue()).intValue()
                                == ((ShortDramaPageInfo) shortDramaPlayerFragment.viewModel().pageInfoState.getValue()).totalCount - 1) {
                            // The flag is true only if the previous callback also found the last
                            // page. So the toasts fire when the user keeps dragging (scroll state
                            // 1) at the end, not on the first arrival.
                            if (shortDramaPlayerFragment.wasAtLastPage) {
                                KboWebBinding binding = shortDramaPlayerFragment.binding;
                                if (((ViewPager2) binding.viewPager).getScrollState() == 1) {
                                    int length = shortDramaPlayerFragment.viewModel().pendingEpisodeId.length();
                                    EpisodeRestriction noRestriction = null;
                                    // With no pending episode id, the code looks for the episode
                                    // whose index equals position. A restricted episode shows the
                                    // not-selected toast. Otherwise the last-content toast shows
                                    // only if position is the final episode.
                                    if (length <= 0) {
                                        Iterator iterator = ((Iterable) shortDramaPlayerFragment.viewModel().episodeListState.getValue()).iterator();
                                        Object element;
                                        // Stops at the first match, or leaves element null when no
                                        // episode matches, so found may be null.
                                        do {
                                            if (!iterator.hasNext()) {
                                                element = null;
                                                break;
                                            }
                                            element = iterator.next();
                                        } while (((ShortDramaContent) element).index != position);
                                        ShortDramaContent found = (ShortDramaContent) element;
                                        if ((found != null ? found.restriction : noRestriction) != null) {
                                            ShortDramaPlayerFragment.showToast(shortDramaPlayerFragment, R.string.short_drama_immersive_episode_not_selected);
                                        } else if (((Number) shortDramaPlayerFragment.viewModel().episodeCountState.getValue()).intValue() - 1 == position) {
                                            ShortDramaPlayerFragment.showToast(shortDramaPlayerFragment, R.string.shorts_drama_last_content_message);
                                        }
                                    } else {
                                        // A pending episode id takes priority and is loaded
                                        // instead of showing any toast.
                                        shortDramaPlayerFragment.viewModel().loadEpisode(null, shortDramaPlayerFragment.viewModel().pendingEpisodeId);
                                    }
                                }
                            }
                            // Set after the checks, so the first arrival at the last page only
                            // sets the flag.
                            shortDramaPlayerFragment.wasAtLastPage = true;
                            return;
                        }
                    }
                    shortDramaPlayerFragment.wasAtLastPage = false;
                    return;
                }
            case 3:
                {
                    ShortsPlayerFragment shortsFragment = (ShortsPlayerFragment) target;
                    int marker = ShortsPlayerFragment.SHORTS_CLASS_MARKER;
                    // Every scroll callback reports an event to the view model before the
                    // last-page check runs.
                    shortsFragment.viewModel().onEvent(PageScrolledEvent.INSTANCE);
                    // Works like the short-drama role but measures against the item list size:
                    // with 5 items the last page is index 4.
                    if (positionOffset == 0.0F
                            && ((Number) shortsFragment.viewModel().currentIndexState.getValue()).intValue() == ((List) shortsFragment.viewModel().itemsState.getValue()).size() - 1) {
                        if (shortsFragment.wasAtLastPage) {
                            KboWebBinding binding = shortsFragment.binding;
                            // No toast is shown while a content id is pending.
                            if (((ViewPager2) binding.viewPager).getScrollState() == 1
                                    && ((CharSequence) shortsFragment.viewModel().pendingContentIdState.getValue()).length() <= 0) {
                                ShortsPlayerFragment.showShortsToast(shortsFragment, R.string.shorts_last_contents_message);
                            }
                        }
                        shortsFragment.wasAtLastPage = true;
                    } else {
                        shortsFragment.wasAtLastPage = false;
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                try {
                    for (ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>) target) {
                        callback.onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    ErrorHelper.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            case 1:
                ((PageChangeTarget) target).onPageChanged(false);
                return;
            case 2:
                {
                    ShortDramaPlayerFragment shortDramaPlayerFragment = (ShortDramaPlayerFragment) target;
                    int marker = ShortDramaPlayerFragment.CLASS_MARKER;
                    int previousPage = ((Number) shortDramaPlayerFragment.viewModel().currentPageState.getValue()).intValue();
                    // -1 means no page was current yet, and selecting the same page again reports
                    // nothing.
                    if (previousPage != -1 && previousPage != position) {
                        ShortDramaViewModel viewModel = shortDramaPlayerFragment.viewModel();
                        PlayerUiState value = (PlayerUiState) viewModel.playerState.getValue();
                        // Play time is sent only when the state is a PlayingState that has
                        // started.
                        if (value instanceof PlayingState && ((PlayingState) value).started) {
                            // Report the play time of the page being left
                            ShortDramaAnalytics analytics = viewModel.analytics;
                            EpisodeLogInfo logInfo = viewModel.currentLogInfo();
                            // The position is divided by 1000 and truncated, so 12500 becomes 12.
                            long seconds = ((Number) viewModel.playPositionState.getValue()).longValue() / 1000L;
                            EventSender sender = analytics.sender;
                            // The log info is copied before it is put into the event.
                            EpisodeLogInfo copiedLogInfo = ShortDramaAnalytics.copyLogInfo(logInfo);
                            sender.send(new PlayTimeEvent(copiedLogInfo, EventAction.PAGE_CHANGE, seconds));
                        }
                    }
                    ShortDramaViewModel viewModel = shortDramaPlayerFragment.viewModel();
                    // The new position goes to the view model through a coroutine launch, after
                    // any play-time report.
                    CoroutineLauncher.launch(ColorUtils.scopeOf(viewModel), null, null, new IndexedSuspendBlock(viewModel, position, null, 12), 3);
                    return;
                }
            default:
                {
                    // The shorts role logs the selection and then lets the fragment switch to the
                    // selected page.
                    TvingLog.d("ShortsPlayer", "onPageSelected " + position);
                    ShortsPlayerFragment shortsFragment = (ShortsPlayerFragment) target;
                    int marker = ShortsPlayerFragment.SHORTS_CLASS_MARKER;
                    shortsFragment.selectPage(position);
                    return;
                }
        }
    }

    /**
     * Role constructor: kind chooses the role, and target must be the type that role casts to.
     */
    public PageChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        super();
    }
}
