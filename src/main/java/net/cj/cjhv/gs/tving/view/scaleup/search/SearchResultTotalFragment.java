/*
 * Shows the combined search result screen. When the activity-scoped SearchViewModel reports a
 * non-empty query, CNJsonParser returns six result slots, and each slot becomes a stacked
 * horizontal section for programs, live channels, channels, movies, clips or mall goods. Each
 * section is an inflated row whose RecyclerView is driven by a SectionAdapter built with the slot
 * number, and that number picks the row layout and view holder. Holders bind VO fields, highlight
 * the keyword and, on click, open the player or a URL with historyPath attached. The parent must
 * hand in the more-button and empty-view listeners before results arrive, because they are read
 * when a section or the empty view is built.
 */
package net.cj.cjhv.gs.tving.view.scaleup.search;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.DateUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.adapter.ClipListAdapter;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.adapter.ChannelItemHolder;
import net.cj.cjhv.gs.tving.view.scaleup.mall.adapter.MallAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.movie.adapter.BaseMovieAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.search.view.SearchEmptyView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchChannelVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchClipVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchLiveVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchMovieVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchProgramVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.SearchTvingMallVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.adapter.VodGridAdapter;

public class SearchResultTotalFragment extends BaseScaleupFragment {
    /**
     * Cached in onActivityCreated and used for inflating sections, loading images and the
     * UI-thread refresh; it is null before that callback.
     */
    private Context context;
    /**
     * Holds one child per non-empty section, or the single empty view; it is cleared at the start
     * of every result callback.
     */
    private LinearLayout sectionContainer;
    private SearchViewModel viewModel;
    private SearchFragment.SearchListener searchActionListener;
    /**
     * One listener shared by every section's more button; a section keeps whatever value this
     * field had when addSection ran.
     */
    private View.OnClickListener moveDetailClickListener;
    /**
     * Read at click time into the HISTORY_PATH entry of each player bundle and passed to the mall
     * log, so a later setHistoryPath call also affects rows already shown.
     */
    private String historyPath = "";

    /**
     * Each adapter field stays null until a search returns results for its section. The mall
     * adapter is also compared by identity in addSection and refreshed by the scroll listener.
     */
    private SectionAdapter liveAdapter = null;
    private SectionAdapter programAdapter = null;
    private SectionAdapter channelAdapter = null;
    private SectionAdapter movieAdapter = null;
    private SectionAdapter clipAdapter = null;
    private SectionAdapter tvingMallAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; onDataLoaded later checks whether this root is a
        // NestedScrollView.
        View v = inflater.inflate(R.layout.scaleup_fragment_search_result_total, container, false);
        return v;
    }

    public void setHistoryPath(String parent) {
        this.historyPath = parent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every later method that reads context depends on this assignment, and results can only
        // arrive after the observer below is registered here.
        context = getContext();

        View v = getView();
        sectionContainer = v.findViewById(R.id.bodyLayout);

        // Scoped to the activity, so this fragment observes the same query LiveData as any other
        // fragment of that activity using SearchViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
        // The observer is tied to this fragment's lifecycle and is raw, so the value is cast to
        // String before use.
        viewModel.getQuery().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                onQueryChanged((String)value);
            }

            public void onQueryChanged(String query) {
                // An empty or null query only hides the container. The previous sections stay
                // inside it until the next result clears them.
                if (TextUtils.isEmpty(query)) {
                    sectionContainer.setVisibility(View.GONE);
                } else {
                    loadSearchResults(query);
                }
            }
        });
    }

    /**
     * Starts a new parse for each call. Whichever callback arrives clears and refills the
     * container, so the last callback to return decides what is shown.
     */
    @SuppressLint("HandlerLeak")
    public void loadSearchResults(String query) {
        new CNJsonParser().parseSearchResult(query, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object response) {
                Object[] results = null;
                // The parser result is accepted either as an ArrayList or an Object array. Both
                // are read by fixed position: 0 programs, 1 live, 2 channels, 3 movies, 4 clips, 5
                // mall.
                if (response instanceof ArrayList) {
                    // ClassCastException 방어 코드
                    ArrayList array = (ArrayList) response;
                    results = array.toArray(new Object[array.size()]);
                } else {
                    results = (Object[]) response;
                }

                // Clearing first keeps a new search from stacking on old sections. Making the
                // container visible undoes the GONE set by an earlier empty query.
                sectionContainer.removeAllViews();
                sectionContainer.setVisibility(View.VISIBLE);

                // 방송
                SearchProgramVo program = results == null ? null : (SearchProgramVo) results[0];
                // A section is built only when its slot is present and its count is above zero. A
                // null result array skips every section.
                if (program != null && program.count > 0) {
                    // The order of steps matters. The adapter field is set first, addSection then
                    // hands the adapter its more button, and setItems runs last so it can hide
                    // that button when few items are shown.
                    programAdapter = new SectionAdapter(0);
                    // The label shows the VO's count, not the number of items loaded. For example,
                    // a count of 57 shows "57" while the list holds at most 20 rows.
                    addSection("방송", program.count, programAdapter);
                    programAdapter.setItems(program.dataList);
                }

                // 실시간 TV
                SearchLiveVo live = results == null ? null : (SearchLiveVo) results[1];
                if (live != null && live.count > 0) {
                    // Live and channel sections use slot numbers 1 and 2, and both fall into the
                    // LiveViewHolder branch of onCreateViewHolder.
                    liveAdapter = new SectionAdapter(1);
                    addSection("실시간TV", live.count, liveAdapter);
                    liveAdapter.setItems(live.dataList);
                }

                // TVING TV
                SearchChannelVo channel = results == null ? null : (SearchChannelVo) results[2];
                if (channel != null && channel.count > 0) {
                    channelAdapter = new SectionAdapter(2);
                    addSection("TVING TV", channel.count, channelAdapter);
                    channelAdapter.setItems(channel.dataList);
                }

                // 영화
                SearchMovieVo movie = results == null ? null : (SearchMovieVo) results[3];
                if (movie != null && movie.count > 0) {
                    movieAdapter = new SectionAdapter(3);
                    addSection("영화", movie.count, movieAdapter);
                    movieAdapter.setItems(movie.dataList);
                }

                // 클립
                SearchClipVo clip = results == null ? null : (SearchClipVo) results[4];
                if (clip != null && clip.count > 0) {
                    clipAdapter = new SectionAdapter(4);
                    addSection("클립", clip.count, clipAdapter);
                    clipAdapter.setItems(clip.dataList);
                }

                // 티빙몰
                SearchTvingMallVo tvingmall = results == null ? null : (SearchTvingMallVo) results[5];
                if (tvingmall != null && tvingmall.count > 0) {
                    // The field is assigned before addSection so that its identity check
                    // recognises this adapter and attaches the scroll listener.
                    tvingMallAdapter = new SectionAdapter(5);
                    addSection("티빙몰", tvingmall.count, tvingMallAdapter);
                    tvingMallAdapter.setItems(tvingmall.dataList);
                }

                // Because the container was cleared above, zero children means no slot had a
                // positive count. In that case the empty view is the only child.
                if (sectionContainer.getChildCount() == 0) {
                    showEmptyMessage();
                }
            }
        });
    }

    /**
     * Inflates one section row, fills its label and count, wires the more button and a horizontal
     * list, and appends the row to the container in call order.
     */
    private void addSection(String name, int size, SectionAdapter adapter) {
        // Inflated with no parent, so the row gets its layout params from addView at the end.
        View layout = LayoutInflater.from(context).inflate(R.layout.scaleup_layout_total_search_result_item, null);
        ViewUtils.applyScale(layout);

        TextView sectionLabel = layout.findViewById(R.id.sectionName);
        TextView countLabel = layout.findViewById(R.id.resultCount);
        RecyclerView contentList = layout.findViewById(R.id.contentList);
        LinearLayout moreButton = layout.findViewById(R.id.layoutMoveDetailButton);

        sectionLabel.setText(name);
        countLabel.setText(String.valueOf(size));

        moreButton.setOnClickListener(moveDetailClickListener);
        // setMoreButton also tags the button with the section number, so the single shared
        // listener can tell sections apart by tag.
        adapter.setMoreButton(moreButton);

        contentList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));

        // Only the mall section gets the scroll listener. The identity test works because
        // loadSearchResults assigns tvingMallAdapter before calling this method.
        if (adapter == tvingMallAdapter) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) contentList.getLayoutManager();
            contentList.addOnScrollListener(new ScrollStateListener(layoutManager));
        }

        // Each list gets its own new decoration instance.
        contentList.addItemDecoration(new VodGridAdapter.SpaceItemDecoration());
        contentList.setAdapter(adapter);
        sectionContainer.addView(layout);
    }

    /**
     * Shown only when no section was added. It passes on the search listener so the empty view can
     * take search actions.
     */
    private void showEmptyMessage() {
        SearchEmptyView emptyView = new SearchEmptyView(context);
        emptyView.setMessage("검색 결과가 없습니다.");
        emptyView.setContentMargin(56.0F, 0.0F, 0.0F, 0.0F);

        // Read at this moment, so setSearchActionListener must already have been called for the
        // empty view to get a listener.
        emptyView.setSearchActionListener(searchActionListener);
        sectionContainer.addView(emptyView);
    }

    public void setSearchActionListener(SearchFragment.SearchListener searchActionListener) {
        this.searchActionListener = searchActionListener;
    }

    public void setMoveDetailClickListener(View.OnClickListener moveDetailClickListener) {
        this.moveDetailClickListener = moveDetailClickListener;
    }

    @Override
    public void onLayoutModeChanged(boolean isLarge) {
        // update child recyclerView adapter to layout mode changed
        if (sectionContainer != null) {
            // Walks every section row. The empty view has no contentList, so findViewById returns
            // null for it and it is skipped.
            int childCount = sectionContainer.getChildCount();

            for (int i=0 ; i<childCount ; i++) {
                View child = sectionContainer.getChildAt(i);

                if (null != child) {
                    RecyclerView rv = child.findViewById(R.id.contentList);

                    if (null != rv) {
                        RecyclerView.Adapter adapter = rv.getAdapter();

                        if (null != adapter) {
                            // Detaching and reattaching the same adapter makes the RecyclerView
                            // drop its current rows and bind them again from the adapter after the
                            // layout mode change.
                            rv.setAdapter(null);
                            rv.setAdapter(adapter);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDataLoaded() {
        // Scrolls back to the top only when the inflated root is a NestedScrollView; any other
        // root is left as it is.
        if (getView() instanceof NestedScrollView) {
            ((NestedScrollView) getView()).smoothScrollTo(0, 0);
        }
    }

    // 티빙몰 로그보내기
    private void sendTvingMallLog(String clickItem) {
        // The fixed suffix is appended to the given path. The same string is sent as a screen to
        // GaTracker, added to the app's screen history and written to the debug log.
        String log = clickItem + " > 티빙몰";

        // ga log 전송
        GaTracker.trackScreen(log);
        CNApplication.getScreenHistory().add(log);
        Logger.debug("ga log : " + log);
    }

    /**
     * Refreshes the mall list when a drag starts and again when scrolling comes to rest. The
     * settling state falls through the switch and does nothing.
     */
    private class ScrollStateListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;

        public ScrollStateListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // 사용자가 손가락을 recyclerView에 대고 있는 상태
                    refreshTvingMallAdapter();
                    break;

                case RecyclerView.SCROLL_STATE_IDLE:
                    // 화면이 스크롤 되고 있지 않은 기본 상태
                    refreshTvingMallAdapter();
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only defers to the base class; refreshing depends on state changes, not on scroll
            // distance.
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    // 티빙몰 목록을 UI 스레드에서 다시 그림
    public void refreshTvingMallAdapter() {
        // Runs only when the cached context is an Activity; otherwise nothing is refreshed.
        // runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
        // it.
        if (null != context && context instanceof Activity) {
            Activity activity = (Activity) context;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The field is read when the task runs, not when it is posted, so the null
                    // check belongs inside the Runnable.
                    if (null != tvingMallAdapter) {
                        tvingMallAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Adapter for one section. sectionType is the result slot number and selects the holder.
     * setItems keeps the full list in dataList and copies at most 20 entries into items for
     * display.
     */
    private class SectionAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<T> dataList = null;
        /**
         * A synchronized copy of the displayed entries; getItemCount and binding read only this
         * list, never dataList.
         */
        private List<T> items = Collections.synchronizedList(new ArrayList<T>());
        private int sectionType;
        private LinearLayout moreButton;

        public SectionAdapter(int contentType) {
            sectionType = contentType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is ignored, so each adapter has one holder type. Slot 0 maps to VOD, 3 to
            // movie, 4 to clip and 5 to mall; every other value, which covers 1 and 2, gets the
            // live layout.
            if (sectionType == 0) {
                View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_vod_vertical, parent, false);
                ViewUtils.applyScale(itemview);
                return new VodViewHolder(itemview);
            } else if (sectionType == 3) {
                View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_movie_vertical, parent, false);
                ViewUtils.applyScale(itemview);
                return new MovieViewHolder(itemview);
            } else if (sectionType == 4) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_clip, parent, false);
                ViewUtils.applyScale(itemView);
                return new ClipViewHolder(itemView);
            } else if (sectionType == 5) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_tvingmall, parent, false);
                ViewUtils.applyScale(itemView);
                return new TvingMallViewHolder(itemView);
            } else {
                View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_live, parent, false);
                ViewUtils.applyScale(itemview);
                return new LiveViewHolder(itemview);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (null == viewHolder)  return;
            // The item is captured by the click listeners below, so each click uses the item that
            // was bound to that holder at the time.
            Object item = items.get(position);
            if (null == item) return;

            // Dispatch is by holder class, and each click branch also checks the item's class
            // before casting, so an item of an unexpected type binds empty values and ignores
            // clicks.
            if (viewHolder instanceof VodViewHolder) {
                VodViewHolder holder = (VodViewHolder) viewHolder;
                holder.bindVod(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item instanceof SearchProgramVo.DataList) {
                            SearchProgramVo.DataList data = (SearchProgramVo.DataList) item;

                            Bundle bundle = new Bundle();
                            // Programs open the player by mast_cd with type VOD.
                            bundle.putString("CODE", data.mast_cd);
                            bundle.putString("TYPE", ContentType.VOD.name());
                            bundle.putString("HISTORY_PATH", historyPath);

                            Navigator.openPlayer(v.getContext(), bundle);
                        }
                    }
                });
            } else if (viewHolder instanceof MovieViewHolder) {
                MovieViewHolder holder = (MovieViewHolder) viewHolder;
                holder.bindMovie(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item instanceof SearchMovieVo.DataList) {
                            SearchMovieVo.DataList data = (SearchMovieVo.DataList) item;

                            Bundle bundle = new Bundle();
                            bundle.putString("CODE", data.mast_cd);
                            bundle.putString("TYPE", ContentType.MOVIE.name());
                            bundle.putString("HISTORY_PATH", historyPath);
                            // Only the movie bundle carries a CONTENT_TYPE entry.
                            bundle.putInt("CONTENT_TYPE", 101);

                            Navigator.openPlayer(v.getContext(), bundle);
                        }
                    }
                });
            } else if (viewHolder instanceof LiveViewHolder) {
                LiveViewHolder holder = (LiveViewHolder) viewHolder;
                holder.bindLive(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item instanceof SearchLiveVo.DataList) {
                            SearchLiveVo.DataList data = (SearchLiveVo.DataList) item;

                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", ContentType.LIVE.name());
                            bundle.putString("CODE", data.ch_cd);
                            bundle.putString("HISTORY_PATH", historyPath);

                            // Live clicks open the player with the fragment's cached context
                            // rather than the clicked view's context.
                            Navigator.openPlayer(context, bundle);
                        } else if (item instanceof SearchChannelVo.DataList) {
                            SearchChannelVo.DataList data = (SearchChannelVo.DataList) item;

                            Bundle bundle = new Bundle();
                            bundle.putString("CODE", data.ch_cd);
                            bundle.putString("TYPE", ContentType.LIVE.name());
                            bundle.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
                            bundle.putString("HISTORY_PATH", historyPath);

                            Navigator.openPlayer(context, bundle);
                        }
                    }
                });
            } else if (viewHolder instanceof ClipViewHolder) {
                ClipViewHolder holder = (ClipViewHolder) viewHolder;
                holder.bindClip(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item instanceof SearchClipVo.DataList) {
                            SearchClipVo.DataList data = (SearchClipVo.DataList) item;

                            Bundle bundle = new Bundle();
                            bundle.putString("CODE", data.pickclip_cd);
                            bundle.putString("TYPE", ContentType.CLIP.name());
                            bundle.putString("HISTORY_PATH", historyPath);

                            Navigator.openPlayer(v.getContext(), bundle);
                        }
                    }
                });
            } else if (viewHolder instanceof TvingMallViewHolder) {
                TvingMallViewHolder holder = (TvingMallViewHolder) viewHolder;
                holder.bindTvingMall(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item instanceof SearchTvingMallVo.DataList) {
                            SearchTvingMallVo.DataList data = (SearchTvingMallVo.DataList) item;
                            // Mall items open their URL instead of the player, then log the click
                            // under historyPath.
                            Navigator.openUrl(v.getContext(), data.tvingmall_url);

                            sendTvingMallLog(historyPath);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Comes from the capped display list, so it is never above 20.
            return items.size();
        }

        /**
         * For example, a 35-entry list keeps 20 rows and leaves the more button visible, while a
         * 2-entry list keeps 2 rows and hides it. The full list stays in dataList.
         */
        public void setItems(List<T> list) {
            dataList = list;
            items.clear();

            // Takes the smaller of the list size and 20.
            int maxSize = list.size() < 20 ? list.size() : 20;
            for (int i=0 ; i<maxSize ; i++) {
                items.add(list.get(i));
            }

            // Notifies before the button check; the button state does not affect the rows.
            notifyDataSetChanged();

            // Hides the more button when three or fewer items are shown. Nothing here makes it
            // visible again, but each search builds fresh rows.
            if (null != moreButton && maxSize <= 3) {
                moreButton.setVisibility(View.GONE);
            }
        }

        public void setMoreButton(LinearLayout moreLayout) {
            moreButton = moreLayout;
            // The tag is the section slot number, from 0 to 5.
            moreButton.setTag(sectionType);
        }

        /**
         * The holder's own T shadows the adapter's T, so bindVod accepts any object and checks its
         * type itself.
         */
        private class VodViewHolder<T> extends VodGridAdapter.BaseVodViewHolder {
            public VodViewHolder(View itemview) {
                super(itemview);
            }

            /**
             * Items that are not program entries keep empty poster and title strings, so only the
             * placeholder image and an empty highlighted title are shown.
             */
            public void bindVod(T item) {
                String poster = "";
                String title = "";

                if (item instanceof SearchProgramVo.DataList) {
                    SearchProgramVo.DataList data = (SearchProgramVo.DataList) item;
                    poster = data.web_url4;
                    title = data.mast_nm;

                    // The rating code is compared case-insensitively against a fixed value to
                    // toggle adultBadge.
                    if ("CPTG0500".equalsIgnoreCase(data.grade_cd)) {
                        adultBadge.setVisibility(View.VISIBLE);
                    } else {
                        adultBadge.setVisibility(View.GONE);
                    }

                    // An unparsable broadcast date hides the live badge and label.
                    try {
                        long startTime = DateUtils.parseDateTime(data.broad_dt);

                        if (DateFormatter.isRecent(startTime)) {
                            liveBadge.setVisibility(View.VISIBLE);
                            liveLabel.setVisibility(View.VISIBLE);
                        } else {
                            liveBadge.setVisibility(View.GONE);
                            liveLabel.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        liveBadge.setVisibility(View.GONE);
                        liveLabel.setVisibility(View.GONE);
                    }

                    // The original and exclusive flags are handed to the base holder's setBadges.
                    setBadges(data.tving_original_yn, data.tving_exclusive_yn);
                }

                // These four badges are hidden for every program row whatever the data says.
                liteBadge.setVisibility(View.GONE);
                premiumBadge.setVisibility(View.GONE);
                exclusiveBadge.setVisibility(View.GONE);
                freeBadge.setVisibility(View.GONE);

                // The poster is loaded at the "480" size argument, with empty_poster as the
                // fallback drawable.
                ImageLoader.load(context, poster, "480", this.poster, R.drawable.empty_poster);
                SearchResultFragment.highlightKeyword(title, titleText);
            }
        }

        private class MovieViewHolder<T> extends BaseMovieAdapter.BaseMovieViewHolder {
            public MovieViewHolder(View itemview) {
                super(itemview);
            }

            /**
             * Binds only movie entries. Any other item leaves every view as it was last bound.
             */
            public void bindMovie(T item) {
                String poster = "";
                String title = "";

                if (item instanceof SearchMovieVo.DataList) {
                    SearchMovieVo.DataList data = (SearchMovieVo.DataList) item;
                    poster = data.web_url;
                    title = data.mast_nm;

                    // The age icon is set visible before the checks below. When grade_cd is empty
                    // and grade_nm is anything other than "전체", the icon is hidden.
                    gradeImage.setVisibility(View.VISIBLE);
                    // 연령아이콘 설정
                    if (!TextUtils.isEmpty(data.grade_cd)) {
                        // A non-empty grade_cd always takes precedence over grade_nm when the age
                        // icon is picked.
                        gradeImage.setImageResource(BadgeUtils.getAgeIcon(data.grade_cd));

                    } else if (!TextUtils.isEmpty(data.grade_nm)) {
                        if (data.grade_nm.equalsIgnoreCase("전체")) {
                            gradeImage.setImageResource(R.drawable.img_age_all);
                        } else {
                            gradeImage.setVisibility(View.GONE);
                        }
                    } else {
                        gradeImage.setVisibility(View.GONE);
                    }

                    // With AppConfig.useBillingPackageTag on, at most one of lite, premium or
                    // single is shown, matched case-insensitively against bill_tag, and an empty
                    // or unknown tag hides all three. With it off, only the single badge is
                    // considered.
                    if (AppConfig.useBillingPackageTag) {
                        if (!TextUtils.isEmpty(data.bill_tag)) {
                            if ("lite".equalsIgnoreCase(data.bill_tag)) {
                                liteBadge.setVisibility(View.VISIBLE);
                                premiumBadge.setVisibility(View.GONE);
                                singleBadge.setVisibility(View.GONE);
                            } else if ("premium".equalsIgnoreCase(data.bill_tag)) {
                                liteBadge.setVisibility(View.GONE);
                                premiumBadge.setVisibility(View.VISIBLE);
                                singleBadge.setVisibility(View.GONE);
                            } else if ("single".equalsIgnoreCase(data.bill_tag)) {
                                liteBadge.setVisibility(View.GONE);
                                premiumBadge.setVisibility(View.GONE);
                                singleBadge.setVisibility(View.VISIBLE);
                            } else {
                                liteBadge.setVisibility(View.GONE);
                                premiumBadge.setVisibility(View.GONE);
                                singleBadge.setVisibility(View.GONE);
                            }
                        } else {
                            liteBadge.setVisibility(View.GONE);
                            premiumBadge.setVisibility(View.GONE);
                            singleBadge.setVisibility(View.GONE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(data.bill_tag) && "single".equalsIgnoreCase(data.bill_tag)) {
                            singleBadge.setVisibility(View.VISIBLE);
                        } else {
                            singleBadge.setVisibility(View.GONE);
                        }
                    }

                    // 이벤트 아이콘 설정
                    if ("Y".equalsIgnoreCase(data.event_yn)) {
                        eventBadge.setVisibility(View.VISIBLE);
                        firstOpenBadge.setVisibility(View.GONE);
                        cineSameBadge.setVisibility(View.GONE);
                    } else if ("Y".equalsIgnoreCase(data.cine_same_yn)) {
                        eventBadge.setVisibility(View.GONE);
                        firstOpenBadge.setVisibility(View.GONE);
                        cineSameBadge.setVisibility(View.VISIBLE);
                    } else if ("Y".equalsIgnoreCase(data.first_open_yn)) {
                        eventBadge.setVisibility(View.GONE);
                        firstOpenBadge.setVisibility(View.VISIBLE);
                        cineSameBadge.setVisibility(View.GONE);
                    } else {
                        eventBadge.setVisibility(View.GONE);
                        firstOpenBadge.setVisibility(View.GONE);
                        cineSameBadge.setVisibility(View.GONE);
                    }

                    ImageLoader.load(context, poster, "480", this.posterImage, R.drawable.empty_poster);

                    // The prefix is built from the three version flags before the title is
                    // highlighted.
                    String versionTagPrefix = BadgeUtils.getVersionTagText(data.direct_ver_yn, data.subtitle_ver_yn, data.dub_ver_yn);
                    SearchResultFragment.highlightKeyword(title, titleText);

                    // The title is read back after highlighting so the version tag is put in front
                    // of the highlighted text. The text is joined with its spans kept, so the
                    // highlight stays.
                    CharSequence titleString = titleText.getText();
                    titleText.setText(TextUtils.concat(versionTagPrefix, titleString));

                    // The original and exclusive badges are bound last, after the title text is
                    // final.
                    bindOriginalBadge(data.tving_original_yn, data.tving_exclusive_yn);
                }
            }
        }

        private class LiveViewHolder<T> extends ChannelItemHolder.BaseLiveViewHolder {
            public LiveViewHolder(View itemview) {
                super(itemview);
            }

            /**
             * Binds both live entries and channel entries. Times that are missing or fail to parse
             * leave start and end at 0 for the progress bar.
             */
            public void bindLive(T item) {
                String poster = "";
                String channelName = "";
                String episodeName = "";

                long start = 0;
                long end = 0;

                if (item instanceof SearchLiveVo.DataList) {
                    SearchLiveVo.DataList data = (SearchLiveVo.DataList) item;

                    try {
                        start = Long.parseLong(data.broad_st_dt);
                    } catch (NumberFormatException e) {/*nothing todo*/}

                    try {
                        end = Long.parseLong(data.broad_end_dt);
                    } catch (NumberFormatException e) {/*nothing todo*/}

                    channelName = data.ch_nm;
                    episodeName = data.epi_nm;

                    // A matching rating code shows ageIcon and loads web_url2. Any other code
                    // hides it and loads a thumbnail URL built from ch_cd.
                    if ("CPTG0500".equalsIgnoreCase(data.grade_cd)) {
                        ageIcon.setVisibility(View.VISIBLE);
                        poster = data.web_url2;
                        ImageLoader.load(getContext(), poster, "480", thumbnail, R.drawable.empty_thumnail);
                    } else {
                        ageIcon.setVisibility(View.GONE);
                        poster = "https://stillshot.ralromex.com/thumbnail/" + data.ch_cd + "_0_640x360.jpg";
                        ImageLoader.load(getContext(), poster, "480", thumbnail, R.drawable.empty_thumnail);
                    }

                    // freeIcon is shown when payfree_yn is set to anything other than "Y" and
                    // hidden for "Y". An empty value leaves the icon as it was.
                    if (!TextUtils.isEmpty(data.payfree_yn)) {
                        if (!data.payfree_yn.equalsIgnoreCase("Y")) {
                            freeIcon.setVisibility(View.VISIBLE);
                        } else {
                            freeIcon.setVisibility(View.GONE);
                        }
                    }
                } else if (item instanceof SearchChannelVo.DataList) {
                    SearchChannelVo.DataList data = (SearchChannelVo.DataList) item;

                    try {
                        start = Long.parseLong(data.broad_st_dt);
                    } catch (NumberFormatException e) {/*nothing todo*/}

                    try {
                        end = Long.parseLong(data.broad_end_dt);
                    } catch (NumberFormatException e) {/*nothing todo*/}

                    channelName = data.ch_nm;

                    try {
                        if (!TextUtils.isEmpty(data.frequency)) {
                            // The episode label is the frequency with a fixed suffix appended, so
                            // "12" becomes "12화". An empty frequency leaves the label empty.
                            episodeName = data.frequency + "화";
                        }
                    } catch (Exception e) {e.printStackTrace();}

                    // Channel entries always use web_url7, whatever their rating.
                    poster = data.web_url7;
                    ImageLoader.load(getContext(), poster, "480", thumbnail, R.drawable.empty_thumnail);

                    if ("CPTG0500".equalsIgnoreCase(data.grade_cd)) {
                        ageIcon.setVisibility(View.VISIBLE);
                    } else {
                        ageIcon.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(data.payfree_yn)) {
                        if (!data.payfree_yn.equalsIgnoreCase("Y")) {
                            freeIcon.setVisibility(View.VISIBLE);
                        } else {
                            freeIcon.setVisibility(View.GONE);
                        }
                    }
                }

                try {
                    // Progress is drawn from start and end. Any exception is printed and otherwise
                    // ignored, so a bad time range does not stop the bind.
                    ProgressUtils.setProgress(start, end, progressBar, R.drawable.common_progress_continue_half);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both texts are highlighted even when empty, which clears text left over from a
                // recycled row.
                SearchResultFragment.highlightKeyword(channelName, channelNameText);
                SearchResultFragment.highlightKeyword(episodeName, episodeNameText);
            }
        }

        private class ClipViewHolder<T> extends ClipListAdapter.BaseClipViewHolder {
            public ClipViewHolder(View itemview) {
                super(itemview);
            }

            /**
             * Non-clip items bind empty strings, which clears the duration, program and date
             * texts.
             */
            public void bindClip(T item) {
                String poster = "";
                String duration = "";
                String title = "";
                String programTitle = "";
                String date = "";
                String grade = "";

                if (item instanceof SearchClipVo.DataList) {
                    SearchClipVo.DataList data = (SearchClipVo.DataList) item;
                    poster = data.web_url;
                    // The runtime seconds and the detailed broadcast date are formatted by
                    // DateFormatter before display.
                    duration = DateFormatter.formatPlayTime(data.runtime_sec);
                    title = data.mast_nm;
                    programTitle = data.pgm_nm;
                    date = DateFormatter.format(data.broad_dt_detail);
                    grade = data.grade_nm;
                }

                ImageLoader.load(context, poster, "480", thumbnail, R.drawable.empty_thumnail);

                durationText.setText(duration);
                SearchResultFragment.highlightKeyword(title, titleText);
                programText.setText(programTitle);
                dateText.setText(date);

                try {
                    // The age icon shows only on an exact match with the fixed grade name; a null
                    // grade compares unequal and hides it.
                    if (TextUtils.equals("19세이상", grade)) {
                        ageIcon.setVisibility(View.VISIBLE);
                    } else {
                        ageIcon.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ageIcon.setVisibility(View.GONE);
                }
            }
        }

        private class TvingMallViewHolder<T> extends MallAdapter.BaseMallViewHolder {
            public TvingMallViewHolder(View itemView) {
                super(itemView);
            }

            /**
             * Binds image, name and prices for mall entries only; other items leave the holder
             * unchanged.
             */
            public void bindTvingMall(T item) {
                if (item instanceof SearchTvingMallVo.DataList) {
                    SearchTvingMallVo.DataList obj = (SearchTvingMallVo.DataList) item;

                    ImageLoader.load(context, obj.image_url, "480", mallImage, R.drawable.empty_square);
                    mallName.setText(obj.name);

                    // ORing the strike-through flag into the current flags keeps the other paint
                    // flags as they were.
                    int flags = originalPrice.getPaintFlags();

                    // 정가는 취소선 TextView로 구현
                    originalPrice.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);

                    // 할인된 판매가
                    if (obj.sale_price > 0 && obj.original_price > obj.sale_price) {
                        originalPrice.setVisibility(View.VISIBLE);
                        discountRate.setVisibility(View.VISIBLE);

                        // 할인되지 않은 정가(취소선 TextView)
                        originalPrice.setText(PriceFormatter.formatPrice(obj.original_price));

                        // 할인율 텍스트 추가
                        int averagePrice = PriceFormatter.discountRate(obj.original_price, obj.sale_price);
                        discountRate.setText(averagePrice + "%");

                        // 할인된 가격 추가
                        salePrice.setText(PriceFormatter.formatPrice(obj.sale_price));
                    } else {
                        originalPrice.setVisibility(View.GONE);
                        discountRate.setVisibility(View.GONE);
                        salePrice.setText(PriceFormatter.formatPrice(obj.original_price));
                    }

                    // 쿠폰가
                    if (obj.coupon_price > 0 && obj.original_price > obj.coupon_price) {
                        couponLayout.setVisibility(View.VISIBLE);

                        // 쿠폰적용 가격 추가
                        couponPrice.setText(PriceFormatter.formatPrice(obj.coupon_price));

                        // 쿠폰할인율
                        int averagePrice = PriceFormatter.discountRate(obj.original_price, obj.coupon_price);
                        couponRate.setText(averagePrice + "%");
                    } else {
                        couponLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
