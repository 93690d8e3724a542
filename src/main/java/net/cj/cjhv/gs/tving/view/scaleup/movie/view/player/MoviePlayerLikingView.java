/*
 * Shows a horizontal row of recommended movies under the player, titled with the signed-in user's
 * name when there is one. setUp inflates the layout, wires a RecyclerView to LikingAdapter and
 * hides the whole view. onResult takes a content code and asks CNJsonParser for recommendations;
 * only a non-empty list reaches the adapter and makes the view visible. LikingViewHolder binds
 * each row from a MovieRecommendVo, and a tap opens that movie through Navigator, while refresh
 * rebinds every row by detaching and reattaching the same adapter.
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

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.network.account.LoginManager;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class MoviePlayerLikingView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    /**
     * Kept from the constructor and reused by setUp and by the row holders for inflation, tablet
     * checks and image loading.
     */
    private Context context;
    private TextView sectionTitle;
    private RecyclerView likingList;
    private LikingAdapter adapter;

    public MoviePlayerLikingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUp();
    }

    /**
     * Assigns likingList and adapter, which refresh and onResult depend on, so it runs from the
     * constructor before either can be called.
     */
    private void setUp() {
        // Inflates straight into this LinearLayout, so sectionTitle and likingList are then found
        // on this view itself.
        ViewUtils.applyScale(LinearLayout.inflate(context, R.layout.scaleup_layout_movie_player_liking, this));

        sectionTitle = (TextView) findViewById(R.id.sectionTitle);
        likingList = (RecyclerView) findViewById(R.id.likingList);

        // 생성한 CmsContentPresenter 객체는 보관하지 않음.
        new CmsContentPresenter(context, this);

        // One horizontal row, items laid out left to right.
        likingList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        likingList.addItemDecoration(new GridSpacingDecoration(context, 2, 8.0F));
        adapter = new LikingAdapter();
        likingList.setAdapter(adapter);

        String displayName = LoginManager.getUserName();

        // A null or empty user name falls back to the generic heading rather than formatting an
        // empty name into the title.
        if (TextUtils.isEmpty(displayName)) {
            sectionTitle.setText("추천영화");
        } else {
            sectionTitle.setText(String.format("%s님이 좋아할 만한 영화", displayName));
        }

        // Starts hidden so an empty section never shows; onResult makes it visible only after data
        // arrives.
        setVisibility(View.GONE);
    }

    public void refresh(boolean isActive) {
        // Returns early if setUp has not assigned the list or the adapter.
        if (likingList == null || adapter == null) return;

        // Setting the adapter to null and back makes the RecyclerView lay out its rows afresh from
        // the adapter's current items.
        likingList.setAdapter(null);
        likingList.setAdapter(adapter);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int type, String contentCode) {
        // The code passed in goes unchanged to getRecommendMovies, and the handler below receives
        // the parsed result.
        new CNJsonParser().getRecommendMovies(contentCode, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object ret) {
                // The result is treated as a list of MovieRecommendVo; a null or empty list
                // returns early, so on a first load the view stays hidden.
                List<MovieRecommendVo> mhsVoList = (List<MovieRecommendVo>) ret;

                if (mhsVoList == null || mhsVoList.size() == 0) return;

                adapter.setItems(mhsVoList);
                // Shown only after the adapter holds the items, so the row appears already filled.
                setVisibility(VISIBLE);
            }
        });
    }

    public void release() {

    }

    /**
     * Holds its own synchronized copy of the items and has a single view type, so every holder it
     * creates is a LikingViewHolder.
     */
    private class LikingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<MovieRecommendVo> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and copies instead of keeping the caller's list, so later changes to that list
         * never reach the adapter; an empty argument leaves the row empty, and
         * notifyDataSetChanged rebinds every row.
         */
        public void setItems(List<MovieRecommendVo> items) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            // A null entry returns without binding, so the recycled holder keeps whatever it
            // showed last.
            MovieRecommendVo vo = items.get(position);

            if (vo == null) return;

            if (holder instanceof LikingViewHolder) {
                LikingViewHolder likingViewHolder = (LikingViewHolder) holder;

                likingViewHolder.bind(vo);
                // The listener is replaced on each bind and captures this row's vo, so a recycled
                // view always opens the movie it currently shows.
                likingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, vo.movie.code, 101);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_3, parent, false);
            ViewUtils.applyScale(itemView);

            return new LikingViewHolder(itemView);
        }

        private class LikingViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private ImageView ageIcon;
            private ImageView openTagIcon;          // 극장동시, 최초공개 태그
            private ImageView versionTagIcon;       // 자막, 더빙, 노컷 태그
            private TextView titleText;
            private TextView genreText;
            private TextView payTypeText;
            private TextView eventText;

            public LikingViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.itemImage);
                ageIcon = itemView.findViewById(R.id.itemAge);
                openTagIcon = itemView.findViewById(R.id.itemOpenTag);
                versionTagIcon = itemView.findViewById(R.id.itemVersionTag);
                titleText = itemView.findViewById(R.id.itemTitle);
                genreText = itemView.findViewById(R.id.itemGenre);
                payTypeText = itemView.findViewById(R.id.itemPayType);
                eventText = itemView.findViewById(R.id.itemEvent);
            }

            public void bind(MovieRecommendVo vo) {
                MovieRecommendVo.Movie movie = vo.movie;

                // Without a movie object nothing is bound, and the recycled view keeps its
                // previous content.
                if (movie == null) return;

                final String[] imageSizeList = new String[] { "CAIM0400", "CAIM0600", "CAIM0700" };

                // The three size codes are handed to MovieRecommendVo.getImageUrl to pick the
                // poster address.
                String imgUrl = MovieRecommendVo.getImageUrl(movie.image, imageSizeList);

                // Tablets load the image resized to 160 by 229, phones load it without a target
                // size; both fall back to empty_thumnail.
                if (DeviceUtils.isTablet(context)) {
                    ImageLoader.loadResized(context, imgUrl, "720", thumbnail, R.drawable.empty_thumnail, 160, 229);
                } else {
                    ImageLoader.load(context, imgUrl, "720", thumbnail, R.drawable.empty_thumnail);
                }

                // The age badge comes from the recommendation's own grade_code, not from the movie
                // object.
                ageIcon.setImageResource(BadgeUtils.getAgeIcon(vo.grade_code));

                // 개별구매 태그
                if (vo.movie == null || TextUtils.isEmpty(vo.movie.billing_package_tag)) {
                    payTypeText.setVisibility(View.GONE);
                } else {

                    // Only a billing tag of "single", in any letter case, shows the individual
                    // purchase label; any other non-empty value hides it just as an empty one
                    // does.
                    if ("single".equalsIgnoreCase(vo.movie.billing_package_tag)) {
                        payTypeText.setText("개별구매");
                        payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                        payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                        payTypeText.setVisibility(VISIBLE);
                    } else {
                        payTypeText.setVisibility(View.GONE);
                    }
                }

                // Each optional label is set both ways, shown or hidden, so a recycled row never
                // keeps a label from its earlier item.
                if ("Y".equalsIgnoreCase(vo.movie.event_yn)) {
                    eventText.setVisibility(View.VISIBLE);
                } else {
                    eventText.setVisibility(View.GONE);
                }

                // 극장동시, 최초공개 태그
                int openTagId = BadgeUtils.getTheaterTagIcon(movie.cine_same_yn, movie.first_open_yn);
                // BadgeUtils gives -1 when no theater or first-release tag applies, and the icon
                // is then hidden instead of being given a resource.
                if (openTagId == -1) {
                    openTagIcon.setVisibility(View.GONE);
                } else {
                    openTagIcon.setImageResource(openTagId);
                    openTagIcon.setVisibility(View.VISIBLE);
                }

                // 자막, 더빙, 노컷 태그
                int versionTagId = BadgeUtils.getVersionTagIcon(movie.direct_ver_yn, movie.subtitle_ver_yn, movie.dub_ver_yn);
                // The same -1 rule applies to the version tag derived from the direct, subtitle
                // and dub flags.
                if (versionTagId == -1) {
                    versionTagIcon.setVisibility(View.GONE);
                } else {
                    versionTagIcon.setImageResource(versionTagId);
                    versionTagIcon.setVisibility(View.VISIBLE);
                }

                // Title and genre both use the Korean text of their localized names.
                titleText.setText(vo.movie.name.ko);
                genreText.setText(vo.movie.category1_name.ko);
            }
        }
    }
}
