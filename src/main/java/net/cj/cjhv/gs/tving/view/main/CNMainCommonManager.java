/*
 * Builds and runs one main-screen pager page: a pull-to-refresh grid of one category's contents,
 * with a sub-category bar, a lazily added empty view and a recommended-fan panel. Subclasses
 * supply the category, filter and preference keys, the default key, the content type, item clicks,
 * and addDatas, which merges parsed items. A load begins with initConditionForDataUpdate and
 * requestContents; getRequestUrl hands out the category's operator URLs first and its normal URL
 * last, and process() routes each JSON reply to a CNJsonParser method. The parser listeners merge
 * the results, request the next pending URL, and hide the progress bar after the last reply.
 * Further pages are requested from the scroll listener, but only while isDataLoading() is false.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNMainSubCateogoryView;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshBase;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshGridView;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCategoryPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNProgramDetailActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNMainCommonManager implements View.OnClickListener, IProcessable<String>, IMainPageManager, AdapterView.OnItemClickListener {
	
	/**
	 * Request-type prefixes. Each one is joined in front of the category id to form a request id,
	 * and process() reads the first three digits back as the type, so every prefix must stay three
	 * digits long.
	 */
	public final int REQID_OPERATOR_DATA = 100;
	public final int REQID_OPERATOR2_DATA = 101;
	public final int REQID_NORMAL_DATA = 102;
	/**
	 * Page size sent with every content request.
	 */
	public final int PAGE_COUNT = 26;
	/**
	 * Item cap for categories that the category manager marks as limited. The cap is counted after
	 * the operator items (see m_nRecommedCount).
	 */
	private final int VIEW_LIST_MAX = 50;
	
	private Context m_context;
	
	private boolean m_isTstoreMode = false;
	
	private LayoutInflater m_inflater;
	private View m_vContentsView;
	private View m_vNoDataView;
	
	private PullToRefreshGridView m_vPulltoRefresh;
	private GridView m_vGridView;
	private Button m_btnGotoTop;
	
	public CNMainCategoryMgr m_categoryManager;
	
	private CNMainSubCateogoryView m_vSubCategory;
	private ArrayList<CNAppCategoryInfo> m_arrCategoryInfo;
	private String[] m_listSubCategory;
	
	/**
	 * Unique key of the selected category. setCategoryKey keeps it in step with m_itemCategory and
	 * with the stored preference.
	 */
	private String m_strSelectedKey;
	private CNAppCategoryInfo m_itemCategory;
	
	private CNMainAdapter m_listAdatper;
	private ArrayList<CNBaseContentInfo> m_arrContents;
	
	/**
	 * Key that was selected before a login or adult popup was shown, so that onLoginTryingCanceled
	 * can go back to it.
	 */
	private String m_strTempCategory;
	
	/**
	 * Set when a request starts and cleared after the last reply is handled. While it is true, the
	 * scroll listener and the refresh task send no new request.
	 */
	private boolean m_isDataLoading = false;
	
	/**
	 * Page number. initConditionForDataUpdate resets it to 1, and the scroll listener increments
	 * it before each next-page request.
	 */
	public int m_nPageNum = 1;
	/**
	 * Comma-separated codes of items already received from operator APIs. Every later request
	 * sends this string, and a reset empties it.
	 */
	private String m_strOperatorCodes;
	
	/**
	 * Size of m_arrContents after operator data is merged. It is the offset for the 50-item limit:
	 * with 4 operator items the grid stops paging at 54.
	 */
	public int m_nRecommedCount = 0;
	private CNMainRecommendedFanContentsManager m_recommendFanContentsView;
	
	private CNJsonParser m_parser;
	
	/**
	 * Pending request URLs of the current category, keyed by REQID_*. getRequestUrl fills the map
	 * once per load and drains it in operator-first order.
	 */
	private Map<Integer, String> m_arrRequestUrls = null;
	private int m_nCurrentContentType = -1;
	/**
	 * One Message reused for every getRequestUrl result. requestContents reads what and obj at
	 * once, before the next call overwrites them.
	 */
	private Message m_message = null;
	
	public boolean m_isOperatorListView;
	private String m_strfilterCategory;
	
	/**
	 * Pager index of this page. Position 1 changes scroll paging, position 4 affects the free tag,
	 * and positions 1–4 name the analytics path.
	 */
	private int m_nPagerPosition;
	
	private CNCategoryPresenter m_categoryPresent;
	
	/**
	 * Builds the views and categories straight away. No data is requested until loadPage is
	 * called.
	 */
	public CNMainCommonManager(Context context, View parentView, HashMap<String, Object> categories, final int nPagerPosition) {
		m_context = context;
		m_nPagerPosition = nPagerPosition;
		
		String strAppId = CNUtilPreference.get("APP_ID", ""); 
		// True only when the stored APP_ID preference is non-empty and contains "tstore". The
		// negated value is passed to getCategoryData, and in this mode loadPage never offers adult
		// categories.
		m_isTstoreMode = (TextUtils.isEmpty(strAppId) || !strAppId.contains("tstore")) ? false : true;
		
		m_nPageNum = 1;
		
		// Runs after m_isTstoreMode is set, because initCategories reads that flag.
		initialize(parentView, categories);
	}
	
	/**
	 * Prepares a fresh load from page 1. The lists are cleared in place, so an adapter already
	 * holding m_arrContents sees the empty list without being set again. It ends with
	 * showProgress; the parser listeners call hideProgress once the last reply is handled.
	 */
	public void initConditionForDataUpdate() {
		CNUtilView.gone(m_vPulltoRefresh);
		
		if (m_arrContents != null) {
			m_arrContents.clear();
		} else {
			m_arrContents = new ArrayList<CNBaseContentInfo>();
		}
		
		if (m_arrRequestUrls != null) {
			m_arrRequestUrls.clear();
		} else {
			m_arrRequestUrls = new HashMap<Integer, String>();
		}
		
		if (m_listAdatper != null) {
			 m_listAdatper.setManageConentCount(0);
			 m_listAdatper.notifyDataSetChanged();
		}
		// -1 means no content type yet. process() records the real type from the next reply.
		setContentType(-1);
		
		m_nRecommedCount = 0;
		m_strOperatorCodes = "";
		m_nPageNum = 1;
		
		showProgress();
	}
	
	/**
	 * Inflates the page layout without attaching it to vParent. getView and getContentView return
	 * it so the pager can attach it.
	 */
	private void initialize(View vParent, HashMap<String, Object> categories) {
		m_inflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_vContentsView = m_inflater.inflate(R.layout.layout_main_common_view, (ViewGroup)vParent, false);
		
		m_vSubCategory = (CNMainSubCateogoryView)m_vContentsView.findViewById(R.id.sub_category_view);
		// Categories must be ready before setListAdapter below, because that method reads
		// m_categoryManager and m_strSelectedKey.
		initCategories(categories);
		
		m_vPulltoRefresh = (PullToRefreshGridView)m_vContentsView.findViewById(R.id.main_content_view);
		if (m_vPulltoRefresh != null) {
			m_vPulltoRefresh.setOnRefreshListener(m_refreshListener);
            
			m_vGridView = (m_vPulltoRefresh != null) ? m_vPulltoRefresh.getRefreshableView() : null;
			if (m_vGridView != null) {
				m_vGridView.setOnItemLongClickListener(m_itemLongClickListener);
				m_vGridView.setOnScrollListener(m_scrollListener);
				
				m_vGridView.setCacheColorHint(0);
				// Placeholder only; setListAdapter replaces it with the selected category's column
				// count.
				m_vGridView.setNumColumns(2);
				
				m_vGridView.setOnItemClickListener(this);
			}
			
			// During construction m_arrContents is still null, so the adapter starts without a
			// list. loadPage later creates the list through initConditionForDataUpdate and passes
			// it in.
			setListAdapter(m_arrContents);
		}
		
		m_btnGotoTop = (Button)m_vContentsView.findViewById(R.id.bt_main_scroll_top);
		m_btnGotoTop.setOnClickListener(this);
	}
	
	/**
	 * Reads the category data, sub-category keys and filter from the map, using the keys returned
	 * by the subclass getters.
	 */
	private void initCategories(HashMap<String, Object> categories) {
		
		String strBigCategoryKey = getBigCategory();
		String strSubCategoryKey = getSubCategory();
		String strfilterCategoryKey = getfilterCategory();
		
		Object objCategory = null;
		
		m_categoryManager = new CNMainCategoryMgr();
		
		objCategory = categories.get(strBigCategoryKey);
		
		// TITLES is static, so setting index 4 here changes the title seen by every page that uses
		// that array.
		if(objCategory != null) {
			setCategoryInfo(m_categoryManager.getCategoryData(objCategory, !m_isTstoreMode));
			CNMainPagerAdapter.TITLES[4] = R.string.main_pager_menu_free;
		} else {
			// When no data exists under "category_free", the "category_clip" data is used instead,
			// and title index 4 switches to the clip string.
			if("category_free".equals(strBigCategoryKey)) {
				objCategory = categories.get("category_clip");
				
				if(objCategory != null) {
					setCategoryInfo(m_categoryManager.getCategoryData(objCategory, !m_isTstoreMode));
				}
				
				CNMainPagerAdapter.TITLES[4] = R.string.main_pager_menu_clip;
			}
		}
		
		String strSubCategories = (String) categories.get(strSubCategoryKey);
		
		// Only a value that contains a comma is split; for example "A,B" becomes {"A","B"}. A
		// single key with no comma leaves the sub-category list null, apart from the free-to-clip
		// fallback below.
		if (!TextUtils.isEmpty(strSubCategories) && strSubCategories.contains(",")) {
			setSubCategoryInfo(strSubCategories.split(","));
		} else {
			if("category_free_main".equals(strSubCategoryKey)) {
			
				strSubCategoryKey = "category_clip_main";
				strSubCategories = (String) categories.get(strSubCategoryKey);
				
				if (!TextUtils.isEmpty(strSubCategories) && strSubCategories.contains(",")) {
					setSubCategoryInfo(strSubCategories.split(","));
				}
			}
		}
		
		String strfilteringCategories = (String) categories.get(strfilterCategoryKey);
		if (!TextUtils.isEmpty(strfilteringCategories) && strfilteringCategories.contains(",")) {
			// The filter string is stored application-wide through CNApplication and is not kept
			// on this page.
			CNApplication.setCategoryFilter(strfilteringCategories);
		}
		
		m_vSubCategory.setCategoryAllInfo(getCategoryInfo());
		m_vSubCategory.setSubcategoryKeys(getSubCategoryInfo());
		m_vSubCategory.setCategoryListener(m_subCategorySelectionListener);
		m_vSubCategory.setSelectedKey(getSelectedCategoryKey());
		m_vSubCategory.setIsTstore(m_isTstoreMode);
		m_vSubCategory.initView();
		
		// Restores the last selection from the preference. If it is empty or no longer among the
		// categories, the first sub-category key is used, or getDefaultCategory() when there are
		// no sub-categories.
		m_strSelectedKey = CNUtilPreference.get(getPrefKeyOfSelectedCategory(), "");
		
		if (TextUtils.isEmpty(m_strSelectedKey) || getCategoryItem(m_strSelectedKey) == null) {
			setCategoryKey(getSubCategoryInfo() != null && getSubCategoryInfo().length > 0 ? getSubCategoryInfo()[0] : getDefaultCategory());
		}
	}
	
	/**
	 * Releases the category list, the adapter and the view tree, then sets m_context to null. Only
	 * showProgress and hideProgress check m_context for null afterwards.
	 */
	public void destroyCommonMemery() {
		
		if (m_arrCategoryInfo != null) {
			m_arrCategoryInfo.clear();
			m_arrCategoryInfo = null;
		}
		
		if (m_arrCategoryInfo != null) {
			m_arrCategoryInfo.clear();
			m_arrCategoryInfo = null;
		}
		
		if (m_listAdatper != null) {
			m_listAdatper.destroy();
		}
		
		if (m_vContentsView != null) {
			CNUtility.recursiveRecycle(m_vContentsView);
			m_vContentsView = null;
		}
		
		m_context = null;
	}
	
	public void setCategoryKey(String strCategoryKey) {
		// The item lookup yields null for an unknown key, and requestContents then sends nothing.
		// The key is persisted under the subclass preference key so that onPositionFocused and the
		// next construction can restore it.
		m_strSelectedKey = strCategoryKey;
		m_itemCategory = getCategoryItem(m_strSelectedKey);
		
		CNUtilPreference.set(getPrefKeyOfSelectedCategory(), m_strSelectedKey);
		
		// Keeps the sub-category bar highlight in step with the new key.
		if (m_vSubCategory != null) {
			m_vSubCategory.setSelectedKey(m_strSelectedKey);
			m_vSubCategory.updateTopmenuTextColor();
		}
	}
	
	// ====================================================================
	// TAG - Get, Set
	// ====================================================================
	public View getView() {
		return m_vContentsView;
	}
	
	public PullToRefreshGridView getPulltoRefreshView() {
		return m_vPulltoRefresh;
	}
	
	public GridView getGridView() {
		return m_vGridView;
	}
	
	public ArrayList<CNAppCategoryInfo> getCategoryInfo() {
		return m_arrCategoryInfo;
	}
	
	public void setCategoryInfo(ArrayList<CNAppCategoryInfo> arrCategoryInfo) {
		m_arrCategoryInfo = arrCategoryInfo;
	}
	
	public String[] getSubCategoryInfo() {
		return m_listSubCategory;
	}
	
	public void setSubCategoryInfo(String[] subInfo) {
		m_listSubCategory = subInfo;
	}

	public ArrayList<?> getContents() {
		return m_arrContents;
	}
	
	public boolean isTstoreMode() {
		return m_isTstoreMode;
	}

	public void setIsDataLoading(boolean isDataLoging) {
		m_isDataLoading = isDataLoging;
	}
	
	public boolean isDataLoading() {
		return m_isDataLoading;
	}
	
	public int getCurrentContentType() {
		return m_nCurrentContentType;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setListAdapter(Object objData) {
		// The adapter is created once and reconfigured for the selected category on every call.
		// Requires the grid view found in initialize, or setNumColumns throws.
		if (m_listAdatper == null) {
			m_listAdatper = new CNMainAdapter(m_context);
		}
		
		int nGridColumCount = m_categoryManager.getGridViewColumCount(m_strSelectedKey);
		// A column count of 1 switches the adapter to list layout.
		m_listAdatper.setListType(nGridColumCount == 1);
		m_listAdatper.setContentList(objData != null ? (ArrayList)objData : null);
		m_listAdatper.setCategory(getSelectedCategoryKey());
		boolean isTop50Type = m_categoryManager.isLimited50Category(m_strSelectedKey);
		m_listAdatper.setIsTop50Type(isTop50Type);
		// Limited categories get a maximum of 50 items; all others get 0.
		m_listAdatper.setMaxCount(isTop50Type ? VIEW_LIST_MAX : 0);
		// The free tag is turned off only when pager position 4 shows "VOD_FREE".
		m_listAdatper.setAttatchFreeTag(!(m_nPagerPosition == 4 && "VOD_FREE".equals(m_strSelectedKey)));
		
		m_vGridView.setNumColumns(nGridColumCount);
		m_vGridView.setAdapter(m_listAdatper);
		
		m_listAdatper.notifyDataSetChanged();
	}
	
	public CNMainAdapter getListAdapter() {
		return m_listAdatper;
	}

	public String getSelectedCategoryKey() {
		return m_strSelectedKey;
	}
	
	public CNAppCategoryInfo getCategoryItem(String strKey) {
		
		// Linear search by unique key. Returns null for a null or empty key, a missing list, or no
		// match; when keys repeat, the first match wins.
		if (m_arrCategoryInfo != null && !TextUtils.isEmpty(strKey)) {
			CNAppCategoryInfo item;
			int nSize = m_arrCategoryInfo.size();
			
			for (int i = 0; i < nSize; i++) {
				item = m_arrCategoryInfo.get(i);
				if (item != null && strKey.equals(item.getCategoryUniqueKey())) {
					return item;
				}
			}
		}

		return null;
	}
	
	public boolean isAdultCategory(String strKey) {
		return m_categoryManager.isAdultCategory(strKey);
	}
	
	// ====================================================================
	// TAG - Request Data Part
	// ====================================================================
	/**
	 * API 로 데이터 요청을 한다.
	 * 
	 * @param nPage
	 * @param strNewSelectedKey
	 */
	public void requestContents(int nPage, String strNewSelectedKey) {
		// An empty key does nothing and leaves the loading flag unchanged.
		if (TextUtils.isEmpty(strNewSelectedKey)) {
			return;
		}
		
		// A first-page load raises the image loader's live screenshot slot.
		if(nPage == 1) {
			CNImageLoader.increaseLiveScreenshotSlot();
		}
		
		setIsDataLoading(true);
		
		// A new key is selected and the adapter is rebound, so the column count and limit follow
		// the new category.
		if (!strNewSelectedKey.equals(getSelectedCategoryKey())) {
			setCategoryKey(strNewSelectedKey);
			setListAdapter(m_arrContents);
		}
		
		if (m_itemCategory != null) {
			
			// Each call takes the next pending URL; the first call for a load fills the pending
			// map.
			Message msgReqUrlInfo = getRequestUrl(m_itemCategory);
			
			if(msgReqUrlInfo != null && msgReqUrlInfo.obj != null) {
				
				String strReqUrl = (String) msgReqUrlInfo.obj;
				int nReqId = msgReqUrlInfo.what;
				
				if(m_categoryPresent == null) {
					m_categoryPresent = new CNCategoryPresenter(m_context, this);
				}
			
				// Request id is the type digits followed by the category id digits. For example,
				// type 100 with category id 37 gives "10037", which becomes 10037, and process()
				// splits it back into 100 and 37. The id must be non-negative and short enough for
				// the joined digits to fit in an int.
				String strReqId = new StringBuilder().append(String.valueOf(nReqId)).append(String.valueOf(m_itemCategory.getCategoryId())).toString(); 
				m_categoryPresent.requestContents(Integer.valueOf(strReqId), nPage, PAGE_COUNT, strReqUrl, m_strOperatorCodes);
			}
		}
	}
	
	/**
	 * Returns the shared message with the next URL to request, in the order operator, operator 2,
	 * normal.
	 */
	private Message getRequestUrl(CNAppCategoryInfo categoryInfo) {
		
		if (categoryInfo != null) {
			// The map is filled from the category only when it is empty;
			// initConditionForDataUpdate empties it for every new load.
			if(m_arrRequestUrls == null || m_arrRequestUrls.size() == 0) { // 최초 한번만 호출
				String strRequestUrl = null;
				
				if(m_arrRequestUrls == null) {
					m_arrRequestUrls = new HashMap<Integer, String>();
				}
				
				// 1. Operator API
				strRequestUrl = categoryInfo.getOperatorApiUrl();
				if (!TextUtils.isEmpty(strRequestUrl)) {
					m_arrRequestUrls.put(REQID_OPERATOR_DATA, strRequestUrl);
				}
				
				// 2. Operator API 2
				strRequestUrl = categoryInfo.getOperatorApiUrl2();
				
				if (!TextUtils.isEmpty(strRequestUrl)) {
					m_arrRequestUrls.put(REQID_OPERATOR2_DATA, strRequestUrl);
				}
				
				// 3. Normal API
				strRequestUrl = categoryInfo.getApiUrl();
				if (!TextUtils.isEmpty(strRequestUrl)) {
					m_arrRequestUrls.put(REQID_NORMAL_DATA, strRequestUrl);
				}
			}
			
			if(m_message == null) {
				m_message = new Message();
			}
			
			// Operator API
			String strRequestUrl = m_arrRequestUrls.get(REQID_OPERATOR_DATA);
			
			// Operator URLs are removed once handed out, so each one is requested only once per
			// load. The same applies to the second operator URL below.
			if (!TextUtils.isEmpty(strRequestUrl)) {
				m_arrRequestUrls.remove(REQID_OPERATOR_DATA);
				m_message.obj = strRequestUrl;
				m_message.what = REQID_OPERATOR_DATA;
				
				return m_message;
			}
			
			// Operator API 2
			strRequestUrl = m_arrRequestUrls.get(REQID_OPERATOR2_DATA);
			
			if (!TextUtils.isEmpty(strRequestUrl)) {
				m_arrRequestUrls.remove(REQID_OPERATOR2_DATA);
				m_message.obj = strRequestUrl;
				m_message.what = REQID_OPERATOR2_DATA;
				
				return m_message;
			}
			
			// Normal Api
			strRequestUrl = m_arrRequestUrls.get(REQID_NORMAL_DATA);
			
			// The normal URL is not removed, so later pages and repeated calls keep getting it. If
			// a category has no normal URL, the map empties after the operator URLs, and the next
			// call refills it from the category.
			if (!TextUtils.isEmpty(strRequestUrl)) {
				m_message.obj = strRequestUrl;
				m_message.what = REQID_NORMAL_DATA;
				
				return m_message;
			}
		}
		
		// When no URL is found, the message is returned unchanged: null before its first use,
		// otherwise carrying the previous call's values.
		return m_message;
	}
	
	/**
	 * Appends the codes of the given items to m_strOperatorCodes, comma-separated. For example, an
	 * existing value "A1" and items with codes M1 and M2 give "A1,M1,M2".
	 */
	private void makeOpreratorCodes(ArrayList<?> mInfo) {
		String strCode;
		CNMovieInfo movieInfo;
		CNChannelInfo channelInfo;
		CNClipInfo clipInfo;
		CNProgramInfo programInfo;
		CNVodInfo vodInfo;
		
		int nSize = (mInfo != null) ? mInfo.size() : 0;

		StringBuilder sb = new StringBuilder(!TextUtils.isEmpty(m_strOperatorCodes) ? new StringBuilder(m_strOperatorCodes).append(",").toString() : "");
		
		for (int i = 0; i < nSize; ++i) {
			Object item = mInfo.get(i);
			if (item != null) {
				if (item instanceof CNMovieInfo) {
					movieInfo = (CNMovieInfo) item;
					sb.append(movieInfo.getMovieCode());
				} else if (item instanceof CNChannelInfo) {
					channelInfo = (CNChannelInfo) item;
					sb.append(channelInfo.getContentCode());
				} else if (item instanceof CNClipInfo) {
					clipInfo = (CNClipInfo) item;
					sb.append(clipInfo.getClipCode());
				} else if (item instanceof CNProgramInfo) {
					programInfo = (CNProgramInfo) item;
					sb.append(programInfo.getProgramCode());
				} else if (item instanceof CNVodInfo) {
					vodInfo = (CNVodInfo) item;
					
					// VOD items contribute their episode code under "VOD_NEW" and their program
					// code under every other key.
					if(!"VOD_NEW".equals(m_strSelectedKey)) {
						sb.append(vodInfo.getProgramCode());
					} else {
						sb.append(vodInfo.getEpisodeCode());
					}
				}
				
				// A comma follows every non-null item except the last index.
				if (i != (nSize - 1)) {
					sb.append(",");
				}
			}
		}

		strCode = sb.toString();
		m_strOperatorCodes = strCode;
	}
	
	//////////////////////////////////////////////////////////////////////
	// Comment : TAG - 추천 팬 콘텐츠 뷰를 추가하고 추천 데이터를 요청한다.
	//////////////////////////////////////////////////////////////////////
	private void addRecommendView() {
		
		// The panel is created and added to the page only once; every call requests recommendation
		// data again. Its listener sends show, empty and completion events back to this page.
		if (m_recommendFanContentsView == null) {
			m_recommendFanContentsView = new CNMainRecommendedFanContentsManager(m_context);
			m_recommendFanContentsView.setRegistFansListener(m_registerFanListner);
			m_recommendFanContentsView.initView(m_context, m_strSelectedKey);
			((ViewGroup) m_vContentsView).addView(m_recommendFanContentsView);
		}
		
		m_recommendFanContentsView.requestRecommendData();
	}
	
	//////////////////////////////////////////////////////////////////////
	// Comment : TAG - 서버의 Data 를 분석하여 ContentType 에 따라 적합한 데이터를 넘겨준다.
	//////////////////////////////////////////////////////////////////////
	@Override
	public void process(int nReqId, String param) {
		
		if (m_parser == null) {
			m_parser = new CNJsonParser();
		}
		
		if (nReqId >= 0) {
			// Records the payload's content type, which getCurrentContentType then reports.
			m_nCurrentContentType = m_parser.refineContentType(param);
			
			// request id = data type (first 3 digits) + category id
			String strReqId = String.valueOf(nReqId);
			// The first three digits are the REQID_* type and the rest is the category id. A reply
			// whose category id differs from the current one is ignored, so late replies for a
			// previously selected category never enter the list.
			int nReqIdDataType = Integer.valueOf(strReqId.substring(0, 3));
			int nReqIdCategoryId = Integer.valueOf(strReqId.substring(3, strReqId.length()));
			int nCategoryId = (m_itemCategory != null) ? m_itemCategory.getCategoryId() : -1;
			
			CNTrace.Error(">>>>>>>>>>>>>>>>>process()");
	    	CNTrace.Error(">>>> Category strReqId : " + strReqId );
	    	CNTrace.Error(">>>> Category nReqIdDataType : " + nReqIdDataType );
	    	CNTrace.Error(">>>> Category nReqIdCategoryId : " + nReqIdCategoryId );
			CNTrace.Error(">>>> Category nCurrentCategoryId : " + nCategoryId);
			
			if(nReqIdCategoryId == nCategoryId) {
				// 1. Calling by Operator Server
				switch (nReqIdDataType) {
				case REQID_OPERATOR_DATA:
				case REQID_OPERATOR2_DATA:
					// Each operator slot has its own listener so onReceiveOperateData knows which
					// slot finished. The param id carries the category id through asynchronous
					// parsing.
					CNJsonParser.CNParserListener parserListener = (nReqIdDataType == REQID_OPERATOR_DATA) ? m_lParserOperator1Data : m_lParserOperator2Data;
					parserListener.setParamId(nReqIdCategoryId);
					
					switch (m_nCurrentContentType) {
					case 5:
						m_parser.refineVodListAsync(param, parserListener);
						break;
					case 0: // channel
						// "LIVE_MY" and "LIVE_FAVORITE" use their own channel parsers; every other
						// key uses the general channel list parser.
						if ("LIVE_MY".equals(m_strSelectedKey)) {
							m_parser.refineChannelUseInfoListAsync(param, parserListener);
						} else if ("LIVE_FAVORITE".equals(m_strSelectedKey)) {
							m_parser.refineChannelMyChannelInfoListAsync(param, parserListener);
						} else {
							m_parser.refineChannelInfoListAsync(param, parserListener);
						}
						break;	
					case 2: // movie
						m_parser.refineMovieManageListAsync(param, parserListener);
						break;
					case 3: // clip
						m_parser.refineClipManageListAsync(param, parserListener);
						break;	
					case 1: // vod
						// On the operator path, content type 1 under "LIVE_MY" is also parsed as
						// channel use information.
						if ("LIVE_MY".equals(m_strSelectedKey)) {
							m_parser.refineChannelUseInfoListAsync(param, parserListener);
						} else {
							m_parser.refineVodManageListAsync(param, parserListener);
						}
						break;
					default:
						// An unknown type completes with null, so the request chain still advances
						// and loading can end.
						parserListener.onParsingComplete(null);
						break;
					}
					break;
				case REQID_NORMAL_DATA:
					// 2. Calling by Normal Server
					m_parserListener.setParamId(nReqIdCategoryId);
					
					switch (m_nCurrentContentType) {
					case 1: // vod
						m_parser.refineVodInfoListAsync(param, m_parserListener);
						break;
					case 5:
						m_parser.refineVodListAsync(param, m_parserListener);
						break;
					case 0: // channel
						if ("LIVE_MY".equals(m_strSelectedKey)) {
							m_parser.refineChannelUseInfoListAsync(param, m_parserListener);
						} else if ("LIVE_FAVORITE".equals(m_strSelectedKey)) {
							m_parser.refineChannelMyChannelInfoListAsync(param, m_parserListener);
						} else {
							m_parser.refineChannelInfoListAsync(param, m_parserListener);
						}
						break;	
					case 2: // movie
						m_parser.refineMovieInfoListAsync(param, m_parserListener);
						break;
					case 3: // clip
						m_parser.refineClipInfoListAsync(param, m_parserListener);
						break;	
					default:
						// An unknown type completes with null, which shows the existing list or
						// the empty view and clears the loading flag.
						m_parserListener.onParsingComplete(null);
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// The scroll-to-top button jumps the grid to its first item.
		switch (v.getId()) {
		case R.id.bt_main_scroll_top:
			if (m_vGridView != null) {
				m_vGridView.setSelection(0);
			}
			break;
		default:
			break;
		}
	}
	
	@SuppressWarnings({ "rawtypes" })
	private void onReceiveOperateData(int nReqType, int nCategoryId, Object result) {
		CNTrace.Debug(">>>>>>>>>>>>>>>> onReceiveOperateData()");
		CNTrace.Debug(">>>> Category nReqIdDataType : " + nReqType);
		CNTrace.Debug(">>>> Category nReqIdCategoryId : " + nCategoryId);
		CNTrace.Debug(">>>> Category nCurrentCategoryId : " + ((m_itemCategory != null) ? m_itemCategory.getCategoryId() : -1));
		
		// A reply is accepted when no category item is selected or its category id matches the
		// current one.
		if (m_itemCategory == null || nCategoryId == m_itemCategory.getCategoryId()) {
			if (result != null && result instanceof ArrayList<?>) {
				addDatas(nReqType, (ArrayList<?>) result);
				// Taken after addDatas, so it counts every item merged so far and becomes the
				// offset for the limited-category cap.
				m_nRecommedCount = m_arrContents.size();
				
				if (m_listAdatper == null) {
					m_listAdatper = new CNMainAdapter(m_context);
				}
				
				m_listAdatper.setCategroyType(getContentType());
				m_listAdatper.setManageConentCount(m_nRecommedCount);
				
				// For limited categories the adapter's page cap becomes the operator count plus
				// 50; for example, 4 operator items give 54.
				if (m_categoryManager.isLimited50Category(m_strSelectedKey)) {
					m_listAdatper.m_nMaxPage = m_nRecommedCount + VIEW_LIST_MAX;
				}
			}
			
			// Runs before the next request, so the codes just received are sent along with it.
			makeOpreratorCodes((ArrayList) result);
			
			// request the remaining APIs of this category
			if (m_arrRequestUrls != null && m_arrRequestUrls.size() > 0) {
				// Page 1 is sent again because the next pending URL is another source for the same
				// first page.
				requestContents(1, m_strSelectedKey);
			} else {
				setIsDataLoading(false);
				hideProgress();
			}
		}
	}
	
	/**
	 * Sends operator slot 1 results, with the category id carried as the param id.
	 */
	private CNJsonParser.CNParserListener m_lParserOperator1Data = new CNJsonParser.CNParserListener() {
		
		@Override
		public void onParsingComplete(Object result) {
			onReceiveOperateData(REQID_OPERATOR_DATA, getParamId(), result); 					
		}
	};
	
	/**
	 * Sends operator slot 2 results in the same way.
	 */
	private CNJsonParser.CNParserListener m_lParserOperator2Data = new CNJsonParser.CNParserListener() {
		
		@Override
		public void onParsingComplete(Object result) {
			onReceiveOperateData(REQID_OPERATOR2_DATA, getParamId(), result); 					
		}
	};
	
	/**
	 * Handles normal-API results, the last step of every load and of each later page.
	 */
	private CNJsonParser.CNParserListener m_parserListener = new CNJsonParser.CNParserListener() {
		
		@SuppressWarnings("unchecked")
		@Override
		public void onParsingComplete(Object result) {
			CNTrace.Info(">>>>>>>>>>>>>>>> onParsingComplete() _ NOMAL");
			CNTrace.Info(">>>> Category getParamId() : " + getParamId());
			CNTrace.Info(">>>> Category nCurrentCategoryId : " + ((m_itemCategory != null) ? m_itemCategory.getCategoryId() : -1));
			
			// Uses the same category check as the operator path, so a reply for another category
			// changes nothing, not even the loading flag.
			if (m_itemCategory == null || getParamId() == m_itemCategory.getCategoryId()) {
				if (result != null && result instanceof ArrayList<?>) {
					// Parsed items are merged and the grid is shown. The adapter here is the one
					// created by setListAdapter.
					addDatas(REQID_NORMAL_DATA, (ArrayList<CNBaseContentInfo>) result);
					
					m_listAdatper.setCategroyType(getContentType());
					m_listAdatper.notifyDataSetChanged();
					showListView();
				} else {
					// A null or non-list result still shows the grid if earlier pages or operator
					// items exist; otherwise the empty view is shown.
					if (m_arrContents != null && m_arrContents.size() >= 1) {
						if (m_listAdatper != null) {
							m_listAdatper.notifyDataSetChanged();
						}
						showListView();
					} else {
						if (m_categoryManager.isNecessaryRecommendViewAsEmpty(m_strSelectedKey)) {
							showEmptyView();
						} else {
							showEmptyView();
						}
					}
				}
				
				// Clearing the flag here lets the scroll listener request the next page.
				setIsDataLoading(false);
				hideProgress();
			}
		}
	};
	
	/**
	 * getContentType is passed to the adapter after each merge. addDatas receives the REQID_* type
	 * and the parsed list, and the counts read afterwards assume the items end up in the list that
	 * getContents returns.
	 */
	abstract int getContentType();
	abstract void addDatas(int nReqType, ArrayList<?> arrData);
	
	// ====================================================================
	// TAG - Sub Category Part
	// ====================================================================
	private CNMainSubCateogoryView.ISubCategoryListener m_subCategorySelectionListener = new CNMainSubCateogoryView.ISubCategoryListener() {

		@Override
		public void onSelectedSubCategory(String strKey) {
			// Sub-category taps are ignored unless pull-to-refresh is in its RESET state, so no
			// selection change happens during a refresh.
			if (m_vPulltoRefresh == null || m_vPulltoRefresh.getState() != PullToRefreshBase.State.RESET) {
				return;
			}
			onCategorySelected(strKey);
		}

		@Override
		public void onSelectedCategoryMore() {
			if (m_vPulltoRefresh == null || m_vPulltoRefresh.getState() != PullToRefreshBase.State.RESET) {
				return;
			}
			
			showCategoryList();
		}
	};
	
	// ====================================================================
	// TAG - List - Grid View Part
	// -=================================================================
	private AdapterView.OnItemLongClickListener m_itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			// A long press opens the category list and consumes the event.
			showCategoryList();
			return true;
		}
	};
	
	private AbsListView.OnScrollListener m_scrollListener = new AbsListView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Skipping while loading stops the same page from being requested twice.
			if (isDataLoading()) {
				return;
			}
			
			Object obj = null;
			CNBaseContentInfo item = null;
			boolean isNextPage = false;
			
			if (m_listAdatper != null && m_listAdatper.getCount() > 0) {
				// Looks at the last item. On pager position 1, a last item that is not a channel
				// only refreshes the adapter, so no further page is requested.
				obj = m_listAdatper.getItem(totalItemCount - 1);
				
				if(m_nPagerPosition == 1 && !(obj instanceof CNChannelInfo) ) {
					m_listAdatper.notifyDataSetChanged();
					
					return;
				}
				
				item = (CNBaseContentInfo) obj;
				// A next page is requested only when the last item reports that more items exist.
				isNextPage |= item.hasMoreList();
			}

			// For limited categories, paging stops once the total reaches the operator count plus
			// 50; for example, 4 + 50 = 54.
			boolean isFullTop50Content = m_categoryManager.isLimited50Category(getSelectedCategoryKey()) && (totalItemCount >= (m_nRecommedCount + VIEW_LIST_MAX));

			// True when the last row is visible.
			if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
				if (isNextPage && !isDataLoading() && m_listAdatper != null
						&& m_listAdatper.getCount() > 0 && !isFullTop50Content) {
					showProgress();
					requestContents(++m_nPageNum, getSelectedCategoryKey());
				}
			}
			
			if (m_btnGotoTop != null) {
				// The scroll-to-top button shows once the first row has scrolled off.
				if (firstVisibleItem > 0) {
					m_btnGotoTop.setVisibility(View.VISIBLE);
				} else {
					m_btnGotoTop.setVisibility(View.GONE);
				}
			}
		}
	};
	
	// ====================================================================
	// TAG - Get Data Part
	// ====================================================================
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		/**
		 * Runs on the UI thread after the empty background step: ends the refresh animation and
		 * requests the current page (1 after the reset) unless a load is already running.
		 */
		@Override
		protected void onPostExecute(String[] result) {
			getPulltoRefreshView().onRefreshComplete();
			
			if (!isDataLoading()) {
				requestContents(m_nPageNum, getSelectedCategoryKey());
			}
			
			// Shown even when no request was sent, because initConditionForDataUpdate already hid
			// the grid.
			showProgress();
			
			super.onPostExecute(result);
		}
		/**
		 * Does no UI work; the request is sent from onPostExecute, and
		 * initConditionForDataUpdate() was already called by onRefresh.
		 */
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}
	}
	
	private PullToRefreshBase.OnRefreshListener<GridView> m_refreshListener = new PullToRefreshBase.OnRefreshListener<GridView>() {

		@Override
		public void onRefresh(PullToRefreshBase<GridView> refreshView) {
			initConditionForDataUpdate();

			// Shared static timestamp that the sub-category view reads for its double-tap check.
			CNMainSubCateogoryView.m_lDoubleclickCheckingTime = (System.currentTimeMillis()); // 더블 클릭 선처리 부분
			new GetDataTask().execute();
		}
	};
	
	// ====================================================================
	// TAG - Register Fan - Listener
	// ====================================================================
	private CNMainRecommendedFanContentsManager.IRegisterRecommendedFanListener m_registerFanListner = new CNMainRecommendedFanContentsManager.IRegisterRecommendedFanListener() {

		// Fan panel events: show the panel, show the empty view, reload after fans are registered,
		// or show a one-button popup.
		@Override
		public void showRecommendFanContentsView() {
			showRecommendFansView();
		}

		@Override
		public void showRecommnedEmptyView() {
			showEmptyView();
		}

		@Override
		public void completeRegisterFans() {
			CNTrace.Error(">> completeRegisterFans");
			// After fans are registered, the page reloads from page 1 for the same key.
			initConditionForDataUpdate();
			requestContents(m_nPageNum, getSelectedCategoryKey());
		}

		@Override
		public void showDialog(int nStringId) {
			showDialogOneButton(nStringId);
		}
	};
	
	// ====================================================================
	// TAG - Regist Fan
	// ====================================================================
	public void completeRegisterFans(boolean isSuccess) {
		
		// Forwards the registration result to the fan panel; does nothing if the panel was never
		// created.
		if (m_recommendFanContentsView != null) {
			m_recommendFanContentsView.endRegisterFan(isSuccess);
		}
	}
	
	// ====================================================================
	// TAG - UI Control Part
	// ====================================================================
	public void showProgress() {
		// Requires m_context to be a CNMainActivity; does nothing after destroy.
		if (m_context != null) {
			((CNMainActivity) m_context).showProgressBar();
		}
	}
	
	public void hideProgress() {
		if (m_context != null) {
			((CNMainActivity) m_context).hideProgressBar();
		}
	}
	
	public void showEmptyView() {
		// The no-data view is inflated and added only once, filling the parent below the
		// sub-category bar.
		if (m_vNoDataView == null) {
			m_vNoDataView = m_inflater.inflate(R.layout.layout_no_data, null);

			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			param.addRule(RelativeLayout.BELOW, R.id.sub_category_view);
			param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

			m_vNoDataView.setLayoutParams(param);

			if (m_vContentsView != null) {
				((ViewGroup) m_vContentsView).addView(m_vNoDataView);
			}
		}
		
		int nStringId = R.string.no_data_msg;

		// "LIVE_FAVORITE" and "LIVE_MY" get their own messages; every other key gets the generic
		// one.
		if ("LIVE_FAVORITE".equals(getSelectedCategoryKey())) {
			nStringId = R.string.main_tv_pan_text1;
		} else if ("LIVE_MY".equals(getSelectedCategoryKey())) {
			nStringId = R.string.main_tv_use_text;
		} else if ("LIVE_MY".equals(getSelectedCategoryKey())) {
			nStringId = R.string.main_vod_pan_text1;
		}

		((TextView)m_vNoDataView.findViewById(R.id.tv_no_data)).setText(nStringId);
		// Hides the grid, the scroll-to-top button and the fan panel so that only the empty
		// message shows.
		m_vNoDataView.setVisibility(View.VISIBLE);

		if (m_vPulltoRefresh != null) {
			m_vPulltoRefresh.setVisibility(View.GONE);
		}

		if (m_btnGotoTop != null) {
			m_btnGotoTop.setVisibility(View.GONE);
		}

		if (m_recommendFanContentsView != null) {
			m_recommendFanContentsView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows only the fan panel, hiding the grid, button and empty view.
	 */
	private void showRecommendFansView() {

		if (m_vPulltoRefresh != null) {
			m_vPulltoRefresh.setVisibility(View.GONE);
		}

		if (m_btnGotoTop != null) {
			m_btnGotoTop.setVisibility(View.GONE);
		}

		if (m_vNoDataView != null) {
			m_vNoDataView.setVisibility(View.GONE);
		}

		if (m_recommendFanContentsView != null) {
			m_recommendFanContentsView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Shows the grid and button, hiding the empty view and fan panel.
	 */
	private void showListView() {

		if (m_vPulltoRefresh != null) {
			m_vPulltoRefresh.setVisibility(View.VISIBLE);
		}

		if (m_btnGotoTop != null) {
			m_btnGotoTop.setVisibility(View.VISIBLE);
		}

		if (m_vNoDataView != null) {
			m_vNoDataView.setVisibility(View.GONE);
		}

		if (m_recommendFanContentsView != null) {
			m_recommendFanContentsView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * This popup method and the ones below all delegate to m_context cast to CNMainActivity, so
	 * they need that activity and a page that has not been destroyed.
	 */
	public void showPopupLoginOfAdultId() { 
		((CNMainActivity) m_context).setMagBoxLogainOfAdultId();
	}
	
	public void showPopupLogin() {
		((CNMainActivity) m_context).setMagBoxLogain();
	}
	
	public void showPopupConfirmRealName() {
		((CNMainActivity) m_context).setMagBoxConfirmRealName();
	}
	
	public void showPopupAdult() {
		((CNMainActivity) m_context).setMagBoxAdult();
	}
	
	public void showPopupBlock2() {
		((CNMainActivity) m_context).setMagBoxBlock2();
	}
	
	public void showDialogOneButton(int nStringId) {
		((CNMainActivity) m_context).showOneButtonInfoPopup(nStringId);
	}
	
	public void showCategoryList() {
		((CNMainActivity) m_context).showCategoryList(getCategoryInfo(), getSelectedCategoryKey());
	}
	
	public void hideCategoryList() {
		CNUtilView.gone(((CNMainActivity) m_context).m_llMainCategoryList);
	}
	
	public void moveToPlayer(String strContentCode) {
		// The content code goes to the player as an intent extra.
		Intent intent = new Intent(m_context, CNPlayerActivity.class);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strContentCode);
		
		m_context.startActivity(intent);
	}
	
	public void moveToDetailPage(String strCode) {
		int nReqCode = -1;
		
		if(!TextUtils.isEmpty(strCode)) {
			
			Intent intent = null;
			// Codes starting with "M" open the movie detail screen with request code 200, and
			// codes starting with "P" open the program detail screen with 201. Results return to
			// CNMainActivity; an empty code or any other prefix does nothing.
			if(strCode.startsWith("M")) {
				intent = new Intent(m_context, CNMovieDetailActivity.class);
				nReqCode = 200; 
			} else if(strCode.startsWith("P")){
				intent = new Intent(m_context, CNProgramDetailActivity.class);
				nReqCode = 201;
			}
			
			if (intent == null) {
				return;
			}
			
			intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", strCode);
			
			if(nReqCode > 0) {
				((CNMainActivity)m_context).startActivityForResult(intent, nReqCode);
			} else {
				m_context.startActivity(intent);
			}
		}
	}
	
	// ====================================================================
	// TAG - IMainPageManager 구현부
	// ====================================================================
	@Override
	public View getContentView() {
		return m_vContentsView;
	}
	
	/**
	 * 처음 페이지를 로딩할 때.
	 */
	@Override
	public void loadPage() {
		// First load of the page: corrects the selection for login and adult status, matches the
		// category list to it, then requests page 1.
		boolean showAdultCategory = false;
		
		if (!CNLoginProcessor.isLogin()) { // 로그인 여부에 따른 카테고리 처리
			// When logged out, an empty, adult or login-only key is replaced. The default key is
			// used when the first sub-category key (or the default, if there are no
			// sub-categories) is non-empty; otherwise the first category entry's key is used.
			if (TextUtils.isEmpty(m_strSelectedKey) || isAdultCategory(m_strSelectedKey) || m_categoryManager.isNecessaryLoginInfoCategory(m_strSelectedKey)) {
				if(!TextUtils.isEmpty(getSubCategoryInfo() != null && getSubCategoryInfo().length > 0 ? getSubCategoryInfo()[0] : getDefaultCategory())) {
					m_strSelectedKey = getDefaultCategory();
				} else {
					if(m_arrCategoryInfo != null && m_arrCategoryInfo.size() > 0 && m_arrCategoryInfo.get(0) != null) {
						m_strSelectedKey = m_arrCategoryInfo.get(0).getCategoryUniqueKey();
					}
				}
			}
			
			showAdultCategory = false;
		} else if (!CNUtility.isAdult() && isAdultCategory(m_strSelectedKey)) {
			if(!TextUtils.isEmpty(getDefaultCategory())) {
				m_strSelectedKey = getDefaultCategory();
			} else {
				if(m_arrCategoryInfo != null && m_arrCategoryInfo.size() > 0 && m_arrCategoryInfo.get(0) != null) {
					m_strSelectedKey = m_arrCategoryInfo.get(0).getCategoryUniqueKey();
				}
			}
			
			showAdultCategory = false;
		} else {
			// Adult categories are offered only to logged-in adults outside tstore mode.
			if (m_isTstoreMode) {
				showAdultCategory = false;
			} else {
				showAdultCategory = true;
			}
		}
		
		// The category list is rebuilt only when its adult entries do not match the decision; for
		// example, a list with adult entries is refreshed without them when showAdultCategory is
		// false.
		boolean hasAdultCategory = m_categoryManager.hasAdultCategory();
		if (!showAdultCategory && hasAdultCategory) {
			setCategoryInfo(m_categoryManager.getRefreshedCategoryList(false));
		} else if (showAdultCategory && !hasAdultCategory) {
			setCategoryInfo(m_categoryManager.getRefreshedCategoryList(true));
		} 
		
		// Persists the corrected key; the reset then creates the content list that setListAdapter
		// hands to the adapter.
		setCategoryKey(m_strSelectedKey);
		initConditionForDataUpdate();
		
		setListAdapter(getContents());
		requestContents(m_nPageNum, m_strSelectedKey);
	}
	
	/**
	 * Pager 가 선택되어질때 처리부분
	 */
	@Override
	public void onPositionFocused() {
		// On focus, the stored key is read, falling back to the first sub-category key or the
		// default; data is reloaded only when that key differs from the current one.
		String strKey = CNUtilPreference.get(getPrefKeyOfSelectedCategory(), getSubCategoryInfo() != null && getSubCategoryInfo().length > 0 ? getSubCategoryInfo()[0] : getDefaultCategory());
		
		if (!TextUtils.isEmpty(strKey) && !strKey.equals(m_strSelectedKey)) {
			setCategoryKey(strKey);
			initConditionForDataUpdate();
			requestContents(m_nPageNum, strKey);
		}
	}

	/**
	 * Category(BIG) 선택이 되었을때.
	 */
	@Override
	public void onCategorySelected( String strNewCategoryKey) {
		// The category list is hidden first on every path.
		hideCategoryList();
		
		// A login-only category is selected provisionally, with the old key saved, and the login
		// popup is shown; onLoginTryingCanceled restores the old key.
		if (!CNLoginProcessor.isLogin() && m_categoryManager.isNecessaryLoginInfoCategory(strNewCategoryKey)) {
			m_strTempCategory = getSelectedCategoryKey();
			setCategoryKey(strNewCategoryKey);
			showPopupLogin();
		} else if (!CNUtility.isAdult() && isAdultCategory(strNewCategoryKey)) {
			// For adult categories the popup depends on state: login if logged out, name
			// confirmation if unconfirmed, otherwise the adult popup, after the previous key has
			// been restored at once.
			m_strTempCategory = getSelectedCategoryKey();
			setCategoryKey(strNewCategoryKey);

			if (!CNLoginProcessor.isLogin()) {
				showPopupLoginOfAdultId();
			} else if (!CNLoginProcessor.isConfirmRealName()) {
				showPopupConfirmRealName();
			} else {
				onLoginTryingCanceled();
				showPopupAdult();
			}
		} else if ("VOD_TOWN".equals(strNewCategoryKey)) { // 마이타운
			
			// Opens a web view with the URL and name of the current category item; the selection
			// is not changed on this path.
			if( m_itemCategory != null) {
				Intent intent = new Intent((Activity)m_context, CNWebViewActivity.class);
				intent.putExtra("setURL", m_itemCategory.getApiUrl());
				intent.putExtra("setTitle", m_itemCategory.getCategoryName());
				intent.putExtra("setPage", "myTown");
				((Activity)m_context).startActivity(intent);
				
				CNGoogleAnalysis.setScreenName("/tvinghome/broad/" + getSelectedCategoryKey());
			}
			
		} else {
			// Reloads only when the key changes. requestContents selects the new key itself, and
			// the call below repeats the selection so that a re-tap refreshes the bar highlight.
			if (getSelectedCategoryKey() == null || !getSelectedCategoryKey().equals(strNewCategoryKey)) {
				initConditionForDataUpdate();
				requestContents(m_nPageNum, strNewCategoryKey);
				
				CNGoogleAnalysis.setScreenName("/tvinghome/" + getMostCateogyName(m_nPagerPosition) + "/" + strNewCategoryKey);
			}
			
			setCategoryKey(strNewCategoryKey);
			CNMainSubCateogoryView.m_lDoubleclickCheckingTime = (System.currentTimeMillis());
		}
	}
	
	/**
	 * Maps pager positions 1–4 to a name for the analytics path; for example, position 2 and key
	 * "X" give "/tvinghome/vod/X". Any other position gives an empty name, as in "/tvinghome//X".
	 */
	private String getMostCateogyName(int nPagePosition) {
		String strCategoryName = "";
		
		switch (nPagePosition) {
		
		case 1:
			strCategoryName = "livetv";
			
			break;
		case 2:
			strCategoryName = "vod";
			
			break;
		case 3:
			strCategoryName = "movie";
			
			break;
		case 4:
			strCategoryName = "free";
			
			break;
		default:
			
			break;
		}
		
		return strCategoryName;
	}

	/**
	 * Login 상자를 선택하지 않았을 때 카테고리 처리.
	 */
	@Override
	public void onLoginTryingCanceled() {
		// Restores the key saved before the popup, if any, and clears it so a second cancel does
		// nothing.
		if (!TextUtils.isEmpty(m_strTempCategory)) {
			setCategoryKey(m_strTempCategory);
		}
		
		m_strTempCategory = null;
	}
	
	/**
	 * 메모리 해제
	 */
	@Override
	public void destroy() {
		// Frees the page's lists, adapter, views and context; the page must not be used
		// afterwards.
		destroyCommonMemery();
	}
	
	// ====================================================================
	// TAG - OnItemClickLisenter 구현부
	// ====================================================================
	@Override
	public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
		// The content item is read from the cell's tag stored under the thumbnail id; cells
		// without that tag are ignored.
		CNBaseContentInfo contentInfo = (CNBaseContentInfo)convertView.getTag(R.id.iv_thumbnail);
		
		if(contentInfo != null) {
			onItemClickListener(contentInfo);
		}
	}
	
	abstract void onItemClickListener(CNBaseContentInfo contentInfo);
	
	// ====================================================================
	// TAG - 성인인증부분 
	// ====================================================================
	public boolean isComfirmedAdultContent(boolean isAdultContent) {
		// Returns true for non-adult content or an adult user. Otherwise it shows the popup for
		// the user's state (login, name confirmation or adult) and returns false.
		if (isAdultContent && !CNUtility.isAdult()) {
			if (CNLoginProcessor.isLogin()) {
				if (CNLoginProcessor.isConfirmRealName()) {
					showPopupAdult();
				} else {
					showPopupConfirmRealName();
				}
			} else {
				showPopupLoginOfAdultId();
			}
			
			return false;
		}
		
		return true;
	}
	
	/**
	 * Called with -1 on each reset. The getters below supply the preference key for the saved
	 * selection, the fallback key and the map keys read by initCategories.
	 */
	abstract void setContentType(int nContentType);
	
	abstract String getPrefKeyOfSelectedCategory();
	
	abstract String getDefaultCategory();
	
	abstract String getSubCategory();
	
	abstract String getBigCategory();
	
	abstract String getfilterCategory();
}
