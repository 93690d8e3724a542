/*
 * A vertical layout that shows titled lines in two containers: detail lines and purchase lines.
 * Each line is stored as a two-element [title, content] array in one of two lists. The AndRefresh
 * methods store a line and may add its row at once. invalidate() rebuilds a container from its
 * list only when that container has no children, which keeps rows from being duplicated. Content
 * that is empty or only spaces produces no row. Purchase rows get keyword-based colour and bold
 * spans, and package rows are coloured as a whole by keyword; package rows are not stored in any
 * list.
 */
package net.cj.cjhv.gs.tving.common.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;

/**
 * 설명   : 줄 단위 상세 정보를 출력해 주는 뷰 <br/>
 * etc.   : 영상 정보 띄우기 <br/>
 */
public class CNDetailInfoView extends LinearLayout {

	private TextView m_tvMainTitle;
	/**
	 * Set by the first addDetailLineAndRefresh call, after which that method returns at once;
	 * nothing in this class resets it.
	 */
	private boolean m_bInitialize = false;
	/**
	 * Each entry is {title, content}, with null inputs already replaced by "".
	 */
	private ArrayList<String[]> 		m_arDetailsInfo;
	private ArrayList<String[]> 		m_arPurchaseInfo;
	private LinearLayout				m_llPurchaseContainer;
	private LinearLayout				m_llDetailsContainer;

	/**
	 * 설명   : 기본 생성자
	 */
	public CNDetailInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.m_arDetailsInfo  = new ArrayList<String[]>();
		this.m_arPurchaseInfo = new ArrayList<String[]>();
		// Passing this as the root attaches the layout's children, so the findViewById calls that
		// follow can find them.
		inflate(context, R.layout.layout_detail_info_view, this);
		this.m_tvMainTitle 			= (TextView)findViewById(R.id.tv_main_title);
		this.m_llPurchaseContainer 	= (LinearLayout)findViewById(R.id.ll_purchasedetails);
		this.m_llDetailsContainer   = (LinearLayout)findViewById(R.id.ll_details);
	}
	
	public CNDetailInfoView (Context context) {
	
		this(context, null);
	}

	// 가장 하단에 있는 항목의 '타이틀' 문자열를 리턴한다.
	public String getLastIndexTitle ()
	{
		// Returns null when no detail line is stored. After adding ("A","x") and then ("B","y"),
		// it returns "B".
		if (this.m_arDetailsInfo == null || this.m_arDetailsInfo.size() <= 0)
			return null;
			
		return this.m_arDetailsInfo.get( this.m_arDetailsInfo.size() - 1 )[0];
	}

	public void setTitle(String strTitle) {
		
		if (strTitle == null)
			strTitle = "";
		
		this.m_tvMainTitle.setText(strTitle);
	}
	
	// 타이틀 감춤
	public void hideTitle()
	{
		// The title view is looked up again if it is still null, then hidden together with the
		// view whose id is underline.
		if (this.m_tvMainTitle == null)
			this.m_tvMainTitle = (TextView)findViewById (R.id.tv_main_title);
		
		this.m_tvMainTitle.setVisibility (View.GONE);
		findViewById (R.id.underline).setVisibility (View.GONE);
	}
	
	/**
	 * 설명   : 현재 등록된 라인의 갯수를 리턴
	 */
	public int getLines() {
		
		// Counts stored detail entries, not child views, so an entry whose content is blank still
		// counts even though it draws no row.
		return this.m_arDetailsInfo.size();
	}
	
	/**
	 * 설명   : DetailsInfo View에 한라인을 출력
	 */
	public void addDetailLine(String strTitle, String strContent) {
		this.insertDetailLine ( this.m_arDetailsInfo.size()-1, strTitle, strContent );
	}
	
	// nIndex 는 사용되지 않으며, 항목은 항상 목록 끝에 추가된다.
	public void insertDetailLine(int nIndex, String strTitle, String strContent) {
		
		if (strTitle == null)
			strTitle = "";
		
		if (strContent == null)
			strContent = "";
		
		String [] arDetailsLineInfoToInput = new String[2];
		
		arDetailsLineInfoToInput[0] = strTitle;
		arDetailsLineInfoToInput[1] = strContent;
		
		this.m_arDetailsInfo.add(arDetailsLineInfoToInput);
	}
	
	public void addPurchaseLine(String strTitle, String strContent) {
		
		if (strTitle == null)
			strTitle = "";
		
		if (strContent == null)
			strContent = "";
		
		String [] arDetailsLineInfoToInput = new String[2];
		
		arDetailsLineInfoToInput[0] = strTitle;
		arDetailsLineInfoToInput[1] = strContent;
		
		this.m_arPurchaseInfo.add(arDetailsLineInfoToInput);
		
		Logger.debug ( "dev>>>CNDetailInfoView()::addLine() 콘텐츠 정보 = " + arDetailsLineInfoToInput[1].toString() );
	}
	
	/**
	 * 설명   : 상세정보 출력 (한 번만 동작한다)
	 */
	public void addDetailLineAndRefresh(String strTitle, String strContent) {
				
		if ( m_bInitialize )
		{
			return;
		}
		
		Logger.debug ( "dev>>>CNDetailInfoView()::addLineAndRefreshView()" );
		Logger.debug ( "dev>>>CNDetailInfoView()::addLineAndRefreshView() strTitle = " + strTitle + "      strContent = "  + strContent);
		Logger.debug ( "dev>>>CNDetailInfoView()::addLineAndRefreshView()--------------------------------------------------------------------------------------------" );
		m_bInitialize = true;
		// The line is stored even when no row is added here. If the container is still empty,
		// invalidate() later builds every stored line, this one included. If the container already
		// has children, invalidate() will not rebuild it, so the row is added directly to avoid
		// drawing it twice.
		addDetailLine(strTitle, strContent);
		
		boolean isValid = this.m_llDetailsContainer			!= null &
						  this.m_llDetailsContainer.getChildCount() > 0;
		
		if (isValid)
		{
			// 상세정보 출력
			ViewGroup oDetailLineView = this.makeDetailLineView(new String[] {strTitle, strContent} );
			if (oDetailLineView != null)
				this.m_llDetailsContainer.addView(oDetailLineView);
		}
	}

	/**
	 * 설명   : 구매/기본정보
	 */
	public void addPurchaseLineAndRefresh(String strTitle, String strContent) {
				
		Logger.debug ( "dev>>>CNDetailInfoView()::addLineAndPurchaseRefreshView()" );
		Logger.debug ( "dev>>>CNDetailInfoView()::addLineAndPurchaseRefreshView() strTitle = " + strTitle + "      strContent = "  + strContent);
		Logger.debug ( "dev>>>CNDetailInfoView()::addLineAndPurchaseRefreshView()--------------------------------------------------------------------------------------------" );
		
		// Unlike the detail version, this has no once-only guard and adds the row whenever the
		// container exists. The line is also stored, so invalidate() can rebuild it if the
		// container is emptied later.
		addPurchaseLine(strTitle, strContent);
		
		boolean isValid = this.m_llPurchaseContainer									!= null;
									  												
		if (isValid)
		{
			// 구매/기본정보 출력
			ViewGroup orchaseLineView = this.makeMovieLineView(new String[] {strTitle, strContent} );
			if (orchaseLineView != null)
				this.m_llPurchaseContainer.addView(orchaseLineView);
		}
	}

	/**
	 * 설명   : 구매/기본정보 컨테이너 View들 삭제 
	 */
	public void clearPurchaseContainer()
	{
		// 구매/기본정보 만 삭제한다.
		if ( this.m_llPurchaseContainer != null && 
				 this.m_llPurchaseContainer.getChildCount() > 0 )
		{
			Logger.debug ( "dev>>>CNDetailInfoView()::setRemoveChildView() >> removeAllViews" );
			// Only child views are removed; m_arPurchaseInfo is kept, so the next invalidate() on
			// the now empty container adds every stored purchase line again.
			this.m_llPurchaseContainer.removeAllViewsInLayout();
		}
	}
	
	public View getPurchaseContainer ()
	{
		return m_llPurchaseContainer;
	}

	/** 
	 *  설명   : 구매/기본정보 "패키지 구성" 항목, 텍스트뷰 생성.
	 **/ 
	public void addPackageLine(String strContent) {
		
		Logger.debug ( "dev>>>CNDetailInfoView()::addLinePackageType()" );
		Logger.debug ( "dev>>>CNDetailInfoView()::addLinePackageType() strContent = "  + strContent);
		Logger.debug ( "dev>>>CNDetailInfoView()::addLinePackageType()--------------------------------------------------------------------------------------------" );
			
		// Package rows go straight into the purchase container and are not recorded, so they do
		// not come back when invalidate() rebuilds after clearPurchaseContainer.
		if (this.m_llPurchaseContainer != null)
		{
			// 구매/기본정보 "패키지 구성" 항목, 텍스트뷰 생성
			ViewGroup	oLinPackageType = this.makePackageLineView(strContent);
			if (oLinPackageType != null)
				this.m_llPurchaseContainer.addView(oLinPackageType);
		}
		else
		{
			Logger.debug ( "dev>>>CNDetailInfoView()::addLinePackageType()- m_llPurchaseContainer is null" );
		}
	}
	
	@Override
	public void invalidate() {
		
		// Returning here also skips the purchase container and super.invalidate().
		if (this.m_llDetailsContainer == null)
			return;
		
		// A rebuild happens only when the container is empty, so repeated invalidate() calls do
		// not append duplicate rows.
		if (this.m_llDetailsContainer.getChildCount() == 0)
		{
			for (String [] arlineInfo : this.m_arDetailsInfo)
			{
				// 상세정보 출력
				ViewGroup lineView  = this.makeDetailLineView(arlineInfo);
				if (lineView != null)
					this.m_llDetailsContainer.addView(lineView);
			}
		}
		
		if (this.m_llPurchaseContainer == null)
			return;
		
		if (this.m_llPurchaseContainer.getChildCount() == 0)
		{
			for (String [] arlineInfo : this.m_arPurchaseInfo)
			{
				// 구매/기본정보 출력
				ViewGroup lineView  = this.makeMovieLineView (arlineInfo);
				if (lineView != null)
					this.m_llPurchaseContainer.addView(lineView);
			}
		}

		
		super.invalidate();
	}
	
	/**
	 * 설명   : 상세정보 출력
	 */
	private ViewGroup makeDetailLineView(String[] arlineInfo) {
		
		ViewGroup lineView;
		
		// The layout is inflated before the content checks and is discarded when null is returned.
		lineView = (ViewGroup)inflate(this.getContext(), R.layout.layout_detail_info_line, null);

		String strTitle   = arlineInfo[0];
		String strContent = arlineInfo[1];
		
		Logger.debug ( "dev>>>CNDetailInfoView()::makeLineView() strTitle = " + strTitle + "      strContent = "  + strContent);
		Logger.debug ( "dev>>>CNDetailInfoView()::makeLineView()--------------------------------------------------------------------------------------------" );
		
		if (TextUtils.isEmpty(strContent))
			return null;
		
		// Only ' ' characters are stripped, so "   " returns null while content holding a tab
		// still gets a row.
		if (TextUtils.isEmpty(strContent.replaceAll (" ", "")))
			return null;
			
		((TextView)lineView.findViewById(R.id.tv_title)).setText(strTitle);
		
		TextView tvContent = ((TextView)lineView.findViewById(R.id.tv_content));
		
		// 내용에 | 기호가 있으면 해당 기호의 글자 색상을 변경한다.
		if ( TextUtils.isEmpty(strContent) == false && strContent.contains ("|") )
		{
			SpannableString tmpBroadcaster = new SpannableString( strContent );
			
			int nSpanIndex = -1;
			int nStartIndex = 0;
			// 검색 시작점을 직전에 찾은 위치 다음으로 지정하여 계속 검색한다.
			do
			{
				// For "a|b|c" the search finds 1 and colours span 1-2, resumes at 2, finds 3 and
				// colours span 3-4, resumes at 4, gets -1 and the loop ends.
				nSpanIndex = strContent.indexOf("|", nStartIndex);
				
				if ( nSpanIndex > -1 )
				{
					// Each '|' gets its own span object, because a single span instance can cover
					// only one range.
					ForegroundColorSpan oColor = new ForegroundColorSpan( 0xFFC7C7C7 );
					tmpBroadcaster.setSpan(oColor, nSpanIndex, nSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				nStartIndex = nSpanIndex + 1;
				
			} while( nSpanIndex > -1 && nSpanIndex <= strContent.length() );
			
			tvContent.setText ( tmpBroadcaster );
		}
		else
			tvContent.setText(strContent);
		
		return lineView;
	}
	
	/**
	 * 설명   : 구매/기본정보 출력
	 */
	private ViewGroup makeMovieLineView(String[] arlineInfo) {
		
		ViewGroup lineView;
		
		lineView = (ViewGroup)inflate(this.getContext(), R.layout.layout_detail_info_line, null);

		String strTitle   = arlineInfo[0];
		String strContent = arlineInfo[1];
		
		Logger.debug ( "dev>>>CNDetailInfoView()::makeLineView4Movie() strTitle = " + strTitle + "      strContent = "  + strContent);
		Logger.debug ( "dev>>>CNDetailInfoView()::makeLineView4Movie()--------------------------------------------------------------------------------------------" );
		
		if (TextUtils.isEmpty ( strContent ) )
			return null;
		
		if (TextUtils.isEmpty (strContent.replaceAll (" ", "") ) ) 
			return null;
			
		((TextView)lineView.findViewById(R.id.tv_title)).setText(strTitle);
		
		TextView tvContent = ((TextView)lineView.findViewById(R.id.tv_content));
		
		// 내용에 | 기호가 있으면 해당 기호의 글자 색상을 변경한다.
		if ( TextUtils.isEmpty(strContent) == false && strContent.contains ("|") )
		{
			SpannableString tmpBroadcaster = new SpannableString ( strContent );
			
			int nSpanIndex = -1;
			int nStartIndex = 0;
			// 검색 시작점을 직전에 찾은 위치 다음으로 지정하여 계속 검색한다.
			do
			{
				nSpanIndex = strContent.indexOf ( "|", nStartIndex );
				
				if ( nSpanIndex > -1 )
				{
					ForegroundColorSpan oColor = new ForegroundColorSpan ( 0xFFC7C7C7 );
					tmpBroadcaster.setSpan ( oColor, nSpanIndex, nSpanIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				nStartIndex = nSpanIndex + 1;
				
			} while( nSpanIndex > -1 && nSpanIndex <= strContent.length() );
			
			tvContent.setText ( tmpBroadcaster );
		}
		else
		{
            SpannableStringBuilder str = new SpannableStringBuilder();

	        str.append(strContent);

	        // 대여/소장 가격 문구 스타일 변경 
	        if (strContent.contains("대여") && strContent.contains("소장")) {
                int str00 = strContent.indexOf("대여");
                int str01 = strContent.indexOf("원")+1;
                // Both searches run on the text after the first 원, then add str01 back to turn the
                // result into an index in strContent.
                int str022 = strContent.substring(str01).indexOf("소장")+str01;        
                int str02 = strContent.substring(str01).indexOf("원")+str01;
                
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF666666);
                str.setSpan(colorSpan, str00, 2, 0);
                
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xFF466ADA);
                str.setSpan(colorSpan1, 3, str01, 0);
                
                str.setSpan(new StyleSpan(Typeface.BOLD), str00, str01, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(0xFF666666);
                str.setSpan(colorSpan0, str022, str022+2, 0);
                
                ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(0xFF466ADA);
                str.setSpan(colorSpan2, str022+3, str02+1, 0);
                
                str.setSpan(new StyleSpan(Typeface.BOLD), str022, str02+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The newline is inserted last, so every offset above, computed on strContent,
                // still lines up with the builder; it moves the second price onto its own line.
                str.insert(str022, "\n");
                
	        }	        
	         
	        else if (strContent.contains("대여")) {

                // For "대여 1000원": str0=0 and str1=7, giving grey 0-2, blue 3-8 and bold 0-8.
                int str0 = strContent.indexOf("대여");
                int str1 = strContent.indexOf("원");
                
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF666666);
                str.setSpan(colorSpan, str0, 2, 0);
                
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xFF466ADA);
                str.setSpan(colorSpan1, 3, str1+1, 0);
                
                str.setSpan(new StyleSpan(Typeface.BOLD), str0, str1+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	        }
	        
            else if (strContent.contains("소장")) {
                // This follows the same layout as the 대여 branch, with the label and the first 원
                // located the same way.
                int str0 = strContent.indexOf("소장");
                int str1 = strContent.indexOf("원");
                
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF666666);
	        str.setSpan(colorSpan, str0, 2, 0);
	        
	        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xFF466ADA);
	        str.setSpan(colorSpan1, 3, str1+1, 0);
	        
	        str.setSpan(new StyleSpan(Typeface.BOLD), str0, str1+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	        }
	         
	        else if (strContent.contains("DRM Free") || strContent.contains("DRM")) {
	
	                // "DRM Free" is tested first because text containing it also contains "DRM".
	                // The span covers characters 0-8 (or 0-3 for "DRM"), so the phrase is expected
	                // at the start of the text.
	                if (strContent.contains("DRM Free")) {
	                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF666666);
	                str.setSpan(colorSpan, 0, 8, 0);
	                
	                str.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	                
	        } 
	                else if (strContent.contains("DRM")) {
	                
	                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF666666);
	                str.setSpan(colorSpan, 0, 3, 0);
	                
	                str.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
	        }
	
	        }
	         
	        // When no keyword matches, the builder holds the plain text with no spans.
	        tvContent.setText(str);   
	        
		}
		
		return lineView;
	}
	
	/** 
	 *  설명   : 구매/기본정보 "패키지 구성" 항목, 텍스트뷰 생성.
	 **/ 
	private ViewGroup makePackageLineView (String strContent) {
		ViewGroup packageLineView;
		
		packageLineView = (ViewGroup)inflate(this.getContext(), R.layout.layout_detail_info_line_package, null);
		
		Logger.debug ( "dev>>>CNDetailInfoView()::makeLinePackageType()  strContent = "  + strContent );
		Logger.debug ( "dev>>>CNDetailInfoView()::makeLinePackageType()------------------------------------------------------------------------" );
		
		if (TextUtils.isEmpty(strContent))
		{
			return null;
		}
		
		if (TextUtils.isEmpty(strContent.replaceAll (" ", "")))
		{
			return null;
		}
		
		TextView tvContent = ((TextView)packageLineView.findViewById (R.id.tv_content));
		
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();

        strBuilder.append(strContent);

        // The first matching keyword wins, so text containing both "이용 가능" and "판매 불가" is blue.
        // The fallback grey is the same colour as the playy branch.
        if (strContent.contains("마이캐치온")) {
            ForegroundColorSpan color_spam = new ForegroundColorSpan(0xFF532F91);       // 보라색
            strBuilder.setSpan(color_spam, 0, strContent.length(), 0);
        }else if (strContent.contains("playy")) {
            ForegroundColorSpan color_spam = new ForegroundColorSpan(0xFF666666);       // 회색
            strBuilder.setSpan(color_spam, 0, strContent.length(), 0);
        }else if (strContent.contains("이용 가능")) {
            ForegroundColorSpan color_spam = new ForegroundColorSpan(0xFF466ADA);       // 파란색
            strBuilder.setSpan(color_spam, 0, strContent.length(), 0);
        }else if (strContent.contains("판매 불가")) {
            ForegroundColorSpan color_spam = new ForegroundColorSpan(0xFFFF0000);       // 빨간색
            strBuilder.setSpan(color_spam, 0, strContent.length(), 0);
        } else {

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFF666666);		// 회색
	        strBuilder.setSpan(colorSpan, 0, strContent.length(), 0);
        }
        
        tvContent.setText(strBuilder);   
		
		return packageLineView;
	}

}
