/*
 * A home-screen row of movie curations, each drawn by a MovieCurationHoriozntalItemView. bind
 * stores the exposure, and load sends its api_param_app through CmsContentPresenter. onResult
 * parses the response off the calling thread into MovieCurationVo items, appends them to
 * CurationAdapter and reveals the row. The row stays hidden until a non-empty result arrives.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieCurationHoriozntalItemView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import util.StringHelper;

public class MovieHomeCurationView extends LinearLayout implements BannerView, ResultCallback<String> {
    private RecyclerView curationList;
    private CurationAdapter adapter;
    private ExposuresVo.Expose expose;
    private Context context;
    /**
     * When true, each card starts auto-play as it is bound; nothing in this class sets it.
     */
    private boolean autoPlayEnabled = false;

    private class CurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MovieCurationVo> items = Collections.synchronizedList(new ArrayList<>());
        private boolean compactMode = true;

        /**
         * Appends rather than replaces, so each result adds its curations after those already
         * shown.
         */
        public void addItems(List<MovieCurationVo> curationItems) {
            items.addAll(curationItems);
            notifyDataSetChanged();
        }

        public void setCompactMode(boolean compact) {
            compactMode = compact;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;
            final MovieCurationVo item = items.get(position);
            if (item == null) return;

            if (holder instanceof CurationViewHolder) {
                CurationViewHolder vwHolder = (CurationViewHolder) holder;
                vwHolder.bindItem(item);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every position uses the same horizontal curation layout, whatever the view type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_grid_curation_horizontal, parent, false);
            return new CurationViewHolder(view);
        }

        private class CurationViewHolder extends RecyclerView.ViewHolder {
            private MovieCurationHoriozntalItemView curationItemView;

            public CurationViewHolder(View v) {
                super(v);
                curationItemView = v.findViewById(R.id.itemCurationView);
            }

            public void bindItem(MovieCurationVo curationVo) {
                // Each card gets the parent screen-name string, its curation, the MOVIE content
                // code and the exposure's more_type_app, or null when no exposure is bound.
                curationItemView.setData(StringHelper.getString(context, R.string.moviehomecuration_parentscreenname), curationVo, ContentType.MOVIE.code,
                        expose != null ? expose.more_type_app : null);
                if (autoPlayEnabled) {
                    curationItemView.startAutoPlay();
                }
            }
        }
    }

    public MovieHomeCurationView(Context ctx) {
        this(ctx, null);
    }

    public MovieHomeCurationView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.scaleup_layout_movie_home_curation, this);
        curationList = (RecyclerView)findViewById(R.id.curationList);
        adapter = new CurationAdapter();
        curationList.setAdapter(adapter);

        // Tablets turn compact mode off; other devices keep the default of true.
        if (DeviceUtils.isTablet(context)) {
            adapter.setCompactMode(false);
        }
        this.setVisibility(GONE);
    }

    /** Takes the home's exposure, whose more_type_app the curation rows read. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
    }

    /** Asks for the curations that the exposure names; onResult shows them. */
    public void load() {
        // Returns only when the exposure or its api_param_app is null; an empty parameter string
        // is still sent.
        if (expose == null || expose.api_param_app == null) return;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int id, String path) {
        CNJsonParser api = new CNJsonParser();
        api.parseResultListAsync(path, MovieCurationVo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List<MovieCurationVo> curations = (List<MovieCurationVo>) result;
                // A null or empty list leaves the row unchanged, so it stays hidden if nothing was
                // shown before.
                if (curations != null && curations.size() != 0) {
                    adapter.addItems(curations);
                    adapter.notifyDataSetChanged();
                    setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // No operation
    }

    @Override
    public void onRecreateRequested(boolean refresh) {
        // The device check runs again between detach and reattach, so compact mode matches the
        // current device when the rows are bound again.
        if (curationList != null && adapter != null) {
            curationList.setAdapter(null);
            if (DeviceUtils.isTablet(context)) {
                adapter.setCompactMode(false);
            } else {
                adapter.setCompactMode(true);
            }
            curationList.setAdapter(adapter);
        }
    }
}
