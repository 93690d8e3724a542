/*
 * Shows a horizontally scrolling row of recommended movies that stays hidden until a non-empty
 * result arrives. Construction inflates the section layout, wires a horizontal RecyclerView to a
 * private adapter and sets the view to GONE. When onResult is called with a raw string, it hands
 * the string to CNJsonParser.getRecommendMovies. The handler casts the parsed object to a list of
 * MovieRecommendVo, copies it into the adapter and makes the view visible. Each holder fills
 * poster, badges, purchase label, event marker, title and genre from the item's movie field, and a
 * tap opens that movie through Navigator with the value 102.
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
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieRecommendVo;

import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;


public class MoviePlayerFixedView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    private Context context;

    private RecyclerView movieList;
    private FixedMovieAdapter adapter;

    public MoviePlayerFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Inflates the section layout into this LinearLayout itself, then applies scaling to the
     * inflated tree. The adapter is attached before any data exists so that setItems can notify it
     * later. GONE keeps the empty section from taking space.
     */
    private void initView(){
        LayoutInflater.from(context).inflate(R.layout.scaleup_layout_movie_player_fixed, this);
        ViewUtils.applyScale(this);

        TextView title = (TextView) findViewById(R.id.title);
        movieList = (RecyclerView) findViewById(R.id.movieList);

        CmsContentPresenter presenter = new CmsContentPresenter(context, this);

        movieList.setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        movieList.addItemDecoration(new GridSpacingDecoration(context, 2, 8f));
        adapter = new FixedMovieAdapter();
        movieList.setAdapter(adapter);

        setVisibility(GONE);
    }

    /**
     * Detaching and reattaching the same adapter makes the RecyclerView discard its current
     * holders and create and bind new ones. Item layouts are inflated and scaled again while the
     * item list is kept.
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
    public void onResult(final int viewType, String params) {
        // The parsed result reaches the handler as a plain Object and is cast to a list. A null or
        // empty list returns early, so the section stays hidden on first load, or keeps its
        // earlier items if a previous result filled it.
        new CNJsonParser().getRecommendMovies(params, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object object) {
                List<MovieRecommendVo> list = (List<MovieRecommendVo>) object;
                if(list == null || list.size() == 0) return;
                adapter.setItems(list);
                setVisibility(VISIBLE);
            }
        });
    }


    private class FixedMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MovieRecommendVo> items = Collections.synchronizedList(new ArrayList<MovieRecommendVo>());
        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole contents by copying the caller's elements into this list, so later
         * changes to the caller's list are not shown. notifyDataSetChanged then rebinds every
         * visible row.
         */
        public void setItems(List<MovieRecommendVo> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
            // Null holders and null list elements are skipped without binding.
            if(holder == null) return;
            final MovieRecommendVo vo = items.get(position);
            if(vo == null) return;

            if(holder instanceof FixedMovieViewHolder){
                FixedMovieViewHolder vh = (FixedMovieViewHolder) holder;
                vh.bind(vo);

                // The listener is set on every bind because holders are recycled. It captures this
                // position's vo, so a tap opens the item now shown, and it does nothing when
                // vo.movie is null.
                vh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vo.movie == null) return;
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, vo.movie.code, 102);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_3, parent, false);
            ViewUtils.applyScale(itemView);
            return new FixedMovieViewHolder(itemView);
        }

        private class FixedMovieViewHolder extends RecyclerView.ViewHolder {
            private ImageView poster;
            private ImageView ageBadge;
            private ImageView openTag;
            private ImageView versionTag;
            private TextView titleView;
            private TextView genreView;

            private TextView payTypeView;
            private TextView eventView;

            public FixedMovieViewHolder(View itemView) {
                super(itemView);

                poster = (ImageView) itemView.findViewById(R.id.itemImage);
                ageBadge = (ImageView) itemView.findViewById(R.id.itemAge);
                openTag = (ImageView) itemView.findViewById(R.id.itemOpenTag);
                versionTag = (ImageView) itemView.findViewById(R.id.itemVersionTag);
                titleView = (TextView) itemView.findViewById(R.id.itemTitle);
                genreView = (TextView) itemView.findViewById(R.id.itemGenre);

                payTypeView = (TextView) itemView.findViewById(R.id.itemPayType);
                eventView = (TextView) itemView.findViewById(R.id.itemEvent);
            }

            /**
             * Returns before touching any view when vo.movie is null. The poster URL comes from
             * getImageUrl over the movie's image data with the three listed codes, and
             * empty_poster is passed as the placeholder.
             */
            public void bind(final MovieRecommendVo vo){
                if(vo.movie == null) return;
                String imgUrl = MovieRecommendVo.getImageUrl(vo.movie.image, new String[]{"CAIM0400", "CAIM0600", "CAIM0700"});
                ImageLoader.load(context, imgUrl, "720", poster, R.drawable.empty_poster);

                ageBadge.setImageResource(BadgeUtils.getAgeIcon(vo.grade_code));
                // The purchase label shows only when billing_package_tag equals single ignoring
                // case, for example SINGLE. A null, empty or other tag hides it.
                if(vo.movie != null && !TextUtils.isEmpty(vo.movie.billing_package_tag) && "single".equalsIgnoreCase(vo.movie.billing_package_tag)){
                    payTypeView.setText("개별구매");
                    payTypeView.setTextColor(Color.parseColor("#FFFFFF"));
                    payTypeView.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                    payTypeView.setVisibility(VISIBLE);
                }else{
                    payTypeView.setVisibility(GONE);
                }
                // An event_yn of Y or y shows the event marker; any other value, including null,
                // hides it.
                if("Y".equalsIgnoreCase(vo.movie.event_yn)){
                    eventView.setVisibility(View.VISIBLE);
                }else{
                    eventView.setVisibility(View.GONE);
                }

                int badgeResOpen = BadgeUtils.getTheaterTagIcon(vo.movie.cine_same_yn, vo.movie.first_open_yn);
                // BadgeUtils returns -1 when no badge applies, and in that case the tag is hidden
                // instead of given an image.
                if(badgeResOpen == -1){
                    openTag.setVisibility(View.GONE);
                } else {
                    openTag.setImageResource(badgeResOpen);
                    openTag.setVisibility(View.VISIBLE);
                }
                int badgeResVersion = BadgeUtils.getVersionTagIcon(vo.movie.direct_ver_yn, vo.movie.subtitle_ver_yn, vo.movie.dub_ver_yn);
                if(badgeResVersion == -1){
                    versionTag.setVisibility(View.GONE);
                } else {
                    versionTag.setImageResource(badgeResVersion);
                    versionTag.setVisibility(View.VISIBLE);
                }
                titleView.setText(vo.movie.name.ko);
                genreView.setText(vo.movie.category1_name.ko);
            }
        }
    }


}
