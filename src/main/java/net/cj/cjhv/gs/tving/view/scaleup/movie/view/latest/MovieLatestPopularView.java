/*
 * A home-screen row that shows a ranked list of movies requested with the sort key "saleDay" and a
 * page size of ten. The view starts hidden. loadMovies sends the request through
 * CmsContentPresenter, which calls back onResult with the response string. CNJsonParser turns that
 * string into CNMovieInfo items, PopularAdapter takes them, and only then does the row become
 * visible. The first item is drawn in a wide layout and the rest as posters. Tapping an item opens
 * that movie, and both header buttons open the full list screen and record a screen view with
 * GaTracker.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralromex.logger.TvingLog;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;


import net.cj.cjhv.gs.tving.analytics.GaTracker;

/**
 * Acts as a BannerView, so the host can call onDetach and onRecreateRequested, and as the
 * ResultCallback that receives the raw response of the movie-list request.
 */
public class MovieLatestPopularView extends LinearLayout implements BannerView, ResultCallback<String> {
    private RecyclerView movieList;
    private TextView totalButton;
    private TextView allViewButton;
    private PopularAdapter adapter;
    private Animation fadeInAnimation;
    private CmsContentPresenter saleDayLoader;
    private Context context;
    private final int initialViewType = 1;
    /**
     * Page size and page number sent with the request in loadMovies; with these values the first
     * page of ten movies is asked for.
     */
    private final int pageSize = 10;
    private int currentPage = 1;

    /**
     * Binds the movie list into two row kinds: position 0 gets view type 1 (wide layout, wide
     * image, two independent badges) and every later position gets view type 2 (poster layout, at
     * most one badge).
     */
    private class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int firstViewType = 1;
        private final int secondViewType = 2;
        /**
         * Wrapped in a synchronized list so each single add, clear or get takes the list's lock;
         * the contents are only ever replaced as a whole by setItems.
         */
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and then copies the given elements, so the adapter keeps its own list and later
         * changes to the caller's list do not reach it; notifyDataSetChanged then rebinds every
         * row.
         */
        public void setItems(List<CNMovieInfo> movieList) {
            items.clear();
            items.addAll(movieList);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null holder or a null entry in the list is skipped, leaving that row as it was
            // last bound.
            if (holder == null) return;
            CNMovieInfo item = items.get(position);
            if (item == null) return;

            if (holder instanceof PopularViewHolder) {
                PopularViewHolder vwHolder = (PopularViewHolder) holder;
                vwHolder.bindItem(item);
                // The listener is set again on every bind because holders are recycled; each one
                // captures the movie for the current position, so a recycled row never opens its
                // previous movie.
                vwHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, item.getMovieCode(), ContentType.MOVIE.code);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 1 inflates the wide item layout and any other value inflates the poster layout;
            // both layouts are read by the same holder, which looks up the same view ids in each.
            switch (viewType) {
                case firstViewType: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_1, parent, false);
                    return new PopularViewHolder(view);
                }
                default: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_2, parent, false);
                    return new PopularViewHolder(view);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first row is wide: for ten movies, position 0 returns 1 and positions 1 to
            // 9 return 2.
            return position == 0 ? firstViewType : secondViewType;
        }

        private class PopularViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private TextView eventLabel;
            private ImageView ageBadge;
            private ImageView openTagBadge;
            private ImageView versionBadge;
            private TextView rankNumber;
            private TextView titleText;
            private TextView genreText;
            private TextView actorText;
            private TextView payTypeText;

            public PopularViewHolder(View v) {
                super(v);
                thumbnail = v.findViewById(R.id.itemImage);
                eventLabel = v.findViewById(R.id.itemEvent);
                ageBadge = v.findViewById(R.id.itemAge);
                openTagBadge = v.findViewById(R.id.itemOpenTag);
                versionBadge = v.findViewById(R.id.itemVersionTag);
                rankNumber = v.findViewById(R.id.itemNumber);
                titleText = v.findViewById(R.id.itemTitle);
                genreText = v.findViewById(R.id.itemGenre);
                actorText = v.findViewById(R.id.itemActor);
                payTypeText = v.findViewById(R.id.itemPayType);
            }

            public void bindItem(CNMovieInfo movie) {
                // The holder's own view type picks the image: the wide row loads the horizontal
                // thumbnail at size "720" with the 248×140 placeholder, and poster rows load the
                // vertical poster at "480" with the 184×263 placeholder.
                String imageUrl = getItemViewType() == firstViewType ? movie.getHThumnailWideImgUrl() : movie.getVPosterImgUrl();
                ImageLoader.load(getContext(), imageUrl, getItemViewType() == firstViewType ? "720" : "480",
                        thumbnail, getItemViewType() == firstViewType ? R.drawable.empty_248_x_140 : R.drawable.empty_184_x_263);
                ageBadge.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
                // Rank is the adapter position plus one, so the first row shows "1" and the tenth
                // shows "10".
                rankNumber.setText(String.valueOf(getAdapterPosition() + 1));
                titleText.setText(movie.getName());
                genreText.setText(movie.getGenre());
                actorText.setText(movie.getActorsFormattedString());

                // The pay label is shown only when the billing package tag equals "single",
                // ignoring case. Both branches set visibility so that a recycled holder never
                // keeps a label from an earlier movie.
                if (!TextUtils.isEmpty(movie.getBilling_package_tag()) && "single".equalsIgnoreCase(movie.getBilling_package_tag())) {
                    payTypeText.setText(StringHelper.resolveString(context, Integer.valueOf(R.string.movielatestpopular_itempaytype)));
                    payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                    payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                    payTypeText.setVisibility(VISIBLE);
                } else {
                    payTypeText.setVisibility(GONE);
                }

                // "Y" or "y" shows the event label; any other value, including null, hides it.
                if ("Y".equalsIgnoreCase(movie.getEvent_yn())) {
                    eventLabel.setVisibility(VISIBLE);
                } else {
                    eventLabel.setVisibility(GONE);
                }

                // The wide row shows the theater badge and the version badge independently, so it
                // can show both, either or neither.
                if (getItemViewType() == firstViewType) {
                    int badgeResId = BadgeUtils.getTheaterTagIcon(movie.getCine_same_yn(), movie.getFirst_open_yn());
                    // A value of -1 from BadgeUtils means there is no badge, so the view is
                    // hidden.
                    if (badgeResId == -1) {
                        openTagBadge.setVisibility(GONE);
                    } else {
                        openTagBadge.setImageResource(badgeResId);
                        openTagBadge.setVisibility(VISIBLE);
                    }

                    int versionResId = BadgeUtils.getVersionTagIcon(movie.getDirect_ver_yn(), movie.getSubtitle_ver_yn(), movie.getDub_ver_yn());
                    if (versionResId == -1) {
                        versionBadge.setVisibility(GONE);
                    } else {
                        versionBadge.setImageResource(versionResId);
                        versionBadge.setVisibility(VISIBLE);
                    }
                } else {
                    // A poster row shows at most one badge: the theater badge takes precedence,
                    // and the version badge is looked up and shown only when there is no theater
                    // badge.
                    int badgeResId = BadgeUtils.getTheaterTagIcon(movie.getCine_same_yn(), movie.getFirst_open_yn());
                    if (badgeResId == -1) {
                        openTagBadge.setVisibility(GONE);
                        int versionResId = BadgeUtils.getVersionTagIcon(movie.getDirect_ver_yn(), movie.getSubtitle_ver_yn(), movie.getDub_ver_yn());
                        if (versionResId == -1) {
                            versionBadge.setVisibility(GONE);
                        } else {
                            versionBadge.setImageResource(versionResId);
                            versionBadge.setVisibility(VISIBLE);
                        }
                    } else {
                        openTagBadge.setImageResource(badgeResId);
                        openTagBadge.setVisibility(VISIBLE);
                        versionBadge.setVisibility(GONE);
                    }
                }
            }
        }
    }

    public MovieLatestPopularView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end in initView, so the layout, buttons and adapter exist before any load
     * or result can arrive.
     */
    public MovieLatestPopularView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        initView();
    }

    /**
     * Inflates the row layout into this view and wires the two buttons and the list, then hides
     * the row until onResult has movies to show.
     */
    private void initView() {
        View mainView = LinearLayout.inflate(context, R.layout.scaleup_layout_movie_latest_popular, this);
        totalButton = (TextView) mainView.findViewById(R.id.moveTotalButton);
        allViewButton = (TextView) mainView.findViewById(R.id.allViewButton);
        movieList = (RecyclerView) mainView.findViewById(R.id.movieList);
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

        totalButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", StringHelper.getString(context, R.string.movielatestpopular_title));
                Navigator.openDetail(context, "MOVIE_ALL_LINEAR", bundle);
                // The screen view is recorded after the navigation call, using the row's
                // screen-name string.
                sendGaScreenView(StringHelper.getString(context, R.string.movielatestpopular_gascreenname));
            }
        });

        allViewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button only triggers the first, so both run the same navigation and
                // analytics code.
                totalButton.performClick();
            }
        });

        movieList.addItemDecoration(new SpacingItemDecoration(context, 1, 10.0F));
        adapter = new PopularAdapter();
        // The adapter is created once per view and reused by onRecreateRequested, so loaded items
        // survive a recreation.
        movieList.setAdapter(adapter);
        this.setVisibility(GONE);
    }

    /**
     * A null name sends nothing. Otherwise the name is logged and sent to GaTracker, and it is
     * also appended to the app's screen history when the application context is available.
     */
    private void sendGaScreenView(String screenName) {
        TvingLog.d("GA screenView : screenName=" + screenName);
        if (screenName != null) {
            if (TextUtils.isEmpty(screenName)) {
                screenName = "";
            }

            TvingLog.d("ga log : " + screenName);
            GaTracker.sendScreen(screenName);
            if ((CNApplication) CNApplication.getAppContext() != null) {
                CNApplication.getScreenHistory().add(screenName);
            }
        }
    }

    /**
     * Each call builds a new presenter that answers through this view's onResult. The request asks
     * for page currentPage with pageSize items under the sort key "saleDay" and the filter "all".
     */
    public void loadMovies() {
        saleDayLoader = new CmsContentPresenter(context, this);
        saleDayLoader.requestMovieList(1, currentPage, pageSize, "saleDay", "all", "");
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int id, String path) {
        CNJsonParser api = new CNJsonParser();
        api.getMovieList(path, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List<CNMovieInfo> movies = (List<CNMovieInfo>) result;
                if (movies != null && movies.size() != 0) {
                    adapter.setItems(movies);
                    allViewButton.setVisibility(VISIBLE);
                    setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // No operation
    }

    @Override
    public void onRecreateRequested(boolean refresh) {
        if (movieList != null && adapter != null) {
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
    }
}
