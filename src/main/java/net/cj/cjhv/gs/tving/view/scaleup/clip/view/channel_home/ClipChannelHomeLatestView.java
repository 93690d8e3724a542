/*
 * Shows a vertical list of the newest clips for a channel and brand, pageSize at a time. loadData
 * resets to page 1 and keeps a CmsContentPresenter in clipLoader, and the more button uses that
 * presenter to fetch the next page. Each reply reaches onResult as JSON. It is parsed, and then it
 * replaces the list on page 1 or is appended on later pages. After one appended page the more
 * button gives way to the all view button, which clicks moveTotalButton to open the full clip list
 * for the same cpId, brandCode and history path. An empty reply hides the whole view.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.channel_home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;


public class ClipChannelHomeLatestView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private Context context;
    private CmsContentPresenter clipLoader;
    private final int startPage = 1;
    /**
     * Both the request size and the threshold: a reply shorter than this means there are no more
     * pages.
     */
    private final int pageSize = 5;
    /**
     * Page of the latest request. loadData resets it to startPage, and the more button increments
     * it before requesting, so the reply handler can tell a first load from an appended page.
     */
    private int currentPage = 1;
    private LatestClipAdapter adapter;
    private TextView moveTotalButton;
    private RelativeLayout moreButton;
    private TextView allViewButton;
    private RecyclerView newClipList;
    /**
     * Set by loadData and used by the more button and by the full list screen.
     */
    private String cpId;
    /**
     * Holds the stationNo passed to loadData.
     */
    private int brandCode;
    private String historyPath;

    public ClipChannelHomeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View view = inflate(context, R.layout.scaleup_layout_clip_channel_home_latest, this);
        moveTotalButton = (TextView) view.findViewById(R.id.moveTotalButton);
        allViewButton = (TextView) view.findViewById(R.id.allViewButton);
        newClipList = (RecyclerView) view.findViewById(R.id.newClipList);
        moreButton = (RelativeLayout) view.findViewById(R.id.moreButton);

        // Opens the full clip list ordered "new". The history path goes under CLIP_HISTORY here,
        // not the HISTORY_PATH key used when playing a clip.
        moveTotalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString("TYPE", "smr");
                extras.putString("ORDER", "new");
                extras.putString("CP_ID", cpId);
                extras.putInt("BRAND_CODE", brandCode);
                extras.putString("CLIP_HISTORY", historyPath);
                Navigator.openDetail(context, "CLIP_ALL_CLIP", extras);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clipLoader is null until loadData runs, so tapping more before then does
                // nothing.
                if (clipLoader != null) {
                    currentPage++;
                    clipLoader.loadPage(1, currentPage, pageSize, "new", cpId, "", "", "", brandCode);
                }
            }
        });

        allViewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses moveTotalButton's click handler, so both buttons open the same screen
                // with the same extras.
                if (moveTotalButton != null) {
                    moveTotalButton.performClick();
                }
            }
        });

        // item spacing
        newClipList.addItemDecoration(new SpacingItemDecoration(context, 1, 10));

        adapter = new LatestClipAdapter();
        // On tablets load-more is turned off from the start; onScreenModeChanged sets it again by
        // device type.
        if (DeviceUtils.isTablet(context)) {
            adapter.setLoadMoreEnabled(false);
        }
        newClipList.setAdapter(adapter);
    }

    /** The newest clips of the channel cpId's brand (its station number), from the first page. */
    public void loadData(String cpId, String channelName, int stationNo, String brand) {
        this.cpId = cpId;
        this.brandCode = stationNo;
        // Resets paging and button states, so a reload after tapping more starts from a single
        // page with the more button showing.
        currentPage = startPage;
        moreButton.setVisibility(VISIBLE);
        allViewButton.setVisibility(GONE);
        // A new presenter replaces the previous one, so later more taps page through the latest
        // cpId and brand.
        clipLoader = new CmsContentPresenter(context, this);
        clipLoader.loadPage(1, currentPage, pageSize, "new", cpId, "", "", "", brandCode);
    }

    /**
     * Detaching and reattaching the same adapter makes the list recreate its rows; does nothing
     * before initViews has run.
     */
    public void refresh() {
        if (newClipList != null && adapter != null) {
            newClipList.setAdapter(null);
            newClipList.setAdapter(adapter);
        }
    }

    @Override
    public void onResult(int page, Object result) {
        // The presenter's result is expected to be the raw response string; any other type throws
        // ClassCastException here.
        loadLatestClips(page, (String) result);
    }

    public void loadLatestClips(int page, String response) {
        CNJsonParser parser = new CNJsonParser();
        parser.parseResultList(response, CNSMRClipInfo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object parsedData) {
                List<CNSMRClipInfo> clipList = (List<CNSMRClipInfo>) parsedData;
                // Any empty reply hides the whole view, including an empty second page after the
                // first page is already shown.
                if (clipList == null || clipList.size() == 0) {
                    ClipChannelHomeLatestView.this.setVisibility(GONE);
                    return;
                }

                ClipChannelHomeLatestView.this.setVisibility(VISIBLE);

                // Example: a first page of 3 clips hides the more button, while a page of 5 keeps
                // it.
                if (clipList.size() < pageSize) {
                    moreButton.setVisibility(GONE);
                }

                // Decided by the currentPage field, not the page argument. Any later page also
                // swaps the more button for all view, so at most one extra page is appended.
                if (currentPage > 1) {
                    adapter.appendItems(clipList);
                    moreButton.setVisibility(GONE);
                    allViewButton.setVisibility(VISIBLE);
                } else {
                    adapter.replaceItems(clipList);
                }
            }
        });
    }

    public void setHistoryPath(String path) {
        historyPath = path;
    }

    @Override
    public void onScreenModeChanged(boolean visible) {
        if (newClipList != null && adapter != null) {
            // The list is detached while the load-more flag changes, then reattached so its rows
            // are rebuilt.
            newClipList.setAdapter(null);

            if (DeviceUtils.isTablet(context)) {
                adapter.setLoadMoreEnabled(false);
            } else {
                adapter.setLoadMoreEnabled(true);
            }

            newClipList.setAdapter(adapter);
        }
    }

    /**
     * 새로 올라온 동영상의 어댑터
     */
    private class LatestClipAdapter extends RecyclerView.Adapter {

        /**
         * Synchronized wrapper, so each single call such as clear, addAll or get is atomic.
         */
        private List<CNSMRClipInfo> clipList = Collections.synchronizedList(new ArrayList<CNSMRClipInfo>());
        private boolean loadMoreEnabled = true;

        public void appendItems(List<CNSMRClipInfo> clipList) {
            // Redraws the old last row before appending; with an empty list this index is -1. The
            // parameter shadows the field, so this.clipList is the adapter's own list.
            notifyItemChanged(this.clipList.size() - 1);
            this.clipList.addAll(clipList);
            // Notifies the appended items as the range after the old last item.
            notifyItemRangeInserted(getItemCount() - clipList.size(), clipList.size());
        }

        public void setLoadMoreEnabled(boolean enabled) {
            loadMoreEnabled = enabled;
        }

        /**
         * Copies the given items into the adapter's own list, then redraws every row.
         */
        public void replaceItems(List<CNSMRClipInfo> clipList) {
            this.clipList.clear();
            this.clipList.addAll(clipList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return clipList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            // A null entry returns before binding, so the holder keeps its previous content and
            // listener.
            final CNSMRClipInfo clipInfo = clipList.get(position);
            if (clipInfo == null) {
                return;
            }

            if (holder instanceof ClipViewHolder) {
                final ClipViewHolder viewHolder = (ClipViewHolder) holder;
                viewHolder.bindItem(clipInfo);
                // historyPath is read at click time, so a path set after binding still applies.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle extras = new Bundle();
                        extras.putString("CODE", clipInfo.getClipID());
                        extras.putString("TYPE", ContentType.CLIP.name());
                        extras.putString("HISTORY_PATH", historyPath);
                        Navigator.openPlayer(v.getContext(), extras);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_common_list_2, parent, false);
            return new ClipViewHolder(view);
        }

        private class ClipViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnail;
            private TextView playTime;
            private TextView description;
            private TextView title;
            private TextView ago;

            public ClipViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.itemImage);
                playTime = (TextView) itemView.findViewById(R.id.itemPlayTime);
                description = (TextView) itemView.findViewById(R.id.itemDesc);
                title = (TextView) itemView.findViewById(R.id.itemTitle);
                ago = (TextView) itemView.findViewById(R.id.itemAgo);
            }

            public void bindItem(CNSMRClipInfo clipInfo) {
                // Both branches ask for the "720" image; tablets go through loadResized with extra
                // size arguments.
                if (DeviceUtils.isTablet(context)) {
                    ImageLoader.loadResized(context, clipInfo.getContentImg(), "720", thumbnail, 2131231202, 216, 122);
                } else {
                    ImageLoader.load(context, clipInfo.getContentImg(), "720", thumbnail, 2131231202);
                }

                playTime.setText(DateFormatter.formatPlayTime(clipInfo.getPlayTime()));
                description.setText(clipInfo.getTitle());
                // Assumes every clip carries program info; a null value throws here.
                title.setText(clipInfo.getProgramInfo().getTitle());
                ago.setText(DateFormatter.formatAgo(clipInfo.getRegDate()));
            }
        }
    }
}
