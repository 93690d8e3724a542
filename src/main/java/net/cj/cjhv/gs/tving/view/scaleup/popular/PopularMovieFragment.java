/*
 * Shows a ranked list of popular movies, fetched as a single request when the activity is created.
 * setupLoader builds a CmsContentPresenter whose callback checks the response with CNJsonParser
 * and passes the parsed movie list to MovieDataCallback. MovieDataCallback appends that list to
 * movies and announces the inserted range to MovieAdapter. The scroll listener only forwards to
 * its superclass, so nothing beyond the first request is loaded. MovieAdapter binds rank, grade
 * icon, pay and event badges, theater and version tags and a thumbnail for each row, and a tap
 * opens the movie's content page and records an analytics event.
 */
package net.cj.cjhv.gs.tving.view.scaleup.popular;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class PopularMovieFragment extends BaseScaleupFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MovieAdapter adapter;

    private CmsContentPresenter loader;
    /**
     * Nothing in this class changes it after initialization, so requestPage always sends page 1.
     */
    private int page = 1;
    private boolean loading = true;
    /**
     * Backing list for MovieAdapter, in the order the server returns. Items are only appended, so
     * an index plus one is the displayed rank.
     */
    private ArrayList<CNMovieInfo> movies = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scaleup_fragment_popular_movie, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new MovieAdapter();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        // getView() is available here because onCreateView has already returned the inflated
        // layout by the time onActivityCreated runs.
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        setupLoader();
    }

    private void setupLoader() {
        // setupLoader runs from onActivityCreated after the adapter is set, so MovieDataCallback
        // can notify it as soon as data arrives.
        loader = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                // A null response is dropped, and the list keeps whatever it already holds.
                if (result == null) {
                    return;
                }
                CNJsonParser api = new CNJsonParser();
                // A response that CNJsonParser does not report as successful is ignored, and the
                // list is left unchanged.
                if (api.isSuccess(result)) {
                    api.getMovieList(result, new MovieDataCallback());
                }
            }
        });

        requestPage();
    }

    private void requestPage() {
        // Cleared before sending and set again in MovieDataCallback once a parsed result is
        // handled.
        loading = false;
        // Reads page at call time, so with page fixed at 1 this always requests the first page,
        // using 50 as the count argument.
        loader.requestPopularMovies(100, page, 50, "saleDay", "all", "");
    }

    private class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_pop_movie, parent, false);
            // Scaling is applied once per inflated row. Rebinding a recycled row does not repeat
            // it.
            ViewUtils.applyScale(itemView);
            return new MovieViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding needs the activity for resources and image loading. Without it, the row is
            // left as it was.
            if (getActivity() == null) {
                return;
            }

            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            CNMovieInfo movieInfo = movies.get(position);
            // A null grade code falls back to the all-ages icon.
            movieHolder.gradeIcon.setImageResource(getAgeIconRes(movieInfo.getGradeCode()));
            // Rank is position plus one, so the first movie shows 1.
            movieHolder.rankText.setText(String.valueOf(position + 1));
            movieHolder.titleText.setText(movieInfo.getName());
            movieHolder.actorText.setText(movieInfo.getActorsFormattedString());
            movieHolder.genreText.setText(movieInfo.getGenre());

            String imageUrl = movieInfo.getHThumnailWideImgUrl(720, false);
            if (!TextUtils.isEmpty(imageUrl)) {
                if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                    imageUrl = CNAPI.IMAGE_HOST + imageUrl;
                }
            }

            // With useBillingPackageTag on, the lite, premium and single tags each get their own
            // badge text and background. With it off, only single shows a badge. Tags are matched
            // ignoring case, so LITE and Lite both count, and any other or empty tag hides the
            // badge.
            if (AppConfig.useBillingPackageTag) {
                if (!TextUtils.isEmpty(movieInfo.getBilling_package_tag())) {
                    if ("lite".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                        {
                            movieHolder.payTypeText.setText("Lite");
                            movieHolder.payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                            movieHolder.payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc253fb9_radius2);
                            movieHolder.payTypeText.setVisibility(View.VISIBLE);
                        }
                    } else if ("premium".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                        {
                            movieHolder.payTypeText.setText("Premium");
                            movieHolder.payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                            movieHolder.payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc6031b7_radius2);
                            movieHolder.payTypeText.setVisibility(View.VISIBLE);
                        }
                    } else if ("single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                        {
                            movieHolder.payTypeText.setText("개별구매");
                            movieHolder.payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                            movieHolder.payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                            movieHolder.payTypeText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Every path sets the badge visibility because holders are recycled, and a
                        // row could otherwise keep the previous movie's badge.
                        movieHolder.payTypeText.setVisibility(View.GONE);
                    }
                } else {
                    movieHolder.payTypeText.setVisibility(View.GONE);
                }
            } else {
                // With the flag off, a single tag gets the same text, color and background as the
                // flag-on single branch. Everything else hides the badge.
                if (!TextUtils.isEmpty(movieInfo.getBilling_package_tag()) && "single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                    {
                        movieHolder.payTypeText.setText("개별구매");
                        movieHolder.payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                        movieHolder.payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                        movieHolder.payTypeText.setVisibility(View.VISIBLE);
                    }
                } else {
                    movieHolder.payTypeText.setVisibility(View.GONE);
                }
            }

            // Y is compared ignoring case, so y also shows the event label. Any other value,
            // including null, hides it.
            if ("Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
                movieHolder.eventText.setVisibility(View.VISIBLE);
            } else {
                movieHolder.eventText.setVisibility(View.GONE);
            }

            // BadgeUtils returns -1 when no tag applies, and that hides the icon. Any other value
            // is used as the drawable to show. The same variable is then reused for the version
            // tag.
            int resIdTagIcon = BadgeUtils.getTheaterTagIcon(movieInfo.getCine_same_yn(), movieInfo.getFirst_open_yn());
            if (resIdTagIcon == -1) {
                movieHolder.openTagIcon.setVisibility(View.GONE);
            } else {
                movieHolder.openTagIcon.setImageResource(resIdTagIcon);
                movieHolder.openTagIcon.setVisibility(View.VISIBLE);
            }

            // The version tag is chosen from the three version flags, and the same -1 rule decides
            // whether it is shown.
            resIdTagIcon = BadgeUtils.getVersionTagIcon(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn());
            if (resIdTagIcon == -1) {
                movieHolder.versionTagIcon.setVisibility(View.GONE);
            } else {
                movieHolder.versionTagIcon.setImageResource(resIdTagIcon);
                movieHolder.versionTagIcon.setVisibility(View.VISIBLE);
            }

            // The thumbnail comes from the default wide image URL, with 720 as the size argument
            // and empty_thumnail as the placeholder resource.
            ImageLoader.load(hContext, movieInfo.getDefaultHThumnailWideImgUrl(), "720", movieHolder.thumbnail, R.drawable.empty_thumnail);
        }

        @Override
        public int getItemCount() {
            return (movies == null) ? 0 : movies.size();
        }

        private class MovieViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private ImageView gradeIcon;
            private TextView rankText;
            private TextView titleText;
            private TextView genreText;
            private TextView actorText;
            private TextView payTypeText;
            private TextView eventText;
            private ImageView openTagIcon;
            private ImageView versionTagIcon;

            MovieViewHolder(View itemView) {
                super(itemView);
                thumbnail = (ImageView) itemView.findViewById(R.id.image_thumbnail);
                gradeIcon = (ImageView) itemView.findViewById(R.id.image_grade);
                rankText = (TextView) itemView.findViewById(R.id.txt_rank);
                titleText = (TextView) itemView.findViewById(R.id.txt_title);
                genreText = (TextView) itemView.findViewById(R.id.txt_genre);
                actorText = (TextView) itemView.findViewById(R.id.txt_actor);

                payTypeText = (TextView) itemView.findViewById(R.id.itemPayType);
                eventText = (TextView) itemView.findViewById(R.id.itemEvent);
                openTagIcon = (ImageView) itemView.findViewById(R.id.itemOpenTag);
                versionTagIcon = (ImageView) itemView.findViewById(R.id.itemVersionTag);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition() can be -1 during layout, so such taps are ignored.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The movie is looked up in the current list at tap time, using the
                        // holder's adapter position.
                        CNMovieInfo movieInfo = movies.get(position);
                        // Rows without a movie code neither navigate nor record analytics.
                        if (movieInfo != null && movieInfo.getMovieCode() != null) {
                            Navigator.openContent(getActivity(), ContentType.MOVIE, movieInfo.getMovieCode());

                            trackMovieClick(movieInfo);
                        }
                    }
                });
            }
        }
    }

    /**
     * Maps a movie grade code to an age icon: CMMG0100 to sc_img_movie_age_all, CMMG0200 to
     * sc_img_movie_age_12, CMMG0300 to sc_img_movie_age_15, and both CMMG0400 and CMMG0500 to
     * sc_img_movie_age_19. Any unlisted code also returns sc_img_movie_age_all, so an unknown
     * grade never leaves the icon unset.
     */
    public int getAgeIconRes(String gradeCode) {
        if (gradeCode == null) {
            return R.drawable.sc_img_movie_age_all;
        }
        switch (gradeCode) {
            case "CMMG0100":
                return R.drawable.sc_img_movie_age_all;
            case "CMMG0200":
                return R.drawable.sc_img_movie_age_12;
            case "CMMG0300":
                return R.drawable.sc_img_movie_age_15;
            case "CMMG0400":
                return R.drawable.sc_img_movie_age_19;
            case "CMMG0500":
                return R.drawable.sc_img_movie_age_19;
            default:
                return R.drawable.sc_img_movie_age_all;
        }
    }

    @SuppressLint("HandlerLeak")
    private class MovieDataCallback extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object result) {
            if (result != null) {
                // begin is the list size before appending, so on the first response it is 0. A
                // result of 50 movies is then announced as rows 0 to 49 inserted.
                int begin = movies.size();

                ArrayList<CNMovieInfo> resultData = (ArrayList<CNMovieInfo>) result;
                if (resultData != null) {
                    movies.addAll(resultData);
                    adapter.notifyItemRangeInserted(begin, resultData.size());
                }
            }

            // Reset whether or not a list arrived, so a null parse result still ends the in-flight
            // state.
            if (!loading) {
                loading = true;
            }
        }
    }

    @Override
    public void onLayoutModeChanged(boolean force) {
        if (recyclerView != null) {
            if (adapter != null) {
                // Detaching and re-attaching the same adapter makes RecyclerView drop its current
                // rows and bind every visible row again, so the rows are rebuilt under the new
                // layout mode.
                recyclerView.setAdapter(null);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Builds the label from the formatted title, or an empty string when the title is empty, and
     * then appends _MOVIE. A title of X gives X_MOVIE, and no title gives _MOVIE. The label is
     * sent with the same APP_TRENDING / CONTENTS_CLICK category and action as live clicks, and
     * added to the screen history when the application instance exists.
     */
    private void trackMovieClick(CNMovieInfo movieInfo) {
        Logger.debug("GA screenView : movieInfo=" + movieInfo);
        StringBuilder gaLabel = new StringBuilder();
        if (movieInfo != null) {
            String text = movieInfo.getFormattedTitleString();
            gaLabel.append(TextUtils.isEmpty(text) ? "" : text);
            gaLabel.append("_MOVIE");

            Logger.debug("ga log : " + gaLabel.toString());
            GaTracker.sendEvent("APP_TRENDING", "CONTENTS_CLICK", gaLabel.toString());
            CNApplication application = CNApplication.getInstance();
            if (application != null) {
                CNApplication.getScreenHistory().add(gaLabel.toString());
            }
        }
    }

    @Override
    public void onDataLoaded() {
        // Returns the list to its first row, so the top-ranked movie is in view.
        recyclerView.scrollToPosition(0);
    }
}
