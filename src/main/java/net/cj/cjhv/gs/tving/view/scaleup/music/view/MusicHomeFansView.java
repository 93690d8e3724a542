/*
 * Shows the user's liked playlists as a horizontal row on the music home; the row starts hidden
 * and has a header button that opens a section of the main activity. setData stores the exposure,
 * updates the title and history path, and asks a CmsContentPresenter, kept in mExposeToDb, for
 * user contents. onResult hides the row when the list is empty; otherwise it fills
 * PlaylistAdapter, toggles the more button and shows the row. A listener registered with
 * MusicPlayerManager at construction repeats the same request on each player change once setData
 * has run. Tapping a playlist goes through MusicPlaylistFragment.open and opens the detail only
 * when that completes.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlayerManager;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlaylistFragment;
import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicPlaylistVo;

import net.cj.cjhv.gs.tving.view.scaleup.common.ImageDownloader;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
public class MusicHomeFansView extends LinearLayout implements ResultCallback<String>, AdBannerListener, Activatable {
    private Context context;
    /**
     * Holds the presenter from the latest setData; the player listener reuses it for refreshes, so
     * refreshes start only after setData.
     */
    private CmsContentPresenter mExposeToDb;
    private TextView titleView;
    /**
     * Hidden unless onResult finds more than three playlists and the exposure's more_type_app
     * allows it.
     */
    private LinearLayout moreButton;
    private RecyclerView contentList;
    private PlaylistAdapter adapter;

    private ExposuresVo.Expose mBannerExpose;
    /**
     * Read by each row at the moment its playlist detail opens.
     */
    private String historyPath;

    public MusicHomeFansView(Context context) {
        this(context, null);
    }

    public MusicHomeFansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View layout = inflate(context, R.layout.scaleup_layout_music_list, this);
        ViewUtils.applyScale(layout);
        titleView = (TextView) findViewById(R.id.txt_title);
        moreButton = (LinearLayout) findViewById(R.id.layoutMoveDetailButton);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from getContext() but started through the stored context;
                // the NAME and INDEX extras are passed as they stand.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("NAME", "MOVE_HISTORY_SECTION");
                intent.putExtra("INDEX", 5);
                context.startActivity(intent);
            }
        });
        contentList = (RecyclerView) findViewById(R.id.contentList);

        // mBannerExpose is still null while initView runs, so the default title and the path "홈 >
        // 찜한 플레이리스트" are used until setData supplies a name.
        updateTitle();

        contentList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // initView is private and called only from the constructor, so each instance adds exactly
        // one decoration without a count check.
        contentList.addItemDecoration(new PlaylistSpacingDecoration());

        adapter = new PlaylistAdapter();
        contentList.setAdapter(adapter);

        // Registers a callback whose action runs a user content request. It does nothing until
        // setData has assigned mExposeToDb and mBannerExpose.
        MusicPlayerManager.getInstance().addListener(new MusicPlayerManager.PlayerListener() {
            // Each player change reruns the same user-content request, so the row refreshes
            // through onResult and hides itself if the list comes back empty.
            public void onChanged() {
                if (mExposeToDb == null || mBannerExpose == null) return;
                mExposeToDb.requestUserContents(mBannerExpose.api_param_app);
            }
        });
        // Starts hidden; after this, onResult alone decides visibility.
        setVisibility(GONE);
    }

    @Override
    public void onScreenModeChanged(boolean isTablet) {
        // Scaling is re-applied to the whole view before the null checks.
        ViewUtils.applyScale(this);
        if (contentList == null || adapter == null) return;

        // Detaching and reattaching the adapter makes the list rebuild its rows, so each new row
        // is scaled again.
        contentList.setAdapter(null);
        contentList.setAdapter(adapter);
    }

    /** Asks for the liked playlists that the music home's exposure names. */
    public void setData(ExposuresVo.Expose expose) {
        mBannerExpose = expose;
        updateTitle();
        // Each call replaces mExposeToDb, so player-driven refreshes follow the latest exposure.
        // expose must not be null, since its api_param_app is read.
        mExposeToDb = new CmsContentPresenter(context, this);
        mExposeToDb.requestUserContents(expose.api_param_app);
    }

    /** The title and history path name the exposure when it has a name, else the liked playlists. */
    private void updateTitle() {
        if (mBannerExpose != null && !TextUtils.isEmpty(mBannerExpose.expose_nm)) {
            titleView.setText(mBannerExpose.expose_nm);
            // A name such as "Liked" gives "뮤직 홈 > Liked", while the fallback path below starts
            // with "홈" instead: "홈 > 찜한 플레이리스트".
            historyPath = new StringBuilder().append("뮤직 홈").append(" > ").append(mBannerExpose.expose_nm).toString();
        } else {
            titleView.setText("찜한 플레이리스트");
            historyPath = new StringBuilder().append("홈").append(" > ").append("찜한 플레이리스트").toString();
        }
    }

    @Override
    public void onLayoutModeChanged(boolean applied) {
        // A layout mode change is handled exactly like a screen mode change.
        onScreenModeChanged(applied);
    }

    public void onRelease() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int adbn_idx, String apiURL) {
        CNJsonParser client = new CNJsonParser();
        client.parseResultListAsync(apiURL, MusicPlaylistVo.class, new CNJsonParser.ResultHandler() {
            @Override
            public void onResult(Object obj) {
                List<MusicPlaylistVo> resultList = (List<MusicPlaylistVo>) obj;
                if (resultList == null || resultList.size() == 0) {
                    // Unlike the category view, an empty or null result hides the whole row
                    // instead of keeping the old items.
                    setVisibility(GONE);
                } else {
                    if (mBannerExpose != null &&
                            "y".equalsIgnoreCase(mBannerExpose.more_type_app) && resultList.size() > 3) {
                        moreButton.setVisibility(VISIBLE);
                    } else {
                        moreButton.setVisibility(GONE);
                    }
                    adapter.setItems(resultList);
                    // The row becomes visible only after its items are in place.
                    setVisibility(VISIBLE);

                }
            }
        });
    }

    private class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Cleared and refilled only by setItems, which then rebinds every row.
         */
        private List<MusicPlaylistVo> items = Collections.synchronizedList(new ArrayList<>());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_music_common_3, parent, false);
            ViewUtils.applyScale(view);
            return new PlaylistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) return;

            final MusicPlaylistVo playlist = items.get(position);
            if (playlist == null) return;

            if (holder instanceof PlaylistViewHolder) {
                PlaylistViewHolder mh = (PlaylistViewHolder) holder;
                mh.bind(playlist);
                mh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen opens only when MusicPlaylistFragment.open calls
                        // onComplete; the bundle carries type 2, the playlist id and historyPath
                        // as it stands at that moment.
                        MusicPlaylistFragment.open(context, new MusicPlaylistFragment.ActionCallback() {
                            public void onComplete() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("TYPE", 2);
                                bundle.putString("ID", playlist.playlist_id);

                                bundle.putString("HISTORY_PATH", historyPath);
                                Navigator.openDetail(context, "MUSIC_PLAYLIST", bundle);
                            }
                        });
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<MusicPlaylistVo> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        private class PlaylistViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv;
            private TextView itemCategory;
            private TextView itemTitle;

            public PlaylistViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.itemImage);
                itemCategory = (TextView) itemView.findViewById(R.id.itemCount);
                itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            }

            public void bind(MusicPlaylistVo obj) {
                String imageRatio = "720";
                // A path containing the fixed fragment is loaded with size "0" instead of "720".
                if (obj.img_path != null && obj.img_path.contains("photos.static.example")) {
                    imageRatio = "0";
                }

                if ("Y".equalsIgnoreCase(obj.img_auto_yn)) {
                    // The cache key is the text after the last '/', e.g. ".../a/cover.jpg" gives
                    // "cover.jpg". A path with no '/' is used whole, because lastIndexOf returns
                    // -1, and a null path gives "".
                    String cacheKey = (obj.img_path != null) ? obj.img_path.substring(obj.img_path.lastIndexOf("/") + 1) : "";
                    File file = ImageDownloader.getCachedFile(context, cacheKey);
                    // When a cached file exists it is loaded from disk. Otherwise the image is
                    // downloaded, and ImageDownloader is passed in as the listener with the same
                    // key.
                    if (file != null && file.exists()) {
                        ImageLoader.loadFile(context, file.getAbsolutePath(), iv, R.drawable.empty_square);
                    } else {
                        ImageLoader.load(context, obj.img_path, imageRatio, iv, R.drawable.empty_square, new ImageDownloader(context, true, cacheKey));
                    }
                } else {
                    // Without the auto flag, the image loads normally with the square placeholder
                    // and no disk cache.
                    ImageLoader.load(context, obj.img_path, imageRatio, iv, R.drawable.empty_square);
                }

                // The view held in itemCategory shows clip_count as text.
                itemCategory.setText(String.valueOf(obj.clip_count));
                itemTitle.setText(obj.playlist_nm);
            }
        }
    }

    /**
     * Applies the same spacing as the category row: 16dp at both ends and 8dp between items,
     * scaled when the list carries an auto-layout tag.
     */
    public class PlaylistSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition gives the item's position inside the parent.
            int position = parent.getChildAdapterPosition(itemView);

            // Only a String tag stored under the list's own id and containing "setAutoLayout"
            // switches to scaled offsets.
            Object tag = parent.getTag(parent.getId());
            if (tag != null && tag instanceof String) {
                String set = (String) tag;
                if (set.contains("setAutoLayout")) {
                    float ratio = 1.0f;
                    // Digits are checked in order, so a tag holding both "1" and "2" uses the
                    // ratio for 1; a tag with neither keeps 1.0.
                    if (set.contains(String.valueOf(1))) {
                        ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
                    } else if (set.contains(String.valueOf(2))) {
                        ratio = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
                    }

                    // For example, with ratio 2 the first item gets the pixel sizes of 32dp left
                    // and 16dp right, truncated by the int cast.
                    if (position == 0) {
                        outRect.left = (int) (ViewUtils.dpToPx(itemView.getContext(), 16) * ratio);
                        outRect.right = (int) (ViewUtils.dpToPx(itemView.getContext(), 8) * ratio);
                    } else if (position == parent.getAdapter().getItemCount() - 1) {
                        outRect.right = (int) (ViewUtils.dpToPx(itemView.getContext(), 16) * ratio);
                    } else {
                        outRect.right = (int) (ViewUtils.dpToPx(itemView.getContext(), 8) * ratio);
                    }
                    return;
                }
            }

            // Without the tag, the same rules apply at the plain dp sizes.
            if (position == 0) {
                outRect.left = (int) ViewUtils.dpToPx(itemView.getContext(), 16);
                outRect.right = (int) ViewUtils.dpToPx(itemView.getContext(), 8);
            } else if (position == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) ViewUtils.dpToPx(itemView.getContext(), 16);
            } else {
                outRect.right = (int) ViewUtils.dpToPx(itemView.getContext(), 8);
            }
        }
    }
}
