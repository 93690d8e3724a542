/*
 * Shows a paged, filterable list of watch-history entries, lets the user select entries and delete
 * them, and opens the player for a tapped entry. bindViews builds the filter view, the adapter and
 * the scroll listener, then sends the first list request; every reply comes back to onResult,
 * which either reloads after a delete or fills or extends the adapter. LoadMoreScrollListener asks
 * for the next page when the last row is fully visible and fewer rows are loaded than the reported
 * total. pageNumber, filterType and totalCount are shared by the filter callback, the scroll
 * listener and onResult. Edit mode is kept in two places at once: the adapter's editMode and the
 * visibility of the edit button and the edit bar.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ProgressUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.history.view.HistoryFilterView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * Acts as the result callback for both presenters, so all list and delete replies arrive in
 * onResult as strings.
 */
public class HistoryWatchFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {

    /**
     * The first page number. Filter changes and deletes reset pageNumber to it, and onResult
     * compares against it to choose between replacing and appending rows, and to decide whether to
     * show the empty screen.
     */
    private final int START_PAGE = 1;
    /**
     * Matches the literal 2 passed to deleteWatchHistory. onResult treats that code as a delete
     * reply and any other code as a list page; list requests pass 1.
     */
    private final int ACTION_DELETE = 2;
    /**
     * Rows asked for per request. For example, after two pages the adapter holds 50 rows: if the
     * total is 60 one more page loads, and if it is 50 paging stops.
     */
    private final int PAGE_SIZE = 25;
    /**
     * Passed to DateFormatter.getOffsetDate on every list request, so the first page, later pages,
     * filter changes and reloads all use the same offset.
     */
    private final int TIME_OFFSET = -60;

    private TextView totalCountText;
    private TextView editModeButton;
    private LinearLayout editLayout;
    private TextView selectDeleteButton;
    private TextView editCompleteButton;
    private RecyclerView contentList;
    private LinearLayout contentsLayout;
    private LinearLayout noDataLayout;
    private TextView noDataTitleText;
    private TextView noDataMessageText;
    private TextView noDataMoveText;
    private RelativeLayout noDataMoveButton;
    private FrameLayout bodyLayout;
    private FrameLayout progressBar;

    /**
     * Taken from the first row of the latest non-empty reply; the scroll listener stops paging
     * once the adapter holds this many rows.
     */
    private int totalCount;
    /**
     * The page of the most recent list request; the scroll listener increments it, and filter
     * changes and deletes reset it.
     */
    private int pageNumber = START_PAGE;
    /**
     * Used only for deletes, while listPresenter fetches pages; both report to this fragment's
     * onResult.
     */
    private CmsContentPresenter contentPresenter;
    private CmsContentPresenter listPresenter;
    private HistoryAdapter adapter;
    private LoadMoreScrollListener scrollListener;
    private HistoryFilterView filterView;
    /**
     * The current filter, passed on every list request; it keeps this initial value until the
     * filter view reports a selection.
     */
    private int filterType = 100;
    /**
     * Read from the WATCH_HISTORY argument, replaced by a fixed path in bindViews when empty, and
     * sent to the player as HISTORY_PATH.
     */
    private String historyPath = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_history_common, container, false);

        Bundle args = getArguments();
        if (args != null) {
            // The "" default covers a missing key, and a null bundle leaves the field at "", so
            // bindViews only has to test for empty.
            historyPath = args.getString("WATCH_HISTORY", "");
        }

        // Also sends the first list request, so loading starts before the scale pass and before
        // the key listener is set.
        bindViews(rootView);

        // Tablets use the overload with a factor argument of 2; other devices use the default
        // overload.
        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, rootView);
        } else {
            ViewUtils.applyScale(rootView);
        }

        // The root has to be focusable and focused to receive the back key through the key
        // listener below.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // In edit mode, back on key-up leaves edit mode through the same branch as
                        // the complete button and consumes the event. In every other case false is
                        // returned, so back is handled as usual.
                        if (editLayout.getVisibility() == View.VISIBLE) {
                            editCompleteButton.performClick();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        return rootView;
    }

    private void bindViews(View v) {
        // Fallback used when the fragment was opened without a WATCH_HISTORY argument or with an
        // empty one.
        if (TextUtils.isEmpty(historyPath)) {
            historyPath = "\uae30\ub85d > \uc2dc\uccad\ub0b4\uc5ed";
        }

        bodyLayout = v.findViewById(R.id.bodyLayout);
        contentsLayout = v.findViewById(R.id.contentsLayout);
        totalCountText = v.findViewById(R.id.totalCount);
        editModeButton = v.findViewById(R.id.editMode);
        editLayout = v.findViewById(R.id.editLayout);
        selectDeleteButton = v.findViewById(R.id.selectDelete);
        editCompleteButton = v.findViewById(R.id.editComplete);
        contentList = v.findViewById(R.id.contentList);
        noDataLayout = v.findViewById(R.id.noDataLayout);
        noDataTitleText = v.findViewById(R.id.noDataTitle);
        noDataMessageText = v.findViewById(R.id.noDataMessage);
        noDataMoveText = v.findViewById(R.id.noDataMoveText);
        noDataMoveButton = v.findViewById(R.id.noDataMoveButton);
        progressBar = v.findViewById(R.id.progressBar);

        // All four buttons go to onClick, which switches on the view id.
        editModeButton.setOnClickListener(this);
        selectDeleteButton.setOnClickListener(this);
        editCompleteButton.setOnClickListener(this);
        noDataMoveButton.setOnClickListener(this);

        filterView = new HistoryFilterView(getContext());
        // A new filter starts over from START_PAGE with the progress bar shown, so onResult
        // replaces the list instead of appending to it.
        filterView.setOnFilterSelectListener(new HistoryFilterView.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(int filterType) {
                HistoryWatchFragment.this.filterType = filterType;
                progressBar.setVisibility(View.VISIBLE);
                pageNumber = START_PAGE;
                listPresenter.requestWatchHistory(1, filterType, DateFormatter
                        .getOffsetDate(TIME_OFFSET), pageNumber, PAGE_SIZE);
            }
        });
        bodyLayout.addView(filterView);

        contentList.addItemDecoration(new SpacingItemDecoration(getContext(),
                1, 12.0F));
        // The cast requires the layout to give the RecyclerView a LinearLayoutManager, and the
        // manager has to be set before this line runs.
        scrollListener = new LoadMoreScrollListener((LinearLayoutManager) contentList.getLayoutManager());
        contentList.addOnScrollListener(scrollListener);
        adapter = new HistoryAdapter();
        contentList.setAdapter(adapter);

        // Stays visible until the first list reply, which hides it in onResult.
        progressBar.setVisibility(View.VISIBLE);
        contentPresenter = new CmsContentPresenter(getContext(), this);
        listPresenter = new CmsContentPresenter(getContext(), this);
        // The presenters are created just above, because this request needs listPresenter to
        // exist.
        listPresenter.requestWatchHistory(1, filterType, DateFormatter.getOffsetDate(TIME_OFFSET), pageNumber, PAGE_SIZE);
    }

    @Override
    public void onResult(int resultCode, String result) {
        CNJsonParser parser = new CNJsonParser();

        // For a delete reply, a failure dialog appears only when the host is MainActivity. Whether
        // the delete worked or not, edit mode ends and the list reloads from page 1 with the
        // current filter.
        if (resultCode == ACTION_DELETE) {
            if (!parser.isSuccess(result)) {
                if (getActivity() instanceof MainActivity) {
                    DialogFactory.show(getActivity(), -1, CNDialog.MSGBOX_TYPE_OK, "\uc0ad\uc81c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4", "\ud655\uc778", null, false, 0, true);
                }
            }
            // Runs the editComplete branch of onClick, which hides the edit bar and shows the edit
            // button again.
            editCompleteButton.performClick();
            adapter.setEditMode(0);
            pageNumber = START_PAGE;
            listPresenter.requestWatchHistory(1, filterType, DateFormatter.getOffsetDate(TIME_OFFSET), pageNumber, PAGE_SIZE);
            return;
        }

        // Hidden for every list reply, including empty ones, so a filter change with no results
        // does not leave the spinner on.
        progressBar.setVisibility(View.GONE);

        List<CNLastViewContentInfo> datas = parser.parseLastViewContentList(result);
        // An empty or unparsable first page switches to the empty screen; an empty later page
        // returns and leaves the current rows as they are.
        if (datas == null || datas.size() == 0) {
            if (pageNumber == START_PAGE) {
                showNoData();
            }
            return;
        }

        // The total comes from the first row of the reply; for example, a page of 25 rows whose
        // first row reports 60 sets totalCount to 60, so paging continues.
        totalCount = datas.get(0).getTotalListCount();
        totalCountText.setText(String.format("\uc804\uccb4 %d\uac1c", totalCount));

        // Pages after the first are appended. The first page, which also follows a filter change
        // or a delete, replaces the whole list. Either one ends a pending page load.
        scrollListener.setLoading(false);
        if (pageNumber > START_PAGE) {
            adapter.addItems(datas);
        } else {
            adapter.setItems(datas);
        }

        noDataLayout.setVisibility(View.GONE);
        contentsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editMode:
                // Swaps the edit button for the edit bar; setEditMode(1) rebinds every row, so the
                // checkboxes appear.
                editModeButton.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                adapter.setEditMode(1);
                break;

            case R.id.selectDelete: {
                // An empty string means nothing is selected, so only a notice is shown and no
                // request is sent.
                final String seqs = adapter.getSelectedSeqs();
                if (seqs == null || seqs.length() == 0) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "\uc0ad\uc81c\ud560 \ud56d\ubaa9\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694", "\ud655\uc778", null, false, 0, true);
                    return;
                }
                // seqs is captured when the dialog opens, so the delete sends exactly the entries
                // selected at that moment; a dialog result code of 0 sends the delete with code 2,
                // and any other code does nothing.
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL,
                        "\uc120\ud0dd\ub41c \ub0b4\uc5ed\uc744 \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?", "\ucde8\uc18c", "\uc0ad\uc81c", false, 0, true, new DialogResultListener() {
                            @Override
                            public void onDialogResult(int requestCode, int resultCode) {
                                if (resultCode == 0) {
                                    contentPresenter.deleteWatchHistory(2, seqs);
                                }
                            }
                        });
            }
                break;

            case R.id.editComplete:
                // setEditMode(0) rebinds the rows, and bind clears the selected flag of each row
                // it binds, so selections do not carry over into the next edit session.
                editLayout.setVisibility(View.GONE);
                editModeButton.setVisibility(View.VISIBLE);
                adapter.setEditMode(0);
                break;

            case R.id.noDataMoveButton:
                // The empty screen's button leads to the VOD home section.
                Navigator.openSection(getContext(), SectionType.VOD_HOME);
                break;
        }
    }

    private void showNoData() {
        // Used only when the first page comes back empty; any later non-empty reply hides this
        // layout again in onResult.
        contentsLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataTitleText.setText(R.string.scaleup_history_watch_no_data_title);
        noDataMessageText.setText(R.string.scaleup_history_watch_no_data_message);
        noDataMoveText.setText("\ubc29\uc1a1 VOD \ubcf4\ub7ec\uac00\uae30");
    }

    @Override
    public void onLayoutModeChanged(boolean isLandscape) {
        // Re-scales the root for the new orientation with the same tablet rule as onCreateView.
        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, getView());
        } else {
            ViewUtils.applyScale(getView());
        }

        // Guarded because this can be called before bindViews has created the list and the
        // adapter. Removing the adapter and setting it again drops the existing view holders, so
        // rows are inflated and scaled again in onCreateViewHolder.
        if (contentList != null && adapter != null) {
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    /**
     * Keeps the history rows and the edit mode. Selection is stored on each CNLastViewContentInfo
     * rather than in the views, so it survives when rows are recycled.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CNLastViewContentInfo> items;

        // 0=일반모드, 1=삭제모드
        private int editMode = 0;

        public HistoryAdapter() {
            // The list is wrapped in Collections.synchronizedList, so each single call on it is
            // synchronized; iteration in getSelectedSeqs is not covered by that lock.
            items = Collections.synchronizedList(new ArrayList<CNLastViewContentInfo>());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.scaleup_item_history_common_list_thumbnail, parent, false);
            // Each new row is scaled with the same tablet rule as the fragment root, so rows match
            // the rest of the screen.
            if (DeviceUtil.isTablet(getContext())) {
                ViewUtils.applyScale(2, view);
            } else {
                ViewUtils.applyScale(view);
            }
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            final CNLastViewContentInfo data = items.get(position);
            // A null entry returns before bind, so the holder keeps whatever it last showed and
            // gets no click listeners from this call.
            if (data == null) {
                return;
            }

            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.bind(data);

                // The checkbox writes its state straight into the data item, which getSelectedSeqs
                // reads later.
                itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setSelected(((CheckBox) v).isChecked());
                    }
                });

                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In edit mode, tapping a row toggles its checkbox and flag together.
                        // Otherwise a content type of "movie" opens the movie player with
                        // CONTENT_TYPE 101, and any other type is opened as a program episode
                        // without that extra.
                        if (editMode == 1) {
                            boolean isSelected = !itemHolder.checkBox.isChecked();
                            itemHolder.checkBox.setChecked(isSelected);
                            data.setSelected(isSelected);
                        } else {
                            if (data.getContentType().equals("movie")) {
                                CNMovieInfo movieInfo = data.getMovieInfo();
                                if (movieInfo != null) {
                                    final Bundle args = new Bundle();
                                    args.putString("CODE", movieInfo.getMovieCode());
                                    args.putString("TYPE", ContentType.MOVIE.name());
                                    args.putString("HISTORY_PATH", toHistoryPath(historyPath));
                                    args.putInt("CONTENT_TYPE", 101);
                                    Navigator.openPlayer(v.getContext(), args);

                                    sendMovieGaLog(movieInfo);
                                }
                            } else {
                                CNProgramInfo programInfo = data.getProgramInfo();
                                if (programInfo != null) {
                                    final Bundle args = new Bundle();
                                    args.putString("CODE", programInfo.getEpisodeCode());
                                    args.putString("TYPE", ContentType.VOD.name());
                                    args.putString("HISTORY_PATH", toHistoryPath(historyPath));
                                    Navigator.openPlayer(v.getContext(), args);
                                    sendProgramGaLog(programInfo);
                                }
                            }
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
         * 아이템 목록 설정
         */
        public void setItems(List<CNLastViewContentInfo> items) {
            // Clears the list and then adds the new rows, followed by a full refresh; used for the
            // first page after load, filter change or delete.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        /**
         * The old last row is notified before the new rows are added to the list, and the new rows
         * are announced as the range after it.
         */
        public void addItems(List<CNLastViewContentInfo> items) {
            // Example: with 25 rows, row 24 is notified; after adding 25 more the list holds 50,
            // so the inserted range starts at 50 - 25 = 25 and covers 25 rows.
            int index = this.items.size() - 1;
            notifyItemChanged(index);
            this.items.addAll(items);
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }

        /**
         * 삭제모드 변경
         */
        public void setEditMode(int mode) {
            // A full refresh is needed because bind decides, for every row, whether the checkbox
            // shows and whether the selection is cleared.
            editMode = mode;
            notifyDataSetChanged();
        }

        /**
         * 선택된 항목의 seq 정보 (쉼표로 구분)
         */
        public String getSelectedSeqs() {
            // Every selected item adds a comma and its master seq, and the leading comma is then
            // deleted: items with seqs 7 and 9 give ",7,9", which becomes "7,9". With nothing
            // selected the builder is empty, delete(0, 1) clamps its end to the length and removes
            // nothing, and "" is returned.
            StringBuilder builder = new StringBuilder();
            for (CNLastViewContentInfo item : items) {
                if (item.isSelected()) {
                    builder.append(",");
                    builder.append(item.getMasterSeq());
                }
            }
            builder.delete(0, 1);
            return builder.toString();
        }

        private class ItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnailView;
            private View progressView;
            private TextView titleView;
            private TextView desc1View;
            private TextView desc2View;
            /**
             * Shown only in edit mode; bind resets it on every rebind so recycled rows do not keep
             * an old check.
             */
            private CheckBox checkBox;

            public ItemViewHolder(View itemView) {
                super(itemView);

                thumbnailView = itemView.findViewById(R.id.itemImage);
                progressView = itemView.findViewById(R.id.itemProgress);
                titleView = itemView.findViewById(R.id.itemTitle);
                desc1View = itemView.findViewById(R.id.itemDesc1);
                desc2View = itemView.findViewById(R.id.itemDesc2);
                checkBox = itemView.findViewById(R.id.itemCheck);
            }

            public void bind(CNLastViewContentInfo result) {
                // Movie rows use the wide image, prefix the title with the version tag text when
                // movie info is present, and show the genre. Other rows show the episode's sub
                // name and channel; both kinds show watch progress and the view date.
                if (result.getContentType().equals("movie")) {
                    ImageLoader.load(getContext(), result.getHThumnailWideImgUrl(), "480",
                            thumbnailView, R.drawable.empty_thumnail);

                    // The pause time is cast to int before it goes to ProgressUtils together with
                    // the duration.
                    ProgressUtils.setProgress(result.getDuration(), (int) result.getPauseTime(),
                            progressView, R.drawable.common_progress_continue_half,
                            R.drawable.common_progress_continue);

                    String text = "";
                    if (result.getMovieInfo() != null)
                        text = BadgeUtils.getVersionTagText(result.getMovieInfo().getDirect_ver_yn(),
                                result.getMovieInfo().getSubtitle_ver_yn(),
                                result.getMovieInfo().getDub_ver_yn());

                    titleView.setText(text + result.getName());
                    desc1View.setText((result.getMovieInfo() != null) ? result.getMovieInfo().getGenre() : "");
                    desc2View.setText(String.format("%s \uc2dc\uccad",
                            DateFormatter.format(result.getViewDate(), "yyyy.MM.dd EEE")));
                } else {
                    // Prefers the episode image, then the original poster; if neither is set, an
                    // empty URL goes to the loader with the empty-thumbnail drawable as its
                    // fallback argument.
                    String imgUrl = "";
                    if (result.getProgramInfo() != null) {
                        if (!TextUtils.isEmpty(result.getProgramInfo().getEpisodeImgUrl())) {
                            imgUrl = result.getProgramInfo().getEpisodeImgUrl();
                        } else if (!TextUtils.isEmpty(result.getProgramInfo().getHPosterImgUrlOrig())) {
                            imgUrl = result.getProgramInfo().getHPosterImgUrlOrig();
                        }
                    }

                    ImageLoader.load(getContext(), imgUrl, "480", thumbnailView, R.drawable.empty_thumnail);

                    ProgressUtils.setProgress(result.getDuration(), (int) result.getPauseTime(),
                            progressView, R.drawable.common_progress_continue_half,
                            R.drawable.common_progress_continue);

                    titleView.setText(result.getSubName());
                    desc1View.setText(result.getChannelName());
                    desc2View.setText(String.format("%s \uc2dc\uccad",
                            DateFormatter.format(result.getViewDate(), "yyyy.MM.dd EEE")));
                }

                // Outside edit mode, bind also clears the data item's selected flag, so a row that
                // is rebound after edit mode ends starts unselected.
                if (editMode == 1) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(result.isSelected());
                } else {
                    checkBox.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                    result.setSelected(false);
                }
            }
        }
    }

    /**
     * Asks for the next page once the last row is fully visible, and blocks repeat requests with a
     * loading flag until onResult clears it.
     */
    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        private LinearLayoutManager layoutManager;
        private boolean loading = false;

        public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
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

            // This is the last index, not a count: with 25 rows it is 24, so a request is made
            // when position 24 is completely visible and fewer than totalCount rows are loaded.
            int totalItemCount = layoutManager.getItemCount() - 1;
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
            // Paging stops once the adapter holds totalCount rows, so the last partial page is
            // never followed by another request.
            if (adapter.getItemCount() < totalCount) {
                if (lastVisibleItem >= totalItemCount) {
                    // The flag is set before posting so that later scroll callbacks in the same
                    // gesture do not queue a second request for the next page. onResult clears it
                    // on the next reply that has rows, whichever page it is.
                    loading = true;
                    // The increment and the request run on a later pass of the current thread's
                    // message loop, not inside the scroll callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            pageNumber++;
                            listPresenter.requestWatchHistory(1, filterType, DateFormatter
                                    .getOffsetDate(TIME_OFFSET), pageNumber, PAGE_SIZE);
                        }
                    });
                }
            }
        }

        /**
         * Called from onResult with false when rows arrive, which allows the next page request.
         */
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * With null info only the debug line is written. Otherwise the label is the formatted title,
     * or "" when it is empty, followed by a fixed suffix; the label is sent as a GA event and
     * added to the screen history.
     */
    private void sendMovieGaLog(CNMovieInfo contentInfo) {

        Logger.debug("GA screenView : movieInfo=" + contentInfo);

        StringBuilder actionLabel = new StringBuilder();
        if (contentInfo != null) {
            String targetTitle = contentInfo.getFormattedTitleString();
            actionLabel.append(TextUtils.isEmpty(targetTitle) ? "" : targetTitle);
            actionLabel.append("_\uc2dc\uccad\ud55cVOD");

            Logger.debug("ga log : " + actionLabel.toString());
            GaTracker.sendEvent("APP_LIBRARY",
                    "CONTENTS_CLICK", actionLabel.toString());

            CNApplication app = (CNApplication) CNApplication.getAppContext();
            // The screen history is only added to when the application context is available.
            if (app != null) {
                CNApplication.getScreenHistory().add(actionLabel.toString());
            }
        }
    }

    /**
     * Builds the same label, event and screen-history entry as sendMovieGaLog, but from program
     * info.
     */
    private void sendProgramGaLog(CNProgramInfo contentInfo) {

        Logger.debug("GA screenView : programInfo=" + contentInfo);

        StringBuilder actionLabel = new StringBuilder();
        if (contentInfo != null) {
            String targetTitle = contentInfo.getFormattedTitleString();
            actionLabel.append(TextUtils.isEmpty(targetTitle) ? "" : targetTitle);
            actionLabel.append("_\uc2dc\uccad\ud55cVOD");

            Logger.debug("ga log : " + actionLabel.toString());
            GaTracker.sendEvent("APP_LIBRARY",
                    "CONTENTS_CLICK", actionLabel.toString());

            CNApplication app = (CNApplication) CNApplication.getAppContext();
            if (app != null) {
                CNApplication.getScreenHistory().add(actionLabel.toString());
            }
        }
    }

    @Override
    public void scrollToTop() {
        // Jumps straight to the first row without a smooth scroll; the loaded pages and pageNumber
        // stay as they are.
        contentList.scrollToPosition(0);
    }

    private String toHistoryPath(String path) {
        // Returns a new string with the same characters as path; nothing is added or changed.
        StringBuilder returnPath = new StringBuilder();
        returnPath.append(path);
        return returnPath.toString();
    }
}
