/*
 * Shows the user's downloaded videos as a list, built from the media files found in the download
 * directory, the server's usage history and the download helper's item records. Loading runs
 * loadDownloadList, then the CmsContentPresenter request, then onResult, which attaches download
 * items to the parsed history and calls mergeDownloadList to rescan the disk and hand the filtered
 * rows to DownloadListAdapter. Each row can start, stop, play or delete its download, and playing
 * a key-protected file first asks CNDrmInfoRequester for rights before CNLocalPlayerActivity
 * opens. downloadListener receives callbacks from the shared CNContentDownloadHelper and refreshes
 * the row with the same content code. Edit mode, entered from the header and left by its complete
 * button or the back key, lets rows be checked and deleted together with their files on disk.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history;

import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.view.scaleup.movie.BadgeUtils;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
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
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.DeviceUtil;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.customview.CNProgressWheel;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNFileContentData;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodUseInfo;
import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;
import net.cj.cjhv.gs.tving.download.CNFileManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.view.player.local.CNDrmInfoRequester;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration;
import net.cj.cjhv.gs.tving.common.util.DateFormatter;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import com.ralromex.account.my.setting.MySettingActivity;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.player.local.CNLocalPlayerActivity;

/**
 * Implements ResultCallback<String> so that vodListRequester delivers its raw usage-list response
 * to onResult, and View.OnClickListener so the header and empty-view buttons share one onClick
 * switch.
 */
public class HistoryDownloadFragment extends BaseScaleupFragment implements View.OnClickListener, ResultCallback<String>
{
    /**
     * Content kind codes passed to the usage-list request. mergeDownloadList uses them to keep
     * records whose content code starts with "P" (TYPE_PROGRAM) or "M" (TYPE_MOVIE), and it also
     * accepts 100 to keep both.
     */
    private final int TYPE_PROGRAM = 1;
    private final int TYPE_MOVIE = 2;
    /**
     * Page size for the usage-list request. Only page 1 is ever requested, since currentPage keeps
     * its initial value, so this is the largest number of history entries one load can bring in.
     */
    private final int PAGE_SIZE = 1000;
    /**
     * Passed to DateFormatter.getOffsetDate to build the date argument of the usage-list request;
     * the code uses it only as that offset.
     */
    private final int CATEGORY_CODE = -90;
    /**
     * Stays 1 throughout this class, so every loadDownloadList clears vodUseInfoList before
     * requesting, and each reload replaces the history instead of appending to it.
     */
    private int currentPage = 1;
    /**
     * Never reassigned, so both the request and mergeDownloadList always use TYPE_MOVIE, and only
     * rows whose download content code starts with "M" are shown.
     */
    private int contentType = TYPE_MOVIE;
    /**
     * Screen path sent to the player as HISTORY_PATH. It is taken from the WATCH_HISTORY argument,
     * and initViews fills in a default when it is empty.
     */
    private String historyPath = "";
    private FrameLayout bodyLayout;
    private LinearLayout contentsLayout;
    private TextView totalCountView;
    private TextView editModeView;
    private LinearLayout editLayout;
    private TextView deleteButton;
    private TextView editCompleteButton;
    private RecyclerView contentList;
    private LinearLayout noDataLayout;
    private TextView noDataTitleView;
    private TextView noDataMessageView;
    private TextView noDataMoveTextView;
    private RelativeLayout noDataMoveButton;
    private FrameLayout progressBar;
    /**
     * Holds its own copy of the rows, so changes to downloadContentList reach the screen only
     * through setItems.
     */
    private DownloadListAdapter adapter;
    /**
     * Created in initViews. loadDownloadList does nothing while this is null, which keeps
     * setUserVisibleHint from sending a request before the views exist.
     */
    private CmsContentPresenter vodListRequester;
    /**
     * Shared download helper. This fragment registers downloadListener on it and asks it for item
     * records by file path and content code, for the current download and for its state.
     */
    private CNContentDownloadHelper downloadManager;
    /**
     * Scans the download directory for media files. Its cached file list is cleared before each
     * rescan so that deleted or newly finished files are picked up.
     */
    private CNFileManager downloadStore;
    /**
     * Usage-history entries collected by onResult. findVodUseInfo searches them when rows are
     * merged, and removeDownloadItem clears their download item.
     */
    private List<CNVodUseInfo>     vodUseInfoList;
    /**
     * Latest scan of media files in the download directory. mergeDownloadList narrows it to the
     * rows shown, deleteItem removes entries from it by position, and onDownloadComplete replaces
     * it with a fresh scan.
     */
    private List<CNFileContentData> downloadContentList;
    
    public HistoryDownloadFragment()
    {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup layoutContainer, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_history_common, layoutContainer, false);
        // The argument is read before initViews, because initViews replaces an empty path with the
        // default text.
        Bundle bundleInfo = getArguments();
        if (null != bundleInfo) {
            historyPath = bundleInfo.getString("WATCH_HISTORY", "");
        }
        initViews(rootView);

        // Tablets pass a scale factor of 2 to ViewUtils.applyScale and phones use its default. The
        // same choice is repeated for each row in onCreateViewHolder and again in
        // onLayoutModeChanged.
        if (DeviceUtil.isTablet(getContext()))
        {
            ViewUtils.applyScale(2, rootView);
        }
        else
        {
            ViewUtils.applyScale(rootView);
        }

        // The root must be focusable in touch mode and hold focus, or its OnKeyListener would not
        // receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event)
            {
                // Back is handled only on key release. While editLayout is visible, it leaves edit
                // mode through the complete button's own click path and consumes the key.
                // Otherwise it returns false, so normal back navigation goes ahead, and the
                // key-down event is never consumed.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if( event.getAction() == KeyEvent.ACTION_UP ) {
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

    /**
     * Reloads every time the page becomes visible to the user, so downloads finished or deleted
     * elsewhere show up. Calls made before initViews reach loadDownloadList with a null requester
     * and send nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser == true)
        {
            loadDownloadList();
        }
    }
    
    /**
     * Binds the views and listeners, creates the adapter, registers the download observer and the
     * history requester, then starts the first load unless storage permissions must be asked for
     * first.
     */
    private void initViews(View rootView)
    {
        // When no WATCH_HISTORY argument was given, a fixed Korean breadcrumb path is used as
        // HISTORY_PATH for the player.
        if (TextUtils.isEmpty(historyPath) == true)
        {
            historyPath = "기록 > 다운로드";
        }

        bodyLayout = rootView.findViewById(R.id.bodyLayout);
        contentsLayout = rootView.findViewById(R.id.contentsLayout);
        totalCountView = rootView.findViewById(R.id.totalCount);
        editModeView = rootView.findViewById(R.id.editMode);
        editLayout = rootView.findViewById(R.id.editLayout);
        deleteButton = rootView.findViewById(R.id.selectDelete);
        editCompleteButton = rootView.findViewById(R.id.editComplete);
        contentList = rootView.findViewById(R.id.contentList);
        noDataLayout = rootView.findViewById(R.id.noDataLayout);
        noDataTitleView = rootView.findViewById(R.id.noDataTitle);
        noDataMessageView = rootView.findViewById(R.id.noDataMessage);
        noDataMoveTextView = rootView.findViewById(R.id.noDataMoveText);
        noDataMoveButton = rootView.findViewById(R.id.noDataMoveButton);
        progressBar = rootView.findViewById(R.id.progressBar);
        
        editModeView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        editCompleteButton.setOnClickListener(this);
        noDataMoveButton.setOnClickListener(this);
        
        // Twelve units of spacing between rows, passed to SpacingItemDecoration together with a
        // column count of 1.
        int itemSpacingDp = 12;
        contentList.addItemDecoration(new SpacingItemDecoration(getContext(), 1, itemSpacingDp));
        adapter = new DownloadListAdapter();
        contentList.setAdapter(adapter);

        downloadManager = CNContentDownloadHelper.getInstance();
        // Registered as soon as the views exist, so callbacks can arrive before the first list is
        // shown. Each callback only changes rows the adapter already holds and ignores the rest.
        downloadManager.addDownloadStateObserver(downloadListener);
        
        // A store left over from an earlier view creation is reused.
        if (downloadStore == null)
        {
            downloadStore = new CNFileManager();
        }

        vodUseInfoList = new ArrayList<CNVodUseInfo>();
        // The progress bar stays up until mergeDownloadList finishes or a download callback hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        vodListRequester = new CmsContentPresenter(getContext(), this);
        
        // From API level M, both storage permissions are checked. When either one is missing, both
        // are requested with code 0 and loading is left to onRequestPermissionsResult, which
        // handles that code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, 0);
                return;
            }
        }

        loadDownloadList();
    }

    /**
     * Requests one page of usage history. The reply comes back through onResult, which merges it
     * with the files on disk.
     */
    private void loadDownloadList()
    {
        if (vodListRequester != null)
        {
            // With currentPage at 1 the list is emptied first, so a repeated load does not leave
            // duplicate entries.
            if (currentPage <= 1 && vodUseInfoList != null)
            {
                vodUseInfoList.clear();
            }

            vodListRequester.requestUseList(1, contentType, DateFormatter.getOffsetDate(CATEGORY_CODE), currentPage, PAGE_SIZE);
        }
    }

    /**
     * Parses the reply into history entries and, when there are any, tries to attach the helper's
     * download items to them before adding them to vodUseInfoList. The merge runs even for an
     * empty or unparsable reply, so the progress bar is always hidden and the empty view can
     * appear.
     */
    @Override
    public void onResult(int id, String response)
    {
        List<CNVodUseInfo> vodList = null;
        CNJsonParser requester = new CNJsonParser();
        vodList = requester.parseVodUseList(response);
        
        if (vodList != null && vodList.size() > 0)
        {
            // attachDownloadItems returns null when the helper has no item array. In that case the
            // parsed entries are kept without download items.
            List<CNVodUseInfo> attachedList = attachDownloadItems(vodList);
            if (attachedList != null)
            {
                vodList = attachedList;
            }
            vodUseInfoList.addAll(vodList);
        }
        
        mergeDownloadList(vodUseInfoList, contentType);
    }
    
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            // Entering edit mode hides the edit entry button, shows the delete and complete bar,
            // and rebinds every row so checkboxes appear.
            case R.id.editMode:
                editModeView.setVisibility(View.GONE);
                editLayout.setVisibility(View.VISIBLE);
                adapter.setEditMode(1);
                break;
            
            // Leaving edit mode rebinds every row, and bindData clears each row's selection flag
            // outside edit mode, so earlier checks are dropped.
            case R.id.editComplete:
                editLayout.setVisibility(View.GONE);
                editModeView.setVisibility(View.VISIBLE);
                adapter.setEditMode(0);
                break;
            
            case R.id.noDataMoveButton:
            {
                // The empty view's button opens the movie home section.
                Navigator.openSection(getContext(), SectionType.MOVIE_HOME);
                break;
            }
            
            // The delete flow needs at least one checked row, refuses while any checked file is
            // the one being downloaded, and then asks for confirmation before touching any files.
            case R.id.selectDelete:
            {
                List<CNFileContentData> list = adapter.getSelectedItems();
                if (list == null || list.size() == 0)
                {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, "삭제할 항목을 선택해주세요", "확인", null, false, 0, true);
                    return;
                }
                
                if (!isDeletable(list))
                {
                    return;
                }
                
                String message = "선택한 다운로드 내역을 삭제하시겠어요?\n삭제 시 단말에 저장되어 있는 로컬 파일도 함께 삭제됩니다.";
                DialogResultListener listener = new DialogResultListener()
                {
                    @Override
                    public void onDialogResult(int dlgType, int which)
                    {
                        // which == 0 is handled as the confirming choice. After deletion,
                        // mergeDownloadList rescans the directory so the deleted files disappear,
                        // and the complete button's click returns the header to its normal state.
                        if (which == 0)
                        {
                            adapter.deleteSelectedItems();

                            mergeDownloadList(vodUseInfoList, contentType);
                            editCompleteButton.performClick();
                            
                            adapter.setEditMode(0);
                        }
                    }
                };
                String cancel = "취소";
                String positive = "삭제";
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, message, cancel, positive, false, 0, true, listener);
                break;
            }
        }
    }
    
    /**
     * Returns false for a null or empty list. It also returns false, after showing a dialog, when
     * any checked row's file path equals the file path of the helper's current download item. Rows
     * without download DRM info are not compared. Example: checked paths a and b while b is
     * downloading gives the dialog and false; checking only a gives true.
     */
    private boolean isDeletable(List<CNFileContentData> list)
    {
        if (list != null && list.size() != 0)
        {
            String path = "";
            for (CNFileContentData data : list)
            {
                CNDownloadItem item = data.getDownLoadDrmInfo();
                if (item == null)
                {
                    continue;
                }
                
                path = data.getFilePath();
                CNDownloadItem currentItem = downloadManager.getCurrentDownloadItem();
                if (currentItem != null && path != null)
                {
                    if (path.equals(currentItem.getFilePath()))
                    {
                        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 0, "다운로드중인 콘텐츠는 삭제할 수 없습니다.", "확인", null, false, 0, true);
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Hides the list and fills the no-data texts from string resources, with a fixed Korean label
     * on the button that leads to the movie home.
     */
    private void showEmptyView()
    {
        contentsLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataTitleView.setText(R.string.scaleup_history_download_no_data_title);
        noDataMessageView.setText(R.string.scaleup_history_download_no_data_message);
        noDataMoveTextView.setText("영화 보러가기");
    }
    
    /**
     * Matches each history entry to the helper's item with the same content code; when several
     * match, the last one in the helper's array wins. When the helper's array is empty, it falls
     * back to findDownloadItem, which scans the files on disk. Returns the same list object, or
     * null when the input is empty or the helper returns no array.
     */
    private List<CNVodUseInfo> attachDownloadItems(List<CNVodUseInfo> vodList)
    {
        if (vodList != null && vodList.size() != 0)
        {
            String downKey = "";
            CNDownloadItem[] items = downloadManager.getDownloadItems();
            if (items == null)
            {
                return null;
            }
            Logger.verbose("items : " + items.length);

            for (CNVodUseInfo useVod : vodList)
            {
                // Cleared first, so an entry with no match ends up with no download item rather
                // than one kept from an earlier load.
                useVod.setDownloadItem(null);
                Logger.verbose("useVod code : " + useVod.getContentCode());
                if (items.length == 0)
                {
                    CNDownloadItem downItem = findDownloadItem(useVod);
                    useVod.setDownloadItem(downItem);
                    continue;
                }
                for (CNDownloadItem item : items)
                {
                    Logger.verbose("item code : " + item.getContentCode());
                    downKey = item.getContentCode();
                    if (downKey.equals(useVod.getContentCode()))
                    {
                        Logger.verbose("setDownloadItem item name : " + item.getName());
                        useVod.setDownloadItem(item);
                    }
                }
            }
            return vodList;
        }
        return null;
    }

    /**
     * Creates the helper and the file store if needed, scans the directory only when the cached
     * list is empty, and walks the files in order, asking the helper for each file's record by
     * path. Each file with a record gets it stored as its DRM info along the way, until the first
     * record whose content code equals the entry's is returned. Any exception is printed and the
     * method returns null.
     */
    private CNDownloadItem findDownloadItem(CNBaseContentInfo useVodInfo)
    {
        try
        {
            if (downloadManager == null)
            {
                downloadManager = CNContentDownloadHelper.getInstance();
                downloadManager.addDownloadStateObserver(downloadListener);
            }

            if (downloadStore == null)
            {
                downloadStore = new CNFileManager();
                downloadStore.clearFileInfoList();
            }

            // The cached scan is reused across calls in one attachDownloadItems pass.
            // mergeDownloadList and onDownloadComplete refresh it.
            if (downloadContentList == null || downloadContentList.size() == 0)
            {
                downloadContentList = downloadStore.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, CNFileManager.MEDIA_FILE_NAME);
            }

            if (downloadContentList != null && downloadContentList.size() > 0)
            {
                CNDownloadItem downloadInfo = null;
                int downloadCount = downloadContentList.size();
                for (int i = 0; i < downloadCount; i++)
                {
                    CNFileContentData data = downloadContentList.get(i);
                    String filePath = data.getFilePath();
                    downloadInfo = downloadManager.getDownloadItemByFilePath(filePath);
                    if (useVodInfo == null)
                    {
                        continue;
                    }
                    if (downloadInfo != null)
                    {
                        data.setDownLoadDrmInfo(downloadInfo);
                        if (useVodInfo.getContentCode().equals(downloadInfo.getContentCode()))
                        {
                            return downloadInfo;
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Rescans the directory and keeps each file that has a helper record whose content-code prefix
     * fits typeUse, attaching the matching history entry and the record. It then shows the rows or
     * the empty view. Example with TYPE_MOVIE: a file recorded as "M1" is kept; one recorded as
     * "P7" is skipped but stays on disk; a file with no record at all is deleted from storage.
     */
    private void mergeDownloadList(List<CNVodUseInfo> list, int typeUse)
    {
        try
        {
            // Clearing the cache forces a fresh scan. If the scan throws, the previous list is
            // kept, or an empty one is created below.
            downloadStore.clearFileInfoList();
            downloadContentList = downloadStore.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, CNFileManager.MEDIA_FILE_NAME);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if (downloadContentList == null)
        {
            downloadContentList = new ArrayList<CNFileContentData>();
        }

        String downKey = "";
        ArrayList<CNFileContentData> targetList = new ArrayList<CNFileContentData>();
        for (CNFileContentData data : downloadContentList)
        {
            CNDownloadItem downItem = downloadManager.getDownloadItemByFilePath(data.getFilePath());
            // A file that has a record is never deleted here, even when its prefix does not fit
            // typeUse, because continue skips the deletion below.
            if (downItem != null)
            {
                // A code cannot start with both "P" and "M", so even with 100 each file is added
                // at most once.
                if (typeUse == 100 || typeUse == TYPE_PROGRAM)
                {
                    downKey = downItem.getContentCode();

                    if (downKey.startsWith("P"))
                    {
                        data.setVodUseInfo(findVodUseInfo(list, downItem.getContentCode()));
                        data.setDownLoadDrmInfo(downItem);
                        targetList.add(data);
                    }
                }

                if (typeUse == 100 || typeUse == TYPE_MOVIE)
                {
                    downKey = downItem.getContentCode();
                    if (downKey.startsWith("M"))
                    {
                        data.setVodUseInfo(findVodUseInfo(list, downItem.getContentCode()));
                        data.setDownLoadDrmInfo(downItem);
                        targetList.add(data);
                    }
                }
                
                continue;
            }

            // Files the helper has no record for are removed from disk, together with their
            // companion .key file.
            if (data != null)
            {
                deleteDownloadFiles(data.getFilePath());
            }
        }
        
        // downloadContentList is replaced in place by the filtered rows. The adapter then receives
        // its own copy through setItems.
        downloadContentList.clear();
        downloadContentList.addAll(targetList);
        progressBar.setVisibility(View.GONE);

        if (downloadContentList == null || downloadContentList.size() == 0)
        {
            showEmptyView();
            return;
        }
        
        noDataLayout.setVisibility(View.GONE);
        contentsLayout.setVisibility(View.VISIBLE);
        // A Korean total-count label; for example, three rows give "전체 3개".
        totalCountView.setText(String.format("전체 %d개", downloadContentList.size()));
        adapter.setItems(downloadContentList);
    }

    /**
     * Linear search that returns the first entry with an equal content code. A null code or no
     * match gives null, and bindData then falls back to the helper record's data for that row.
     */
    private CNVodUseInfo findVodUseInfo(List<CNVodUseInfo> vodList, String contentCode)
    {
        for (CNVodUseInfo item : vodList)
        {
            if (contentCode != null && contentCode.equals(item.getContentCode()))
            {
                return item;
            }
        }

        return null;
    }
    
    /**
     * Handles three kinds of existing file: files flagged by DrmFileUtil.isPlayReadyFile are only
     * offered for deletion, key-protected files go through the rights check, and all others go to
     * an external player. A missing file has its helper record removed by content code and shows
     * an error instead.
     */
    private void playDownloadedFile(final int index, final CNFileContentData data)
    {
        String filePath = data.getFilePath();
        File file = new File(filePath);
        if (file.exists() == true)
        {
            if (net.cj.cjhv.gs.tving.common.util.DrmFileUtil.isPlayReadyFile(filePath) == true)
            {
                // Confirming deletes this row's files by position and rescans, so the row
                // disappears.
                DialogResultListener listener = new DialogResultListener()
                {
                    @Override
                    public void onDialogResult(int dlgType, int which)
                    {
                        if (which == 0)
                        {
                            adapter.deleteItem(index, data);
                            mergeDownloadList(vodUseInfoList, contentType);
                        }
                    }
                };
                String cancel = "취소";
                String positive = "삭제";
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 1, getString(R.string.download_file_delete_play_ready_drm), cancel, positive, false, 0, true, listener);
                return;
            }
            
            // The key file sits next to the media file: the extension returned by
            // DrmFileUtil.getExtension is replaced with ".key". Its first line has the form
            // code|key; for example "C1|K9" gives code "C1" and key "K9", which are passed to
            // requestDrmPermission together with the row index.
            if (net.cj.cjhv.gs.tving.common.util.DrmFileUtil.isKeyDrmFile(filePath) == true)
            {
                File keyFile = null;
                StringBuilder builder = new StringBuilder(net.cj.cjhv.gs.tving.common.util.DrmFileUtil.getExtension(filePath));
                String localKey = builder.toString();
                String keyFilePath = filePath.replace(localKey, ".key");
                keyFile = new File(keyFilePath);
                if (keyFile.exists())
                {
                    try
                    {
                        BufferedReader br = new BufferedReader(new FileReader(keyFile));
                        String strKeyFile = br.readLine();

                        // Key file format: "<content code>|<package key>"
                        if (!TextUtils.isEmpty(strKeyFile) && strKeyFile.indexOf("|") > 0)
                        {
                            // split takes a regular expression, so the bar is escaped. Any fields
                            // after the second are ignored.
                            String str[] = strKeyFile.split("\\|");
                            if (str != null && str.length >= 2)
                            {
                                String strCode = str[0];
                                String strPkgKey = str[1];
                                Logger.log("strCode : " + strCode);

                                requestDrmPermission(index, strCode, strPkgKey);
                            }

                            br.close();
                            return;
                        }

                        br.close();
                    } catch (IOException e)
                    {
                        e.printStackTrace();
                        // A read failure shows the general play-unable message and stops.
                        showErrorDialog(getString(R.string.dialog_play_unable));
                        return;
                    }
                }

                // Reached when the key file is missing, and also when its first line is empty or
                // has no bar after the first character.
                Logger.verbose("key file is not exist.");
                showErrorDialog(getString(R.string.error_no_local_key_file));
            }
            else
            {
                // Other files go to any installed video player through a FileProvider content URI
                // with temporary read access. The authority is the package name plus
                // ".fileprovider" and has to match a provider declared in the app. With no player
                // installed, the play-unable dialog is shown.
                Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
                mediaIntent.setDataAndType(uri, "video/*");
                mediaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try
                {
                    startActivity(mediaIntent);
                } catch (ActivityNotFoundException e)
                {
                    e.printStackTrace();
                    showErrorDialog(getString(R.string.dialog_play_unable));
                }
            }
        }
        else
        {
            // A row whose file has vanished loses its helper record, if it has one, and the user
            // sees a file error.
            CNDownloadItem downInfo = data.getDownLoadDrmInfo();
            String contentCode = null;
            if (downInfo != null)
            {
                contentCode = downInfo.getContentCode();
            }
            removeDownloadItem(contentCode);
            showErrorDialog(getString(R.string.file_error_block_popup));
        }
    }
    
    /**
     * When offline, it offers Wi-Fi settings and stops. Otherwise it shows the progress bar and
     * asks CNDrmInfoRequester for playback rights, passing the row position as the request code so
     * the callback can find the same row again. The callback hides the progress bar and acts on
     * the result code string.
     */
    private void requestDrmPermission(final int position, final String strCode, final String strDeviceKey)
    {
        Logger.log("requestDrmContentPermissionInfo() " + strCode);

        if (!NetworkUtil.isConnected() && getActivity() != null)
        {
            DialogResultListener listener = new DialogResultListener()
            {
                @Override
                public void onDialogResult(int dlgType, int which)
                {
                    if (which == 0)
                    {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivity(intent);
                    }
                }
            };
            DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 1, getContext().getString(R.string.drm_suggest_network_connecting), "확인", "설정으로 이동", false, 0, true, listener);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        // drm 컨텐츠 permission 요청.
        new CNDrmInfoRequester(getActivity(), new CNDrmInfoRequester.DrmInfoListener()
        {
            @Override
            public void onReceiveDrmInfo(final int reqCode, String callCode, CNStreamingInfo drmInfo)
            {
                progressBar.setVisibility(View.GONE);
                if (drmInfo != null)
                {
                    String strResultCode = drmInfo.getResultCode();
                    // "000" looks up the row by request code and, if its file still exists, opens
                    // CNLocalPlayerActivity with the file URI and both license server and
                    // assertion pairs.
                    if ("000".equals(strResultCode))
                    {
                        CNFileContentData data = adapter.getItem(reqCode);
                        String filePath = data.getFilePath();
                        File file = new File(filePath);
                        if (file.exists() == true)
                        {
                            // Play downloaded file.
                            Intent intent = new Intent(getContext(), CNLocalPlayerActivity.class);
                            intent.setData(Uri.fromFile(file));
                            intent.putExtra("INTENT_PARAM_LICENSE_SERVER_URLS", drmInfo.getDrmLicenseServerUrls());
                            intent.putExtra("INTENT_PARAM_LICENSE_ASSERTION", drmInfo.getDrmLicenseAssertion());

                            intent.putExtra("INTENT_PARAM_WIDEVINE_LICENSE_SERVER_URLS", drmInfo.getWideVineLicenseServerUrl());
                            intent.putExtra("INTENT_PARAM_WIDEVINE_LICENSE_ASSERTION", drmInfo.getWideVineDrmLicenseAssertion());
                            startActivity(intent);
                        }
                    }
                    else if ("051".equals(strResultCode))
                    {
                        String message = getString(R.string.download_file_dalete_drm_content);
                        DialogResultListener listener = new DialogResultListener()
                        {
                            @Override
                            public void onDialogResult(int dlgType, int which)
                            {
                                if (which == 0)
                                {
                                    CNFileContentData data = adapter.getItem(reqCode);
                                    adapter.deleteItem(reqCode, data);
                                    mergeDownloadList(vodUseInfoList, contentType);
                                }
                            }
                        };
                        String cancel = "취소";
                        String positive = "삭제";
                        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, message, cancel, positive, false, 0, true, listener);
                    }
                    else if ("060".equals(strResultCode))
                    {
                        String message = getString(R.string.error_msg_no_register_device);
                        DialogResultListener listener = new DialogResultListener()
                        {
                            @Override
                            public void onDialogResult(int dlgType, int which)
                            {
                                if (which == 0)
                                {
                                    Intent intent = new Intent(getActivity(), ScaleupWebActivity.class);
                                    intent.putExtra("setURL", UrlBuilder.getDeviceRegisterUrl(true));
                                    intent.putExtra("setTitle", "기기 등록");
                                    intent.putExtra("setPage", "register_device");
                                    startActivity(intent);
                                }
                            }
                        };
                        String cancel = "취소";
                        String positive = "기기등록";
                        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, message, cancel, positive, false, 0, true, listener);
                    }
                    else if ("050".equals(strResultCode))
                    {
                        String message = getString(R.string.error_no_purchased_content);
                        showErrorDialog(message);
                    }
                    else if ("100".equals(strResultCode))
                    {
                        String message = getString(R.string.error_no_logined);
                        showErrorDialog(message);
                    }
                    else if ("090".equals(strResultCode))
                    {
                        String message = getString(R.string.error_nonvalidated_content);
                        showErrorDialog(message);
                    }
                    else
                    {
                        String message = drmInfo.getBlockReasonMessage();
                        showErrorDialog(message);
                    }
                }
                else
                {
                    String message = getString(R.string.drm_info_req_fail);
                    showErrorDialog(message);
                }
            }
        }).requestDrmInfo(position, strCode, strDeviceKey);
    }
    
    /**
     * A null or empty code is ignored. Only after the helper confirms the deletion does the
     * matching history entry lose its download item and the rows get redrawn.
     */
    private void removeDownloadItem(String downKey)
    {
        if (TextUtils.isEmpty(downKey) == false)
        {
            if( downloadManager != null ) {
                boolean bRet = downloadManager.deleteDownloadItem(downKey);
                if( bRet == true ) {
                    CNVodUseInfo vodUseInfo = findVodUseInfo(vodUseInfoList, downKey);
                    if( vodUseInfo != null ) {
                        vodUseInfo.setDownloadItem(null);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Single-button dialog. Objects.requireNonNull throws if the fragment is no longer attached to
     * an activity.
     */
    private void showErrorDialog(String message)
    {
        DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK, message, "확인", null, false, 0, true);
    }

    /**
     * One view type for every row. Row content comes from the CNFileContentData copies in items,
     * while the edit-mode flag and click handling reach back into the fragment's helper, lists and
     * dialogs.
     */
    private class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        /**
         * 1 means edit mode. bindData and the row click check only for 1, so any other value
         * behaves as normal mode.
         */
        private int editMode = 0;
        /**
         * Wrapped with Collections.synchronizedList because helper callbacks and binding both read
         * it; setItems replaces its contents in place.
         */
        private List<CNFileContentData> items = Collections.synchronizedList(new ArrayList<CNFileContentData>());
        
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Each row is scaled the same way as the fragment root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scaleup_item_history_common_list_thumbnail, parent, false);

            if (DeviceUtil.isTablet(getContext()))
            {
                ViewUtils.applyScale(2, view);
            }
            else
            {
                ViewUtils.applyScale(view);
            }

            return new DownloadItemViewHolder(view);
        }
        
        /**
         * Binds the row and installs new listeners on every bind. The listeners capture this row's
         * data and read editMode when clicked, not when bound.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            if (holder == null)
            {
                return;
            }
            
            final CNFileContentData data = items.get(position);
            if (data == null)
            {
                return;
            }

            if (holder instanceof DownloadItemViewHolder)
            {
                final DownloadItemViewHolder viewHolder = (DownloadItemViewHolder) holder;
                viewHolder.bindData(data);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // In edit mode a tap toggles the checkbox and the data's selection flag
                        // together, so getSelectedItems sees the change.
                        if (editMode == 1)
                        {
                            boolean checked = viewHolder.checkBox.isChecked();
                            viewHolder.checkBox.setChecked(!checked);
                            data.setSelected(!checked);
                            return;
                        }
                        
                        // Outside edit mode a tap opens the player. It uses the episode code for a
                        // program entry, the movie code with CONTENT_TYPE 101 for a movie entry,
                        // or the helper record's content code when there is no history entry, and
                        // then sends an analytics event.
                        CNVodUseInfo vodInfo = data.getVodUseInfo();
                        if (vodInfo != null)
                        {
                            if (vodInfo.getProgramInfo() != null)
                            {
                                CNProgramInfo program = vodInfo.getProgramInfo();
                                String code = program.getEpisodeCode();
                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", program.getEpisodeCode());
                                bundle.putString("TYPE", ContentType.VOD.name());
                                bundle.putString("HISTORY_PATH", toSafeString(historyPath));
                                Navigator.openPlayer(v.getContext(), bundle);
                                sendProgramScreenView(program);
                            }
                            else if (vodInfo.getMovieInfo() != null)
                            {
                                CNMovieInfo movie = vodInfo.getMovieInfo();
                                String code = movie.getMovieCode();
                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", movie.getMovieCode());
                                bundle.putString("TYPE", ContentType.MOVIE.name());
                                bundle.putString("HISTORY_PATH", toSafeString(historyPath));
                                bundle.putInt("CONTENT_TYPE", 101);
                                Navigator.openPlayer(v.getContext(), bundle);
                                sendMovieScreenView(movie);
                            }
                        }
                        else
                        {
                            CNDownloadItem item = data.getDownLoadDrmInfo();
                            if (item != null && item.getContentCode() != null)
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("CODE", item.getContentCode());
                                bundle.putString("TYPE", ContentType.MOVIE.name());
                                bundle.putString("HISTORY_PATH", toSafeString(historyPath));
                                bundle.putInt("CONTENT_TYPE", 101);
                                Navigator.openPlayer(v.getContext(), bundle);
                                sendScreenViewLog(item.getName());
                            }
                        }
                    }
                });

                viewHolder.downloadButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // isDownloading is set by bindData, so the same button stops the current
                        // download or starts a new one.
                        if (viewHolder.isDownloading)
                        {
                            stopDownload();
                        }
                        else
                        {
                            // Rows with a history entry download from the full program or movie
                            // info; rows without one rebuild minimal info from the helper record.
                            CNVodUseInfo useInfo = data.getVodUseInfo();
                            if (useInfo == null)
                            {
                                if (startDownloadItem(data.getDownLoadDrmInfo()) == false)
                                {
                                    return;
                                }
                            }
                            else
                            {
                                if (startVodDownload(useInfo) == false)
                                {
                                    return;
                                }
                            }
                        }
                    }
                });

                // Keeps the selection flag in step with a direct tap on the checkbox.
                viewHolder.checkBox.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        boolean checked = ((CheckBox) v).isChecked();
                        data.setSelected(checked);
                    }
                });

                viewHolder.playButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The position is read when clicked, not when bound, because rows can move
                        // after deletions.
                        int index = viewHolder.getAdapterPosition();
                        playDownloadedFile(index, data);
                    }
                });
            }
        }
        
        @Override
        public int getItemCount()
        {
            return items.size();
        }
        
        /**
         * Copies the elements into the adapter's own list. Later changes to the list passed in do
         * not show until the next call.
         */
        public void setItems(List<CNFileContentData> list)
        {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
        
        /**
         * Rebinds every row so the checkboxes and action buttons switch together.
         */
        public void setEditMode(int type)
        {
            editMode = type;
            notifyDataSetChanged();
        }
        
        /**
         * Returns a new list on each call, so callers can change it without affecting the adapter.
         */
        public List<CNFileContentData> getSelectedItems()
        {
            List<CNFileContentData> list = new ArrayList<>();
            for (CNFileContentData data : items)
            {
                if (data.isSelected() == true)
                {
                    list.add(data);
                }
            }
            return list;
        }
        
        public CNFileContentData getItem(int index)
        {
            return items.get(index);
        }
        
        /**
         * Returns the first row whose helper record has an equal content code. Rows without a
         * record compare as "" and never match a non-empty code; a null code returns null.
         */
        public CNFileContentData findByContentCode(String contentCode)
        {
            String code = "";
            for (CNFileContentData data : items)
            {
                if (!(data instanceof CNFileContentData))
                {
                    continue;
                }

                CNFileContentData item = data;
                CNDownloadItem downInfo = item.getDownLoadDrmInfo();
                code = "";
                if (downInfo != null)
                {
                    code = downInfo.getContentCode();
                }

                if (contentCode != null && contentCode.equals(code))
                {
                    return item;
                }
            }
            
            return null;
        }
        
        /**
         * Walks by index over the count captured at the start. deleteItem never changes items,
         * only downloadContentList and the disk, so the indexes stay valid during the loop.
         */
        public void deleteSelectedItems()
        {
            int count = items.size();
            
            for (int i = 0; i < count; i++)
            {
                CNFileContentData data = items.get(i);
                if (data.isSelected() == true)
                {
                    deleteItem(i, data);
                }
            }
        }

        /**
         * Deletes the media file and its companion key file, found by replacing ".ismv" or ".ismw"
         * with ".key" (for example "/d/a.ismv" becomes "/d/a.key"). It then removes the entry at
         * this position from downloadContentList if it exists, and deletes the helper record by
         * the original path.
         */
        public void deleteItem(int position, CNFileContentData data)
        {
            String filePath = data.getFilePath();
            File file = new File(filePath);
            if (file.exists())
            {
                file.delete();
            }

            // lastIndexOf greater than 0 requires the extension to appear after the first
            // character of the path.
            if (filePath.lastIndexOf(".ismv") > 0)
            {
                filePath = filePath.replace(".ismv", ".key");
            }

            if (filePath.lastIndexOf(".ismw") > 0)
            {
                filePath = filePath.replace(".ismw", ".key");
            }

            file = new File(filePath);
            if (file.exists())
            {
                file.delete();
            }
            
            // The bounds check avoids an IndexOutOfBoundsException when the fragment list is
            // shorter than the adapter position.
            if (downloadContentList.size() > position)
            {
                downloadContentList.remove(position);
            }
            
            // Uses data.getFilePath() because the local filePath may now point at the .key file.
            downloadManager.deleteDownloadItemByFilePath(data.getFilePath());
        }

        /**
         * Refuses on mobile data unless the user allowed it, and refuses products limited to PC.
         * It then either cancels a queued item or asks the helper to start the download. It
         * returns false only when it stopped at a dialog, a missing content info or a permission
         * request.
         */
        private boolean startVodDownload(final CNVodUseInfo itemInfo)
        {
            boolean isMobileNetwork = NetworkUtil.isMobileNetwork(getContext());
            // Mobile-data downloads need the PREF_LTE_DOWN preference to be true. Otherwise a
            // dialog offers MySettingActivity, started with request code 101.
            if (PrefUtil.getBoolean("PREF_LTE_DOWN", false) == false && isMobileNetwork == true)
            {
                String message = "5G/LTE/3G 상태에서 다운로드 불가합니다.\n설정에서 변경하시겠습니까?";
                DialogResultListener listener = new DialogResultListener()
                {
                    @Override
                    public void onDialogResult(int dlgType, int which)
                    {
                        if (which == 0)
                        {
                            Intent intent = new Intent(getContext(), MySettingActivity.class);
                            startActivityForResult(intent, 101);
                        }
                    }
                };
                String cancel = "취소";
                String positive = "지금 변경";
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, message, cancel, positive, false, 0, true, listener);
                return false;
            }

            if (itemInfo != null)
            {
                String strRes = itemInfo.getPMtype();
                // A PMtype that starts with "Y|PC" is refused with a dialog.
                if (strRes.startsWith("Y|PC") == true)
                {
                    DialogFactory.show(Objects.requireNonNull(getActivity()), -1, 0, "PC에서만 다운로드 가능한 상품입니다.", "확인", null, false, 0, true);
                    return false;
                }
                
                CNProgramInfo programInfo = itemInfo.getProgramInfo();
                CNMovieInfo movieInfo = itemInfo.getMovieInfo();
                if (programInfo == null && movieInfo == null)
                {
                    return false;
                }

                String contentCode = "";
                if (programInfo != null)
                {
                    contentCode = programInfo.getEpisodeCode();
                }
                else
                {
                    contentCode = movieInfo.getMovieCode();
                }

                CNDownloadItem downItem = itemInfo.getDownloadItem();
                Logger.log(">>> down state : " + downloadManager.getState());
                // If the entry's item is in state 0 while the helper is downloading, the tap
                // removes that item from the helper by content code and clears the row's DRM info,
                // instead of starting a second download.
                if (downItem != null && downItem.getState() == 0 && downloadManager.getState() == CNContentDownloadHelper.STATE_DOWNLOADING)
                {
                    if (downloadManager.deleteDownloadItem(contentCode) == true)
                    {
                        CNFileContentData tmpData = adapter.findByContentCode(contentCode);
                        if (tmpData != null)
                        {
                            tmpData.setDownLoadDrmInfo(null);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                else
                {
                    // Program info is preferred over movie info, in the same order used to pick
                    // the content code above.
                    CNVodInfo downContent = itemInfo.getProgramInfo();
                    if (downContent == null)
                    {
                        downContent = itemInfo.getMovieInfo();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        {
                            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestPermissions(permissions, 0);
                            return false;
                        }
                    }

                    if (downloadManager != null && downContent != null)
                    {
                        // The progress bar stays up until a download callback hides it.
                        progressBar.setVisibility(View.VISIBLE);
                        downloadManager.requestDownload(downContent);
                    }
                }
            }
            
            // Also returns true when itemInfo is null, in which case nothing was done.
            return true;
        }
        
        /**
         * Same flow as startVodDownload for rows without a history entry. It builds a minimal
         * CNVodInfo from the helper record, using the content code as both content and episode
         * code, plus the name and the image URL when there is one.
         */
        private boolean startDownloadItem(CNDownloadItem item)
        {
            boolean isMobileNetwork = NetworkUtil.isMobileNetwork(getContext());
            if (PrefUtil.getBoolean("PREF_LTE_DOWN", false) == false && isMobileNetwork == true)
            {
                String message = "5G/LTE/3G 상태에서 다운로드 불가합니다.\n설정에서 변경하시겠습니까?";
                DialogResultListener listener = new DialogResultListener()
                {
                    @Override
                    public void onDialogResult(int dlgType, int which)
                    {
                        if (which == 0)
                        {
                            Intent intent = new Intent(getContext(), MySettingActivity.class);
                            startActivityForResult(intent, 101);
                        }
                    }
                };
                String cancel = "취소";
                String positive = "지금 변경";
                DialogFactory.show(Objects.requireNonNull(getActivity()), -1, CNDialog.MSGBOX_TYPE_OK_CANCEL, message, cancel, positive, false, 0, true, listener);
                return false;
            }

            if (item != null)
            {
                String contentCode = "";
                contentCode = item.getContentCode();

                Logger.log(">>> down state : " + downloadManager.getState());
                if (item.getState() == 0 && downloadManager.getState() == CNContentDownloadHelper.STATE_DOWNLOADING)
                {
                    if (downloadManager.deleteDownloadItem(contentCode) == true)
                    {
                        CNFileContentData tmpData = adapter.findByContentCode(contentCode);
                        if (tmpData != null)
                        {
                            tmpData.setDownLoadDrmInfo(null);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                else
                {
                    CNVodInfo contentInfo = new CNVodInfo();
                    contentInfo.setContentCode(contentCode);
                    contentInfo.setEpisodeCode(contentCode);
                    contentInfo.setName(item.getName());
                    if (TextUtils.isEmpty(item.getImageUrl()) == false)
                    {
                        contentInfo.setImageUrl(item.getImageUrl());
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        {
                            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestPermissions(permissions, 0);
                            return false;
                        }
                    }

                    if (downloadManager != null)
                    {
                        progressBar.setVisibility(View.VISIBLE);
                        downloadManager.requestDownload(contentInfo);
                    }
                }
            }

            return true;
        }
        
        /**
         * Stops the helper's current download and redraws. Later changes to the row arrive through
         * downloadListener callbacks such as onDownloadCancel.
         */
        private void stopDownload()
        {
            Logger.log(">> m_downStopClick::onClick()");
            downloadManager.stopDownload();
            adapter.notifyDataSetChanged();
        }
        
        private class DownloadItemViewHolder extends RecyclerView.ViewHolder
        {
            private ImageView thumbnailView;
            private View progressView;
            private TextView titleView;
            private TextView descView1;
            private TextView descView2;
            private TextView descView3;
            private CheckBox checkBox;
            private ImageView downloadButton;
            private ImageView playButton;
            private CNProgressWheel progressWheel;
            /**
             * True only when bindData finds this row's record in state 1 and that record is the
             * helper's current item.
             */
            private boolean isDownloading = false;
            
            public DownloadItemViewHolder(View itemView)
            {
                super(itemView);
                thumbnailView = itemView.findViewById(R.id.itemImage);
                progressView = itemView.findViewById(R.id.itemProgress);
                
                titleView = itemView.findViewById(R.id.itemTitle);
                descView1 = itemView.findViewById(R.id.itemDesc1);
                descView2 = itemView.findViewById(R.id.itemDesc2);
                descView3 = itemView.findViewById(R.id.itemDesc3);
                
                checkBox = itemView.findViewById(R.id.itemCheck);
                downloadButton = itemView.findViewById(R.id.itemDownload);
                playButton = itemView.findViewById(R.id.itemPlay);
                progressWheel = itemView.findViewById(R.id.itemProgressWheel);
            }
            
            /**
             * Sets the button state from the helper record, loads a thumbnail, fills the title and
             * the three description lines, and finally applies the edit-mode overlay, which
             * overrides the earlier button visibility.
             */
            public void bindData(CNFileContentData data)
            {
                if (data == null)
                {
                    return;
                }

                CNDownloadItem downInfo = data.getDownLoadDrmInfo();
                if (downInfo != null)
                {
                    int resID = 0;
                    CNDownloadItem item = null;
                    if (downloadManager != null)
                    {
                        item = downloadManager.getCurrentDownloadItem();
                    }
                    String strTmp = "";
                    if (item != null)
                    {
                        strTmp = item.getContentCode();
                    }

                    // Example: a record in state 1 whose code equals the current item's shows the
                    // loading icon and the wheel; a record in state 1 while another item is
                    // current shows the plain download icon.
                    if (downInfo.getState() == 1 && TextUtils.isEmpty(strTmp) == false && strTmp.equals(downInfo.getContentCode()))
                    {
                        resID = R.drawable.sc_btn_rec_load;
                        progressWheel.setVisibility(View.VISIBLE);
                        isDownloading = true;
                    }
                    else
                    {
                        resID = R.drawable.sc_btn_rec_download;
                        progressWheel.setVisibility(View.GONE);
                        isDownloading = false;
                    }

                    downloadButton.setImageResource(resID);

                    // Progress below 100 shows the download button and adds the value to the
                    // wheel; 100 or more shows the play button instead.
                    int process = downInfo.getProgress();
                    if (process < 100)
                    {
                        playButton.setVisibility(View.GONE);
                        downloadButton.setVisibility(View.VISIBLE);
                        progressWheel.incrementProgress(process);
                    }
                    else
                    {
                        downloadButton.setVisibility(View.GONE);
                        playButton.setVisibility(View.VISIBLE);
                    }
                }
                
                // Thumbnail order: program episode image, movie wide image, record image URL,
                // record thumbnail URL, a frame loaded from the file, then the placeholder. Paths
                // containing "ismw" in any letter case never load a frame from the file.
                CNVodUseInfo useInfo = data.getVodUseInfo();
                if (useInfo != null)
                {
                    if (useInfo.getProgramInfo() != null)
                    {
                        ImageLoader.load(getContext(), useInfo.getProgramInfo().getEpisodeImgUrl(), "480", thumbnailView, R.drawable.empty_thumnail);
                    }
                    else if (useInfo.getMovieInfo() != null)
                    {
                        ImageLoader.load(getContext(), useInfo.getMovieInfo().getHThumnailWideImgUrl(), "480", thumbnailView, R.drawable.empty_thumnail);
                    }
                }
                else if (downInfo != null)
                {
                    String strUrl = downInfo.getImageUrl();
                    if (TextUtils.isEmpty(strUrl) != true)
                    {
                        ImageLoader.load(getContext(), strUrl, "480", thumbnailView, R.drawable.empty_thumnail);
                    }
                    else
                    {
                        strUrl = downInfo.getThumbnailUrl();
                        if (TextUtils.isEmpty(strUrl) != true)
                        {
                            ImageLoader.load(getContext(), strUrl, "480", thumbnailView, R.drawable.empty_thumnail);
                        }
                        else
                        {
                            String strFilePath = data.getFilePath();
                            if (TextUtils.isEmpty(strFilePath) != true)
                            {
                                boolean isWV = strFilePath.toLowerCase().contains("ismw");
                                if (isWV != true)
                                {
                                    ImageLoader.loadFile(getContext(), strFilePath, thumbnailView, R.drawable.empty_thumnail);
                                }
                                else
                                {
                                    ImageLoader.load(getContext(), "", "480", thumbnailView, R.drawable.empty_thumnail);
                                }
                            }
                            else
                            {
                                ImageLoader.load(getContext(), "", "480", thumbnailView, R.drawable.empty_thumnail);
                            }
                        }
                    }
                }
                else
                {
                    // 저장된 파일에서 추출.
                    String strFilePath = data.getFilePath();
                    if (TextUtils.isEmpty(strFilePath) != true)
                    {
                        // Widevine (.ismw) files get no thumbnail from the file.
                        boolean isWV = strFilePath.toLowerCase().contains("ismw");
                        if (isWV != true)
                        {
                            ImageLoader.loadFile(getContext(), strFilePath, thumbnailView, R.drawable.empty_thumnail);
                        }
                        else
                        {
                            ImageLoader.load(getContext(), "", "480", thumbnailView, R.drawable.empty_thumnail);
                        }
                    }
                    else
                    {
                        ImageLoader.load(getContext(), "", "480", thumbnailView, R.drawable.empty_thumnail);
                    }
                }
                
                String typeName = "";
                String title = "";
                // With a record, the title is the record's name. For movies it is prefixed with
                // the version tag from BadgeUtils; otherwise with "[자막] " or "[더빙] " found in the
                // file name, and "[자막]" wins when both appear.
                if (downInfo != null)
                {
                    title = downInfo.getName();
                    if (data.getVodUseInfo() != null)
                    {
                        CNVodUseInfo useVodInfo = data.getVodUseInfo();
                        // Vod Use Info.
                        if (useVodInfo.getMovieInfo() != null)
                        {
                            // 영화.
                            typeName = BadgeUtils.getVersionTagText(useVodInfo.getMovieInfo().getDirect_ver_yn(), useVodInfo.getMovieInfo().getSubtitle_ver_yn(), useVodInfo.getMovieInfo().getDub_ver_yn());
                        }
                        else
                        {
                            String strName = data.getFileName();
                            if (TextUtils.isEmpty(strName) != true)
                            {
                                if (strName.indexOf("[자막]") != -1)
                                {
                                    typeName = "[자막] ";
                                }
                                else if (strName.indexOf("[더빙]") != -1)
                                {
                                    typeName = "[더빙] ";
                                }
                            }
                        }
                    }
                    else
                    {
                        String strName = data.getFileName();
                        if (TextUtils.isEmpty(strName) != true)
                        {
                            if (strName.indexOf("[자막]") != -1)
                            {
                                typeName = "[자막] ";
                            }
                            else if (strName.indexOf("[더빙]") != -1)
                            {
                                typeName = "[더빙] ";
                            }
                        }

                    }

                    titleView.setText(typeName + title);
                    // First line: formatted size and the record's duration, separated by two
                    // spaces.
                    descView1.setText(String.format("%s  %s", formatFileSize(data.getFileSize()), downInfo.getDuration()));

                    // A permanent DRM item and any non-DRM item show the unlimited text; other DRM
                    // items show the expiry date as "yyyy.MM.dd HH:mm" followed by "까지".
                    if (downInfo.isDrmContent() == true)
                    {
                        if (downInfo.isPermanent() == true)
                        {
                            descView2.setText("무제한 시청 가능");
                        }
                        else
                        {
                            descView2.setText(String.format("%s 까지", DateFormatter.format(downInfo.getExpireDate(), "yyyy.MM.dd HH:mm")));
                        }

                        descView3.setText("DRM 콘텐츠");
                    }
                    else
                    {
                        descView2.setText("무제한 시청 가능");
                        descView3.setText("");
                    }
                }
                else
                {
                    // Without a record the row is treated as a finished file, so only the play
                    // button is shown, and the texts come from the history entry or the file name.
                    if (useInfo != null)
                    {
                        title = useInfo.getName();
                        CNVodUseInfo useVodInfo = data.getVodUseInfo();
                        // Vod Use Info.
                        if (useVodInfo.getMovieInfo() != null)
                        {
                            // 영화.
                            typeName = BadgeUtils.getVersionTagText(useVodInfo.getMovieInfo().getDirect_ver_yn(), useVodInfo.getMovieInfo().getSubtitle_ver_yn(), useVodInfo.getMovieInfo().getDub_ver_yn());
                        }
                        else
                        {
                            String strName = data.getFileName();
                            if (TextUtils.isEmpty(strName) != true)
                            {
                                if (strName.indexOf("[자막]") != -1)
                                {
                                    typeName = "[자막] ";
                                }
                                else if (strName.indexOf("[더빙]") != -1)
                                {
                                    typeName = "[더빙] ";
                                }
                            }
                        }

                        String strRuntime = "";
                        if (useInfo.getMovieInfo() != null)
                        {
                            strRuntime = useInfo.getMovieInfo().getDurationFormattedString();
                        }

                        descView1.setText(String.format("%s  %s", formatFileSize(data.getFileSize()), strRuntime));

                        if (useInfo.isDRM() == true)
                        {
                            String strEndDate = useInfo.getExpdate();
                            // An expiry date of "0" is treated as no expiry.
                            if ("0".equals(strEndDate) == true)
                            {
                                descView2.setText("무제한 시청 가능");
                            }
                            else
                            {
                                descView2.setText(String.format("%s 까지", DateFormatter.format(useInfo.getExpdate(), "yyyy.MM.dd HH:mm")));
                            }
                            descView3.setText("DRM 콘텐츠");
                        }
                        else
                        {
                            descView2.setText("무제한 시청 가능");
                            descView3.setText("");
                        }
                    }
                    else
                    {
                        // 저장된 파일에서 추출.
                        String strName = data.getFileName();
                        if (TextUtils.isEmpty(strName) != true)
                        {
                            // The title is the file name without its last extension; for example
                            // "a.b.mp4" gives "a.b".
                            title = strName.substring(0, strName.lastIndexOf("."));
                            if (strName.indexOf("[자막]") != -1)
                            {
                                typeName = "[자막] ";
                            }
                            else if (strName.indexOf("[더빙]") != -1)
                            {
                                typeName = "[더빙] ";
                            }
                        }

                        descView1.setText(String.format("%s", formatFileSize(data.getFileSize())));
                        descView2.setText("");
                        descView3.setText("");
                    }

                    progressWheel.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                    titleView.setText(typeName + title);
                }

                // Edit mode hides all action buttons and shows the checkbox with the row's
                // selection. Outside edit mode the selection flag is cleared on every bind, so
                // leaving edit mode drops all selections.
                if (editMode == 1)
                {
                    downloadButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.GONE);

                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(data.isSelected());
                }
                else
                {
                    checkBox.setVisibility(View.GONE);
                    checkBox.setChecked(false);
                    data.setSelected(false);
                }
            }

            /**
             * Sizes are shown in MB with no decimals, switching to GB with two decimals above 1024
             * MB. For example, 5242880 bytes gives "5MB", 2147483648 bytes gives "2.00GB", and 0
             * or negative gives just "MB".
             */
            private String formatFileSize(long size)
            {
                float format = 0;
                String fileLength = "";
                String sizeFormat = "MB";

                if (size > 0)
                {
                    format = size / (1024 * 1024.0f);
                    if (format > 1024)
                    {
                        sizeFormat = "GB";
                        fileLength = String.format("%.2f", format / 1024.0f, Locale.KOREA);
                    }
                    else
                    {
                        fileLength = String.format("%.0f", format, Locale.KOREA);
                    }
                }

                return String.format("%s%s", fileLength, sizeFormat);
            }
        }
    }
    
    /**
     * Reloads for request code 0 whether or not the permission was granted. initViews and both
     * download starters use that code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0)
        {
            loadDownloadList();
        }
    }

    /**
     * Rescales the root view for the new layout mode.
     */
    @Override
    public void onLayoutModeChanged(boolean isTablet)
    {
        if (DeviceUtil.isTablet(getContext()))
        {
            ViewUtils.applyScale(2, getView());
        }
        else
        {
            ViewUtils.applyScale(getView());
        }

        // Re-attach the adapter so the item views are created again.
        if (contentList != null && adapter != null)
        {
            contentList.setAdapter(null);
            contentList.setAdapter(adapter);
        }
    }

    /**
     * Sends a GaTracker APP_LIBRARY / CONTENTS_CLICK event labelled with the name plus "_다운로드",
     * and adds the same label to the screen history when the application instance exists. For
     * example "Title" gives "Title_다운로드", and a null name gives "null_다운로드".
     */
    private void sendScreenViewLog(final String gaMovieInfo) {
        Logger.log( "GA screenView : movieInfo=" + gaMovieInfo );

        final StringBuilder sbGALog = new StringBuilder();
        sbGALog.append( gaMovieInfo ).append( "_다운로드" );
        Logger.log( "ga log : " + sbGALog.toString() );
        GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", sbGALog.toString());
        CNApplication _app = CNApplication.getInstance();
        if (_app != null)
            CNApplication.getScreenHistory().add(sbGALog.toString());
    }

    /**
     * The do-while(false) acts as a block that break can leave, so a null movie sends nothing. An
     * empty title still sends "_다운로드".
     */
    private void sendMovieScreenView(final CNMovieInfo movieInfo) {
        Logger.log( "GA screenView : movieInfo=" + movieInfo );

        final StringBuilder sbGALog = new StringBuilder();
        do{
            if( movieInfo == null ) break;

            final String movieTitle = movieInfo.getFormattedTitleString();
            if( TextUtils.isEmpty(movieTitle) == true ) {
                sbGALog.append( "" );
            } else {
                sbGALog.append( movieTitle );
            }

            sbGALog.append( "_다운로드" );

            Logger.log( "ga log : " + sbGALog.toString() );
            GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", sbGALog.toString());
            CNApplication _app = CNApplication.getInstance();
            if (_app != null)
                CNApplication.getScreenHistory().add(sbGALog.toString());
        }while(false);
    }

    /**
     * Same as sendMovieScreenView but for a program's formatted title.
     */
    private void sendProgramScreenView(final CNProgramInfo programInfo) {
        Logger.log( "GA screenView : programInfo=" + programInfo );

        final StringBuilder sbGALog = new StringBuilder();

        do{
            if( programInfo == null ) break;

            final String programTitle = programInfo.getFormattedTitleString();
            if( TextUtils.isEmpty(programTitle) == true ) {
                sbGALog.append( "" );
            } else {
                sbGALog.append( programTitle );
            }

            sbGALog.append( "_다운로드" );

            Logger.log( "ga log : " + sbGALog.toString() );
            GaTracker.sendEvent("APP_LIBRARY", "CONTENTS_CLICK", sbGALog.toString());
            CNApplication _app = CNApplication.getInstance();
            if (_app != null)
                CNApplication.getScreenHistory().add(sbGALog.toString());
        }while(false);
    }

    /**
     * Scrolls the list back to the top once data has loaded.
     */
    @Override
    public void onDataLoaded()
    {
        contentList.scrollToPosition(0);
    }

    /**
     * String concatenation turns a null into the text "null", so the bundle never receives a null
     * path.
     */
    private String toSafeString(final String sText) {
        return (""+sText);
    }

    /**
     * Created when the fragment is constructed and registered in initViews. Each callback finds
     * the row by content code, stores the latest record on it and redraws; items not in the
     * adapter are only logged.
     */
    private CNContentDownloadHelper.IDownloadStateObserver downloadListener = new CNContentDownloadHelper.IDownloadStateObserver()
    {
        @Override
        public void onDownloadStart(CNDownloadItem item)
        {
            Logger.info(">> onDownloadStart() " + item.getDisplayTitle());

            // Start, ready and progress callbacks hide the progress bar shown by the download
            // starters.
            progressBar.setVisibility(View.GONE);
            CNFileContentData data = adapter.findByContentCode(item.getContentCode());
            if (data != null)
            {
                data.setDownLoadDrmInfo(item);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDownloadReady(CNDownloadItem item)
        {
            Logger.info(">> onDownloadReady() " + item.getDisplayTitle());

            progressBar.setVisibility(View.GONE);
            CNFileContentData data = adapter.findByContentCode(item.getContentCode());
            if (data != null)
            {
                data.setDownLoadDrmInfo(item);
                adapter.notifyDataSetChanged();

                // The ready toast is shown only while the activity is alive and has window focus.
                if (getActivity() != null && !getActivity().isFinishing() && getActivity().hasWindowFocus() == true)
                {
                    Toast.makeText(getContext(), R.string.download_ready_notice, Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onDownloadProgress(CNDownloadItem item, int state)
        {
            Logger.info(">> onDownloadProgress() " + item.getDisplayTitle() + ", " + state);

            progressBar.setVisibility(View.GONE);
            CNFileContentData data = adapter.findByContentCode(item.getContentCode());
            if (data != null)
            {
                data.setDownLoadDrmInfo(item);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDownloadError(CNDownloadItem item, int errorCode, String message)
        {
            String loadContent = "";
            if (item != null)
            {
                loadContent = item.getDisplayTitle();
            }

            Logger.error(">> onDownloadError() " + loadContent + ", " + errorCode);

            progressBar.setVisibility(View.GONE);

            // The error toast is shown only while this page is visible and the activity is alive,
            // and only its first line is used; for example "Disk full\nretry" shows "Disk full". A
            // message that starts with a newline has index 0 and is shown whole.
            if (getUserVisibleHint() == true && getActivity() != null && !getActivity().isFinishing())
            {
                if (TextUtils.isEmpty(message) == false)
                {
                    // Only the first line of the message is shown.
                    int index = message.indexOf("\n");
                    String msgText = message;
                    if (index > 0)
                    {
                        msgText = message.substring(0, index);
                    }

                    Toast.makeText(getContext(), msgText, Toast.LENGTH_SHORT).show();
                }
            }

            // For errorCode -10 the row keeps its previous record; any other code stores the new
            // one.
            boolean hasFileFormatError = (errorCode == -10) ? true : false;
            if (hasFileFormatError == false && item != null)
            {
                CNFileContentData data = adapter.findByContentCode(item.getContentCode());
                if (data != null)
                {
                    data.setDownLoadDrmInfo(item);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onDownloadComplete(CNDownloadItem item)
        {
            Logger.info(">> onDownloadComplete() " + item.getDisplayTitle());
            Logger.info("state : " + item.getState());

            CNFileContentData data = adapter.findByContentCode(item.getContentCode());
            if (data != null)
            {
                data.setDownLoadDrmInfo(item);

                CNVodUseInfo vodInfo = data.getVodUseInfo();
                if (vodInfo != null)
                {
                    // A finished download lowers the entry's remaining download count by one.
                    int remainTime = vodInfo.getVodDownRemainTime() - 1;
                    vodInfo.setVodDownRemainTime(remainTime);
                }

                try
                {
                    // The rescan replaces downloadContentList. The adapter's copy is not rebuilt
                    // here; it is only redrawn with the updated record.
                    downloadStore.clearFileInfoList();
                    downloadContentList = downloadStore.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, CNFileManager.MEDIA_FILE_NAME);
                } catch (Exception e)
                {
                    Logger.log(" mergeDownloadConents catch Exception e = " + e);
                }

                adapter.notifyDataSetChanged();
            }

            if (getActivity() != null && !getActivity().isFinishing())
            {
                Toast.makeText(getContext(), R.string.download_complete, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDownloadCancel(CNDownloadItem item)
        {
            Logger.info(">> onDownloadCancel() " + item.getDisplayTitle());

            // A cancel stores the record on the row and announces the pause with a toast.
            CNFileContentData data = adapter.findByContentCode(item.getContentCode());
            if (data != null)
            {
                data.setDownLoadDrmInfo(item);
                adapter.notifyDataSetChanged();
            }

            if (getActivity() != null && !getActivity().isFinishing())
            {
                Toast.makeText(getContext(), R.string.download_pause, Toast.LENGTH_SHORT).show();
            }
        }
    };
    
    /**
     * Used by mergeDownloadList for files with no helper record. A null or empty path is ignored.
     * It deletes the file, then the companion .key file when the path has ".ismv" or ".ismw" after
     * its first character, and swallows any exception.
     */
    public void deleteDownloadFiles(String filePath)
    {
        if (TextUtils.isEmpty(filePath) == true)
        {
            return;
        }

        try
        {
            File file = new File(filePath);
            if (file.exists())
            {
                file.delete();
            }

            if (filePath.lastIndexOf(".ismv") > 0)
            {
                filePath = filePath.replace(".ismv", ".key");

                file = new File(filePath);
                if (file.exists())
                {
                    file.delete();
                }
            }

            if (filePath.lastIndexOf(".ismw") > 0)
            {
                filePath = filePath.replace(".ismw", ".key");

                file = new File(filePath);
                if (file.exists())
                {
                    file.delete();
                }
            }
        }
        catch ( Exception exp ) {

        }
    }
}
