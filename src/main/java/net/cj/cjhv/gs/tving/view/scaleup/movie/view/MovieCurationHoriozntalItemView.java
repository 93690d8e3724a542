/*
 * Shows one curation as a titled horizontal strip of movie posters. The constructor inflates the
 * layout and sets up a horizontal RecyclerView whose adapter binds each MovieCurationVo.Movie into
 * a MovieViewHolder: poster, age icon, single tag, badges and title. setData fills the adapter and
 * stores the curation, from value and history path. The see-all button and the poster taps read
 * those stored values when tapped, so the see-all tap relies on setData having run with a non-null
 * curation. A poster tap opens the player for that movie, and the see-all button opens the
 * all-movies grid for the curation code.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import unnamed.AppPreference;
import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;

import ee.MovieHolderAdapter;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
public class MovieCurationHoriozntalItemView extends LinearLayout implements AdBannerListener {
    private TextView titleView;
    private RecyclerView movieList;
    private MovieCurationHorizontalAdapter adapter;
    private MovieCurationVo curation;
    private LinearLayout moveDetailButton;
    private Context context;
    /**
     * Read once at construction; binding checks its PAY_YN flag to decide on the free badge.
     */
    private AppPreference preferences = CNApplication.getInstance().getPreference();
    /**
     * Set by setData and passed as FROM when the see-all grid opens.
     */
    private int from;
    /**
     * Built by setData from the parent screen name and the curation name. It is sent as
     * MOVIE_HISTORY to the grid and as HISTORY_PATH to the player.
     */
    private String historyPath;

    public MovieCurationHoriozntalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children to this view, so findViewById
        // on either this or rootView finds them.
        View rootView = inflate(context, R.layout.scaleup_layout_movie_curation_horizontal_item_view, this);

        titleView = findViewById(R.id.txt_title);

        moveDetailButton = rootView.findViewById(R.id.layoutMoveDetailButton);
        // The listener reads curation, from and historyPath at tap time, so it always uses the
        // latest values given to setData.
        moveDetailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "curation");
                bundle.putString("TITLE", curation.curation_name);
                bundle.putString("CURATION_CODE", curation.curation_code);
                bundle.putInt("FROM", from);

                bundle.putString("MOVIE_HISTORY", historyPath);

                Navigator.openDetail(context, "MOVIE_ALL_GRID", bundle);
            }
        });
        movieList = findViewById(R.id.movieList);
        movieList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The check keeps a single divider decoration on the list, so item spacing is never
        // doubled.
        if (movieList.getItemDecorationCount() == 0) {
            movieList.addItemDecoration(new DecorationFactory.DividerDecoration());
        }

        adapter = new MovieCurationHorizontalAdapter();
        movieList.setAdapter(adapter);

        // Only tablets switch the adapter here; refresh later sets the mode explicitly for both
        // phones and tablets.
        if (DeviceUtils.isTablet(context)) {
            adapter.setPhoneLayout(false);
        }
    }

    /**
     * Holds the strip's movies in a synchronized list that setData replaces. Holders come from
     * MovieHolderAdapter, and binding casts them to MovieViewHolder.
     */
    private class MovieCurationHorizontalAdapter extends MovieHolderAdapter {
        private List items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) { return; }

            final MovieViewHolder viewHolder = (MovieViewHolder) holder;
            final MovieCurationVo.Movie movie = (MovieCurationVo.Movie) items.get(position);
            // A null entry skips binding, so that row keeps whatever its holder last showed.
            if (movie == null) { return; }

            // A fresh listener on every bind captures this position's movie, so a recycled holder
            // opens the movie it now shows.
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CODE", movie.movie_code);
                    bundle.putString("TYPE", ContentType.MOVIE.name());
                    bundle.putString("HISTORY_PATH", historyPath);
                    bundle.putInt("CONTENT_TYPE", ContentType.MOVIE.code);

                    Navigator.openPlayer(v.getContext(), bundle);
                }
            });

            String imgUrl = MovieCurationVo.getImageUrl(movie.image);
            // Tablets load the poster resized to 160 by 229; phones load it without resizing. Both
            // use the same placeholder drawable.
            if(DeviceUtils.isTablet(context)) {
                ImageLoader.loadResized(context, imgUrl, "480", viewHolder.posterView, R.drawable.empty_184_x_263, 160, 229);
            } else {
                ImageLoader.load(context, imgUrl, "480", viewHolder.posterView, R.drawable.empty_184_x_263);
            }

            viewHolder.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie.grade_code));

            if(!TextUtils.isEmpty(movie.billing_package_tag) && "single".equalsIgnoreCase(movie.billing_package_tag)) {
                viewHolder.singleTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.singleTag.setVisibility(View.GONE);
            }

            // The three badges are exclusive, with priority event, then cine_same, then
            // first_open. For example, event_yn "Y" with first_open_yn "Y" shows only the event
            // badge. Every branch sets all three, so a recycled holder keeps no stale badge.
            if("Y".equalsIgnoreCase(movie.event_yn)) {
                viewHolder.eventBadge.setVisibility(View.VISIBLE);
                viewHolder.firstOpenBadge.setVisibility(View.GONE);
                viewHolder.cineBadge.setVisibility(View.GONE);
            } else if("Y".equalsIgnoreCase(movie.cine_same_yn)) {
                viewHolder.eventBadge.setVisibility(View.GONE);
                viewHolder.firstOpenBadge.setVisibility(View.GONE);
                viewHolder.cineBadge.setVisibility(View.VISIBLE);
            } else if("Y".equalsIgnoreCase(movie.first_open_yn)) {
                viewHolder.eventBadge.setVisibility(View.GONE);
                viewHolder.firstOpenBadge.setVisibility(View.VISIBLE);
                viewHolder.cineBadge.setVisibility(View.GONE);
            } else {
                viewHolder.eventBadge.setVisibility(View.GONE);
                viewHolder.firstOpenBadge.setVisibility(View.GONE);
                viewHolder.cineBadge.setVisibility(View.GONE);
            }

            // Free badge appears only when free_yn is "Y" in any case and the PAY_YN preference is
            // false; the preference defaults to false when unset.
            if(!TextUtils.isEmpty(movie.free_yn) && movie.free_yn.equalsIgnoreCase("Y") && !preferences.getBoolean("PAY_YN", false)) {
                viewHolder.freeBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.freeBadge.setVisibility(View.GONE);
            }

            // The version tag text is prepended directly to the Korean name, with no separator
            // added here.
            String versionPrefix = BadgeUtils.getVersionTagText(movie.direct_ver_yn, movie.subtitle_ver_yn, movie.dub_ver_yn);

            viewHolder.titleView.setText(versionPrefix + movie.name.ko);

            viewHolder.bindTags(movie.tving_original_yn, movie.tving_exclusive_yn);
        }
    }

    /**
     * Shows a curation: its name, its movies, and the see-all button where the exposure allows more
     * (more_type_app "y") and more than three movies came; the taps' history path is the parent's.
     */
    public void setData(String parentScreenName, MovieCurationVo curation, int from, String moreTypeApp) {
        // A null curation returns early and leaves the previous curation shown.
        if (curation == null) return;
        this.curation = curation;
        this.from = from;
        // For example, parent "Movie" and curation "Top 10" give "Movie > Top 10".
        this.historyPath = parentScreenName + " > " + curation.curation_name;
        titleView.setText(curation.curation_name);
        // Clearing before addAll replaces the items rather than appending them. A null movies list
        // leaves the strip empty.
        adapter.items.clear();
        if (curation.movies != null) adapter.items.addAll(curation.movies);
        adapter.notifyDataSetChanged();
        // For example, moreTypeApp "Y" with 4 movies shows the button, while 3 movies or any other
        // moreTypeApp hide it.
        moveDetailButton.setVisibility("y".equalsIgnoreCase(moreTypeApp) && adapter.items.size() > 3 ? View.VISIBLE : View.GONE);
    }

    /** The strip holds posters only: it has no preview of its own to play. */
    public void startAutoPlay() {
    }

    public void refresh(boolean isConnected) {
        if(movieList != null && adapter != null) {
            // Detaching before the mode change drops the existing holders, so none laid out in the
            // old mode are reused.
            movieList.setAdapter(null);

            // Re-attach the adapter so the items are bound again in the current mode
            if(DeviceUtils.isTablet(context)) {
                adapter.setPhoneLayout(false);
            } else {
                adapter.setPhoneLayout(true);
            }
            movieList.setAdapter(adapter);
        }
    }
}
