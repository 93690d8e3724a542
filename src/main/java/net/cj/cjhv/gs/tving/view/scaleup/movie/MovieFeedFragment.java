/*
 * Shows a paged feed of movie posts in a RecyclerView, and each row is built as a video, image or
 * text card according to its contents_type. requestFirstPage creates a fresh feeds list and a
 * CmsContentPresenter. The presenter's callback passes successful responses to
 * CNJsonParser.parseResultListAsync, which delivers MovieFeedVo lists to FeedLoadCallback. That
 * callback appends the rows to the shared feeds list, notifies FeedAdapter, sets hasMore and the
 * title, and logs a screen view. When a downward scroll nears the end while hasMore is true, the
 * listener clears hasMore, increments page and calls requestNextPage, so the next page waits for a
 * response to set hasMore again. Among video rows, the adapter remembers the one playing and
 * resets it when another starts.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import uiutil.TextEllipsizer;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.commonview.ImageView.CircleImageView;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieFeedVideoView;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MovieFeedVo;

/**
 * MOVIE > 영화피드 > 피드리스트
 */
public class MovieFeedFragment extends BaseScaleupFragment implements ResultCallback<String> {
    /**
     * The one list behind the adapter. FeedLoadCallback appends to it, and FeedAdapter reads
     * counts, view types and rows from it. requestFirstPage replaces it with a new empty list.
     */
    private List<MovieFeedVo> feeds;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TextView titleView;
    private FeedAdapter feedAdapter;

    /**
     * 1-based page sent with each request. It is incremented before a scroll-triggered request and
     * decremented if that later page's response is not a success.
     */
    private int page = 1;
    /**
     * Gate for the scroll trigger. It stays false until a page loads, is cleared when a next page
     * is requested, and is set true by a non-empty page or by a failed later page.
     */
    private boolean hasMore = false;

    /**
     * Checked together with hasMore by the scroll listener. Every assignment here, including the
     * one in FeedLoadCallback after each parsed page, sets it to true.
     */
    private boolean canLoadMore = true;

    /**
     * Comes from the MOVIE_TITLE_TYPE argument, defaulting to an empty string. A non-empty value
     * becomes the header text and part of the logged screen name once a page loads.
     */
    private String titleType = "";

    /**
     * Compared with each page's size in FeedLoadCallback. At 0, any non-empty page sets hasMore.
     * The requests themselves ask for 20 rows.
     */
    private int pageSize = 0;
    private int totalCount = 0;

    /**
     * Created in requestFirstPage; until then requestNextPage sends nothing.
     */
    private CmsContentPresenter movieApi = null;

    public MovieFeedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are kept for onActivityCreated, which runs after onCreateView.
        View v = inflater.inflate(R.layout.scaleup_fragment_movie_feed_detail, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.MovieFeedDetailRecyclerView);
        titleView = (TextView) v.findViewById(R.id.MovieFeedDetailTitle);
        v.findViewById(R.id.MovieFeedDetailBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        ViewUtils.applyScale(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle param = this.getArguments();
        if (param != null) {
            // Without an argument bundle, titleType stays empty, so no title is set and no screen
            // view is logged.
            titleType = param.getString("MOVIE_TITLE_TYPE", "");
        }

        layoutManager = new LinearLayoutManager(hContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // FeedItemDecoration leaves outRect unchanged, so rows get no extra spacing.
        recyclerView.addItemDecoration(new FeedItemDecoration());

        feedAdapter = new FeedAdapter();
        recyclerView.setAdapter(feedAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 최하단 근접요소 도달 체크
                if (dy > 0) {
                    // Only downward scrolls (dy > 0) reach this check. Example: with 20 rows and
                    // position 18 fully visible, 20 <= 20 holds, so the next page is requested if
                    // hasMore and canLoadMore are both true.
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (layoutManager.getItemCount() <= (lastCompletelyVisibleItemPosition + 2) && hasMore) {
                        if (canLoadMore) {
                            // hasMore is cleared before the request, so scroll events that follow
                            // do nothing until the response sets it again.
                            hasMore = false;
                            page++;
                            requestNextPage();
                        }
                    }
                }
            }
        });

        // 최초 페이지 로드
        requestFirstPage();
    }

    /**
     * 어댑터를 다시 연결해 리스트를 갱신
     *
     * @param isCardMode 변경된 모드
     */
    @Override
    public void onLayoutModeChanged(boolean isCardMode) {
        // Detaching and reattaching the same adapter forces every visible row to be rebound.
        // isCardMode is not read.
        if (recyclerView != null && feedAdapter != null) {
            recyclerView.setAdapter(null);
            recyclerView.setAdapter(feedAdapter);
        }
    }

    /**
     * 리스트를 맨 위로 이동
     */
    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /**
     * 최초 페이지 요청
     */
    public void requestFirstPage() {
        // Starts over with an empty list and a new presenter. page is not reset here, so it is 1
        // only when this runs for the first load.
        feeds = new ArrayList<>();
        movieApi = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int requestId, String result) {
                // A response that arrives after the fragment is detached is dropped.
                if (getActivity() == null) {
                    return;
                }

                CNJsonParser request = new CNJsonParser();
                // Invalid responses skip FeedLoadCallback. For a later page the page number is
                // rolled back and hasMore set again, so the next scroll asks for it once more.
                if (request.isSuccess(result)) {
                    request.parseResultListAsync(result, MovieFeedVo.class, new FeedLoadCallback());
                } else if (page > 1) {
                    page--;
                    hasMore = true;
                }
            }
        });
        // The first request goes through requestNextPage and uses the current page value.
        requestNextPage();
    }

    /**
     * 다음 페이지 요청
     */
    public void requestNextPage() {
        if (movieApi != null) {
            // page is read from the field. The other arguments are fixed here, including 20 rows
            // per request.
            movieApi.requestMovieFeeds(5, page, 20, "new", "all", "", "");
        }
    }

    /**
     * API 요청에 대한 응답 수신 callback
     *
     * @param requestId 요청 ID
     * @param result    응답문자열
     */
    @Override
    public void onResult(int requestId, String result) {

    }

    /**
     * 영화피드 리스트 아이템 데코레이션
     */
    public class FeedItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Leaves outRect as it is passed in, so no offsets are added around feed items.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        }
    }

    /**
     * 영화피드 리스트 Adapter
     */
    private class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Codes returned by getItemViewType and matched in onCreateViewHolder. Any other
         * contents_type maps to -1.
         */
        private final int TYPE_CLIP = 1;
        private final int TYPE_IMAGE = 2;
        private final int TYPE_TEXT = 3;

        private List<MovieFeedVo> feeds;
        /**
         * The last video view that reported state 1 or 2. It is shared by all video holders of
         * this adapter, so a newly started video can reset the previous one.
         */
        private MovieFeedVideoView playingVideo;

        /**
         * 생성자
         */
        private FeedAdapter() {
            feeds = Collections.synchronizedList(new ArrayList<>());
        }

        /**
         * View 생성 callback
         *
         * @param parent   ViewGroup
         * @param viewType item view type
         * @return View
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_CLIP) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_feeds_clip, parent, false);
                ViewUtils.applyScale(view);
                return new FeedVideoViewHolder(view);
            } else if (viewType == TYPE_IMAGE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_feeds_image, parent, false);
                ViewUtils.applyScale(view);
                return new FeedImageViewHolder(view);
            } else if (viewType == TYPE_TEXT) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_movie_feeds_text, parent, false);
                ViewUtils.applyScale(view);
                return new FeedTextViewHolder(view);
            }
            // An unknown view type gets an empty placeholder row. getItemViewType gives -1 for an
            // unknown contents_type.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        /**
         * 데이타 바인딩 callback
         *
         * @param holder   RecyclerView.ViewHolder
         * @param position item position
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            // Rows come from the fragment's feeds list, which getItemCount also counts. A null
            // entry returns before binding.
            if (MovieFeedFragment.this.feeds == null) {
                return;
            }

            MovieFeedVo feedVo = MovieFeedFragment.this.feeds.get(position);
            if (feedVo == null) {
                return;
            }

            if (holder instanceof FeedVideoViewHolder) {
                // Marked not recyclable, so RecyclerView does not put this video holder in its
                // pool for reuse at other positions.
                holder.setIsRecyclable(false);
                FeedVideoViewHolder vh = (FeedVideoViewHolder) holder;
                vh.bind(feedVo);
                vh.detailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else if (holder instanceof FeedImageViewHolder) {
                FeedImageViewHolder vh = (FeedImageViewHolder) holder;
                vh.bind(feedVo);
                vh.detailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else if (holder instanceof FeedTextViewHolder) {
                FeedTextViewHolder vh = (FeedTextViewHolder) holder;
                vh.bind(feedVo);
                vh.detailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

        /**
         * 아이템 개수 callback
         *
         * @return item count
         */
        @Override
        public int getItemCount() {
            // Returns 0 while feeds is null, before requestFirstPage has run.
            if (MovieFeedFragment.this.feeds != null) {
                return MovieFeedFragment.this.feeds.size();
            }
            return 0;
        }

        /**
         * 아이템별 타입 지정 callback
         *
         * @param position 아이템 포지션
         * @return 뷰타입
         */
        @Override
        public int getItemViewType(int position) {
            if (MovieFeedFragment.this.feeds == null) {
                return 0;
            }

            // Matching is exact and case-sensitive, so "Clip" or a null contents_type falls
            // through to -1.
            MovieFeedVo feedVo = MovieFeedFragment.this.feeds.get(position);
            if ("clip".equals(feedVo.contents_type)) {
                return TYPE_CLIP;
            } else if ("image".equals(feedVo.contents_type)) {
                return TYPE_IMAGE;
            } else if ("text".equals(feedVo.contents_type)) {
                return TYPE_TEXT;
            }

            return -1;
        }

        /**
         * 비디오 피드 아이템 뷰
         */
        private class FeedVideoViewHolder extends RecyclerView.ViewHolder {
            private MovieFeedVideoView videoView;
            private CircleImageView logoImage;
            private TextView nameText;
            private TextView descText;
            private TextView detailText;

            public FeedVideoViewHolder(View view) {
                super(view);
                videoView = (MovieFeedVideoView) view.findViewById(R.id.itemVideo);
                logoImage = (CircleImageView) view.findViewById(R.id.itemLogo);
                nameText = (TextView) view.findViewById(R.id.itemName);
                descText = (TextView) view.findViewById(R.id.itemDesc);
                detailText = (TextView) view.findViewById(R.id.itemDetailView);

                videoView.setRoundedCorner(true);
                videoView.setUseSound(true);
                videoView.setVideoStateChangeListener(new MovieFeedVideoView.VideoStateChangeListener() {
                    @Override
                    public void onVideoStateChanged(int state) {
                        // When this video reports state 1 or 2, other playback in MainActivity is
                        // stopped, the recorded video is reset if it is playing or in state 3, and
                        // this view becomes the recorded one. hContext must be a MainActivity for
                        // the cast.
                        if (state == 1 || state == 2) {
                            ((MainActivity)hContext).stopOtherPlayback();
                            // 이전에 재생 중이던 영상은 정지
                            if (playingVideo != null && (playingVideo.isVideoPlaying() || playingVideo.getVideoState() == 3)) {
                                playingVideo.resetPlayer();
                            }
                            playingVideo = videoView;
                        }
                    }
                });
            }

            public void bind(MovieFeedVo feedVo) {
                // Reads contents and channel from the row, so both must be non-null for clip rows.
                // The preview uses contents.image_url and the source uses media_code.
                videoView.setPreview(feedVo.contents.image_url);
                videoView.setSource(102, feedVo.media_code);
                ImageLoader.load(getContext(), feedVo.channel.channel_img, "360", logoImage, R.drawable.scaleup_bg_transparent);
                nameText.setText(feedVo.channel.channel_name);
                descText.setText(feedVo.contents.description);
                detailText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 이미지 피드 아이템 뷰
         */
        private class FeedImageViewHolder extends RecyclerView.ViewHolder {
            private CircleImageView logoImage;
            private ImageView thumbnail;
            private TextView nameText;
            private TextView descText;
            private TextView detailText;

            public FeedImageViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.itemImage);
                logoImage = (CircleImageView) view.findViewById(R.id.itemLogo);
                nameText = (TextView) view.findViewById(R.id.itemName);
                descText = (TextView) view.findViewById(R.id.itemDesc);
                detailText = (TextView) view.findViewById(R.id.itemDetailView);
            }

            public void bind(MovieFeedVo feedVo) {
                // Loads the thumbnail at 720x405 and, after the text is set, ellipsizes the
                // description to two lines.
                ImageLoader.loadImage(getContext(), feedVo.contents.image_url, 720, 405, thumbnail, R.drawable.empty_thumnail);
                ImageLoader.load(getContext(), feedVo.channel.channel_img, "360", logoImage, R.drawable.scaleup_bg_transparent);
                nameText.setText(feedVo.channel.channel_name);
                descText.setText(feedVo.contents.description);
                TextEllipsizer.ellipsize(descText, 2, TextEllipsizer.DEFAULT_MODE, true);
                detailText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 텍스트 피드 아이템 뷰
         */
        private class FeedTextViewHolder extends RecyclerView.ViewHolder {
            private ImageView backgroundImage;
            private TextView text1;
            private TextView text2;
            private CircleImageView logoImage;
            private TextView nameText;
            private TextView descText;
            private TextView detailView;
            private ViewTreeObserver.OnDrawListener drawListener;

            public FeedTextViewHolder(View view) {
                super(view);
                backgroundImage = (ImageView) view.findViewById(R.id.itemTextBg);
                text1 = (TextView) view.findViewById(R.id.itemText1);
                text2 = (TextView) view.findViewById(R.id.itemText2);
                logoImage = (CircleImageView) view.findViewById(R.id.itemLogo);
                nameText = (TextView) view.findViewById(R.id.itemName);
                descText = (TextView) view.findViewById(R.id.itemDesc);
                detailView = (TextView) view.findViewById(R.id.itemDetailView);
            }

            public void bind(MovieFeedVo feedVo) {
                // Text rows also read feedVo.movie, so movie must be non-null.
                // contents.description fills both text1 and descText, and descText is ellipsized
                // to three lines.
                ImageLoader.loadImage(getContext(), feedVo.contents.image_url, 720, 405, backgroundImage, R.drawable.empty_thumnail);
                // One draw listener is added per holder, on its first bind. The
                // drawable's alpha is set to 80 out of 255 on every draw. If there is no drawable
                // when a draw happens, getDrawable() returns null and this throws.
                if (drawListener == null) {
                    drawListener = new ViewTreeObserver.OnDrawListener() {
                        @Override
                        public void onDraw() {
                            backgroundImage.getDrawable().setAlpha(80);
                        }
                    };
                    backgroundImage.getViewTreeObserver().addOnDrawListener(drawListener);
                }
                text1.setText(feedVo.contents.description);
                text2.setText(feedVo.movie.movie_name);
                ImageLoader.load(getContext(), feedVo.channel.channel_img, "360", logoImage, R.drawable.scaleup_bg_transparent);
                nameText.setText(feedVo.channel.channel_name);
                descText.setText(feedVo.contents.description);
                TextEllipsizer.ellipsize(descText, 3, TextEllipsizer.DEFAULT_MODE, true);
                detailView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 피드 API 콜백
     */
    private class FeedLoadCallback extends CNJsonParser.ResultHandler {

        @Override
        public void onResult(Object result) {
            // A missing hContext or a null result leaves the list, hasMore and canLoadMore
            // untouched.
            if (hContext == null) {
                return;
            }
            if (result == null) {
                return;
            }

            // The unchecked cast relies on parseResultListAsync having been given
            // MovieFeedVo.class in requestFirstPage.
            ArrayList<MovieFeedVo> newFeeds = (ArrayList<MovieFeedVo>) result;
            if (newFeeds != null) {
                // 전체개수 저장
                totalCount = 20;

                // 피드 목록에 새로 받아온 정보 추가
                int prevLen = feeds.size();
                feeds.addAll(newFeeds);
                // The first page refreshes the whole list, because requestFirstPage swapped in a
                // new list that the adapter was never told about.
                if (prevLen == 0) {
                    feedAdapter.notifyDataSetChanged();
                } else {
                    // The new items are reported as inserted after the previous ones.
                    feedAdapter.notifyItemRangeInserted(prevLen, newFeeds.size());
                }

                // 다음 페이지가 있다면
                if (newFeeds.size() > pageSize) {
                    // Since pageSize is 0, a page of 20 gives 20 > 0, so hasMore becomes true. An
                    // empty page gives 0 > 0, so it becomes false and no further page is requested
                    // by scrolling.
                    hasMore = true;
                } else {
                    hasMore = false;
                }

                // 타이틀 세팅
                if (titleType != null && titleType.length() > 0) {
                    // Runs for every loaded page, so the header is set again and a screen view is
                    // logged once per page.
                    titleView.setText(titleType);

                    // 화면 로그
                    logScreenView(titleType);
                }
            } else {
                // 피드 결과가 없는 경우
                if (feeds.size() == 0) {
                    totalCount = 0;
                    feedAdapter.notifyDataSetChanged();
                }

                // 타이틀 세팅
                if (titleType != null && titleType.length() > 0) {
                    titleView.setText(titleType);

                    // 화면 로그
                    logScreenView(titleType);
                }
            }

            // Reached after every non-null result, whether or not it held rows.
            canLoadMore = true;
        }
    }

    /**
     * GA 로깅
     *
     * @param title String
     */
    private void logScreenView(String title) {
        // --- 화면로그
        String screen_name = "MOVIE > 영화소식" + title + " 전체보기";

        // Example: titleType "X" gives "MOVIE > 영화소식X 전체보기", with no space before the title. The
        // same name goes to GaTracker, the app's screen history and the debug log.
        GaTracker.sendScreen(screen_name);
        CNApplication.getScreenHistory().add(screen_name);
        Logger.debug("ga log : " + screen_name);
    }
}
