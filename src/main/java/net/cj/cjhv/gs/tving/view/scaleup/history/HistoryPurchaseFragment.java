/*
 * Shows the user's purchase history as a paged list and lets them play, download or delete
 * purchases. List requests go out through CmsContentPresenter, and every response comes back in
 * onResult with the load type it was sent with. Each batch is matched to download records from the
 * CNContentDownloadHelper singleton, and a registered download observer updates matching rows as
 * downloads start, progress, fail or finish. Edit mode lets the user select rows and delete
 * purchases, after which the list is requested again from page 1. Row taps open the player, and
 * downloaded files are played locally, with key-file DRM files first getting a license through
 * CNDrmInfoRequester. The fields page, totalCount, filterType, purchaseList and fileContents are
 * shared by the request, response, scroll and download code paths.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.customview.CNProgressWheel;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNFileContentData;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodUseInfo;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.DrmFileUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;
import net.cj.cjhv.gs.tving.download.CNFileManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.player.local.CNDrmInfoRequester;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.history.view.HistoryFilterView;
import com.ralromex.account.my.setting.MySettingActivity;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.player.local.CNLocalPlayerActivity;

/**
 * Acts as the presenter's ResultCallback, so each request tagged with loadTypeFirst, loadTypeNext
 * or loadTypeDelete returns to onResult carrying that same tag, which decides between refreshing
 * after a delete and adding list rows.
 */
public class HistoryPurchaseFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String> {

    private TextView totalCountView;
    private TextView editModeButton;
    private TextView selectDeleteButton;
    private TextView editCompleteButton;
    /**
     * contentsLayout and noDataLayout are always switched in opposite directions, by onResult when
     * rows exist and by showNoData when the adapter is empty.
     */
    private LinearLayout contentsLayout;
    /**
     * Whether editLayout is visible is the only edit-mode marker the back-key handler checks; edit
     * mode itself lives in the adapter's selectMode.
     */
    private LinearLayout editLayout;

    private RecyclerView contentList;

    private TextView noDataTitleView;
    private TextView noDataMessageView;
    private TextView noDataMoveTextView;
    private LinearLayout noDataLayout;
    private RelativeLayout noDataMoveButton;

    // 프로그래스 다이얼로그.
    private FrameLayout progressBar;

    // 필터 영역.
    private FrameLayout bodyLayout;
    private HistoryFilterView filterView;

    // 스크롤 페이징 처리.
    private ScrollPagingListener scrollListener;

    private HistoryAdapter adapter;
    private CmsContentPresenter contentLoader;

    // 조회 요청 타입.
    private final int loadTypeFirst = 1;
    /**
     * loadTypeNext is used only for the second request that follows a first-page load when
     * filterType is 100; its total count is added to totalCount instead of replacing it.
     */
    private final int loadTypeNext = 2;
    private final int loadTypeDelete = 3;

    /**
     * Rows requested per page; scroll paging keeps asking for pages until the adapter holds
     * totalCount rows.
     */
    private final int pageSize = 15;
    /**
     * Passed to DateFormatter.getOffsetDate on every list request, so the date is recomputed each
     * time a request is built.
     */
    private final int dateOffset = -90;
    /**
     * Reset to 1 by reloadList, by filter selection and after a delete, and incremented only by
     * the scroll listener; a page-1 response replaces the adapter rows, while later pages are
     * appended.
     */
    private int page = 1;
    /**
     * Set from the first parsed item's getTotalCount on page 1 and compared against the adapter
     * size by the scroll listener to decide whether more pages exist.
     */
    private int totalCount;
    /**
     * A value of 100 makes each page load two requests, type 1 and then type 2; any other value is
     * sent as the request type unchanged.
     */
    private int filterType = 100;
    /**
     * Staging buffer for one response cycle: rows are added in onResult, handed to the adapter and
     * then cleared, so only under filter 100 does it hold rows between the type 1 and type 2
     * responses.
     */
    private List<CNVodUseInfo> purchaseList;
    /**
     * Files found in the download directory by CNFileManager, re-read at init and after each
     * completed download; deleteDownloadItem removes entries from it by position.
     */
    private List<CNFileContentData> fileContents;
    /**
     * Taken from the "WATCH_HISTORY" argument, given a default in initViews, and forwarded to the
     * player as "HISTORY_PATH".
     */
    private String historyPath = "";

    private CNFileManager downloadContentStore;
    private CNContentDownloadHelper downloadManager;
    /**
     * Registered on the singleton helper in initViews; every callback finds the row by content
     * code through findItemByCode and stores the newer CNDownloadItem on it, so the next bind
     * draws the current state.
     */
    private CNContentDownloadHelper.IDownloadStateObserver downloadListener = new CNContentDownloadHelper.IDownloadStateObserver() {
        @Override
        public void onDownloadStart(CNDownloadItem item) {
            Logger.info(">> onDownloadStart() " + item.getTitle());
            // The progress bar shown by startDownload is hidden on the first download event that
            // arrives, whichever kind it is.
            progressBar.setVisibility(View.GONE);

            // Only rows currently held by the adapter can match; events for content not in the
            // list change nothing.
            CNVodUseInfo vodUseInfo = adapter.findItemByCode(item.getContentCode());
            if (vodUseInfo != null) {
                vodUseInfo.setDownloadItem(item);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDownloadReady(CNDownloadItem item) {
            Logger.info(">> onDownloadReady() " + item.getTitle());
            progressBar.setVisibility(View.GONE);

            CNVodUseInfo vodUseInfo = adapter.findItemByCode(item.getContentCode());
            if (vodUseInfo != null) {
                vodUseInfo.setDownloadItem(item);
                adapter.notifyDataSetChanged();

                // The ready toast is shown only while the activity has window focus, so it does
                // not appear over another window.
                if (getActivity() != null && !getActivity().isFinishing() && getActivity().hasWindowFocus()) {
                    Toast.makeText(getContext(), R.string.download_ready_notice, Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onDownloadProgress(CNDownloadItem item, int percent) {
            Logger.info(">> onDownloadProgress() " + item.getTitle() + ", " + percent);
            progressBar.setVisibility(View.GONE);

            CNVodUseInfo vodUseInfo = adapter.findItemByCode(item.getContentCode());
            if (vodUseInfo != null) {
                vodUseInfo.setDownloadItem(item);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDownloadError(CNDownloadItem item, int errcode, final String errmsg) {
            // Unlike the other callbacks, this one accepts a null item and falls back to an empty
            // title for logging.
            final String title = (item != null) ? item.getTitle() : "";
            Logger.error(">> onDownloadError() " + title + ", " + errcode);
            progressBar.setVisibility(View.GONE);

            // Feedback is shown only while this fragment is the visible page and its activity is
            // alive.
            if (getUserVisibleHint() && getActivity() != null && !getActivity().isFinishing()) {
                // Error codes -110 and -10 get a two-button dialog with errmsg; every other code
                // gets a short toast with the same message.
                if (errcode == -110 || errcode == -10) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, errmsg, "나중에 확인", "지금 확인", false, 0, true, new DialogResultListener() {
                        @Override
                        public void onDialogResult(int dialogId, int resultCode) {
                            // Result code 0 opens MainActivity with the extras
                            // "MOVE_HISTORY_SECTION" and index 2, which it uses to move to the
                            // history section.
                            if (resultCode == 0) {
                                // 기록 섹션으로 이동.
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.putExtra("NAME", "MOVE_HISTORY_SECTION");
                                intent.putExtra("INDEX", 2);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    Toast.makeText(getContext(), errmsg, Toast.LENGTH_SHORT).show();
                }
            }

            // For -10 the row keeps its previous download item; for other errors the new item is
            // stored, but the list is not redrawn here, so the change appears at the next bind.
            boolean deleteItem = errcode == -10;

            if (!deleteItem && item != null) {
                CNVodUseInfo vodUseInfo = adapter.findItemByCode(item.getContentCode());
                if (vodUseInfo != null) {
                    vodUseInfo.setDownloadItem(item);
                }
            }
        }

        @Override
        public void onDownloadComplete(CNDownloadItem item) {
            Logger.info(">> onDownloadComplete() " + item.getTitle());
            Logger.info("state : " + item.getState());
            CNVodUseInfo vodUseInfo = adapter.findItemByCode(item.getContentCode());
            if (vodUseInfo != null) {
                vodUseInfo.setDownloadItem(item);
                // Each completed download lowers the row's remaining download count by one.
                vodUseInfo.setVodDownRemainTime(vodUseInfo.getVodDownRemainTime() - 1);
                try {
                    // The cached file list is cleared before it is read again; without that the
                    // newly finished file would not show up in fileContents.
                    downloadContentStore.clearFileInfoList(); // fileContens 초기화
                    fileContents = downloadContentStore.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, CNFileManager.MEDIA_FILE_NAME);
                } catch (Exception e) {
                    Logger.debug(" mergeDownloadConents catch Exception e = " + e);
                }

                adapter.notifyDataSetChanged();
            }

            // The completion toast is shown even when the finished item has no row in the current
            // list.
            if (getActivity() != null && !getActivity().isFinishing()) {
                Toast.makeText(getContext(), R.string.download_complete, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDownloadCancel(CNDownloadItem item) {
            Logger.info(">> onDownloadCancel() " + item.getTitle());

            CNVodUseInfo vodUseInfo = adapter.findItemByCode(item.getContentCode());
            if (vodUseInfo != null) {
                vodUseInfo.setDownloadItem(item);
                adapter.notifyDataSetChanged();
            }

            if (getActivity() != null && !getActivity().isFinishing()) {
                Toast.makeText(getContext(), R.string.download_pause, Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every history tab shares this common layout; the filter view and list are wired into it
        // in initViews.
        View rootView = inflater.inflate(R.layout.scaleup_fragment_history_common, container, false);

        // Arguments are optional; without them historyPath stays empty until initViews gives it a
        // default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            historyPath = bundle.getString("WATCH_HISTORY", "");
        }

        initViews(rootView);
        // Tablets use scale factor 2; other devices use ViewUtils' default scale.
        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, rootView);
        } else {
            ViewUtils.applyScale(rootView);
        }

        // The root view must be focusable and focused, or the key listener below never receives
        // the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On back-key release while in edit mode, the event leaves edit mode through the
                // same click handler as the complete button and is consumed; otherwise false lets
                // normal back handling go on.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (editLayout.getVisibility() == View.VISIBLE) {
                        // 편집 완료 처리.
                        editCompleteButton.performClick();
                        return true;
                    }
                }

                return false;
            }
        });

        // Focus is requested again after the listener is attached, so the root keeps focus.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadList();
        }
    }

    private void initViews(View rootView) {
        // Used when no path came in through the arguments.
        if (TextUtils.isEmpty(historyPath)) {
            historyPath = "기록 > 구매내역";
        }

        bodyLayout = rootView.findViewById(R.id.bodyLayout);
        contentsLayout = rootView.findViewById(R.id.contentsLayout);
        totalCountView = rootView.findViewById(R.id.totalCount);
        editModeButton = rootView.findViewById(R.id.editMode);
        editLayout = rootView.findViewById(R.id.editLayout);
        selectDeleteButton = rootView.findViewById(R.id.selectDelete);
        editCompleteButton = rootView.findViewById(R.id.editComplete);
        contentList = rootView.findViewById(R.id.contentList);

        // 데이터가 없는 경우.
        noDataLayout = rootView.findViewById(R.id.noDataLayout);
        noDataTitleView = rootView.findViewById(R.id.noDataTitle);
        noDataMessageView = rootView.findViewById(R.id.noDataMessage);
        noDataMoveTextView = rootView.findViewById(R.id.noDataMoveText);
        noDataMoveButton = rootView.findViewById(R.id.noDataMoveButton);

        progressBar = rootView.findViewById(R.id.progressBar);

        editModeButton.setOnClickListener(this);
        selectDeleteButton.setOnClickListener(this);
        editCompleteButton.setOnClickListener(this);
        noDataMoveButton.setOnClickListener(this);

        // 필터.
        filterView = new HistoryFilterView(getContext());
        // A filter choice clears the staged rows and total, returns to page 1 and requests again,
        // sending type 1 first when the filter is 100, the same as reloadList.
        filterView.setOnFilterSelectListener(new HistoryFilterView.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(int filterType) {
                HistoryPurchaseFragment.this.filterType = filterType;

                purchaseList.clear();
                totalCount = 0;
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                contentLoader.requestPurchaseList(loadTypeFirst, (HistoryPurchaseFragment.this.filterType == 100) ? 1 : HistoryPurchaseFragment.this.filterType, DateFormatter.getOffsetDate(dateOffset), page, pageSize);
            }
        });

        bodyLayout.addView(filterView);

        // The observer stays registered on the helper singleton, which is where the download
        // callbacks above come from.
        downloadManager = CNContentDownloadHelper.getInstance();
        downloadManager.addDownloadStateObserver(downloadListener);

        // 리사이클러뷰에 구분선 추가.
        contentList.addItemDecoration(new SpacingItemDecoration(getContext(), 1, 12f));

        // 스크롤 페이징 처리.
        scrollListener = new ScrollPagingListener((LinearLayoutManager) contentList.getLayoutManager());
        contentList.addOnScrollListener(scrollListener);

        adapter = new HistoryAdapter();
        contentList.setAdapter(adapter);

        // 구매 상품 리스트,
        purchaseList = new ArrayList<>();

        // The file manager is created only once; later calls reuse it.
        if (downloadContentStore == null) {   // 다운받은 파일 목록.
            downloadContentStore = new CNFileManager();
        }

        // The progress bar stays visible until onResult finishes a batch.
        progressBar.setVisibility(View.VISIBLE);
        // If reading the file list fails, the stack trace is printed and fileContents may stay
        // null; findDownloadItem reads it again when it is null or empty.
        try {
            downloadContentStore.clearFileInfoList(); // fileContens 초기화
            fileContents = downloadContentStore.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, CNFileManager.MEDIA_FILE_NAME);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 구매 리스트 불러오기.
        contentLoader = new CmsContentPresenter(getContext(), this);
        reloadList();
    }

    /**
     * Resets the total and the page before the first-page request; purchaseList is not cleared
     * here, and the page-1 response replaces the adapter rows anyway.
     */
    private void reloadList() {
        // 데이터를 불러온다.
        totalCount = 0;
        page = 1;
        if (contentLoader != null) {
            contentLoader.requestPurchaseList(loadTypeFirst, (filterType == 100) ? 1 : filterType, DateFormatter.getOffsetDate(dateOffset), page, pageSize);
        }
    }

    @Override
    public void onResult(int loadType, String result) {
        CNJsonParser parser = new CNJsonParser();

        if (loadType == loadTypeDelete) {
            // A failed delete shows a dialog, but edit mode still ends and the list is still
            // reloaded.
            if (!parser.isSuccess(result)) {
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "삭제 실패했습니다", "확인", null, false, 0, true);
            }

            // 편집 상태 해제.
            editCompleteButton.performClick();
            // The adapter's select mode is set to 0 here as well, so it is 0 even if the click
            // above did not reach the complete-button case.
            adapter.setSelectMode(0);

            // 삭제 후 다시 데이터를 조회하도록 한다.
            page = 1;
            // totalCount is not reset before this request; the page-1 loadTypeFirst response
            // overwrites it.
            contentLoader.requestPurchaseList(loadTypeFirst, (filterType == 100) ? 1 : filterType, DateFormatter.getOffsetDate(dateOffset), page, pageSize);
        } else {
            // 구매 상품 목록.
            List<CNVodUseInfo> itemList = parser.parseVodUseList(result);
            itemList = attachDownloadItems(itemList);

            if (itemList != null && itemList.size() > 0) {
                purchaseList.addAll(itemList);
                // The total is read only from page 1; later pages just add rows. Under filter 100
                // the two first-page responses add up, so totals of 10 and 4 give 14.
                if (page == 1) {
                    if (loadType == loadTypeFirst) {
                        totalCount = itemList.get(0).getTotalCount();
                    } else {
                        totalCount += itemList.get(0).getTotalCount();
                    }
                }
            }

            // Under filter 100 every loadTypeFirst response, including those from scroll paging,
            // chains a type 2 request for the same page; only its loadTypeNext response reaches
            // the else branch, so both batches are shown together.
            if (filterType == 100 && loadType == loadTypeFirst) {
                // 구매 목록 이후에 두 번째 목록을 이어서 조회한다.
                contentLoader.requestPurchaseList(loadTypeNext, 2, DateFormatter.getOffsetDate(dateOffset), page, pageSize);
            } else {
                // This branch ends the batch: it hides the spinner, shows the total, re-enables
                // paging and hands the staged rows to the adapter.
                progressBar.setVisibility(View.GONE);
                // The total label uses the format "전체 %d개", so a total of 14 shows as "전체 14개".
                totalCountView.setText(String.format("전체 %d개", totalCount));

                // Pages after the first are appended. Clearing the loading flag on any page with
                // rows lets the scroll listener request the next page.
                // 새로운 데이터 추가를 완료 했으므로 플래그 초기화.
                scrollListener.setLoading(false);
                // After page 1 the staged rows go to appendItems; on page 1 setItems replaces
                // everything, which is what reloads and deletes rely on.
                if (page > 1) {
                    adapter.appendItems(purchaseList);
                } else {
                    adapter.setItems(purchaseList);
                }

                // The adapter has already copied the rows with addAll, so clearing here leaves the
                // next response cycle starting from an empty buffer.
                purchaseList.clear();

                // An empty adapter after a page-1 load switches to the no-data layout; when a
                // later page is empty the existing rows stay.
                if (adapter.getItemCount() == 0) {
                    showNoData();
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    contentsLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the four buttons registered in initViews; item-level clicks are set in the
        // adapter's onBindViewHolder.
        switch (v.getId()) {
            case R.id.noDataMoveButton:
                // The no-data button opens the movie home section.
                Navigator.openSection(getContext(), SectionType.MOVIE_HOME);
                break;

            // Entering edit mode swaps the header buttons and rebinds every row with check boxes
            // and without download or play controls.
            case R.id.editMode:
                editModeButton.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                adapter.setSelectMode(1);
                break;

            // Leaving edit mode rebinds the rows, and bind clears each row's selected flag while
            // selectMode is 0.
            case R.id.editComplete:
                editLayout.setVisibility(View.GONE);
                editModeButton.setVisibility(View.VISIBLE);
                adapter.setSelectMode(0);
                break;

            case R.id.selectDelete:
                // 삭제 처리.
                final List<CNVodUseInfo> selected = adapter.getSelectedItems();
                if (selected == null || selected.size() == 0) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "삭제할 항목을 선택해주세요", "확인", null, false, 0, true);
                    return;
                }

                // canDeleteSelected shows its own dialog when it refuses, so nothing more is shown
                // here in that case.
                if (canDeleteSelected(selected)) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, "선택된 내역을 삭제하시겠습니까?", "취소", "삭제", false, 0, true, new DialogResultListener() {
                        @Override
                        public void onDialogResult(int dialogId, int resultCode) {
                            // Result code 0 starts the delete. The charge numbers are joined with
                            // a leading comma that is then removed, so "A" and "B" become ",A,B"
                            // and then "A,B".
                            if (resultCode == 0) {
                                StringBuilder sb = new StringBuilder();
                                for (CNVodUseInfo item : selected) {
                                    sb.append(",");
                                    sb.append(item.getChargeno());
                                }

                                sb.delete(0, 1);
                                String chargnos = sb.toString();

                                // More than one selection uses the bulk delete call; a single
                                // selection uses the single-item call with the same string. Both
                                // answer with loadTypeDelete.
                                if (selected.size() > 1) {
                                    // 여러건 동시 삭제.
                                    contentLoader.deletePurchases(loadTypeDelete, chargnos);
                                } else {
                                    // 단건 삭제.
                                    contentLoader.deletePurchase(loadTypeDelete, chargnos);
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    // 선택삭제 가능 여부를 리턴한다.
    private boolean canDeleteSelected(List<CNVodUseInfo> selectedList) {
        if (selectedList == null || selectedList.size() == 0) {
            return false;
        }

        for (CNVodUseInfo item : selectedList) {
            CNDownloadItem downloadItem = item.getDownloadItem();
            if (downloadItem == null) {
                continue;
            }

            // 현재 다운로드 중인 항목은 삭제할 수 없다.
            String curItemCode = downloadItem.getFilePath();
            CNDownloadItem downItem = downloadManager.getCurrentDownloadItem();

            if (downItem != null) {
                if (curItemCode != null && curItemCode.equals(downItem.getFilePath())) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "다운로드중인 콘텐츠는 삭제할 수 없습니다.", "확인", null, false, 0, true);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Hides the list and fills the no-data texts; the move button under them opens the movie home
     * section.
     */
    private void showNoData() {
        contentsLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);

        noDataTitleView.setText(R.string.scaleup_history_purchase_no_data_title);
        noDataMessageView.setText(R.string.scaleup_history_purchase_no_data_message);
        noDataMoveTextView.setText("영화 보러가기");
    }

    /**
     * Requests the next page when the last row is fully visible and fewer rows are loaded than
     * totalCount; the loading flag blocks repeat requests until onResult clears it.
     */
    private class ScrollPagingListener extends RecyclerView.OnScrollListener {

        private LinearLayoutManager layoutManager;
        /**
         * Set when a page request is posted and cleared by onResult through setLoading(false).
         */
        private boolean loading = false;

        public ScrollPagingListener(LinearLayoutManager layoutManager) {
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

            // For example, with 15 rows loaded and totalCount 40, maxPosition is 14; once row 14
            // is completely visible the condition below holds.
            int maxPosition = layoutManager.getItemCount() - 1;
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

            if (adapter.getItemCount() < totalCount && lastPosition >= maxPosition) {
                // The flag is set before posting, so the scroll events that follow do not queue
                // duplicate page requests.
                loading = true;

                // 다음 페이지 로딩.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        contentLoader.requestPurchaseList(loadTypeFirst, (filterType == 100) ? 1 : filterType, DateFormatter.getOffsetDate(dateOffset), page, pageSize);
                    }
                });
            }
        }

        // 이전 데이터 로딩 완료 여부를 설정.
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    /**
     * Holds the rows shown on screen, draws them through ItemViewHolder, and owns selectMode,
     * where 1 means edit mode and 0 means normal mode.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private int selectMode = 0;
        private List<CNVodUseInfo> items;

        public HistoryAdapter() {
            // Row access goes through a synchronized wrapper; iteration in findItemByCode and
            // getSelectedItems is not locked.
            items = Collections.synchronizedList(new ArrayList<CNVodUseInfo>());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same thumbnail layout and the same scaling rule as the fragment
            // root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_history_common_list_thumbnail, parent, false);

            if (DeviceUtil.isTablet(getContext())) {
                ViewUtils.applyScale(2, view);
            } else {
                ViewUtils.applyScale(view);
            }

            ItemViewHolder viewHolder = new ItemViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Null rows are skipped before any listener is set, so a holder bound to a null row
            // keeps its previous listeners.
            if (holder == null) return;

            final CNVodUseInfo item = items.get(position);
            if (item == null) {
                return;
            }

            // Listeners are set again on every bind so they capture this position's item,
            // replacing the ones set for the holder's previous row.
            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder viewHolder = (ItemViewHolder) holder;
                viewHolder.bind(item);

                // A direct tap on the check box copies its new state into the item's selected
                // flag.
                viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setSelected(((CheckBox) view).isChecked());
                    }
                });

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In edit mode a row tap toggles the check box and the selected flag
                        // together; otherwise it opens the player for the episode or the movie.
                        if (selectMode == 1) {
                            // 편집 모드.
                            boolean checked = !viewHolder.checkBox.isChecked();
                            viewHolder.checkBox.setChecked(checked);
                            item.setSelected(checked);
                        } else {
                            // Program rows open as VOD by episode code; movie rows open as MOVIE
                            // by movie code and also pass CONTENT_TYPE 101.
                            if (item.getProgramInfo() != null) {
                                CNProgramInfo program = item.getProgramInfo();
                                String episodeCode = program.getEpisodeCode();

                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", program.getEpisodeCode());
                                bundle.putString("TYPE", ContentType.VOD.name());
                                bundle.putString("HISTORY_PATH", toSafeString(historyPath));
                                Navigator.openPlayer(view.getContext(), bundle);

                                sendProgramGaLog(program);
                            } else if (item.getMovieInfo() != null) {
                                CNMovieInfo movie = item.getMovieInfo();
                                String movieCode = movie.getMovieCode();

                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", movieCode);
                                bundle.putString("TYPE", ContentType.MOVIE.name());
                                bundle.putString("HISTORY_PATH", toSafeString(historyPath));
                                bundle.putInt("CONTENT_TYPE", 101);
                                Navigator.openPlayer(view.getContext(), bundle);

                                sendMovieGaLog(movie);
                            }
                        }
                    }
                });

                viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isDownloading reflects the state from this holder's last bind, so a tap
                        // stops the download shown as active and otherwise starts one.
                        if (viewHolder.isDownloading) {
                            stopDownload();
                        } else {
                            startDownload(item);
                        }
                    }
                });

                viewHolder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter position is passed along through the DRM license request and
                        // used later for getDownloadItemAt and deleteDownloadItem.
                        playDownloadedFile(viewHolder.getAdapterPosition(), item.getDownloadItem());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces all rows with a copy of the given list and redraws everything; used for page 1.
         */
        public void setItems(List<CNVodUseInfo> items) {
            this.items.clear();
            this.items.addAll(items);

            notifyDataSetChanged();
        }

        /**
         * The previous last row is refreshed, and the added rows are announced as the range after
         * it.
         */
        public void appendItems(List<CNVodUseInfo> items) {
            notifyItemChanged(this.items.size() - 1);
            this.items.addAll(items);
            // With 15 rows already present and 15 appended, the inserted range starts at 30 - 15 =
            // 15 and covers 15 rows.
            notifyItemRangeInserted(getItemCount() - items.size(), items.size());
        }

        /**
         * A mode change rebinds every row, because bind decides whether the check box and the
         * download controls are visible.
         */
        public void setSelectMode(int selectMode) {
            this.selectMode = selectMode;
            notifyDataSetChanged();
        }

        // 다운로드 아이템
        public CNDownloadItem getDownloadItemAt(int position) {
            // The position must be a valid index into the adapter rows.
            return items.get(position).getDownloadItem();
        }

        // 콘텐츠 코드에 해당하는 VOD 정보 객체를 리턴한다.
        public CNVodUseInfo findItemByCode(String contentCode) {
            for (Object object : items) {
                if (!(object instanceof CNVodUseInfo)) {
                    continue;
                }

                String itemCode = "";
                CNVodUseInfo vodUseInfo = (CNVodUseInfo) object;
                if (vodUseInfo.getProgramInfo() != null) {
                    itemCode = vodUseInfo.getProgramInfo().getEpisodeCode();
                } else if (vodUseInfo.getMovieInfo() != null) {
                    itemCode = vodUseInfo.getMovieInfo().getMovieCode();
                }

                if (contentCode.equals(itemCode)) {
                    return vodUseInfo;
                }
            }

            return null;
        }

        /**
         * Returns a new list, so the caller can keep it while the adapter rows change.
         */
        public List<CNVodUseInfo> getSelectedItems() {
            List<CNVodUseInfo> selected = new ArrayList<>();
            for (CNVodUseInfo vodUseInfo : items) {
                if (vodUseInfo.isSelected()) {
                    selected.add(vodUseInfo);
                }
            }

            return selected;
        }

        /**
         * Deletes the media file, then the key file found by swapping the extension, so
         * "/d/a.ismv" also removes "/d/a.key"; after that it drops the fileContents entry at
         * position and the helper's record for the original path.
         */
        public void deleteDownloadItem(int position, CNDownloadItem item) {
            String strPath = item.getFilePath(); // ismv or ismw
            File origFile = new File(strPath);
            if (origFile != null && origFile.exists()) {
                origFile.delete();
            }

            // The lastIndexOf check needs the extension after the first character; then every
            // occurrence of the text is replaced.
            if (strPath.lastIndexOf(".ismv") > 0) {
                strPath = strPath.replace(".ismv", ".key");
            }

            if (strPath.lastIndexOf(".ismw") > 0) {
                strPath = strPath.replace(".ismw", ".key");
            }

            // 키파일 삭제한다.
            origFile = new File(strPath);
            if (origFile != null && origFile.exists()) {
                origFile.delete();
            }

            // position must be a valid index into fileContents, or remove throws before the
            // helper's record is deleted.
            fileContents.remove(position);
            downloadManager.deleteDownloadItemByFilePath(item.getFilePath());
        }

        // 다운로드 중지한다.
        private void stopDownload() {
            Logger.debug(">> m_downStopClick::onClick()");

            // 다운로드 중지한다.
            downloadManager.stopDownload();
            adapter.notifyDataSetChanged();
        }

        // 다운로드를 시작한다.
        private boolean startDownload(CNVodUseInfo vodUseInfo) {
            // A mobile connection is refused unless the "PREF_LTE_DOWN" preference is on; the
            // dialog offers to open settings.
            boolean availNetwork = NetworkUtil.isMobileNetwork(getContext());

            if (!PrefUtil.getBoolean("PREF_LTE_DOWN", false) && availNetwork) {
                // 모바일 네트워크에서 LTE 다운로드 설정이 꺼져 있는 경우.
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, "5G/LTE/3G 상태에서 다운로드 불가합니다.\n설정에서 변경하시겠습니까?", "취소", "지금 변경", false, 0, true, new DialogResultListener() {
                    @Override
                    public void onDialogResult(int dialogId, int resultCode) {
                        if (resultCode == 0) {
                            Intent intent = new Intent(getContext(), MySettingActivity.class);
                            // Settings open with request code 101.
                            startActivityForResult(intent, 101);
                        }
                    }
                });
                return false;
            }

            if (vodUseInfo != null) {
                String pmType = vodUseInfo.getPMtype();
                // A pm type starting with "Y|PC" gets a PC-only notice and no download; getPMtype
                // must not return null here.
                if (pmType.startsWith("Y|PC")) {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 0, "PC에서만 다운로드 가능한 상품입니다.", "확인", null, false, 0, true);
                    return false;
                }

                CNProgramInfo vodInfo = vodUseInfo.getProgramInfo();
                CNMovieInfo movieInfo = vodUseInfo.getMovieInfo();
                if (vodInfo == null && movieInfo == null) {
                    return false;
                }

                String mediaCode = "";
                if (vodInfo != null) {
                    mediaCode = vodInfo.getEpisodeCode();
                } else {
                    mediaCode = movieInfo.getMovieCode();
                }

                CNDownloadItem downloadItem = vodUseInfo.getDownloadItem();

                Logger.debug(">>> down state : " + downloadManager.getState());
                // When the row's item has state 0 while the helper is downloading, the tap removes
                // that entry from the helper and clears it from the row instead of requesting a
                // new download.
                if (downloadItem != null && downloadItem.getState() == 0 && downloadManager.getState() == CNContentDownloadHelper.STATE_DOWNLOADING) {
                    // 다운로드 중지.
                    if (downloadManager.deleteDownloadItem(mediaCode)) {
                        CNVodUseInfo useInfo = findItemByCode(mediaCode);
                        if (useInfo != null) {
                            useInfo.setDownloadItem(null);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Program info is preferred, and movie info is used when there is none; both
                    // are used as CNVodInfo for the request.
                    CNVodInfo downloadInfo = vodUseInfo.getProgramInfo();
                    if (downloadInfo == null) {
                        downloadInfo = vodUseInfo.getMovieInfo();
                    }

                    // From API 23 on, both storage permissions must be granted (0 is granted);
                    // otherwise they are requested with code 0 and the user has to tap download
                    // again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int writePermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                        int readPermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE");

                        if (writePermission != 0 || readPermission != 0) {
                            requestPermissions(new String[]{
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                            }, 0);
                            return false;
                        }
                    }

                    // The spinner shown here is hidden by the first observer callback for this
                    // download.
                    if (downloadManager != null && downloadInfo != null) {
                        progressBar.setVisibility(View.VISIBLE);

                        // 콘텐츠를 다운로드한다.
                        downloadManager.requestDownload(downloadInfo);
                    }
                }
            }

            return true;
        }

        /**
         * Finds the row's child views once, and bind shows or hides them per item.
         */
        private class ItemViewHolder extends RecyclerView.ViewHolder {

            private ImageView thumbnailView;
            private View progressView;
            private TextView titleView;
            private TextView desc1View;
            private TextView desc2View;
            private TextView desc3View;
            private CheckBox checkBox;
            private ImageView downloadButton;   // 다운로드 버튼.
            private ImageView playButton;       // 다운로드된 항목에 대한 재생 버튼.
            private CNProgressWheel progressWheel;  // 다운로드 진행율을 표시하는 위젯.

            /**
             * True only when the last bind found this row's item in state 1 and matching the
             * helper's current download.
             */
            private boolean isDownloading = false;

            public ItemViewHolder(View itemView) {
                super(itemView);

                thumbnailView = itemView.findViewById(R.id.itemImage);
                progressView = itemView.findViewById(R.id.itemProgress);
                titleView = itemView.findViewById(R.id.itemTitle);
                desc1View = itemView.findViewById(R.id.itemDesc1);
                desc2View = itemView.findViewById(R.id.itemDesc2);
                desc3View = itemView.findViewById(R.id.itemDesc3);
                checkBox = itemView.findViewById(R.id.itemCheck);
                downloadButton = itemView.findViewById(R.id.itemDownload);
                playButton = itemView.findViewById(R.id.itemPlay);
                progressWheel = itemView.findViewById(R.id.itemProgressWheel);
            }

            /**
             * Sets visibility in stages, download controls first, then purchase status, then edit
             * mode, so later stages override earlier ones; for example, an expired row hides its
             * download button even when a download item exists.
             */
            public void bind(CNVodUseInfo item) {
                // Rows without movie info never show download, play or progress controls.
                if (item.getMovieInfo() == null) {
                    playButton.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.GONE);
                } else {
                    // 다운로드 및 재생시 사용되는 아이템.
                    CNDownloadItem downloadItem = item.getDownloadItem();
                    if (downloadItem != null) {
                        CNDownloadItem curItem = downloadManager != null ? downloadManager.getCurrentDownloadItem() : null;
                        String curItemCode = curItem != null ? curItem.getContentCode() : "";

                        // A row counts as downloading only when its item is in state 1 and its
                        // content code equals the helper's current download; any other state shows
                        // the plain download icon.
                        if (downloadItem.getState() == 1 && !TextUtils.isEmpty(curItemCode) && curItemCode.equals(downloadItem.getContentCode())) {
                            downloadButton.setImageResource(R.drawable.sc_btn_rec_load);
                            progressWheel.setVisibility(View.VISIBLE);
                            isDownloading = true;
                        } else {
                            downloadButton.setImageResource(R.drawable.sc_btn_rec_download);
                            progressWheel.setVisibility(View.GONE);
                            isDownloading = false;
                        }

                        // Below 100 percent the download button and progress stay visible; at 100
                        // the play button replaces the download button.
                        int downloadPercent = downloadItem.getProgress();
                        if (downloadPercent < 100) {
                            // 다운로드 중이거나 대기 중인 상태.
                            playButton.setVisibility(View.GONE);
                            downloadButton.setVisibility(View.VISIBLE);

                            progressWheel.incrementProgress(downloadPercent);
                        } else {
                            downloadButton.setVisibility(View.GONE);
                            playButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 다운로드된 파일이 없다. 다운로드 버튼을 표시한다.
                        downloadButton.setVisibility(View.VISIBLE);
                        downloadButton.setImageResource(R.drawable.sc_btn_rec_download);

                        playButton.setVisibility(View.GONE);
                        progressWheel.setVisibility(View.GONE);
                    }
                }

                // 이미지 로딩.
                String title = item.getName();
                String prefix = "";

                if (item.getProgramInfo() != null) {
                    ImageLoader.load(getContext(), item.getProgramInfo().getEpisodeImgUrl(), "480", thumbnailView, net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);

                    int frequency = item.getProgramInfo().getFrequency();
                    if (frequency > 0) {
                        title = String.format(Locale.KOREA, "%s %d화", item.getName(), frequency);
                    } else {
                        if (!TextUtils.isEmpty(item.getProgramInfo().getEpisodeName())) {
                            title = item.getProgramInfo().getEpisodeName();
                        }
                    }
                } else if (item.getMovieInfo() != null) {
                    ImageLoader.load(getContext(), item.getMovieInfo().getHThumnailWideImgUrl(), "480", thumbnailView, net.cj.cjhv.gs.tving.R.drawable.empty_thumnail);

                    // Movie titles get a version prefix from BadgeUtils built from the three
                    // version flags.
                    prefix = BadgeUtils.getVersionTagText(item.getMovieInfo().getDirect_ver_yn(), item.getMovieInfo().getSubtitle_ver_yn(), item.getMovieInfo().getDub_ver_yn());

                }

                titleView.setText(prefix + title);

                // Status "3" rows show the cancelled text and hide all download and play controls.
                if ("3".equals(item.getStatus())) {
                    // 구매 취소된 항목.
                    desc1View.setText("구매취소");
                    if (item.isDRM()) {
                        desc2View.setText("DRM 콘텐츠");
                    } else {
                        desc2View.setText("");
                    }
                    desc3View.setText("");

                    playButton.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.GONE);
                } else {
                    desc1View.setText(String.format("구매 %s", DateFormatter.format(item.getRegdate(), "yyyy.MM.dd")));

                    // 유효기간이 지났는지 확인한다.
                    boolean isOutOfDate = false;
                    long currentTime = new Date().getTime();
                    // The expiry is parsed with pattern "yyyyMMddkkmmss"; a result of zero or less
                    // counts as not expired.
                    long expireTime = DateFormatter.parseTime("yyyyMMddkkmmss", item.getExpdate());
                    if (expireTime > 0 && currentTime > expireTime) {
                        isOutOfDate = true;
                    }

                    if (isOutOfDate) {
                        desc2View.setText("시청 가능 기간 만료");
                        downloadButton.setVisibility(View.GONE);
                    } else {
                        desc2View.setText(String.format("만료 %s", DateFormatter.format(item.getExpdate(), "yyyy.MM.dd HH:mm")));
                    }

                    if (item.isDRM()) {
                        desc3View.setText("DRM 콘텐츠");
                    } else {
                        desc3View.setText("");
                    }
                }

                // Edit mode hides all download controls and shows the check box with the item's
                // selected state.
                if (selectMode == 1) {
                    downloadButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.GONE);

                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(item.isSelected());
                } else {
                    checkBox.setVisibility(View.GONE);
                    checkBox.setChecked(false);

                    // In normal mode each bound item's selected flag is cleared, so selections do
                    // not carry over to the next edit session.
                    item.setSelected(false);
                }
            }
        }
    }

    /**
     * Builds the label as the formatted movie title plus "_구매한VOD", sends it as an APP_LIBRARY /
     * CONTENTS_CLICK event and adds it to the application's screen history; a null movie sends
     * nothing.
     */
    private void sendMovieGaLog(CNMovieInfo movieInfo) {
        Logger.debug("GA screenView : movieInfo=" + movieInfo);
        StringBuilder builder = new StringBuilder();
        String title;

        if (movieInfo != null) {
            title = movieInfo.getFormattedTitleString();
            title = TextUtils.isEmpty(title) ? "" : title;
            builder.append(title);
            builder.append("_구매한VOD");
            Logger.debug("ga log : " + builder.toString());
            GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", builder.toString());

            CNApplication myApp = CNApplication.getInstance();
            if (myApp != null) {
                CNApplication.getScreenHistory().add(builder.toString());
            }
        }
    }

    /**
     * Same label, event and screen-history entry as sendMovieGaLog, built from the program's
     * formatted title.
     */
    private void sendProgramGaLog(CNProgramInfo programInfo) {
        Logger.debug("GA screenView : programInfo=" + programInfo);
        StringBuilder builder = new StringBuilder();
        String title;

        if (programInfo != null) {
            title = programInfo.getFormattedTitleString();
            title = TextUtils.isEmpty(title) ? "" : title;
            builder.append(title);
            builder.append("_구매한VOD");
            Logger.debug("ga log : " + builder.toString());
            GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", builder.toString());

            CNApplication myApp = CNApplication.getInstance();
            if (myApp != null) {
                CNApplication.getScreenHistory().add(builder.toString());
            }
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isLandscape) {
        if (DeviceUtil.isTablet(getContext())) {
            ViewUtils.applyScale(2, getView());
        } else {
            ViewUtils.applyScale(getView());
        }

        if (contentList != null && adapter != null) {
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    @Override
    public void onDataLoaded() {
        contentList.scrollToPosition(0);
    }

    /**
     * String concatenation turns a null into the text "null", so the bundle never receives a null
     * path.
     */
    private String toSafeString(String content) {
        return content + "";
    }

    /**
     * Handles a row's play button in three ways: PlayReady files offer deletion, key-file DRM
     * files read their key and request a license, and other files open in an external viewer.
     */
    private void playDownloadedFile(final int position, final CNDownloadItem item) {
        if (item == null) {
            return;
        }

        String downloadFilePath = item.getFilePath();
        File orgFile = new File(downloadFilePath);

        // When the file is gone, the download record for its content code is cleared and an error
        // dialog is shown.
        if (!orgFile.exists()) {
            clearDownloadByCode(item != null ? item.getContentCode() : null);
            showErrorDialog(getString(R.string.file_error_block_popup));
            return;
        }

        // PlayReady files are not played here; result code 0 from the dialog deletes the file and
        // its record.
        if (DrmFileUtil.isPlayReadyFile(downloadFilePath)) {
            // 재생 불가 안내 후 삭제 여부를 묻는다.
            DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 1, getString(R.string.download_file_delete_play_ready_drm), "취소", "삭제", false, 0, true, new DialogResultListener() {
                @Override
                public void onDialogResult(int dialogId, int resultCode) {
                    if (resultCode == 0) {
                        adapter.deleteDownloadItem(position, item);
                    }
                }
            });
        } else if (DrmFileUtil.isKeyDrmFile(downloadFilePath)) {
            // 키 파일 정보로 DRM 라이선스를 요청한다.
            String keyFile = downloadFilePath.replace(new StringBuilder(DrmFileUtil.getExtension(downloadFilePath)).toString(), ".key");
            File keyFd = new File(keyFile);

            if (keyFd.exists()) {
                try {
                    BufferedReader br = new BufferedReader(new FileReader(keyFd));
                    String strKeyFile = br.readLine();

                    // The line must have a non-empty part before the first "|"; "C1|K9" gives code
                    // "C1" and package key "K9", which go to the license request.
                    if (!TextUtils.isEmpty(strKeyFile) && strKeyFile.indexOf("|") > 0) {
                        String token[] = strKeyFile.split("\\|");
                        if (token != null && token.length >= 2) {
                            String strCode = token[0];
                            String strPkgKey = token[1];
                            Logger.debug("strCode : " + strCode);
                            requestDrmPermission(position, strCode, strPkgKey);
                        }

                        br.close();
                    } else {
                        br.close();
                        Logger.verbose("key file is not exist.");
                        String msg = getString(R.string.error_no_local_key_file);
                        showErrorDialog(msg);
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                    String msg = getString(R.string.dialog_play_unable);
                    showErrorDialog(msg);
                }
            } else {
                Logger.verbose("key file is not exist.");
                String msg = getString(R.string.error_no_local_key_file);
                showErrorDialog(msg);
            }
        } else {
            // Files that are not DRM open through FileProvider under the authority
            // "<package>.fileprovider", with read permission granted to the viewer.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", orgFile), "video/*");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(i);
        }
    }

    /**
     * resultCode here holds the row position; it is passed to requestDrmInfo and comes back as
     * position in onReceiveDrmInfo.
     */
    private void requestDrmPermission(final int resultCode, final String strCode, final String strPkgKey) {
        Logger.debug("requestDrmContentPermissionInfo() " + strCode);

        // Without a connection no request is made; result code 0 from the dialog opens the Wi-Fi
        // settings.
        if (!NetworkUtil.isConnected() && getActivity() != null) {
            DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 1, getContext().getString(R.string.drm_suggest_network_connecting), "확인", "설정으로 이동", false, 0, true, new DialogResultListener() {
                @Override
                public void onDialogResult(int dialogId, int resultCode) {
                    if (resultCode == 0) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            return;
        }

        // Shown until onReceiveDrmInfo hides it.
        progressBar.setVisibility(View.VISIBLE);

        CNDrmInfoRequester requester = new CNDrmInfoRequester(getActivity(), new CNDrmInfoRequester.DrmInfoListener() {

            @Override
            public void onReceiveDrmInfo(int position, String contentCode, CNStreamingInfo streamingInfo) {
                progressBar.setVisibility(View.GONE);

                if (streamingInfo != null) {
                    String resultCode = streamingInfo.getResultCode();
                    // Code "000" looks up the row's download item again by position and, if the
                    // file still exists, opens the local player with both license URL and
                    // assertion pairs.
                    if ("000".equals(resultCode)) {
                        // DRM 사용 가능.
                        CNDownloadItem downItem = adapter.getDownloadItemAt(position);
                        if (downItem == null) {
                            return;
                        }

                        String fileName = downItem.getFilePath();
                        File orgFile = new File(fileName);

                        if (orgFile.exists()) {
                            final Intent intent = new Intent(getContext(), CNLocalPlayerActivity.class);
                            intent.setData(Uri.fromFile(orgFile));
                            intent.putExtra("INTENT_PARAM_LICENSE_SERVER_URLS", streamingInfo.getDrmLicenseServerUrls());
                            intent.putExtra("INTENT_PARAM_LICENSE_ASSERTION", streamingInfo.getDrmLicenseAssertion());
                            intent.putExtra("INTENT_PARAM_WIDEVINE_LICENSE_SERVER_URLS", streamingInfo.getWideVineLicenseServerUrl());
                            intent.putExtra("INTENT_PARAM_WIDEVINE_LICENSE_ASSERTION", streamingInfo.getWideVineDrmLicenseAssertion());
                            startActivity(intent);
                        }
                    } else if ("051".equals(resultCode)) {
                        // Code "051" shows the same delete prompt as a PlayReady file and deletes
                        // the row's download on result code 0.
                        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 1, getString(R.string.download_file_delete_play_ready_drm), "취소", "삭제", false, 0, true, new DialogResultListener() {
                            @Override
                            public void onDialogResult(int dialogId, int resultCode) {
                                if (resultCode == 0) {
                                    CNDownloadItem downItem = adapter.getDownloadItemAt(position);
                                    adapter.deleteDownloadItem(position, downItem);
                                }
                            }
                        });
                    } else if ("060".equals(resultCode)) {
                        // Code "060" offers device registration; result code 0 opens the
                        // registration page in ScaleupWebActivity.
                        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 1, getString(R.string.error_msg_no_register_device), "취소", "기기등록", false, 0, true, new DialogResultListener() {
                            @Override
                            public void onDialogResult(int dialogId, int resultCode) {
                                if (resultCode == 0) {
                                    // 기기등록 웹페이지 오픈.
                                    Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
                                    intent.putExtra("setURL", UrlBuilder.getDeviceRegisterUrl(true));
                                    intent.putExtra("setTitle", "기기 등록");
                                    intent.putExtra("setPage", "register_device");
                                    startActivity(intent);
                                }
                            }
                        });
                    } else if ("050".equals(resultCode)) {
                        // 50 : 구매한 컨텐츠 아님.
                        String msg = getString(R.string.error_no_purchased_content);
                        showErrorDialog(msg);
                    } else if ("100".equals(resultCode)) {
                        // 100 : 로그인 아니됨.
                        String msg = getString(R.string.error_no_logined);
                        showErrorDialog(msg);
                    } else if ("090".equals(resultCode)) {
                        // 90 : 유효하지 않은 콘텐츠인 경우 메세지
                        String msg = getString(R.string.error_nonvalidated_content);
                        showErrorDialog(msg);
                    } else {
                        // Result codes without their own branch show the server's block reason
                        // message.
                        showErrorDialog(streamingInfo.getBlockReasonMessage());
                    }
                } else {
                    String msg = getString(R.string.drm_info_req_fail);
                    showErrorDialog(msg);
                }
            }
        });

        // The position is sent with the request so the listener can find the row again.
        requester.requestDrmInfo(resultCode, strCode, strPkgKey);
    }

    // 다운로드 파일이 없는 경우 해당 다운로드 항목을 지운다.
    private void clearDownloadByCode(String code) {
        // An empty or null code does nothing.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        if (downloadManager != null && downloadManager.deleteDownloadItem(code)) {
            // The lookup searches purchaseList, the staging buffer, not the adapter rows, and it
            // updates a row only if the helper deleted the record.
            CNVodUseInfo useInfo = findUseInfoByCode(purchaseList, code);
            if (useInfo != null) {
                useInfo.setDownloadItem(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 전달된 리스트에서 코드 값이 일치하는 항목을 찾는다.
    private CNVodUseInfo findUseInfoByCode(List<CNVodUseInfo> useInfoList, String code) {
        // A null code never matches, so the method returns null.
        for (CNVodUseInfo info : useInfoList) {
            if (code != null && code.equals(info.getContentCode())) {
                return info;
            }
        }

        return null;
    }

    /**
     * Single-button dialog with the given message; it needs an attached activity.
     */
    private void showErrorDialog(String message) {
        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, message, "확인", null, false, 0, true);
    }

    /**
     * Fallback lookup used by attachDownloadItems: it creates the helper and file manager if
     * missing, loads fileContents when null or empty, and walks the files. Each file that has a
     * helper record gets it attached, and the first record whose content code matches contentInfo
     * is returned; any exception returns null.
     */
    private CNDownloadItem findDownloadItem(CNBaseContentInfo contentInfo) {
        try {
            if (downloadManager == null) {
                downloadManager = CNContentDownloadHelper.getInstance();
                downloadManager.addDownloadStateObserver(downloadListener);
            }

            if (downloadContentStore == null) {   // 다운받은 파일 목록.
                downloadContentStore = new CNFileManager();
                downloadContentStore.clearFileInfoList();
            }

            if (fileContents == null || fileContents.size() == 0) {
                fileContents = downloadContentStore.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, CNFileManager.MEDIA_FILE_NAME);
            }

            String filePath = "";
            CNDownloadItem dItem = null;

            if (fileContents != null && fileContents.size() > 0) {
                for (int i = 0; i < fileContents.size(); i++) {
                    CNFileContentData item = fileContents.get(i);

                    filePath = item.getFilePath();

                    dItem = downloadManager.getDownloadItemByFilePath(filePath);
                    if (dItem == null || contentInfo == null) {
                        continue;
                    }

                    // Every file visited gets its helper record attached, including those passed
                    // before the match.
                    item.setDownLoadDrmInfo(dItem);

                    if (contentInfo.getContentCode().equals(dItem.getContentCode())) {
                        return dItem;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Clears each item's download item, then sets the helper record with the same content code;
     * when several records match, the last one in the array wins because the loop does not stop at
     * the first.
     */
    private List<CNVodUseInfo> attachDownloadItems(List<CNVodUseInfo> itemList) {
        if (itemList == null || itemList.size() == 0) {
            return null;
        }

        CNDownloadItem[] downloadItemArray = downloadManager.getDownloadItems();
        if (downloadItemArray == null) {
            return null;
        }

        Logger.verbose("items : " + downloadItemArray.length);

        for (CNVodUseInfo item : itemList) {
            item.setDownloadItem(null);

            Logger.debug("useVod code : " + item.getContentCode());

            // When the helper has no records, each item falls back to findDownloadItem, which
            // searches the files on disk.
            if (downloadItemArray.length == 0) {
                item.setDownloadItem(findDownloadItem(item));
            } else {
                for (CNDownloadItem downItem : downloadItemArray) {
                    Logger.debug("item code : " + downItem.getContentCode());

                    if (downItem.getContentCode().equals(item.getContentCode())) {
                        Logger.debug("setDownloadItem item name : " + downItem.getName());
                        item.setDownloadItem(downItem);
                    }
                }
            }
        }

        return itemList;
    }
}
