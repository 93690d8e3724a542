/*
 * Shows one horizontal row of movies on the purchase-movie home, driven by an exposure record from
 * the home screen. Callers first call bind with the exposure, which sets the row title and the
 * history path. They then call load, which asks CmsContentPresenter for the list named by the
 * exposure's api_param_app and passes this view as its callback. onResult parses the reported path
 * with CNJsonParser, fills the adapter and only then shows the row; the detail button opens a
 * curation screen and each poster opens the player. The expose, historyPath and userPrefs fields
 * are shared by the outer view, its click listeners and the inner adapter.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment;

import unnamed.AppPreference;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;

import ee.MovieHolderAdapter;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.logger.TvingLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;




import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;


/**
 * <PRE>
 * 구매 영화 > 최신 영화
 * </PRE>
 */
public class MovieHomeLatestView extends LinearLayout implements BannerView, ResultCallback<String> {
    /**
     * Fixed at 1 by the constructor; the detail button sends it as both MOVIE_SEEALL_TYPE and
     * MOVIE_POPULAR_TYPE.
     */
    private final int defaultType;
    private final int pageSize;

    private TextView titleView;
    private LinearLayout detailButton;
    private RecyclerView movieList;
    private LatestAdapter adapter;

    private Context context;
    private int page;
    /**
     * Null until bind receives an exposure with a non-empty name, e.g. the name "X" gives "홈 > X";
     * it is forwarded to both the curation screen and the player.
     */
    private String historyPath;

    /**
     * Set by bind and read later by load, the result handler and the detail click, so bind must
     * run before load or nothing is requested.
     */
    private ExposuresVo.Expose expose;
    /**
     * Application preferences, queried on every item bind for the PAY_YN flag that gates the free
     * badge.
     */
    private AppPreference userPrefs;

    public MovieHomeLatestView(Context context) {
        this(context, null);
    }

    public MovieHomeLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultType = 1;
        pageSize = 20;
        page = 1;
        userPrefs = CNApplication.getInstance().getPreference();
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates into this LinearLayout itself, so the ids below are looked up among its newly
        // added children.
        View.inflate(context, R.layout.scaleup_layout_movie_home_latest, this);
        titleView = (TextView) findViewById(R.id.txt_title);

        detailButton = findViewById(R.id.layoutMoveDetailButton);
        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Bundle bundle = new Bundle();
                    // A missing or blank exposure name falls back to the string resource, so the
                    // curation screen always receives a title.
                    if(expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
                        bundle.putString("MOVIE_TITLE_TYPE", expose.expose_nm);
                    } else {
                        bundle.putString("MOVIE_TITLE_TYPE", getResources().getString(R.string.scaleup_category_movie_latest));
                    }
                    bundle.putInt("MOVIE_SEEALL_TYPE", defaultType);
                    bundle.putInt("MOVIE_POPULAR_TYPE", defaultType);
                    bundle.putString("MOVIE_HISTORY", historyPath);
                    Navigator.openDetail(view.getContext(), "MOVIE_CURATION", bundle);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
            }
        });

        movieList = (RecyclerView) findViewById(R.id.movieList);
        movieList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Guards against stacking a second divider decoration on the same list.
        if (movieList.getItemDecorationCount() == 0) {
            movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        }

        adapter = new LatestAdapter();
        movieList.setAdapter(adapter);
        // Hidden from the start; only a non-empty result in onResult makes the row visible.
        this.setVisibility(GONE);
    }

    /**
     * 요청 경로로 영화 목록을 조회해 표시한다. 결과가 없으면 섹션은 숨겨진 채로 둔다.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public void onResult(int page, String requestPath) {
        new CNJsonParser().getMovieList(requestPath, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                // CNJsonParser hands back an untyped object, which is cast to the movie list here.
                List<CNMovieInfo> movies = (List<CNMovieInfo>) result;
                if(movies == null || movies.size() == 0) return;
                // The detail button needs the exposure's more_type_app to be "y" in any case and
                // more than three movies: four movies with "Y" show it, exactly three hide it.
                if(expose != null && "y".equalsIgnoreCase(expose.more_type_app) && movies.size() > 3) {
                    detailButton.setVisibility(VISIBLE);
                } else {
                    detailButton.setVisibility(GONE);
                }
                // setItems replaces the list instead of appending, so a repeated result never
                // duplicates posters.
                adapter.setItems(movies);
                MovieHomeLatestView.this.setVisibility(VISIBLE);
            }
        });
    }

    /** Takes the home's exposure: its name titles the row and names the history path. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
        // A null or unnamed exposure is still stored, but the title text and historyPath keep
        // whatever values they had before.
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            titleView.setText(expose.expose_nm);
            historyPath = "홈 > " + expose.expose_nm;
        }
    }

    /** Asks for the movie list that the exposure names; onResult shows it. */
    public void load() {
        // Without an exposure or a non-empty api_param_app nothing is requested and the row stays
        // hidden.
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    @Override
    public void onRecreateRequested(boolean isWideMode) {
        if (movieList != null && adapter != null) {
            // Detaching and reattaching the same adapter makes the RecyclerView discard its
            // current item views and bind fresh ones, while the loaded items stay in place.
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
    }

    @Override
    public void onDetach() {}

    private class LatestAdapter extends MovieHolderAdapter {
        /**
         * A synchronized list that setItems replaces as a whole and that binding reads by
         * position.
         */
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder == null) return;
            MovieViewHolder viewHolder = (MovieViewHolder) holder;
            final CNMovieInfo movie = items.get(position);
            if(movie == null) return;

            // A new listener is set on every bind because item views are recycled; it captures
            // this position's movie, so a tap opens the player for the movie now shown.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", movie.getMovieCode());
                    bundle.putString("TYPE", ContentType.MOVIE.name());
                    bundle.putString("HISTORY_PATH", historyPath);
                    bundle.putInt("CONTENT_TYPE", ContentType.MOVIE.code);
                    Navigator.openPlayer(view.getContext(), bundle);
                }
            });

            // Tablets load the poster resized to 160 by 229, phones load it without a target size;
            // both pass the same placeholder drawable.
            if (DeviceUtils.isTablet(getContext())) {
                ImageLoader.loadResized(
                        getContext(), movie.getVPosterImgUrl(), "480", viewHolder.posterView, R.drawable.empty_184_x_263, 160, 229
                );
            } else {
                ImageLoader.load(
                        getContext(), movie.getVPosterImgUrl(), "480", viewHolder.posterView, R.drawable.empty_184_x_263
                );
            }

            viewHolder.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));

            // The single-purchase tag appears only when the billing package tag equals "single",
            // ignoring case.
            if (!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                viewHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.singleTag.setVisibility(View.GONE);
            }
            // At most one of the three release badges shows, with event first, then simultaneous
            // release, then first release; a movie whose event_yn and first_open_yn are both "Y"
            // shows only the event badge. Every branch sets all three, so a recycled view never
            // keeps a badge from its previous movie.
            if("Y".equalsIgnoreCase(movie.getEvent_yn())) { // 이벤트
                viewHolder.eventBadge.setVisibility(View.VISIBLE);
                viewHolder.firstOpenBadge.setVisibility(View.GONE);
                viewHolder.cineBadge.setVisibility(View.GONE);
            } else if("Y".equalsIgnoreCase(movie.getCine_same_yn())) { // 동시개봉
                viewHolder.eventBadge.setVisibility(View.GONE);
                viewHolder.firstOpenBadge.setVisibility(View.GONE);
                viewHolder.cineBadge.setVisibility(View.VISIBLE);
            } else if("Y".equalsIgnoreCase(movie.getFirst_open_yn())) { // 최초개봉
                viewHolder.eventBadge.setVisibility(View.GONE);
                viewHolder.firstOpenBadge.setVisibility(View.VISIBLE);
                viewHolder.cineBadge.setVisibility(View.GONE);
            } else { // 없으면 배지 GONE
                viewHolder.eventBadge.setVisibility(View.GONE);
                viewHolder.firstOpenBadge.setVisibility(View.GONE);
                viewHolder.cineBadge.setVisibility(View.GONE);
            }

            // The free badge needs all three conditions: the movie is free, PAY_YN is false or
            // absent, and paramount_yn is empty or "N". A free movie seen while PAY_YN is true
            // shows no badge.
            if (movie.isFree() && (!userPrefs.getBoolean("PAY_YN", false)) && (TextUtils.isEmpty(movie.getParamount_yn()) || "N".equalsIgnoreCase(movie.getParamount_yn()))) {
                viewHolder.freeBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.freeBadge.setVisibility(View.GONE);
            }

            // The version tag text from BadgeUtils is prefixed directly to the name; no separator
            // is added here.
            String subText = BadgeUtils.getVersionTagText(movie.getDirect_ver_yn(), movie.getSubtitle_ver_yn(), movie.getDub_ver_yn());
            viewHolder.titleView.setText(subText + movie.getName());
            viewHolder.bindTags(movie.getTving_original_yn(), movie.getTving_exclusive_yn());
        }

        /**
         * Clearing before adding keeps the adapter equal to the latest result;
         * notifyDataSetChanged then rebinds every visible item.
         */
        public void setItems(List<CNMovieInfo> movies) {
            items.clear();
            items.addAll(movies);
            notifyDataSetChanged();
        }
    }

}
