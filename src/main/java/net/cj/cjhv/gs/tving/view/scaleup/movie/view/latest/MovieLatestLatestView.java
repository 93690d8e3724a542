/*
 * Shows a grid of the latest movies, three per row, that stays hidden until loadLatest gets a
 * non-empty result. loadLatest asks a CmsContentPresenter for one page of twelve movies with fixed
 * string arguments. The presenter calls back onResult with a callback id, and
 * CNJsonParser.getMovieList turns it into CNMovieInfo items that replace the adapter's contents.
 * Each cell binds a poster, age badge, title, a label for the "single" billing tag, an event label
 * and two tag icons chosen through BadgeUtils, and a click opens the movie through Navigator.
 * TopOffsetDecoration spaces the rows using the same column count as the grid.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.BannerView;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;


public class MovieLatestLatestView extends LinearLayout implements BannerView, ResultCallback<String> {

    private final int pageStart = 1;
    /**
     * Number of movies requested per load; with three columns this fills four rows.
     */
    private final int pageSize = 12;

    private Context context;
    private TextView totalButton;
    private TextView allViewButton;
    private RecyclerView movieList;

    private LatestAdapter adapter;
    private Animation animation;
    /**
     * Page sent with each request. Nothing in this class changes it, so every loadLatest call asks
     * for the first page again.
     */
    private int page = 1;

    private CmsContentPresenter loader;

    public MovieLatestLatestView(Context context) {
        this(context, null);
    }

    public MovieLatestLatestView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    private void initView() {
        View.inflate(context, R.layout.scaleup_layout_movie_latest_latest, this);
        totalButton = (TextView) findViewById(R.id.moveTotalButton);
        allViewButton = (TextView) findViewById(R.id.allViewButton);
        movieList = (RecyclerView) findViewById(R.id.movieList);

        animation = AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

        totalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        allViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click, so both buttons run whatever listener totalButton holds.
                totalButton.performClick();
            }
        });

        // The decoration's threshold of 3 has to match the span count set on the next line, or the
        // gap would land on the wrong rows.
        movieList.addItemDecoration(new TopOffsetDecoration(context));
        movieList.setLayoutManager(new GridLayoutManager(context, 3));

        adapter = new LatestAdapter();
        movieList.setAdapter(adapter);

        // Hidden until onResult gets a non-empty list; allViewButton is made visible at the same
        // point.
        setVisibility(GONE);
    }

    @Override
    public void onDetach() {

    }

    public void loadLatest() {
        // Each call builds a new presenter with this view as the callback target.
        loader = new CmsContentPresenter(context, this);
        loader.requestMovieList(
                pageStart, page, pageSize,
                "new",
                "all",
                "simple"
        );
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int serviceType, String callbackId) {
        CNJsonParser api = new CNJsonParser();
        api.getMovieList(callbackId, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object data) {
                List<CNMovieInfo> items = (List<CNMovieInfo>) data;
                // A null or empty list leaves the current items and visibility unchanged.
                if(items == null || items.size() == 0) {
                    return;
                }

                // setItems clears first, so this replaces the grid's contents instead of appending
                // to them.
                adapter.setItems(items);
                allViewButton.setVisibility(VISIBLE);

                setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void onRecreateRequested(boolean isVisible) {
        if (movieList != null && adapter != null) {
            movieList.setAdapter(null);
            movieList.setAdapter(adapter);
        }
    }

    /**
     * Adds a top gap to every cell outside the first grid row.
     */
    private class TopOffsetDecoration extends RecyclerView.ItemDecoration {

        private Context context;

        public TopOffsetDecoration(Context context) {
            this.context = context;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The base implementation zeroes outRect, so cells that skip the branch below get no
            // offset.
            super.getItemOffsets(outRect, view, parent, state);

            // every row below the first gets a top gap
            if (parent.getChildAdapterPosition(view) >= 3) {
                // In the 3-column grid, positions 0 to 2 get no top gap and position 3 onward gets
                // 20dp converted to pixels. A view with no adapter position yields -1
                // (RecyclerView.NO_POSITION) and also gets none.
                outRect.top = (int) ViewUtils.dpToPx(context, 20f);
            }
        }
    }

    private class LatestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The synchronized wrapper makes each clear, addAll, get and size call lock the list.
         */
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<CNMovieInfo>());

        public void setItems(List<CNMovieInfo> items) {
            // Clearing first means a repeated load of the same page does not duplicate movies.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if(viewHolder == null) {
                return;
            }

            CNMovieInfo item = items.get(position);

            if(item == null) {
                return;
            }

            if(viewHolder instanceof LatestAdapter.LatestViewHolder) {
                // Final copy captured by the click listener. The listener is set again on every
                // bind, so a recycled holder opens the movie it now shows.
                final CNMovieInfo movie = item;

                ((LatestAdapter.LatestViewHolder) viewHolder).bindMovie(item);
                ((LatestAdapter.LatestViewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(
                                v.getContext(),
                                ContentType.MOVIE,
                                movie.getMovieCode(),
                                ContentType.MOVIE.code
                        );
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The same holder type serves every position, and viewType is not consulted.
            View itemView = inflater.inflate(R.layout.scaleup_item_movie_common_list_5, parent, false);

            return new LatestAdapter.LatestViewHolder(itemView);
        }

        private class LatestViewHolder extends RecyclerView.ViewHolder {

            private ImageView posterImage;
            private TextView eventLabel;
            private ImageView ageBadge;
            private ImageView openTag;
            private ImageView versionTag;
            private TextView titleText;
            private TextView payTypeText;

            public LatestViewHolder(View itemView) {
                super(itemView);

                posterImage = (ImageView) itemView.findViewById(R.id.itemImage);
                eventLabel = (TextView) itemView.findViewById(R.id.itemEvent);
                ageBadge = (ImageView) itemView.findViewById(R.id.itemAge);
                openTag = (ImageView) itemView.findViewById(R.id.itemOpenTag);
                versionTag = (ImageView) itemView.findViewById(R.id.itemVersionTag);
                titleText = (TextView) itemView.findViewById(R.id.itemTitle);
                payTypeText = (TextView) itemView.findViewById(R.id.itemPayType);
            }

            /**
             * Fills every child view of the cell from the movie. Each optional view is shown or
             * hidden in both branches, because holders are reused across positions.
             */
            public void bindMovie(CNMovieInfo item) {
                // 영화 포스터 이미지 설정
                if(DeviceUtils.isTablet(MovieLatestLatestView.this.getContext())) {
                    // Tablets load the poster through loadResized with a 160 by 229 target size;
                    // other devices use the plain load. Both pass the same "720" argument and
                    // placeholder.
                    ImageLoader.loadResized(MovieLatestLatestView.this.getContext(),
                            item.getVPosterImgUrl(),
                            "720",
                            posterImage,
                            R.drawable.empty_184_x_263,
                            160,
                            229);
                } else {
                    // getContext here resolves to the enclosing view's context, the same one the
                    // tablet branch names explicitly.
                    ImageLoader.load(getContext(),
                            item.getVPosterImgUrl(),
                            "720",
                            posterImage,
                            R.drawable.empty_184_x_263);
                }

                // 등급 뱃지 설정
                ageBadge.setImageResource(BadgeUtils.getAgeIcon(item.getGradeCode()));

                // 제목 설정
                titleText.setText(item.getName());

                // 단일상품 표시
                if(!TextUtils.isEmpty(item.getBilling_package_tag()) && "single".equalsIgnoreCase(item.getBilling_package_tag())) {
                    // Only a tag equal to "single", ignoring case, shows the label with white text
                    // and its own background. Every other tag, including null, hides it, so a
                    // recycled row does not keep it.
                    String itemPayType = StringHelper.getString(context, R.string.movielatestlatest_itempaytype);

                    payTypeText.setText(itemPayType);
                    payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                    payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                    payTypeText.setVisibility(VISIBLE);
                } else {
                    payTypeText.setVisibility(GONE);
                }

                // 라벨 설정
                if("Y".equalsIgnoreCase(item.getEvent_yn())) {
                    // equalsIgnoreCase on a null flag returns false, so a missing flag hides the
                    // label just as "N" does.
                    eventLabel.setVisibility(VISIBLE);
                } else {
                    eventLabel.setVisibility(GONE);
                }

                int openTagResId = BadgeUtils.getTheaterTagIcon(item.getCine_same_yn(), item.getFirst_open_yn());
                // -1 from BadgeUtils means no tag applies, and the view is hidden. Otherwise the
                // resource is shown, and every branch sets visibility to undo recycled state.
                if(openTagResId == -1) {
                    openTag.setVisibility(GONE);
                } else {
                    openTag.setImageResource(openTagResId);
                    openTag.setVisibility(VISIBLE);
                }

                int versionTagResId = BadgeUtils.getVersionTagIcon(item.getDirect_ver_yn(), item.getSubtitle_ver_yn(), item.getDub_ver_yn());
                // Same -1 convention as the theater tag, here driven by the three version flags.
                if(versionTagResId == -1) {
                    versionTag.setVisibility(GONE);
                } else {
                    versionTag.setImageResource(versionTagResId);
                    versionTag.setVisibility(VISIBLE);
                }
            }
        }
    }
}
