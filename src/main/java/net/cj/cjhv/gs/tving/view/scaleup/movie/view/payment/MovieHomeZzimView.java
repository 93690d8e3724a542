/*
 * A horizontal row of favourite movie posters, shown only once a non-empty list arrives. bind
 * stores the exposure, which sets the title and the history path. load then sends the exposure's
 * api_param_app through CmsContentPresenter, and the reply comes back to onResult. onResult parses
 * the reply into CNVodInfo items and passes them to dataListener, which fills ZzimAdapter and
 * decides whether the row and its "more" button are visible. bind must come before load, because
 * load does nothing without an exposure. Tapping a poster opens the player with that movie's code,
 * and the more button opens a list; both carry historyPath.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;

import ee.MovieHolderAdapter;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;



import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;


import constants.ClickSource;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
public class MovieHomeZzimView extends LinearLayout implements BannerView, ResultCallback<String> {

    /**
     * Kept for inflating, for string and device lookups, and for creating the presenter, which all
     * happen outside the constructor.
     */
    private Context context;

    private TextView titleView;
    private LinearLayout moveDetailButton;

    private RecyclerView movieList;
    private ZzimAdapter adapter;

    /**
     * Set by bind. load reads api_param_app from it, and dataListener reads more_type_app.
     */
    private ExposuresVo.Expose exposure;
    /**
     * Stays null until bind gets a non-empty name. It goes into every player bundle and into the
     * list navigation.
     */
    private String historyPath;

    public MovieHomeZzimView(Context context) {
        this(context, null);
    }

    public MovieHomeZzimView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Receives the parser's result. Any result that is not an ArrayList, or an empty list, hides
     * the whole row instead of showing stale or empty posters.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler dataListener = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object msg) {
            if(msg instanceof ArrayList) {
                ArrayList<CNVodInfo> resultList = (ArrayList<CNVodInfo>) msg;

                if (!resultList.isEmpty()) {
                    // The more button needs both a "y" flag (any case) and more than three items.
                    // For example, four items with "Y" show the button, while three items or a
                    // missing exposure hide it.
                    if(null != exposure && "y".equalsIgnoreCase(exposure.more_type_app)) {
                        if(resultList.size() > 3) {
                            moveDetailButton.setVisibility(VISIBLE);
                        } else {
                            moveDetailButton.setVisibility(GONE);
                        }
                    } else moveDetailButton.setVisibility(GONE);
                    adapter.setItems(resultList);
                    adapter.notifyDataSetChanged();
                    // The row becomes visible only after the adapter holds the new items.
                    setVisibility(VISIBLE);
                } else {
                    // 데이터가 없으면 Layout 전체를 감춤.
                    setVisibility(GONE);
                }
            } else {
                setVisibility(GONE);
            }

        }
    };

    private void init() {
        // Passing this as the root attaches the layout directly to this LinearLayout.
        View view = inflate(context, R.layout.scaleup_layout_movie_home_zzim, this);

        titleView = findViewById(R.id.txt_title);
        moveDetailButton = view.findViewById(R.id.layoutMoveDetailButton);

        moveDetailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history path is put into a format string; an empty one is used if nothing
                // has set it.
                Navigator.openList(v.getContext(), ClickSource.MOVIE, String.format(StringHelper.getString(context, R.string.moviehomecontinue_movedetailclickhistorypath), historyPath != null ? historyPath : ""));
            }
        });

        movieList = (RecyclerView) findViewById(R.id.movieList);
        movieList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));

        // Adds the divider only when none is attached, so the row never gets two dividers.
        if (movieList.getItemDecorationCount() == 0) {
            movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        }

        adapter = new ZzimAdapter();
        movieList.setAdapter(adapter);

        // Only tablets switch layout here. Phones keep the adapter's starting mode until
        // onRecreateRequested sets it explicitly.
        if(DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }

        // Hidden from the start; only dataListener makes the row visible.
        this.setVisibility(GONE);
    }

    /**
     * Detaching and reattaching the adapter makes RecyclerView drop its current holders and create
     * new ones, so the phone or tablet layout chosen in between takes effect.
     */
    @Override
    public void onRecreateRequested(boolean isVisibleToUser) {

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

    @Override
    public void onDetach() {

    }

    /** Takes the home's exposure: its name titles the row and names the history path. */
    public void bind(ExposuresVo.Expose expose) {
        this.exposure = expose;
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            titleView.setText(expose.expose_nm);
            historyPath = "영화 홈 > " + expose.expose_nm;
        }
    }

    /** Asks for the favourite movies that the exposure names; dataListener shows them. */
    public void load() {
        // Returns without a request when bind has not supplied an exposure or the parameter is
        // empty; the row then stays as it was.
        if (exposure == null || TextUtils.isEmpty(exposure.api_param_app)) return;
        // Makes a new presenter for each load, with this view as the callback that gets the raw
        // reply.
        new CmsContentPresenter(context, this).request(exposure.api_param_app);
    }

    @Override
    public void onResult(int code, String result) {
        // The reply body goes to the parser whatever the code is; dataListener then decides what
        // to show.
        new CNJsonParser().getMovieList(result, dataListener);
    }

    /**
     * Holds its own copy of the latest movie list and binds each item into a MovieViewHolder from
     * MovieHolderAdapter.
     */
    private class ZzimAdapter extends MovieHolderAdapter {

        /**
         * setItems changes the contents in place, so this list object is created only once.
         */
        private List<CNVodInfo> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            // A null holder or a null item leaves the holder exactly as it was.
            if(viewHolder == null) return;
            final MovieViewHolder holder = (MovieViewHolder) viewHolder;
            // Positions come from getContentCount, so position is within the list range.
            final CNVodInfo vodInfo = items.get(position);

            if(vodInfo == null) return;

            // The click listener captures this position's item, so a recycled holder gets a new
            // listener on each rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", vodInfo.getMovieCode());
                    bundle.putString("TYPE", ContentType.MOVIE.name());
                    bundle.putString("HISTORY_PATH", historyPath);
                    bundle.putInt("CONTENT_TYPE", ContentType.MOVIE.code);

                    Navigator.openPlayer(v.getContext(), bundle);
                }
            });

            // Tablets load the poster resized to 160 by 229; phones load it without resizing.
            if(DeviceUtils.isTablet(getContext())) {
                ImageLoader.loadResized(getContext(), vodInfo.getVPosterImgUrl(), "480", holder.posterView, R.drawable.empty_184_x_263, 160, 229);
            } else {
                ImageLoader.load(getContext(), vodInfo.getVPosterImgUrl(), "480", holder.posterView, R.drawable.empty_184_x_263);
            }

            holder.gradeView.setImageResource(BadgeUtils.getAgeIcon(vodInfo.getGradeCode()));

            String prefix = "";

            // Only CNMovieInfo items carry billing, event and version data, so for a plain
            // CNVodInfo the prefix stays empty.
            if (vodInfo instanceof CNMovieInfo) {
                CNMovieInfo movieInfo = (CNMovieInfo) vodInfo;

                // The single tag appears only when the billing tag is "single", compared without
                // regard to case.
                if (!TextUtils.isEmpty(movieInfo.getBilling_package_tag()) && "single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                    holder.singleTag.setVisibility(VISIBLE);
                } else {
                    holder.singleTag.setVisibility(GONE);
                }

                // At most one badge is shown. Event wins over cinema-same, which wins over
                // first-open. For example, an item with event_yn "Y" and cine_same_yn "Y" shows
                // only the event badge.
                if("Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
                    holder.eventBadge.setVisibility(VISIBLE);
                    holder.firstOpenBadge.setVisibility(GONE);
                    holder.cineBadge.setVisibility(GONE);
                } else if("Y".equalsIgnoreCase(movieInfo.getCine_same_yn())) {
                    holder.eventBadge.setVisibility(GONE);
                    holder.firstOpenBadge.setVisibility(GONE);
                    holder.cineBadge.setVisibility(VISIBLE);
                } else if("Y".equalsIgnoreCase(movieInfo.getFirst_open_yn())) {
                    holder.eventBadge.setVisibility(GONE);
                    holder.firstOpenBadge.setVisibility(VISIBLE);
                    holder.cineBadge.setVisibility(GONE);
                } else {
                    holder.eventBadge.setVisibility(GONE);
                    holder.firstOpenBadge.setVisibility(GONE);
                    holder.cineBadge.setVisibility(GONE);
                }

                // This version text is put in front of the movie name in the title.
                prefix = BadgeUtils.getVersionTagText(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn());
            }

            // Subtitles are always hidden in this row.
            holder.subTitleView.setVisibility(GONE);

            holder.titleView.setText(prefix + vodInfo.getName());

            holder.bindTags(vodInfo.getTving_original_yn(), vodInfo.getTving_exclusive_yn());
        }

        /**
         * Replaces the contents rather than the reference. An empty input list empties the row.
         */
        public void setItems(List<CNVodInfo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
