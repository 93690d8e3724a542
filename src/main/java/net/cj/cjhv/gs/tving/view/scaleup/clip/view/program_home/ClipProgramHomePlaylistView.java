/*
 * A vertical list of a program's clips, fetched from the content presenter one page at a time and
 * kept hidden until a non-empty result arrives. load resets the shared page counter and loadPage
 * picks one of two request kinds by the program code. The request id that comes back in onResult
 * tells handleResult which clip class to parse, and the parsed rows either replace the adapter's
 * contents (page 1) or are appended to them. Later pages are triggered by ScrollListener on an
 * enclosing NestedScrollView, which raises page and calls loadPage again; its loading flag holds
 * back repeat requests until an appended page clears it. Tapping a row opens the player with that
 * clip's code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.program_home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNSMRClipInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;


import net.cj.cjhv.gs.tving.callback.ResultCallback;

public class ClipProgramHomePlaylistView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {
    private Context context;
    private RecyclerView recyclerView;

    private PlaylistAdapter adapter;
    private ScrollListener scrollListener;

    private Object selectedItem;
    /**
     * firstPage and secondPage serve as request ids, not page numbers: the presenter passes the id
     * back to onResult, and handleResult uses it to choose the parser class; pageSize is the
     * number of clips asked for per request.
     */
    private final int firstPage = 1;
    private final int secondPage = 2;
    private final int pageSize = 10;

    private CmsContentPresenter clipTracker;
    private CmsContentPresenter clipLoader;
    /**
     * 1-based number of the page most recently requested; load resets it to 1 and ScrollListener
     * raises it, and handleResult reads it to choose between replacing and appending.
     */
    private int page = 1;
    private String code;
    private String programCode;
    /**
     * Put into the player bundle on each tap; it stays null until setHistoryPath is called.
     */
    private String historyPath;

    public ClipProgramHomePlaylistView(Context context) {
        this(context, null);
    }

    public ClipProgramHomePlaylistView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    private void init() {
        inflate(context, R.layout.scaleup_layout_clip_program_home_list, this);

        recyclerView = findViewById(R.id.clipList);
        // The listener needs a LinearLayoutManager from the inflated layout to find the last
        // visible row; a layout with any other manager type fails this cast.
        scrollListener = new ScrollListener((LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 10f));

        adapter = new PlaylistAdapter();
        if (DeviceUtils.isTablet(context)) {
            adapter.setHasMore(false);
        }
        recyclerView.setAdapter(adapter);

        // Both presenters report back to this view through onResult; the tracker serves
        // program-code requests and the loader serves all others.
        clipLoader = new CmsContentPresenter(context, this);
        clipTracker = new CmsContentPresenter(context, this);

        // The view stays hidden until handleResult receives at least one item, so an empty or
        // missing first page leaves it gone.
        setVisibility(GONE);
    }

    /** Loads the first page of the program's clips (brandId is not asked for). */
    public void load(String cpId, String brandId, String programId) {
        code = cpId;
        programCode = programId;
        page = 1;
        loadPage();
    }

    private void loadPage() {
        // A code starting with "P" requests the program clip list under id firstPage (parsed as
        // CNPickClipInfo); any other code, null included, uses the general clip list under id
        // secondPage (parsed as CNSMRClipInfo).
        if(programCode!=null && programCode.startsWith("P")){
            clipTracker.requestProgramClipList(firstPage, page, pageSize, "new", code, "", programCode);
        }else{
            clipLoader.requestClipList(secondPage, page, pageSize, "new", code,programCode, "","",0);
        }
    }

    /**
     * Both branches follow the same steps. A first-page reply of 10 items sets selectedItem to
     * item 0 and replaces all rows; a reply while page is 3 appends its rows and clears the scroll
     * loading flag. A null or empty list returns early and changes neither visibility nor the
     * loading flag.
     */
    public void handleResult(int requestId, String data) {
        CNJsonParser parser = new CNJsonParser();

        switch (requestId) {
            case firstPage:
                parser.parseResultList(data, CNPickClipInfo.class, new CNJsonParser.CNParserListener() {
                    @Override
                    public void onParsingComplete(Object data) {
                        List<Object> items = (List<Object>) data;

                        if (items == null || items.size() == 0) {
                            return;
                        }

                        if (page > 1) {
                            adapter.appendItems(items);
                            scrollListener.setLoading(false);
                        } else {
                            selectedItem = items.get(0);
                            adapter.setItems(items);
                        }

                        setVisibility(VISIBLE);
                    }
                });
                break;
            case secondPage:
                parser.parseResultList(data, CNSMRClipInfo.class, new CNJsonParser.CNParserListener() {
                    @Override
                    public void onParsingComplete(Object data) {
                        List<Object> items = (List<Object>) data;

                        if (items == null || items.size() == 0) {
                            return;
                        }

                        if (page > 1) {
                            adapter.appendItems(items);
                            scrollListener.setLoading(false);
                        } else {
                            selectedItem = items.get(0);
                            adapter.setItems(items);
                        }

                        setVisibility(VISIBLE);
                    }
                });
                break;
        }
    }

    @Override
    public void onResult(int id, Object data) {
        // The result is expected to be the raw JSON text; any other type throws ClassCastException
        // here.
        handleResult(id, (String) data);
    }


    private class PlaylistAdapter extends RecyclerView.Adapter {
        private List<Object> items;
        private boolean hasMore;

        public PlaylistAdapter() {
            items = Collections.synchronizedList(new ArrayList<>());

            hasMore = true;
        }

        public void appendItems(List<Object> list) {
            // Rebinds the row that is last before the append, and must run before addAll so that
            // it still points at that row.
            notifyItemChanged(items.size() - 1);

            items.addAll(list);

            // Called after addAll, so the new rows are the last list.size() of getItemCount().
            notifyItemRangeInserted(getItemCount() - list.size(), list.size());
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setItems(List<Object> list) {
            items.clear();
            items.addAll(list);

            // A full refresh is used because the whole list has been replaced.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            final Object item = items.get(position);

            if (item == null) {
                return;
            }

            if (holder instanceof ItemViewHolder) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;

                viewHolder.bind(item);

                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // clipCode stays empty when the item is neither clip type.
                        String clipCode = "";
                        if (item instanceof CNSMRClipInfo) {
                            clipCode = ((CNSMRClipInfo) item).getClipID();
                        } else if (item instanceof CNPickClipInfo) {
                            clipCode = ((CNPickClipInfo) item).getPick_clip_id();
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("CODE", clipCode);
                        bundle.putString("TYPE", ContentType.CLIP.name());
                        bundle.putString("HISTORY_PATH", historyPath);

                        Navigator.openPlayer(view.getContext(), bundle);
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_clip_common_list_2, parent, false);

            return new ItemViewHolder(view);
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private TextView descView;
            private TextView playTimeView;
            private TextView agoView;
            private ImageView itemImage;
            private ImageView ageImage;
            private View dividerView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);

                itemImage = itemView.findViewById(R.id.itemImage);
                ageImage = itemView.findViewById(R.id.itemAge);
                playTimeView = itemView.findViewById(R.id.itemPlayTime);
                descView = itemView.findViewById(R.id.itemDesc);
                titleView = itemView.findViewById(R.id.itemTitle);
                agoView = itemView.findViewById(R.id.itemAgo);
                dividerView = itemView.findViewById(R.id.itemDivider);
            }

            public void bind(Object item) {
                // This list never shows the title or the divider; the clip's title is written into
                // descView instead.
                titleView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);

                if (item instanceof CNSMRClipInfo) {
                    CNSMRClipInfo clipInfo = (CNSMRClipInfo) item;

                    ImageLoader.load(context, clipInfo.getContentImg(), "720", itemImage, 2131231202);

                    // A target age of 19 or more shows the age badge. Both branches set its
                    // visibility because recycled holders keep the state of their previous
                    // binding.
                    if (clipInfo.getTargetAge() >= 19) {
                        ageImage.setVisibility(VISIBLE);
                    } else {
                        ageImage.setVisibility(GONE);
                    }

                    playTimeView.setText(DateFormatter.formatPlayTime(clipInfo.getPlayTime()));
                    descView.setText(clipInfo.getTitle());
                    agoView.setText(DateFormatter.formatAgo(clipInfo.getRegDate()));
                } else if (item instanceof CNPickClipInfo) {
                    CNPickClipInfo clipInfo = (CNPickClipInfo) item;
                    CNPickClipData clipData = clipInfo.getClip_info();

                    ImageLoader.load(context, clipData.getSavecontentimg(), "720", itemImage, 2131231202);

                    if (clipData.getTargetage() >= 19) {
                        ageImage.setVisibility(VISIBLE);
                    } else {
                        ageImage.setVisibility(GONE);
                    }

                    playTimeView.setText(DateFormatter.formatPlayTime(clipData.getPlaytime()));
                    descView.setText(clipData.getTitle());
                    agoView.setText(DateFormatter.formatAgo(clipData.getRegdate()));
                }
            }
        }
    }

    public void setHistoryPath(String historyPath) {
        this.historyPath = historyPath;
    }

    /**
     * Paging beyond the first page only happens once this is called; a null view is ignored.
     */
    public void setScrollView(NestedScrollView scrollView) {
        if (scrollView != null && scrollListener != null) {
            scrollView.setOnScrollChangeListener(scrollListener);
        }
    }

    private class ScrollListener implements NestedScrollView.OnScrollChangeListener {
        private LinearLayoutManager layoutManager;
        private boolean loading;

        public ScrollListener(LinearLayoutManager layoutManager) {
            this.loading = false;

            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (loading) {
                return;
            }

            View childView = view.getChildAt(view.getChildCount() - 1);
            if (childView == null) {
                return;
            }

            // diff is the largest possible scroll offset, the content height minus the viewport
            // height. With content 3000 px tall and a viewport of 1800 px, diff is 1200, so a move
            // from 1150 to 1200 passes the check, while any upward or zero move returns early.
            int diff = childView.getMeasuredHeight() - view.getMeasuredHeight();
            if (scrollY < diff || scrollY <= oldScrollY) {
                return;
            }

            // itemCount holds the last index: with 10 rows it is 9, and the next page is requested
            // once the last visible position reaches 9.
            int itemCount = layoutManager.getItemCount() - 1;
            int lastItemPositon = layoutManager.findLastVisibleItemPosition();

            if (lastItemPositon >= itemCount) {
                loading = true;

                // The Handler uses the current thread's Looper, so the page increment and the
                // request run after the scroll callback returns, not inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page += 1;

                        loadPage();
                    }
                });
            }
        }

        /**
         * handleResult calls this after appending a page, which allows the next bottom-of-scroll
         * event to request more.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    public void release() {

    }

    @Override
    public void onScreenModeChanged(boolean isFullscreen) {
        // Detaching and reattaching the same adapter makes RecyclerView drop its current row views
        // and bind new ones for the new screen mode.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }
}
