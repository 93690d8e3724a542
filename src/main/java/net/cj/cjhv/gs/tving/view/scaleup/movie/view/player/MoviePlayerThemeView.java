/*
 * Shows a themed row of movie posters in the player screen, hidden until a non-empty result
 * arrives. The view registers itself with a CmsContentPresenter as its ResultCallback, and
 * onResult passes the content code to CNJsonParser.getMovieList. The handler then gives the whole
 * returned list to ThemeAdapter without dropping any movie. ThemeAdapter keeps the rows in its own
 * synchronized list and binds poster, age grade, badges and title for each position. Nothing here
 * starts a request or reacts to attach and detach, so loading depends on the presenter calling
 * onResult.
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
import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

public class MoviePlayerThemeView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    private RecyclerView recyclerView;
    private ThemeAdapter adapter;
    private Context context;

    public MoviePlayerThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        ViewUtils.applyScale(inflate(context, R.layout.scaleup_layout_movie_player_theme, this));

        TextView title = (TextView) findViewById(R.id.title);

        recyclerView = (RecyclerView) findViewById(R.id.movieList);
        // The presenter receives this view as its ResultCallback, which is how onResult below gets
        // called.
        new CmsContentPresenter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Uses GridSpacingDecoration on a horizontal linear layout, rather than the
        // DividerDecoration used by the other player rows.
        recyclerView.addItemDecoration(new GridSpacingDecoration(context, 2, 8f));
        adapter = new ThemeAdapter();
        recyclerView.setAdapter(adapter);

        // Hidden from the start; the handler in onResult is the only place that shows it.
        setVisibility(GONE);
    }

    /**
     * Setting the adapter to null and back forces the RecyclerView to discard its holders and
     * rebind every row.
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
        CNJsonParser apiClient = new CNJsonParser();
        // The anonymous handler keeps a reference to this view until it runs, because it calls
        // adapter and setVisibility.
        apiClient.getMovieList(contentCode, new CNJsonParser.ResultHandler() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(Object data) {
                // The result is cast straight to a list of CNMovieInfo and passed on as it is.
                // Unlike the other player rows, no entry is checked or dropped, so null entries
                // reach onBindViewHolder, which skips them.
                List<CNMovieInfo> movieList = (List<CNMovieInfo>) data;

                // A null or empty result leaves the row and its visibility unchanged.
                if (movieList == null || movieList.size() == 0) return;
                adapter.setItems(movieList);
                setVisibility(VISIBLE);
            }
        });
    }

    private class ThemeAdapter extends MovieHolderAdapter {
        private List<CNMovieInfo> items;

        ThemeAdapter() {
            items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null holder or null entry returns before any reset, so the holder keeps what it
            // showed before.
            if (holder == null) {
                return;
            }

            MovieViewHolder item = (MovieViewHolder) holder;
            final CNMovieInfo movie = items.get(position);

            if (movie == null) {
                return;
            }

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

            // Tablets load the poster resized to 160 by 229; other devices use the plain load with
            // the same empty_poster fallback argument.
            if (DeviceUtils.isTablet(getContext())) {
                ImageLoader.loadResized(getContext(), movie.getVPosterImgUrl(), "480", item.posterView, R.drawable.empty_poster, 160, 229);
            } else {
                ImageLoader.load(getContext(), movie.getVPosterImgUrl(), "480", item.posterView, R.drawable.empty_poster);
            }
            item.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
            item.gradeView.setVisibility(VISIBLE);

            // Visible only for a billing package tag of "single" in any letter case. Every other
            // value hides the tag, so a recycled row does not keep it.
            if (!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                item.singleTag.setVisibility(VISIBLE);
            } else {
                item.singleTag.setVisibility(GONE);
            }

            // 이벤트, 우선감상
            if ("Y".equalsIgnoreCase(movie.getEvent_yn())) {
                // Exactly one badge or none shows, in the priority order event, cine_same,
                // first_open. For example, event_yn "Y" hides the cine badge even when
                // cine_same_yn is also "Y".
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

            // The version tag text is prepended to the movie name with no separator added here.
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
         * Copies the entries into the adapter's own list and redraws all rows, so later changes to
         * the passed list do not affect what is shown.
         */
        public void setItems(List<CNMovieInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
