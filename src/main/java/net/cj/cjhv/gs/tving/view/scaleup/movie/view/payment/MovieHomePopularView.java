/*
 * Shows one horizontal row of movies on the purchase-movie home, configured by an exposure record.
 * bind stores the exposure and sets the title and history path, and load then requests the
 * exposure's api_param_app through CmsContentPresenter with this view as callback. onResult parses
 * the reported path through CNJsonParser, fills the adapter and reveals the row only for a
 * non-empty list. The adapter switches between phone and tablet layouts at creation and again on
 * onRecreateRequested, and binds each movie's poster, badges, title and subtitle. Tapping the
 * detail button goes to onDetailClick and opens a curation screen; tapping a poster opens the
 * player.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment;

import unnamed.AppPreference;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;

import ee.MovieHolderAdapter;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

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
 * 구매 영화 > 인기 영화
 * </PRE>
 */
public class MovieHomePopularView extends LinearLayout implements BannerView, ResultCallback<String> {
    /**
     * Fixed at 1 and sent as MOVIE_SEEALL_TYPE; this row sends 0 as MOVIE_POPULAR_TYPE instead.
     */
    private final int defaultType;
    private final int pageSize;

    private TextView titleView;
    private LinearLayout detailButton;
    private RecyclerView movieList;
    private PopularAdapter adapter;

    private Context context;
    private int page;
    /**
     * Null until bind gets a named exposure; an exposure named "X" yields "홈 > X", passed on to
     * both the curation screen and the player.
     */
    private String historyPath;

    /**
     * Written by bind and read by load, the result handler and onDetailClick, so bind has to come
     * before load.
     */
    private ExposuresVo.Expose expose;
    /**
     * Application preferences, consulted on each item bind for the PAY_YN flag behind the free
     * badge.
     */
    private AppPreference userPrefs;

    public MovieHomePopularView(Context context) {
        this(context, null);
    }

    public MovieHomePopularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultType = 1;
        pageSize = 20;
        page = 1;
        userPrefs = CNApplication.getInstance().getPreference();
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflates into this view and keeps the returned root, from which the detail button is
        // looked up.
        View view = View.inflate(context, R.layout.scaleup_layout_movie_home_popular, this);
        titleView = (TextView) findViewById(R.id.txt_title);

        detailButton = view.findViewById(R.id.layoutMoveDetailButton);
        detailButton.setOnClickListener(v -> onDetailClick(v));

        movieList = (RecyclerView) findViewById(R.id.movieList);
        movieList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Keeps the list to a single divider decoration.
        if (movieList.getItemDecorationCount() == 0) {
            movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        }

        adapter = new PopularAdapter();
        movieList.setAdapter(adapter);
        // Only tablets turn the phone layout off here; on phones the adapter keeps its own initial
        // setting until onRecreateRequested sets it explicitly.
        if (DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }
        // Starts hidden; onResult reveals it only after a non-empty list arrives.
        this.setVisibility(GONE);
    }

    private void onDetailClick(View v) {
        try {
            Bundle bundle = new Bundle();
            // An absent or blank exposure name falls back to the popular-category string resource
            // as the screen title.
            if(expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
                bundle.putString("MOVIE_TITLE_TYPE", expose.expose_nm);
            } else {
                bundle.putString("MOVIE_TITLE_TYPE", getResources().getString(R.string.scaleup_category_movie_popular));
            }
            bundle.putInt("MOVIE_SEEALL_TYPE", defaultType);
            bundle.putInt("MOVIE_POPULAR_TYPE", 0); // 구매영화 - 인기
            bundle.putString("MOVIE_HISTORY", historyPath);
            Navigator.openDetail(v.getContext(), "MOVIE_CURATION", bundle);
        } catch (Exception e) {
            TvingLog.e(e.getMessage());
        }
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
                // The parser's untyped result is cast to a movie list; a null or empty one returns
                // before the row is touched.
                List<CNMovieInfo> movies = (List<CNMovieInfo>) result;
                if(movies == null || movies.size() == 0) return;
                // "y" in more_type_app, in any case, plus more than three movies shows the detail
                // button: five movies with "Y" show it, three movies or "N" hide it.
                if(expose != null && "y".equalsIgnoreCase(expose.more_type_app) && movies.size() > 3) {
                    detailButton.setVisibility(VISIBLE);
                } else {
                    detailButton.setVisibility(GONE);
                }
                // Replaces the adapter's items wholesale, so results never accumulate.
                adapter.setItems(movies);
                MovieHomePopularView.this.setVisibility(VISIBLE);
            }
        });
    }

    /** Takes the home's exposure: its name titles the row and names the history path. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
        // A null or unnamed exposure is stored anyway, leaving the previous title and historyPath
        // untouched.
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            titleView.setText(expose.expose_nm);
            historyPath = "홈 > " + expose.expose_nm;
        }
    }

    /** Asks for the movie list that the exposure names; onResult shows it. */
    public void load() {
        // Nothing is requested when there is no exposure or its api_param_app is empty, so the row
        // stays hidden.
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    @Override
    public void onRecreateRequested(boolean isWideMode) {
        if (movieList != null && adapter != null) {

            // The adapter is detached before its layout mode changes and reattached after, so the
            // RecyclerView rebuilds its item views in the layout that DeviceUtils.isTablet
            // selects.
            movieList.setAdapter(null);
            if (DeviceUtils.isTablet(context)) {
                adapter.setPhoneLayout(false);
            } else {
                adapter.setPhoneLayout(true);
            }
            movieList.setAdapter(adapter);
        }
    }

    @Override
    public void onDetach() {}

    private class PopularAdapter extends MovieHolderAdapter {
        /**
         * Synchronized list that setItems swaps wholesale and binding reads by position.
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

            // Reassigned on each bind since holders are recycled; the listener captures the movie
            // at this position so the player opens the one on screen.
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

            // On tablets the poster is loaded resized to 160 by 229; on phones it is loaded
            // without a size; the same placeholder drawable is passed either way.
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

            // Shows the single-purchase tag only for a billing package tag of "single", compared
            // without case.
            if (!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                viewHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.singleTag.setVisibility(View.GONE);
            }
            // Release badges follow a fixed priority of event, then simultaneous release, then
            // first release, so at most one shows; a movie flagged "Y" for both simultaneous and
            // first release shows the simultaneous badge. Each branch sets all three badges,
            // clearing any left from a recycled item.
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

            // Free badge only when the movie is free, PAY_YN is false or missing, and paramount_yn
            // is empty or "N"; a free movie with paramount_yn "Y" gets no badge.
            if (movie.isFree() && (!userPrefs.getBoolean("PAY_YN", false)) && (TextUtils.isEmpty(movie.getParamount_yn()) || "N".equalsIgnoreCase(movie.getParamount_yn()))) {
                viewHolder.freeBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.freeBadge.setVisibility(View.GONE);
            }

            // Hands the bound position to the holder before its texts are set.
            viewHolder.setPosition(position);

            // BadgeUtils' version tag text is prepended to the movie name with no separator added
            // here.
            String subText = BadgeUtils.getVersionTagText(movie.getDirect_ver_yn(), movie.getSubtitle_ver_yn(), movie.getDub_ver_yn());
            viewHolder.titleView.setText(subText + movie.getName());
            // The subtitle view receives exactly the same prefixed name as the title view.
            viewHolder.subTitleView.setText(subText + movie.getName());
            viewHolder.bindTags(movie.getTving_original_yn(), movie.getTving_exclusive_yn());
        }

        /**
         * Clears before adding so the list matches the newest result, then rebinds all visible
         * items.
         */
        public void setItems(List<CNMovieInfo> movies) {
            items.clear();
            items.addAll(movies);
            notifyDataSetChanged();
        }
    }

}
