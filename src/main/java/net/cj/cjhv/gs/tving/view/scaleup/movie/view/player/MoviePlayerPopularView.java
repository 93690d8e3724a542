/*
 * Shows a horizontal row of popular movies under the player. setUp builds the list with
 * PopularAdapter and hides the view. For a content code, onResult calls CNJsonParser.getMovieList;
 * a non-empty list of CNMovieInfo fills the adapter and shows the view. The view's viewType field
 * chooses the row holder in onCreateViewHolder: 101 gives PopularFullViewHolder, with poster,
 * purchase, event, age, theater and version tags, and 102 gives PopularCompactViewHolder without
 * the theater and version tags. The same number goes to Navigator when a row is tapped.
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

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

public class MoviePlayerPopularView extends LinearLayout implements AdBannerListener, ResultCallback<String> {
    private Context context;
    private RecyclerView movieList;
    /**
     * Chooses the row holder in onCreateViewHolder; it starts at 101, the full holder.
     */
    private int viewType = 101;

    private PopularAdapter adapter;

    public MoviePlayerPopularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUp();
    }

    private void setUp() {
        ViewUtils.applyScale(LinearLayout.inflate(context, R.layout.scaleup_layout_movie_player_popular, this));

        TextView title = (TextView) findViewById(R.id.title);
        movieList = (RecyclerView) findViewById(R.id.movieList);

        // 생성한 CmsContentPresenter 객체는 보관하지 않음.
        new CmsContentPresenter(context, this);

        movieList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Spacing comes from GridSpacingDecoration with 2 and 8.0F, the same arguments the
        // recommendation row uses.
        movieList.addItemDecoration(new GridSpacingDecoration(context, 2, 8.0F));
        adapter = new PopularAdapter();
        movieList.setAdapter(adapter);

        // Hidden until onResult delivers at least one movie.
        setVisibility(View.GONE);
    }

    public void refresh(boolean isActive) {
        if (movieList == null || adapter == null) return;

        // Detaching and reattaching the same adapter makes the list lay out every row again from
        // the current items.
        movieList.setAdapter(null);
        movieList.setAdapter(adapter);
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int type, String contentCode) {
        // The content code goes unchanged to getMovieList, and the result is treated as a list of
        // CNMovieInfo.
        new CNJsonParser().getMovieList(contentCode, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object ret) {
                List<CNMovieInfo> mhsVoList = (List<CNMovieInfo>) ret;

                // A null or empty result returns early, so an empty first response keeps the row
                // hidden.
                if (mhsVoList == null || mhsVoList.size() == 0) return;

                adapter.setItems(mhsVoList);
                setVisibility(VISIBLE);
            }
        });
    }

    public void release() {

    }

    private class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Own synchronized copy of the items, replaced wholesale by setItems.
         */
        private List<CNMovieInfo> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Clears and then copies, so the caller's list is not shared; an empty argument empties
         * the row and notifyDataSetChanged rebinds what is left.
         */
        public void setItems(List<CNMovieInfo> items) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            // A null entry returns without binding, leaving the recycled view as it was.
            CNMovieInfo movieInfo = items.get(position);

            if (movieInfo == null) return;

            // The holder's class, not the position, decides which bind runs; each listener
            // captures this row's movieInfo.
            if (holder instanceof PopularFullViewHolder) {
                PopularFullViewHolder viewHolder = (PopularFullViewHolder) holder;

                viewHolder.bind(movieInfo);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full holder passes 101 and the compact one 102, the same numbers
                        // viewType uses to choose them.
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, movieInfo.getMovieCode(), 101);
                    }
                });
            } else if (holder instanceof PopularCompactViewHolder) {
                PopularCompactViewHolder viewHolder = (PopularCompactViewHolder) holder;

                viewHolder.bind(movieInfo);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.openContent(v.getContext(), ContentType.MOVIE, movieInfo.getMovieCode(), 102);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reads the enclosing view's field, not the viewType parameter, so every row created
            // in a pass gets the same holder kind; both branches inflate the same list_4 layout.
            if (MoviePlayerPopularView.this.viewType == 101) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_4, parent, false);
                ViewUtils.applyScale(itemView);

                return new PopularFullViewHolder(itemView);
            } else if (MoviePlayerPopularView.this.viewType == 102) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_common_list_4, parent, false);
                ViewUtils.applyScale(itemView);

                return new PopularCompactViewHolder(itemView);
            }

            return null;
        }

        /**
         * Binds every badge the list_4 layout offers, including the theater and version tags.
         */
        private class PopularFullViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private TextView eventText;
            private ImageView ageIcon;
            private ImageView openTagIcon;
            private ImageView versionTagIcon;
            private TextView titleText;
            private TextView payTypeText;

            public PopularFullViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.itemImage);
                eventText = itemView.findViewById(R.id.itemEvent);
                ageIcon = itemView.findViewById(R.id.itemAge);
                openTagIcon = itemView.findViewById(R.id.itemOpenTag);
                versionTagIcon = itemView.findViewById(R.id.itemVersionTag);
                titleText = itemView.findViewById(R.id.itemTitle);
                payTypeText = itemView.findViewById(R.id.itemPayType);
            }

            public void bind(CNMovieInfo movieInfo) {

                // 이미지
                if (DeviceUtils.isTablet(getContext())) {
                    ImageLoader.loadResized(getContext(), movieInfo.getVPosterImgUrl(), "480", thumbnail, R.drawable.empty_poster, 160, 229);
                } else {
                    ImageLoader.load(getContext(), movieInfo.getVPosterImgUrl(), "480", thumbnail, R.drawable.empty_poster);
                }

                // 개별구매 태그
                if (TextUtils.isEmpty(movieInfo.getBilling_package_tag())) {
                    payTypeText.setVisibility(View.GONE);
                } else {
                    // Only "single", in any letter case, shows the purchase label in white on its
                    // rounded background; every other non-empty value hides it like an empty one.
                    if ("single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                        payTypeText.setText("개별구매");
                        payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                        payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                        payTypeText.setVisibility(VISIBLE);
                    } else {
                        payTypeText.setVisibility(View.GONE);
                    }
                }

                // 이벤트 태그
                if ("Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
                    eventText.setVisibility(View.VISIBLE);
                } else {
                    eventText.setVisibility(View.GONE);
                }



                // Every bind sets the age image from getGradeCode, so a recycled row never shows
                // the previous movie's badge.
                ageIcon.setImageResource(BadgeUtils.getAgeIcon(movieInfo.getGradeCode()));

                // 극장동시, 최초공개 태그
                int openTagId = BadgeUtils.getTheaterTagIcon(movieInfo.getCine_same_yn(), movieInfo.getFirst_open_yn());
                // BadgeUtils gives -1 when neither theater nor first-release applies, and the icon
                // is then hidden rather than given a resource.
                if (openTagId == -1) {
                    openTagIcon.setVisibility(View.GONE);
                } else {
                    openTagIcon.setImageResource(openTagId);
                    openTagIcon.setVisibility(View.VISIBLE);
                }

                // 자막, 더빙, 노컷 태그
                int versionTagId = BadgeUtils.getVersionTagIcon(movieInfo.getDirect_ver_yn(), movieInfo.getSubtitle_ver_yn(), movieInfo.getDub_ver_yn());
                // The same -1 rule applies to the version tag derived from the direct, subtitle
                // and dub flags.
                if (versionTagId == -1) {
                    versionTagIcon.setVisibility(View.GONE);
                } else {
                    versionTagIcon.setImageResource(versionTagId);
                    versionTagIcon.setVisibility(View.VISIBLE);
                }

                // Only the title is set as text here; this holder has no genre field.
                titleText.setText(movieInfo.getName());
            }
        }

        /**
         * Binds a subset of the same layout: poster, age badge, purchase label, event label and
         * title, with no theater or version tags.
         */
        private class PopularCompactViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private ImageView ageIcon;
            private TextView payTypeText;
            private TextView titleText;
            private TextView eventText;

            public PopularCompactViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.itemImage);
                ageIcon = itemView.findViewById(R.id.itemAge);
                payTypeText = itemView.findViewById(R.id.itemPayType);
                titleText = itemView.findViewById(R.id.itemTitle);
                eventText = itemView.findViewById(R.id.itemEvent);
            }

            public void bind(CNMovieInfo movieInfo) {

                // Same tablet sizing and empty_poster fallback as the full holder.
                if (DeviceUtils.isTablet(getContext())) {
                    ImageLoader.loadResized(getContext(), movieInfo.getVPosterImgUrl(), "480", thumbnail, R.drawable.empty_poster, 160, 229);
                } else {
                    ImageLoader.load(getContext(), movieInfo.getVPosterImgUrl(), "480", thumbnail, R.drawable.empty_poster);
                }

                // Reset on every bind, like the full holder, so recycled rows stay in step with
                // their item.
                ageIcon.setImageResource(BadgeUtils.getAgeIcon(movieInfo.getGradeCode()));

                // 개별구매 태그
                if (TextUtils.isEmpty(movieInfo.getBilling_package_tag())) {
                    payTypeText.setVisibility(View.GONE);
                } else {
                    // The same "single"-only purchase rule as the full holder.
                    if ("single".equalsIgnoreCase(movieInfo.getBilling_package_tag())) {
                        payTypeText.setText("개별구매");
                        payTypeText.setTextColor(Color.parseColor("#FFFFFF"));
                        payTypeText.setBackgroundResource(R.drawable.scaleup_bg_cc9a24a3_radius2);
                        payTypeText.setVisibility(VISIBLE);
                    } else {
                        payTypeText.setVisibility(View.GONE);
                    }
                }

                // 이벤트 태그
                if ("Y".equalsIgnoreCase(movieInfo.getEvent_yn())) {
                    // Shown or hidden on every bind, so a recycled row never keeps an event label
                    // from its earlier movie.
                    eventText.setVisibility(View.VISIBLE);
                } else {
                    eventText.setVisibility(View.GONE);
                }

                // The name is set on every bind.
                titleText.setText(movieInfo.getName());
            }
        }
    }
}
