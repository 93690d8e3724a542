/*
 * Shows a horizontal row of movie posters for one home curation section, and stays hidden until
 * that section returns at least one movie. bindExpose checks and stores the section, sets the
 * title and history path, and asks CmsContentPresenter to load the section's API parameter with
 * this view as the callback. onResult parses the returned text into a movie list, decides whether
 * the see-all button shows, and hands the list to the inner MovieAdapter. The see-all button, each
 * poster's click and refresh all share the stored section and history path.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;
import ee.MovieHolderAdapter;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

/**
 * 월정액 영화관 상품군 노출
 *
 */
public class AllHomeMoviePaymentView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    private Context context;

    private TextView titleText;

    private RecyclerView movieList;
    private MovieAdapter adapter;

    private LinearLayout detailButton;

    // 큐레이션 섹션 정보 (탭 정보)
    private ExposuresVo.Expose expose;

    /**
     * Breadcrumb text sent with both the see-all launch and the player launch. It is read only
     * when a click happens, so an update from bindExpose or updateHistoryPath reaches every later
     * click.
     */
    private String historyPath;

    public AllHomeMoviePaymentView(Context context) {
        this(context, null);
    }

    public AllHomeMoviePaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();

    }

    /**
     * Inflates the layout into this view and wires the see-all button and the horizontal list. The
     * view ends hidden because only onResult makes it visible.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.scaleup_layout_all_home_movie_payment, this);
        ViewUtils.applyScale(view);

        titleText = (TextView) findViewById(R.id.txt_title);

        detailButton = (LinearLayout) findViewById(R.id.layoutMoveDetailButton);
        movieList = (RecyclerView) findViewById(R.id.movieList);

        detailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    Bundle extra = new Bundle();
                    // Without a stored section or a section name, the detail screen gets the fixed
                    // default title instead.
                    if(expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
                        extra.putString("MOVIE_TITLE_TYPE", expose.expose_nm);
                    } else {
                        extra.putString("MOVIE_TITLE_TYPE", "월정액 영화관");
                    }

                    extra.putInt("MOVIE_SEEALL_TYPE", 1);
                    extra.putInt("MOVIE_POPULAR_TYPE", 1);
                    extra.putInt("MOVIE_FILTER_TYPE", 1);
                    extra.putInt("MOVIE_PRIVATE_TYPE", 1);

                    extra.putString("MOVIE_HISTORY", historyPath);
                    Navigator.openDetail(arg0.getContext(), "MOVIE_CURATION", extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        movieList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Adds the divider only when the list has no decoration yet, so the list keeps a single
        // divider.
        if (movieList.getItemDecorationCount() == 0) {
            movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        }

        adapter = new MovieAdapter();
        movieList.setAdapter(adapter);

        // Only tablets change the phone-layout flag here; phones keep the adapter's own default
        // until onLoginChanged sets it.
        if(DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }

        setVisibility(View.GONE);
    }

    /**
     * Detaching and reattaching the same adapter makes the list drop its current rows and build
     * and bind them again.
     */
    public void resetAdapter() {
        if (movieList != null && adapter != null) {
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
    }

    /**
     * Sets the phone-layout flag from the device type while the adapter is detached, then
     * reattaches it so every row is rebuilt under that flag.
     */
    public void onLoginChanged(boolean isLoggedIn) {
        if (movieList != null && adapter != null) {
            movieList.setAdapter(null);

            if(DeviceUtils.isTablet(context)) {
                adapter.setPhoneLayout(false);
            } else {
                adapter.setPhoneLayout(true);
            }

            movieList.setAdapter(adapter);
        }
    }

    public void refresh() {
        updateHistoryPath();
    }

    /**
     * A section with no name or no API parameter is ignored, leaving any earlier section, title
     * and path in place.
     */
    public void bindExpose(ExposuresVo.Expose expose) {
        if(expose == null || TextUtils.isEmpty(expose.expose_nm) || TextUtils.isEmpty(expose.api_param_app)) {
            return;
        }

        this.expose = expose;

        if(!TextUtils.isEmpty(this.expose.expose_nm)) {
            titleText.setText(this.expose.expose_nm);
            historyPath = "홈 > " + this.expose.expose_nm;
        } else {
            titleText.setText("월정액 영화관");
            historyPath = "홈 > 월정액 영화관";
        }

        // The presenter reports back through onResult on this view.
        new CmsContentPresenter(context, this).load(expose.api_param_app);
    }

    /**
     * Receives the raw response text as api and parses it into movies. An empty or null result
     * returns early, so a section that never had movies stays hidden.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int total, String api) {
        new CNJsonParser().getMovieList(api, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List list = (List) result;
                if (list == null || list.size() == 0) {
                    return;
                }

                // The see-all button needs the section's more flag set to "y" in any case and more
                // than three movies. For example, 4 movies with "Y" show it, while 3 movies hide
                // it.
                if(expose != null && "y".equalsIgnoreCase(expose.more_type_app) && list.size() > 3) {
                    detailButton.setVisibility(View.VISIBLE);
                } else {
                    detailButton.setVisibility(View.GONE);
                }

                adapter.setItems(list);
                setVisibility(View.VISIBLE);
            }
        });
    }

    public void updateHistoryPath() {
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            historyPath = "홈 > " + expose.expose_nm;
        } else {
            historyPath = "홈 > 월정액 영화관";
        }
    }

    /**
     * Keeps the movies in a synchronized list that setItems replaces as a whole, and binds each
     * row through the base adapter's movie holder.
     */
    private class MovieAdapter extends MovieHolderAdapter {

        private List<CNMovieInfo> movies;

        MovieAdapter() {
            movies = Collections.synchronizedList(new ArrayList<>());
        }

        @Override
        public int getItemCount() {
            return movies.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder == null) {
                return;
            }

            MovieViewHolder movieHolder = (MovieViewHolder) holder;

            // A null entry leaves the recycled row as it was last bound.
            CNMovieInfo movie = movies.get(position);
            if(movie == null) {
                return;
            }

            // The click reads historyPath when it fires, not when the row is bound.
            movieHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extra = new Bundle();
                    extra.putString("CODE", movie.getMovieCode());
                    extra.putString("TYPE", ContentType.MOVIE.name());
                    extra.putString("HISTORY_PATH", historyPath);
                    extra.putInt("CONTENT_TYPE", 101);
                    Navigator.openPlayer(v.getContext(), extra);
                }
            });

            // Tablets load the poster resized to 160 by 229; phones load it without resizing.
            if(DeviceUtils.isTablet(getContext())) {
                ImageLoader.loadResized(getContext(), movie.getVPosterImgUrl(), "480", movieHolder.posterView, R.drawable.empty_poster, 160, 229);
            } else {
                ImageLoader.load(getContext(), movie.getVPosterImgUrl(), "480", movieHolder.posterView, R.drawable.empty_poster);
            }

            movieHolder.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
            movieHolder.gradeView.setVisibility(View.VISIBLE);

            // The single tag shows only when the billing tag equals "single", in any letter case.
            if(!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                movieHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                movieHolder.singleTag.setVisibility(View.GONE);
            }

            // At most one badge shows, chosen in this order: event, then same-as-cinema, then
            // first-open. A movie flagged both event and same-as-cinema shows only the event
            // badge.
            if("Y".equalsIgnoreCase(movie.getEvent_yn())) {
                movieHolder.eventBadge.setVisibility(View.VISIBLE);
                movieHolder.firstOpenBadge.setVisibility(View.GONE);
                movieHolder.cineBadge.setVisibility(View.GONE);
            } else if("Y".equalsIgnoreCase(movie.getCine_same_yn())) {
                movieHolder.eventBadge.setVisibility(View.GONE);
                movieHolder.firstOpenBadge.setVisibility(View.GONE);
                movieHolder.cineBadge.setVisibility(View.VISIBLE);
            } else if("Y".equalsIgnoreCase(movie.getFirst_open_yn())) {
                movieHolder.eventBadge.setVisibility(View.GONE);
                movieHolder.firstOpenBadge.setVisibility(View.VISIBLE);
                movieHolder.cineBadge.setVisibility(View.GONE);
            } else {
                movieHolder.eventBadge.setVisibility(View.GONE);
                movieHolder.firstOpenBadge.setVisibility(View.GONE);
                movieHolder.cineBadge.setVisibility(View.GONE);
            }

            // The subtitle and free badges are hidden on every row of this section.
            movieHolder.subTitleView.setVisibility(View.GONE);
            movieHolder.freeBadge.setVisibility(View.GONE);

            String versionText = BadgeUtils.getVersionTagText(movie.getDirect_ver_yn(),
                    movie.getSubtitle_ver_yn(),
                    movie.getDub_ver_yn());

            // The version tag text built from the direct, subtitle and dub flags is placed before
            // the movie name.
            movieHolder.titleView.setText(versionText + movie.getName());
            movieHolder.bindTags(movie.getTving_original_yn(), movie.getTving_exclusive_yn());
        }

        /**
         * Replaces the whole list rather than appending, then redraws every row.
         */
        public void setItems(List<CNMovieInfo> items) {
            movies.clear();
            movies.addAll(items);
            notifyDataSetChanged();
        }
    }
}
