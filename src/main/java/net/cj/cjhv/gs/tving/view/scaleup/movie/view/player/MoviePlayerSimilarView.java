/*
 * Builds a similar-content row in the movie player: a horizontal poster list that stays hidden
 * until a two-step load fills it. First, loadSimilarMovies records the current movie and viewDay
 * and asks the CmsContentPresenter for a list. The presenter answers through onResult, which hands
 * the content code to CNJsonParser.getMovieList along with a SimilarLoadCallback. That callback
 * holds the view only weakly, drops the current movie from the result and feeds SimilarAdapter.
 * The attach and detach callbacks tear down and rebuild the presenter and adapter, so both fields
 * can be null between those two events.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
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

public class MoviePlayerSimilarView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    /**
     * Stored by loadSimilarMovies and sent as the value paired with the "viewDay" key in the list
     * request.
     */
    private String viewDay;
    /**
     * The current movie. SimilarLoadCallback reads this value through the view to exclude that
     * movie from the results.
     */
    private String movieCode;

    /**
     * Set in init and again in onAttachedToWindow, and nulled in onDetachedFromWindow. Call
     * loadSimilarMovies only while the view is attached, because it dereferences this field.
     */
    private CmsContentPresenter presenter;

    private TextView titleView;
    private RecyclerView recyclerView;
    private SimilarAdapter adapter;
    private Context context;

    /**
     * Constructor for creating the view in code. It delegates with null attrs, so init runs the
     * same way as when the view is inflated.
     */
    public MoviePlayerSimilarView(Context context) {
        this(context, null);
    }

    public MoviePlayerSimilarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        ViewUtils.applyScale(inflate(context, R.layout.scaleup_layout_movie_player_similar, this));

        titleView = (TextView) findViewById(R.id.title);

        recyclerView = (RecyclerView) findViewById(R.id.movieList);
        presenter = new CmsContentPresenter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DecorationFactory.DividerDecoration());
        adapter = new SimilarAdapter();
        recyclerView.setAdapter(adapter);

        // Starts hidden, and only SimilarLoadCallback makes it visible. No path hides it again, so
        // a later empty result leaves a visible row showing its old items.
        setVisibility(View.GONE);
    }

    /**
     * After a detach the adapter is null, and this call does nothing.
     */
    public void refreshAdapter(boolean laterOnResume) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Both fields are set before the request goes out, because the callback reads movieCode when
     * the results arrive. The numeric, boolean and empty-string arguments are passed to
     * requestList as they stand.
     */
    public void loadSimilarMovies(String viewDay, String movieCode) {
        this.viewDay = viewDay;
        this.movieCode = movieCode;

        titleView.setText("비슷한 콘텐츠");
        presenter.requestList(
            1,
            1,
            20,
            "viewDay",
            this.viewDay,
            false,
            "",
            "",
            "",
            "",
            "",
            ""
        );
    }

    public void onStateChanged() {
    }

    @Override
    public void onResult(int contentType, String contentCode) {
        // Uses a static callback that holds a WeakReference, so a pending parse does not keep this
        // view alive after it leaves the screen.
        CNJsonParser apiClient = new CNJsonParser();
        apiClient.getMovieList(
            contentCode,
            new SimilarLoadCallback(this)
        );
    }

    /**
     * Rebuilds what onDetachedFromWindow cleared: context from getContext(), a new presenter and
     * an empty adapter. A reattached view therefore shows no rows until loadSimilarMovies runs
     * again, and its visibility is left unchanged.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (context == null) {
            context = getContext();
        }
        if (presenter == null) {
            presenter = new CmsContentPresenter(context, this);
        }
        if (adapter == null && recyclerView != null) {
            adapter = new SimilarAdapter();
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing adapter makes SimilarLoadCallback skip setItems for results that arrive later.
        // Removing the adapter from the RecyclerView releases its holders. The presenter is
        // detached before being dropped, so onAttachedToWindow can create a fresh one.
        super.onDetachedFromWindow();
        context = null;
        adapter = null;

        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }

        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    private class SimilarAdapter extends MovieHolderAdapter {
        private List<CNMovieInfo> items;

        SimilarAdapter() {
            items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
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

            if (DeviceUtils.isTablet(getContext())) {
                ImageLoader.loadResized(getContext(), movie.getVPosterImgUrl(), "480", item.posterView, R.drawable.empty_poster, 160, 229);
            } else {
                ImageLoader.load(getContext(), movie.getVPosterImgUrl(), "480", item.posterView, R.drawable.empty_poster);
            }
            // The grade icon is set and made visible for every bound movie. BadgeUtils.getAgeIcon
            // turns the grade code into the drawable that is shown.
            item.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
            item.gradeView.setVisibility(VISIBLE);

            if (!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                item.singleTag.setVisibility(VISIBLE);
            } else {
                item.singleTag.setVisibility(GONE);
            }

            // 이벤트, 우선감상
            if ("Y".equalsIgnoreCase(movie.getEvent_yn())) {
                // Badge priority is event, then cine_same, then first_open. All three badges are
                // set in every branch, so a recycled holder shows none from its previous movie.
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
         * Copies the given entries into the adapter's own list, so later changes to the caller's
         * list do not affect the rows.
         */
        public void setItems(List<CNMovieInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so it captures no hidden reference to the outer view. The weak reference lets the
     * view be collected while the parse is still pending.
     */
    private static class SimilarLoadCallback extends CNJsonParser.ResultHandler {
        private final WeakReference<MoviePlayerSimilarView> viewRef;

        @Override
        public void onResult(Object data) {
            // Once the view has been collected, nobody can show the result, so it is dropped.
            MoviePlayerSimilarView view = viewRef.get();
            if (view == null) {
                return;
            }

            List<?> list = (List<?>) data;

            if (list == null || list.size() == 0) return;

            List<CNMovieInfo> movieList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                // Keeps only CNMovieInfo entries with a non-empty code other than the view's
                // movieCode. For example, with movieCode "M1", entries coded "M1", "M2" and "M3"
                // leave "M2" and "M3".
                if (list.get(i) instanceof CNMovieInfo) {
                    CNMovieInfo item = (CNMovieInfo) list.get(i);
                    if (item != null && !TextUtils.isEmpty(item.getMovieCode()) && !item.getMovieCode().equals(view.movieCode)) {
                        movieList.add(item);
                    }
                }
            }

            if (movieList.size() > 0) {
                // adapter is null while the view is detached, and in that case the rows are not
                // updated. Visibility is still set whenever the filtered list is non-empty.
                if (view.adapter != null) {
                    view.adapter.setItems(movieList);
                }

                view.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Private, so onResult is the only place that creates this callback.
         */
        private SimilarLoadCallback(MoviePlayerSimilarView view) {
            viewRef = new WeakReference<>(view);
        }
    }
}
