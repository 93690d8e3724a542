/*
 * Shows a two-column grid of clips loaded page by page through a content presenter, and opens the
 * player when a clip is tapped. setupViews wires the grid, spacing decoration, scroll listener and
 * adapter, reads the title and history path from the arguments, requests the first page and logs
 * the screen. Each response comes back through onResult, which replaces the items for the first
 * page or appends them for later pages. The scroll listener and onResult share the page counter
 * and the loading flag: the listener sets the flag and advances the page before requesting, and
 * onResult clears the flag after appending.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.clip.adapter.ClipListAdapter;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
public class ClipPopularFragment extends BaseScaleupFragment implements ResultCallback<String> {

    private RecyclerView popularList;
    /**
     * Kept as a field so onResult can clear its loading flag once a later page has been appended.
     */
    private ClipPopularFragment.EndlessScrollListener scrollListener;
    private PopularClipAdapter adapter;

    private CmsContentPresenter loader;

    /**
     * The page counter starts here and only grows, so page > firstPage is how onResult tells the
     * first load from a later one.
     */
    private final int firstPage = 1;
    private final int pageSize = 20;
    private int page = firstPage;
    /**
     * Stays empty unless the arguments supply it; it feeds both the screen log and the path handed
     * to the player.
     */
    private String historyPath = "";
    private TextView titleView;

    public ClipPopularFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_clip_popular, container, false);
        setupViews(v);

        ViewUtils.applyScale(v);

        return v;
    }

    private void setupViews(final View root) {
        popularList = (RecyclerView) root.findViewById(R.id.popularList);
        titleView = (TextView) root.findViewById(R.id.txt_title);

        // Two columns per row; GridLayoutManager extends LinearLayoutManager, which is what allows
        // the cast on the next line.
        popularList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        scrollListener = new ClipPopularFragment.EndlessScrollListener((LinearLayoutManager) popularList.getLayoutManager());
        popularList.addOnScrollListener(scrollListener);
        popularList.addItemDecoration(new ItemSpacingDecoration());

        adapter = new PopularClipAdapter();
        popularList.setAdapter(adapter);

        // Without arguments the title keeps whatever the layout sets and historyPath stays empty.
        Bundle args = getArguments();
        if (args != null) {
            String titleStr = args.getString("CLIP_TITLE_TYPE", "인기 클립");
            historyPath = args.getString("CLIP_HISTORY", "");
            titleView.setText(titleStr);
        }

        loader = new CmsContentPresenter(getContext(), this);
        // Requests the first page; the leading 1 is passed unchanged here and on every later page
        // request.
        loader.requestClipList(1, page, pageSize);

        root.findViewById(R.id.image_clip_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // Setting even an empty listener makes the title bar clickable, so taps on it are consumed
        // there.
        root.findViewById(R.id.layout_clip_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        sendGaLog();
    }

    private void sendGaLog() {
        StringBuilder sb = new StringBuilder();
        // The history path gets the same suffix that buildHistoryPath adds, so with history "X"
        // the screen name is "X" followed by that suffix.
        if (!TextUtils.isEmpty(historyPath)) {
            sb.append(historyPath).append(" > 전체보기");
        }

        String msg = sb.toString();

        GaTracker.trackScreen(msg);
        // Besides the analytics event, the same name is pushed onto the application's screen
        // history.
        CNApplication.getScreenHistory().add(msg);
        Logger.log("ga log : " + msg);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResult(int requestToken, String response) {
        CNJsonParser parser = new CNJsonParser();
        // A null or empty list leaves both the adapter and the listener's loading flag unchanged.
        List<CNPickClipInfo> list = parser.parseClipList(response, 0);

        if (list != null && list.size() != 0) {
            // After the first load page is 1, so items are replaced; once the listener has
            // advanced page to 2, the results are appended and loading is cleared.
            if (page > firstPage) {
                adapter.appendItems(list);
                scrollListener.setLoading(false);
            } else {
                adapter.setItems(list);
            }
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isAutoLayout) {
        if (popularList == null || adapter == null) {
            return;
        }

        // Detaching and reattaching the same adapter makes the RecyclerView drop its views and
        // rebind every item, so item sizes and spacing are worked out again for the new layout
        // mode.
        popularList.setAdapter(null);
        popularList.setAdapter(adapter);
    }

    private class PopularClipAdapter extends ClipListAdapter {

        /**
         * Positions passed to bindItem index straight into this list, so it must match what
         * getClipCount reports.
         */
        private List<CNPickClipInfo> items = Collections.synchronizedList(new ArrayList<CNPickClipInfo>());

        @Override
        public void bindItem(RecyclerView.ViewHolder baseHolder, int position) {
            if (baseHolder == null) {
                return;
            }

            final CNPickClipInfo pickClip = items.get(position);
            if (pickClip == null) {
                return;
            }

            // Only ClipViewHolder views are bound here; holders of any other type are left as they
            // are.
            if (baseHolder instanceof ClipViewHolder) {
                final ClipViewHolder holder = (ClipViewHolder) baseHolder;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player receives the clip id, the CLIP content type name and the
                        // history path with the suffix added.
                        Bundle args = new Bundle();
                        args.putString("CODE", pickClip.getPick_clip_id());
                        args.putString("TYPE", ContentType.CLIP.name());
                        args.putString("HISTORY_PATH", buildHistoryPath(historyPath));

                        Navigator.openPlayer(v.getContext(), args);
                    }
                });

                CNPickClipData clip_info = pickClip.getClip_info();
                if (clip_info != null) {
                    ImageLoader.load(hContext, clip_info.getSavecontentimg(), "480", holder.thumbnail, R.drawable.empty_thumnail);

                    // Visibility is set in both branches because holders are recycled; a badge
                    // shown for a clip aged 19 or over would otherwise stay on a reused view.
                    if(clip_info.getTargetage() >= 19) {
                        holder.adultBadge.setVisibility(View.VISIBLE);
                    }else{
                        holder.adultBadge.setVisibility(View.GONE);
                    }

                    // The rank is filled with the one-based position (position 0 shows "1") but
                    // kept hidden.
                    holder.rank.setVisibility(View.GONE);
                    holder.rank.setText(String.valueOf(position + 1));
                    holder.playTime.setText(DateFormatter.formatPlayTime(clip_info.getPlaytime()));
                    holder.title.setText(clip_info.getTitle());
                    holder.programTitle.setText(clip_info.getProgram().getTitle());
                    holder.regDate.setText(DateFormatter.format(clip_info.getRegdate()));
                }
            }
        }

        @Override
        public int getClipCount() {
            return items.size();
        }

        /**
         * Copies the given items into this adapter's own list, so later changes to the caller's
         * list do not affect the adapter.
         */
        public void setItems(List<CNPickClipInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * Appends without clearing; only the new range is announced, so rows already bound are not
         * redrawn.
         */
        public void appendItems(List<CNPickClipInfo> items) {
            this.items.addAll(items);
            // The inserted range starts at the old item count.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }
    }

    /**
     * Produces the same suffix as sendGaLog, so the player receives the path this screen logged.
     */
    private String buildHistoryPath(String history) {
        return history + " > 전체보기";
    }

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions 0 and 1 form the first row of the two-column grid and get 20dp of top
            // spacing; every later row gets 16dp.
            int viewIndex = parent.getChildAdapterPosition(view);

            // The list's tag carries the current layout mode, which scales the spacing
            Object tag = parent.getTag(parent.getId());
            if(tag != null && tag instanceof String) {
                String tagStr = (String) tag;
                if(tagStr.contains("setAutoLayout")) {
                    float widthRatio = 1.0f;
                    // "1" is checked before "2", so a tag containing both digits uses ratio 1; a
                    // tag with neither keeps ratio 1.0.
                    if(tagStr.contains(String.valueOf(1))) {
                        widthRatio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
                    }else if(tagStr.contains(String.valueOf(2))) {
                        widthRatio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
                    }

                    if (viewIndex <= 1) {
                        // Example: a ratio of 1.5 turns 20dp into the pixel value of 30dp, with
                        // the fraction dropped by the int cast.
                        outRect.top = (int) (ViewUtils.dpToPx(view.getContext(), 20.0f) * widthRatio);
                    } else {
                        outRect.top = (int) (ViewUtils.dpToPx(view.getContext(), 16.0f) * widthRatio);
                    }

                    return;
                }
            }

            // Used when there is no tag or it lacks the auto-layout marker: fixed dp spacing with
            // no ratio applied.
            if (viewIndex <= 1) {
                outRect.top = (int) ViewUtils.dpToPx(view.getContext(), 20.0f);
            } else {
                outRect.top = (int) ViewUtils.dpToPx(view.getContext(), 16.0f);
            }
        }
    }

    // Requests the next page once the end of the list comes into view
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {
        /**
         * While true, further scroll events send no request; it is set before the post and cleared
         * by onResult after an append.
         */
        private boolean loading = false;
        private LinearLayoutManager layoutManager;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading) {
                return;
            }

            // With 20 items loaded the trigger is 18, so once item 18 is fully visible the next
            // page is requested.
            final int triggerCount = layoutManager.getItemCount() - 2;
            int last = layoutManager.findLastCompletelyVisibleItemPosition();

            if (last >= triggerCount) {
                loading = true;
                // The page increment and the request run in a later message on this thread's
                // looper, not inside the scroll callback itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ++page;

                        loader.requestClipList(1, page, pageSize);
                    }
                });
            }
        }

        /**
         * Called by onResult to re-arm the listener after a later page has been appended.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }
}
