/*
 * Runs a four-tab "My VOD" screen inside CNMyTvingActivity: recently watched content, purchased
 * items (ticket packages followed by content), the MY_CLOUD_DVD_LIST_ALL purchases, and files
 * downloaded to the device. The owner calls getAddViewLayout to pick a tab and get the inflated
 * view. changeSubCategory resets paging, empties the shared lists and swaps the adapter, and
 * getDataUpdate then either asks a presenter for a page or rescans the download folders. Presenter
 * callbacks pass JSON to CNJsonParser, whose listeners append to m_contentInfos or m_useVodInfos,
 * redraw, and clear m_lockListView so the next page or tab can load. A download observer writes
 * live download state into purchased items, so destroy must be called to unregister it and drop
 * the owner.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshBase;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshGridView;
import net.cj.cjhv.gs.tving.common.data.CNFileContentData;
import net.cj.cjhv.gs.tving.common.data.CNLastViewContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNUsableVodTicketInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodUseInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilNetwork;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilTime;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.download.CNContentDownloadHelper;
import net.cj.cjhv.gs.tving.download.CNFileManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.CNUserPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;
import net.cj.cjhv.gs.tving.view.player.local.CNDrmInfoRequester;
import net.cj.cjhv.gs.tving.view.player.local.CNLocalPlayerActivity;

/**
 * Not a View itself: it owns the inflated layout, the adapters and the list data, and the owner
 * activity forwards dialog results such as deleteDownloadedFile back into it.
 */
public class CNMyTvingMyVODMgr {
	/**
	 * Page size sent with each paged request; the download tab is not paged.
	 */
	public static final int VIEW_LIST_COUNT = 20;

	private CNMyTvingActivity m_ownerActivity;
	private ViewGroup m_vgParent;
	private LayoutInflater m_inflater;

	private CNCMSPresenter m_ptPresenters;
	private CNUserPresenter m_ptUserPresenters;

	private View m_vMyTvingView;

	/**
	 * Tab text colours for the selected and unselected tabs, parsed in setSubText.
	 */
	private String m_strChoiceColor = "#333333";
	private String m_strNochoiceColor = "#999999";
	private Handler m_handler;

	/**
	 * Tab indices. They double as request ids: the watch, purchase and cloud requests pass 0, 1
	 * and 2 as their first argument, and PresenterCallback compares the returned id against the
	 * current tab.
	 */
	public static final int MY_WATCH_LIST_ALL = 0;
	public static final int MY_PURCHASE_LIST_ALL = 1;
	public static final int MY_CLOUD_DVD_LIST_ALL = 2;
	public static final int USE_LIST_DOWNLOAD = 3;

	private TextView m_tvMyVodWatch;
	private TextView m_tvMyVodPurchase;
	private TextView m_tvMyHelloTv;
	private TextView m_tvUseVodDownload;

	/**
	 * -1 means no tab yet; setting it back to -1 is how refresh and delete force changeSubCategory
	 * to reload the same tab.
	 */
	private int m_nCurSubCategoryIndex = -1; // currently selected sub category index

	private PullToRefreshGridView m_pullRefreshGridView;
	private GridView m_gvMyVodGridView;
	private LinearLayout m_llNoData;
	private TextView m_tvNoData;
	private LinearLayout mLLMyVodHellotv;

	private CNMyTvingListAdapter m_myAdapter;

	/**
	 * 1-based page for the next request; the scroll listener pre-increments it before asking for
	 * more.
	 */
	private int m_nPage;
	/**
	 * True while a load is in flight: set by getDataUpdate and the scroll listener, cleared by the
	 * parser listeners or the download-tab runnable; blocks more paging and tab switches in the
	 * meantime.
	 */
	private boolean m_lockListView;
	/**
	 * While true the purchase tab first fetches ticket packages through the user presenter; the
	 * parser listener then clears it and chains the content-list request.
	 */
	private boolean m_isMyTicketList = false;
	/**
	 * Number of ticket rows at the head of m_useVodInfos, added to the server's total in
	 * m_parserListener.
	 */
	private int m_nMyTicketCount;
	private int m_nListTotalCount; // total list count

	/**
	 * Holds CNUsableVodTicketInfo and CNVodUseInfo entries together, hence Object; ticket entries
	 * come first because they are appended before the content list is requested.
	 */
	private ArrayList<Object> m_useVodInfos;

	private ArrayList<CNLastViewContentInfo> m_contentInfos;
    private Toast m_toast;
	/**
	 * Set while a watch-history delete request is pending so a second tap cannot send another;
	 * cleared when UserPresenterCallback runs.
	 */
	private boolean m_nowEditMode;

	public static final String VOD_TYPE_VOD = "CSMD0100";
	public static final String VOD_TYPE_MOVIE = "CSMD0200";


	public static final String EXPIRED_Y = "Y";
	public static final String EXPIRED_N = "N";

	/**
	 * Set by a long click so the ACTION_UP ending that same press does not immediately leave the
	 * edit mode it just entered.
	 */
	private boolean m_isLongKeyEvent;
	/**
	 * Y positions of the last press and release, compared in m_onTouchListener to tell a tap from
	 * a drag.
	 */
	private int m_nTouchDownY;
	private int m_nTouchUpY;

	public CNMyTvingMyVODMgr(CNMyTvingActivity owner, ViewGroup parent) {
		m_ownerActivity = owner;
		m_vgParent = parent;
		m_inflater = (LayoutInflater) owner
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		m_ptPresenters = new CNCMSPresenter(
				m_ownerActivity.getApplicationContext(),
				new PresenterCallback());
		m_ptUserPresenters = new CNUserPresenter(
				m_ownerActivity.getApplicationContext(),
				new UserPresenterCallback());

		m_useVodInfos = new ArrayList<Object>();
		m_contentInfos = new ArrayList<CNLastViewContentInfo>();
		m_fileList = new ArrayList<CNFileContentData>();
		// m_fileMgr is declared further down with no initializer, so it is still null here and the
		// manager is created.
		if (m_fileMgr == null)
			m_fileMgr = new CNFileManager();
		try {
			// Clears the manager, scans the old download folder and then the current one, and
			// keeps the list returned by the second call; a failure is only logged and leaves the
			// empty list from above.
			m_fileMgr.clearFileInfoList();
			m_fileMgr.getFileInfoList(
					CNContentDownloadHelper.DOWNLOAD_DIR_PATH_OLD,
					CNFileManager.MEDIA_FILE_NAME);
			m_fileList = m_fileMgr.getFileInfoList(
					CNContentDownloadHelper.DOWNLOAD_DIR_PATH,
					CNFileManager.MEDIA_FILE_NAME);
		} catch (Exception e) {
			CNTrace.Debug(" mergeDownloadConents catch Exception e = " + e);
		}

		m_downloadHelper = CNContentDownloadHelper.getInstance();
		// Anonymous listener fields such as downloadObserver are initialised before the
		// constructor body runs, so the observer is non-null here; destroy removes it again.
		m_downloadHelper.addDownloadStateObserver(downloadObserver);

		// Must run before the preference check below, because it is what assigns mLLMyVodHellotv.
		initResources();

		m_lockListView = false;
		m_isLongKeyEvent = false;
		m_nPage = 1;

		// The MY_CLOUD_DVD_LIST_ALL tab container is shown only when this preference holds a
		// non-empty value.
		String mCloudDVD = CNUtilPreference.get("SVCACNTEQPCONSNUM");
		if (mCloudDVD == null || mCloudDVD.isEmpty())
			CNUtilView.gone(mLLMyVodHellotv);
		else
			CNUtilView.show(mLLMyVodHellotv);
	}

	private void initResources() {
		// Inflated without attaching to the parent; the owner adds the view returned by
		// getAddViewLayout.
		m_vMyTvingView = m_inflater.inflate(R.layout.layout_mytving_myvod,m_vgParent, false);

		m_pullRefreshGridView = (PullToRefreshGridView) m_vMyTvingView.findViewById(R.id.gv_myvod);
		m_gvMyVodGridView = m_pullRefreshGridView.getRefreshableView();
		m_llNoData = (LinearLayout) m_vMyTvingView.findViewById(R.id.ll_no_data);
		m_tvNoData = (TextView) m_vMyTvingView.findViewById(R.id.tv_no_data);

		// Pull-to-refresh reloads the current tab by clearing the index first, since
		// changeSubCategory ignores a call for the tab already shown.
		m_pullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				CNTrace.Debug("onRefresh()");
				int nSubCategoryIndex = m_nCurSubCategoryIndex;
				m_nCurSubCategoryIndex = -1;
				changeSubCategory(nSubCategoryIndex);
			}
		});

		m_tvMyVodWatch = (TextView) m_vMyTvingView.findViewById(R.id.tv_myvod_watch);
		m_tvMyVodPurchase = (TextView) m_vMyTvingView.findViewById(R.id.tv_myvod_purchase);
		m_tvMyHelloTv = (TextView) m_vMyTvingView.findViewById(R.id.tv_myvod_hellotv);
		m_tvUseVodDownload = (TextView) m_vMyTvingView.findViewById(R.id.tv_myvod_download);

		m_tvMyVodWatch.setOnClickListener(m_onClickListener);
		m_tvMyVodPurchase.setOnClickListener(m_onClickListener);
		m_tvMyHelloTv.setOnClickListener(m_onClickListener);
		m_tvUseVodDownload.setOnClickListener(m_onClickListener);

		m_tvMyVodWatch.setTextColor(Color.parseColor(m_strNochoiceColor));
		m_tvMyVodPurchase.setTextColor(Color.parseColor(m_strNochoiceColor));
		m_tvMyHelloTv.setTextColor(Color.parseColor(m_strNochoiceColor));
		m_tvUseVodDownload.setTextColor(Color.parseColor(m_strNochoiceColor));

		// With the index still -1 no switch case matches, so no adapter is set until the first
		// changeSubCategory; setSubText below likewise leaves every tab grey.
		setListAdapter(m_nCurSubCategoryIndex);
		m_gvMyVodGridView.setOnItemClickListener(m_onItemClickListener);
		m_gvMyVodGridView.setOnScrollListener(m_onScrollListener);
		m_gvMyVodGridView.setOnItemLongClickListener(m_onItemLongClickListener);
		m_gvMyVodGridView.setOnTouchListener(m_onTouchListener);

		setSubText(m_nCurSubCategoryIndex);

		m_handler = new Handler();
		mLLMyVodHellotv = (LinearLayout)m_vMyTvingView.findViewById(R.id.ll_myvod_hellotv);

	}

	private CNFileManager m_fileMgr;
	private ArrayList<CNFileContentData> m_fileList;
	private CNContentDownloadHelper m_downloadHelper;

	/**
	 * The file's list position is sent as the request id so m_drmInfoListener can find the same
	 * CNFileContentData when the answer arrives.
	 */
	private void requestDrmContentPermissionInfo(int nFilePosition,
			String strContentCode, String strDrmPkgKey) {
		CNTrace.Debug("requestDrmContentPermissionInfo() " + strContentCode);

		if (!CNUtilNetwork.isOnline() && m_ownerActivity != null)
			m_ownerActivity.showNetworkDialog();
		else {
			CNDrmInfoRequester requester = new CNDrmInfoRequester(
					m_ownerActivity.getApplicationContext(), m_drmInfoListener);
			requester.requestDrmInfo(nFilePosition, strContentCode,
					strDrmPkgKey);
		}
	}

	/**** DRM content info listener ***/
	private CNDrmInfoRequester.DrmInfoListener m_drmInfoListener = new CNDrmInfoRequester.DrmInfoListener() {
		@Override
		public void onReceiveDrmInfo(int nReqId, String strContentCode,
				CNStreamingInfo drmInfo) {
			if (drmInfo != null) {
				String result = drmInfo.getResultCode();
				if ("000".equals(result)) {
					// The list may have been reloaded since the request, so the id is checked
					// against the current size before it is used as an index.
					if (m_fileList != null && nReqId < m_fileList.size()) {
						CNFileContentData fileData = m_fileList
								.get(nReqId);
						File file = new File(fileData.getFilePath());
						if (file == null || !file.exists())
							return;

						Intent intent = new Intent(m_ownerActivity,
								CNLocalPlayerActivity.class);
						intent.setData(Uri.fromFile(file));
						intent.putExtra("INTENT_PARAM_LICENSE_SERVER_URLS",
								drmInfo.getDrmLicenseServerUrls());
						intent.putExtra("INTENT_PARAM_LICENSE_ASSERTION",
										drmInfo.getDrmLicenseAssertion());
						m_ownerActivity.startActivity(intent);

					} else {
						showPopupOneButton(R.string.drm_info_req_fail);
					}
				} else if ("051".equals(result)) {
					deleteDownItem(nReqId, true);
				} else if ("060".equals(result)) {
					m_ownerActivity.showRegisterDeviceDialog();
				} else if ("050".equals(result)) {
					showPopupOneButton(R.string.error_no_purchased_content);
				} else if ("100".equals(result)) {
					showPopupOneButton(R.string.error_no_logined);
				} else if ("090".equals(result)) {
					showPopupOneButton(R.string.error_nonvalidated_content);
				} else {
					showPopupOneButton(drmInfo.getBlockReasonMessage());

				}
			} else {
				showPopupOneButton(R.string.drm_info_req_fail);
			}
		}
	};


	

	/**
	 * Infinite scroll for the paged tabs; the download tab is excluded because it lists every file
	 * in one pass.
	 */
	private AbsListView.OnScrollListener m_onScrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Rows that are not on screen; the next page is requested once the first visible row
			// reaches this count. Example: 20 items with 6 visible gives 14, so page 2 is
			// requested when row 14 is at the top.
			int count = totalItemCount - visibleItemCount;

			if (m_nCurSubCategoryIndex == USE_LIST_DOWNLOAD)
				return;

			if (count > 0 && firstVisibleItem >= count && totalItemCount != 0
					&& !m_lockListView) {
				// Locked before the request so further scroll events cannot ask for the same page
				// again; a parser listener releases it.
				m_lockListView = true;
				synchronized (this) {
					getDataUpdate(++m_nPage, m_nCurSubCategoryIndex);
				}
			}

		}
	};

	/**
	 * Long press enters edit mode on the watch and download tabs and only shows a notice on the
	 * purchase and cloud tabs; returning true consumes the press so no item click follows.
	 */
	private AdapterView.OnItemLongClickListener m_onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			switch (m_nCurSubCategoryIndex) {
			case MY_WATCH_LIST_ALL:
			case USE_LIST_DOWNLOAD:
				m_isLongKeyEvent = true;
				setEditViewState(true);
				break;
			case MY_PURCHASE_LIST_ALL:
			case MY_CLOUD_DVD_LIST_ALL:
				Toast.makeText(m_ownerActivity, R.string.purchase_dalete_notice, Toast.LENGTH_LONG).show();
				break;
			}
			return true;
		}
	};
	private View.OnTouchListener m_onTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns false so the grid still scrolls and delivers item clicks after this listener
			// has looked at the event.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				m_nTouchDownY = (int) event.getY();
				break;
			case MotionEvent.ACTION_UP:
				// Example: down at 300 and up at 305 gives -5, within ±10, so the release counts
				// as a tap and closes edit mode; a longer drag or a long press just clears the
				// long-press flag.
				m_nTouchUpY = (int) event.getY();
				// a short tap while editing leaves edit mode
				if (isEditableState() && !m_isLongKeyEvent
						&& m_nTouchDownY - m_nTouchUpY < 10
						&& m_nTouchDownY - m_nTouchUpY > -10) {
					setEditViewState(false);
					m_myAdapter.notifyDataSetChanged();
				} else
					m_isLongKeyEvent = false;
				break;
			}
			return false;
		}

	};


	private AdapterView.OnItemClickListener m_onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v,
				int position, long id) {
			// While editing, tapping an item only leaves edit mode instead of opening it.
			if (isEditableState()) {
				setEditViewState(false);
				m_myAdapter.notifyDataSetChanged();
			} else {
				int nContentType = -1;
				String strContentCode = null;

				switch (m_nCurSubCategoryIndex) {
				case MY_WATCH_LIST_ALL:
					nContentType = 0;
					// The adapter stores each row's model in the view tag keyed by
					// R.id.iv_thumbnail; this tab reads it as CNLastViewContentInfo.
					CNLastViewContentInfo mLastInfo = (CNLastViewContentInfo) v.getTag(R.id.iv_thumbnail);
					if (mLastInfo != null) {
						strContentCode = mLastInfo.getContentCode();
						// The content type comes from the code's first letter: C gives 0, E gives
						// 1, M gives 2, and any other letter keeps 0. A null tag sends a null code
						// to the player.
						if (strContentCode.startsWith("C"))
							nContentType = 0;
						else if (strContentCode.startsWith("E"))
							nContentType = 1;
						else if (strContentCode.startsWith("M"))
							nContentType = 2;
					}

					Intent intent = new Intent(m_ownerActivity, CNPlayerActivity.class);
					intent.putExtra(
							"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE",
							nContentType);
					intent.putExtra(
							"net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE",
							strContentCode);
					m_ownerActivity.startActivity(intent);
					break;

				case MY_PURCHASE_LIST_ALL:
					Object item = v.getTag(R.id.iv_thumbnail);
					if (item != null) {
						if (item instanceof CNVodUseInfo) {
							CNVodUseInfo mInfo = (CNVodUseInfo) item;
							boolean adult = mInfo.isForAdult();
							// Adult content is flagged by the item's adult flag, the program grade
							// "CPTG0500" or the movie grades "CMMG0400"/"CMMG0500"; for a
							// non-adult user, real-name confirmation is asked first and adult
							// confirmation only after it.
							if ((adult || (mInfo.isCurrentProgram() && "CPTG0500".equals(mInfo.getProgramInfo().getGradeCode())) ||
									(mInfo.isCurrentMovie() && ("CMMG0400".equals(mInfo.getMovieInfo().getGradeCode()) || "CMMG0500".equals(mInfo.getMovieInfo().getGradeCode()))))
									&& !CNUtility.isAdult()) {
								if (!CNLoginProcessor.isConfirmRealName())
									m_ownerActivity.showRealNameDialog();
								else
									m_ownerActivity.showAdultConfirmDialog();
								return;
							}
							// Clip is checked before program and movie; clip gives type 3, program
							// 1, movie 2, and nothing starts unless a non-empty code was found.
							nContentType = 1;
							if (mInfo.getClipInfo() != null)
							{
								strContentCode = mInfo.getClipInfo().getClipCode();
								nContentType = 3;
							}
							else if (mInfo.getProgramInfo() != null)
							{
								strContentCode = mInfo.getProgramInfo().getEpisodeCode();
								nContentType = 1;
							}
							else if (mInfo.getMovieInfo() != null)
							{
								strContentCode = mInfo.getMovieInfo().getMovieCode();
								nContentType = 2;
							}

							if (nContentType > -1 && !TextUtils.isEmpty(strContentCode))
							{
								intent = new Intent(m_ownerActivity, CNPlayerActivity.class);
								intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
								intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strContentCode);
								m_ownerActivity.startActivity(intent);
							}
						}
						else if (item instanceof CNUsableVodTicketInfo) {
							CNUsableVodTicketInfo info = (CNUsableVodTicketInfo) item;
							intent = new Intent(m_ownerActivity, CNMyTvingMyVODTicketContentsActivity.class);
							intent.putExtra("INTENT_KEY_PACKAGE_ATTR", info.getPackageAttr());
							intent.putExtra("INTENT_KEY_PACKAGE_NAME", info.getProdName());
							m_ownerActivity.startActivity(intent);
						}
					}
					break;

				case MY_CLOUD_DVD_LIST_ALL:
					Object hellotvItem = v.getTag(R.id.iv_thumbnail);
					if (hellotvItem != null && hellotvItem instanceof CNVodUseInfo) {
						CNVodUseInfo mInfo = (CNVodUseInfo) hellotvItem;
						// The grade is read from the movie info first and then the program info;
						// unlike the purchase tab, any adult-graded item asks for real-name
						// confirmation before the adult check.
						String strGradeCode = "";
						if (mInfo.getMovieInfo() != null)
							strGradeCode = mInfo.getMovieInfo().getGradeCode();
						else if (mInfo.getProgramInfo() != null)
							strGradeCode = mInfo.getProgramInfo().getGradeCode();
						
						boolean adult = mInfo.isForAdult();
						if (adult || "CPTG0500".equals(strGradeCode) || "CMMG0400".equals(strGradeCode) || "CMMG0500".equals(strGradeCode)) {
							if (!CNLoginProcessor.isConfirmRealName()) {
								m_ownerActivity.showRealNameDialog();
								return;
							}
							else if (!CNUtility.isAdult()) {
								m_ownerActivity.showAdultConfirmDialog();
								return;
							}
						}

						nContentType = -1;
						String strHelloCode = null;
						if (mInfo.getClipInfo() != null)
						{
							strHelloCode = mInfo.getClipInfo().getClipCode();
							nContentType = 3;
						}
						else if (mInfo.getProgramInfo() != null)
						{
							strHelloCode = mInfo.getProgramInfo().getEpisodeCode();
							nContentType = 1;
						}
						else if (mInfo.getMovieInfo() != null)
						{
							strHelloCode = mInfo.getMovieInfo().getMovieCode();
							nContentType = 2;
						}

						if (nContentType > -1 && !TextUtils.isEmpty(strHelloCode))
						{
							intent = new Intent(m_ownerActivity, CNPlayerActivity.class);
							intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", nContentType);
							intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strHelloCode);
							// Besides the type and code, the player gets the item's asset id and a
							// boolean extra marking playback from this tab.
							intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_ASSETID", mInfo.getAssetId());
							intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_CLODU_DVD", true);
							m_ownerActivity.startActivity(intent);
						}
					}
					break;

				case USE_LIST_DOWNLOAD:
					CNFileContentData fileData = (CNFileContentData) v
							.getTag(R.id.iv_thumbnail);
					// This tab's tag holds CNFileContentData; a file that is gone from disk shows
					// the file error dialog.
					String strFilePath = fileData.getFilePath();
					File file = new File(strFilePath);
					if (!file.exists()) {
						m_ownerActivity.showFileErrorDialog();
						return;
					}

					// An .ismv file needs a .key file with the same path; its first line supplies
					// the content code and package key for the DRM request.
					if (strFilePath != null && strFilePath.contains(".ismv")) {
						File fileKey = new File(strFilePath.replace(".ismv",
								".key"));
						BufferedReader br = null;
						if (fileKey.exists()) {
							try {
								br = new BufferedReader(new FileReader(fileKey));
								String strKeyFile = br.readLine();

								// key file line: "<content code>|<package key>"
								if (!TextUtils.isEmpty(strKeyFile)
										&& strKeyFile.indexOf("|") > 0) {
									String[] keyItems = strKeyFile.split("\\|");
									if (keyItems != null && keyItems.length >= 2) {
										String strCode = keyItems[0];
										String strPkgKey = keyItems[1];
										CNTrace.Debug("strCode : " + strCode);
										requestDrmContentPermissionInfo(
												position, strCode, strPkgKey);
									}
									br.close();
									// This break leaves the switch, skipping the missing-key-file
									// popup below.
									break;
								}
								br.close();
							} catch (IOException e) {
								e.printStackTrace();
								showPopupOneButton(R.string.dialog_play_unable);
								break;
							}
						}
						CNTrace.Warning("key file is not exist.");
						showPopupOneButton(R.string.error_no_local_key_file);
					} else {
						// Other files open in any video player through FileProvider under the
						// package name plus ".fileprovider", with read permission granted so the
						// receiving app can open the content URI.
						Intent local = new Intent(Intent.ACTION_VIEW);
						local.setDataAndType(FileProvider.getUriForFile(m_ownerActivity, m_ownerActivity.getPackageName() + ".fileprovider", file), "video/*");
						local.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						m_ownerActivity.startActivity(local);
					}
					break;
				}
			}
		}
	}; 
	private View.OnClickListener m_onClickListener = new View.OnClickListener() { 

		@Override
		public void onClick(View v) {
			// Maps the tapped tab to its index; a tap on the current tab, or on an unknown id,
			// does nothing.
			int nSelectedPosition = -1;
			switch(v.getId()){
			case R.id.tv_myvod_watch:
				nSelectedPosition = MY_WATCH_LIST_ALL;
				break;
			case R.id.tv_myvod_purchase:
				nSelectedPosition = MY_PURCHASE_LIST_ALL;
				break;
			case R.id.tv_myvod_hellotv:
				nSelectedPosition = MY_CLOUD_DVD_LIST_ALL;
				break;
			case R.id.tv_myvod_download:
				nSelectedPosition = USE_LIST_DOWNLOAD;
				break;
			}
			if(m_nCurSubCategoryIndex != nSelectedPosition && nSelectedPosition != -1){
				// While editing, the first tap on another tab only leaves edit mode; while a load
				// holds the lock, the tap is ignored.
				if (isEditableState())
					setEditViewState(false);
				else if (!m_lockListView) {
					CNTrace.Debug("onClick() "+nSelectedPosition);
					changeSubCategory(nSelectedPosition);
				}
			}
		}
	};

	/**
	 * Changes tab and loads its first page; a call for the tab already shown does nothing, which
	 * is why callers wanting a reload first set the index to -1.
	 */
	void changeSubCategory(int nSubCategoryIndex) {
		CNTrace.Error(">> changeSubCategory() " + m_nCurSubCategoryIndex + "/"
				+ nSubCategoryIndex);

		if (m_nCurSubCategoryIndex != nSubCategoryIndex) {
			// The field is set before setListAdapter because that method switches on the field,
			// not on its argument.
			m_nCurSubCategoryIndex = nSubCategoryIndex;
			m_nPage = 1;
			m_nListTotalCount = 0;
			m_nMyTicketCount = 0;

			// Runs against the old adapter, before it is replaced below.
			setEditViewState(false);

			// The lists are shared with the adapters by reference, so clearing them empties the
			// grid as well.
			if (m_contentInfos != null)
				m_contentInfos.clear();
			if (m_useVodInfos != null)
				m_useVodInfos.clear();
			if (m_fileList != null)
				m_fileList.clear();

			// 1 is MY_PURCHASE_LIST_ALL: that tab starts with the ticket-package request.
			if (nSubCategoryIndex == 1) {
				m_isMyTicketList = true;
			}
			setListAdapter(m_nCurSubCategoryIndex);
			getDataUpdate(m_nPage, nSubCategoryIndex);
			setSubText(nSubCategoryIndex);
		}
	}

	/**
	 * Requests the list data of the current sub category.
	 */
	private void getDataUpdate(int mPage, int nSubCategoryIndex) {
		CNTrace.Error("----->getDataUpdate() intdex :" + m_nCurSubCategoryIndex + "/" + nSubCategoryIndex);

		m_lockListView = true;

		// The download tab also shows no progress indicator, because its scan runs right here
		// instead of waiting on the network.
		if (nSubCategoryIndex != USE_LIST_DOWNLOAD)
			m_ownerActivity.showProgress();

		switch (m_nCurSubCategoryIndex) {
		case MY_WATCH_LIST_ALL:
			CNTrace.Debug("requestContinuesWatchLastContentList");
			m_ptPresenters.requestContinuesWatchLastContentList(0, 100,
					CNUtilTime.getDate(-90), mPage, VIEW_LIST_COUNT);
			break;
		case MY_PURCHASE_LIST_ALL:
			CNTrace.Debug("requestUsingMyVODList");
			// The first request for the purchase tab fetches ticket packages; m_parserListener
			// then requests the content list.
			if (m_isMyTicketList)
				m_ptUserPresenters.requestUsableMyPackages(0);
			else
				m_ptPresenters.requestUsingMyContentList(1, m_nPage, VIEW_LIST_COUNT);
			break;
		case MY_CLOUD_DVD_LIST_ALL:
			CNTrace.Debug("requestPurchaseVodsInHelloTV");
			m_ptPresenters.requestPurchaseVodsInHelloTV(2, m_nPage, VIEW_LIST_COUNT);
			break;
		case USE_LIST_DOWNLOAD:{
			try {
				CNTrace.Debug("USE_LIST_DOWNLOAD");
				// Rescans the old and then the current download folder, and attaches the helper's
				// download record, matched by file path, to each file found.
				m_fileMgr.clearFileInfoList();
				m_fileMgr.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH_OLD, CNFileManager.MEDIA_FILE_NAME);
				m_fileList = m_fileMgr.getFileInfoList(CNContentDownloadHelper.DOWNLOAD_DIR_PATH, CNFileManager.MEDIA_FILE_NAME);
				if (m_fileList != null && m_fileList.size() > 0)
				{
					m_nListTotalCount = m_fileList.size();

					CNDownloadItem downloadItem;
					for (CNFileContentData item : m_fileList)
					{
						final String strContentFilePath = item.getFilePath();
						downloadItem = m_downloadHelper.getDownloadItemByFilePath(strContentFilePath);
						if (downloadItem != null)
							item.setDownLoadDrmInfo(downloadItem);
					}
				}
				// m_fileList was just replaced by a new list, so the adapter is handed the new
				// reference instead of relying on the one it was built with.
				m_myAdapter.setArrayInfo(m_fileList);
			} catch (Exception e) {
				CNTrace.Debug(" mergeDownloadConents catch Exception e = "
						+ e);
			}
			// The UI update is posted to run after this call returns, and checks the owner again
			// because the activity may be finishing by then; the lock is released there.
			m_handler.post(new Runnable() {
				@Override
				public void run() {
				if(isOwnerInvalid()) return;
					if (m_fileList.size() < 1) {
						CNUtilView.gone(m_pullRefreshGridView);
						CNUtilView.show(m_llNoData);
						m_tvNoData
								.setText(m_ownerActivity.getResources()
										.getString(R.string.nolist_downvod_msg));
					} else {
						CNUtilView.gone(m_llNoData);
						CNUtilView.show(m_pullRefreshGridView);

					m_myAdapter.notifyDataSetChanged();
					}
					m_ownerActivity.hideProgress();
					if (m_pullRefreshGridView.isRefreshing()) {
						m_pullRefreshGridView.onRefreshComplete();
					}
					m_lockListView = false;
				}
			}); 
			CNTrace.Debug(">>> down dir : "
					+ CNContentDownloadHelper.DOWNLOAD_DIR_PATH_OLD);
		break;}
		}
	}

	/**
	 * Ignores replies whose id is not the current tab, so a late page from a tab the user has left
	 * is not appended to the lists.
	 */
	private class PresenterCallback implements IProcessable<String> {
		@Override
		public void process(int nReqId, String param) {
			CNJsonParser jsonParser = new CNJsonParser();
			if (m_nCurSubCategoryIndex != USE_LIST_DOWNLOAD) {
				if (nReqId == m_nCurSubCategoryIndex
						&& nReqId == MY_WATCH_LIST_ALL)
					jsonParser.refineMyLastContentListAsync(param,
							m_parserLastListener);
				else if (nReqId == m_nCurSubCategoryIndex
						&& nReqId == MY_PURCHASE_LIST_ALL)
					jsonParser.refineVodUseInfoListAsync(param,
							m_parserListener);

				else if (nReqId == m_nCurSubCategoryIndex
						&& nReqId == MY_CLOUD_DVD_LIST_ALL)
					jsonParser.refineVodUseInfoListAsync(param,
							m_parserListener);
			}
		}
	}

	/**
	 * Parser Listener
	 */
	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object result) {
			CNTrace.Error(">> onParsingComplete()");
			if (isOwnerInvalid()) return;

			if (result != null && result instanceof ArrayList<?>
					&& ((ArrayList<?>) result).size() > 0) {
				if (m_isMyTicketList) {
					// Ticket phase: the tickets are appended, the content list is requested, and
					// the method returns without hiding progress, because the chained request is
					// still pending.
					m_isMyTicketList = false;
					ArrayList<CNUsableVodTicketInfo> myTicketList = (ArrayList<CNUsableVodTicketInfo>) result;
					m_useVodInfos.addAll(myTicketList);
					m_ptPresenters.requestUsingMyContentList(1, m_nPage,
							VIEW_LIST_COUNT);
					m_nMyTicketCount = myTicketList.size();
					return;
				}
				ArrayList<CNVodUseInfo> useVodList = (ArrayList<CNVodUseInfo>) result;
				// Attaches the helper's current download state to each item before it is shown.
				useVodList = mergeDownLoadHistory(useVodList);
				m_useVodInfos.addAll(useVodList);
				m_lockListView = false;

				// The total is taken once, from the first page: the server total on the first item
				// plus the ticket rows. Example: 3 tickets and a server total of 25 give 28.
				if (m_nListTotalCount == 0) {
					m_nListTotalCount = useVodList.get(0).getTotalCount()
							+ m_nMyTicketCount;
				}

				CNUtilView.gone(m_llNoData);
				CNUtilView.show(m_pullRefreshGridView);

				m_myAdapter.notifyDataSetChanged();
			} else {
				// No tickets: the content list is still requested, so the purchase tab shows
				// content even with no packages.
				if (m_isMyTicketList) {
					m_isMyTicketList = false;
					m_ptPresenters.requestUsingMyContentList(1, m_nPage,
							VIEW_LIST_COUNT);
					return;
				}
				if (m_useVodInfos == null || m_useVodInfos != null && m_useVodInfos.size() < 1) {
					CNUtilView.gone(m_pullRefreshGridView);
					CNUtilView.show(m_llNoData);
					m_tvNoData.setText(m_ownerActivity.getResources()
							.getString(R.string.nolist_purchasevod_msg));
				} else {
					if (m_nPage == 1) {
						m_myAdapter.notifyDataSetChanged();
					}
				}
				m_lockListView = false;
			}

			m_ownerActivity.hideProgress();
			if (m_pullRefreshGridView.isRefreshing()) {
				m_pullRefreshGridView.onRefreshComplete();
			}
		}
	};

	/**
	 * Listener for the recently watched content list
	 */
	private CNJsonParser.CNParserListener m_parserLastListener = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object result) {
			CNTrace.Error(">> onParsingComplete()");
			if (isOwnerInvalid()) return;

			m_lockListView = false;
			if (result != null && result instanceof ArrayList) {
				ArrayList<CNLastViewContentInfo> contents = (ArrayList<CNLastViewContentInfo>) result;
				m_contentInfos.addAll(contents);
				if (m_contentInfos.size() < 1) {
					CNUtilView.gone(m_pullRefreshGridView);
					CNUtilView.show(m_llNoData);
					m_tvNoData.setText(m_ownerActivity.getResources()
							.getString(R.string.nolist_watchvod_msg));
				} else {
					CNUtilView.gone(m_llNoData);
					CNUtilView.show(m_pullRefreshGridView);
					// The total is read once, from the first item of the first non-empty page.
					if (m_nListTotalCount == 0 && contents.size() > 0) { // totalListCount
						m_nListTotalCount = contents.get(0).getTotalListCount();
					}
				}
				m_myAdapter.notifyDataSetChanged();
			} else if (m_contentInfos == null
					|| m_contentInfos != null && m_contentInfos.size() < 1) {
				CNUtilView.gone(m_pullRefreshGridView);
				CNUtilView.show(m_llNoData);
				m_tvNoData.setText(m_ownerActivity.getResources().getString(
						R.string.nolist_watchvod_msg));
			}
			m_ownerActivity.hideProgress();
			if (m_pullRefreshGridView.isRefreshing()) {
				m_pullRefreshGridView.onRefreshComplete();
			}
		}
	};
	/** Download state observer **/
	private CNContentDownloadHelper.IDownloadStateObserver downloadObserver = new CNContentDownloadHelper.IDownloadStateObserver() {

		@Override
		public void onDownloadStart(CNDownloadItem downloadItem) {
			CNTrace.Info(">> onDownloadStart() " + downloadItem.getDownloadUrl());
			if (m_useVodInfos != null) {
				CNVodUseInfo startedItem = findVodUseInfo(downloadItem
						.getContentCode());
				if (startedItem != null) {
					startedItem.setDownloadItem(downloadItem);
					m_myAdapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onDownloadReady(CNDownloadItem downloadItem) {
			CNTrace.Info(">> onDownloadReady() " + downloadItem.getDownloadUrl());

			CNVodUseInfo readiedItem = findVodUseInfo(downloadItem.getContentCode());
			if (readiedItem != null) {
				readiedItem.setDownloadItem(downloadItem);
				m_myAdapter.notifyDataSetChanged();

				if (!isOwnerInvalid())
					Toast.makeText(m_ownerActivity, R.string.download_ready_notice, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onDownloadProgress(CNDownloadItem downloadItem,	int nProgressPercentage) {
			CNTrace.Info(">> onDownloadProgress() " + downloadItem.getDownloadUrl()	+ ", " + nProgressPercentage);

			CNVodUseInfo progressedItem = findVodUseInfo(downloadItem.getContentCode());
			if (progressedItem != null) {
				progressedItem.setDownloadItem(downloadItem);
				m_myAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onDownloadError(CNDownloadItem downloadItem, int nErrCode, String strErrMsg) {
			String strUrl = downloadItem != null ? downloadItem.getDownloadUrl()	: "";
			CNTrace.Error(">> onDownloadError() " + strUrl + ", " + nErrCode);

			if (!isOwnerInvalid())
				Toast.makeText(m_ownerActivity, strErrMsg, Toast.LENGTH_SHORT).show();

			// When nErrCode is -10 only the toast is shown and the row keeps its previous state.
			boolean bFreeSpaceOut = nErrCode == -10;
			if (!bFreeSpaceOut) {
				if (downloadItem != null) {
					CNVodUseInfo erroredItem = findVodUseInfo(downloadItem.getContentCode());
					if (erroredItem != null) {
						erroredItem.setDownloadItem(downloadItem);
						m_myAdapter.notifyDataSetChanged();
					}
				}
			}
		}

		@Override
		public void onDownloadComplete(CNDownloadItem downloadItem) {
			CNTrace.Info(">> onDownloadComplete() "	+ downloadItem.getDownloadUrl());
			CNTrace.Info("state : " + downloadItem.getState());
			CNVodUseInfo completedItem = findVodUseInfo(downloadItem.getContentCode());
			if (completedItem != null) {
				completedItem.setDownloadItem(downloadItem);

				// decrease downloadable creadit
				int nRemainDownloadCreadit = completedItem
						.getVodDownRemainTime() - 1;
				completedItem.setVodDownRemainTime(nRemainDownloadCreadit);

				m_myAdapter.notifyDataSetChanged();
			}

			if (!isOwnerInvalid())
				Toast.makeText(m_ownerActivity, R.string.download_complete, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onDownloadCancel(CNDownloadItem downloadItem) {
			CNTrace.Info(">> onDownloadCancel() " + downloadItem.getDownloadUrl());
			CNVodUseInfo canceledItem = findVodUseInfo(downloadItem.getContentCode());
			if (canceledItem != null) {
				canceledItem.setDownloadItem(downloadItem);
				m_myAdapter.notifyDataSetChanged();
			}

			if (!isOwnerInvalid())
				Toast.makeText(m_ownerActivity, R.string.download_pause, Toast.LENGTH_SHORT).show();
		}
	};


	/**
	 * Handles user-presenter replies: a watch-history delete result on the watch tab, or the
	 * ticket-package list on the purchase tab; either reply ends the pending-delete guard.
	 */
	private class UserPresenterCallback implements IProcessable<String> {
		@Override
		public void process(int nReqId, String param) {
			CNTrace.Debug(">> UserPresenterCallback::process()");
			
			if(isOwnerInvalid()) return;
			m_nowEditMode = false;
			if (param != null) {
				CNJsonParser jsonParser = new CNJsonParser();

				switch (m_nCurSubCategoryIndex) {
				case MY_WATCH_LIST_ALL:
					boolean isSuccess = jsonParser.refineWatchLogDeleteResult(param);
					if (!isSuccess) {
						Toast.makeText(m_ownerActivity,	R.string.activity_log_fan_fail, Toast.LENGTH_SHORT).show();
					}else {
						if (m_toast == null) {
							m_toast = Toast.makeText(m_ownerActivity,	R.string.activity_log_fan, Toast.LENGTH_SHORT);
						}
						m_toast.show();

						// nReqId is the list position passed to requestWatchVodDelete, so this is
						// remove-by-index; an emptied list reloads the tab so the no-data message
						// appears.
						m_contentInfos.remove(nReqId);

						if (m_contentInfos.size() == 0) {
							int nSubCategoryIndex = m_nCurSubCategoryIndex;
							m_nCurSubCategoryIndex = -1; // reset so the category reloads
							changeSubCategory(nSubCategoryIndex);
						} else {
							m_myAdapter.notifyDataSetChanged();
						}
					}
					return;
				case MY_PURCHASE_LIST_ALL:
					jsonParser.refineUsableTicketListAsync(param,	m_parserListener);
					return;
				}

			} else {
				// No reply data on the purchase tab: tickets are skipped and the content list is
				// requested directly.
				switch (m_nCurSubCategoryIndex) {
				case MY_PURCHASE_LIST_ALL:
					m_isMyTicketList = false;
					m_ptPresenters.requestUsingMyContentList(1, m_nPage,
							VIEW_LIST_COUNT);
					return;
				}
			}
		}
	};
	
	/**
	 * Sets the list adapter for the current sub category.
	 */
	private void setListAdapter(int nIndex) {
		// Switches on the current tab field, not on nIndex. Each adapter wraps one of the shared
		// lists by reference, so appending to or clearing that list is what the grid shows; only
		// the cloud tab passes true as the last argument.
		switch (m_nCurSubCategoryIndex) {
		case MY_WATCH_LIST_ALL:
			m_myAdapter = new CNMyTvingListAdapter<CNLastViewContentInfo>(
					m_ownerActivity,
					513,
					m_contentInfos, m_onEditClick, null, false);

			m_gvMyVodGridView.setAdapter(m_myAdapter);
			m_gvMyVodGridView.setCacheColorHint(0);
			m_gvMyVodGridView.setNumColumns(1);
			break;

		case MY_PURCHASE_LIST_ALL:
			m_myAdapter = new CNMyTvingListAdapter<Object>(m_ownerActivity,
					514,
					m_useVodInfos, m_downloadClick, m_downStopClick, false);

			m_gvMyVodGridView.setAdapter(m_myAdapter);
			m_gvMyVodGridView.setCacheColorHint(0);
			m_gvMyVodGridView.setNumColumns(1);
			break;

		case MY_CLOUD_DVD_LIST_ALL:
			m_myAdapter = new CNMyTvingListAdapter<Object>(m_ownerActivity,
					514,
					m_useVodInfos, m_downloadClick, m_downStopClick, true);

			m_gvMyVodGridView.setAdapter(m_myAdapter);
			m_gvMyVodGridView.setCacheColorHint(0);
			m_gvMyVodGridView.setNumColumns(1);
			break;

		case USE_LIST_DOWNLOAD:
			m_myAdapter = new CNMyTvingListAdapter<CNFileContentData>(
					m_ownerActivity,
					515,
					m_fileList, m_onEditDownClick, null, false);

			m_gvMyVodGridView.setAdapter(m_myAdapter);
			m_gvMyVodGridView.setCacheColorHint(0);
			m_gvMyVodGridView.setNumColumns(1);
			break;
		}
	}

	/**
	 * Highlights the tab text of the selected sub category.
	 */
	private void setSubText(int nIndex) {
		// -1 matches no case and leaves the colours as they are.
		switch (nIndex) {
		case MY_WATCH_LIST_ALL:
			m_tvMyVodWatch.setTextColor(Color.parseColor(m_strChoiceColor));
			m_tvMyVodPurchase
					.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvMyHelloTv.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvUseVodDownload.setTextColor(Color.parseColor(m_strNochoiceColor));
			break;
		case MY_PURCHASE_LIST_ALL:
			m_tvMyVodWatch.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvMyVodPurchase.setTextColor(Color.parseColor(m_strChoiceColor));
			m_tvMyHelloTv.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvUseVodDownload.setTextColor(Color.parseColor(m_strNochoiceColor));
			break;
		case MY_CLOUD_DVD_LIST_ALL:
			m_tvMyVodWatch.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvMyVodPurchase
					.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvMyHelloTv.setTextColor(Color.parseColor(m_strChoiceColor));
			m_tvUseVodDownload.setTextColor(Color.parseColor(m_strNochoiceColor));
			break;
		case USE_LIST_DOWNLOAD:
			m_tvMyVodWatch.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvMyVodPurchase
					.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvMyHelloTv.setTextColor(Color.parseColor(m_strNochoiceColor));
			m_tvUseVodDownload.setTextColor(Color.parseColor(m_strChoiceColor));
			break;
		}
	}

	// ---------------------------------------------
	// Download ------------------------------------
	// ---------------------------------------------
	private View.OnClickListener m_downStopClick = new View.OnClickListener() {
		// Stops the helper's current download and redraws the list.
		@Override
		public void onClick(View v) {
			CNTrace.Debug(">> m_downStopClick::onClick()");
			m_downloadHelper.stopDownload();
			m_myAdapter.notifyDataSetChanged();
		}
	};

	private View.OnClickListener m_onEditClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The button's tag holds its row position; m_nowEditMode lets only one delete request
			// be in flight, until UserPresenterCallback clears it.
			int position = (Integer) (v.getTag());
			CNLastViewContentInfo mContentInfo = m_contentInfos.get(position);
			String masterSeq = mContentInfo.getMasterSeq();

			if (!m_nowEditMode) {
				m_nowEditMode = true;
				m_ptUserPresenters.requestWatchVodDelete(position, masterSeq);
			}
		}
	};

	// =============================================
	// Delete --------------------------------------
	private int m_nDeleteTargetPosition;

	private View.OnClickListener m_onEditDownClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			m_nDeleteTargetPosition = (Integer) (v.getTag());
			boolean isExpiredContnet = false;
			CNFileContentData fileData = m_fileList.get(m_nDeleteTargetPosition);
			if (fileData != null) {
				CNDownloadItem downItem = fileData.getDownLoadDrmInfo();
				// A file counts as expired only if it is DRM content, not permanent, and has an
				// expiry time in the past; a null expiry becomes 0 and fails the time > 0 check.
				if (downItem != null && downItem.isDrmContent() && !downItem.isPermanent()) {
					Date dateExpire = downItem.getExpireTime();
					long lNowTime = (new Date()).getTime();
					long time;
					if (dateExpire != null )
						time = dateExpire.getTime();
					else
						time = 0;
					if (time > 0 && lNowTime > time)
						isExpiredContnet = true;
				}
			}
			deleteDownItem(m_nDeleteTargetPosition, isExpiredContnet);
		}
	};

	/**
	 * Remembers the target and asks the owner for a dialog; the file currently downloading cannot
	 * be deleted. Nothing is removed here: deleteDownloadedFile does that later.
	 */
	private void deleteDownItem(int nPosition, boolean isExpired) {
		m_nDeleteTargetPosition = nPosition;
		m_deleteInfo = m_fileList.get(m_nDeleteTargetPosition);
		boolean isDownloading = checkDownloadingFile(m_deleteInfo.getFilePath());
		if (isDownloading)
			m_ownerActivity.showNoDeleteDialog();
		else {
			if (isExpired)
				m_ownerActivity.showDeleteDrmContentDialog();
			else
				m_ownerActivity.showDeleteDialog();
		}
	}

	/**
	 * One-button message box; the 17, 0 arguments and the fixed button label are passed to the
	 * owner unchanged.
	 */
	private void showPopupOneButton(int nStringId) {
		if (m_ownerActivity != null) {
			m_ownerActivity.showMsgBoxWithText(m_ownerActivity, 17,	0,
					m_ownerActivity.getString(nStringId), "\ud655\uc778", "");
		}
	}

	private void showPopupOneButton(String strMsg) {
		if (m_ownerActivity != null) {
			m_ownerActivity.showMsgBoxWithText(m_ownerActivity, 17,	0, strMsg, "\ud655\uc778", "");
		}
	}

	/**
	 * On a mobile network downloads need the "PREF_LTE_DOWN" preference; without it only a warning
	 * is shown. The button's tag holds the row position in m_useVodInfos.
	 */
	private View.OnClickListener m_downloadClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			boolean isMobileNetwork = CNUtilNetwork.is3GAvailable(m_ownerActivity);
			boolean isAllowed = CNUtilPreference.get("PREF_LTE_DOWN", false);
			if (!isAllowed && isMobileNetwork)
				m_ownerActivity.showLteDownloadWarning();
			else {
				int position = (Integer) (v.getTag());
				CNVodUseInfo mInfo = (CNVodUseInfo) m_useVodInfos.get(position);
				if (mInfo != null) {
					String mPMType = mInfo.getPMtype();
					// Items whose PM type starts with "Y|PC" are refused with a message and
					// nothing is queued.
					if (mPMType.startsWith("Y|PC")) {
						m_ownerActivity.showMessage("PC\uc5d0\uc11c\ub9cc \ub2e4\uc6b4\ub85c\ub4dc \uac00\ub2a5\ud55c \uc0c1\ud488\uc785\ub2c8\ub2e4.");
						return;
					}
					
					String strContentCode;
					// The code comes from the program info, else the movie info; the movie info is
					// assumed present when there is no program info.
					if (mInfo.getProgramInfo() != null)
						strContentCode = mInfo.getProgramInfo().getEpisodeCode();
					else
						strContentCode = mInfo.getMovieInfo().getMovieCode();
					
					CNDownloadItem localItem = mInfo.getDownloadItem();
					CNTrace.Debug(">>> down state : "+ m_downloadHelper.getState());

					// depending on the item and helper states, drop the queued item or request a download
					if (localItem != null && localItem.getState() == 0 && m_downloadHelper.getState() == CNContentDownloadHelper.STATE_DOWNLOADING) {
						boolean isDeleteItem = m_downloadHelper.deleteDownloadItem(strContentCode);
						if (isDeleteItem) {
							CNVodUseInfo vodUseInfo = findVodUseInfo(strContentCode);
							if (vodUseInfo != null) {
								vodUseInfo.setDownloadItem(null);
								m_myAdapter.notifyDataSetChanged();
							}
						}
					} else {
						// Otherwise the program info, or the movie info when there is none, is
						// handed to the helper as the download target.
						CNVodInfo downloadTarget = mInfo.getProgramInfo();
						if (downloadTarget == null)
							downloadTarget = mInfo.getMovieInfo();
						m_downloadHelper.requestDownload(downloadTarget);
					}
				}
			}
		}
	};

	// Whether the given file is the one currently downloading
	private boolean checkDownloadingFile(String strFilePatch) {
		boolean isDownloadingItem = false;
		if (strFilePatch != null) {
			CNDownloadItem curDownloadItem = m_downloadHelper.getCurrentDownloadItem();
			if (curDownloadItem != null) {
				if (strFilePatch.equals(curDownloadItem.getFilePath()))
					isDownloadingItem = true;
			}
		}
		return isDownloadingItem;
	}

	/**
	 * Clears each item's download record, then sets it to any helper item whose content code
	 * equals the VOD code; with several matches the last one wins. If the helper returns null,
	 * items keep what they had.
	 */
	private ArrayList<CNVodUseInfo> mergeDownLoadHistory(ArrayList<CNVodUseInfo> useVods) {
		if (useVods == null) {
			return null;
		}

		CNDownloadItem[] items = m_downloadHelper.getDownloadItems();
		if (items != null) {
			for (CNVodUseInfo useVod : useVods) {
				useVod.setDownloadItem(null);
				for (CNDownloadItem item : items) {
					if (item.getContentCode().equals(useVod.getVodCode())) {
						useVod.setDownloadItem(item);
					}
				}
			}
		}
		return useVods;
	}

	/**
	 * Returns the first CNVodUseInfo whose episode code (program) or movie code matches; ticket
	 * rows are skipped, and null is returned for a null code or no match.
	 */
	private CNVodUseInfo findVodUseInfo(String strContentCode) {
		CNVodUseInfo vodUseInfo = null;
		if (m_useVodInfos != null && strContentCode != null) {
			for (Object item : m_useVodInfos) {
				if (item instanceof CNVodUseInfo) {
					vodUseInfo = (CNVodUseInfo) item;
					String strContentCodeOfUsedVod = "";
					if (vodUseInfo.getProgramInfo() != null)
						strContentCodeOfUsedVod = vodUseInfo.getProgramInfo().getEpisodeCode();
					else if (vodUseInfo.getMovieInfo() != null)
						strContentCodeOfUsedVod = vodUseInfo.getMovieInfo().getMovieCode();

					if (strContentCode.equals(strContentCodeOfUsedVod))
						return vodUseInfo;
				}
			}
		}
		return null;
	}

	public void setEditViewState(boolean editList) {
		// Acts only on a real change. The watch case falls through to the download case, so only
		// those two tabs redraw here.
		if (isEditableState() != editList) {
			m_myAdapter.setEditable(editList);
			switch (m_nCurSubCategoryIndex) {
			case MY_WATCH_LIST_ALL:
				
			case USE_LIST_DOWNLOAD:
				m_myAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/** The sub category shown: watched, purchased, cloud DVD or downloads (-1 before the first). */
	public int getCurrentTab() {
		return m_nCurSubCategoryIndex;
	}

	/** Plays the downloaded file of the grid's item view, as a tap on it does. */
	public void playDownload(View v) {
		if (v == null || m_gvMyVodGridView == null) return;
		// The same position is passed as both position and id.
		int position = m_gvMyVodGridView.getPositionForView(v);
		m_onItemClickListener.onItemClick(m_gvMyVodGridView, v, position, position);
	}

	public boolean isEditableState() {
		// Reports false until an adapter has been set.
		boolean isEditable = false;
		if (m_myAdapter != null)
			isEditable = m_myAdapter.isEditable();

		return isEditable;
	}

	/**
	 * File chosen by deleteDownItem, consumed by deleteDownloadedFile.
	 */
	private CNFileContentData m_deleteInfo;

	/**
	 * Deletes the chosen media file and, for .ismv files, its .key file, then drops the row at the
	 * stored position; an emptied list reloads the tab so the no-data message shows.
	 */
	public void deleteDownloadedFile() {

		if (m_deleteInfo != null) {
			CNTrace.Debug("setFileDalete()");
			String strFilePath = m_deleteInfo.getFilePath();
			File file = new File(strFilePath);

			if (file.exists())
				file.delete();
			else
				m_ownerActivity.showFileErrorDialog();

			// The key path is derived by replacing ".ismv" with ".key"; for other files the same
			// path is checked again after the delete above.
			if (strFilePath.lastIndexOf(".ismv") > 0) {
				strFilePath = strFilePath.replace(".ismv", ".key");
			}
			File fileKey = new File(strFilePath);
			if (fileKey.exists()) {
				fileKey.delete();
			}

			m_fileList.remove(m_nDeleteTargetPosition);
			if (m_fileList.size() == 0) {
				int nSubCategoryIndex = m_nCurSubCategoryIndex;
				m_nCurSubCategoryIndex = -1;
				changeSubCategory(nSubCategoryIndex);
			} else {
				m_myAdapter.notifyDataSetChanged();
			}
			// Reads the path from m_deleteInfo again, because strFilePath may now point at the key
			// file.
			m_downloadHelper.deleteDownloadItemByFilePath(m_deleteInfo.getFilePath());
		}
	}

	/**
	 * Must be called when the owner goes away: it unregisters the observer, recycles the view
	 * tree, empties the lists, and nulls the owner so isOwnerInvalid turns away late callbacks.
	 */
	public void destroy() {
		if (m_downloadHelper != null)
			m_downloadHelper.removeDownloadStateObserver(downloadObserver);
		if (m_vMyTvingView != null) {
			CNUtility.recursiveRecycle(m_vMyTvingView);
			m_vMyTvingView = null;
		}
		if (m_useVodInfos != null)
			m_useVodInfos.clear();
		if (m_fileList != null)
			m_fileList.clear();
		if (m_contentInfos != null)
			m_contentInfos.clear();

		m_ownerActivity = null;
	}

	/**
	 * Selects the given sub category and returns the content view.
	 *
	 * @param nSubCategoryIndex
	 * @return View
	 */
	public View getAddViewLayout(int nSubCategoryIndex) {
		CNTrace.Debug("getAddViewLayout()");
		// If the tab is already current, the existing view is returned without reloading.
		changeSubCategory(nSubCategoryIndex);
		return m_vMyTvingView;
	}
	
	/**
	 * Guard for asynchronous callbacks: true once destroy has run or the activity is finishing.
	 */
	private boolean isOwnerInvalid()
	{
		if(m_ownerActivity == null || m_ownerActivity.isFinishing()) return true;
		
		return false;
	}
	
}
