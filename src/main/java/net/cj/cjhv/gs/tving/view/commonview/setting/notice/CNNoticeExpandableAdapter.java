/*
 * Backs an expandable notice list in settings: each CNNoticeInfo is one group row showing its
 * title and formatted modification date, and each group has one child row that renders that
 * notice's HTML content as styled text. The list view calls getGroupCount and getGroupView to draw
 * headers, then getChildrenCount and getChildView when a group is expanded, and both views read
 * the same notice by group position. The children list passed to the constructor is returned only
 * by getChild and is never used to draw rows. The arrow image is tracked in a field shared by all
 * rows, which getGroupView sets and onItemClick updates.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNNoticeInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;

@SuppressLint("ResourceAsColor")
public class CNNoticeExpandableAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {
	/**
	 * Static, so every adapter instance shares it and each constructor call replaces it; it holds
	 * the application context rather than the context passed in.
	 */
	public 	static 	Context 											m_context 				= null;
	/**
	 * Set to the layout of the group row most recently bound by getGroupView.
	 */
	private RelativeLayout 												m_rlExpandgroup 		= null;
	private ArrayList<CNNoticeInfo> 									m_arrNoticeInfo 		= null;
	/**
	 * Indexed by group, then by child, giving a list of strings; only getChild reads it.
	 */
	private ArrayList<ArrayList<ArrayList<String>>> 					m_arrChildren 			= null;
	private ArrayList<String> 											m_arrGroups 			= null;
	/**
	 * Arrow of the group row most recently bound by getGroupView; onItemClick changes the image of
	 * whichever arrow this points to.
	 */
	private ImageView 													m_ivArrow 				= null;
	private 	String 													m_strHtmlConverter		= "" ;
	/**
	 * One expand flag for the whole adapter, flipped on each onItemClick rather than tracked per
	 * group.
	 */
	private boolean														m_isChecked				= false;
	
	public CNNoticeExpandableAdapter(
			Context context, 
			ArrayList<CNNoticeInfo> NoticeInfo_group, 
			ArrayList<ArrayList<ArrayList<String>>> children) {
		m_context = context.getApplicationContext();
		m_arrNoticeInfo = NoticeInfo_group;
		m_arrChildren  = children;
	}
	
	
	/**
	 * Group and child positions index the children list directly, so ArrayList.get throws
	 * IndexOutOfBoundsException if that list has fewer entries than the notice list.
	 */
	public ArrayList<String> getChild(int nGroupPosition, int nChildPosition)	{
		return m_arrChildren.get(nGroupPosition).get(nChildPosition); 
	}
	
	@Override
	public long getChildId(int nGroupPosition, int nChildPosition) {
		CNTrace.Debug(">> CNNoticeExpandableAdapter2()::getChildId()");
		CNTrace.Debug("++ 부모 Position"+Integer.toString(nGroupPosition));
		CNTrace.Debug("++ 자식 Position"+Integer.toString(nChildPosition));
		// The id is the child position alone, and with one child per group every child id is 0.
		return nChildPosition;
	}
	

	public int getChildrenCount(int nGroupPosition) {
		// Each notice expands to exactly one row holding its whole content, whatever the children
		// list contains.
		return 1 ;
	}
	
	public Object getGroup(int nGroupPosition) {
		return m_arrNoticeInfo.get(nGroupPosition);
	}
	
	public int getGroupCount() {
		return m_arrNoticeInfo.size();
	}
	

	public long getGroupId(int nGroupPosition) {
		// The position doubles as the id, so the third notice has id 2.
		return nGroupPosition ;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public View getChildView(int nGroupPosition, int nChildPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		CNTrace.Debug(">> CNNoticeExpandableAdapter()::getChildView()");
		
        if (convertView == null) {
            // A recycled child view is reused as is, and only its text is overwritten below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_setting_expandable_child_notice, parent, false);
        }
        
        if(m_arrNoticeInfo == null || m_arrNoticeInfo.size() > 0 ) {
        	CNNoticeInfo noticeInfo = null;
        	noticeInfo = m_arrNoticeInfo.get(nGroupPosition);
        	
        	if(noticeInfo != null ) {
        		m_strHtmlConverter = noticeInfo.getContent();
        		CNTrace.Debug("++ html = "+m_strHtmlConverter);
            	TextView tvChild  = (TextView) convertView.findViewById(R.id.txChild); 
            	// Html.fromHtml turns the notice markup into styled text, so tags such as <br>
            	// become line breaks instead of showing literally.
            	tvChild.setText(Html.fromHtml(m_strHtmlConverter));
        	}

		}
        return convertView;
	}
 
	public View getGroupView(int nGroupPosition, boolean isExpanded, View convertView, ViewGroup parent){
		
        if (convertView == null) {
        	convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_setting_expandable_group_notice, parent, false);
        }

        if(m_arrNoticeInfo == null || m_arrNoticeInfo.size() > 0 ) {
        	CNNoticeInfo mInfo = null;
        	mInfo = m_arrNoticeInfo.get(nGroupPosition);
        	
        	if(mInfo != null ) {
        		TextView tvGroupTitle   = (TextView) convertView.findViewById(R.id.txGroup_title); 
                TextView tvGroupDate    = (TextView) convertView.findViewById(R.id.txGroup_date); 
                
                // The raw modification date passes through CNUtilString.getFormatDate before it is
                // shown.
                String strGroupDate = CNUtilString.getFormatDate(mInfo.getModDate());
                tvGroupTitle.setText(mInfo.getTitle());
                tvGroupDate.setText(strGroupDate);

                m_ivArrow = (ImageView) convertView.findViewById(R.id.imArrow_expand);
                m_rlExpandgroup = (RelativeLayout) convertView.findViewById(R.id.rlExpandgroup_notice);
                // The tag lets code holding only the row view get back the notice it shows.
                convertView.setTag(mInfo);
                
                // 펼침, 닫힘 상태에 따라 화살표 이미지 (on, off) 변경
                if(isExpanded) {
                	m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_on);
				} else {
					m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_off);
				}
        	}

		}
        return convertView;
        
	}
	

	public boolean hasStableIds() {
		return true;
	}


    
	
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	 
	 
	 public boolean areAllItemsEnabled() {
         return true;
	 }


	public void onClick(View v) {
		
	}


	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CNTrace.Debug(">> CNNoticeExpandableAdapter()::onItemClick()");
		 // Each click flips the flag, so the first click shows the "on" arrow, the second the
		 // "off" arrow, and so on.
		 if(m_isChecked) {
			 CNTrace.Debug("++ isChecked");
			 m_isChecked = false;
			 m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_off);
		 } else {
			 m_isChecked = true;
			 m_ivArrow.setBackgroundResource(R.drawable.cmn_list_open_btn_on);
		 }
	}
    
    /**
     * Turns markup into plain text, for example "a<br>b<div>c</div>" gives "a\nb<div>c</div>",
     * then "a\nb\nc</div>", and finally "a\nb\nc" once the closing tag is removed; the string is
     * trimmed after each step.
     */
    private String extractHtmlTag( String strParam ) {
    
    	CNTrace.Debug(">> CNNoticeExpandableAdapter::extractHtmlTag()");
    	// Only the exact lowercase "<br>" becomes a newline, so "<br/>" or "<BR>" is later removed
    	// by the general tag pattern without leaving a line break.
    	Pattern RepalceBreakPattern = Pattern.compile("<br>");
    	strParam = RepalceBreakPattern.matcher(strParam).replaceAll("\n").trim();
    	RepalceBreakPattern = Pattern.compile("<div>");
    	strParam = RepalceBreakPattern.matcher(strParam).replaceAll("\n").trim();	

    	// Matches any opening or closing tag, including its attributes, such as "</div>" or "<a
    	// href='x'>", as long as no < or > appears inside the brackets.
    	Pattern pattern = Pattern.compile("\\<(\\/?)(\\w+)*([^<>]*)>");
    	strParam  = pattern.matcher(strParam).replaceAll("").trim();
    	CNTrace.Debug("++ Html_Converter >> param = "+strParam);
    	return strParam;
    }




}
