/*
 * Shows a paged, vertically scrolling list of style curation feeds for one category, with a title
 * bar, a back button and an empty-state view. resetAndLoad builds the presenter whose callback
 * parses each JSON response and hands the list to StyleCurationListCallback, which appends it to
 * feeds and the adapter. The scroll listener asks for the next page through loadPage when the user
 * nears the end. Two flags guard that request: loadPage clears loading, and the callback sets it
 * again along with hasMore. Arguments supply the title, category, history path and sort mode
 * before the first request is sent.
 */
package net.cj.cjhv.gs.tving.view.scaleup.style;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.style.holder.StyleViewHolder;
import net.cj.cjhv.gs.tving.view.scaleup.vo.StyleFeedVo;

public class StyleCurationDetailFragment extends BaseScaleupFragment implements ResultCallback<String> {

    private RecyclerView recyclerView;
    private TextView titleView;
    private StyleFeedAdapter adapter;
    private List<StyleFeedVo> feeds;
    private LinearLayoutManager layoutManager;

    /**
     * 1-based page number sent with each request; only the scroll listener increments it, and
     * resetAndLoad does not reset it.
     */
    private int page = 1;
    /**
     * Set true once a page returns more than threshold items; the scroll listener clears it before
     * requesting, so one scroll burst cannot start several requests.
     */
    private boolean hasMore = false;
    /**
     * Starts true. loadPage sets it false and only a parsed result sets it back, so a non-success
     * response leaves paging stopped.
     */
    private boolean loading = true;
    private String titleType = "";
    private String categoryType = "";
    /**
     * Passed unchanged to every feed request.
     */
    private String code = "";
    /**
     * With 0, any non-empty page sets hasMore.
     */
    private int threshold = 0;      // default 0 value.
    private int lastCount = 0;

    private CmsContentPresenter loader = null;
    private LinearLayout emptyLayout = null;
    private String history = "";
    /**
     * Read from the arguments in onCreateView; 1 selects the like-sorted request in loadPage, and
     * any other value selects the plain request.
     */
    private int popularType = 0;

    /**
     * Inflates the layout and wires the views; layout_root and the title row get empty click
     * listeners, so touches on them are consumed there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            popularType = bundle.getInt("STYLE_POPULAR_TYPE", 0);
        }

        View root = inflater.inflate(R.layout.scaleup_fragment_style_feed_detail, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.StyleFeedDetailRecyclerView);
        titleView = (TextView) root.findViewById(R.id.StyleFeedDetailTitle);
        emptyLayout = (LinearLayout) root.findViewById(R.id.layout_empty);

        // Unlike the other views, layout_root is null-checked before use, so the layout may omit
        // it.
        if (root.findViewById(R.id.layout_root) != null) {
            root.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        root.findViewById(R.id.StyleFeedDetailBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        root.findViewById(R.id.layoutStyleFeedDetailTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ViewUtils.applyScale(root);
        return root;
    }

    /**
     * Reads the remaining arguments, sets up the list and its listeners, then starts the first
     * load and logs the screen view; the adapter must exist before resetAndLoad because the parse
     * callback writes into it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            titleType = bundle.getString("STYLE_TITLE_TYPE", "");             // this used for style feed detail view title.
            categoryType = bundle.getString("STYLE_CATEGORY_TYPE", "");
            history = bundle.getString("STYLE_HISTORY", "");
        }

        adapter = new StyleFeedAdapter(getActivity());
        adapter.init();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Item animations are off, so appended pages and full refreshes show without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StyleFeedItemDecoration(adapter));

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // Lets each StyleViewHolder react through its onDetached hook when its view leaves the
            // window.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
                if (viewHolder instanceof StyleViewHolder) {
                    ((StyleViewHolder) viewHolder).onDetached();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. Example: with 40 items and item 34 the last
                // fully visible, 40 <= 34 + 6 holds, so page advances and loadPage runs, provided
                // the last page set hasMore and no request is in flight.
                if (dy > 0) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (layoutManager.getItemCount() <= (lastVisibleItem + 6) && hasMore && loading) {
                        hasMore = false;
                        page = page + 1;
                        loadPage();
                    }
                }
            }
        });

        resetAndLoad();
        logScreenView();
    }

    /**
     * Starts a new empty feeds list and a new presenter, then requests the current page. The
     * callback drops the response if the fragment has no activity, and ignores a non-success
     * response, leaving loading false.
     */
    public void resetAndLoad() {
        feeds = new ArrayList<>();
        loader = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                if (getActivity() == null) {
                    return;
                }

                CNJsonParser req = new CNJsonParser();
                if (req.isSuccess(result)) {
                    req.parseResultListAsync(result, StyleFeedVo.class, new StyleCurationListCallback());
                }
            }
        });

        loadPage();
    }

    /**
     * The in-flight mark is set before loader is checked, so a call with no loader also leaves
     * loading false and blocks the scroll listener.
     */
    public void loadPage() {
        loading = false;

        if (loader == null) {
            return;
        }
        // Both requests send the same fixed arguments, the page and the category; the sorted one
        // adds the like ordering.
        if (popularType == 1) {
            loader.requestCurationFeedsSorted(9, page, 20, code, categoryType, "like");
        } else {
            loader.requestCurationFeeds(9, page, 20, code, categoryType);
        }
    }

    /**
     * Setting the adapter to null and back drops all current item views so they are created again
     * for the new orientation.
     */
    @Override
    public void onLayoutModeChanged(boolean landscape) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Returns the list to its first item.
     */
    @Override
    public void onDataLoaded() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onResult(int http_status, String xml) {

    }

    /**
     * Receives the parsed page. Every path except the hContext and null-result returns ends by
     * setting loading true, which re-enables paging.
     */
    @SuppressLint("HandlerLeak")
    private class StyleCurationListCallback extends CNJsonParser.ResultHandler {

        @SuppressWarnings("unchecked")
        @Override
        public void onResult(Object result) {
            // hContext has no value here, so the empty view is shown and loading stays false,
            // which stops paging.
            if (hContext == null) {
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }

            if (result == null) {
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }

            List<StyleFeedVo> list = (ArrayList<StyleFeedVo>) result;
            // The cast keeps null as null, so this branch runs only if result is null, and that case
            // has already returned above.
            if (list == null) {
                emptyLayout.setVisibility(View.VISIBLE);

                if (feeds.size() == 0) {
                    lastCount = 0;
                    adapter.notifyDataSetChanged();
                }

                if (titleType != null && titleType.length() > 0) {
                    titleView.setText(titleType);
                }
            } else {
                lastCount = 20;

                int oldCnt = feeds.size();
                feeds.addAll(list);
                adapter.addItems(list);
                // On the first page everything is refreshed; later pages only report the appended
                // range as inserted, starting at oldCnt.
                if (oldCnt == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    // For example, 20 shown items plus a page of 20 give
                    // notifyItemRangeInserted(20, 20).
                    adapter.notifyItemRangeInserted(oldCnt, list.size());
                }

                // With threshold 0, a page of one or more items keeps paging on and an empty page
                // ends it.
                if (list.size() > threshold) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }

                // The title is set from titleType on every page, including an empty one.
                if (titleType != null && titleType.length() > 0) {
                    titleView.setText(titleType);
                }

                // The empty view is hidden once feeds holds any item, so an empty later page keeps
                // the earlier items visible.
                if (feeds.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }

            }
            loading = true;
        }
    }

    /**
     * Builds the analytics screen path. When history is set, the path is history followed by the
     * view-all label. Otherwise it is the style-home label, titleType and the view-all label,
     * joined by " > ". The path goes to GaTracker and is also added to the app's screen history.
     */
    private void logScreenView() {
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(history)) {
            builder.append(history);
            builder.append(" > 전체보기");
        } else {
            builder.append("스타일 홈");
            builder.append(" > ");
            builder.append(titleType);
            builder.append(" > ");
            builder.append("전체보기");
        }

        String gaPath = builder.toString();
        GaTracker.sendScreenView(gaPath);

        CNApplication.getScreenHistory().add(gaPath);
        Logger.debug("ga log : " + gaPath);
    }

    /**
     * Pauses the adapter if one exists; onPause calls this.
     */
    public void releaseAdapter() {
        if (adapter != null) {
            adapter.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseAdapter();
    }
}
