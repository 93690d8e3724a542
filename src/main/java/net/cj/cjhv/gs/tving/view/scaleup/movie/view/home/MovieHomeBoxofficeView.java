/*
 * Shows the movie home's box office as a horizontal row of poster cards. bind stores the exposure
 * and sets the title and history path, so call it before load. load sends the exposure's
 * api_param_app through CmsContentPresenter. The presenter's onResult hands the response string to
 * loadBoxoffice, which parses it into MovieBoxofficeVo items and fills the adapter. The row starts
 * hidden and appears only once a non-empty list arrives. Tapping a card opens the player for its
 * tving code, or else its CGV code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import constants.MovieConstants;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ee.MovieHolderAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieBoxofficeVo;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;


/**
 * 영화 홈 박스오피스
 */
public class MovieHomeBoxofficeView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {
    /**
     * Kept for inflating the layout, building the presenter, checking for a tablet and reaching
     * the Activity's UI thread in invalidate.
     */
    private Context context;
    private TextView titleView;
    private RecyclerView listView;
    private BoxofficeAdapter adapter;
    /**
     * Set by bind only when the exposure has a name and null until then; it is passed as
     * HISTORY_PATH in the player bundle.
     */
    private String historyPath;
    private ExposuresVo.Expose expose;

    public MovieHomeBoxofficeView(Context context) {
        this(context, null);
    }

    public MovieHomeBoxofficeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {

        // Passing this as the root attaches the layout to this view, so the returned view is this
        // view and the lookups search the inflated children.
        View view = View.inflate(context, R.layout.scaleup_layout_movie_home_boxoffice, this);
        titleView = view.findViewById(R.id.txt_title);
        listView = view.findViewById(R.id.boxofficeList);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.addOnScrollListener(new BoxofficeScrollListener((LinearLayoutManager) listView.getLayoutManager()));
        // The count check keeps this view to a single divider decoration.
        if (listView.getItemDecorationCount() == 0) {
            listView.addItemDecoration(new DecorationFactory.DividerDecoration());
        }
        adapter = new BoxofficeAdapter();

        // Tablets pass false to setPhoneLayout here and in updateLayout; phones pass true only in
        // updateLayout.
        if (DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }

        listView.setAdapter(adapter);

        // Stays hidden until loadBoxoffice receives at least one item.
        setVisibility(GONE);
    }

    /**
     * Parses the response as a list of MovieBoxofficeVo. A null or empty result returns early, so
     * the view keeps its visibility and any earlier items.
     */
    public void loadBoxoffice(int page, String data) {
        new CNJsonParser().parseResultList(data, MovieBoxofficeVo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object result) {
                List<MovieBoxofficeVo> boxofficeVoList = (List<MovieBoxofficeVo>) result;
                if (boxofficeVoList == null || boxofficeVoList.size() == 0) {
                    return;
                }

                setVisibility(VISIBLE);
                adapter.replaceItems(boxofficeVoList);
            }
        });
    }

    @Override
    public void invalidate() {
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /** Takes the home's exposure: its name titles the row and names the history path. */
    public void bind(ExposuresVo.Expose expose) {
        // A null exposure is stored as well, and load then returns without a request.
        this.expose = expose;
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            titleView.setText(expose.expose_nm);
            historyPath = "홈 > " + expose.expose_nm;
        }
    }

    /** Asks for the box office list that the exposure names; onResult shows it. */
    public void load() {
        // Without an exposure or its api_param_app there is nothing to request, so the row stays
        // hidden.
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    public void onRefresh() {

    }

    @Override
    public void onResult(int type, Object result) {
        // The presenter's result is taken to be the raw response string, and its type is passed on
        // as the page.
        String dataStr = (String) result;
        loadBoxoffice(type, dataStr);
    }

    public void updateLayout(boolean isTablet) {
        // Detaching and reattaching the adapter makes the list create fresh holders, so the phone
        // or tablet layout chosen by DeviceUtils.isTablet applies to every card.
        if (listView != null && adapter != null) {
            listView.setAdapter(null);
            if (DeviceUtils.isTablet(context)) {
                adapter.setPhoneLayout(false);
            } else {
                adapter.setPhoneLayout(true);
            }
            listView.setAdapter(adapter);
        }
    }

    /* 리스너 */
    private class BoxofficeScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;

        public BoxofficeScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Starting a drag and coming to rest both rebind all cards through invalidate.
            // Settling rebinds nothing.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING: {
                    invalidate();
                    break;
                }

                case RecyclerView.SCROLL_STATE_SETTLING: {
                    break;
                }

                case RecyclerView.SCROLL_STATE_IDLE: {
                    invalidate();
                    break;
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }
    }

    /* 어댑터 */
    private class BoxofficeAdapter extends MovieHolderAdapter {
        /**
         * The adapter owns this list; replaceItems refills it in place.
         */
        private List<MovieBoxofficeVo> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MovieBoxofficeVo vo = items.get(position);
            // A null entry leaves the holder showing whatever it was last bound to, including its
            // old click listener.
            if (vo == null) {
                return;
            }

            final MovieBoxofficeVo boundVo = vo;
            MovieViewHolder posterHolder = (MovieViewHolder) holder;
            posterHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click uses the item that was bound to this card, so it matches what is
                    // shown even if the list is replaced before the card is rebound.
                    MovieBoxofficeVo vo = boundVo;
                    if (vo == null) {
                        return;
                    }

                    // A non-empty tving_code wins and opens the player. Otherwise a non-empty
                    // cgv_code opens the CGV page. If both are empty, the tap does nothing.
                    if (TextUtils.isEmpty(vo.tving_code)) {
                        if (!TextUtils.isEmpty(vo.cgv_code)) {
                            Navigator.openCgvCode(v.getContext(), vo.cgv_code);
                        }
                    } else {
                        // The player reads the content code, the type MOVIE, this row's history
                        // path and the movie content type from these keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("CODE", vo.tving_code);
                        bundle.putString("TYPE", ContentType.MOVIE.name());
                        bundle.putString("HISTORY_PATH", historyPath);
                        bundle.putInt("CONTENT_TYPE", MovieConstants.MOVIE_CONTENT);

                        Navigator.openPlayer(v.getContext(), bundle);
                    }
                }
            });

            // The full poster is used when present; otherwise the thumbnail poster URL is loaded.
            if (!TextUtils.isEmpty(vo.poster)) {
                ImageLoader.load(MovieHomeBoxofficeView.this.getContext(), vo.poster, "0", posterHolder.posterView, 2131231201);
            } else {
                ImageLoader.load(MovieHomeBoxofficeView.this.getContext(), vo.poster_thum, "0", posterHolder.posterView, 2131231201);
            }

            posterHolder.posterView.setVisibility(VISIBLE);
            posterHolder.gradeView.setImageResource(BadgeUtils.getAgeIcon(vo.grade_code));

            // rank is 1-based and setPosition takes a 0-based index, so rank 1 becomes 0.
            posterHolder.setPosition(vo.rank - 1);
            posterHolder.titleView.setText(vo.movie_name);
            posterHolder.subTitleView.setText(vo.movie_name);
        }

        /**
         * Copies the given elements and keeps no reference to the caller's list. The caller must
         * pass a non-null list.
         */
        public void replaceItems(List<MovieBoxofficeVo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
