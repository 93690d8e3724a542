/*
 * Shows a horizontal row of movies that stays hidden until onResult delivers a non-empty list.
 * Construction inflates the section layout, attaches a private adapter to a horizontal
 * RecyclerView and sets the view to GONE. onResult passes the raw string to
 * CNJsonParser.getMovieList, whose handler casts the parsed object to a list of CNMovieInfo,
 * copies it into the adapter and shows the view. Each holder fills the poster, the age, theater
 * and version badges, and the title. A tap opens the movie through Navigator with the value 101.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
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
 * <동영상의 같은장르영화>
 * 같은장르영화 고정노출
 */

public class MoviePlayerGenreView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    private Context context;

    private RecyclerView movieList;
    private GenreMovieAdapter adapter;

    public MoviePlayerGenreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Layout is inflated into this view, not into a child, and is scaled before the child lookups.
     * The section starts GONE so an empty result never leaves a blank gap.
     */
    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.scaleup_layout_movie_player_genre, this);
        ViewUtils.applyScale(this);

        TextView title = (TextView) findViewById(R.id.title);
        movieList = (RecyclerView) findViewById(R.id.movieList);

        CmsContentPresenter presenter = new CmsContentPresenter(context, this);

        movieList.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        movieList.addItemDecoration(new GridSpacingDecoration(context, 2, 8f));
        adapter = new GenreMovieAdapter();
        movieList.setAdapter(adapter);

        setVisibility(GONE);
    }

    /**
     * Setting null and then the same adapter forces the list to throw away its current holders and
     * build new ones from the unchanged items.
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
        // Null or empty results return early, so the view stays GONE or keeps whatever an earlier
        // result showed. Only a non-empty list replaces the items and reveals the view.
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

    private class GenreMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Synchronized list owned by the adapter; setItems copies into it rather than keeping the
         * caller's list.
         */
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and refills the list, then notifyDataSetChanged rebinds all visible rows since no
         * finer change is reported.
         */
        public void setItems(List<CNMovieInfo> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
            // Skips binding for a null holder or a null element at this position.
            if(holder == null) return;
            final CNMovieInfo info = items.get(position);
            if(info == null) return;

            if(holder instanceof GenreMovieViewHolder){
                GenreMovieViewHolder vh = (GenreMovieViewHolder) holder;
                vh.bind(info);

                // Set anew on each bind because holders are reused. The listener captures this
                // row's info, so a tap opens the movie currently shown.
                vh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, info.getMovieCode(), 101);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_4, parent, false);
            ViewUtils.applyScale(itemView);
            return new GenreMovieViewHolder(itemView);
        }

        private class GenreMovieViewHolder extends RecyclerView.ViewHolder {
            private ImageView poster;
            private ImageView ageBadge;
            private ImageView openTag;
            private ImageView versionTag;
            private TextView titleView;

            public GenreMovieViewHolder(View itemView) {
                super(itemView);

                poster = (ImageView) itemView.findViewById(R.id.itemImage);
                ageBadge = (ImageView) itemView.findViewById(R.id.itemAge);
                openTag = (ImageView) itemView.findViewById(R.id.itemOpenTag);
                versionTag = (ImageView) itemView.findViewById(R.id.itemVersionTag);
                titleView = (TextView) itemView.findViewById(R.id.itemTitle);
            }

            public void bind(final CNMovieInfo info){
                // Tablets load the poster through loadResized with a fixed target size, and other
                // devices use the plain load. Both fall back to empty_poster.
                if (DeviceUtils.isTablet(getContext())) {
                    ImageLoader.loadResized(getContext(), info.getVPosterImgUrl(), "480", poster, R.drawable.empty_poster, 160, 229);
                } else {
                    ImageLoader.load(getContext(), info.getVPosterImgUrl(), "480", poster, R.drawable.empty_poster);
                }

                ageBadge.setImageResource(BadgeUtils.getAgeIcon(info.getGradeCode()));

                int badgeResOpen = BadgeUtils.getTheaterTagIcon(info.getCine_same_yn(), info.getFirst_open_yn());
                // A -1 from BadgeUtils means no badge, so the tag is hidden. Any other value is a
                // drawable id that is set before the tag is shown.
                if(badgeResOpen == -1){
                    openTag.setVisibility(View.GONE);
                } else {
                    openTag.setImageResource(badgeResOpen);
                    openTag.setVisibility(View.VISIBLE);
                }
                // The version tag follows the same rule, with its icon chosen from the direct,
                // subtitle and dub flags.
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
