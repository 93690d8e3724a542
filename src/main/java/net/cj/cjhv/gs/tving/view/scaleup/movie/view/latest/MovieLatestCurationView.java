/*
 * Shows a list of movie curation cards that stays hidden until the first items arrive, loading
 * them in pages of two. loadCuration asks a CmsContentPresenter for a page, and the presenter
 * reports back through onResult with a callback id. CNJsonParser parses that id asynchronously
 * into MovieCurationVo items, which are appended to the adapter. A full page sets pendingLoad, and
 * a caller must then invoke loadIfPending to fetch the next page. The page number comes from how
 * many items the adapter already holds, so pages have to arrive and be appended in order.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieCurationItemView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;

import util.StringHelper;

public class MovieLatestCurationView extends LinearLayout implements BannerView, ResultCallback<String> {

    private final int pageStart = 1;
    /**
     * Items per request, and also the threshold onResult uses to decide whether another page may
     * exist.
     */
    private final int pageSize = 2;

    private Context context;
    private RecyclerView recyclerView;

    private CurationAdapter adapter;
    private Animation animation;
    /**
     * Set by onResult after a full page and consumed by loadIfPending, which clears it before
     * requesting, so a second call before the result arrives requests nothing.
     */
    private boolean pendingLoad = false;

    private CmsContentPresenter loader;

    public MovieLatestCurationView(Context context) {
        this(context, null);
    }

    public MovieLatestCurationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        View.inflate(context, R.layout.scaleup_layout_movie_latest_curation, this);
        recyclerView = (RecyclerView) findViewById(R.id.curationList);
        animation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

        recyclerView.addItemDecoration(new SpacingItemDecoration(context, 1, 40f));

        adapter = new CurationAdapter();
        recyclerView.setAdapter(adapter);

        // Stays hidden until onResult receives at least one item, so an empty first page leaves
        // nothing on screen.
        setVisibility(GONE);
    }

    @Override
    public void onDetach() {

    }

    public void loadIfPending() {
        if(pendingLoad) {
            pendingLoad = false;
            loadCuration();
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int serviceType, String callbackId) {
        CNJsonParser api = new CNJsonParser();
        api.parseResultListAsync(callbackId, MovieCurationVo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object data) {
                List<MovieCurationVo> items = (List<MovieCurationVo>) data;
                // An empty page returns before touching pendingLoad; loadIfPending has already
                // cleared it, so paging stops here.
                if(items == null || items.size() == 0) {
                    return;
                }

                adapter.addItems(items);
                // a full page means another page may follow
                if(items.size() >= pageSize) {
                    pendingLoad = true;
                } else {
                    pendingLoad = false;
                }

                setVisibility(VISIBLE);
            }
        });
    }

    public void loadCuration() {
        if(adapter == null) {
            return;
        }

        // Each request builds a new presenter with this view as its callback, and the field keeps
        // only the latest one.
        loader = new CmsContentPresenter(context, this);
        // With pageSize 2, an empty adapter requests page 1, and after two full pages (4 items) it
        // requests 4 / 2 + 1 = 3.
        int page = adapter.getItemCount() / pageSize + 1;
        loader.requestCurationList(
                pageStart, page, pageSize,
                "", "view0001", ""
        );
    }

    @Override
    public void onRecreateRequested(boolean isVisible) {
        if (recyclerView != null && adapter != null) {
            // Detaching and reattaching the same adapter makes the RecyclerView drop its current
            // item views, then create and bind them again from the unchanged item list.
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    private class CurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The synchronized wrapper makes each addAll, get and size call lock the list.
         */
        private List<MovieCurationVo> items = Collections.synchronizedList(new ArrayList<MovieCurationVo>());

        public void addItems(List<MovieCurationVo> items) {
            this.items.addAll(items);
            // Rebinds every row, not only the newly appended range.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if(viewHolder == null) {
                return;
            }

            MovieCurationVo item = items.get(position);

            // A null entry returns without binding, so the row keeps whatever its recycled holder
            // showed before.
            if(item == null) {
                return;
            }

            if(viewHolder instanceof CurationAdapter.CurationViewHolder) {
                ((CurationAdapter.CurationViewHolder) viewHolder).bindItem(item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.scaleup_item_movie_grid_curation, parent, false);

            return new CurationAdapter.CurationViewHolder(itemView);
        }

        private class CurationViewHolder extends RecyclerView.ViewHolder {

            private MovieCurationItemView curationItemView;

            public CurationViewHolder(View itemView) {
                super(itemView);

                curationItemView = (MovieCurationItemView) itemView.findViewById(R.id.itemCurationView);
            }

            public void bindItem(MovieCurationVo item) {
                // The parent screen label is read from resources on each bind and passed, with the
                // movie content type code, to the item view, which does the drawing.
                String parentScreen = StringHelper.getString(context, R.string.movielatestcuration_parentscreen);
                curationItemView.bind(parentScreen, item, ContentType.MOVIE.code);
            }
        }
    }
}
