/*
 * Shows the movie home's feed as a horizontal row of clip, image and text cards. bind, load and
 * onResult work as in the box office row. loadFeed fills the adapter, shows the row, and shows a
 * "more" button only for larger lists flagged by the exposure. The adapter picks a holder for each
 * item's contents_type. Each clip holder listens for state changes: it stops other playback in
 * MainActivity, resets the clip started before, and records its own video view. pause, start and
 * setActive act only on that recorded clip. Tapping a card opens its app or web URL, or else the
 * movie's content or CGV page.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.home;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import constants.MovieConstants;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import net.cj.cjhv.gs.tving.view.scaleup.common.DecorationFactory;

import com.ralromex.logger.TvingLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieFeedVideoView2;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieFeedVo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;
import uiutil.TextEllipsizer;

/**
 * 영화 홈 피드 리스트
 */
public class MovieHomeFeedView extends LinearLayout implements AdBannerListener, ResultCallback<Object> {
    private final int startPage = 1;
    private final int pageSize = 20;

    private Context context;
    private TextView titleView;
    private RecyclerView recyclerView;
    private FeedAdapter adapter;
    private ExposuresVo.Expose expose;
    private LinearLayout detailButton;
    /**
     * Starts true, and setActive changes it. While it is false, start does not resume the recorded
     * clip.
     */
    private boolean active = true;

    public MovieHomeFeedView(Context context) {
        this(context, null);
    }

    public MovieHomeFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(context, R.layout.scaleup_layout_movie_home_feed, this);
        titleView = view.findViewById(R.id.txt_title);
        detailButton = view.findViewById(R.id.layoutMoveDetailButton);
        // Opens the curation detail screen, titled with the exposure's name or with a default
        // string when there is none. Any exception thrown while opening is logged and swallowed.
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Bundle bundle = new Bundle();
                    if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
                        bundle.putString("MOVIE_TITLE_TYPE", expose.expose_nm);
                    } else {
                        bundle.putString("MOVIE_TITLE_TYPE", StringHelper.getString(context, R.string.moviehomefeed_movietitle));
                    }

                    Navigator.openDetail(v.getContext(), "MOVIE_FEED_CURATION", bundle);
                } catch (Exception e) {
                    TvingLog.e(e.getMessage());
                }
            }
        });
        recyclerView = view.findViewById(R.id.movieList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The count check keeps this list to a single divider decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DecorationFactory.DividerDecoration());
        }
        adapter = new FeedAdapter();
        recyclerView.setAdapter(adapter);
        // Stays hidden until loadFeed receives at least one item.
        setVisibility(GONE);
    }

    /**
     * A null or empty parse result returns early, leaving the button, the items and the visibility
     * as they were.
     */
    public void loadFeed(int page, String data) {
        CNJsonParser parser = new CNJsonParser();
        parser.parseResultList(data, MovieFeedVo.class, new CNJsonParser.CNParserListener() {
            @Override
            public void onParsingComplete(Object result) {
                List<MovieFeedVo> feedVoList = (List<MovieFeedVo>) result;
                if (feedVoList == null || feedVoList.size() == 0) {
                    return;
                }
                // The button appears only when more_type_app equals "y" in any case and there are
                // more than three items. For example, "Y" with 4 items shows it, while "Y" with 3
                // items or "n" with 10 items hides it.
                if (expose != null && "y".equalsIgnoreCase(expose.more_type_app) && feedVoList.size() > 3) {
                    detailButton.setVisibility(VISIBLE);
                } else {
                    detailButton.setVisibility(GONE);
                }

                adapter.replaceItems(feedVoList);
                setVisibility(VISIBLE);
            }
        });
    }

    /** Takes the home's exposure: its name titles the row. */
    public void bind(ExposuresVo.Expose expose) {
        this.expose = expose;
        if (expose != null && !TextUtils.isEmpty(expose.expose_nm)) {
            titleView.setText(expose.expose_nm);
        }
    }

    /** Asks for the feed that the exposure names; onResult shows it. */
    public void load() {
        if (expose == null || TextUtils.isEmpty(expose.api_param_app)) return;
        new CmsContentPresenter(context, this).request(expose.api_param_app);
    }

    /** Pauses the clip last started, if it plays. */
    public void pause() {
        // adapter.videoView is the clip that most recently reported state 1 or 2, and it may
        // already have scrolled away. Nothing happens before any clip has started.
        if (adapter.videoView != null && adapter.videoView.isVideoPlaying()) adapter.videoView.pausePlayback();
    }

    /** Plays the clip last started again, while the feed is active. */
    public void start() {
        // Resumes only a recorded clip that is not playing, and only while the feed is active.
        if (active && adapter.videoView != null && !adapter.videoView.isVideoPlaying()) adapter.videoView.play();
    }

    /** An inactive feed pauses its clip and starts none again. */
    public void setActive(boolean active) {
        // Clearing the flag pauses the recorded clip at once. Setting it again does not resume the
        // clip; start must be called.
        this.active = active;
        if (!active) pause();
    }

    public void onRefresh() {

    }

    @Override
    public void onResult(int type, Object result) {
        String dataStr = (String) result;
        loadFeed(type, dataStr);
    }

    public void updateLayout(boolean isTablet) {
        // Detaching and reattaching the adapter makes the list recreate and rebind every holder
        // for the new layout.
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(adapter);
        }
    }

    /* 어댑터 */
    private class FeedAdapter extends RecyclerView.Adapter {
        /**
         * These codes map contents_type to a card layout; they are the only view types besides -1.
         */
        private final int TYPE_CLIP = 1;
        private final int TYPE_IMAGE = 2;
        private final int TYPE_TEXT = 3;

        /**
         * A synchronized raw list of MovieFeedVo; every read casts its element back to
         * MovieFeedVo.
         */
        private List items = Collections.synchronizedList(new ArrayList());

        // 마지막으로 재생을 시작한 클립 영상
        private MovieFeedVideoView2 videoView;

        /**
         * Clears and copies the given list, then rebinds all cards. The argument must be non-null.
         */
        public void replaceItems(List feedVoList) {
            items.clear();
            items.addAll(feedVoList);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type is decided by exact, case-sensitive matches on "clip", "image" and "text".
            MovieFeedVo vo = (MovieFeedVo) items.get(position);
            if ("clip".equals(vo.contents_type)) {
                return TYPE_CLIP;
            } else if ("image".equals(vo.contents_type)) {
                return TYPE_IMAGE;
            } else if ("text".equals(vo.contents_type)) {
                return TYPE_TEXT;
            } else {
                // Unknown content types return -1, for which onCreateViewHolder returns an empty holder.
                return -1;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
            if (_holder == null) {
                return;
            }

            // A null entry leaves the holder as it was last bound.
            MovieFeedVo vo = (MovieFeedVo) items.get(position);
            if (vo == null) {
                return;
            }

            if (_holder instanceof ClipViewHolder) {
                // A clip holder is never recycled, so its video view stays with the item it was
                // bound to rather than being rebound to another one.
                _holder.setIsRecyclable(false);
                ClipViewHolder holder = (ClipViewHolder) _holder;
                holder.bind(vo);

                // Opening a clip's item also pauses that clip's playback.
                holder.getDetailLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(v.getContext(), vo);
                        holder.getVideoView().pausePlayback();
                    }
                });
            } else if (_holder instanceof ImageViewHolder) {
                ImageViewHolder holder = (ImageViewHolder) _holder;
                holder.bind(vo);

                // Image and text cards open the item from their detail view rather than the whole
                // card.
                holder.getDetailView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(v.getContext(), vo);
                    }
                });
            } else if (_holder instanceof TextViewHolder) {
                TextViewHolder holder = (TextViewHolder) _holder;
                holder.bind(vo);

                holder.getDetailView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(v.getContext(), vo);
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View view = null;

            if (viewType == TYPE_CLIP) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_home_feed_clip, parent, false);
                vh = new ClipViewHolder(view);
            } else if (viewType == TYPE_IMAGE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_home_feed_image, parent, false);
                vh = new ImageViewHolder(view);
            } else if (viewType == TYPE_TEXT) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_home_feed_text, parent, false);
                vh = new TextViewHolder(view);
            } else {
                // The empty holder matches none of the holder types in onBindViewHolder, so an
                // unknown item shows as a blank view with no click.
                vh = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            return vh;
        }

        private class ClipViewHolder extends RecyclerView.ViewHolder {
            private MovieFeedVideoView2 videoView;
            private TextView nameText;
            private TextView descText;
            private LinearLayout detailLayout;

            public ClipViewHolder(View itemView) {
                super(itemView);

                videoView = itemView.findViewById(R.id.itemVideo);
                videoView.setCornerRadiusType(1);
                nameText = itemView.findViewById(R.id.itemName);
                descText = itemView.findViewById(R.id.itemDesc);
                detailLayout = itemView.findViewById(R.id.layoutDetailView);

                videoView.setRoundedCorner(true);
                videoView.setUseSound(true);
                // Registered once per holder, so the listener keeps pointing at this holder's
                // video view across binds.
                videoView.setVideoStateChangeListener(new MovieFeedVideoView2.VideoStateListener() {
                    @Override
                    public void onVideoStateChanged(int videoState) {
                        // On state 1 or 2, MainActivity is told to stop other playback, so the
                        // context must be a MainActivity. The recorded clip is reset if it is
                        // playing or in state 3, and this view then becomes the recorded clip.
                        if (videoState == 1 || videoState == 2) {
                            ((MainActivity) context).stopOtherPlayback();
                            // 이전에 재생 중이던 클립은 정지
                            if (FeedAdapter.this.videoView != null && (FeedAdapter.this.videoView.isVideoPlaying() || FeedAdapter.this.videoView.getVideoState() == 3)) {
                                FeedAdapter.this.videoView.resetPlayer();
                            }
                            FeedAdapter.this.videoView = getVideoView();
                        }
                    }
                });
            }

            public MovieFeedVideoView2 getVideoView() {
                return videoView;
            }

            public LinearLayout getDetailLayout() {
                return detailLayout;
            }

            /**
             * The item must carry non-null contents and channel objects, because their fields are
             * read directly. The preview image and media code are set before any playback.
             */
            public void bind(MovieFeedVo vo) {
                videoView.setPreview(vo.contents.image_url);
                videoView.setContentSource(102, vo.media_code);

                nameText.setText(vo.channel.channel_name);
                descText.setText(vo.contents.description);
                // The description is cut to two lines.
                TextEllipsizer.ellipsize(descText, 2, TextEllipsizer.DEFAULT_MODE, true);

                detailLayout.setVisibility(VISIBLE);
            }
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView nameText;
            private TextView descText;
            private TextView detailView;

            public ImageViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.itemImage);
                nameText = itemView.findViewById(R.id.itemName);
                descText = itemView.findViewById(R.id.itemDesc);
                detailView = itemView.findViewById(R.id.itemDetailView);
            }

            public TextView getDetailView() {
                return detailView;
            }

            public void bind(MovieFeedVo vo) {
                // The image is requested at 720 by 405, a 16:9 size.
                ImageLoader.loadImage(MovieHomeFeedView.this.getContext(), vo.contents.image_url, 720, 405, imageView, 2131231202);

                nameText.setText(vo.channel.channel_name);
                descText.setText(vo.contents.description);
                TextEllipsizer.ellipsize(descText, 2, TextEllipsizer.DEFAULT_MODE, true);

                detailView.setVisibility(VISIBLE);
            }
        }

        private class TextViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private TextView nameText;
            private TextView descText;
            private TextView scriptText;
            private TextView detailView;

            public TextViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.itemImage);
                scriptText = itemView.findViewById(R.id.txtScript);
                nameText = itemView.findViewById(R.id.itemName);
                descText = itemView.findViewById(R.id.itemDesc);
                detailView = itemView.findViewById(R.id.itemDetailView);
            }

            public TextView getDetailView() {
                return detailView;
            }

            /**
             * The script line and the description both show contents.description. The description
             * is cut to two lines after it is set.
             */
            public void bind(MovieFeedVo vo) {
                ImageLoader.loadImage(MovieHomeFeedView.this.getContext(), vo.contents.image_url, 720, 405, imageView, 2131231202);

                scriptText.setText(vo.contents.description);
                TextEllipsizer.ellipsize(descText, 3, TextEllipsizer.DEFAULT_MODE, true);

                nameText.setText(vo.channel.channel_name);
                descText.setText(vo.contents.description);
                TextEllipsizer.ellipsize(descText, 2, TextEllipsizer.DEFAULT_MODE, true);

                detailView.setVisibility(VISIBLE);
            }
        }

        /**
         * A non-empty aosapp_url is preferred over web_url. Any URL found is opened with
         * ACTION_VIEW. Without a URL, a non-empty movie_code opens the movie content, and
         * otherwise the CGV code is opened. When no URL is present, vo.movie must be non-null.
         */
        private void handleItemClick(Context context, MovieFeedVo vo) {
            String webUrl = "";
            if (TextUtils.isEmpty(vo.aosapp_url)) {
                webUrl = vo.web_url;
            } else {
                webUrl = vo.aosapp_url;
            }
            if (!TextUtils.isEmpty(webUrl)) {
                try {
                    // The activity is started from this view's context rather than the clicked
                    // view's. If no app can handle the URL, the failure is logged and nothing
                    // opens.
                    MovieHomeFeedView.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
                } catch (ActivityNotFoundException e) {
                    TvingLog.e(e.getMessage());
                }
            } else if (!TextUtils.isEmpty(vo.movie.movie_code)) {
                Navigator.openContent(context, ContentType.MOVIE, vo.movie.movie_code, MovieConstants.MOVIE_CONTENT);
            } else {
                // Reached when both URLs and movie_code are empty; cgv_code is passed on without
                // being checked.
                Navigator.openCgvCode(context, vo.movie.cgv_code);
            }
        }
    }
}
