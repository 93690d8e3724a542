/*
 * Shows a list of recommended clips under a player: JSON handed to onResult is parsed by
 * CNJsonParser into CNPickClipInfo items, which RecommendAdapter either replaces or appends
 * depending on page, and the view then becomes visible. The view starts hidden and stays hidden
 * until a parse yields at least one item. Once setScrollView wires an enclosing NestedScrollView,
 * its scroll changes are passed on to the listener from setOnSubListScrollListener. Tapping a row
 * opens that clip through Navigator.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip.view.player;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNPickClipData;
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;

import tz.SubListHost;

public class ClipPlayerRecommendView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private RecyclerView recyclerView;

    private RecommendAdapter adapter;

    private ScrollListener scrollListener;

    @SuppressWarnings("unused")
    private final int startPage = 1;

    private final int pageSize = 10;

    /**
     * Decides how loadRecommend applies a parsed list: 1 replaces the adapter contents, any value
     * above 1 appends to them.
     */
    private int page = 1;

    private Context context;

    /**
     * Set through setOnSubListScrollListener; while it is null, scroll changes reach
     * ScrollListener but go no further.
     */
    private SubListHost.OnSubListScrollListener subListScrollListener;

    /**
     * Constructor
     *
     * @param   context     context
     * @param   attrs       attrs
     */
    public ClipPlayerRecommendView(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;

        this.initView();

    }

    /**
     * Initializes layout
     */
    private void initView() {

        // Because this view is passed as the root, the layout is attached to it and the root comes
        // back, so findViewById searches the freshly inflated children.
        recyclerView = View.inflate(context, R.layout.scaleup_layout_clip_player_recommend, this)
                .findViewById(R.id.clipList);

        // The cast requires the layout XML to give clipList a LinearLayoutManager; any other
        // manager type throws ClassCastException here while the view is being constructed.
        scrollListener = new ScrollListener((LinearLayoutManager) recyclerView.getLayoutManager());

        recyclerView.addItemDecoration(new SpacingItemDecoration(context, 1, 12f));

        adapter = new RecommendAdapter();

        recyclerView.setAdapter(adapter);

        // Hidden until loadRecommend receives a non-empty list.
        setVisibility(View.GONE);

    }

    public void setScrollView(NestedScrollView nestedScrollView){

        // A null scroll view is ignored, so calling this with null leaves any listener set earlier
        // on another scroll view in place.
        if(nestedScrollView != null && scrollListener != null) {
            nestedScrollView.setOnScrollChangeListener(scrollListener);
        }

    }

    /**
     * Parse a json via CNJsonParser and load the result.
     *
     * @param   json    json to load
     */
    public void loadRecommend(final int taskId, final String json) {

        CNJsonParser parser = new CNJsonParser();

        CNJsonParser.CNParserListener callback = new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object parseResult) {

                List<CNPickClipInfo> list = (List<CNPickClipInfo>) parseResult;

                // A null or empty result returns before any change, so existing rows, the loading
                // flag and the visibility all stay as they were.
                if(list == null || list.size() == 0) {
                    return;
                }

                // Example: with page 1 the list replaces everything; with page 2 it is added after
                // the existing rows and the loading flag is cleared.
                if(page > 1) {
                    adapter.appendItems(list);
                    scrollListener.setLoading(false);
                } else {
                    adapter.replaceItems(list);
                }

                setVisibility(View.VISIBLE);

            }
        };

        parser.parseResultList(json, CNPickClipInfo.class, callback);

    }

    public void setOnSubListScrollListener(SubListHost.OnSubListScrollListener l){

        this.subListScrollListener = l;

    }

    public void onRelease() {

    }

    @Override
    public void onResult(int taskId, Object object) {

        // The result object must be a String; anything else throws ClassCastException here.
        loadRecommend(taskId, (String)object);

    }

    public void onOrientationChanged(boolean b) {

        // Re-attaches the adapter so that every item is laid out again

        if(recyclerView != null && adapter != null) {
            // Clearing the adapter first makes the RecyclerView drop its current rows, so setting
            // the same adapter again forces them to be created and bound anew.
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Scroll listener
     */
    private class ScrollListener implements NestedScrollView.OnScrollChangeListener {

        private boolean loading = false;

        private LinearLayoutManager layoutManager;

        public ScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            // Every scroll change is passed on unchanged, with the same arguments NestedScrollView
            // reported.
            if (subListScrollListener != null) {
                subListScrollListener.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
            }
        }

        /**
         * Set whether loading is in progress
         *
         * @param   loading     flag of loading
         */
        public void setLoading(boolean loading) {
            // Cleared by loadRecommend after an appended page has been added.
            this.loading = loading;
        }
    }

    /**
     * RecyclerView adapter
     */
    private class RecommendAdapter extends RecyclerView.Adapter {

        /**
         * Raw list holding CNPickClipInfo objects, as the cast in onBindViewHolder expects; the
         * synchronized wrapper guards each single call, not a sequence such as clear followed by
         * addAll.
         */
        private List items = Collections.synchronizedList(new ArrayList<>());

        /**
         * ViewHolder
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView   imageView;
            private TextView    playTimeView;
            private TextView    descView;
            private TextView    titleView;
            private TextView    agoView;

            public ItemViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView)itemView.findViewById(R.id.itemImage);
                playTimeView = (TextView)itemView.findViewById(R.id.itemPlayTime);
                descView = (TextView)itemView.findViewById(R.id.itemDesc);
                titleView = (TextView)itemView.findViewById(R.id.itemTitle);
                agoView = (TextView)itemView.findViewById(R.id.itemAgo);

            }

            /**
             * Binds items to the UI of ViewHolder
             *
             * @param   item    item to bind
             */
            public void bind(CNPickClipInfo item) {

                // Requires clip info and its program to be non-null; a missing one throws
                // NullPointerException during binding.
                CNPickClipData clip = item.getClip_info();

                // Tablets load the image through loadResized with fixed size arguments, phones
                // through the plain load; both pass the same resource id.
                if (DeviceUtils.isTablet(context)) {

                    ImageLoader.loadResized(context, clip.getSavecontentimg(),"720", imageView, 2131231202, 216, 122);

                } else {

                    ImageLoader.load(context, clip.getSavecontentimg(),"720", imageView, 2131231202);

                }

                playTimeView.setText(DateFormatter.formatPlayTime(clip.getPlaytime()));

                // The description row shows the clip's own title while the title row shows its
                // program's title.
                descView.setText(clip.getTitle());

                titleView.setText(clip.getProgram().getTitle());

                agoView.setText(DateFormatter.formatAgo(clip.getRegdate()));

            }

        }

        /**
         * Appends items to recyclerView; notifies the inserted range
         *
         * @param   newItems    new items
         */
        public void appendItems(List newItems) {

            // Rebinds the row that is currently last before new rows are placed after it.
            notifyItemChanged(items.size()-1);

            items.addAll(newItems);

            // getItemCount() here is the size after addAll, so the inserted range starts
            // newItems.size() before it.
            notifyItemRangeInserted(getItemCount() - newItems.size(), newItems.size());

        }

        /**
         * Removes existing items and notifies changes; calls notifyDataSetChanged
         *
         * @param   newItems    new items
         */
        public void replaceItems(List newItems) {

            items.clear();

            items.addAll(newItems);

            // A full refresh is used because every position may now hold a different item.
            notifyDataSetChanged();

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }

            // Position comes from RecyclerView and lies within getItemCount, so it indexes items
            // directly.
            final CNPickClipInfo info = (CNPickClipInfo)items.get(position);

            if (info == null) {
                return;
            }

            if(holder instanceof ItemViewHolder) {
                ItemViewHolder viewHolder = (ItemViewHolder)holder;

                viewHolder.bind(info);

                // A new listener is set on every bind and captures this position's info, so a
                // recycled row always opens the clip it was last bound to.
                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Navigator.openContent(view.getContext(), ContentType.CLIP, info.getPick_clip_id());

                    }
                });

            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.scaleup_item_clip_player_recommend, parent, false);
            // A single row type is used; viewType is not consulted.
            return new ClipPlayerRecommendView.RecommendAdapter.ItemViewHolder(view);
        }

    }

}
