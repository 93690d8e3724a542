/*
 * Shows a horizontal row of movie posters inside the movie player and stays hidden until it has
 * something to show. The view hands itself to a CmsContentPresenter as its ResultCallback. Each
 * onResult call passes the content code to CNJsonParser.getMovieList, and the handler filters the
 * returned list and pushes it into the private SeriesAdapter. The adapter keeps its own item list,
 * and setItems replaces that list wholesale before redrawing. Poster, age grade, badges and title
 * are all derived per row in onBindViewHolder from the CNMovieInfo at that position.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

public class MoviePlayerSeriesView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    /**
     * The movie the row leaves out of its own results. The filter calls equals on each item's code
     * with this value, so while it is null no item is excluded.
     */
    private String movieCode;

    private RecyclerView recyclerView;
    private SeriesAdapter adapter;
    private Context context;

    public MoviePlayerSeriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        ViewUtils.applyScale(inflate(context, R.layout.scaleup_layout_movie_player_series, this));

        TextView title = (TextView) findViewById(R.id.title);

        recyclerView = (RecyclerView) findViewById(R.id.movieList);
        // The presenter is given this view as its ResultCallback, which is how onResult below gets
        // called.
        new CmsContentPresenter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DecorationFactory.DividerDecoration());
        adapter = new SeriesAdapter();
        recyclerView.setAdapter(adapter);

        // Hidden until onResult finds at least one item, so an empty or failed load leaves no
        // blank row.
        setVisibility(GONE);
    }

    /**
     * Setting the adapter to null and then back makes the RecyclerView drop its current view
     * holders and bind every row again from the adapter's list.
     */
    public void refreshAdapter(boolean laterOnResume) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    public void onStateChanged() {
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void onResult(int contentType, String contentCode) {
        // Each result starts a fresh CNJsonParser. The anonymous handler below uses adapter and
        // setVisibility from this view, so it keeps the view reachable until it runs.
        CNJsonParser apiClient = new CNJsonParser();
        apiClient.getMovieList(contentCode, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object data) {
                List<?> list = (List<?>) data;

                // A null or empty response returns early and leaves the row as it already is,
                // which is hidden on the first load.
                if (list == null || list.size() == 0) return;

                List<CNMovieInfo> movieList = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    // Only CNMovieInfo entries with a non-empty code that differs from movieCode
                    // survive. For example, with movieCode "M1", entries coded "M1", "" and "M2"
                    // reduce to just "M2". Entries of other types are skipped.
                    if (list.get(i) instanceof CNMovieInfo) {
                        CNMovieInfo item = (CNMovieInfo) list.get(i);
                        if (item != null && !TextUtils.isEmpty(item.getMovieCode()) && !item.getMovieCode().equals(movieCode)) {
                            movieList.add(item);
                        }
                    }
                }

                // If filtering removes everything, the adapter keeps its previous rows and
                // visibility is not touched.
                if (movieList.size() > 0) {
                    adapter.setItems(movieList);
                    setVisibility(VISIBLE);
                }

            }
        });
    }

    /**
     * Backed by a synchronized list created once. setItems is its only writer, and getItemCount
     * and onBindViewHolder read it by position.
     */
    private class SeriesAdapter extends MovieHolderAdapter {
        private List<CNMovieInfo> items;

        SeriesAdapter() {
            items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null holder, or a null entry at this position, returns without resetting anything,
            // so the holder keeps whatever it showed before.
            if (holder == null) {
                return;
            }

            MovieViewHolder item = (MovieViewHolder) holder;
            final CNMovieInfo movie = items.get(position);

            if (movie == null) {
                return;
            }

            // The listener captures this row's movie, so a tap asks Navigator to open that movie's
            // code as ContentType.MOVIE. The value 101 is passed through unchanged.
            item.container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openContent(
                        v.getContext(),
                        ContentType.MOVIE,
                        movie.getMovieCode(),
                        101
                    );
                }
            });

            // Tablets load the poster through loadResized with a fixed size of 160 by 229, while
            // other devices use the plain load. Both calls pass empty_poster.
            if (DeviceUtils.isTablet(getContext())) {
                ImageLoader.loadResized(getContext(), movie.getVPosterImgUrl(), "480", item.posterView, R.drawable.empty_poster, 160, 229);
            } else {
                ImageLoader.load(getContext(), movie.getVPosterImgUrl(), "480", item.posterView, R.drawable.empty_poster);
            }

            item.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
            item.gradeView.setVisibility(VISIBLE);

            // The single tag appears only when the billing package tag equals "single" in any
            // letter case, such as "SINGLE". Any other value, including null, hides the tag, so a
            // recycled row does not keep it.
            if (!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                item.singleTag.setVisibility(VISIBLE);
            } else {
                item.singleTag.setVisibility(GONE);
            }

            // 이벤트, 우선감상
            if ("Y".equalsIgnoreCase(movie.getEvent_yn())) {
                // At most one badge shows, chosen in the order event, then cine_same, then
                // first_open. For example, cine_same_yn "Y" together with first_open_yn "Y" shows
                // only cineBadge. Each branch sets all three badges, so a recycled holder keeps
                // none from its previous movie.
                item.eventBadge.setVisibility(VISIBLE);
                item.firstOpenBadge.setVisibility(GONE);
                item.cineBadge.setVisibility(GONE);
            } else if ("Y".equalsIgnoreCase(movie.getCine_same_yn())) {
                item.eventBadge.setVisibility(GONE);
                item.firstOpenBadge.setVisibility(GONE);
                item.cineBadge.setVisibility(VISIBLE);
            } else if ("Y".equalsIgnoreCase(movie.getFirst_open_yn())) {
                item.eventBadge.setVisibility(GONE);
                item.firstOpenBadge.setVisibility(VISIBLE);
                item.cineBadge.setVisibility(GONE);
            } else {
                item.eventBadge.setVisibility(GONE);
                item.firstOpenBadge.setVisibility(GONE);
                item.cineBadge.setVisibility(GONE);
            }

            // The tag text built from the three version flags is placed directly before the name,
            // with no separator added here.
            String version = BadgeUtils.getVersionTagText(
                movie.getDirect_ver_yn(),
                movie.getSubtitle_ver_yn(),
                movie.getDub_ver_yn()
            );
            item.titleView.setText(version + movie.getName());
            item.bindTags(
                movie.getTving_original_yn(),
                movie.getTving_exclusive_yn()
            );
        }

        /**
         * Clears and refills the existing list rather than swapping it, then redraws every row.
         */
        public void setItems(List<CNMovieInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
