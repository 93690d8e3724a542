package net.cj.cjhv.gs.tving.view.scaleup.movie.view.home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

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

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

import ee.MovieHolderAdapter;

import unnamed.AppPreference;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

/**
 * Horizontal poster strip of movies; it stays hidden until a parsed list arrives, and its "more"
 * button leads to the full curation screen.
 */
public class MovieHomeNotMissView extends LinearLayout implements AdBannerListener {
    private Context context;
    private TextView titleView;
    private LinearLayout moreButton;
    private RecyclerView recyclerView;

    private ExposuresVo.Expose expose;

    /**
     * The page size is fixed at 20.
     */
    private final int pageSize = 20;
    private List items = new ArrayList();

    private NotMissAdapter adapter;

    private String historyPath;

    private AppPreference settings;

    public MovieHomeNotMissView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.settings = CNApplication.getInstance().getPreference();

        this.context = context;

        initView();
    }

    public void refresh(boolean z) {
        if(recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            if(DeviceUtil.isLargeScreen(getContext())) {
                adapter.setPhoneLayout(false);
            } else {
                adapter.setPhoneLayout(true);
            }
            recyclerView.setAdapter(adapter);
        }
    }

    public void initView() {
        inflate(this.context, R.layout.scaleup_view_movie_home_notmiss, this);
        this.titleView = (TextView) findViewById(R.id.txt_title);

        this.setVisibility(View.GONE);

        this.moreButton = (LinearLayout) findViewById(R.id.layoutMoveDetailButton);
        this.moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Bundle bundle = new Bundle();
                    // The title falls back to a localized string when the expose or its name is
                    // missing.
                    if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
                        bundle.putString("MOVIE_TITLE_TYPE", expose.expose_nm);
                    } else {
                        bundle.putString("MOVIE_TITLE_TYPE", StringHelper.getString(context, R.string.moviehomenotmiss_movietitle));
                    }
                    bundle.putInt("MOVIE_SEEALL_TYPE", 0);
                    bundle.putInt("MOVIE_POPULAR_TYPE", 0);
                    // This reads expose.api_param_app even when expose is null; the resulting
                    // NullPointerException is caught below and only logged, so the tap does
                    // nothing.
                    bundle.putString("MOVIE_CURATION_POSITION_KEY", expose.api_param_app);
                    bundle.putInt("MOVIE_REQ_TYPE", 1);
                    bundle.putString("MOVIE_HISTORY", historyPath);
                    Navigator.openDetail(view.getContext(), "MOVIE_CURATION", bundle);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
            }
        });

        this.recyclerView = (RecyclerView) findViewById(R.id.movieHomeNotMissRecyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if(recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new DecorationFactory.DividerDecoration());

        adapter = new NotMissAdapter();
        recyclerView.setAdapter(adapter);

        if(DeviceUtil.isLargeScreen(getContext())) {
            adapter.setPhoneLayout(false);
        }
    }

    private class NotMissAdapter extends MovieHolderAdapter {

        /**
         * A separate list from the view's items; appendItems adds to it and never replaces it.
         */
        private List items = new ArrayList();

        private void appendItems(List items) {
            if (this.items == null) {
                this.items = new ArrayList();
            }
            if (items != null) this.items.addAll(items);
        }

        @Override
        public int getItemCount() {
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                MovieHolderAdapter.MovieViewHolder mHolder = (MovieHolderAdapter.MovieViewHolder) holder;
                mHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is looked up when the card is clicked, using the position
                        // captured at bind time.
                        CNVodInfo vod = (CNMovieInfo) items.get(position);
                        if(vod != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("CODE", vod.getMovieCode());
                            bundle.putString("TYPE", ContentType.MOVIE.name());
                            bundle.putString("HISTORY_PATH", historyPath);
                            bundle.putInt("CONTENT_TYPE", ContentType.MOVIE.code);
                            Navigator.openPlayer(view.getContext(), bundle);
                        }
                    }
                });

                CNMovieInfo movie_info = (CNMovieInfo) this.items.get(position);
                if (movie_info != null) {
                    // Large screens load the poster resized to 160 x 229; phones load it at its
                    // natural size. Both use the "480" variant and the same placeholder.
                    if(DeviceUtil.isLargeScreen(getContext())) {
                        ImageLoader.loadResized(MovieHomeNotMissView.this.getContext(), movie_info.getVPosterImgUrl(), "480", mHolder.posterView, R.drawable.empty_184_x_263, 160, 229);
                    } else {
                        ImageLoader.load(MovieHomeNotMissView.this.getContext(), movie_info.getVPosterImgUrl(), "480", mHolder.posterView, R.drawable.empty_184_x_263);
                    }
                    mHolder.gradeView.setImageResource(BadgeUtils.getAgeIcon(movie_info.getGradeCode()));

                    if(!TextUtils.isEmpty(movie_info.getBilling_package_tag()) && "single".equalsIgnoreCase(movie_info.getBilling_package_tag())) {
                        mHolder.singleTag.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.singleTag.setVisibility(View.GONE);
                    }

                    // At most one of the event, same-as-cinema and first-open badges shows,
                    // checked in that priority order.
                    if ("Y".equalsIgnoreCase(movie_info.getEvent_yn())) {
                        mHolder.eventBadge.setVisibility(View.VISIBLE);
                        mHolder.firstOpenBadge.setVisibility(View.GONE);
                        mHolder.cineBadge.setVisibility(View.GONE);
                    } else if ("Y".equalsIgnoreCase(movie_info.getCine_same_yn())) {
                        mHolder.eventBadge.setVisibility(View.GONE);
                        mHolder.firstOpenBadge.setVisibility(View.GONE);
                        mHolder.cineBadge.setVisibility(View.VISIBLE);
                    } else if ("Y".equalsIgnoreCase(movie_info.getFirst_open_yn())) {
                        mHolder.eventBadge.setVisibility(View.GONE);
                        mHolder.firstOpenBadge.setVisibility(View.VISIBLE);
                        mHolder.cineBadge.setVisibility(View.GONE);
                    } else {
                        mHolder.eventBadge.setVisibility(View.GONE);
                        mHolder.firstOpenBadge.setVisibility(View.GONE);
                        mHolder.cineBadge.setVisibility(View.GONE);
                    }

                    // The free badge is hidden whenever the stored PAY_YN preference is true.
                    if (movie_info.isFree() && !(settings.getBoolean("PAY_YN", false))) {
                        mHolder.freeBadge.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.freeBadge.setVisibility(View.GONE);
                    }

                    String ver = BadgeUtils.getVersionTagText(movie_info.getDirect_ver_yn(), movie_info.getSubtitle_ver_yn(), movie_info.getDub_ver_yn());
                    mHolder.titleView.setText(ver + movie_info.getName());

                    //오리지널, TVING Exclusive
                    mHolder.bindTags(movie_info.getTving_original_yn(), movie_info.getTving_exclusive_yn());
                }

            } catch (Exception e) {}
        }

    }

    private CNJsonParser.CNParserListener callback = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object jsonObject) {
            if (jsonObject instanceof List) {
                // Each callback adds the parsed list to the view's running list, which is never
                // cleared.
                items.addAll((List) jsonObject);
                setVisibility(View.VISIBLE);

                if (items == null) {
                    items = new ArrayList<>();
                }
                // The "more" button appears only when expose allows it ("y", case-insensitive) and
                // there are more than 3 items in total.
                if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && items != null && items.size() > 3) {
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }

                // Passes only the new batch, so the adapter holds each item once.
                adapter.appendItems((List) jsonObject);
                adapter.notifyDataSetChanged();
            } else {
                // A non-list result, including null, hides the whole strip.
                setVisibility(View.GONE);
            }
        }
    };

}
