/*
 * Backs an expandable FAQ list: each CNFAQInfo is a group row showing its title and an arrow for
 * its expanded state, and each group has one child row that renders the FAQ's HTML content in a
 * WebView. getChildView wraps the content in a minimal HTML page, resets the recycled WebView and
 * loads that page from the string. CNWebRedirectActionClient then handles tapped links, sending
 * mailto and tel links to an external app and loading the rest in the same view. The arrow of the
 * most recently bound group row is kept in a field that onItemClick toggles together with one
 * adapter-wide flag.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.useinfo;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressLint ("Instantiatable")
public class CNUseInfoExpandableAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {
	
	// Holds the context exactly as passed in, not its application context.
	public 	Context 											m_Context 					= null;
	// WebView of the child row most recently bound, reassigned on every getChildView call.
	private WebView 											m_wvChild	 				= null;
	private ArrayList<CNFAQInfo> 								m_arrListFAQInfo 			= null;
	// Indexed by group, then by child; only getChild reads it.
	private ArrayList<ArrayList<ArrayList<String>>> 			m_arrListChildren 			= null;
	private ImageView 											m_ivArrow 					= null;
	// The last full HTML page built by getChildView.
	private 	String 											m_strHtmlConverter			= "" ;
	private boolean												m_isChecked					= false;
	
	public CNUseInfoExpandableAdapter(
			Context context, 
			ArrayList<CNFAQInfo> NoticeInfo_group, 
			ArrayList<ArrayList<ArrayList<String>>> children) {
		m_Context = context;
		m_arrListFAQInfo = NoticeInfo_group;
		m_arrListChildren  = children;
	}
	
  
	public View getGroupView(int nGroupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		
        if (convertView == null) {
        	convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_setting_expandable_group_faq, parent, false);
        }

        if(m_arrListFAQInfo == null || m_arrListFAQInfo.size() > 0 ) {
        	CNFAQInfo faqInfo = null;
        	faqInfo = m_arrListFAQInfo.get(nGroupPosition);
        	if(faqInfo != null ) {
        		TextView tvGroupTitle   = (TextView) convertView.findViewById(R.id.txGroup_title);
                // Replaces the shared arrow field with this row's arrow, so later onItemClick
                // calls act on the row bound last.
                m_ivArrow = (ImageView) convertView.findViewById(R.id.imArrow_expand);
                tvGroupTitle.setText(faqInfo.getTitle());
                if(isExpanded) {
                	m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_on);
				} else {
					m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_off);
				}
        	}
		}
        
        return convertView;
        
	}

	@SuppressLint({ "InlinedApi", "SetJavaScriptEnabled" })
	public View getChildView(int nGroupPosition, int nChildPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		CNTrace.Debug(">> CNUserInfoExpandableAdapter::getChildView()");
		
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_setting_expandable_useinfo_child, parent, false);
        }

        if(m_arrListFAQInfo == null || m_arrListFAQInfo.size() > 0 ) {
        	CNFAQInfo faqInfo = null;
        	faqInfo = m_arrListFAQInfo.get(nGroupPosition);
        	
        	if(faqInfo != null ) {
        		// The content becomes the body of a small page, so content "<p>Q</p>" is loaded as
        		// html and body tags around that paragraph, preceded by a meta header.
        		m_strHtmlConverter  = "<meta http-equiv='Content-Type' content='text/html; charset=utf-16le'><html><body>"+
		                              faqInfo.getContent() +
		                              "</body></html>";
        		
        		CNTrace.Debug("++ html = "+m_strHtmlConverter);
				m_wvChild = (WebView) convertView.findViewById(R.id.wb_Child);
				
				// View Clear 
			    m_wvChild.clearView();
			    // The WebView comes from a possibly recycled row, so its cache, history and page
			    // are wiped before new content is loaded and the previous group's answer does not
			    // carry over.
			    m_wvChild.clearCache(true);
			    m_wvChild.clearHistory();
			    m_wvChild.loadUrl("about:blank");
			    
			    // WebView Size
			    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			    // A WRAP_CONTENT height lets the row grow to fit the loaded page, and the
			    // scrollbars below are turned off to match.
			    m_wvChild.setLayoutParams(layoutParams);
			    
				m_wvChild.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
				m_wvChild.setScrollbarFadingEnabled(false);
				
				m_wvChild.setHorizontalScrollBarEnabled(false);
				m_wvChild.setVerticalScrollBarEnabled(false);
				
				// WebView Attribute 
				m_wvChild.getSettings().setJavaScriptEnabled( true );
				m_wvChild.getSettings().setJavaScriptEnabled( true );
				// LOAD_NO_CACHE fetches any resource the content refers to fresh on each bind
				// instead of reusing a cached copy.
				m_wvChild.getSettings().setCacheMode( WebSettings.LOAD_NO_CACHE );
				// With an empty base URL the page comes from the string built above rather than
				// from a network fetch.
				m_wvChild.loadDataWithBaseURL("" , m_strHtmlConverter, "text/html", "UTF-8", null);  // Async 로 처리됨
	    		// A new client is installed on every bind, and it decides what happens when a link
	    		// inside the answer is tapped.
	    		m_wvChild.setWebViewClient(new CNWebRedirectActionClient());
        	}
        }   
        return convertView;
	}
	
	// Each FAQ expands to a single row showing its whole answer.
	public int getChildrenCount(int nGroupPosition) {
		return 1 ;
	}
	
	public Object getGroup(int nGroupPosition) {
		return m_arrListFAQInfo.get(nGroupPosition);
	}
	
	public int getGroupCount() {
		return m_arrListFAQInfo.size();
	}
	
 
	public long getGroupId(int nGroupPosition) {
		return nGroupPosition;
	}

	// Throws IndexOutOfBoundsException if the children list is shorter than the FAQ list, because
	// both use the same group positions.
	public ArrayList<String> getChild(int nGroupPosition, int nChildPosition) {
		return m_arrListChildren.get(nGroupPosition).get(nChildPosition);
	}

	public long getChildId(int nGroupPosition, int nChildPosition) {
		CNTrace.Debug(">> CNUseInfoExpandableAdapter::getChildId()");
		CNTrace.Debug("++ 부모 Position ="+Integer.toString(nGroupPosition));
		CNTrace.Debug("++ 자식 Position ="+Integer.toString(nChildPosition));
		// The id is the child position alone, so with one child per group every child id is 0.
		return nChildPosition;

	}
	
	public boolean areAllItemsEnabled() {
        return true;
	}

	
	public boolean hasStableIds() {
		return true;
	}

	
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	

	public void onClick(View v) {

	}


	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CNTrace.Debug(">> CNUseInfoExpandableAdapter::onItemClick()");
		 // Alternates on each click: the first shows the "on" arrow, the next the "off" arrow.
		 if(m_isChecked) {
			 CNTrace.Debug("++ isChecked");
			 m_isChecked = false;
			 m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_off);
		 } else {
			 m_isChecked = true;
			 m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_on);
		 }
	}
	
    private class CNWebRedirectActionClient extends WebViewClient {
    	
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {
            // Mail and phone links are handed to an external app. Other tapped links open inside
            // the same WebView. Returning true tells the WebView the navigation has been handled.
            if (strUrl != null && (strUrl.startsWith("mailto:") || strUrl.startsWith("tel:"))) {
                // If no installed app accepts the link, the failure is only logged and the tap
                // still counts as handled.
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl)));
                } catch (ActivityNotFoundException e) {
                    CNTrace.Debug("++ no app for " + strUrl);
                }
                return true;
            }
            // Other schemes, such as http, replace the answer page inside this same row's WebView.
            view.loadUrl(strUrl);
            return true;  
        }
        
		/**
		 * Runs after each page finishes loading and sets a fixed light grey background on the
		 * view.
		 */
		@Override
		public void onPageFinished(WebView view, String strUrl) {
               // WebView Back Ground 
               view.setBackgroundColor(Color.parseColor("#f7f7f7"));
		}
        
    }

}
