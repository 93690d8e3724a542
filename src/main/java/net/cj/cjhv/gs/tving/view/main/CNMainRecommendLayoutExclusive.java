/*
 * A LinearLayout that shows banner items in a two-column GridView, limited to six items until the
 * user expands it, and opens a web view when an item is tapped. Callers add items with
 * addExclusiveData and then call notifyDataSetChanged. That method hides or shows the layout, sets
 * the more/less arrow, and sets the grid's height explicitly from its row count. The inner adapter
 * reads the outer m_arrExclusiveList directly and holds the expanded flag. A tap first passes an
 * adult-content check, then picks a link URL and page tag from the item's template type.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.data.CNExclusiveInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

public class CNMainRecommendLayoutExclusive extends LinearLayout {
	private Context m_context;
	/**
	 * Height in dp of one grid row including its margin; it is multiplied by the row count because
	 * the grid's height is set by hand.
	 */
	private final int BOTTOM_GRIDITEM_AND_MARGIN_HEIGHT = 76;

	private GridView gvExclusivelist;
	private ArrayList<CNExclusiveInfo> m_arrExclusiveList;
	private ExclusiveAdpater mAdapter;
	
	private View m_vMoreSee;			/** 전체보기/닫기 버튼 */
	/**
	 * Arrow image whose background shows whether the grid can be opened or closed.
	 */
	private View m_vArrowMoreSee;
	
	public CNMainRecommendLayoutExclusive(Context context) {
		this(context, null);
	}

	public CNMainRecommendLayoutExclusive(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_context = context;
		initExclusiveView();
	}

	/** 전체보기 클릭 */
	private OnClickListener m_onClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Toggling the flag switches the adapter's count between at most six and all items,
			// and notifyDataSetChanged resizes the grid to match.
			if (mAdapter != null) {
				mAdapter.setIsShowMoreItems(!mAdapter.isShowMoreItems());
				notifyDataSetChanged();
			}
		}
	};

	private AdapterView.OnItemClickListener m_onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) {
			// The item comes from the row's tag set in getView, not from the index.
			CNExclusiveInfo mInfo = (CNExclusiveInfo) v.getTag();
			if (mInfo != null) {
				// Adult items stop here when the check has already shown a dialog.
				if(!checkContentPermission(mInfo.isAdultYN())){
					return;
				}
				
				// GA. 전용관 클릭
				CNGoogleAnalysis.setEventClick("/recommendation/bottombanner/" + mInfo.getThemeSeq());

				Intent intent = new Intent((Activity) m_context, CNWebViewActivity.class);
				String strLinkUrl = "";
				// Template type "L" opens the item's own link URL as a banner page, and any other
				// type builds a theater URL from the theme sequence; getTemplateType must not be
				// null here.
				if (mInfo.getTemplateType().equals("L")) {
					strLinkUrl = mInfo.getListImageLinkUrl();
					intent.putExtra("setPage", "banner_AD");
				} else {
					strLinkUrl = CNAPI.getTheaterLinkUrl(mInfo.getThemeSeq());
					intent.putExtra("setPage", "theme_OnlyContents");
				}
				
				strLinkUrl = CNUtilString.parseURLAutoToken(strLinkUrl, m_context);
				// After token parsing, a URL containing the town list path replaces the page tag
				// with myTown.
				if(!TextUtils.isEmpty(strLinkUrl) 
						&& strLinkUrl.contains("/app/town/list.tving")) {
					intent.putExtra("setPage", "myTown");
				}
				intent.putExtra("setURL", strLinkUrl);
				intent.putExtra("setTitle", mInfo.getTitle());
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				((Activity) m_context).startActivity(intent);
			}
		}

	};

	public void notifyDataSetChanged() {
		int nTotalDataSize = 0;
		if (m_arrExclusiveList != null) {
			nTotalDataSize = m_arrExclusiveList.size();
		}

		// A null or empty list hides the whole layout.
		if (nTotalDataSize <= 0) {
			setVisibility(View.GONE);
		} else {
			if (this.getVisibility() == View.GONE) {
				this.setVisibility(View.VISIBLE);
			}

			int nLineCount = 0;
			if (mAdapter != null) {
				// The open arrow shows only while the grid is collapsed and holds more than six
				// items; otherwise, including six or fewer items, the closed arrow shows.
				if (mAdapter.isShowMoreItems() == false && nTotalDataSize > 6) {
					m_vArrowMoreSee.setBackgroundResource(R.drawable.cmn_more_open_btn);
				} else {
					m_vArrowMoreSee.setBackgroundResource(R.drawable.cmn_more_closed_btn);
				}

				nLineCount = mAdapter.getLineCount();
				mAdapter.notifyDataSetChanged();
			}

			if (gvExclusivelist != null) {

				ViewGroup.LayoutParams params = gvExclusivelist.getLayoutParams();
				// Pixel height of one row times the row count. With seven items collapsed,
				// getCount gives 6 and the grid gets 3 rows; expanded, it gives 7 and the grid
				// gets 4 rows.
				params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CNUtilDip.getDipScreen(m_context, BOTTOM_GRIDITEM_AND_MARGIN_HEIGHT), CNApplication.getDisplayMetrics()) * nLineCount;
				gvExclusivelist.setLayoutParams(params);
				gvExclusivelist.requestLayout();
			}
		}
	}

	/**
	 * Hides the layout directly; items added later appear only after notifyDataSetChanged.
	 */
	public void removeItems() {
		if (m_arrExclusiveList != null) {
			m_arrExclusiveList.clear();
		}

		this.setVisibility(View.GONE);
	}

	/**
	 * Null items are skipped, and the list is created here if it does not exist yet.
	 */
	public void addExclusiveData(CNExclusiveInfo item) {
		if (m_arrExclusiveList == null)
			m_arrExclusiveList = new ArrayList<CNExclusiveInfo>();
		if (item != null) {
			m_arrExclusiveList.add(item);
		}
	}

	private class ExclusiveAdpater extends BaseAdapter {

		private LayoutInflater inflater;

		private final int BOTTOM_GRIDVIEW_HEIGHT = 70;
		private final int BOTTOM_GRIDVIEW_WIDTH = 169;

		private DisplayMetrics dm;
		/**
		 * Pixel sizes are worked out on first use and cached, with -1 meaning not yet computed.
		 */
		private int m_nParameterHeight = -1;
		private int m_nParameterWidth = -1;
		private int nWidthDp = -1;

		private boolean m_isShowMore = false;

		public ExclusiveAdpater() {
			// Replaces the outer list with a new empty one; this runs from initExclusiveView
			// during construction, so the list starts empty.
			m_arrExclusiveList = new ArrayList<CNExclusiveInfo>();
		}

		public boolean isShowMoreItems() {

			return m_isShowMore;
		}

		public void setIsShowMoreItems(boolean isShowMore) {
			m_isShowMore = isShowMore;
		}

		/**
		 * Rows are count divided by 2, rounded up for two columns; for example, 5 items give 3
		 * rows.
		 */
		public int getLineCount() {
			int nLineCount = 0;
			int nTotalCount = this.getCount();

			if (nTotalCount > 0) {
				nLineCount = nTotalCount / 2;

				if (nTotalCount % 2 > 0) {
					nLineCount += 1;
				}
			}
			return nLineCount;
		}

		@Override
		public int getCount() {
			int nCount = 0;
			if (m_arrExclusiveList != null) {
				nCount = m_arrExclusiveList.size();
				// Collapsed, the grid shows at most six items, which is three rows.
				if (!isShowMoreItems() && nCount > 6) {
					nCount = 6;
				}
			}

			return nCount;
		}

		@Override
		public Object getItem(int nPosition) {
			return null;
		}

		@Override
		public long getItemId(int nPosition) {
			return 0;
		}

		private int getItemWidth() {
			if (m_nParameterWidth < 0) {
				if (dm == null)
					dm = getResources().getDisplayMetrics();

				// Half of the screen width in dp after subtracting 16 and 6; for example, a 360 dp
				// wide screen gives (360 - 22) / 2 = 169 dp.
				nWidthDp = (int) ((dm.widthPixels / dm.density) - 16 - 6) / 2;// 16: 양쪽 마진 합
				m_nParameterWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nWidthDp, dm);

			}
			return m_nParameterWidth;
		}

		private int getItemHeight() {
			if (m_nParameterHeight < 0) {
				if (dm == null)
					dm = getResources().getDisplayMetrics();

				int nHeightDP = 0;
				if (nWidthDp > 0) {
					// Keeps the 70:169 height-to-width ratio, so 169 dp wide gives 70 dp high.
					// This relies on getItemWidth having set nWidthDp first, as getView does.
					nHeightDP = 		nWidthDp*BOTTOM_GRIDVIEW_HEIGHT/  BOTTOM_GRIDVIEW_WIDTH ;
				} else {
					nHeightDP = CNUtilDip.getDipScreen(m_context, BOTTOM_GRIDVIEW_HEIGHT);
				}

				m_nParameterHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nHeightDP, dm);

			}
			return m_nParameterHeight;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup paret) {

			View rowView = convertView;
			if (rowView == null) {
				if (inflater == null)
					inflater = LayoutInflater.from(m_context);

				rowView = inflater.inflate(R.layout.layout_general_recommend_banner_row, paret, false);

				ImageView ivBannerView = (ImageView) rowView.findViewById(R.id.iv_banner_view);

				ViewGroup.LayoutParams params = rowView.getLayoutParams();
				// Sizes are set only on newly inflated rows; recycled rows keep the size they
				// already have.
				params.width = getItemWidth();
				params.height = getItemHeight();

				rowView.setLayoutParams(params);
				// The image view is stored under its id key, so the row's plain tag can later hold
				// the item.
				rowView.setTag(R.id.iv_banner_view, ivBannerView);
			}

			final CNExclusiveInfo mInfo = m_arrExclusiveList.get(position);
			if (mInfo != null) {
				CNImageLoader.displayImage(mInfo.getListImage(), (ImageView) rowView.findViewById(R.id.iv_banner_view), true);
				rowView.setTag(mInfo);
			}

			return rowView;
		}

	}
	
	private void initExclusiveView() {
		inflate(m_context, R.layout.layout_main_recommend_exclusive, this);
		CNUtilDip.applyAutoLayout(CNApplication.getDisplayMetrics(), 1, this);
		
		m_vMoreSee = findViewById(R.id.ll_more_see);
		m_vMoreSee.setOnClickListener(m_onClickListener);
		m_vArrowMoreSee = findViewById(R.id.img_more_see);
		
		gvExclusivelist = (GridView) findViewById(R.id.gv_exclusice);
		mAdapter = new ExclusiveAdpater();
		gvExclusivelist.setAdapter(mAdapter);
		gvExclusivelist.setOnItemClickListener(m_onItemClickListener);
		
		
	}
	
	/**
	 * For adult content it checks login, then real-name confirmation, then adult status, and the
	 * first failure shows its message box and returns false. Content not marked adult always
	 * passes.
	 */
	public boolean checkContentPermission(boolean isForAdultContent) {
		if (isForAdultContent) {
			if ( !CNLoginProcessor.isLogin() ) {// 로그인 여부 확인
				((CNActivity) m_context).showMsgBox(m_context, 3, CNDialog.MSGBOX_TYPE_OK_CANCEL, getResources().getString(R.string.dialog_description_need_login), "\ucde8\uc18c", "\ub85c\uadf8\uc778");
				return false;
			}
			
			if(!CNLoginProcessor.isConfirmRealName()){			// 실명인증 여부 확인
				((CNActivity) m_context).showMsgBox(m_context, 18, CNDialog.MSGBOX_TYPE_OK_CANCEL, getResources().getString(R.string.dialog_description_confirm_realname), "\ucde8\uc18c", "\ud655\uc778");
				return false;
			}
			
			if(!CNUtility.getAdult()){
				((CNActivity) m_context).showMsgBox(m_context, 12, CNDialog.MSGBOX_TYPE_OK, getResources().getString(R.string.dialog_description_adult_contents), "\ud655\uc778", "");
				return false;
			}
		}
		
		return true;
	}
	
}
