/*
 * A home-screen row of movies the user has started watching, each with a progress bar. The order
 * of calls matters. bind stores the exposure and builds the title, subtitle and historyPath. load
 * then requests the last-viewed list named by the exposure and does nothing without one. onResult
 * hands the response to responseCallback, which fills ContinueAdapter and shows or hides the row
 * and its "more" button. Tapping an item opens the player with the movie code and historyPath, and
 * the "more" button opens the full watch list.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;

import adapter.PosterAdapter;
import constants.ClickSource;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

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


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;



import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;


public class MovieHomeContinueView extends LinearLayout implements BannerView, ResultCallback<String> {
    /**
     * Built by updateTitle from the exposure name and sent with every player launch and with the
     * "more" list; it stays null until bind or onRecreateRequested has run.
     */
    private String historyPath;
    private ExposuresVo.Expose expose;
    private RecyclerView movieList;
    private TextView titleView;
    private TextView subtitleView;
    private ContinueAdapter adapter;
    private Context context;
    private LinearLayout moveDetailButton;

    /**
     * Hides the whole row when the result is not an ArrayList or is empty. The "more" button
     * appears only when the exposure's more_type_app equals "y", ignoring case, and there are more
     * than three items: four items show it, and three hide it.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler responseCallback = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            if (result instanceof ArrayList) {
                ArrayList<CNLastViewContentInfo> list = (ArrayList) result;
                if (!list.isEmpty()) {
                    if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && list.size() > 3)
                        moveDetailButton.setVisibility(VISIBLE);
                    else
                        moveDetailButton.setVisibility(GONE);
                    adapter.setItems(list);
                    adapter.notifyDataSetChanged();
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
            } else {
                setVisibility(GONE);
            }
        }
    };

    /**
     * Supplies PosterAdapter with the item count and per-position binding of last-viewed entries
     * into its PosterHolder views.
     */
    private class ContinueAdapter extends PosterAdapter {
        private List<CNLastViewContentInfo> items;

        public ContinueAdapter() {
            super();
            items = Collections.synchronizedList(new ArrayList<>());
        }

        @Override
        public int getDataCount() {
            return items.size();
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;
            // The cast assumes that BaseMovieAdapter only passes MovieViewHolder instances to
            // data binding.
            PosterHolder MovieViewHolder = (PosterHolder) holder;

            final CNLastViewContentInfo item = items.get(position);
            // An item without movie info has its listener cleared and its poster, progress and
            // title hidden or emptied, so a recycled holder shows nothing of its old content.
            if (item != null && item.getMovieInfo() != null) {
                final CNMovieInfo movie = item.getMovieInfo();

                // The bundle carries the movie code, the type name and code of MOVIE, and
                // historyPath as it stands when the item is tapped.
                MovieViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("CODE", movie.getMovieCode());
                        bundle.putString("TYPE", ContentType.MOVIE.name());
                        bundle.putString("HISTORY_PATH", historyPath);
                        bundle.putInt("CONTENT_TYPE", ContentType.MOVIE.code);
                        Navigator.openPlayer(v.getContext(), bundle);
                    }
                });
                // The poster area is made visible again because the empty-item branch below hides
                // it on recycled holders.
                MovieViewHolder.thumbnailLayout.setVisibility(VISIBLE);

				// Tablets load the poster resized to 160×229, and phones load it unresized; both
				// use size "480" and the 184×263 placeholder.
				if (DeviceUtils.isTablet(getContext()))
				{
					ImageLoader.loadResized(getContext(), movie.getVPosterImgUrl(), "480", MovieViewHolder.posterImage, R.drawable.empty_184_x_263, 160, 229);
				}
				else
				{
					ImageLoader.load(getContext(), movie.getVPosterImgUrl(), "480", MovieViewHolder.posterImage, R.drawable.empty_184_x_263);
				}
                MovieViewHolder.gradeImage.setImageResource(BadgeUtils.getAgeIcon(movie.getGradeCode()));
                // Progress is pause time over duration in float math, times 100, truncated: a
                // pause at 2700 of 5400 gives 50. A zero duration makes the float division give
                // Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                int percentage = (int) (((float) item.getPauseTime() / item.getDuration()) * 100f);
				LinearLayout.LayoutParams progressLayoutParams = (LinearLayout.LayoutParams) MovieViewHolder.progressBar.getLayoutParams();
				// The bar's layout weight is set to the percentage, so its width within the row
				// grows with the progress.
				progressLayoutParams.weight = percentage;
				MovieViewHolder.progressBar.setLayoutParams(progressLayoutParams);
                // Below 98 the half drawable is used, and 98 or more uses the full one: 97 gives
                // the half bar, and 98 the full bar.
                if (percentage < 98) {
					MovieViewHolder.progressBar.setImageResource(R.drawable.common_progress_continue_half);
				} else {
					MovieViewHolder.progressBar.setImageResource(R.drawable.common_progress_continue);
				}
				MovieViewHolder.progressLayout.setVisibility(VISIBLE);
                // The version tag text from BadgeUtils is put in front of the movie name, and the
                // title may wrap to two lines.
                String prefix = BadgeUtils.getVersionTagText(movie.getDirect_ver_yn(), movie.getSubtitle_ver_yn(), movie.getDub_ver_yn());
				MovieViewHolder.titleText.setText(prefix + movie.getName());
				MovieViewHolder.titleText.setSingleLine(false);
				MovieViewHolder.titleText.setMaxLines(2);
                MovieViewHolder.setOriginalBadges(movie.getTving_original_yn(), movie.getTving_exclusive_yn());
            } else {
                MovieViewHolder.itemView.setOnClickListener(null);
                MovieViewHolder.thumbnailLayout.setVisibility(GONE);
                MovieViewHolder.progressLayout.setVisibility(GONE);
                MovieViewHolder.titleText.setText("");
            }
        }

        /**
         * Replaces the contents with a copy of the given elements and rebinds every row.
         */
        public void setItems(List<CNLastViewContentInfo> segmentItems) {
            items.clear();
            items.addAll(segmentItems);
            notifyDataSetChanged();
        }
    }

    public MovieHomeContinueView(Context ctx) {
        this(ctx, null);
    }

    public MovieHomeContinueView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        initView();
    }

    private void initView() {
        View mainView = LinearLayout.inflate(context, R.layout.scaleup_layout_movie_home_continue, this);
        titleView = mainView.findViewById(R.id.txt_title);
        subtitleView = mainView.findViewById(R.id.txt_title2);
        moveDetailButton = mainView.findViewById(R.id.layoutMoveDetailButton);
        moveDetailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the watch list, passing the resource format string filled with the current
                // historyPath.
                Navigator.openList(v.getContext(), ClickSource.WATCH, String.format(StringHelper.resolveString(context, Integer.valueOf(R.string.moviehomecontinue_movedetailclickhistorypath)), historyPath));
            }
        });
        movieList = (RecyclerView)mainView.findViewById(R.id.movieList);
        movieList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The divider is added only when the list has no decoration yet, so the spacing is not
        // applied twice.
        if (movieList.getItemDecorationCount() == 0) movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        adapter = new ContinueAdapter();
        movieList.setAdapter(adapter);
        this.setVisibility(GONE);
    }

    /**
     * Picks one of four title sets, depending on whether there is a user name and whether the
     * exposure has a name. Only a logged-in user's name is written to titleView; with no user
     * name, titleView keeps whatever text it had. historyPath is rebuilt in every case, from the
     * exposure name when there is one.
     */
    private void updateTitle() {
        if (titleView != null) {
            String username = LoginManager.getUserName();
            if (TextUtils.isEmpty(username)) {
                if (expose != null && expose.expose_nm != null) {
                    subtitleView.setText(expose.expose_nm);
                    historyPath = String.format(StringHelper.resolveString(context, Integer.valueOf(R.string.moviehomecontinue_strtitlewhennameempty)), expose.expose_nm);
                } else {
                    subtitleView.setText(StringHelper.resolveString(context, Integer.valueOf(R.string.moviehomecontinue_txttitlewhennameexposeempty)));
                    historyPath = StringHelper.getString(context, R.string.moviehomecontinue_strtitlewhennameexposeempty);
                }
            } else {
                if (expose != null && expose.expose_nm != null) {
                    subtitleView.setText(expose.expose_nm);
                    historyPath = String.format(StringHelper.resolveString(context, Integer.valueOf(R.string.moviehomecontinue_strtitle)), expose.expose_nm);
                } else {
                    subtitleView.setText(StringHelper.resolveString(context, Integer.valueOf(R.string.moviehomecontinue_txttitlewhenexposeempty)));
                    historyPath = StringHelper.getString(context, R.string.moviehomecontinue_strtitlewhenexposeempty);
                }
                titleView.setText(username);
            }
        }
    }

    /** Takes the home's exposure: its name titles the row and names the history path. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
        updateTitle();
    }

    /** Asks for the contents being watched that the exposure names; responseCallback shows the movies. */
    public void load() {
        // Returns without a request when no exposure is bound or its api_param_app is empty, so
        // the row stays hidden.
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(context, this).requestLastViewList(expose.api_param_app);
    }

    @Override
    public void onResult(int code, String result) {
        // The code is not read; the response string is parsed and handed to responseCallback.
        new CNJsonParser().parseLastViewList(result, responseCallback);
    }

    @Override
    public void onDetach() {
        // No operation
    }

    @Override
    public void onRecreateRequested(boolean refresh) {
        // Reattaching the adapter rebinds every row from its current items, and updateTitle then
        // picks up any change to the user name or exposure.
        if (movieList != null && adapter != null) {
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
        updateTitle();
    }
}
