/*
 * Shows a ranked list of popular clips, loaded in pages of PAGE_SIZE from a CmsContentPresenter
 * whose JSON responses are parsed off the main path and appended to the shared clips list. A
 * scroll listener asks for the next page near the end of the list. The page counter and the
 * canLoadMore flag make sure only one request runs at a time and that no page past 5 is fetched.
 * loadNextPage clears the flag, and either the loader callback, on a null or failed response, or
 * ClipDataCallback sets it again. Tapping a row opens the clip and records an analytics event.
 */
package net.cj.cjhv.gs.tving.view.scaleup.popular;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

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
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

/**
 * Description: 인기클립 Tab Fragment.
 */

public class PopularClipFragment extends BaseScaleupFragment {

    private final static int PAGE_SIZE = 10;

    private LinearLayoutManager layoutManager;
    private CmsContentPresenter clipLoader;
    private RecyclerView recyclerView;
    private ClipAdapter adapter;

    /**
     * Starts at 1 and is raised before each later request, capped so that pages 1 to 5 are
     * fetched, at most 50 clips.
     */
    private int page = 1;
    private boolean canLoadMore = true;

    private ArrayList<CNPickClipInfo> clips = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scaleup_fragment_popular_clip, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new ClipAdapter();
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger loading.
                if (dy > 0) {
                    int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalCount = layoutManager.getItemCount();

                    // This loads once the last fully visible row is within one of the end. With 10
                    // items, a last visible index of 8 gives 10 <= 10 and a load, while index 7
                    // gives 10 <= 9 and no load.
                    if (totalCount <= lastVisible + 2) {
                        if (page < 5 && canLoadMore) {
                            page++;
                            loadNextPage();
                        }
                    }
                }
            }
        });

        setupLoader();
    }

    private void setupLoader() {
        // On a null or unsuccessful response the flag is restored so that a later scroll can ask
        // again. A valid response is passed on to ClipDataCallback.
        clipLoader = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String value) {

                if (value == null) {
                    canLoadMore = true;
                    return;
                }

                CNJsonParser apiRequest = new CNJsonParser();

                if (!apiRequest.isSuccess(value)) {
                    canLoadMore = true;
                    return;
                }

                apiRequest.parseResultListAsync(value, CNPickClipInfo.class, new ClipDataCallback());
            }
        });

        loadNextPage();
    }

    private void loadNextPage() {
        // Cleared here and set again in ClipDataCallback.onResult. If the response is null or
        // invalid, it is set again in the loader callback.
        canLoadMore = false;
        // Uses the current value of page, so callers must set page before calling this.
        clipLoader.requestClips(101, page, PAGE_SIZE);
    }

    @Override
    public void onLayoutModeChanged(boolean isFullLayout) {
        // Re-attach the adapter so the items are laid out again.
        if ((recyclerView != null) && (adapter != null)) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds the label from the clip title plus "_CLIP", using an empty title when it is missing:
     * "News" gives "News_CLIP". The same label is sent as the event and added to the screen
     * history.
     */
    private void trackClipClick(CNPickClipInfo clipInfo) {
        Logger.debug("GA screenView : clipInfo=" + clipInfo);

        StringBuilder sb = new StringBuilder();

        if (clipInfo != null) {
            CNPickClipData clipData = clipInfo.getClip_info();
            String string = clipData == null ? "" : clipData.getTitle();

            if (TextUtils.isEmpty(string))
                string = "";

            sb.append(string);
            sb.append("_CLIP");

            Logger.debug("ga log : " + sb.toString());
            GaTracker.sendEvent("APP_TRENDING", "CONTENTS_CLICK",
                    sb.toString());

            CNApplication defaultApplication = (CNApplication) CNApplication.getAppContext();
            if (defaultApplication != null)
                CNApplication.getScreenHistory().add(sb.toString());
        }
    }

    @Override
    public void onDataLoaded() {
        // Jumps back to the first row after a data load.
        recyclerView.scrollToPosition(0);
    }

    private class ClipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ViewGroup itemLayout =
                    (ViewGroup) LayoutInflater.from(parent.getContext())
                                              .inflate(R.layout.scaleup_item_pop_clip, parent, false);
            ViewUtils.applyScale(itemLayout);

            return new ClipViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getActivity() == null)
                return;

            ClipViewHolder clipHolder = (ClipViewHolder) holder;
            CNPickClipData clipData = clips.get(position).getClip_info();
            // Playtime is parsed as seconds: "125" gives 2:05. Text that is not a number keeps
            // "0:00", and a negative value such as "-5" is clamped to 0:00.
            String runningTime = "0:00";

            try {
                int minute;
                int playTime = Integer.parseInt(clipData.getPlaytime());

                minute = playTime / 60;
                playTime = playTime % 60;

                minute = minute < 0 ? 0 : minute;
                playTime = playTime < 0 ? 0 : playTime;

                runningTime = String.format(Locale.KOREA, "%d:%02d", minute, playTime);
            } catch (NumberFormatException ignore) {
            }

            clipHolder.runningTime.setText(runningTime);
            // Rank is the 1-based list position.
            clipHolder.rank.setText(String.valueOf(position + 1));
            clipHolder.title.setText(clipData.getTitle());
            clipHolder.channel.setText(clipData.getProgram().getTitle());

            ImageLoader.load(hContext, clipData.getSavecontentimg(), "720",
                    clipHolder.thumbnail, R.drawable.empty_thumnail);
        }

        @Override
        public int getItemCount() {
            return clips == null ? 0 : clips.size();
        }

        private class ClipViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbnail;
            TextView runningTime;
            TextView rank;
            TextView title;
            TextView channel;

            ClipViewHolder(View itemView) {
                super(itemView);

                thumbnail = (ImageView) itemView.findViewById(R.id.image_thumbnail);
                runningTime = (TextView) itemView.findViewById(R.id.txt_running_time);
                rank = (TextView) itemView.findViewById(R.id.txt_rank);
                title = (TextView) itemView.findViewById(R.id.txt_title);
                channel = (TextView) itemView.findViewById(R.id.txt_channel);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the holder has no current adapter position, so the
                        // click is ignored rather than reading a wrong index.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION)
                            return;
                        CNPickClipInfo clipInfo = clips.get(position);
                        if (clipInfo != null) {
                            Navigator.openContent(getActivity(), ContentType.CLIP,
                                            clipInfo.getPick_clip_id());

                            trackClipClick(clipInfo);
                        }
                    }
                });
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private class ClipDataCallback extends CNJsonParser.ResultHandler {
        /**
         * A null result still re-enables loading, so a failed parse does not block later pages.
         */
        @Override
        public void onResult(Object result) {

            if (result != null) {
                int clipCount = clips.size();

                // The unchecked cast relies on the parser delivering an ArrayList of the
                // CNPickClipInfo class passed to parseResultListAsync.
                ArrayList<CNPickClipInfo> videoList = (ArrayList<CNPickClipInfo>) result;
                clips.addAll(videoList);

                // The first page refreshes the whole list; later pages only insert from the old
                // size onward.
                if (clipCount == 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(clipCount, videoList.size());
                }
            }

            if (!canLoadMore)
                canLoadMore = true;
        }
    }
}
