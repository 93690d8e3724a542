/*
 * Shows FAQ entries in an expandable list: each group row shows a CNFAQInfo title with an open or
 * closed arrow, and each group has exactly one child that renders that entry's content as HTML in
 * a WebView. The child view takes its text from the group's CNFAQInfo; the nested m_arrChildren
 * lists only back getChild. m_ivArrow and m_wvChild hold the views bound last, which onItemClick
 * and the console client then act on.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.faq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNFAQInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNFAQExpandableAdapter2 extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener  {

	private ImageView m_ivArrow;
	/**
	 * Toggle flag flipped by onItemClick; it is separate from the list's own expanded state.
	 */
	private boolean m_isChecked = false;
	private ArrayList<CNFAQInfo> m_FAQInfo;
	/**
	 * Indexed as [group][child] and read only by getChild.
	 */
	private ArrayList<ArrayList<ArrayList<String>>> m_arrChildren;
	/**
	 * WebView of the child row bound most recently.
	 */
	WebView m_wvChild ;
	
	public CNFAQExpandableAdapter2(Context context,
			 ArrayList<CNFAQInfo>              arrNoticeInfoGroup,
			 ArrayList<ArrayList<ArrayList<String>>> arrChildren) {
		m_FAQInfo     = arrNoticeInfoGroup;
		m_arrChildren = arrChildren;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	//앞이 그룹 인덱스, 뒤가 child 인덱스
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View getChildView(int nGroupPosition, int nChildPosition,
			boolean isLastChild, View view, ViewGroup viewgroup) {
		CNTrace.Debug(">> CNFAQExpandableAdapter2::getChildView()");
		
		if( view == null ) {
			view =  LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.layout_setting_expandable_child_useinfo, viewgroup, false);
		}
		
		// Skips binding when the group index is past the end of the list.
		if( m_FAQInfo != null && m_FAQInfo.size() <= nGroupPosition )
			return view;
		
		CNFAQInfo faqInfo  = m_FAQInfo.get(nGroupPosition);						
				
		if(faqInfo != null) {
			
			// Wraps the raw content in a page; for content "<p>A</p>" the body becomes
			// "<body><p>A</p></body>" after the meta tag.
			String strHtmlConverter = "<meta http-equiv='Content-Type' content='text/html; charset=utf-16le'><html><body>" + faqInfo.getContent() + "</body></html>";

			CNTrace.Debug("++ html = " + strHtmlConverter);
			
			m_wvChild = (WebView)view.findViewById(R.id.webview_for_faq);	
			// Recycled child views keep the old WebView, so it is cleared and blanked before the
			// new entry loads, so that an earlier FAQ text does not show.
			m_wvChild.clearView();
			m_wvChild.clearCache(true);
			m_wvChild.clearHistory();
			m_wvChild.loadUrl("about:blank");
			
			// Wrap-content height lets the row grow to the page's height, and with scrollbars off
			// below the page does not scroll inside the list.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			m_wvChild.setLayoutParams(layoutParams);
			
			m_wvChild.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
			m_wvChild.setScrollbarFadingEnabled(false);
			m_wvChild.setHorizontalScrollBarEnabled(false); //Horizental 스크롤 막기
			m_wvChild.setVerticalScrollBarEnabled(false); //Vertical 스크롤 막기
						
			m_wvChild.getSettings().setJavaScriptEnabled(true);			//웹뷰에서 자바스크립트를 실행할 수 있도록 기능을 추가
			m_wvChild.getSettings().setJavaScriptEnabled(true);			//웹페이지 자바스크립트 허용
			m_wvChild.getSettings().setCacheMode (WebSettings.LOAD_NO_CACHE); //캐시타지 않게
			
			// The empty base URL and the UTF-8 argument apply to the built string, not to a remote
			// page.
			m_wvChild.loadDataWithBaseURL("", strHtmlConverter, "text/html", "UTF-8", null);
			// Setting the client makes every finished load repaint the background.
			m_wvChild.setWebViewClient(new CNWebRedirectActionClient());

		}	
				
		return view ;
	}

	@Override
	public boolean isChildSelectable(int nArg0, int nArg1) {
		return true;
	}

	@Override
	public int getChildrenCount(int nGroupPosition) {
		// Each group expands to a single WebView row, so child position is always 0.
		return 1;
	}

	@Override
	public Object getGroup(int nGroupPosition) {
		// Returns null instead of throwing for an index past the end or a null list.
		return m_FAQInfo != null && m_FAQInfo.size() > nGroupPosition ? m_FAQInfo.get(nGroupPosition) : null;
	}

	@Override
	public int getGroupCount() {
		return m_FAQInfo != null ? m_FAQInfo.size() : 0;
	}

	@Override
	public long getGroupId(int GroupPosition) {
		return GroupPosition;
	}

	@Override
	public ArrayList<String> getChild(int nGroupPosition, int nChildPosition) {
		// Each level is checked before it is indexed, so a missing group or child gives null.
		return m_arrChildren != null && m_arrChildren.size() > nGroupPosition &&
			   m_arrChildren.get(nGroupPosition) != null &&
			   m_arrChildren.get(nGroupPosition).size() > nChildPosition ?
			   m_arrChildren.get(nGroupPosition).get(nChildPosition) : null;
	}

	//child id
	@Override
	public long getChildId(int nGroupPosition, int nChildPosition) {
		CNTrace.Debug(">> CNFAQExpandableAdapter2::getChildId()");
		CNTrace.Debug("++ 부모 Position", Integer.toString(nGroupPosition));
		CNTrace.Debug("++ 자식 Position", Integer.toString(nChildPosition));
		// Only the child position is returned; with one child per group this is 0 for every group.
		return nChildPosition;
	}

	@Override
	public View getGroupView(int nGroupPosition, boolean isExpanded, View view,
			ViewGroup viewgroup) {
		if( view ==  null ) {
			view =  LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.layout_setting_expandable_group_faq, viewgroup, false);
		}
		
		// Only an empty list is caught here; an index past the end still reaches get.
		if( m_FAQInfo != null && m_FAQInfo.size() <= 0 )
			return view;
		
		CNFAQInfo faqInfo = m_FAQInfo.get(nGroupPosition);
		if( faqInfo == null )
			return view;
		
		TextView tvGroupTitle = (TextView)view.findViewById(R.id.txGroup_title);
		tvGroupTitle.setText(faqInfo.getTitle());
		
		//화살표
		m_ivArrow = (ImageView)view.findViewById(R.id.imArrow_expand);		
		
		//화살표 모양 변경
		if(isExpanded){
			m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_on);	
			
		} else {
			m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_off);			
		}
		
		return view ;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	public void onClick(View v) {

	}
	
	/**
	 * Changes m_ivArrow, the arrow of the group row bound last, not the clicked view argument.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index,
			long id) {
		CNTrace.Debug(">> CNFAQExpandableAdapter2::onItemClick()");
	
		//화살표 모양 변경
		if(m_isChecked){
			CNTrace.Debug("++isChecked");
			m_isChecked = false;
			m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_off);			
			
		}else{
			m_isChecked = true;
			m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_on);				
		}	
		
	}
	
	private class CNWebRedirectActionClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			// Applied after each page load so the WebView matches the list's gray.
			view.setBackgroundColor(Color.parseColor("#f7f7f7"));   //0xf7f7f7
		}
	}
	private class CNWebChromeClient extends WebChromeClient {
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		  // Logs each console message with m_wvChild's content height and view height; returning
		  // true marks the message as handled.
		  CNTrace.Error("logging " + consoleMessage.message() + " contentHeight: " + m_wvChild.getContentHeight() + " height: " + m_wvChild.getHeight());
		  return true;
		}
	}
}
