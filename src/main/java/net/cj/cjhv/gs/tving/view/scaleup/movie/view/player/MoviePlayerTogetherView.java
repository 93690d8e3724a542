/*
 * Builds a horizontal row of movies requested by genre for the movie player, shown once a load
 * finds anything. loadTogetherMovies records the current movie, takes the user id if someone is
 * logged in and asks the CmsContentPresenter for the list. The presenter's answer arrives in
 * onResult, which passes the content code to CNJsonParser.getMovieList with a
 * TogetherLoadCallback. The callback holds the view weakly, unwraps CNLastViewContentInfo entries,
 * drops the current movie and fills TogetherAdapter. Attach and detach release and rebuild
 * context, presenter and adapter, and the callback checks context and adapter so that results
 * landing after a detach are ignored.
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
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

public class MoviePlayerTogetherView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    /**
     * The current movie, which TogetherLoadCallback excludes from the list by comparing it with
     * each wrapped movie's code.
     */
    private String movieCode;

    /**
     * Set in init and in onAttachedToWindow, and nulled in onDetachedFromWindow after detach is
     * called on it.
     */
    private CmsContentPresenter presenter;

    private TextView titleView;
    private RecyclerView recyclerView;
    private TogetherAdapter adapter;
    /**
     * Besides init, TogetherAdapter uses this field for image loading. onDetachedFromWindow nulls
     * it, and TogetherLoadCallback reads null as meaning the view is detached.
     */
    private Context context;

    /**
     * Constructor for creating the view in code. It passes null attrs, so init runs as it does for
     * an inflated view.
     */
    public MoviePlayerTogetherView(Context context) {
        this(context, null);
    }

    public MoviePlayerTogetherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        ViewUtils.applyScale(inflate(context, R.layout.scaleup_layout_movie_player_together, this));

        titleView = (TextView) findViewById(R.id.title);

        recyclerView = (RecyclerView) findViewById(R.id.movieList);
        // The presenter receives this view as its ResultCallback, so its results come back through
        // onResult.
        presenter = new CmsContentPresenter(context, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DecorationFactory.DividerDecoration());
        adapter = new TogetherAdapter();
        recyclerView.setAdapter(adapter);

        // Starts hidden; only TogetherLoadCallback makes it visible, and only when its filtered
        // list is non-empty.
        setVisibility(View.GONE);
    }

    /**
     * Reattaching the same adapter makes the RecyclerView rebind every row. After a detach the
     * adapter is null and this call does nothing.
     */
    public void refreshAdapter(boolean laterOnResume) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    public void onStateChanged() {
    }

    /**
     * movieCode is stored before the request so the callback can exclude it. A logged-out user
     * sends an empty user id rather than null. The call dereferences titleView and presenter, so
     * make it while the view is attached. The numeric arguments are passed to requestTogether
     * unchanged.
     */
    public void loadTogetherMovies(String contentGenre, String movieCode) {
        this.movieCode = movieCode;
        String userId = "";
        if (LoginManager.isLoggedIn()) {
            userId = LoginManager.getUserId();
        }

        titleView.setText("함께 즐겨보는 영화");
        presenter.requestTogether(
            1,
            2,
            userId,
            contentGenre,
            1,
            20
        );
    }

    @Override
    public void onResult(int contentType, String contentCode) {
        // The static callback holds this view through a WeakReference, so a pending parse does not
        // keep the view alive.
        CNJsonParser apiClient = new CNJsonParser();
        apiClient.getMovieList(
            contentCode,
            new TogetherLoadCallback(this)
        );
    }

    /**
     * Restores what onDetachedFromWindow cleared. The new adapter starts empty, so a reattached
     * view shows no rows until loadTogetherMovies runs again, while its visibility stays as it
     * was.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (context == null) {
            context = getContext();
        }
        if (adapter == null) {
            adapter = new TogetherAdapter();
            recyclerView.setAdapter(adapter);
        }
        if (presenter == null) {
            presenter = new CmsContentPresenter(context, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling context and adapter makes TogetherLoadCallback ignore late results. The
        // presenter is detached before it is dropped, and onAttachedToWindow builds a new one.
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

    private class TogetherAdapter extends MovieHolderAdapter {
        /**
         * Holds CNLastViewContentInfo wrappers rather than movies; each row binds the CNMovieInfo
         * inside its wrapper.
         */
        private List<CNLastViewContentInfo> items;

        TogetherAdapter() {
            items = Collections.synchronizedList(new ArrayList<CNLastViewContentInfo>());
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
            final CNLastViewContentInfo data = items.get(position);

            if (data == null) {
                return;
            }

            // An entry without movie info is skipped like a null entry, and the holder keeps what
            // it showed before.
            final CNMovieInfo movie = data.getMovieInfo();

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

            // Uses the context field instead of getContext(), and passes "360" where the other
            // player rows pass "480". Tablets still get the fixed 160 by 229 resize.
            if (DeviceUtils.isTablet(context)) {
                ImageLoader.loadResized(context, movie.getVPosterImgUrl(), "360", item.posterView, R.drawable.empty_poster, 160, 229);
            } else {
                ImageLoader.load(context, movie.getVPosterImgUrl(), "360", item.posterView, R.drawable.empty_poster);
            }

            item.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
            item.gradeView.setVisibility(VISIBLE);

            // Shows the single tag only for a billing package tag of "single" in any letter case,
            // and hides it otherwise so recycled rows are reset.
            if (!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                item.singleTag.setVisibility(VISIBLE);
            } else {
                item.singleTag.setVisibility(GONE);
            }

            // 이벤트, 우선감상
            if ("Y".equalsIgnoreCase(movie.getEvent_yn())) {
                // Badge priority is event, then cine_same, then first_open. All three badges are
                // set in every branch, so no badge carries over from a recycled row.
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

            // The tag text built from the three version flags goes directly before the movie name.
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
         * Clears and refills the adapter's own list from the given one, then redraws every row.
         */
        public void setItems(List<CNLastViewContentInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Static, so it holds no hidden reference to the outer view; the only link to the view is the
     * weak reference.
     */
    private static class TogetherLoadCallback extends CNJsonParser.ResultHandler {
        private final WeakReference<MoviePlayerTogetherView> viewRef;

        @Override
        public void onResult(Object data) {
            MoviePlayerTogetherView view = viewRef.get();
            if (view == null) {
                return;
            }

            // context is null only after onDetachedFromWindow, so a result that arrives after a
            // detach is ignored before the list is read.
            if (view.context == null) {
                return;
            }

            ArrayList<?> list = (ArrayList<?>) data;

            // A null or empty response leaves the rows and visibility unchanged.
            if (list == null || list.size() == 0) return;

            List<CNLastViewContentInfo> movieList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                // Keeps CNLastViewContentInfo entries whose movie info exists, has a non-empty
                // code and is not the current movie. For example, with movieCode "M1", wrappers
                // holding "M1", no movie info, and "M2" leave only "M2".
                if (list.get(i) instanceof CNLastViewContentInfo) {
                    CNLastViewContentInfo item = (CNLastViewContentInfo) list.get(i);
                    if (
                        item != null && item.getMovieInfo() != null &&
                        !TextUtils.isEmpty(item.getMovieInfo().getMovieCode()) &&
                        !item.getMovieInfo().getMovieCode().equals(view.movieCode)
                    ) {
                        movieList.add(item);
                    }
                }
            }

            // An empty filtered list changes nothing. Otherwise the rows are replaced when an
            // adapter exists, and the view is made visible.
            if (movieList.size() > 0) {
                if (view.adapter != null) {
                    view.adapter.setItems(movieList);
                }

                view.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Private, so onResult is the only place that creates this callback.
         */
        private TogetherLoadCallback(MoviePlayerTogetherView view) {
            viewRef = new WeakReference<>(view);
        }
    }
}
