/*
 * Shows an endlessly scrolling two-column grid of music playlists for either a category (type 1)
 * or a theme (type 2), chosen from the fragment arguments. onActivityCreated reads TYPE, ID and
 * MUSIC_HISTORY, and loadData then asks the presenter for the current page. onResult parses the
 * JSON off the caller's path and hands the list to the adapter: the first page replaces the list,
 * sets the title and records the screen path, and later pages are appended. The scroll listener
 * raises the shared page counter when the last item is fully visible, and it blocks further
 * requests until an appended page clears its loading flag.
 */
package net.cj.cjhv.gs.tving.view.scaleup.music;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.ImageDownloader;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicCategoryVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicThemeVo;

public class MusicAllListFragment extends BaseScaleupFragment implements ResultCallback<String> {

    private Context context;
    private AppBarLayout appBarLayout;
    private TextView titleView;
    private RecyclerView contentList;

    private PlaylistAdapter adapter;
    private EndlessScrollListener scrollListener;

    private CmsContentPresenter dataRequester;

    /**
     * Items asked for per request; the same value is sent for every page.
     */
    private final int pageSize = 10;
    /**
     * The first page number; onResult compares page with it to choose between replacing and
     * appending.
     */
    private final int startPage = 1;
    /**
     * Used when TYPE is missing from the arguments, so the theme request is made.
     */
    private final int defaultType = 2;

    /**
     * Shared by loadData, onResult and the scroll listener. It is incremented before the next
     * request is sent, so by the time a response arrives, page is already that response's page
     * number.
     */
    private int page = startPage;
    private int type;
    private String id;
    private int itemLimit = 16;
    /**
     * Taken from the MUSIC_HISTORY argument; while it is empty, trackPage builds an empty path.
     */
    private String historyPrefix = "";
    /**
     * Written by trackPage and read when a playlist is tapped, so it is forwarded to the playlist
     * screen.
     */
    private String historyPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_music_all_list, container, false);
        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before initViews, because the layout manager is built with this context.
        context = getContext();
        initViews(getView());

        // The arguments must be present, because they are read here without a null check.
        Bundle arg = getArguments();
        type = arg.getInt("TYPE", defaultType);
        id = arg.getString("ID", "");
        historyPrefix = arg.getString("MUSIC_HISTORY", "");

        // The presenter reports back through onResult, passing the request type given in loadData
        // as its first argument.
        dataRequester = new CmsContentPresenter(context, this);
        loadData();
    }

    private void initViews(View rootView) {
        appBarLayout = rootView.findViewById(R.id.app_bar);
        titleView = rootView.findViewById(R.id.title);
        contentList = rootView.findViewById(R.id.contentList);

        titleView.setSelected(true);
        // Tapping the title bar acts as the back key, as long as the fragment is still attached to
        // an activity.
        rootView.findViewById(R.id.layoutTitle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // The scroll listener is given this same manager so it can read item positions from it.
        GridLayoutManager lm = new GridLayoutManager(context, 2);
        scrollListener = new EndlessScrollListener(lm);
        contentList.addOnScrollListener(scrollListener);
        contentList.setLayoutManager(lm);

        contentList.addItemDecoration(new ItemOffsetDecoration());

        adapter = new PlaylistAdapter();
        contentList.setAdapter(adapter);
    }

    /**
     * The first argument to each request comes back as onResult's type and selects the parser
     * there. Any type other than 1 or 2 requests nothing.
     */
    private void loadData() {
        if (type == 1) {
            dataRequester.requestMusicCategory(1, page, pageSize, id);
        } else if (type == 2) {
            dataRequester.requestMusicTheme(2, page, pageSize, id);
        }
    }

    /**
     * The type parameter shadows the field and holds the request code that was echoed back.
     * Parsing is asynchronous, so page is read when parsing finishes, not when the response
     * arrives.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(final int type, final String json) {

        CNJsonParser api = new CNJsonParser();
        switch (type) {
            case 1:
                api.parseResultAsync(json, MusicCategoryVo.class, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object data) {
                        MusicCategoryVo result = (MusicCategoryVo) data;
                        if (result != null) {
                            // For example, with page 1 the list is replaced, the title is set and
                            // the screen is tracked once. With page 2 the items are appended and
                            // the listener is re-armed for page 3.
                            if (page == startPage) {
                                titleView.setText(result.musicpan_nm);
                                adapter.replaceItems(result.playlist_list);

                                trackPage(result.musicpan_nm);
                            } else {
                                adapter.appendItems(result.playlist_list);
                                scrollListener.setLoading(false);
                            }
                        }
                    }
                });
                break;
            case 2:
                api.parseResultAsync(json, MusicThemeVo.class, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object data) {
                        MusicThemeVo result = (MusicThemeVo) data;
                        if (result != null) {
                            // Same flow as the category branch, applied to the theme response.
                            if (page == startPage) {
                                titleView.setText(result.musicpan_nm);
                                adapter.replaceItems(result.playlist_list);

                                trackPage(result.musicpan_nm);
                            } else {
                                adapter.appendItems(result.playlist_list);
                                scrollListener.setLoading(false);
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isGrid) {
        if (contentList != null && adapter != null) {
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    @Override
    public void onDataLoaded() {
        // Expands the app bar with animation and jumps the list back to its first item.
        appBarLayout.setExpanded(true, true);
        contentList.scrollToPosition(0);
    }

    /**
     * Adds top space only to adapter positions 0 and 1, which form the first row of the two-column
     * grid. The space is 20dp by default. If the RecyclerView carries a String tag under its own
     * id that contains "setAutoLayout", the 20dp is multiplied by the layout ratio for 1 or 2. The
     * digit "1" is checked first, so a tag containing both digits uses ratio 1. With a ratio of
     * 1.5, for example, the top space is 30dp before conversion to pixels.
     */
    private class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            float pivot = 1f;

            Object tag = parent.getTag(parent.getId());
            if (tag != null && tag instanceof String) {
                String value = (String) tag;
                if (value.contains("setAutoLayout")) {
                    if (value.contains(String.valueOf(1))) {
                        pivot = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 1);
                    } else if (value.contains(String.valueOf(2))) {
                        pivot = ViewUtils.getLayoutRatio(CNApplication.getAppContext(), 2);
                    }

                    if(position < 2) {
                        outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 20f * pivot);
                    }

                    // An auto-layout tag returns here, so the unscaled 20dp below is skipped.
                    return;
                }
            }

            if(position < 2) {
                outRect.top = (int) DeviceUtil.dpToPx(view.getContext(), 20f);
            }
        }
    }

    /**
     * Triggers paging from scroll events. The loading flag stays set from the moment a request is
     * queued until onResult appends that page.
     */
    private class EndlessScrollListener extends RecyclerView.OnScrollListener {

        private LinearLayoutManager layoutManager;
        private boolean loading = false;

        public EndlessScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (loading) {
                return;
            }

            // Request the next page once the last item is fully visible.
            int position = layoutManager.getItemCount() - 1;
            if (layoutManager.findLastCompletelyVisibleItemPosition() >= position) {
                loading = true;
                // Posts to the looper of the scrolling thread, so the increment and request run
                // after the current scroll callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadData();
                    }
                });
            }

        }

        /**
         * Reset to false only by onResult after a later page has been appended.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }

    }

    /**
     * Holds either MusicCategoryVo.PlayList or MusicThemeVo.PlayList entries, depending on which
     * response filled it. The click and bind code tells the two apart with instanceof.
     */
    private class PlaylistAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<T> items = Collections.synchronizedList(new ArrayList<T>());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_music_common_4, parent, false);
            ViewUtils.applyScale(view);
            return new PlaylistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            final T item = items.get(position);
            if (item == null) {
                return;
            }

            if (holder instanceof PlaylistViewHolder) {
                ((PlaylistViewHolder) holder).bind(item);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stays empty for an item of any other type, and the detail screen is then
                        // opened with an empty ID.
                        String id = "";
                        if (item instanceof MusicCategoryVo.PlayList) {
                            id = ((MusicCategoryVo.PlayList) item).playlist_id;
                        } else if (item instanceof MusicThemeVo.PlayList) {
                            id = ((MusicThemeVo.PlayList) item).playlist_id;
                        }

                        final String playlistId = id;
                        // The playlist screen is opened only after MusicPlaylistFragment.open
                        // reports that it is ready. historyPath is read at click time, so it
                        // reflects the last trackPage call.
                        MusicPlaylistFragment.open(context, new MusicPlaylistFragment.ActionCallback() {
                            @Override
                            public void onComplete() {
                                Bundle bundle = new Bundle();
                                bundle.putInt("TYPE", 2);
                                bundle.putString("ID", playlistId);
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

        /**
         * Clears the list before adding, so the first page never mixes with earlier content. The
         * whole list is then refreshed.
         */
        public void replaceItems(List<T> playlist) {
            items.clear();
            items.addAll(playlist);

            notifyDataSetChanged();
        }

        /**
         * For example, appending 10 items to 20 grows the list to 30 and reports an insertion of
         * 10 starting at position 20.
         */
        public void appendItems(List<T> playlist) {
            items.addAll(playlist);

            // The added range starts at the old size.
            notifyItemRangeInserted(items.size() - playlist.size(), playlist.size());
        }

        private class PlaylistViewHolder<T> extends RecyclerView.ViewHolder {

            private ImageView thumbnail;
            private TextView countView;
            private TextView titleView;

            public PlaylistViewHolder(View view) {
                super(view);

                thumbnail = view.findViewById(R.id.itemImage);
                countView = view.findViewById(R.id.itemCount);
                titleView = view.findViewById(R.id.itemTitle);
            }

            /**
             * Reads the image, count, title and auto-image flag from whichever of the two playlist
             * types it is given. Any other type binds empty text and an empty URL.
             */
            public void bind(T t) {
                String thumbUrl = "";
                String countStr = "";
                String titleStr = "";
                String imgAutoYn = "";

                if (t instanceof MusicCategoryVo.PlayList) {
                    MusicCategoryVo.PlayList item = (MusicCategoryVo.PlayList) t;
                    thumbUrl = item.img_path;
                    countStr = String.valueOf(item.clip_count);
                    titleStr = item.playlist_nm;
                    imgAutoYn = item.img_auto_yn;
                } else if (t instanceof MusicThemeVo.PlayList) {
                    MusicThemeVo.PlayList item = (MusicThemeVo.PlayList) t;
                    thumbUrl = item.img_path;
                    countStr = String.valueOf(item.clip_count);
                    titleStr = item.playlist_nm;
                    imgAutoYn = item.img_auto_yn;
                }

                // The size sent to ImageLoader is "720" by default. It is "0" when the URL
                // contains the image.pip.cjenm.com host.
                String imgSize = "720";
                if (thumbUrl != null && thumbUrl.contains("image.pip.cjenm.com")) {
                    imgSize = "0";
                }

                // When the flag is "Y", the part after the last '/' names a locally cached file.
                // For example, ".../a/b.jpg" gives "b.jpg", and a URL with no '/' uses the whole
                // string. An existing cached file is loaded directly; otherwise the URL is loaded
                // with an ImageDownloader given that name.
                if ("Y".equalsIgnoreCase(imgAutoYn)) {
                    String imageName = "";
                    if (thumbUrl != null) {
                        imageName = thumbUrl.substring(thumbUrl.lastIndexOf("/") + 1);
                    }

                    File image = ImageDownloader.getCachedFile(context, imageName);
                    if (image != null && image.exists()) {
                        ImageLoader.loadFile(context, image.getAbsolutePath(), thumbnail, R.drawable.empty_thumnail);
                    } else {
                        ImageLoader.load(context, thumbUrl, imgSize, thumbnail, R.drawable.empty_thumnail, new ImageDownloader(context, true, imageName));
                    }
                } else {
                    ImageLoader.load(context, thumbUrl, imgSize, thumbnail, R.drawable.empty_thumnail);
                }

                countView.setText(countStr);
                titleView.setText(titleStr);
            }

        }

    }

    /**
     * Builds the path as prefix, then " > ", then the title, then the fixed suffix, but only when
     * a prefix exists. For example, "Music" and "Jazz" give "Music > Jazz > 전체보기". An empty prefix
     * still sends an empty path to the tracker and the screen history.
     */
    private void trackPage(String title) {
        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(historyPrefix)) {
            sb.append(historyPrefix);
            sb.append(" > ");
            sb.append(title);
            sb.append(" > 전체보기");
        }

        String history = sb.toString();
        historyPath = history;
        GaTracker.trackScreen(history);
        CNApplication.getScreenHistory().add(history);
        Logger.debug("ga log : " + history);
    }

}
