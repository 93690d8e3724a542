/*
 * Shows a music clip list: either the signed-in user's MY music list or a server playlist picked
 * by ID, with a header, paging, and play, share and like actions. onActivityCreated reads the
 * arguments, registers a player listener and calls loadPage, which sends a request through
 * CmsContentPresenter. Each reply comes back to onResult with its request id: negative ids mark
 * page loads and like changes, and other ids are adapter positions. Page 1 rebuilds the header and
 * replaces the list; later pages are appended when the scroll view reaches its bottom. Taps end in
 * playClip, which hands the clip and playlist IDs to Navigator.openPlayer, while the static open,
 * checkTicket and showTicketDialog gate entry on login, menu setup and a valid ticket.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;
import net.cj.cjhv.gs.tving.view.scaleup.common.ImageDownloader;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.LoginStatus;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicClipInfoVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicPlaylistVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo;

/**
 * Serves as the click listener for the header buttons and as the result callback for requester, so
 * page, loading, liked and pendingPlay are read and written from both paths.
 */
public class MusicPlaylistFragment  extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {
    /**
     * Run by checkTicket once the valid-ticket check passes, so a caller of open can put whatever
     * must follow that check here.
     */
    static public interface ActionCallback {
        public void onComplete();
    }

    /**
     * Request ids given to requester and matched in onResult. They are negative so they cannot
     * clash with the non-negative adapter positions that clip-level add and remove requests use as
     * ids.
     */
    private final int idMyPlaylist = -1;
    private final int idPlaylist = -2;
    private final int idLikeAdd = -3;
    private final int idLikeRemove = -4;
    /**
     * Number of clips asked for per request; page counts from 1.
     */
    private final int pageSize = 10;

    /**
     * 1 selects the MY music list and 2 (the argument default) a playlist by playlistId; loadPage
     * sends no request for any other value.
     */
    private int type;
    private String playlistId;
    private PlaylistAdapter adapter;
    private CmsContentPresenter requester;
    private MusicPlayerManager.PlayerListener playerListener;

    private LinearLayout titleBarLayout;
    private TextView titleBarTitleView;
    private LinearLayout infoLayout;
    private NestedScrollView scrollLayout;

    private ImageView coverBgView;
    private ImageView coverImageView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView countView;
    private ImageView backButton, titleBarBackButton;
    private ImageView shareButton;
    private ImageView fanButton;
    private ImageButton allPlayButton;
    private ImageButton shufflePlayButton;

    private RecyclerView contentList;
    private ImageButton titleBarAllPlayButton;
    private ImageButton titleBarShufflePlayButton;

    /**
     * Set when tapping a MY music clip that is not yet added sends an add request first. The next
     * successful clip-level reply clears it and plays that position instead of showing a toast.
     */
    private boolean pendingPlay = false;
    private boolean liked = false;

    /**
     * loading stops the scroll listener from asking for more pages until a page past the first
     * arrives. page is the 1-based page that loadPage sends, and it is reset to 1 when the player
     * reports a change.
     */
    private boolean loading = false;
    private int page = 1;

    /**
     * Top of the info block inside the scroll view, reread after each load; scrolling past it
     * shows the compact title bar.
     */
    private int infoTop = 0;

    /**
     * historyPath comes from the arguments. logPath builds screenPath from it, and playClip sends
     * screenPath to the player, so it stays empty until the first page has loaded.
     */
    private String historyPath = "";
    private String screenPath = "";

    /**
     * Inflates the playlist layout and applies the app's scaling before handing the view back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_music_playlist, container, false);
        ViewUtils.applyScale(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hContext = getContext();

        View rootView = getView();
        // Views must be bound before the scroll listener and the first load touch them.
        bindViews(rootView);

        scrollLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in only while scrolling down past infoTop, and fades out
                // once the scroll is back at or above infoTop. Checking the current visibility
                // first keeps each animation from restarting on every scroll event.
                if(titleBarLayout.getVisibility() == View.GONE) {
                    if(scrollY > infoTop && scrollY > oldScrollY) {
                        titleBarLayout.startAnimation(AnimationUtils.loadAnimation(hContext, R.anim.scaleup_music_fade_in));
                        titleBarLayout.setVisibility(View.VISIBLE);
                    }
                } else if(titleBarLayout.getVisibility() == View.VISIBLE) {
                    if(scrollY <= infoTop) {
                        titleBarLayout.startAnimation(AnimationUtils.loadAnimation(hContext, R.anim.scaleup_music_fade_out));
                        titleBarLayout.setVisibility(View.GONE);
                    }
                }

                // Skips the bottom check while a page request is outstanding, so one arrival at
                // the bottom sends one request.
                if(loading) {
                    return;
                }

                // canScrollVertically(1) is false at the bottom. loading is set at once, and the
                // page bump and request are posted to the handler, so they run after this scroll
                // callback returns.
                if(!scrollLayout.canScrollVertically(1)) {
                    loading = true;

                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ++page;
                            loadPage();
                        }
                    });
                }
            }
        });

        Bundle bundle = getArguments();
        // A missing TYPE falls back to playlist mode; a missing ID leaves playlistId empty.
        type = bundle.getInt("TYPE", 2);
        playlistId = bundle.getString("ID", "");
        historyPath = bundle.getString("HISTORY_PATH");

        // Replies to every request made through requester are delivered to this fragment's
        // onResult.
        requester = new CmsContentPresenter(hContext, this);

        // On a player change the list reloads from page 1, which also redraws the header and each
        // clip's MY music state.
        playerListener = new MusicPlayerManager.PlayerListener() {
            @Override
            public void onChanged() {
                page = 1;
                loadPage();
            }
        };
        MusicPlayerManager.getInstance().addListener(playerListener);

        loadPage();
    }

    /** A playlist that is gone no longer reloads when the user's music changes. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicPlayerManager.getInstance().removeListener(playerListener);
    }

    private void bindViews(View root) {
        // A clickable root with an empty handler consumes taps, so they are not passed to views
        // beneath this fragment.
        if(root.findViewById(R.id.layout_root) != null) {
            root.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        titleBarLayout = root.findViewById(R.id.titleBarLayout);
        titleBarTitleView = root.findViewById(R.id.titleBarTitle);
        infoLayout = root.findViewById(R.id.infoLayout);
        scrollLayout = root.findViewById(R.id.scrollLayout);

        coverBgView = root.findViewById(R.id.coverBg);
        coverImageView = root.findViewById(R.id.coverImg);
        titleView = root.findViewById(R.id.title);
        subtitleView = root.findViewById(R.id.title2);
        countView = root.findViewById(R.id.count);

        backButton = root.findViewById(R.id.backButton);
        titleBarBackButton = root.findViewById(R.id.titleBarBackButton);
        shareButton = root.findViewById(R.id.shareButton);
        fanButton = root.findViewById(R.id.fanButton);
        allPlayButton = root.findViewById(R.id.allPlayButton);
        shufflePlayButton = root.findViewById(R.id.shufflePlayButton);
        contentList = root.findViewById(R.id.contentList);
        titleBarAllPlayButton = root.findViewById(R.id.titleBarAllPlayButton);
        titleBarShufflePlayButton = root.findViewById(R.id.titleBarShufflePlayButton);

        titleBarBackButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        fanButton.setOnClickListener(this);
        allPlayButton.setOnClickListener(this);
        shufflePlayButton.setOnClickListener(this);
        titleBarAllPlayButton.setOnClickListener(this);
        titleBarShufflePlayButton.setOnClickListener(this);

        // A TextView needs the selected state for a marquee ellipsis to move.
        titleBarTitleView.setSelected(true);

        SpacingItemDecoration decoration = new SpacingItemDecoration(hContext, 1, 14.0F);
        contentList.addItemDecoration(decoration);

        adapter = new PlaylistAdapter<>();
        contentList.setAdapter(adapter);
    }

    /**
     * Sends the request for the current page. The id chosen here decides which onResult branch
     * parses the reply. In MY music mode the last argument is the fixed "V", the same type code
     * that clip add and remove requests use.
     */
    private void loadPage() {
        switch(type) {
            case 1:
                requester.requestMyClips(idMyPlaylist, page, pageSize, "V");
                break;

            case 2:
                requester.requestPlaylistClips(idPlaylist, page, pageSize, playlistId);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int id, String content) {
        CNJsonParser request = new CNJsonParser();

        switch(id) {
            // The fan button already flipped liked before the request. On success the new value
            // stays and the player is refreshed; on failure liked is set back. In both cases the
            // icon is redrawn.
            case idLikeRemove:
                if(request.isSuccess(content)) {
                    liked = false;
                    Toast.makeText(hContext, "찜 해제되었습니다.", Toast.LENGTH_SHORT).show();

                    MusicPlayerManager.getInstance().refresh();
                } else {
                    liked = true;
                }

                updateLikeButton();
                break;

            case idLikeAdd:
                if(request.isSuccess(content)) {
                    liked = true;
                    Toast.makeText(hContext, "찜 등록되었습니다.", Toast.LENGTH_SHORT).show();

                    MusicPlayerManager.getInstance().refresh();
                } else {
                    liked = false;
                }

                updateLikeButton();
                break;

            // Playlist reply. The page-1 reply fills the title bar and header, replaces the list
            // and logs the screen path. A later page is appended, and loading is cleared so the
            // next arrival at the bottom can ask for more.
            case idPlaylist:
                request.parseResultAsync(content, MusicPlaylistVo.class, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object result) {
                        MusicPlaylistVo vo = (MusicPlaylistVo)result;
                        if(vo == null) {
                            return;
                        }

                        if(page == 1) {
                            titleBarTitleView.setText(vo.playlist_nm);
                            bindHeader(vo.img_path, vo.img_auto_yn, vo.contents, vo.clip_count, vo.fan_yn);
                            adapter.setItems(vo.clip_list);
                            logPath(vo.playlist_nm);
                        } else {
                            adapter.appendItems(vo.clip_list);
                            loading = false;
                        }

                        // infoTop is reread after each load so the title bar threshold follows the
                        // current layout.
                        infoTop = infoLayout.getTop();
                    }
                });
                break;

            // MY music reply: a bare clip list. The header gets a fixed title, no image and no fan
            // state.
            case idMyPlaylist:
                request.parseResultListAsync(content, MusicClipInfoVo.class, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object result) {
                        List<MusicClipInfoVo> list = (List<MusicClipInfoVo>)result;
                        if(list == null) {
                            return;
                        }

                        // The header count comes from parseTotalCount on the raw reply, not from
                        // the size of this page's list.
                        int clipCount = request.parseTotalCount(content);

                        if(page == 1) {
                            titleBarTitleView.setText("MY 뮤직");
                            bindHeader("", "N", "MY 뮤직", clipCount, "");
                            adapter.setItems(list);
                            logPath("MY 뮤직");
                        } else {
                            adapter.appendItems(list);
                            loading = false;
                        }

                        infoTop = infoLayout.getTop();
                    }
                });
                break;

            default:
                // other ids are item positions of a MY music add/remove request
                if(request.isSuccess(content)) {
                    if("Y".equalsIgnoreCase(adapter.getFanYn(id))) {
                        adapter.setFan(id, false);

                        if(pendingPlay) {
                            pendingPlay = false;

                            playClip(id, false);
                        } else {
                            Toast.makeText(hContext, "MY 뮤직에서 제외되었습니다.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        adapter.setFan(id, true);

                        if(pendingPlay) {
                            pendingPlay = false;

                            playClip(id, false);

                        } else {
                            Toast.makeText(hContext, "MY 뮤직에 추가되었습니다.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    MusicPlayerManager.getInstance().refresh();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.backButton:
            case R.id.titleBarBackButton:
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.shareButton:
                // The share subject formats the displayed title into a string resource; the link
                // is built from playlistId.
                shareLink(String.format(hContext.getResources().getString(R.string.scaleup_live_player_share_title4), titleView.getText().toString()), playlistId);
                break;

            case R.id.fanButton:
                // When not signed in, shows the login prompt (dialog id 3) and sends nothing.
                if(!LoginManager.isLoggedIn()) {
                    DialogFactory.show((Activity) hContext, 3, CNDialog.MSGBOX_TYPE_OK_CANCEL, hContext.getString(R.string.dialog_description_need_login), "취소", "로그인", false, 0, false);
                    return;
                }

                // The icon flips before the server answers, and onResult keeps or reverts liked
                // when the idLikeAdd or idLikeRemove reply arrives. "L" is the type code sent with
                // these likes, while clip requests use "V".
                liked = !liked;
                updateLikeButton();

                if(liked) {
                    requester.addFan(idLikeAdd, "L", playlistId);
                } else {
                    requester.removeFan(idLikeRemove, "L", playlistId);
                }
                break;

            case R.id.allPlayButton:
            case R.id.titleBarAllPlayButton:
                // In MY music mode with no clip marked added, a notice is shown instead of
                // playback. Play all starts at position 0.
                if(type == 1 && adapter.getFanClips().size() == 0) {
                    DialogFactory.show((Activity) hContext, -1, CNDialog.MSGBOX_TYPE_OK, "MY 뮤직에 추가된 영상이 없습니다.", "확인", null, false, 0, false);
                    return;
                }

                playClip(0, false);
                break;

            case R.id.shufflePlayButton:
            case R.id.titleBarShufflePlayButton:
                // Same empty check as play all; playClip then picks a random start and passes the
                // shuffle flag on.
                if(type == 1 && adapter.getFanClips().size() == 0) {
                    DialogFactory.show((Activity) hContext, -1, CNDialog.MSGBOX_TYPE_OK, "MY 뮤직에 추가된 영상이 없습니다.", "확인", null, false, 0, false);
                    return;
                }

                playClip(0, true);
                break;

            default:
                break;
        }
    }

    /**
     * For type 1 only the fixed drawables, the title and the count are set; the share and fan
     * buttons keep their layout state. Other types load the images, split the title, show the
     * share and fan buttons, and set liked from fanYn.
     */
    private void bindHeader(String url, String autoCover, String title, int clipCount, String fanYn) {
        if(type == 1) {
            coverBgView.setImageResource(R.drawable.sc_img_music_my_bg);
            coverImageView.setImageResource(R.drawable.sc_img_music_my_cover);
            titleView.setText(title);
            countView.setText(String.format(Locale.KOREA, "총 %d곡", clipCount));
        } else {
            if(!TextUtils.isEmpty(url)) {
                // The size hint passed to ImageLoader is "720", except for URLs on one particular
                // image host, which get "0".
                String optimizer = "720";
                if(url.contains("image.cdn.example")) {
                    optimizer= "0";
                }

                // cache bg image
                {
                    // The background copy is cached as the file name with a "bg_" prefix, so it
                    // cannot collide with the cover copy stored under the plain name. Example:
                    // ".../img/cover.jpg" gives "bg_cover.jpg" here and "cover.jpg" below. A
                    // cached file is loaded from disk; otherwise the download gets an
                    // ImageDownloader that stores it under that name.
                    String cacheName = "bg_" + url.substring(url.lastIndexOf("/") + 1);

                    File cache = ImageDownloader.getCachedFile(hContext, cacheName);
                    if(cache != null && cache.exists()) {
                        ImageLoader.loadFile(hContext, cache.getAbsolutePath(), coverBgView, R.drawable.empty_square);
                    } else {
                        ImageLoader.load(hContext, url, optimizer, coverBgView, R.drawable.empty_square, new ImageDownloader(hContext, true, cacheName));
                    }
                }

                // Only covers flagged "Y" go through the disk cache; other covers load straight
                // from the URL.
                if("Y".equalsIgnoreCase(autoCover)) {
                    String cacheName = url.substring(url.lastIndexOf("/") + 1);

                    File cache = ImageDownloader.getCachedFile(hContext, cacheName);
                    if(cache != null && cache.exists()) {
                        ImageLoader.loadFile(hContext, cache.getAbsolutePath(), coverImageView, R.drawable.empty_square);
                    } else {
                        ImageLoader.load(hContext, url, optimizer, coverImageView, R.drawable.empty_square, new ImageDownloader(hContext, true, cacheName));
                    }
                } else {
                    ImageLoader.load(hContext, url, optimizer, coverImageView, R.drawable.empty_square);
                }
            }

            // A title with a line break is shown as title and subtitle: "Top 10\nThis week" puts
            // "Top 10" in titleView and "This week" in subtitleView. Only the first two lines are
            // used, and nothing here hides the subtitle again.
            String[] titles = null;
            if(!TextUtils.isEmpty(title)) {
                titles = title.split("\n");
            }
            if(titles != null) {
                if(titles.length > 0) {
                    titleView.setText(titles[0]);
                }
                if(titles.length > 1) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(titles[1]);
                }
            } else {
                titleView.setText(title);
            }
            // Locale.KOREA fixes how the count's digits are formatted, whatever the device locale
            // is.
            countView.setText(String.format(Locale.KOREA, "총 %d곡", clipCount));

            shareButton.setVisibility(View.VISIBLE);
            fanButton.setVisibility(View.VISIBLE);

            liked = "Y".equalsIgnoreCase(fanYn);
            updateLikeButton();
        }
    }

    /**
     * Does nothing on an empty list. With shuffle, the given position is dropped for a
     * clock-seeded random index in [0, itemCount). The clip ID at that index, the playlist ID, the
     * shuffle flag and screenPath go to the player. For a non-clip item getClipId gives an empty
     * string.
     */
    private void playClip(int position, boolean shuffle) {
        if(adapter.getItemCount() == 0) {
            return;
        }

        if(shuffle) {
            Random random = new Random(System.currentTimeMillis());

            position = random.nextInt(adapter.getItemCount());
        }

        String clipId = adapter.getClipId(position);

        Bundle bundle = new Bundle();
        bundle.putString("TYPE", ContentType.MUSIC.name());
        bundle.putString("CODE", clipId);
        bundle.putString("CLIP_ID", clipId);
        bundle.putString("PLAY_LIST_ID", playlistId);
        bundle.putBoolean("SHUFFLE", shuffle);
        bundle.putString("HISTORY_PATH", screenPath);

        Navigator.openPlayer(hContext, bundle);
    }

    /**
     * Sends a plain-text share intent through the system chooser. The link host depends on whether
     * CNApplication.getAppId() equals "test", and the ID becomes the last path segment.
     */
    private void shareLink(String title, String id) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);

        String url = "";
        if(TextUtils.equals(CNApplication.getAppId(), "test")) {
            url = "http://stage.musicapp.example/music/share/" + id;
        } else {
            url = "http://www.musicapp.example/music/share/" + id;
        }

        intent.putExtra(Intent.EXTRA_TEXT, url);

        String chooser = "공유하기";
        hContext.startActivity(Intent.createChooser(intent, chooser));
    }

    /**
     * The icon follows liked only, so callers set liked first.
     */
    private void updateLikeButton() {
        if(liked) {
            fanButton.setBackgroundResource(R.drawable.icon_music_like_on);
        } else {
            fanButton.setBackgroundResource(R.drawable.icon_music_like_off);
        }
    }

    /**
     * Returns the scroll view to the top; fullScroll(FOCUS_UP) and scrollTo(0, 0) both aim there.
     */
    @Override
    public void onDataLoaded() {
        scrollLayout.fullScroll(View.FOCUS_UP);
        scrollLayout.scrollTo(0, 0);
    }

    /**
     * Holds the clip rows in a synchronized list. Only MusicClipInfoVo entries carry data: the
     * accessors return empty strings for any other type, and getFanClips leaves such items out.
     */
    private class PlaylistAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<T> items = Collections.synchronizedList(new ArrayList<T>());

        private class ClipViewHolder<T> extends RecyclerView.ViewHolder {
            private ImageView thumbnailView;
            private TextView playTimeView;
            private TextView itemTitleView;
            private TextView artistView;
            private TextView programView;
            private ImageView addView;

            public ClipViewHolder(View itemView) {
                super(itemView);

                thumbnailView = itemView.findViewById(R.id.itemImage);
                playTimeView = itemView.findViewById(R.id.itemPlayTime);
                itemTitleView = itemView.findViewById(R.id.itemTitle);
                artistView = itemView.findViewById(R.id.itemArtist);
                programView = itemView.findViewById(R.id.itemProgram);
                addView = itemView.findViewById(R.id.itemAdd);
            }

            /**
             * Fields not set from a MusicClipInfoVo stay empty or 0, so the time reads "0:00". The
             * add icon shows the added state only when fan_yn is "Y", ignoring case.
             */
            public void bind(T data) {
                String url = "";
                int playTime = 0;
                String title = "";
                String artist = "";
                String program = "";
                String fanYn = "";

                if(data instanceof MusicClipInfoVo) {
                    MusicClipInfoVo vo = (MusicClipInfoVo)data;
                    url = vo.img_path;
                    playTime = vo.play_tm;
                    title = joinNames(vo.song_nm, vo.song_nm_prefix);
                    artist = joinNames(vo.artist_nm, null);
                    program = formatWithSuffix(vo.pgm_nm, vo.frequency);
                    fanYn = vo.fan_yn;
                }

                ImageLoader.load(getContext(), url, "480", thumbnailView, R.drawable.empty_thumnail);
                playTimeView.setText(formatTime(playTime));
                itemTitleView.setText(title);
                artistView.setText(artist);
                programView.setText(program);

                if("Y".equalsIgnoreCase(fanYn)) {
                    addView.setImageResource(R.drawable.btn_music_cpt);
                } else {
                    addView.setImageResource(R.drawable.btn_music_add);
                }
            }

            /**
             * Returns "" when the text is empty. A positive count adds a space, the count and a
             * trailing marker. Example: ("Show", 12) gives "Show 12" plus the marker, and ("Show",
             * 0) gives "Show".
             */
            private String formatWithSuffix(String text, int count) {
                StringBuilder builder = new StringBuilder();

                if(!TextUtils.isEmpty(text)) {
                    builder.append(text);

                    if(count > 0) {
                        builder.append(" ");
                        builder.append(count);
                        builder.append("화");
                    }
                }

                return builder.toString();
            }

            /**
             * Joins the names with ", " and puts the second argument and a space in front when
             * that argument is not empty. Example: ({"A", "B"}, "Live") gives "Live A, B". A null
             * or empty array gives "" even when a prefix is passed.
             */
            private String joinNames(String[] names, String delimiter) {
                StringBuilder builder = new StringBuilder();

                if(names != null && names.length > 0) {
                    if(!TextUtils.isEmpty(delimiter)) {
                        builder.append(delimiter);
                        builder.append(" ");
                    }

                    int count = 0;
                    for(String name : names) {
                        builder.append(name);
                        if(++count < names.length) {
                            builder.append(", ");
                        }
                    }
                }

                return builder.toString();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses the shared item layout and gets the same scaling as the fragment.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_music_common_2, parent, false);
            ViewUtils.applyScale(v);

            return new ClipViewHolder<T>(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if(holder == null) {
                return;
            }

            if(holder instanceof ClipViewHolder) {
                T item = items.get(position);
                if(item == null) {
                    return;
                }

                ClipViewHolder vh = (ClipViewHolder)holder;
                vh.bind(item);
                // The row position doubles as the request id, which onResult reads back as an
                // adapter index. In playlist mode a tap plays the row. In MY music mode an added
                // clip plays at once; an unadded one is added first, and pendingPlay tells
                // onResult to play it when the add succeeds.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(type != 1) {
                            playClip(position, false);
                            return;
                        }

                        String fanYn = "";
                        String pickClipId = "";

                        if(item instanceof MusicClipInfoVo) {
                            MusicClipInfoVo vo = (MusicClipInfoVo)item;
                            fanYn = vo.fan_yn;
                            pickClipId = vo.pick_clip_id;
                        }

                        if("Y".equalsIgnoreCase(fanYn)) {
                            playClip(position, false);
                        } else {
                            pendingPlay = true;
                            requester.addFan(position, "V", pickClipId);
                        }
                    }
                });

                // Toggles MY music membership from the item's current fan_yn. Nothing changes
                // here: onResult updates the row once the server confirms.
                vh.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fanYn = "";
                        String pickClipId = "";

                        if(item instanceof MusicClipInfoVo) {
                            MusicClipInfoVo vo = (MusicClipInfoVo)item;
                            fanYn = vo.fan_yn;
                            pickClipId = vo.pick_clip_id;
                        }

                        if("Y".equalsIgnoreCase(fanYn)) {
                            requester.removeFan(position, "V", pickClipId);
                        } else {
                            requester.addFan(position, "V", pickClipId);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the whole list and redraws every row; used for page 1.
         */
        public void setItems(List<T> items) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }

        /**
         * Redraws the previous last row, then reports the new rows as inserted at the old end.
         * Example: 10 items plus 10 new ones gives an insert of 10 starting at index 10.
         */
        public void appendItems(List<T> items) {
            int position = this.items.size() - 1;
            notifyItemChanged(position);

            this.items.addAll(items);

            notifyItemRangeInserted(this.items.size() - items.size(), items.size());

        }

        /**
         * Reads the item at position through List.get, which throws for an index out of range.
         */
        public String getClipId(int position) {
            T data = items.get(position);

            if(data instanceof MusicClipInfoVo) {
                MusicClipInfoVo vo = (MusicClipInfoVo)data;
                return vo.pick_clip_id;
            }

            return "";
        }

        public String getFanYn(int position) {
            T data = items.get(position);

            if(data instanceof MusicClipInfoVo) {
                MusicClipInfoVo vo = (MusicClipInfoVo)data;
                return vo.fan_yn;
            }

            return "";
        }

        /**
         * Changes the stored fan_yn in place and redraws that row, so its add icon follows.
         */
        public void setFan(int position, boolean fan) {
            T data = items.get(position);

            if(data instanceof MusicClipInfoVo) {
                MusicClipInfoVo vo = (MusicClipInfoVo)data;
                vo.fan_yn = fan ? "Y" : "N";
            }

            notifyItemChanged(position);
        }

        /**
         * Builds a new list of the items marked "Y", in list order; the play buttons use its size
         * to detect an empty MY music list.
         */
        public List<T> getFanClips() {
            List<T> list = new ArrayList<>();

            int count = items.size();
            for(int i = 0; i < count; ++i) {
                T data = items.get(i);
                if(data instanceof MusicClipInfoVo) {
                    MusicClipInfoVo vo = (MusicClipInfoVo)data;
                    if("Y".equalsIgnoreCase(vo.fan_yn)) {
                        list.add(data);
                    }
                }
            }

            return list;
        }
    }

    /**
     * Formats seconds as minutes and zero-padded seconds: 125 gives "2:05" and 3600 gives "60:00".
     * Zero or negative input gives "0:00".
     */
    static public String formatTime(int pTime) {
        if(pTime > 0) {
            int play_min = pTime / 60;
            int play_sec = pTime % 60;
            return String.format(Locale.KOREA, "%1$d:%2$02d", play_min, play_sec);
        } else {
            return "0:00";
        }
    }

    /**
     * Entry gate to music. When not signed in, it shows the login prompt and stops; the context
     * must be an Activity for that cast. If the music section is not shown yet, a confirm dialog
     * (id -1) asks to add it. Confirming (result 0) marks it shown, opens the home, history and
     * category sections, then runs checkTicket. Otherwise checkTicket runs directly.
     */
    @SuppressLint("HandlerLeak")
    public static void open(final Context context, final ActionCallback callback) {
        if(!LoginManager.isLoggedIn()) {
            DialogFactory.show((Activity) context, 3, CNDialog.MSGBOX_TYPE_OK_CANCEL, context.getString(R.string.scaleup_common_need_login_try), "취소", "로그인", false, 0, false);
            return;
        }

        if(!SectionType.isShown("MUSIC")) {
            CNDialog initDialog = DialogFactory.create(context, -1, 1, "MUSIC 메뉴를 추가 하시겠습니까?", "취소", "확인", false, 0, true);
            // DialogFactory.create can return null, and then nothing is shown.
            if (initDialog == null) {
                return;
            }

            initDialog.setOnDialogResultListener(new DialogResultListener() {
                @Override
                public void onDialogResult(int id, int result) {
                    if (id == -1 && result == 0) {
                        SectionType.setShown("MUSIC", true);

                        Navigator.openSection(context, LoginStatus.HOME);
                        Navigator.openSection(context, LoginStatus.HISTORY);
                        Navigator.openSection(context, LoginStatus.CATEGORY);

                        checkTicket(context, callback);
                    }
                }
            });
            initDialog.uiDrawMsgBox();
            initDialog.show();

            initDialog.setCanceledOnTouchOutside(false);
        } else {
            checkTicket(context, callback);
        }
    }

    /**
     * Asks for the user's valid tickets with a one-off presenter. An unsuccessful reply, or a
     * ticket list that PriceFormatter.isValid rejects, shows the purchase dialog. A valid list
     * calls callback.onComplete when a callback was given. A parse result of any other type does
     * nothing.
     */
    @SuppressLint("HandlerLeak")
    public static void checkTicket(final Context context, final ActionCallback callback) {
        new CmsContentPresenter(context, new ResultCallback<String>() {
            @Override
            public void onResult(int id, String content) {
                CNJsonParser request = new CNJsonParser();

                if(!request.isSuccess(content)) {
                    showTicketDialog(context);
                    return;
                }

                request.parseResultAsync(content, MyValidTicketListVo.class, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object result) {
                        if(result instanceof MyValidTicketListVo) {
                            MyValidTicketListVo vo = (MyValidTicketListVo)result;

                            if(!PriceFormatter.isValid(vo)) {
                                showTicketDialog(context);
                                return;
                            }

                            if(callback != null) {
                                callback.onComplete();
                            }
                        }
                    }
                });
            }

        }).requestValidTickets();
    }

    /**
     * Dialog id 55. A result of 52 opens the purchase page in ScaleupWebActivity with its URL,
     * title and page extras. Touching outside does not dismiss it.
     */
    private static void showTicketDialog(final Context context) {
        CNDialog purchaseDialog = DialogFactory.create(context, 55, 1, context.getResources().getString(R.string.scaleup_common_need_use_ticket), "취소", "확인", false, 0, true);
        if (purchaseDialog == null) {
            return;
        }

        purchaseDialog.setOnDialogResultListener(new DialogResultListener() {
            @Override
            public void onDialogResult(int id, int result) {
                if(id == 55 && result == 52) {
                    Intent intent = new Intent(context, ScaleupWebActivity.class);
                    intent.putExtra("setURL", UrlBuilder.getPurchaseUrl());
                    intent.putExtra("setTitle", context.getResources().getString(R.string.product_title));
                    intent.putExtra("setPage", "purchase");
                    context.startActivity(intent);
                }
            }
        });

        purchaseDialog.uiDrawMsgBox();
        purchaseDialog.show();

        purchaseDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reapplies scaling to the root on a layout change. Detaching and reattaching the adapter
     * makes the list build new rows, so they pick up the new layout.
     */
    @Override
    public void onLayoutModeChanged(boolean portrait) {
        View rootView = getView();
        ViewUtils.applyScale(rootView);

        if(contentList != null && adapter != null) {
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    /**
     * Builds the analytics screen path, stores it in screenPath, sends it to GaTracker, adds it to
     * the screen history and logs it. With a history path, a playlist segment is appended,
     * followed by the screen name unless the history already contains it: "Music > Chart" with
     * "Hits" gives "Music > Chart > (playlist) > Hits". Without a history path, a fixed music and
     * playlist prefix comes before the name.
     */
    private void logPath(String screenName) {
        StringBuilder builder = new StringBuilder();

        if(!TextUtils.isEmpty(historyPath)) {
            builder.append(historyPath);
            builder.append(" > 플레이리스트");

            if(!TextUtils.isEmpty(screenName) && !historyPath.contains(screenName)) {
                builder.append(" > ");
                builder.append(screenName);
            }
        } else {
            builder.append("뮤직 > 플레이리스트 > ");
            builder.append(screenName);
        }

        String path = builder.toString();
        screenPath = path;

        GaTracker.sendScreen(path);

        CNApplication.getScreenHistory().add(path);

        Logger.log("ga log : " + path);
    }
}
