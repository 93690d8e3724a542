/*
 * Shows a horizontal row of the items the user is still watching, with a resume progress bar on
 * each, and keeps the row hidden until a non-empty list arrives. loadExpose stores the exposure
 * and asks CmsContentPresenter for the last-view list. ExposeResultCallback checks the raw
 * response and hands it to CNJsonParser, whose result reaches loadCallback. loadCallback swaps in
 * the new contentList, notifies the adapter, sets the visibility of the row and of the "see all"
 * button, and calls updateTitles. ContinueAdapter reads contentList to draw each poster and opens
 * the player on a tap. Both the item taps and the "see all" tap use historyPath, which only
 * updateTitles assigns.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import adapter.PosterAdapter.PosterHolder;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import constants.ClickSource;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.callback.ResultCallback;


import adapter.PosterAdapter;

public class AllHomeContinueView extends LinearLayout implements AdBannerListener {

    /**
     * Context from the constructor; initViews reads it, so it must be assigned before initViews
     * runs.
     */
    private Context context;
    /**
     * Starts empty so the adapter reports zero items before any data arrives. loadCallback
     * replaces this reference with the parser's list instead of copying into it.
     */
    private List<CNLastViewContentInfo> contentList = new ArrayList<>();
    /**
     * Last exposure passed to loadExpose. It supplies the section name for the titles and the
     * more_type_app flag for the "see all" button.
     */
    private ExposuresVo.Expose expose;
    /**
     * Breadcrumb string passed to the list and player screens. Only updateTitles assigns it.
     */
    private String historyPath;

    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout detailButtonLayout;

    private RecyclerView recyclerView;
    private ContinueAdapter adapter;

    /**
     * Inflates and wires the child views at once, so the finders and adapter exist before any load
     * or refresh call.
     */
    public AllHomeContinueView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initViews();
    }

    public AllHomeContinueView(Context context) {
        this(context, null);
    }

    public void reset() {

    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children directly under this
        // LinearLayout.
        View v = inflate(context, R.layout.scaleup_view_all_home_continue, this);
        ViewUtils.applyScale(v);

        // Stays hidden until loadCallback receives a non-empty list.
        setVisibility(View.GONE);

        titleText = (TextView)findViewById(R.id.txt_title);
        subtitleText = (TextView)findViewById(R.id.txt_title2);
        detailButtonLayout = (LinearLayout)findViewById(R.id.layoutMoveDetailButton);
        detailButtonLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen gets the WATCH click source and the current breadcrumb with a
                // fixed suffix appended.
                Navigator.openList(v.getContext(), ClickSource.WATCH, historyPath + " > 전체보기");
            }
        });


        recyclerView = (RecyclerView)findViewById(R.id.allHomeContinueRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The listener calls invalidate when a drag starts and when scrolling stops, and that
        // invalidate re-notifies the adapter.
        recyclerView.addOnScrollListener(new ScrollStateListener((LinearLayoutManager)recyclerView.getLayoutManager()));

        // The count check keeps the divider from being added twice to the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DecorationFactory.DividerDecoration());
        }

        adapter = new ContinueAdapter();
        recyclerView.setAdapter(adapter);

        // Tablets turn layout adjusting off here. Phones keep the adapter's default until refresh
        // sets it to true.
        if (DeviceUtils.isTablet(getContext())) {
            adapter.setLayoutAdjust(false);
        }
    }

    /**
     * Sets the subtitle and the history path used by the detail and list screens. The user name
     * line is filled when a name exists and cleared otherwise.
     */
    private void updateTitles() {
        // Returns early when the title view was not found in the inflated layout.
        if (titleText == null)
            return;

        String userName = null;
        userName = LoginManager.getUserName();

        // Both branches build historyPath the same way; they differ only in the name line and the
        // default subtitle. For example, expose_nm "Drama" gives the subtitle "Drama" and the path
        // "홈 > Drama".
        if (TextUtils.isEmpty(userName)) {
            titleText.setText("");
            if (expose == null || expose.expose_nm == null) {
                subtitleText.setText("시청 중인 콘텐츠");
                historyPath = "홈 > 시청 중인 콘텐츠";
            } else {
                subtitleText.setText(expose.expose_nm);
                historyPath = "홈 > " + expose.expose_nm;
            }
        } else {
            if (expose == null || expose.expose_nm == null) {
                subtitleText.setText("님이 시청 중인 콘텐츠");
                historyPath = "홈 > 시청 중인 콘텐츠";
            } else {
                subtitleText.setText(expose.expose_nm);
                historyPath = "홈 > " + expose.expose_nm;
            }
            titleText.setText(userName);
        }
    }

    /**
     * A null exposure is ignored and the previous one is kept. Each call builds a new presenter,
     * and the response goes to ExposeResultCallback.
     */
    public void loadExpose(ExposuresVo.Expose expose) {
        if (expose == null)
            return;

        this.expose = expose;
        new CmsContentPresenter(getContext(), new ExposeResultCallback()).requestLastViewList(expose.api_param_app);
    }

    /**
     * Setting the adapter to null and then back makes the RecyclerView drop and rebuild every
     * holder, so the layout-adjust flag chosen here applies to all items. updateTitles then reads
     * the user name again, so a login change shows up.
     */
    public void refresh(boolean force) {
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);

            if (DeviceUtils.isTablet(context)) {
                adapter.setLayoutAdjust(false);
            } else {
                adapter.setLayoutAdjust(true);
            }

            recyclerView.setAdapter(adapter);
        }

        updateTitles();
    }

    /**
     * Overrides View.invalidate to post an adapter refresh on the UI thread. When the context is
     * not an Activity, the call does nothing.
     */
    @Override
    public void invalidate() {
        if (getContext() != null && getContext() instanceof Activity) {
            ((Activity)getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Poster adapter that reads the outer contentList directly. getDataCount gives the size and
     * bindItem fills one PosterHolder.
     */
    private class ContinueAdapter extends PosterAdapter {

        @Override
        public int getDataCount() {
            return contentList.size();
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, final int position) {
            final PosterHolder viewHolder = (PosterHolder) holder;
            // A null entry is left unbound.
            final CNLastViewContentInfo cnLastViewContentInfo = contentList.get(position);

            if (cnLastViewContentInfo == null)
                return;

            // The listener reads contentList again at click time using the captured position. The
            // bounds check below covers a list that was replaced or shortened after binding.
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contentList == null || contentList.size() <= position)
                        return;

                    CNLastViewContentInfo cnLastViewContentInfo = contentList.get(position);
                    if (cnLastViewContentInfo == null)
                        return;

                    // An empty content type ignores the click. Binding, by contrast, draws such an
                    // item as a non-movie.
                    if (TextUtils.isEmpty(cnLastViewContentInfo.getContentType()))
                        return;

                    // movie
                    if (cnLastViewContentInfo.getContentType().equals("movie")) {
                        // Movies open with the movie code, the MOVIE type and a fixed CONTENT_TYPE
                        // of 101.
                        CNVodInfo movieInfo = cnLastViewContentInfo.getMovieInfo();
                        if (movieInfo == null)
                            return;

                        Bundle b = new Bundle();
                        b.putString("CODE", movieInfo.getMovieCode());
                        b.putString("TYPE", ContentType.MOVIE.name());
                        b.putString("HISTORY_PATH", historyPath);
                        b.putInt("CONTENT_TYPE", 101);

                        Navigator.openPlayer(v.getContext(), b);
                    } else {
                        // Falls back from program code to content code to the program info's
                        // episode code. For example, an empty program code and a content code "C1"
                        // give CODE "C1". If all three are empty, nothing opens.
                        String param = "";
                        if (!TextUtils.isEmpty(cnLastViewContentInfo.getProgramCode())) {
                            param = cnLastViewContentInfo.getProgramCode();
                        } else if (!TextUtils.isEmpty(cnLastViewContentInfo.getContentCode())) {
                            param = cnLastViewContentInfo.getContentCode();
                        } else if (cnLastViewContentInfo.getProgramInfo() != null
                                && !TextUtils.isEmpty(cnLastViewContentInfo.getProgramInfo().getEpisodeCode())) {
                            param = cnLastViewContentInfo.getProgramInfo().getEpisodeCode();
                        }

                        if (!TextUtils.isEmpty(param)) {
                            Bundle b = new Bundle();
                            b.putString("CODE", param);
                            b.putString("TYPE", ContentType.VOD.name());
                            b.putString("HISTORY_PATH", historyPath);

                            Navigator.openPlayer(v.getContext(), b);
                        }
                    }
                }
            });

            viewHolder.hiddenView.setVisibility(View.GONE);
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
            viewHolder.episodeText.setVisibility(View.GONE);

            // The version-tag prefix is built from the three movie flags. It stays empty without
            // movie info and is prepended to the item name.
            CNMovieInfo movieInfo = cnLastViewContentInfo.getMovieInfo();

            String dubbing = "";

            if (movieInfo != null) {
                dubbing = BadgeUtils.getVersionTagText(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn());
            }

            viewHolder.titleText.setText(dubbing + cnLastViewContentInfo.getName());
            viewHolder.titleText.setVisibility(View.VISIBLE);

            // A null content type is bound as a non-movie item.
            if ("movie".equals(cnLastViewContentInfo.getContentType())) {
                if (cnLastViewContentInfo.getMovieInfo() != null) {
                    // Prefers the original vertical poster and falls back to the generic image URL
                    // when that is empty. Tablets load a 160×229 resized image with a square
                    // placeholder; phones use the poster placeholder.
                    String url = cnLastViewContentInfo.getMovieInfo().getVposterImgOrg();
                    if (TextUtils.isEmpty(url)) {
                        url = cnLastViewContentInfo.getMovieInfo().getImageUrl();
                    }

                    if (DeviceUtils.isTablet(getContext())) {
                        ImageLoader.loadResized(getContext(), url, "480", viewHolder.posterImage, R.drawable.empty_square, 160, 229);
                    } else {
                        ImageLoader.load(getContext(), url, "480", viewHolder.posterImage, R.drawable.empty_poster);
                    }

                    viewHolder.setOriginalBadges(cnLastViewContentInfo.getMovieInfo().getTving_original_yn(), cnLastViewContentInfo.getMovieInfo().getTving_exclusive_yn());
                } else {
                    if (DeviceUtils.isTablet(getContext())) {
                        ImageLoader.loadResized(getContext(), cnLastViewContentInfo.getImageUrl(), "480", viewHolder.posterImage, R.drawable.empty_square, 160, 229);
                    } else {
                        ImageLoader.load(getContext(), cnLastViewContentInfo.getImageUrl(), "480", viewHolder.posterImage, R.drawable.empty_poster);
                    }
                }

                // A movie item without movie info shows no grade badge.
                if (cnLastViewContentInfo.getMovieInfo() != null) {
                    viewHolder.gradeImage.setImageResource(BadgeUtils.getAgeIcon(cnLastViewContentInfo.getMovieInfo().getGradeCode()));
                    viewHolder.gradeImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.gradeImage.setVisibility(View.GONE);
                }
                // Movie titles may wrap to two lines. Non-movie titles are forced to one line
                // below.
                viewHolder.titleText.setMaxLines(2);
                viewHolder.titleText.setSingleLine(false);
            } else {
                // Uses the program poster, falling back to the program image URL. An item without
                // program info uses its own vertical poster URL instead.
                if (cnLastViewContentInfo.getProgramInfo() != null) {
                    String url = cnLastViewContentInfo.getProgramInfo().getVPosterImgUrl();
                    if (TextUtils.isEmpty(url)) {
                        url = cnLastViewContentInfo.getProgramInfo().getImageUrl();
                    }
                    if (DeviceUtils.isTablet(getContext())) {
                        ImageLoader.loadResized(getContext(), url, "480", viewHolder.posterImage, R.drawable.empty_poster, 160, 229);
                    } else {
                        ImageLoader.load(getContext(), url, "480", viewHolder.posterImage, R.drawable.empty_poster);
                    }

                    viewHolder.setOriginalBadges(cnLastViewContentInfo.getProgramInfo().getTving_original_yn(), cnLastViewContentInfo.getProgramInfo().getTving_exclusive_yn());
                } else {
                    if (DeviceUtils.isTablet(getContext())) {
                        ImageLoader.loadResized(getContext(), cnLastViewContentInfo.getVposterImgOrg(), "480", viewHolder.posterImage, R.drawable.empty_poster, 160, 229);
                    } else {
                        ImageLoader.load(getContext(),  cnLastViewContentInfo.getVposterImgOrg(), "480", viewHolder.posterImage, R.drawable.empty_poster);
                    }
                }

                // Non-movie items use one fixed adult icon, shown only when isForAdult is true,
                // instead of a graded age icon.
                viewHolder.gradeImage.setImageResource(R.drawable.img_age_19);
                viewHolder.gradeImage.setVisibility(cnLastViewContentInfo.isForAdult() ? View.VISIBLE : View.GONE);
                viewHolder.titleText.setMaxLines(1);
                viewHolder.titleText.setSingleLine(true);

                // A positive episode number is shown with a suffix, for example 12 becomes "12화".
                // Zero or a negative value hides the text.
                int brodNumber = cnLastViewContentInfo.getFrequency();
                if (brodNumber > 0) {
                    viewHolder.episodeText.setText(brodNumber + "화");
                    viewHolder.episodeText.setVisibility(VISIBLE);
                } else {
                    viewHolder.episodeText.setVisibility(GONE);
                }
            }

            // The badge and its label are shown or hidden together, according to
            // DateFormatter.isRecent on the broadcast date.
            if (DateFormatter.isRecent(cnLastViewContentInfo.getBroadcastDate())) {
                viewHolder.newBadge.setVisibility(VISIBLE);
                viewHolder.newBadgeLabel.setVisibility(VISIBLE);
            } else {
                viewHolder.newBadge.setVisibility(GONE);
                viewHolder.newBadgeLabel.setVisibility(GONE);
            }

            // 퍼센트
            int percentage = (int) ((float) cnLastViewContentInfo.getPauseTime() / cnLastViewContentInfo.getDuration() * 100);

            // The percentage above uses float division and then truncates, so a pause time of 1500
            // over a duration of 3000 gives 50. A zero duration throws no exception: it yields
            // Infinity, cast to Integer.MAX_VALUE, or NaN when pause is also 0, cast to 0. The
            // percentage becomes the progress bar's layout weight.
            LayoutParams param = (LayoutParams) viewHolder.progressBar.getLayoutParams();
            param.weight = percentage;
            viewHolder.progressBar.setLayoutParams(param);

            // Below 98 the bar uses the partial drawable, for example at 97. At 98 and above it
            // uses the full drawable.
            if (percentage < 98) {
                viewHolder.progressBar.setImageResource(R.drawable.common_progress_continue_half);
            } else {
                viewHolder.progressBar.setImageResource(R.drawable.common_progress_continue);
            }

            viewHolder.progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the parsed last-view list. A non-list or empty result hides the whole row. The "see
     * all" button needs more_type_app equal to "y" in any case and more than three items, so four
     * items with "Y" show it and three do not.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler loadCallback = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object data) {
            if (data instanceof ArrayList<?>) {
                // The cast is unchecked, so the element type is not verified here.
                contentList = (ArrayList<CNLastViewContentInfo>)data;
                if (!contentList.isEmpty()) {
                    adapter.notifyDataSetChanged();

                    if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && contentList.size() > 3)
                        detailButtonLayout.setVisibility(VISIBLE);
                    else
                        detailButtonLayout.setVisibility(GONE);

                    setVisibility(VISIBLE);

                    updateTitles();
                } else {
                    setVisibility(View.GONE);
                }
            } else {
                setVisibility(View.GONE);
            }
        }
    };

    private class ScrollStateListener extends RecyclerView.OnScrollListener {

        public ScrollStateListener(LinearLayoutManager layout) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only the start of a drag and the return to idle refresh the adapter. Settling does
            // nothing.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    invalidate();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    invalidate();
                    break;
            } // switch

        }
    }

    /**
     * Only client.isSuccess on the response decides success; resultCode is not consulted. Failure,
     * or a null context, hides the row.
     */
    private class ExposeResultCallback implements ResultCallback<String> {

        @Override
        public void onResult(int resultCode, String response) {
            CNJsonParser client = new CNJsonParser();

            if (getContext() != null && client.isSuccess(response)) {
                client.parseLastViewList(response, loadCallback);
            } else {
                setVisibility(View.GONE);
            }
        }
    }

}
