/*
 * Shows a growing list of movie curations, fetched one page of two at a time. startCuration works
 * out the next page number from the number of items held and asks CmsContentPresenter for that
 * page. The reply comes back to onResult, which parses it off the caller's path, appends the page
 * to CurationAdapter and shows the view. A full page sets curationPending. resumeAnimation uses
 * that flag to request exactly one more page, so each full reply allows one further request, and a
 * short or empty page ends the paging.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieCurationItemView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;

import util.StringHelper;

//결제사용자 홈 큐레이션
public class MoviePaymentCurationView extends LinearLayout implements BannerView, ResultCallback<String> {

    private Context context;

    /**
     * Both values are passed to load; columnCount is also the page size used in paging.
     */
    private final int viewType = 1;
    private final int columnCount = 2;

    private CurationAdapter adapter;

    /**
     * Becomes true after a full page arrives. resumeAnimation reads it and clears it.
     */
    private boolean curationPending = false;
    private Animation fadeInAnimation;
    private RecyclerView curationList;
    private CmsContentPresenter curationRequest;

    public MoviePaymentCurationView(Context context) {
        this(context, null);
    }

    public MoviePaymentCurationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        View.inflate(this.context, R.layout.scaleup_layout_movie_payment_curation, this);

        curationList = (RecyclerView) findViewById(R.id.curationList);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

        // Added once at creation, so items never get spacing twice.
        curationList.addItemDecoration(new SpacingItemDecoration(context, 1, 40.0F));

        adapter = new CurationAdapter();
        curationList.setAdapter(adapter);

        // Stays hidden until the first non-empty page arrives.
        this.setVisibility(GONE);
    }

    public void resumeAnimation() {
        if (curationPending) {
            // Cleared before the request, so repeated calls do not send duplicate requests while a
            // reply is still pending.
            curationPending = false;
            startCuration();
        }
    }

    /**
     * Despite its name, the second parameter is the reply body; it is parsed into MovieCurationVo
     * items.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(final int contentGroupOrdNo, final String contentGroupId) {

        (new CNJsonParser()).parseResultListAsync(contentGroupId, MovieCurationVo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object value) {
                List<MovieCurationVo> moviePaymentCurations = (List<MovieCurationVo>) value;

                // A null or empty page changes nothing. Because resumeAnimation has already
                // cleared the flag, no further page is requested.
                if (moviePaymentCurations != null && moviePaymentCurations.size() != 0) {
                    adapter.addItems(moviePaymentCurations);
                    adapter.notifyDataSetChanged();

                    // For example, a page of two items sets the flag and allows another request,
                    // while a page of one marks the last page.
                    if(moviePaymentCurations.size() >= columnCount){
                        curationPending = true;
                    } else {
                        curationPending = false;
                    }

                    MoviePaymentCurationView.this.setVisibility(VISIBLE);
                }
            }
        });
    }

    public void startCuration() {

        if (adapter == null) return;

        // A new presenter is made for each page request, with this view as its callback.
        curationRequest = new CmsContentPresenter(context, this);

        // Integer division gives the next page. For example, 0 items gives page 1, 4 gives page 3,
        // and 3 rounds down to page 2.
        int curationOrdNo = (adapter.getItemCount() / columnCount) + 1;

        curationRequest.load(viewType, curationOrdNo, columnCount, "", "view0002", "");
    }

    @Override
    public void onRecreateRequested(boolean isVisibleToUser) {
        // Reattaching the adapter forces every visible item to be created and bound again.
        if (curationList != null && adapter != null) {
            curationList.setAdapter(null);
            curationList.setAdapter(adapter);
        }
    }

    @Override
    public void onDetach() {

    }

    private class CurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MovieCurationVo> items = Collections.synchronizedList(new ArrayList<>());

        /**
         * Appends rather than replaces, so pages build up in the order they arrive.
         */
        public void addItems(List<MovieCurationVo> items) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if(viewHolder == null) return;
            MovieCurationVo curationVo = items.get(position);

            if(curationVo == null) return;

            // onCreateViewHolder makes only CurationViewHolder, so every holder passes this check.
            if(viewHolder instanceof CurationViewHolder) {
                CurationViewHolder curationViewHolder = (CurationViewHolder) viewHolder;
                curationViewHolder.bind(curationVo);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            // attachToRoot is false because RecyclerView adds the item view itself.
            return new CurationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scaleup_item_movie_grid_curation, viewGroup, false));
        }

        private class CurationViewHolder extends RecyclerView.ViewHolder {
            private MovieCurationItemView curationItemView;

            public CurationViewHolder(View view) {
                super(view);
                curationItemView = (MovieCurationItemView) view.findViewById(R.id.itemCurationView);
            }

            public void bind(MovieCurationVo movieCurationVo) {
                // 102 is passed to bind as given.
                curationItemView.bind(StringHelper.getString(context, R.string.moviepaymentcuration_parentscreenname), movieCurationVo, 102);
            }
        }
    }
}
