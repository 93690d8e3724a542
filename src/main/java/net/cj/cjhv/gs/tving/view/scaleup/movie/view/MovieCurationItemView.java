/*
 * Shows one curation as a three-column grid of at most twelve movies, with a type label, a name
 * and two buttons leading to the full grid. bind stores the curation and from value, gives the
 * movie list to the adapter and chooses the type label from curation_type. The adapter trims the
 * list, copies it into its own synchronized list and binds each cell's poster, age icon and tags
 * through MovieItemViewHolder. Tapping a cell opens that movie's content with the stored from
 * value. RowSpacingDecoration adds a top gap above every row after the first.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieCurationVo;


import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

public class MovieCurationItemView extends LinearLayout implements AdBannerListener {
    private TextView typeView;
    private TextView nameView;
    private TextView moreButton;
    private RecyclerView movieList;
    private TextView allViewButton;

    private MovieCurationAdapter adapter;

    private String curationKey;
    private MovieCurationVo curation;
    private int from;

    private Context context;
    /**
     * Twelve items fill four rows of the three-column grid.
     */
    private final int maxItems = 12;

    private int pageIndex = 1;

    public MovieCurationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = inflate(context, R.layout.scaleup_layout_movie_curation_item_view, this);

        typeView = rootView.findViewById(R.id.curationType);
        nameView = rootView.findViewById(R.id.curationName);
        moreButton = rootView.findViewById(R.id.moveTotalButton);
        // The listener reads curation and from at tap time, so it relies on bind having stored a
        // non-null curation.
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "curation");
                bundle.putString("TITLE", curation.curation_name);
                bundle.putString("CURATION_CODE", curation.curation_code);
                bundle.putInt("FROM", from);

                Navigator.openDetail(context, "MOVIE_ALL_GRID", bundle);
            }
        });

        movieList = rootView.findViewById(R.id.movieList);

        allViewButton = rootView.findViewById(R.id.allViewButton);
        allViewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding to moreButton keeps both buttons on one path that builds the same
                // Bundle.
                moreButton.performClick();
            }
        });

        // The decoration's position test assumes three columns, matching the GridLayoutManager
        // span count set next.
        movieList.addItemDecoration(new RowSpacingDecoration(context));
        movieList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new MovieCurationAdapter();
        movieList.setAdapter(adapter);
    }

    private class RowSpacingDecoration extends RecyclerView.ItemDecoration {
        private Context context;

        public RowSpacingDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Positions 0 to 2 form the first row and get no gap; position 5 gets 20dp converted
            // to pixels. A view with no adapter position yields -1 and also gets no gap.
            if(parent.getChildAdapterPosition(view) >= 3) {
                outRect.top = (int) ViewUtils.dpToPx(context, 20);
            }
        }
    }

    private class MovieCurationAdapter extends RecyclerView.Adapter {
        private List items = Collections.synchronizedList(new ArrayList<>());

        /**
         * For example, 15 movies lose the last 3, leaving the first 12; null gives an empty grid.
         * The all-view button is made visible on every call, even when the grid is empty.
         */
        public void setItems(List items) {
            this.items.clear();

            // Trimming removes from the end of the passed list itself, so the caller's list, here
            // curation.movies, is shortened too.
            while(items != null && items.size() > maxItems) {
                items.remove(items.size() - 1);
            }

            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();

            allViewButton.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) { return; }

            final MovieCurationVo.Movie movie = (MovieCurationVo.Movie) items.get(position);
            if (movie == null) { return; }

            // onCreateViewHolder only creates MovieItemViewHolder, so this check passes for every
            // holder this adapter makes.
            if(holder instanceof MovieItemViewHolder) {
                final MovieItemViewHolder viewHolder = (MovieItemViewHolder) holder;
                viewHolder.bindMovie(movie);

                viewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // from is read from the outer view at tap time, so a later bind changes
                        // the value a tap sends.
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, movie.movie_code, from);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the cell to the grid itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_5, parent, false);
            return new MovieItemViewHolder(v);
        }

        private class MovieItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private ImageView ageTag;
            private ImageView openTag;
            private ImageView versionTag;
            private TextView payType;
            private TextView titleView;
            private TextView eventLabel;

            public MovieItemViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.itemImage);
                ageTag = itemView.findViewById(R.id.itemAge);
                openTag = itemView.findViewById(R.id.itemOpenTag);
                versionTag = itemView.findViewById(R.id.itemVersionTag);
                payType = itemView.findViewById(R.id.itemPayType);
                titleView = itemView.findViewById(R.id.itemTitle);
                eventLabel = itemView.findViewById(R.id.itemEvent);
            }

            public void bindMovie(MovieCurationVo.Movie movie) {
                String imgUrl = MovieCurationVo.getImageUrl(movie.image);

                // Tablets load the poster resized to 160 by 229; phones load it unresized. Both
                // use the same placeholder drawable.
                if(DeviceUtils.isTablet(context)) {
                    ImageLoader.loadResized(context, imgUrl, "480", imageView, R.drawable.empty_184_x_263, 160, 229);
                } else {
                    ImageLoader.load(context, imgUrl, "480", imageView, R.drawable.empty_184_x_263);
                }

                ageTag.setImageResource(BadgeUtils.getAgeIcon(movie.grade_code));

                // Text, color and background are set each time the tag is shown. Any other tag
                // value, or an empty one, hides the label.
                if(!TextUtils.isEmpty(movie.billing_package_tag) && "single".equalsIgnoreCase(movie.billing_package_tag)) {
                    payType.setText(StringHelper.getString(context, R.string.moviecurationitem_itempaytype));
                    payType.setTextColor(getContext().getColor(R.color.white));
                    payType.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                    payType.setVisibility(View.VISIBLE);
                } else {
                    payType.setVisibility(View.GONE);
                }

                if("Y".equalsIgnoreCase(movie.event_yn)) {
                    eventLabel.setVisibility(View.VISIBLE);
                } else {
                    eventLabel.setVisibility(View.GONE);
                }

                // A return of -1 means no icon applies, so the tag is hidden. Otherwise the
                // returned value is used as the drawable resource.
                int version = BadgeUtils.getTheaterTagIcon(movie.cine_same_yn, movie.first_open_yn);
                if(version == -1) {
                    openTag.setVisibility(View.GONE);
                } else {
                    openTag.setImageResource(version);
                    openTag.setVisibility(View.VISIBLE);
                }

                int cine = BadgeUtils.getVersionTagIcon(movie.direct_ver_yn, movie.subtitle_ver_yn, movie.dub_ver_yn);
                if(cine == -1) {
                    versionTag.setVisibility(View.GONE);
                } else {
                    versionTag.setImageResource(cine);
                    versionTag.setVisibility(View.VISIBLE);
                }

                // The title comes from movie_name, with no version prefix; the version is shown as
                // an icon instead.
                titleView.setText(movie.movie_name);
            }
        }
    }

    /**
     * Detaching and reattaching the adapter makes RecyclerView discard its current rows and bind
     * every item again.
     */
    public void refresh(boolean isConnected) {
        if(movieList != null && adapter != null) {
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
    }

    /**
     * curation must not be null, because its name and movies are read at once. The key and from
     * value are stored before anything is drawn.
     */
    public void bind(String curationKey, MovieCurationVo curation, int from) {
        this.curationKey = curationKey;
        this.curation = curation;
        this.from = from;

        nameView.setText(this.curation.curation_name);
        adapter.setItems(this.curation.movies);

        typeView.setVisibility(View.VISIBLE);
        // curation_type is matched case-sensitively: "event" and "plan" each set their own label
        // text. Any other value, including null, hides the label.
        if("event".equals(this.curation.curation_type)) {
            typeView.setText(getResources().getString(R.string.moviecommonlist_event));
        } else if("plan".equals(this.curation.curation_type)) {
            typeView.setText(StringHelper.getString(context, R.string.moviecurationitem_curationplan));
        } else {
            typeView.setVisibility(View.GONE);
        }
    }
}
