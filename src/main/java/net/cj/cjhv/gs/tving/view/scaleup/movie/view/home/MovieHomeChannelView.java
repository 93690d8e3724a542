package net.cj.cjhv.gs.tving.view.scaleup.movie.view.home;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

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

import banner.BannerAdapter;

import com.ralromex.logger.TvingLog;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieChannelInfo;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import util.BroadcastProgressUtil;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

/**
 * Horizontal strip of movie channels; it stays hidden until a parse yields at least one channel,
 * and each card opens that channel's detail screen.
 */
public class MovieHomeChannelView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {

    private Context context;

    private TextView titleView;
    private RecyclerView movieList;

    private List items;
    private ChannelAdapter adapter;

    private String historyPath;
    private ExposuresVo.Expose expose;

    public MovieHomeChannelView(Context context) {
        this(context, null);
    }

    public MovieHomeChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = inflate(this.context, R.layout.scaleup_layout_movie_home_channel, this);
        this.titleView = (TextView) view.findViewById(R.id.txt_title);
        this.movieList = (RecyclerView) view.findViewById(R.id.movieList);
        this.movieList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Added only when none is present, so re-running setup on the same RecyclerView never
        // stacks a second spacing decoration.
        if(this.movieList.getItemDecorationCount() == 0) this.movieList.addItemDecoration(new BannerAdapter.BannerItemDecoration());

        this.adapter = new ChannelAdapter();
        // The adapter's default mode is left in place on phones; only large screens switch it
        // here, while refresh sets both cases explicitly.
        if(DeviceUtil.isLargeScreen(context)) {
            this.adapter.setPhoneMode(false);
        }
        this.movieList.setAdapter(this.adapter);

        this.setVisibility(View.GONE);
    }

    public void refresh(boolean keepCurrentPage) {
        if(this.movieList != null && this.adapter != null) {
            this.movieList.setAdapter(null);
            if(DeviceUtil.isLargeScreen(context)) {
                this.adapter.setPhoneMode(false);
            } else {
                this.adapter.setPhoneMode(true);
            }
            this.movieList.setAdapter(this.adapter);
        }
    }

    @Override
    public void onResult(int callbackKey, Object object) {
        // Assumes the response body is a String; any other object type throws ClassCastException
        // here.
        this.loadChannels(callbackKey, (String) object);
    }

    /** Takes the home's exposure: its name titles the row and names the history path. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            titleView.setText(expose.expose_nm);
            historyPath = "홈 > " + expose.expose_nm;
        }
    }

    /** Asks for the channel list that the exposure names; onResult shows it. */
    public void load() {
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    /**
     * Parsing is delegated to CNJsonParser and the result arrives in onParsed; a null or empty
     * list leaves both the view and the adapter's contents as they were.
     */
    public void loadChannels(int callbackKey, String data) {
        new CNJsonParser().parseMovieChannelList(data, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object jsonObject) {
                MovieHomeChannelView.this.items = (List) jsonObject;
                if (MovieHomeChannelView.this.items != null && MovieHomeChannelView.this.items.size() != 0) {
                    MovieHomeChannelView.this.setVisibility(View.VISIBLE);
                    // The adapter copies the list into its own storage, so later changes to this
                    // view's items field do not reach it.
                    adapter.setItems(items);
                }
            }
        });
    }

    private class ChannelAdapter extends BannerAdapter {

        /**
         * The adapter keeps its own synchronized list, so clear and addAll in setItems each run
         * under the list's lock.
         */
        private List items = Collections.synchronizedList(new ArrayList());

        public void setItems(List items) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            } else {
                BannerAdapter.ItemHolder target = (BannerAdapter.ItemHolder) holder;
                // Cast assumes every element is a CNMovieChannelInfo; a null element returns early
                // and leaves the recycled holder showing its previous contents.
                final CNMovieChannelInfo info = (CNMovieChannelInfo) this.items.get(position);
                if (info == null) {
                    return;
                } else {
                    target.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (info.getChannel() == null) {
                                return;
                            } else {
                                // Only type "M" adds a VIDEO_TYPE extra; every other type opens
                                // the detail screen with just the code, type and history path.
                                if ("M".equals(info.getType())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CODE", info.getChannel().getChannel_code());
                                    bundle.putString("TYPE", ContentType.MOVIE_CHANNEL.name());
                                    bundle.putString("VIDEO_TYPE", ContentType.TVING_TV.name());
                                    bundle.putString("HISTORY_PATH", historyPath);
                                    Navigator.openPlayer(view.getContext(), bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CODE", info.getChannel().getChannel_code());
                                    bundle.putString("TYPE", ContentType.MOVIE_CHANNEL.name());
                                    bundle.putString("HISTORY_PATH", historyPath);
                                    Navigator.openPlayer(view.getContext(), bundle);
                                }
                            }
                        }
                    });

                    CNMovieChannelInfo.Program program = info.getProgram();
                    if (program != null) {
                        ImageLoader.load(context, program.getImage_url(), "360", target.image, R.drawable.empty_248_x_140);

                        String grade_type = program.getGrade_code();
                        String grade_type2 = info.getEpisode() != null ? info.getEpisode().getGrade_code() : "";
                        // indexOf(...) > 0 matches "0500" only after the first character, so a
                        // code that begins with "0500" does not show the badge. Either the program
                        // grade or the episode grade can turn it on.
                        if ((!TextUtils.isEmpty(grade_type) && grade_type.indexOf("0500") > 0) || (!TextUtils.isEmpty(grade_type2) && grade_type2.indexOf("0500") > 0)) {
                            target.gradeBadge.setVisibility(View.VISIBLE);
                        } else {
                            target.gradeBadge.setVisibility(View.GONE);
                        }
                        String title = program.getProgram_name();
                        String episode = "";
                        // The episode number is appended only when it is positive, for example
                        // frequency 12 gives the title plus " 12" and the localized episode
                        // suffix.
                        if (info.getEpisode() != null && info.getEpisode().getFrequency() > 0) {
                            episode = " " + info.getEpisode().getFrequency() + StringHelper.getString(context, R.string.moviehomechannel_programepisode);
                            title += episode;
                        }
                        target.title.setText(title);
                    }

                    // Failures while computing the progress bar from the start and end times are
                    // logged, and the rest of the card still binds.
                    try {
                        String startDate = String.valueOf(info.getBroadcast_start_time());
                        String endDate = String.valueOf(info.getBroadcast_end_time());
                        BroadcastProgressUtil.updateProgress(startDate, endDate, target.progress, R.drawable.common_progress_continue_half);
                    } catch (Exception e) {
                        TvingLog.e(e.getMessage());
                    }

                    if (info.getChannel() != null) {
                        target.channelName.setText(info.getChannel().getChannel_name());
                    }
                }
            }
        }
    } // end of ChannelAdapter
}
