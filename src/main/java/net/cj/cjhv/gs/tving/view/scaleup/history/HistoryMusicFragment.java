/*
 * Shows a paged list of saved music playlists and lets the user select and delete entries.
 * bindViews wires the views and the list, then asks the presenter for page 1; the presenter
 * answers through onResult, which fills the adapter or, for a delete response, reloads from page
 * 1. PagingScrollListener requests the next page when the last row becomes fully visible, sharing
 * currentPage, totalCount and its loading flag with onResult. Edit mode is entered with the edit
 * button and left with the complete button, the back key, or after a delete.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.common.ImageDownloader;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlayerManager;
import net.cj.cjhv.gs.tving.view.scaleup.music.MusicPlaylistFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MusicPlaylistVo;

/**
 * The fragment is the presenter's result callback, so every list and delete response arrives in
 * onResult, and it handles clicks for the four header and empty-state buttons itself.
 */
public class HistoryMusicFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {
    private final int normalMode = 1;
    private final int editModeValue = 2;
    private final int pageSize = 15;
    /**
     * One-based page index, advanced only by the scroll listener and reset to 1 after a delete, so
     * onResult can tell a first page from an appended one.
     */
    private int currentPage = 1;

    private HistoryMusicFragment.PagingScrollListener scrollListener;
    private HistoryMusicFragment.PlaylistAdapter adapter;
    private CmsContentPresenter dataLoader;

    /**
     * Total row count reported by the latest page response; the scroll listener stops requesting
     * pages once the adapter holds this many rows.
     */
    private int totalCount;
    /**
     * Navigation path forwarded to the playlist detail screen; bindViews replaces an empty value
     * with a fixed default.
     */
    private String historyPath = "";

    private LinearLayout contentsLayout;
    private TextView totalCountText;
    private TextView editModeButton;
    private LinearLayout editLayout;
    private TextView selectDeleteButton;
    private TextView editCompleteButton;
    private RecyclerView contentList;
    private LinearLayout noDataLayout;
    private TextView noDataTitleText;
    private TextView noDataMessageText;
    private TextView noDataMoveText;
    private RelativeLayout noDataMoveButton;
    private FrameLayout progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_history_common, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // getString with a default returns "" when the key is absent, so historyPath is never
            // null here.
            historyPath = args.getString("WATCH_HISTORY", "");
        }

        // bindViews also starts the first page request, so the presenter and adapter exist before
        // this method returns.
        bindViews(view);

        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, view);
        } else {
            ViewUtils.applyScale(view);
        }

        // The root must be focusable and focused, or it would not receive the key events handled
        // below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the release of the back key is checked, so the press and release are not
                // handled twice.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (editLayout.getVisibility() == View.VISIBLE) {
                        // Reuses the complete button's click path to leave edit mode and consumes
                        // the event; outside edit mode back is passed on.
                        editCompleteButton.performClick();
                        return true;
                    }
                }

                return false;
            }
        });

        return view;
    }

    private void bindViews(View root) {
        if (TextUtils.isEmpty(historyPath))
            historyPath = "기록 > 찜한플레이리스트";

        contentsLayout = (LinearLayout) root.findViewById(R.id.contentsLayout);

        totalCountText = (TextView) root.findViewById(R.id.totalCount);
        editModeButton = (TextView) root.findViewById(R.id.editMode);
        editLayout = (LinearLayout) root.findViewById(R.id.editLayout);
        selectDeleteButton = (TextView) root.findViewById(R.id.selectDelete);
        editCompleteButton = (TextView) root.findViewById(R.id.editComplete);
        contentList = (RecyclerView) root.findViewById(R.id.contentList);
        noDataLayout = (LinearLayout) root.findViewById(R.id.noDataLayout);
        noDataTitleText = (TextView) root.findViewById(R.id.noDataTitle);
        noDataMessageText = (TextView) root.findViewById(R.id.noDataMessage);
        noDataMoveText = (TextView) root.findViewById(R.id.noDataMoveText);
        noDataMoveButton = (RelativeLayout) root.findViewById(R.id.noDataMoveButton);
        progressBar = (FrameLayout) root.findViewById(R.id.progressBar);

        editModeButton.setOnClickListener(this);
        selectDeleteButton.setOnClickListener(this);
        editCompleteButton.setOnClickListener(this);
        noDataMoveButton.setOnClickListener(this);

        contentList.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 12.0F));
        // The cast assumes the RecyclerView's layout from XML already has a LinearLayoutManager,
        // which the pager needs to find the last visible row.
        scrollListener = new HistoryMusicFragment.PagingScrollListener((LinearLayoutManager) contentList.getLayoutManager());
        contentList.addOnScrollListener(scrollListener);

        adapter = new HistoryMusicFragment.PlaylistAdapter();
        contentList.setAdapter(adapter);

        progressBar.setVisibility(View.VISIBLE);
        dataLoader = new CmsContentPresenter(getContext(), HistoryMusicFragment.this);
        // Request type 1 marks a list page (onResult treats any type other than 2 as one);
        // currentPage is 1 here and each page holds 15 rows.
        dataLoader.requestPage(1, currentPage, 15, "L");
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResult(int type, final String response) {
        final CNJsonParser api = new CNJsonParser();

        // type 2 answers a delete request; any other type carries a page of the list
        if (type != 2) {
            totalCount = api.parseTotalCount(response);
            // The count is shown from the first response on and refreshed with each page, even
            // when the page itself is empty.
            totalCountText.setText(String.format("전체 %d개", totalCount));

            // The spinner is hidden before the rows are parsed, because parsing finishes later in
            // the async handler.
            progressBar.setVisibility(View.GONE);
            api.parseResultListAsync(response, MusicPlaylistVo.class, new CNJsonParser.ResultHandler() {
                @Override
                public void onResult(Object result) {
                    List list = (List) result;
                    if (list == null || list.size() == 0) {
                        if (currentPage == 1) {
                            // An empty later page is ignored, so rows already shown stay; only an
                            // empty first page swaps in the empty-state view.
                            showEmptyView();
                        }
                    } else {
                        // Any page with rows re-enables paging. Later pages are appended; page 1
                        // replaces the whole list.
                        scrollListener.setLoading(false);
                        if (currentPage > 1) {
                            adapter.appendItems(list);
                        } else {
                            adapter.setItems(list);
                        }
                    }
                }
            });
        } else {
            if (!api.isSuccess(response)) {
                // The failure dialog does not stop the steps below, so the list is reloaded after
                // a failed delete as well.
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "삭제 실패했습니다", "확인", null, false, 0, true);
            }

            // Leaves edit mode the same way the complete button does, hiding the edit bar and
            // clearing the checkboxes.
            editCompleteButton.performClick();
            adapter.setSelectionMode(0);
            // Reloading from page 1 makes onResult replace the whole list rather than append, so
            // deleted rows disappear.
            currentPage = 1;
            dataLoader.requestPage(1, currentPage, 15, "L");
            MusicPlayerManager.getInstance().stop();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noDataMoveButton:
                Navigator.openSection(getContext(), SectionType.MUSIC);
                // The empty-state button leads to the music section.
                break;
            case R.id.editMode:
                editModeButton.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                // Selection mode 1 rebinds every row so checkboxes appear and row taps toggle
                // selection instead of opening the playlist.
                adapter.setSelectionMode(1);
                break;
            case R.id.selectDelete:
                // Comma-joined ids of the checked rows, captured final so the dialog callback
                // below can send them.
                final String selectedIds = adapter.getSelectedIds();
                if (selectedIds == null || selectedIds.length() == 0) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "삭제할 항목을 선택해주세요", "확인", null, false, 0, true);
                    return;
                }

                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL,
                                "선택된 내역을 삭제하시겠습니까?",
                                "취소", "삭제", false, 0, true,
                                new DialogResultListener() {
                                    @Override
                                    public void onDialogResult(int groupId, int buttonIndex) {
                                        // Only button index 0 triggers the delete; any other
                                        // button just closes the dialog.
                                        if (buttonIndex == 0) {
                                            // Type 2 is the tag onResult uses to recognise the
                                            // delete response.
                                            dataLoader.requestDelete(2
                                                    , "L", selectedIds);
                                        }
                                    }
                                });
                break;
            case R.id.editComplete:
                editLayout.setVisibility(View.GONE);
                editModeButton.setVisibility(View.VISIBLE);
                // Back in normal mode each rebound row hides its checkbox and clears its selected
                // flag.
                adapter.setSelectionMode(0);
                break;
        }
    }

    private void showEmptyView() {
        // The whole list area is hidden and replaced by the empty-state panel with its button.
        contentsLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataTitleText.setText(R.string.scaleup_history_music_no_data_title);
        noDataMessageText.setText(R.string.scaleup_history_music_no_data_message);
        noDataMoveText.setText("플레이리스트 보러가기");
    }

    @Override
    public void onLayoutModeChanged(boolean isTabletMode) {
        // The new scale depends on whether the device is a tablet, not on the isTabletMode
        // argument.
        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, getView());
        } else {
            ViewUtils.applyScale(getView());
        }

        if (contentList != null && adapter != null) {
            // Detaching and reattaching the adapter drops the old row views, so onCreateViewHolder
            // inflates and scales fresh ones for the new layout.
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    @Override
    public void onDataLoaded() {
        try {
            // Looks up the parent's detail container; with no playlist open there, this list
            // scrolls back to the top.
            FrameLayout detail = (FrameLayout) getParentFragment().getView().findViewById(R.id.detailView);
            if (detail == null || detail.getChildCount() <= 0) {
                contentList.scrollToPosition(0);
            } else {
                androidx.fragment.app.Fragment playlist = getParentFragment().getChildFragmentManager().findFragmentById(R.id.detailView);
                // With a playlist detail open, the event is forwarded to it instead of moving this
                // list.
                if (playlist instanceof MusicPlaylistFragment) {
                    ((MusicPlaylistFragment) playlist).onDataLoaded();
                }
            }
        } catch (Exception e) {
        }
    }

    private void sendPlaylistLog(MusicPlaylistVo playlistInfo) {
        Logger.log("GA screenView : playlistInfo=" + playlistInfo);

        String screenName;
        StringBuilder sb = new StringBuilder();

        // A null playlist is only logged; nothing is sent to analytics or added to the screen
        // history.
        if (playlistInfo != null) {
            String title = playlistInfo.playlist_nm;
            sb.append(TextUtils.isEmpty(title) ? "" : title);
            // The screen name is the playlist title, or nothing when it is empty, followed by a
            // fixed suffix.
            sb.append("_찜한플레이리스트");

            screenName = sb.toString();
            Logger.log("ga log : " + screenName);
            GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", screenName);

            CNApplication mainApplication = CNApplication.getInstance();
            if (mainApplication != null) {
                // The name is added to the shared screen history only when the application
                // instance exists.
                CNApplication.getScreenHistory().add(screenName);
            }
        }
    }

    private String stringOf(String text) {
        // Concatenating with "" turns a null argument into the text "null" rather than passing
        // null on.
        return "" + text;
    }

    /**
     * Holds the loaded playlists and the current selection mode; selection state lives on each
     * MusicPlaylistVo, not in the adapter.
     */
    private class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * 1 shows checkboxes and makes row taps toggle selection; any other value is normal mode.
         */
        private int selectionMode = 0;
        private List<MusicPlaylistVo> items;

        PlaylistAdapter() {
            // The synchronized wrapper serialises single calls such as clear, addAll and get on
            // the list.
            items = Collections.synchronizedList(new ArrayList<MusicPlaylistVo>());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.scaleup_item_history_music, parent, false);

            if (DeviceUtil.isTablet(getContext())) {
                ViewUtils.applyScale(2, view);
            } else {
                ViewUtils.applyScale(view);
            }

            return new PlaylistViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null)
                return;

            final MusicPlaylistVo vo = items.get(position);
            if (vo == null)
                return;

            if (holder instanceof HistoryMusicFragment.PlaylistAdapter.PlaylistViewHolder) {
                final HistoryMusicFragment.PlaylistAdapter.PlaylistViewHolder itemHolder
                        = (HistoryMusicFragment.PlaylistAdapter.PlaylistViewHolder) holder;

                itemHolder.bind(vo);
                // Listeners are replaced on every bind because a recycled holder must act on the
                // row it currently shows.
                itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checkbox has already toggled itself when this runs, so its new state
                        // is copied straight to the item.
                        vo.setSelected(((CheckBox) view).isChecked());
                    }
                });

                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectionMode == 1) {
                            // A row tap in edit mode flips the checkbox by hand and mirrors it on
                            // the item, same as tapping the checkbox.
                            boolean checked = !itemHolder.checkBox.isChecked();
                            itemHolder.checkBox.setChecked(checked);
                            vo.setSelected(checked);
                        } else {
                            // Outside edit mode the detail screen opens only after the player
                            // fragment's open step completes, and the analytics event follows the
                            // navigation.
                            MusicPlaylistFragment.open(hContext, new MusicPlaylistFragment.ActionCallback() {
                                @Override
                                public void onComplete() {
                                    Bundle args = new Bundle();
                                    // TYPE 2 together with the playlist id and history path are
                                    // the arguments handed to the detail screen.
                                    args.putInt("TYPE", 2);
                                    args.putString("ID", vo.playlist_id);
                                    args.putString("HISTORY_PATH", stringOf(historyPath));
                                    Navigator.openDetail(hContext, "MUSIC_PLAYLIST", args);

                                    sendPlaylistLog(vo);
                                }
                            });
                        }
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
            // Clears and refills the same list object rather than swapping it, and redraws every
            // row.
            this.items.addAll(items);

            notifyDataSetChanged();
        }

        public void appendItems(List<MusicPlaylistVo> items) {
            // Refreshes the old last row before adding, then announces the new range at the old
            // end; for example 15 rows plus 15 new ones change index 14 and insert 15 rows from
            // index 15.
            notifyItemChanged(this.items.size() - 1);
            this.items.addAll(items);
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }

        public void setSelectionMode(int mode) {
            selectionMode = mode;

            // Every row is rebound so checkboxes show or hide at once.
            notifyDataSetChanged();
        }

        public String getSelectedIds() {
            StringBuilder ids = new StringBuilder();

            for (MusicPlaylistVo item : items) {
                if (item.isSelected()) {
                    // Each id is preceded by a comma, so selected ids a and b build ",a,b".
                    ids.append(",");
                    ids.append(item.playlist_id);
                }
            }

            // Dropping the first character removes the leading comma, giving "a,b"; with nothing
            // selected the builder is empty, delete removes nothing and "" is returned.
            ids.delete(0, 1);

            return ids.toString();
        }

        private class PlaylistViewHolder extends RecyclerView.ViewHolder {
            private ImageView itemImage;
            private TextView titleText;
            private TextView descText;
            private CheckBox checkBox;

            PlaylistViewHolder(View view) {
                super(view);

                itemImage = view.findViewById(R.id.itemImage);
                titleText = view.findViewById(R.id.itemTitle);
                descText = view.findViewById(R.id.itemDesc1);
                checkBox = view.findViewById(R.id.itemCheck);
            }

            void bind(MusicPlaylistVo item) {
                String size = null;
                // Paths on one specific image host are loaded with size "0"; all others use "720".
                if (item.img_path != null && item.img_path.contains("image.pip.cjenm.com")) {
                    size = "0";
                } else {
                    size = "720";
                }

                // For auto-made images the cache key is the last path segment, so a path ending in
                // "/b.jpg" looks up "b.jpg".
                if ("Y".equalsIgnoreCase(item.img_auto_yn)) {
                    String fileName = "";
                    if (item.img_path != null) {
                        fileName = item.img_path.substring(item.img_path.lastIndexOf("/") + 1);
                    }

                    // A cached copy is loaded from disk; otherwise the image is fetched and an
                    // ImageDownloader is passed to store it under that same name.
                    File file = ImageDownloader.getCachedFile(hContext, fileName);
                    if (file != null && file.exists()) {
                        ImageLoader.loadFile(hContext
                                , file.getAbsolutePath(), itemImage, R.drawable.empty_square);
                    } else {
                        ImageLoader.load(hContext
                                , item.img_path, size, itemImage, R.drawable.empty_square,
                                new ImageDownloader(hContext, true, fileName));
                    }
                } else {
                    ImageLoader.load(hContext
                            , item.img_path, size, itemImage, R.drawable.empty_square);
                }

                titleText.setText(item.playlist_nm);
                // clip_count is formatted with %d, so it must be an integer type.
                descText.setText(String.format("총 %d곡", item.clip_count));

                if (selectionMode == 1) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(item.isSelected());
                } else {
                    checkBox.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                    // Binding in normal mode also clears the item's flag, so rows rebound after
                    // leaving edit mode lose their selection.
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * Requests the next page when the user reaches the end of the list, and stays blocked while a
     * request is pending.
     */
    private class PagingScrollListener extends RecyclerView.OnScrollListener {
        private boolean loading = false;

        private LinearLayoutManager layoutManager;

        public PagingScrollListener(LinearLayoutManager layoutManager) {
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

            // This is the index of the last row; with 15 rows it is 14.
            int totalItemCount = layoutManager.getItemCount() - 1;
            int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

            // Paging runs only while fewer rows are loaded than the total the server reported;
            // with 40 in total and 15 loaded, reaching row 14 requests page 2.
            if (adapter.getItemCount() < totalCount) {
                if (lastItemPosition >= totalItemCount) {
                    // Set before posting so further scroll callbacks return early until the page
                    // arrives. Only onResult clears it, and only when a non-empty page arrives.
                    // An empty later page leaves it set, which stops any further paging.
                    loading = true;

                    // The page increment and request are posted to run after the current scroll
                    // callback instead of inside it.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            currentPage += 1;
                            dataLoader.requestPage(1, currentPage, 15, "L");
                        }
                    });
                }
            }

        }

        /**
         * Called by onResult with false once a page with rows arrives, letting scrolling request
         * the next page.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

}
