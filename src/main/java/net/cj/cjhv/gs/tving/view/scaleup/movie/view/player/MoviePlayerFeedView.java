/*
 * Shows a paged feed of clip, image and text posts for the movie player, hidden until the first
 * non-empty page. loadFeed stores the category ids and requests the current page. The more button
 * raises pageNumber and requests the next page with the same ids. onResult parses the response,
 * tells the FeedLoadListener whether anything came back, replaces rows on page 1 or appends them
 * later, and hides the more button after a short page. Clip rows report video state so only one
 * plays at a time, and pauseClipVideos and stopClipVideos act on the clip videos in the attached
 * children.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.commonview.ImageView.CircleImageView;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieVideoView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieFeedVo;

import support.DateUtil;
import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

import util.ChannelLogoLoader;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

public class MoviePlayerFeedView extends LinearLayout implements AdBannerListener, ResultCallback<String> {

    private Context context;

    private CmsContentPresenter presenter;

    private RecyclerView contentList;
    private FeedAdapter feedAdapter;

    private RelativeLayout moreButton;

    /**
     * Optional, and set through setLoadEvent. It receives page results and clip start events, and
     * every use checks it for null.
     */
    private FeedLoadListener loadListener;

    /**
     * Remembered by loadFeed so the more button can request further pages for the same categories.
     */
    private String categoryId;
    private String subCategoryId;
    /**
     * Starts at 1 and is only ever increased. loadFeed does not reset it, so after paging, a later
     * loadFeed requests the current page and its result is appended.
     */
    private int pageNumber = 1;

    public MoviePlayerFeedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        initView();
    }

    private void initView() {
        LinearLayout.inflate(context, R.layout.scaleup_layout_movie_player_feed, this);
        contentList = (RecyclerView) findViewById(R.id.contentList);

        moreButton = (RelativeLayout) findViewById(R.id.moreButton);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page number goes up before the request, so onResult sees a value above 1 and
                // appends. The 1, 5, "new" and "all" arguments match loadFeed, and 5 is the same
                // count onResult compares against.
                pageNumber += 1;
                presenter.requestMovieFeed(
                        1,
                        pageNumber,
                        5,
                        "new",
                        "all",
                        categoryId,
                        subCategoryId
                );
            }
        });

        // Created once and shared by loadFeed and the more button. Both requests report back
        // through onResult.
        presenter = new CmsContentPresenter(context, this);

        contentList.addItemDecoration(new GridSpacingDecoration(context, 1, 28f));
        feedAdapter = new FeedAdapter();
        contentList.setAdapter(feedAdapter);

        // Stays GONE until onResult receives a non-empty page.
        setVisibility(View.GONE);
    }

    public void onAdStateChanged(boolean loaded) {
        // Detaching and setting the adapter again makes the list drop its rows and bind them anew
        // from the same feed items.
        if (contentList != null && feedAdapter != null) {
            contentList.setAdapter(null);
            contentList.setAdapter(feedAdapter);
        }
    }

    public void loadFeed(String categoryId, String subCategoryId) {
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        presenter.requestMovieFeed(
                1,
                pageNumber,
                5,
                "new",
                "all",
                categoryId,
                subCategoryId
        );
    }

    public void onAdDismissed() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int requestId, String response) {
        CNJsonParser client = new CNJsonParser();
        client.parseMovieFeed(response, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object result) {
                List<MovieFeedVo> items = (List<MovieFeedVo>) result;
                // A null or empty page hides the more button and reports failure, leaving the
                // current rows and visibility as they were.
                if (items == null || items.size() == 0) {
                    moreButton.setVisibility(View.GONE);
                    if (loadListener != null) {
                        loadListener.onLoadResult(false);
                    }
                    return;
                }

                // Success is reported before the rows are updated.
                if (loadListener != null) {
                    loadListener.onLoadResult(true);
                }

                // Page 1 replaces the adapter contents, and later pages are added after the
                // existing rows.
                if (pageNumber > 1) {
                    feedAdapter.appendItems(items);
                } else {
                    feedAdapter.replaceItems(items);
                }

                // A page with fewer than five items is taken as the last one. For example, a page
                // of 3 hides the more button, while a full page of 5 keeps it shown.
                if (items.size() < 5) {
                    moreButton.setVisibility(View.GONE);
                }

                setVisibility(View.VISIBLE);
            }
        });
    }

    public void pauseClipVideos() {
        // Uses each attached child's index as the adapter position when asking for its content
        // type. Each clip row's video view is then paused.
        int itemCount = contentList.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            String contentType = feedAdapter.getContentType(i);
            if (!"clip".equals(contentType)) { continue; }

            MovieVideoView targetView = (MovieVideoView) contentList.getChildAt(i)
                    .findViewById(R.id.itemVideo);
            targetView.pause();
        }
    }

    public void stopClipVideos() {
        // Returns at once unless a clip has reported starting. After the clip videos among the
        // attached children are stopped, the flag is cleared so the next call does nothing until
        // another clip starts.
        if (!feedAdapter.isVideoPlaying()) { return; }

        int itemCount = contentList.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            String contentType = feedAdapter.getContentType(i);
            if (!"clip".equals(contentType)) { continue; }

            MovieVideoView targetView = (MovieVideoView) contentList.getChildAt(i)
                    .findViewById(R.id.itemVideo);
            targetView.stop();
        }

        feedAdapter.setVideoPlaying(false);
    }

    public void setLoadEvent(FeedLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * onLoadResult reports whether a page came back non-empty. onLoadStateChanged is called with
     * true when a clip video reports state 1 or 2.
     */
    public interface FeedLoadListener {
        void onLoadResult(boolean success);
        void onLoadStateChanged(boolean isLoading);
    }

    private class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Each single call on this list is synchronized on its own.
         */
        private List<MovieFeedVo> feedItems = Collections.synchronizedList(new ArrayList<>());
        /**
         * The clip video that most recently reported state 1 or 2. When another clip starts, this
         * one is paused.
         */
        private MovieVideoView playingVideo;
        /**
         * Set to true when a clip starts, and cleared only by stopClipVideos.
         */
        private boolean videoPlaying = false;

        private void openContent(MovieFeedVo feed) {
            // Prefers the app URL and falls back to the web URL when the app URL is null or empty.
            // If no activity handles the VIEW intent, the error is printed and nothing opens.
            String url = TextUtils.isEmpty(feed.aosapp_url) ? feed.web_url : feed.aosapp_url;
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException error) {
                error.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return feedItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Maps contents_type to a view type: "clip" is 1, "image" is 2 and "text" is 3,
            // compared exactly.
            MovieFeedVo item = feedItems.get(position);
            if ("clip".equals(item.contents_type)) {
                return 1;
            } else if ("image".equals(item.contents_type)) {
                return 2;
            } else if ("text".equals(item.contents_type)) {
                return 3;
            }
            // Unknown content types return -1, for which onCreateViewHolder returns an empty holder.
            return -1;
        }

        public void appendItems(List<MovieFeedVo> items) {
            // The previous last row is refreshed first, then the new items are reported as
            // inserted after it.
            notifyItemChanged(feedItems.size() - 1);
            feedItems.addAll(items);
            // Example: with 10 rows and 5 new items, row 9 is refreshed, the list grows to 15, and
            // positions 10 to 14 are reported as inserted.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder == null) { return; }

            MovieFeedVo item = feedItems.get(position);
            if (item == null) { return; }

            // Each bind attaches a new click listener that captures this item, so a recycled
            // holder opens the post it now shows.
            if (holder instanceof ClipViewHolder) {
                ((ClipViewHolder) holder).bindClip(item);
                ((ClipViewHolder) holder).detailButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openContent(item);
                    }
                });
            } else if (holder instanceof ImageViewHolder) {
                ((ImageViewHolder) holder).bindImage(item);
                ((ImageViewHolder) holder).detailButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openContent(item);
                    }
                });
            } else if (holder instanceof TextViewHolder) {
                ((TextViewHolder) holder).bindText(item);
                ((TextViewHolder) holder).detailButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openContent(item);
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 1, 2 and 3 inflate their own layouts and scale them. Any other type gets a
            // bare View in an anonymous holder, which onBindViewHolder passes over because it
            // matches none of the holder classes.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scaleup_item_movie_feed_clip, parent, false);
                ViewUtils.applyScale(view);
                return new ClipViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scaleup_item_movie_feed_image, parent, false);
                ViewUtils.applyScale(view);
                return new ImageViewHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.scaleup_item_movie_feed_text, parent, false);
                ViewUtils.applyScale(view);
                return new TextViewHolder(view);
            }
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        public boolean isVideoPlaying() {
            return videoPlaying;
        }

        public String getContentType(int position) {
            // Throws if the position is outside the list. pauseClipVideos and stopClipVideos pass
            // child indexes here.
            MovieFeedVo vo = feedItems.get(position);
            return vo.contents_type;
        }

        public void setVideoPlaying(boolean videoPlaying) {
            this.videoPlaying = videoPlaying;
        }

        public void replaceItems(List<MovieFeedVo> items) {
            // Clearing before adding makes page 1 results fully replace earlier rows. A full data
            // change is then reported.
            feedItems.clear();
            feedItems.addAll(items);
            notifyDataSetChanged();
        }

        private class ClipViewHolder extends RecyclerView.ViewHolder {

            private MovieVideoView video;
            private CircleImageView channelLogo;
            private TextView nameText;
            private TextView dateText;
            private TextView descText;
            private TextView detailButton;

            public ClipViewHolder(@NonNull View itemView) {
                super(itemView);

                video = (MovieVideoView) itemView.findViewById(R.id.itemVideo);
                channelLogo = (CircleImageView) itemView.findViewById(R.id.itemLogo);
                nameText = (TextView) itemView.findViewById(R.id.itemName);
                dateText = (TextView) itemView.findViewById(R.id.itemDate);
                descText = (TextView) itemView.findViewById(R.id.itemDesc);
                detailButton = (TextView) itemView.findViewById(R.id.itemDetailView);

                // Every clip video uses rounded corners and plays with sound.
                video.setRoundedCorner(true);
                video.setUseSound(true);
                video.setVideoStateChangeListener(new MovieVideoView.VideoStateChangeListener() {
                    @Override
                    public void onVideoStateChanged(int state) {
                        // Without a listener the callback returns before touching playingVideo.
                        // The one-at-a-time pausing therefore only takes effect once setLoadEvent
                        // has been called.
                        if (loadListener == null) { return; }
                        // Only states 1 and 2 count as a start here. Other states are ignored by
                        // this listener.
                        if (state == 1 || state == 2) {
                            loadListener.onLoadStateChanged(true);

                            // 다른 영상 있으면 멈춘다
                            if (playingVideo != null) {
                                // The previous video is paused only if it reports playing or is in
                                // state 3.
                                if (playingVideo.isPlaying() || playingVideo.getVideoState() == 3) {
                                    playingVideo.pause();
                                }
                            }

                            // 플레이 상태를 변경 후 멈추도록 player와 상태를 update한다.
                            outerAdapter().playingVideo = video;
                            videoPlaying = true;
                        }
                    }
                });
            }

            public void bindClip(MovieFeedVo contents) {
                // The preview image is set before prepare is called with 102 and the clip's media
                // code.
                video.setPreview(contents.contents.image_url);
                video.prepare(102, contents.media_code);

                // Logo, channel name, formatted registration date and description fill the header.
                // The description is then passed to ChannelLogoLoader.ellipsize with 3 and its
                // ELLIPSIS constant.
                ImageLoader.load(
                        getContext(),
                        contents.channel.channel_img,
                        "360",
                        channelLogo,
                        R.drawable.scaleup_bg_transparent
                );
                nameText.setText(contents.channel.channel_name);
                dateText.setText(DateUtil.formatDate(contents.regist_date));
                descText.setText(contents.contents.description);

                ChannelLogoLoader.ellipsize(
                        descText,
                        3,
                        ChannelLogoLoader.ELLIPSIS,
                        true
                );

                // The detail button is shown when either URL is non-empty, the same URLs
                // openContent chooses between.
                if (!TextUtils.isEmpty(contents.aosapp_url) || !TextUtils.isEmpty(contents.web_url)) {
                    detailButton.setVisibility(View.VISIBLE);
                }
            }

            /**
             * Lets the video state listener set the adapter's playingVideo field.
             */
            final FeedAdapter outerAdapter() {
                return FeedAdapter .this;
            }
        }

        private class ImageViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnail;
            private CircleImageView channelLogo;
            private TextView nameText;
            private TextView dateText;
            private TextView descText;
            private TextView detailButton;

            public ImageViewHolder(@NonNull View itemView) {
                super(itemView);

                thumbnail = (ImageView) itemView.findViewById(R.id.itemImage);
                channelLogo = (CircleImageView) itemView.findViewById(R.id.itemLogo);
                nameText = (TextView) itemView.findViewById(R.id.itemName);
                dateText = (TextView) itemView.findViewById(R.id.itemDate);
                descText = (TextView) itemView.findViewById(R.id.itemDesc);
                detailButton = (TextView) itemView.findViewById(R.id.itemDetailView);
            }

            public void bindImage(MovieFeedVo contents) {
                // The thumbnail is requested at 720 by 405, a 16:9 ratio since 720 / 16 = 45 = 405
                // / 9.
                ImageLoader.loadResized(
                        getContext(),
                        contents.contents.image_url,
                        720,
                        405,
                        thumbnail,
                        R.drawable.empty_thumnail
                );

                ImageLoader.load(
                        getContext(),
                        contents.channel.channel_img,
                        "360",
                        channelLogo,
                        R.drawable.scaleup_bg_transparent
                );
                nameText.setText(contents.channel.channel_name);
                dateText.setText(DateUtil.formatDate(contents.regist_date));
                descText.setText(contents.contents.description);

                ChannelLogoLoader.ellipsize(
                        descText,
                        3,
                        ChannelLogoLoader.ELLIPSIS,
                        true
                );

                // Shown when either URL is non-empty, as in clip rows.
                if (!TextUtils.isEmpty(contents.aosapp_url) || !TextUtils.isEmpty(contents.web_url)) {
                    detailButton.setVisibility(View.VISIBLE);
                }
            }
        }

        private class TextViewHolder extends RecyclerView.ViewHolder {

            private ImageView textBackground;
            private TextView textLine1;
            private TextView textLine2;
            private CircleImageView channelLogo;
            private TextView nameText;
            private TextView dateText;
            private TextView descText;
            private TextView detailButton;
            /**
             * Created on the first bindText and kept, so rebinding a holder does not register more
             * draw listeners.
             */
            private ViewTreeObserver.OnDrawListener drawListener;

            public TextViewHolder(@NonNull View itemView) {
                super(itemView);

                textBackground = (ImageView) itemView.findViewById(R.id.itemTextBg);
                textLine1 = (TextView) itemView.findViewById(R.id.itemText1);
                textLine2 = (TextView) itemView.findViewById(R.id.itemText2);
                channelLogo = (CircleImageView) itemView.findViewById(R.id.itemLogo);
                nameText = (TextView) itemView.findViewById(R.id.itemName);
                dateText = (TextView) itemView.findViewById(R.id.itemDate);
                descText = (TextView) itemView.findViewById(R.id.itemDesc);
                detailButton = (TextView) itemView.findViewById(R.id.itemDetailView);
            }

            public void bindText(MovieFeedVo contents) {
                // The post image becomes the background of the text card and is loaded at the same
                // 720 by 405 size as image rows.
                ImageLoader.loadResized(
                        getContext(),
                        contents.contents.image_url,
                        720,
                        405,
                        textBackground,
                        R.drawable.empty_thumnail
                );

                if (drawListener == null) {
                    drawListener = new ViewTreeObserver.OnDrawListener() {
                        @Override
                        public void onDraw() {
                            // One draw listener is added per holder, on its first bind.
                            // getDrawable() must be non-null by the time of the first draw.
                            textBackground.getDrawable().setAlpha(80);
                        }
                    };
                    // The listener is never removed here. On every draw it sets the background
                    // drawable's alpha to 80 out of 255, about 31 percent opacity.
                    textBackground.getViewTreeObserver().addOnDrawListener(drawListener);
                }

                // The card's two lines show the post description and the movie name, so text rows
                // need contents.movie to be present.
                textLine1.setText(contents.contents.description);
                textLine2.setText(contents.movie.movie_name);

                // The description view is hidden in text rows, although its text is still set and
                // ellipsized below.
                descText.setVisibility(View.GONE);
                ImageLoader.load(
                        getContext(),
                        contents.channel.channel_img,
                        "360",
                        channelLogo,
                        R.drawable.scaleup_bg_transparent
                );
                nameText.setText(contents.channel.channel_name);
                dateText.setText(DateUtil.formatDate(contents.regist_date));
                descText.setText(contents.contents.description);

                ChannelLogoLoader.ellipsize(
                        descText,
                        3,
                        ChannelLogoLoader.ELLIPSIS,
                        true
                );

                // Shown when either URL is non-empty, as in the other row types.
                if (!TextUtils.isEmpty(contents.aosapp_url) || !TextUtils.isEmpty(contents.web_url)) {
                    detailButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
