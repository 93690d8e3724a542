/*
 * Shows a horizontal row of movie posters on the movie home screen, kept hidden until a fetched
 * list arrives. Call bind before load: bind stores the exposure and builds the title and history
 * path, and load returns early without an exposure. load passes this view as the presenter's
 * callback, and onResult hands the response to loadMovies. loadMovies parses it asynchronously,
 * fills the inner adapter and makes the view visible. The more button opens a curation screen and
 * each poster opens the player; both carry the history path. onPayStateChanged re-attaches the
 * adapter with the layout that fits the device.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.home;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import ee.MovieHolderAdapter;
import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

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

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.PayStateObserver;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import unnamed.AppPreference;


import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

public class MovieHomePaymentView extends LinearLayout implements PayStateObserver, ResultCallback<Object> {

    /**
     * Read once when the view is created; the adapter checks its PAY_YN flag on every bind to
     * decide the free badge.
     */
    private AppPreference preferences = CNApplication.getInstance().getPreference();
    private Context context;
    private final int startPage = 1;
    private final int pageSize = 20;
    private ExposuresVo.Expose expose;
    private LinearLayout moveDetailButton;
    private TextView title;
    /**
     * Stays null until bind receives a non-empty exposure name. It is then sent as MOVIE_HISTORY
     * from the more button and as HISTORY_PATH from each poster.
     */
    private String history;
    private int page = startPage;
    private RecyclerView movieList;
    private MovieHomePaymentAdapter adapter;

    public MovieHomePaymentView(Context context) {
        this(context, null);
    }

    public MovieHomePaymentView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        this.context = context;

        initView();
    }

    private void initView() {

        View view = inflate(context, R.layout.scaleup_layout_all_home_movie_payment, this);
        title = findViewById(R.id.txt_title);
        moveDetailButton = (LinearLayout) view.findViewById(R.id.layoutMoveDetailButton);
        movieList = findViewById(R.id.movieList);

        moveDetailButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();

                    // Falls back to the string resource title when no exposure name was bound.
                    if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
                        bundle.putString("MOVIE_TITLE_TYPE", expose.expose_nm);
                    } else {
                        bundle.putString("MOVIE_TITLE_TYPE", StringHelper.getString(context, R.string.moviehomepayment_movietitle));
                    }

                    bundle.putInt("MOVIE_SEEALL_TYPE", 1);
                    bundle.putInt("MOVIE_POPULAR_TYPE", 1);
                    bundle.putInt("MOVIE_FILTER_TYPE", 1);
                    bundle.putInt("MOVIE_PRIVATE_TYPE", 1);

                    bundle.putString("MOVIE_HISTORY", history);

                    Navigator.openDetail(v.getContext(), "MOVIE_CURATION", bundle);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
            }
        });

        movieList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The guard keeps the divider decoration from being added a second time to the same list.
        if (movieList.getItemDecorationCount() == 0) {
            movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        }
        adapter = new MovieHomePaymentAdapter();

        // Only tablets switch the layout here; onPayStateChanged sets it explicitly for both
        // device types.
        if (DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }

        movieList.setAdapter(adapter);

        // Stays hidden until loadMovies receives a non-empty list.
        setVisibility(GONE);
    }

    @Override
    public void onPayStateChanged(boolean isLogin) {
        if (movieList != null && adapter != null) {
            // Detaching and re-attaching the adapter makes the RecyclerView rebind its rows, so
            // the layout flag and the PAY_YN-dependent free badge are applied again. The isLogin
            // argument is not used.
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
    public void onResult(int position, Object o) {
        // Assumes the presenter delivers a String; any other type throws ClassCastException here.
        String jsonResponse = (String) o;
        loadMovies(position, jsonResponse);
    }

    /** Takes the home's exposure: its name titles the row and names the history path. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
        // With a null or empty name, the title and history keep whatever values they had before.
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            title.setText(expose.expose_nm);
            history = "홈 > " + expose.expose_nm;
        }
    }

    /** Asks for the movie list that the exposure names; onResult shows it. */
    public void load() {
        // Without an exposure or API parameter, no request is made and the view stays hidden.
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    public void loadMovies(int startFromPosition, String jsonResponse) {

        CNJsonParser cnJsonParser = new CNJsonParser();
        cnJsonParser.refineMovieInfoListAsync(jsonResponse, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object _movieList) {

                // This local list shadows the RecyclerView field of the same name inside the
                // callback.
                List<CNMovieInfo> movieList = (List<CNMovieInfo>) _movieList;

                // An empty or null result leaves the row unchanged, so on a first load it stays
                // hidden.
                if (movieList == null || movieList.size() == 0) {
                    return;
                }

                // The more button shows only when more_type_app is "y" in any case and there are
                // more than three movies. For example, four movies show it and three hide it.
                if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && movieList.size() > 3) {
                    moveDetailButton.setVisibility(View.VISIBLE);
                } else {
                    moveDetailButton.setVisibility(View.GONE);
                }

                adapter.setItems(movieList);
                setVisibility(View.VISIBLE);
            }
        });
    }

    private class MovieHomePaymentAdapter extends MovieHolderAdapter {

        /**
         * setItems replaces the contents of this list in place; the list object itself is never
         * swapped.
         */
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if (holder == null) {
                return;
            }

            // Assumes every holder built by the base adapter is a MovieViewHolder.
            MovieViewHolder itemHolder = (MovieViewHolder) holder;
            final CNMovieInfo movieInfo = items.get(position);

            if (movieInfo == null) {
                return;
            }

            // Holders are reused, so the listener is set again on every bind and captures this
            // position's movie.
            itemHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", movieInfo.getMovieCode());
                    bundle.putString("TYPE", ContentType.MOVIE.name());
                    bundle.putString("HISTORY_PATH", history);
                    bundle.putInt("CONTENT_TYPE", ContentType.MOVIE.code);
                    Navigator.openPlayer(v.getContext(), bundle);
                }
            });


            //-- poster image, badge
            if (DeviceUtils.isTablet(getContext())) {
                // pad size
                ImageLoader.loadResized(getContext(), movieInfo.getVPosterImgUrl(), "480", itemHolder.posterView, R.drawable.empty_184_x_263, 160, 229);
            } else {
                // Tablets load the poster resized to 160 by 229 and phones load it unresized. Both
                // pass "480" and the same placeholder.
                ImageLoader.load(getContext(), movieInfo.getVPosterImgUrl(), "480", itemHolder.posterView, R.drawable.empty_184_x_263);
            }
            itemHolder.gradeView.setImageResource(BadgeUtils.getAgeIcon(movieInfo.getGradeCode()));

            /*
             * [개별결제][단편] 뱃지 처리
             */
            if (!TextUtils.isEmpty(movieInfo.getBilling_package_tag())
                    && "single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                // The single-purchase tag shows only when the billing package tag equals "single",
                // ignoring case.
                itemHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                itemHolder.singleTag.setVisibility(View.GONE);
            }

            // At most one of the three badges shows, by priority: event, then cinema-same, then
            // first-open. A movie flagged both event and cinema-same gets only the event badge.
            if ("Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
                itemHolder.eventBadge.setVisibility(View.VISIBLE);
                itemHolder.firstOpenBadge.setVisibility(View.GONE);
                itemHolder.cineBadge.setVisibility(View.GONE);
            } else if ("Y".equalsIgnoreCase(movieInfo.getCine_same_yn())) {
                itemHolder.eventBadge.setVisibility(View.GONE);
                itemHolder.firstOpenBadge.setVisibility(View.GONE);
                itemHolder.cineBadge.setVisibility(View.VISIBLE);
            } else if ("Y".equalsIgnoreCase(movieInfo.getFirst_open_yn())) {
                itemHolder.eventBadge.setVisibility(View.GONE);
                itemHolder.firstOpenBadge.setVisibility(View.VISIBLE);
                itemHolder.cineBadge.setVisibility(View.GONE);
            } else {
                itemHolder.eventBadge.setVisibility(View.GONE);
                itemHolder.firstOpenBadge.setVisibility(View.GONE);
                itemHolder.cineBadge.setVisibility(View.GONE);
            }

            // The free badge needs a free movie and a PAY_YN preference that is not true; an unset
            // preference counts as false.
            if (movieInfo.isFree()
                    && !preferences.getBoolean("PAY_YN", false)) {
                itemHolder.freeBadge.setVisibility(View.VISIBLE);
            } else {
                itemHolder.freeBadge.setVisibility(View.GONE);
            }

            // Rank and lock badges are always hidden in this row, even on reused holders.
            itemHolder.rankView.setVisibility(View.GONE);
            itemHolder.lockBadge.setVisibility(View.GONE);
            // The title is the version tag text from the three version flags followed by the movie
            // name.
            String name = BadgeUtils.getVersionTagText(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn()) + movieInfo.getName();
            itemHolder.titleView.setText(name);
            itemHolder.bindTags(movieInfo.getTving_original_yn(), movieInfo.getTving_exclusive_yn());
        }

        /**
         * Replaces every item with the new list and redraws the whole row.
         */
        public void setItems(List<CNMovieInfo> items) {

            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
