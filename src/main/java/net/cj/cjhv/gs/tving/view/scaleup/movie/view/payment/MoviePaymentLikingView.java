/*
 * Shows a horizontal row of recommended movies that starts hidden. loadRecommendations builds a
 * presenter with this view as its callback and asks for recommendations. onResult parses the
 * response string into MovieRecommendVo items, and a non-empty list replaces the adapter's items
 * and makes the view visible. Each row shows a poster, age badge, pay-type and event labels,
 * theater and version tags, title and genre, and tapping a row opens the movie by its code. On
 * each ad state change the adapter is detached and set again, so the rows are laid out and bound
 * anew.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieRecommendVo;

import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class MoviePaymentLikingView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    /**
     * Kept for inflation, for the presenter and for image loading and device checks inside the row
     * holders.
     */
    private Context context;

    private RecyclerView recommendList;

    /**
     * Null until loadRecommendations runs. Each call to it builds a new presenter.
     */
    private CmsContentPresenter presenter;
    private LikingAdapter adapter;

    public MoviePaymentLikingView(Context context) {
        this(context, null);
    }

    public MoviePaymentLikingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View view = LinearLayout.inflate(context, R.layout.scaleup_layout_movie_payment_liking, this);
        ViewUtils.applyScale(view);

        recommendList = (RecyclerView) findViewById(R.id.recommendList);

        AnimationUtils.loadAnimation(context, R.anim.scaleup_fade_in);

        // A horizontal linear layout makes the recommendations scroll sideways as a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recommendList.setLayoutManager(layoutManager);

        recommendList.addItemDecoration(new GridSpacingDecoration(context, 2, 8.0f));
        adapter = new LikingAdapter();
        recommendList.setAdapter(adapter);
        // The view stays GONE until onResult receives a non-empty list, so an empty or failed
        // request keeps the section out of the layout.
        setVisibility(View.GONE);
    }

    public void onAdStateChanged(boolean loaded) {
        // Setting the adapter to null and back makes the list drop its current rows and bind them
        // again from the same items.
        if (recommendList != null && adapter != null) {
            recommendList.setAdapter(null);
            recommendList.setAdapter(adapter);
        }
    }

    public void loadRecommendations() {
        presenter = new CmsContentPresenter(context, this);
        // The result comes back through onResult, which treats every requestId the same way.
        presenter.requestMovieRecommend(1);
	}

    public void onAdDismissed() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int requestId, String response) {
        CNJsonParser client = new CNJsonParser();
        client.getRecommendMovies(response, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                // The parser passes its result as an Object, and it is cast to the recommendation
                // list here. A null or empty list changes nothing: the earlier items stay and the
                // view keeps its current visibility.
                List<MovieRecommendVo> list = (List<MovieRecommendVo>) result;
                if (list != null && list.size() != 0) {
                    // The parsed list replaces the earlier items instead of being appended to
                    // them.
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                    setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private class LikingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty, so getItemCount returns 0 until a result arrives.
         */
        public List<MovieRecommendVo> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MovieRecommendVo item = items.get(position);
            // A null entry returns without binding, so the holder keeps whatever it showed before.
            if (item == null) { return; }

            if (holder instanceof LikingViewHolder) {
                ((LikingViewHolder) holder).bind(item);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same layout, so viewType is not read and each holder is a
            // LikingViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_3, parent, false);
            ViewUtils.applyScale(view);

            return new LikingViewHolder(view);
        }

        private class LikingViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnail;
            private ImageView ageBadge;
            private ImageView openTag;
            private ImageView versionTag;
            private TextView titleText;
            private TextView genreText;
            private TextView payTypeText;
            private TextView eventText;

            public LikingViewHolder(@NonNull View itemView) {
                super(itemView);

                thumbnail = (ImageView) itemView.findViewById(R.id.itemImage);
                ageBadge = (ImageView) itemView.findViewById(R.id.itemAge);
                openTag = (ImageView) itemView.findViewById(R.id.itemOpenTag);
                versionTag = (ImageView) itemView.findViewById(R.id.itemVersionTag);
                titleText = (TextView) itemView.findViewById(R.id.itemTitle);
                genreText = (TextView) itemView.findViewById(R.id.itemGenre);
                payTypeText = (TextView) itemView.findViewById(R.id.itemPayType);
                eventText = (TextView) itemView.findViewById(R.id.itemEvent);

                // The tag and the click lookup read the adapter position. The click
                // reads it at click time, so it reflects the row's current position rather than
                // the one at construction.
                thumbnail.setTag(Integer.valueOf(getAdapterPosition()));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row that is no longer in the adapter returns at once. A null entry, a
                        // missing movie or an empty code also open nothing. Otherwise the code
                        // goes to Navigator with ContentType.MOVIE and 102.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) { return; }
                        MovieRecommendVo vo = outerAdapter().items.get(position);
                        if (vo == null) { return; }

                        if (vo.movie == null) { return; }
                        if (TextUtils.isEmpty(vo.movie.code)) { return; }

                        Navigator.openContent(view.getContext(), ContentType.MOVIE, vo.movie.code, 102);
                    }
                });
            }

            public void bind(MovieRecommendVo vo) {
                // Without movie data the row is left untouched. All the reads below rely on
                // vo.movie being present.
                if (vo.movie == null) { return; }

                // Picks an image URL from the movie's images using the three codes in the order
                // given. Which code is used is decided by getImageUrl.
                String imageUrl = MovieRecommendVo.getImageUrl(vo.movie.image, new String[] {"CAIM0400", "CAIM0600", "CAIM0700"});
                Log.i("hana", "bind " + imageUrl);

                // Tablets load the poster resized with 160 and 229, and phones load it without a
                // size. Both pass "720" and fall back to the empty thumbnail drawable.
                if (DeviceUtils.isTablet(context)) {
                    ImageLoader.loadResized(context, imageUrl, "720", thumbnail, R.drawable.empty_thumnail, 160, 229);
                } else {
                    ImageLoader.load(context, imageUrl, "720", thumbnail, R.drawable.empty_thumnail);
                }

                ageBadge.setImageResource(BadgeUtils.getAgeIcon(vo.movie.grade_code));

                // Only a billing tag equal to "single", in any case, shows the individual-purchase
                // label in white on its rounded background. Any other tag, or none, hides it.
                if (vo.movie != null && !TextUtils.isEmpty(vo.movie.billing_package_tag)) {
                    if ("single".equalsIgnoreCase(vo.movie.billing_package_tag)) {
                        payTypeText.setText("개별구매");
                        payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                        payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                        payTypeText.setVisibility(View.VISIBLE);
                    } else {
                        payTypeText.setVisibility(View.GONE);
                    }
                } else {
                    payTypeText.setVisibility(View.GONE);
                }

                // An event_yn of "Y" in either case shows the event label. Anything else,
                // including null, hides it.
                if ("Y".equalsIgnoreCase(vo.movie.event_yn)) {
                    eventText.setVisibility(View.VISIBLE);
                } else {
                    eventText.setVisibility(View.GONE);
                }

                int openTagResId = BadgeUtils.getTheaterTagIcon(
                        vo.movie.cine_same_yn,
                        vo.movie.first_open_yn
                );
                // A result of -1 hides the theater tag. Any other value is used as the drawable
                // resource.
                if (openTagResId == -1) {
                    openTag.setVisibility(View.GONE);
                } else {
                    openTag.setImageResource(openTagResId);
                    openTag.setVisibility(View.VISIBLE);
                }

                int versionTagResId = BadgeUtils.getVersionTagIcon(
                        vo.movie.direct_ver_yn,
                        vo.movie.subtitle_ver_yn,
                        vo.movie.dub_ver_yn
                );
                // Same rule for the version tag: -1 hides it, and any other value is set as the
                // image.
                if (versionTagResId == -1) {
                    versionTag.setVisibility(View.GONE);
                } else {
                    versionTag.setImageResource(versionTagResId);
                    versionTag.setVisibility(View.VISIBLE);
                }

                // name.ko and category1_name.ko are read without null checks, so both must be
                // present for a bound movie.
                titleText.setText(vo.movie.name.ko);
                genreText.setText(vo.movie.category1_name.ko);
            }

            /**
             * Gives the click listener in the holder's constructor access to the enclosing
             * adapter's items.
             */
            final LikingAdapter outerAdapter() {
                return LikingAdapter.this;
            }
        }
    }
}
