/*
 * Shows a horizontal row of movies that remains hidden until onResult supplies a non-empty list.
 * Construction inflates the section layout, attaches a private adapter to a horizontal
 * RecyclerView and hides the view. onResult sends the raw string to CNJsonParser.getMovieList, and
 * its handler casts the parsed object to a list of CNMovieInfo, copies it into the adapter and
 * shows the view. The adapter picks one of two holder classes from the outer viewType field, both
 * on the same item layout. The two differ in poster loading and in the value, 101 or 102, passed
 * to Navigator when a row is tapped.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;


/**
 * <동영상의 다른영화>
 * 최신무비 고정노출
 */

public class MoviePlayerLatestView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    private Context context;

    private RecyclerView movieList;
    private LatestMovieAdapter adapter;
    // Selects the item holder: 101 list, 102 grid; no holder is created for other values.
    private int viewType = 101;

    public MoviePlayerLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates into this view itself and scales the result before looking up children. The adapter
     * is attached empty so later setItems calls can notify it, and GONE keeps the section out of
     * the layout until data arrives.
     */
    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.scaleup_layout_movie_player_latest, this);
        ViewUtils.applyScale(this);

        TextView title = (TextView) findViewById(R.id.title);
        movieList = (RecyclerView) findViewById(R.id.movieList);

        CmsContentPresenter presenter = new CmsContentPresenter(context, this);

        movieList.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        movieList.addItemDecoration(new GridSpacingDecoration(context, 2, 8f));
        adapter = new LatestMovieAdapter();
        movieList.setAdapter(adapter);

        setVisibility(GONE);
    }

    /**
     * Dropping and reattaching the same adapter makes the RecyclerView recycle all current holders
     * and call onCreateViewHolder and onBindViewHolder again over the unchanged items.
     */
    public void refreshAdapter(boolean landscape) {
        if (movieList != null && adapter != null) {
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
    }

    public void onReset(){    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int viewType, String params) {
        // A null or empty parsed list returns early, leaving the view hidden, or still showing
        // earlier items if a prior result filled it.
        new CNJsonParser().getMovieList(params, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object object) {
                List<CNMovieInfo> list = (List<CNMovieInfo>) object;
                if(list == null || list.size() == 0) return;
                adapter.setItems(list);
                setVisibility(VISIBLE);
            }
        });
    }

    private class LatestMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter's own synchronized list. setItems copies items into it, so the caller's list
         * is not retained.
         */
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and then refills in one call and signals a full data change, so every visible row
         * is rebound from the new list.
         */
        public void setItems(List<CNMovieInfo> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
            // Null holders and null elements return without binding. Since onCreateViewHolder
            // builds one holder class per viewType value, the instanceof chain picks the bind and
            // the click value that match the holder built there.
            if(holder == null) return;
            final CNMovieInfo info = items.get(position);
            if(info == null) return;

            if (holder instanceof LatestListViewHolder) {
                LatestListViewHolder vh = (LatestListViewHolder) holder;
                vh.bind(info);

                // Reassigned on each bind so that a recycled holder opens the movie it now shows.
                // List rows pass 101 and the outer view's context.
                vh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(getContext(), ContentType.MOVIE, info.getMovieCode(), 101);
                    }
                });
            } else if (holder instanceof LatestGridViewHolder) {
                LatestGridViewHolder vh = (LatestGridViewHolder) holder;
                vh.bind(info);

                // Grid rows pass 102 instead; otherwise the call is the same.
                vh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(getContext(), ContentType.MOVIE, info.getMovieCode(), 102);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type){
            if(viewType == 101){
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_4, parent, false);
                ViewUtils.applyScale(itemView);
                return new LatestListViewHolder(itemView);
            }else if(viewType == 102){
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_4, parent, false);
                ViewUtils.applyScale(itemView);
                return new LatestGridViewHolder(itemView);
            }
            return null;
        }

        private class LatestListViewHolder extends RecyclerView.ViewHolder {
            private ImageView poster;
            private TextView eventView;

            private ImageView ageBadge;
            private ImageView openTag;
            private ImageView versionTag;
            private TextView titleView;

            private TextView payTypeView;

            public LatestListViewHolder(View itemView) {
                super(itemView);

                poster = (ImageView) itemView.findViewById(R.id.itemImage);
                eventView = (TextView) itemView.findViewById(R.id.itemEvent);
                ageBadge = (ImageView) itemView.findViewById(R.id.itemAge);
                openTag = (ImageView) itemView.findViewById(R.id.itemOpenTag);
                versionTag = (ImageView) itemView.findViewById(R.id.itemVersionTag);
                titleView = (TextView) itemView.findViewById(R.id.itemTitle);
                payTypeView = (TextView) itemView.findViewById(R.id.itemPayType);
            }

            /**
             * On tablets the poster goes through loadResized with a fixed target size; otherwise
             * the plain load is used. Both fall back to empty_poster.
             */
            public void bind(final CNMovieInfo info){
                if (DeviceUtils.isTablet(getContext())) {
                    ImageLoader.loadResized(getContext(), info.getVPosterImgUrl(), "480", poster, R.drawable.empty_poster, 160, 229);
                } else {
                    ImageLoader.load(getContext(), info.getVPosterImgUrl(), "480", poster, R.drawable.empty_poster);
                }

                // The label appears only when the billing tag equals single regardless of case,
                // for example Single; a null, empty or different tag hides it. It is reset on each
                // bind so a recycled row never keeps an earlier item's label.
                if(!TextUtils.isEmpty(info.getBilling_package_tag()) && "single".equalsIgnoreCase(info.getBilling_package_tag())){
                    payTypeView.setText("개별구매");
                    payTypeView.setTextColor(Color.parseColor("#FFFFFF"));
                    payTypeView.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                    payTypeView.setVisibility(VISIBLE);
                }else{
                    payTypeView.setVisibility(GONE);
                }
                // Y or y shows the event marker; null or anything else hides it.
                if("Y".equalsIgnoreCase(info.getEvent_yn())){
                    eventView.setVisibility(View.VISIBLE);
                }else{
                    eventView.setVisibility(View.GONE);
                }

                ageBadge.setImageResource(BadgeUtils.getAgeIcon(info.getGradeCode()));

                int badgeResOpen = BadgeUtils.getTheaterTagIcon(info.getCine_same_yn(), info.getFirst_open_yn());
                // A -1 from BadgeUtils means no badge, so the tag is hidden rather than given an
                // image. Otherwise the returned drawable id is set and the tag is shown.
                if(badgeResOpen == -1){
                    openTag.setVisibility(View.GONE);
                } else {
                    openTag.setImageResource(badgeResOpen);
                    openTag.setVisibility(View.VISIBLE);
                }
                int badgeResVersion = BadgeUtils.getVersionTagIcon(info.getDirect_ver_yn(), info.getSubtitle_ver_yn(), info.getDub_ver_yn());
                if(badgeResVersion == -1){
                    versionTag.setVisibility(View.GONE);
                } else {
                    versionTag.setImageResource(badgeResVersion);
                    versionTag.setVisibility(View.VISIBLE);
                }

                titleView.setText(info.getName());
            }
        }

        /**
         * Grid holder with the same fields and rules as the list holder, except that the poster is
         * always loaded without resizing, whatever the device.
         */
        private class LatestGridViewHolder extends RecyclerView.ViewHolder {
            private ImageView poster;
            private TextView eventView;

            private ImageView ageBadge;
            private ImageView openTag;
            private ImageView versionTag;

            private TextView payTypeView;
            private TextView titleView;

            public LatestGridViewHolder(View itemView) {
                super(itemView);

                poster = (ImageView) itemView.findViewById(R.id.itemImage);
                eventView = (TextView) itemView.findViewById(R.id.itemEvent);
                ageBadge = (ImageView) itemView.findViewById(R.id.itemAge);
                openTag = (ImageView) itemView.findViewById(R.id.itemOpenTag);
                versionTag = (ImageView) itemView.findViewById(R.id.itemVersionTag);
                payTypeView = (TextView) itemView.findViewById(R.id.itemPayType);
                titleView = (TextView) itemView.findViewById(R.id.itemTitle);
            }

            public void bind(final CNMovieInfo info){
                ImageLoader.load(getContext(), info.getVPosterImgUrl(), "480", poster, R.drawable.empty_poster);

                ageBadge.setImageResource(BadgeUtils.getAgeIcon(info.getGradeCode()));

                if(!TextUtils.isEmpty(info.getBilling_package_tag()) && "single".equalsIgnoreCase(info.getBilling_package_tag())){
                    payTypeView.setText("개별구매");
                    payTypeView.setTextColor(Color.parseColor("#FFFFFF"));
                    payTypeView.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                    payTypeView.setVisibility(VISIBLE);
                }else{
                    payTypeView.setVisibility(GONE);
                }
                if("Y".equalsIgnoreCase(info.getEvent_yn())){
                    eventView.setVisibility(View.VISIBLE);
                }else{
                    eventView.setVisibility(View.GONE);
                }

                // Theater and version tags follow the same rule as in the list holder, where -1
                // means hidden.
                int badgeResOpen = BadgeUtils.getTheaterTagIcon(info.getCine_same_yn(), info.getFirst_open_yn());
                if(badgeResOpen == -1){
                    openTag.setVisibility(View.GONE);
                } else {
                    openTag.setImageResource(badgeResOpen);
                    openTag.setVisibility(View.VISIBLE);
                }
                int badgeResVersion = BadgeUtils.getVersionTagIcon(info.getDirect_ver_yn(), info.getSubtitle_ver_yn(), info.getDub_ver_yn());
                if(badgeResVersion == -1){
                    versionTag.setVisibility(View.GONE);
                } else {
                    versionTag.setImageResource(badgeResVersion);
                    versionTag.setVisibility(View.VISIBLE);
                }

                titleView.setText(info.getName());
            }
        }
    }


}
