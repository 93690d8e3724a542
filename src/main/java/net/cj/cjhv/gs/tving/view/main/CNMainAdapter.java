/*
 * Builds the rows of the main content lists, in both grid and list form, from one shared list of
 * live channels, VOD episodes, movies or clips. The caller sets the data, a view-type code, the
 * category key and the display flags through the setters. getCount caps the size and records it in
 * m_nListSize. getView then sends each row to a builder chosen by the view type, the list/grid
 * flag and the category key. Each builder inflates its layout once and caches a view holder on the
 * row. It fills the row from the item cast to the expected info class, and stores that item on the
 * row under the iv_thumbnail tag.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNMovieStarPointView;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.common.util.CNUtility;

/**
 *
 * 메인에서 보이는 컨텐트 리스트 표시를 위한 클래스
 *
 * GridView / ListView가 다 통합되어있음.
 *
 */
public class CNMainAdapter<T> extends CNBaseAdapter<T> {

	/**
	 * Held by reference as passed to setContentList, not copied. Every row builder casts its
	 * elements to the info class that the current view type expects, so the list's contents must
	 * match m_nViewType.
	 */
	private ArrayList<T> m_mainInfos = null;

	/**
	 * getView reads this code: 0 builds live rows, 1 and 5 build VOD rows, 2 builds movie rows and
	 * 3 builds clip rows. Any other value makes getView return the recycled view unchanged.
	 */
	private int m_nViewType; // 뷰 타입 (LIVE, VOD등...)


	private boolean m_isListType; //리스트 타입인지 그리드 타입인지 판별해서 그려야되는 기능 뷰가 있기때문에(track)
	private boolean m_isTop50Type; //TOP50 타입을 표시해야되는경우 true
	/**
	 * Only a value above zero caps the count. With 0 or a negative value, getCount reports the
	 * whole list.
	 */
	public int m_nMaxPage; //외부에서 전달되서 지정된 갯수만 표시함.
	/**
	 * Read only by the VOD grid builder. The live row shows its free tag from the item alone and
	 * ignores this flag.
	 */
	private boolean m_isAttagchFreeTag = true;


	/**
	 * Written only by getCount and read by every row builder to find the last row, which shows the
	 * bottom spacer. This relies on getCount having run before getView for the current data.
	 */
	private int m_nListSize = 0; //최종 전달된 리스트의 갯수

	/**
	 * One builder shared by every row that formats a date. It is emptied before each use so text
	 * from an earlier row never carries over.
	 */
	private StringBuilder  m_sb  = new StringBuilder();


	/* 상점 */
	private String m_strShoppingCode;
	
	/** 다국어 필요시 locale 파라미터 삽입 */
	private SimpleDateFormat m_dateFormat = new SimpleDateFormat(ON_AIRED_DATE_FORMAT, Locale.KOREAN );

	/** 날자형식 */
	private static final String ON_AIRED_DATE_FORMAT = "yyyy.MM.dd";

	//관리 콘텐츠일때는 필요함(manage 노출 및 50 넘버링때 사용)
	private int m_nManageCount=0; //관리콘텐츠의 갯수

	/**
	 * Compared against MOVIE_CMGR0200 in getView to pick the alternate movie layout, and against
	 * MOVIE_FAN in the movie grid builder to replace prices.
	 */
	private String m_strCateogryKey=null;

	/**
	 * Passed with m_nOrientation to CNUtilDip.applyAutoLayout when a row is first inflated.
	 * Recycled rows keep the layout they were given then.
	 */
	private DisplayMetrics m_displayMetrics = CNApplication.getDisplayMetrics();
	/**
	 * Assigned only here, so every inflated row is laid out for portrait.
	 */
	private int m_nOrientation = Configuration.ORIENTATION_PORTRAIT;
	
	public CNMainAdapter(Context context) {
		super(context);
	}
	
	
	public void setCategory(String strCategory){
		m_strCateogryKey=strCategory;
	}
	
	public void setManageConentCount(int nCount){
		m_nManageCount = nCount;
	}
	
	public void setListType(boolean isListType){
		m_isListType = isListType;
	}
	
	public void setIsTop50Type(boolean isTop50Type){
		m_isTop50Type = isTop50Type;
	}
	
	public void setMaxCount(int nMaxCount){
		m_nMaxPage = nMaxCount;
	}
	
	public void setContentList(ArrayList<T> arrData){
		m_mainInfos = arrData;
	}
	
	public void setCategroyType(int nType){
		m_nViewType = nType;
	}
	
	public void setAttatchFreeTag(boolean isAttatch){
		m_isAttagchFreeTag = isAttatch;
	}

	/**
	 * Reads the SHOPPING_CHANNEL preference lazily and caches it in m_strShoppingCode. The cache
	 * is reused only when it is non-empty, so an empty or missing preference is read again on
	 * every call. It returns "" rather than null when nothing is stored.
	 */
	private String getShoppingChannels() {

		if( TextUtils.isEmpty( m_strShoppingCode ) ) {
			m_strShoppingCode  = CNUtilPreference.get( "SHOPPING_CHANNEL", "" );
		}
		return m_strShoppingCode;
	}


	/**
	 * 현재 리스트 사이즈 가져오기
	 * @return
	 */
	@Override
	public int getCount() {
		// The first test decides: a null or empty list gives 0. Otherwise the size is capped by
		// m_nMaxPage when that is positive. For example, 30 items with m_nMaxPage 20 give 20, and
		// 30 items with m_nMaxPage 0 give 30.
		if(m_mainInfos != null  && ( m_mainInfos == null || m_mainInfos.size() > 0 )){		
			// 최대 개수가 있는 경우만 최대 개수 체크
			if( m_nMaxPage >0 && m_mainInfos.size() > m_nMaxPage){
				m_nListSize = m_nMaxPage;
			}else{
				m_nListSize = m_mainInfos.size();
			}
		}else{
			m_nListSize = 0;
		}
		return m_nListSize;
	}

	@Override
	public T getItem(int position) {
		// Only a null list gives null. Any other position goes straight to ArrayList.get, which
		// throws IndexOutOfBoundsException when the position is out of range.
		T result = m_mainInfos != null ? m_mainInfos.get(position) : null ;
		return result;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids never tell rows apart.
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		CNTrace.Error(">> m_nViewType : " + m_nViewType );

		// Logs the view type on every row, then picks the builder. Types 1 and 5 share the VOD
		// builders and choose list or grid by m_isListType. Type 2 uses the independent-movie
		// layout only for category MOVIE_CMGR0200.
		switch(m_nViewType){
		case 0 : //LIVE
			v= getMainLiveTypeView(position, v, parent);
			break;
		case 1:
		case 5:
			if(m_isListType){
				v= getMainVodListTypeView(position, v, parent);
			}else{
				v= getMainVodTopTypeView(position, v, parent);
			}
			break;
		case 2:
			if("MOVIE_CMGR0200".equals(m_strCateogryKey)) {
				v = getMovieIndependent(position, v, parent);
			}else {
				v = getMainMovieTypeView(position, v, parent);
			}
			break;
		case 3:
			v= getClipTypeView(position, v, parent);
			break;
		// An unknown type returns convertView as given, which may be null.
		default:
			break;
		}
		

		
		return v;
	}



	/**
	 * LIVE
	 * @param position
	 * @param contentView
	 * @param parent
	 * @return
	 */
	private View getMainLiveTypeView(int position, View contentView, ViewGroup parent) {

		// Builds a live-channel grid cell from a CNChannelInfo.
		View v = contentView;
		ViewHolderMainLive holder;
		//-----------------------
		if (v == null) {
			// Inflated only when there is no recycled view. Finding the children once here lets
			// recycled rows skip findViewById.
			v = inflate(R.layout.layout_main_gridview_tv_item, null);
			holder = new ViewHolderMainLive();

			holder.tvInfoRating = (TextView) v.findViewById(R.id.tv_info_rating);
			holder.tvInfoChannel = (TextView) v.findViewById(R.id.tv_info_channel);
			holder.tvInfoTitle = (TextView) v.findViewById(R.id.tv_info_title);
			holder.ivThumbnail = (ImageView) v.findViewById(R.id.iv_thumbnail);
			holder.iv19xx =(ImageView) v.findViewById(R.id.iv_top_19);
			holder.ivTopFree = (ImageView) v.findViewById(R.id.iv_top_free);
			holder.rlDummyBttomMargine =(RelativeLayout)v.findViewById(R.id.rl_general_view);
			holder.ivCastIcon = (ImageView)v.findViewById( R.id.iv_cast_icon );
			holder.vCastGradation = v.findViewById( R.id.v_cast_gradation );
			holder.ivTagShopping = (ImageView) v.findViewById( R.id.iv_tag_shopping );
			v.setTag(holder);
			// Applied only at inflate time. A recycled row already carries the scaled layout, so
			// scaling it again is never needed.
			CNUtilDip.applyAutoLayout( m_displayMetrics, m_nOrientation, v.findViewById( R.id.rl_general_view_row ) );

		} else {
			// The cast assumes convertView was built by this same method, since each builder tags
			// its row with its own holder class.
			holder = (ViewHolderMainLive) v.getTag();
		}




		// With no data or a bad position the row is returned without rebinding. A recycled row
		// keeps whatever it showed before.
		if (m_mainInfos == null || position < 0 || position >= m_mainInfos.size()) {
			// 데이터가 없을 경우
		} else {
			CNChannelInfo mInfo = (CNChannelInfo)m_mainInfos.get(position);
			if (mInfo != null) {
				
				// 마지막 아래 더미 이미지 처리
				if(position == m_nListSize -1){
					// Matches only the final counted row. For example, with m_nListSize 20,
					// position 19 shows the spacer and positions 0 to 18 hide it.
					holder.rlDummyBttomMargine.setVisibility(View.VISIBLE);
				}else{
					holder.rlDummyBttomMargine.setVisibility(View.GONE);
				}

				// 채널 이미지
				String strImgUrl;
				// Adult and blocked channels request the still-shot URL with false as the second
				// argument, and all other channels use true.
				if(mInfo.isForAdult() || mInfo.isBlocked()){
					strImgUrl = CNImageLoader.getChannelImgUrl(mInfo, false);
				}else{
					strImgUrl = CNImageLoader.getChannelImgUrl(mInfo, true);
				}
				
				holder.iv19xx.setVisibility(View.GONE); //해당 안될경우 기본이기때문에 우선 표시를 하지 않음.
				// When this holds, the row gets the placeholder image and the adult-confirm text.
				// The 19 icon stays hidden from the reset above, and the program and blocked text
				// below is skipped.
				boolean isForAdult = mInfo.isForAdult() && ! CNUtility.isAdult(); // 회색박스 표기를 위한 로직
				if (isForAdult) {
					// 성인 인증 필요한 대상
					holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_19_vod);
					holder.tvInfoTitle.setText(getContext().getResources().getString(R.string.comfirm_adult));
				}else{
					// 스틸샷
					if(holder.ivThumbnail != null)CNImageLoader.displayLiveStillshot(strImgUrl, holder.ivThumbnail);
					
					//우선 정리한후 노출
					if(mInfo.isCurrentProgram()){
						
						// 19아이콘 처리
						if(mInfo.isForAdult() || "CPTG0500".equals(mInfo.getProgramInfo().getGradeCode())){
							// The icon is shown for an adult channel or for grade code CPTG0500 on
							// the current program. The movie branch below checks CMMG0400 and
							// CMMG0500 instead.
							holder.iv19xx.setVisibility(View.VISIBLE);
						}
					}else if(mInfo.isCurrentMovie()){
						
						if(mInfo.isForAdult() || "CMMG0400".equals(mInfo.getMovieInfo().getGradeCode()) || "CMMG0500".equals(mInfo.getMovieInfo().getGradeCode()) ){
							holder.iv19xx.setVisibility(View.VISIBLE);
						}
					}
					
					// 제목 및 부제 표시
					if(mInfo.isBlocked()){
						// 블럭된경우
						holder.tvInfoTitle.setText(getContext().getResources().getString(R.string.service_block));
					}else if(mInfo.isCurrentProgram()){
						
						// 회차 : frequency 기준으로 0보다 작을때 안보여줌.
						if(mInfo.getProgramInfo().getFrequency() < 0){
							// A negative frequency shows the bare program name. Zero or more
							// appends the vod_frequency string filled with that number.
							holder.tvInfoTitle.setText( mInfo.getCurrentProgramName() );
						}else{
							holder.tvInfoTitle.setText( mInfo.getCurrentProgramName() + " " + getContext().getResources().getString(R.string.vod_frequency, mInfo.getProgramInfo().getFrequency() ) );
						}
					}else if(mInfo.isCurrentMovie()){
						
						//영화각 부제 없음.
						holder.tvInfoTitle.setText( mInfo.getCurrentMovieName() );
					}else{
						// Cleared so that a recycled cell never keeps the title of another
						// channel.
						holder.tvInfoTitle.setText("");
					}
				}
				
				//Free TAG
				if(mInfo.isFree()){
					// Driven only by the item's isFree, without checking m_isAttagchFreeTag.
					holder.ivTopFree.setVisibility(View.VISIBLE);
				}else{
					holder.ivTopFree.setVisibility(View.GONE);
				}
				

				// 시청률
				holder.tvInfoRating.setText(mInfo.getViewingRate());

				//채널명
				holder.tvInfoChannel.setText(mInfo.getName());


				// 상점일경우 해당 이미지 노출
				String strChannelCode = mInfo.getChannelCode();
				String strTagImgUrl = mInfo.getTagMappingImageUrl();

				// A substring test against the cached preference string, so a channel code
				// contained anywhere in it matches. The tag also needs a non-empty tag image URL,
				// and that image is loaded into ivTagShopping.
				if( getShoppingChannels().contains( strChannelCode )&&
						! TextUtils.isEmpty( strTagImgUrl ) ) {
					CNUtilView.show( holder.ivTagShopping );
					CNImageLoader.displayLiveStillshot(strTagImgUrl, holder.ivTagShopping);
				}
				else {
					CNUtilView.gone( holder.ivTagShopping );
				}
				
				// Stores the bound item on the row under a separate key, so it does not clash with
				// the holder tag.
				v.setTag(R.id.iv_thumbnail, mInfo);
				
				// Cast 아이콘
				if( isCastIconShowingNeeded( mInfo ) ) {
					holder.ivCastIcon.setVisibility( View.VISIBLE );
					// Both the cast icon and its gradation overlay follow the same result, so they
					// are always shown or hidden together.
					holder.vCastGradation.setVisibility( View.VISIBLE );
				}
				else {
					holder.ivCastIcon.setVisibility( View.GONE );
					holder.vCastGradation.setVisibility( View.GONE );
				}
			}
		}
		
		return v;
	}


	/**
	 * VOD - GridView Type
	 * @param position
	 * @param contentView
	 * @param parent
	 * @return
	 */
	private View getMainVodTopTypeView(int position, View contentView, ViewGroup parent) {

		// Builds a VOD grid cell with manage, Top 50, 19, free, new and cast markers.
		View v = contentView;
		ViewHolderMainVod holder;

		if(v==null){
			v = inflate(R.layout.layout_main_gridview_vod_item,null);
			holder = new ViewHolderMainVod();

			holder.rlTopInfoManage = (ImageView) v.findViewById(R.id.iv_top_manage);
			holder.ivThumbnail = (ImageView) v.findViewById(R.id.iv_thumbnail);
			holder.tvInfoTitle = (TextView) v.findViewById(R.id.tv_info_title);
			holder.tvInfoChannel =(TextView) v.findViewById(R.id.tv_info_channel_of_program);
			holder.rvWrapperInfo = (LinearLayout)v.findViewById(R.id.rl_list_info);
			holder.rlTopInfo50=(RelativeLayout)v.findViewById(R.id.rl_top_info_50);
			holder.imgTop50bg=(ImageView)v.findViewById(R.id.iv_top_50);
			holder.tvTop50 = (TextView)v.findViewById(R.id.tv_top_50);
			holder.rlDummyBttomMargine = (RelativeLayout)v.findViewById(R.id.rl_general_view);
			holder.iv19xx = (ImageView)v.findViewById(R.id.iv_top_19);
			holder.ivTopFree = (ImageView) v.findViewById(R.id.iv_top_free);
			holder.ivTopNew = (ImageView)v.findViewById(R.id.iv_top_new) ;
			holder.ivCastIcon = (ImageView)v.findViewById( R.id.iv_cast_icon );
			holder.vCastGradation = v.findViewById( R.id.v_cast_gradation );
			v.setTag(holder);


			// apply auto layout
			CNUtilDip.applyAutoLayout( m_displayMetrics, m_nOrientation, v.findViewById( R.id.rl_general_view_row ) );

		}else{
			holder = (ViewHolderMainVod) v.getTag();
		}

		if(m_mainInfos == null || position < 0 || position >= m_mainInfos.size()){
			//데이터가 null이거나 잘못된 포지션일때
		}else{
			CNVodInfo mInfo = (CNVodInfo)m_mainInfos.get(position);
			
			if(mInfo != null){
				
				if(position == m_nListSize -1){
					holder.rlDummyBttomMargine.setVisibility(View.VISIBLE);
				}else{
					holder.rlDummyBttomMargine.setVisibility(View.GONE);
				}
				
				
				//-----------------------------------------------------------------------------------------------
				// 포스터 이미지를 우선 사용하고 없으면 기본 이미지를 사용
				String imgURL = mInfo.getPosterUrl();
				// The poster URL is preferred. An empty poster falls back to the general image
				// URL, and when both are empty the local no-image drawable is used.
				if(TextUtils.isEmpty(imgURL)){
					imgURL = mInfo.getImageUrl();
				}
				
				if(!TextUtils.isEmpty(imgURL)){
					CNImageLoader.displayImage(imgURL, holder.ivThumbnail, false);
				}else{
					//이미지 URL 없음.
					holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_vod);
				}


				//채널명
				holder.tvInfoChannel.setVisibility(View.VISIBLE);
				// A null or empty channel name becomes "", so a recycled cell never shows a stale
				// name.
				holder.tvInfoChannel.setText(!TextUtils.isEmpty(mInfo.getChannelName())?mInfo.getChannelName():"");


				// 프로그램명
				holder.tvInfoTitle.setText(!TextUtils.isEmpty(mInfo.getName())?mInfo.getName():"");



				//background tile png
				holder.rvWrapperInfo.setBackgroundResource(R.drawable.cmn_list_tile_small);				

				// A managed item shows the manage badge and never a rank. The Top 50 rank is
				// decided only for items that are not managed.
				if(mInfo.getManageYN()){
					//관리콘텐츠일경우 관리콘텐츠 표지 
					holder.rlTopInfo50.setVisibility(View.GONE);
					holder.rlTopInfoManage.setVisibility(View.VISIBLE);
				}else{
					holder.rlTopInfoManage.setVisibility(View.GONE);

					//Top50
					if(m_isTop50Type){

						// Managed items are expected to sit before the ranked ones. The first
						// three after them are styled red. For example, with m_nManageCount 2,
						// positions 2, 3 and 4 are red and position 5 is white.
						if(position<(m_nManageCount + 3)){
							//3개만 붉은색
							holder.tvTop50.setTextColor(getContext().getResources().getColorStateList(R.color._ff443b));
							holder.imgTop50bg.setBackgroundResource(R.drawable.meta_vod_raning_tag_top3);
						}else{
							//나머지 하얀색
							holder.tvTop50.setTextColor(getContext().getResources().getColorStateList(R.color._ffffff));
							holder.imgTop50bg.setBackgroundResource(R.drawable.meta_vod_raning_tag_top50);
						}
						// Numbering starts after the managed items. For example, with
						// m_nManageCount 2, position 2 shows 1 and position 5 shows 4.
						holder.tvTop50.setText(String.valueOf(position-m_nManageCount+1));

						holder.rlTopInfo50.setVisibility(View.VISIBLE);

					}else{
						holder.rlTopInfo50.setVisibility(View.GONE);
					}


				}
				//19아이콘처리
				if(mInfo.isForAdult()){
					//성인인증 필요시
					holder.iv19xx.setVisibility(View.VISIBLE);
				}else{
					holder.iv19xx.setVisibility(View.GONE);
				}

				//프리아이콘 처리
				if(mInfo.isFree() && m_isAttagchFreeTag){
					// The free tag needs both the item's free state and the adapter-wide
					// m_isAttagchFreeTag flag.
					holder.ivTopFree.setVisibility(View.VISIBLE);
				}else{
					holder.ivTopFree.setVisibility(View.GONE);
				}
				
				//New 태그
				if(mInfo.isNewItem(1)){
					// Shown only when isNewItem(1) returns true for the item.
					holder.ivTopNew.setVisibility(View.VISIBLE);
				}else{
					holder.ivTopNew.setVisibility(View.GONE);
				}
				
				// Cast 아이콘
				if( isCastIconShowingNeeded( mInfo ) ) {
					holder.ivCastIcon.setVisibility( View.VISIBLE );
					holder.vCastGradation.setVisibility( View.VISIBLE );
				}
				else {
					holder.ivCastIcon.setVisibility( View.GONE );
					holder.vCastGradation.setVisibility( View.GONE );
				}
				
				// Stores the bound item under the iv_thumbnail key, the same way as every other
				// builder.
				v.setTag(R.id.iv_thumbnail, mInfo);

			}
		}


		return v;
	}

	/**
	 * VOD - ListView Type
	 * @param position
	 * @param contentView
	 * @param parent
	 * @return
	 */
	private View getMainVodListTypeView(int position, View contentView, ViewGroup parent) {

		// Builds a VOD list row with name, episode number, episode name, air date and price.
		View v = contentView;
		ViewHolderMainVodList holder;

		if (v == null) {
			// The whole inflated row is scaled here, whereas the grid builders scale only the
			// rl_general_view_row child.
			v = inflate(R.layout.layout_main_listview_vod_item, null);
			//dip to pixel
			CNUtilDip.applyAutoLayout( m_displayMetrics, m_nOrientation, v );

			//--------- holder ---
			holder = new ViewHolderMainVodList();
			holder.ivThumbnail = (ImageView)v.findViewById(R.id.iv_thumbnail);
			holder.iv19xx = (ImageView)v.findViewById(R.id.iv_19xx);
			holder.tvProgreamName = (TextView)v.findViewById(R.id.tv_progream_name);
			holder.tvInfoInning = (TextView)v.findViewById(R.id.tv_info_inning);
			holder.tvInfoEpiName = (TextView)v.findViewById(R.id.tv_info_epi_name);
			holder.tvInfoTime = (TextView)v.findViewById(R.id.tv_info_time);
			holder.tvInfoChsh = (TextView)v.findViewById(R.id.tv_info_chsh);
			holder.llInfoTwo = (LinearLayout)v.findViewById(R.id.rl_info_two);
			holder.rlGeneralView = (RelativeLayout)v.findViewById(R.id.rl_general_view);
			holder.lineView = v.findViewById(R.id.LineView);
			holder.ivCastIcon = (ImageView)v.findViewById( R.id.iv_cast_icon );

			// The holder is kept under the rl_general_view_row key, so a recycled row must be read
			// back with that same key.
			v.setTag(R.id.rl_general_view_row, holder);
		} else {
			holder =  (ViewHolderMainVodList) v.getTag(R.id.rl_general_view_row);
		}

		//---- 데이터 처리 ---


		if(m_mainInfos == null || position < 0 || position >= m_mainInfos.size())
		{
			//Error
		}else
		{

			CNVodInfo mInfo = (CNVodInfo)m_mainInfos.get(position);
			if(mInfo != null){

				// 마지막 아래 더미 이미지 처리
				if(position == m_nListSize -1){
					holder.rlGeneralView.setVisibility(View.VISIBLE);
				}else{
					holder.rlGeneralView.setVisibility(View.GONE);
				}

				//이미지 처리
				String strImgURL = mInfo.getEpisodeImgUrl();
				// The episode image is preferred, then the general image, then the local no-image
				// drawable.
				if(TextUtils.isEmpty(strImgURL)){
					strImgURL = mInfo.getImageUrl();
				}
				if(!TextUtils.isEmpty(strImgURL)){
					CNImageLoader.displayImage(strImgURL, holder.ivThumbnail, false);
				}else{
					holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_vod);
				}


				// 19 아이콘 처리
				if(mInfo.isForAdult() || "CPTG0500".equals(mInfo.getGradeCode()) ){
					// The icon is shown for an adult item or for grade code CPTG0500.
					holder.iv19xx.setVisibility(View.VISIBLE);
					
				}else{
					holder.iv19xx.setVisibility(View.GONE);
				}
				holder.llInfoTwo.setVisibility(View.VISIBLE);
				// 프로그램명
				holder.tvProgreamName.setText(mInfo.getName());

				//상세 정보 -1(회차 및 부제명)
				if(mInfo.getFrequency() > 0){
					// Only a positive frequency shows the number with the 화 suffix and the
					// divider; for example, 12 displays as 12화. Zero or less hides both, unlike
					// the live cell, which hides the number only below zero.
					holder.tvInfoInning.setVisibility(View.VISIBLE);
					holder.lineView.setVisibility(View.VISIBLE);
					holder.tvProgreamName.setText(mInfo.getName());
					holder.tvInfoInning.setText( mInfo.getFrequency() + "화");
				}else{
					holder.tvInfoInning.setVisibility(View.GONE);
					holder.lineView.setVisibility(View.GONE);
				}
				holder.tvInfoEpiName.setText( mInfo.getEpisodeName() );


				//상세 정보 -2(방송시간및 가격)
				String strAirDate = "";
				{
					Date dateAirDate = mInfo.getBroadcastDateTime();

					if (dateAirDate != null) {
						// Clears text left by an earlier row before formatting with the yyyy.MM.dd
						// pattern.
						m_sb.delete( 0, m_sb.length() );
						m_sb.append( m_dateFormat.format( dateAirDate ) );

						strAirDate = m_sb.toString();
					}
				}

				// A null broadcast date leaves strAirDate empty, so the row shows only the suffix
				// with its leading space.
				holder.tvInfoTime.setText(strAirDate + " 방영");
				holder.tvInfoChsh.setVisibility(View.VISIBLE);
				
				// The price text is grey for paid items and red for free ones. The text itself
				// comes from getPriceWithUnit either way.
				if(!mInfo.isFree()){
					//일반은 회색
					holder.tvInfoChsh.setTextColor( getContext().getResources().getColorStateList( R.color._999999) );
				}else{
					//free 붉은색
					holder.tvInfoChsh.setTextColor( getContext().getResources().getColorStateList( R.color._cd251d) );
				}
				holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
				
				// Cast 아이콘
				if( isCastIconShowingNeeded( mInfo ) ) {
					holder.ivCastIcon.setVisibility( View.VISIBLE);
				}
				else {
					holder.ivCastIcon.setVisibility( View.GONE );
				}
				
				v.setTag(R.id.iv_thumbnail, mInfo);
			}

		}

		return v;
	}

	/**
	 * Movie
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	private View getMainMovieTypeView(int position, View convertView, ViewGroup parent) {
		//--- Video --------------------
		View v = convertView;
		// Builds a movie grid cell with poster, 19 icon, price, manage badge and Top 50 rank.
		ViewHolderMainMovieList holder;
		
		
		if(v == null){
			v = inflate(R.layout.layout_main_gridview_movie_item, null);
			holder = new ViewHolderMainMovieList();
			//---- Logic Variable ---
			holder.rlTopInfo50 = (RelativeLayout)v.findViewById(R.id.rl_top_info_50);
			holder.rlTopInfoManage = (ImageView) v.findViewById(R.id.iv_top_manage);
			holder.ivThumbnail = (ImageView) v.findViewById(R.id.iv_thumbnail);
			holder.tvTop50 = (TextView)v.findViewById(R.id.tv_top_50);
			holder.iv19xx = (ImageView)v.findViewById(R.id.iv_movie_19);
			holder.tvInfoChsh = (TextView) v.findViewById(R.id.tv_movie_cash);
			holder.rlGeneralView = (RelativeLayout)v.findViewById(R.id.rl_general_view);
			holder.ivCastIcon = (ImageView)v.findViewById( R.id.iv_cast_icon );
			
			//dip to pixel
			CNUtilDip.applyAutoLayout( m_displayMetrics, m_nOrientation, v.findViewById(R.id.rl_general_view_row) );
			
			v.setTag(R.id.rl_general_view_row, holder);
		}

		//---데이터 처리 ---

		if(m_mainInfos == null || position < 0 || position >= m_mainInfos.size()){
			//Error
		}else{
			CNMovieInfo mInfo = (CNMovieInfo) m_mainInfos.get(position);
			if(mInfo != null){

				// The holder is read from the keyed tag here instead of in an else branch. This is
				// valid because it is used only after this point.
				holder = (ViewHolderMainMovieList)v.getTag(R.id.rl_general_view_row);
				
				// 마지막 아래 더미 이미지 처리
				if(position == m_nListSize -1){
					holder.rlGeneralView.setVisibility(View.VISIBLE);
				}else{
					holder.rlGeneralView.setVisibility(View.GONE);
				}
				
				//이미지 처리
				String strImgURL = mInfo.getImageUrl();
				if(!TextUtils.isEmpty(strImgURL)){
					CNImageLoader.displayImage(strImgURL, holder.ivThumbnail, false);
				}else{
					holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_movie);
				}

				// 19 아이콘 처리
				holder.iv19xx.setVisibility( mInfo.isForAdult() ? View.VISIBLE : View.GONE );
				
				// In the MOVIE_FAN category, any item whose content type is not "vod" shows the
				// vod_block_price text in light grey instead of its price.
				if("MOVIE_FAN".equals(m_strCateogryKey) && !"vod".equals(mInfo.getContentType())){
					holder.tvInfoChsh.setTextColor( getContext().getResources().getColorStateList( R.color._cccccc) );
					holder.tvInfoChsh.setText(getContext().getResources().getString(R.string.vod_block_price));	
				}else{
					if(!mInfo.isFree()){
						//일반은 회색
						holder.tvInfoChsh.setTextColor( getContext().getResources().getColorStateList( R.color._999999) );
					}else{
						//free 붉은색
						holder.tvInfoChsh.setTextColor( getContext().getResources().getColorStateList( R.color._cd251d) );
					}
					holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
				}
				
				if(mInfo.getManageYN()){
					holder.rlTopInfoManage.setVisibility(View.VISIBLE);
					holder.rlTopInfo50.setVisibility(View.GONE);
				}else{
					holder.rlTopInfoManage.setVisibility(View.GONE);

					//Top50
					if(m_isTop50Type){
						holder.rlTopInfo50.setVisibility(View.VISIBLE);

						// Uses the same offset rule as the VOD grid: the first three ranked
						// positions after m_nManageCount are styled red. Here the background goes
						// on rlTopInfo50 itself rather than on a separate image.
						if(position<(m_nManageCount + 3)){
							//3개만 붉은색
							holder.tvTop50.setTextColor( getContext().getResources().getColorStateList( R.color._ff443b) );
							holder.rlTopInfo50.setBackgroundResource(R.drawable.meta_vod_raning_tag_top3);
						}else{
							//나머지 하얀색
							holder.tvTop50.setTextColor( getContext().getResources().getColorStateList( R.color._ffffff) );
							holder.rlTopInfo50.setBackgroundResource(R.drawable.meta_vod_raning_tag_top50);
						}
						// For example, with m_nManageCount 0, position 0 shows 1 in red and
						// position 3 shows 4 in white.
						holder.tvTop50.setText(String.valueOf(position-m_nManageCount+1));
					}else{
						holder.rlTopInfo50.setVisibility(View.GONE);
					}
				}
				
				// Cast 아이콘
				if( isCastIconShowingNeeded( mInfo ) ) {
					holder.ivCastIcon.setVisibility( View.VISIBLE);
				}
				else {
					holder.ivCastIcon.setVisibility( View.GONE );
				}
				
				v.setTag(R.id.iv_thumbnail, mInfo);
			}
		}

		return v;
	}
	
	/**
	 * Movie
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	private View getMovieIndependent(int position, View convertView, ViewGroup parent) {
		// Builds the movie row used for category MOVIE_CMGR0200, with poster, title, running time,
		// release date, star rating, price and the 19 and cast icons.
		View contentView = convertView;
		ViewHolderIndependentMovie holder;
		if(convertView == null){
			contentView = inflate(R.layout.layout_search_result_movie_item, null);
			holder = new ViewHolderIndependentMovie();
			
			holder.ivThumbnail = (ImageView) contentView.findViewById(R.id.iv_poster);
			holder.tvInfoTitle  = (TextView) contentView.findViewById(R.id.tv_content_name);
			holder.tvInfoDuration =(TextView) contentView.findViewById(R.id.tv_duration);
			holder.tvInfoTime = (TextView) contentView.findViewById(R.id.tv_open_date);
			holder.tvInfoChsh = (TextView) contentView.findViewById(R.id.tv_price);
			holder.mStarPoint = (CNMovieStarPointView) contentView.findViewById(R.id.star_point_view);
			holder.iv19xx = (ImageView) contentView.findViewById(R.id.iv_19);
			holder.ivCastIcon = (ImageView)contentView.findViewById( R.id.iv_cast_icon );

			contentView.setTag(holder);
		}else{
			holder = (ViewHolderIndependentMovie) contentView.getTag();
		}
		
		if(m_mainInfos == null || position < 0 || position >= m_mainInfos.size()){
			//Error
		}else{
			
			CNMovieInfo mInfo = (CNMovieInfo) m_mainInfos.get(position);
			if(mInfo != null){

				String strImgURL = mInfo.getImageUrl();
				// Only a null URL falls back to the placeholder. Any other value, including an
				// empty string, is handed to the image loader.
				if(strImgURL  != null ){
					CNImageLoader.displayImage(strImgURL, holder.ivThumbnail,false);
				}else{
					holder.ivThumbnail.setImageResource(R.drawable.cmn_thumbnail_no_img_movie);
				}
				
				// 성인마크 처리
				if(mInfo.isForAdult()){
					holder.iv19xx.setVisibility(View.VISIBLE);
				}else{
					holder.iv19xx.setVisibility(View.GONE);
				}
				
				// 타이틀
				holder.tvInfoTitle.setText(mInfo.getName());
				
				// 상영시간
				holder.tvInfoDuration.setText(mInfo.getDurationFormattedString());
				
				// 개봉일
				String strAirDate = "";
				{
					Date dateAirDate =  mInfo.getReleaseDate();
					if (dateAirDate != null) {
						m_sb.delete( 0, m_sb.length() );
						m_sb.append( m_dateFormat.format( dateAirDate ) );

						strAirDate = m_sb.toString();
					}
				}

				// The date and the 개봉 suffix are joined without a space. A null release date
				// leaves only the suffix.
				holder.tvInfoTime.setText(strAirDate + "개봉");
				
				// star
				double dPoint = mInfo.getStarPoint();
				// The raw star point value is handed to the star view unchanged.
				holder.mStarPoint.setStarPoint(dPoint);
				
				// 가격
				holder.tvInfoChsh.setText(mInfo.getPriceWithUnit());
				
				// Cast 아이콘
				if( isCastIconShowingNeeded( mInfo ) ) {
					holder.ivCastIcon.setVisibility( View.VISIBLE);
				}
				else {
					holder.ivCastIcon.setVisibility( View.GONE );
				}
				
				contentView.setTag(R.id.iv_thumbnail, mInfo);
			}
		}
		
		return contentView;
	}

	/**
	 * CLIP
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	private View getClipTypeView(int position, View convertView, ViewGroup parent) {

		// Builds a clip grid cell with thumbnail, clip name, parent program or movie name,
		// duration and markers.
		View v = convertView;
		ViewHolderMainClip holder;

		if (v == null) {
			v = inflate(R.layout.layout_main_gridview_clip_item, null);

			holder = new ViewHolderMainClip();

			holder.ivThumbnail = (ImageView) v.findViewById(R.id.iv_thumbnail);
			holder.tvInfoTime = (TextView) v.findViewById(R.id.tv_info_clip_time);
			holder.tvClipTitle = (TextView) v.findViewById(R.id.tv_info_clip_title);
			holder.tvClipProgramName = (TextView) v.findViewById(R.id.tv_info_clip_program_name);
			holder.rlGeneralView=(RelativeLayout)v.findViewById(R.id.rl_general_view);		
			holder.ivCastIcon = (ImageView)v.findViewById( R.id.iv_cast_icon );
			holder.vCastGradation = v.findViewById( R.id.v_cast_gradation );
			holder.iv19xx = (ImageView)v.findViewById(R.id.iv_top_19);
			holder.ivManageTag = (ImageView)v.findViewById(R.id.iv_top_manage);
			
			// apply auto layout
			CNUtilDip.applyAutoLayout( m_displayMetrics, m_nOrientation, v.findViewById( R.id.rl_general_view_row ) );
			
			v.setTag(holder);

		} else {
			holder = (ViewHolderMainClip) v.getTag();
		}

		if(m_mainInfos == null || position < 0 || position >= m_mainInfos.size()){
			// 데이터가 null이면서 잘못된 position 일 경우
		}else{

			T objInfo = m_mainInfos.get(position);
			// Items that are not CNClipInfo are skipped, so their row keeps whatever a recycled
			// view last showed.
			if(objInfo != null && objInfo instanceof CNClipInfo){

				CNClipInfo clipInfo = (CNClipInfo)objInfo;

				// 마지막 아래 더미 이미지 처리
				if(position == m_nListSize -1){
					holder.rlGeneralView.setVisibility(View.VISIBLE);
				}else{
					holder.rlGeneralView.setVisibility(View.GONE);
				}

				// 썸네일 이미지
				String imgURL = clipInfo.getImageUrl();
				// The URL is handed to the loader with no empty check and no placeholder.
				CNImageLoader.displayImage(imgURL, holder.ivThumbnail, false);

				// 클립명
				holder.tvClipTitle.setText(clipInfo.getName());
				
				// 프로그램명 (vodcode가 M으로 시작하면 영화명)
				String strParentVodCode = clipInfo.getVodCode();
				// A parent VOD code starting with M shows the movie name, and any other code,
				// including null, shows the program name. A null name becomes "".
				if(strParentVodCode != null && strParentVodCode.startsWith("M")){
					holder.tvClipProgramName.setText(clipInfo.getMovieName()  != null ? clipInfo.getMovieName() : "");
				}else{
					holder.tvClipProgramName.setText(clipInfo.getProgramName()  != null ? clipInfo.getProgramName() : "");
				}

				// 클립 시간
				holder.tvInfoTime.setText( clipInfo.getDurationFormattedString() );
				
				// Cast 아이콘
				if( isCastIconShowingNeeded( clipInfo ) ) {
					holder.ivCastIcon.setVisibility( View.VISIBLE );
					holder.vCastGradation.setVisibility( View.VISIBLE );
				}
				else {
					holder.ivCastIcon.setVisibility( View.GONE );
					holder.vCastGradation.setVisibility( View.GONE );
				}
				
				if(clipInfo.isForAdult()){
					holder.iv19xx.setVisibility(View.VISIBLE);
				}else{
					holder.iv19xx.setVisibility(View.GONE);
				}
				
				// 관리콘텐츠
				holder.ivManageTag.setVisibility(clipInfo.getManageYN()? View.VISIBLE: View.GONE );
				
				// Stores the bound clip under the iv_thumbnail key, the same way as the other
				// builders.
				v.setTag(R.id.iv_thumbnail, clipInfo);
			}
		}
		return v;

	}


	/////////////////////// ViewHolder 목록 ///////////////////////////////
	///////////////////////////////////////////////////////////////////////

/**
 * LIVE
 */
private class ViewHolderMainLive {
	/**
	 * getMainLiveTypeView fills these once at inflate time, and they are reused on each recycle of
	 * that row.
	 */
	private  RelativeLayout rlDummyBttomMargine; //아래 마진값 처리를 위한 더미
	private  TextView tvInfoRating; //시청률
	private  TextView tvInfoChannel; //채널이름
	private  TextView tvInfoTitle; //정보
	private  ImageView ivThumbnail; //썸네일
	private  ImageView iv19xx; //성인인증 아이콘
	private  ImageView ivTopFree; //free Tag
	private ImageView ivCastIcon; // Cast 재생 아이콘
	private View vCastGradation; // Cast 그라데이션 배경
	private ImageView ivTagShopping; // 상점태그
}

/**
 * VOD - Top type
 */
private class ViewHolderMainVod {
	/**
	 * getMainVodTopTypeView fills these once. In that builder the Top 50 badge uses imgTop50bg for
	 * its background and rlTopInfo50 only for visibility.
	 */
	private RelativeLayout rlTopInfo50;
	//Manage 및 Top50을 위한 이미지 변수
	private ImageView imgTop50bg;
	private ImageView rlTopInfoManage;
	private ImageView ivThumbnail;//썸네일 이미지
	private TextView tvInfoTitle; //프로그램이름
	private TextView tvTop50;
	private TextView tvInfoChannel; //채널 이름 처리를 위해 추가
	private LinearLayout rvWrapperInfo; //TOP50때문에 변경
	private RelativeLayout rlDummyBttomMargine;
	private ImageView iv19xx;
	private ImageView ivTopNew; //new
	private ImageView ivTopFree; //free
	private ImageView ivCastIcon; // Cast 재생 아이콘
	private View vCastGradation; // Cast 그라데이션 배경
}

/**
 * VOD - List Type
 */
private class ViewHolderMainVodList {
	/**
	 * getMainVodListTypeView fills these once and stores the holder under the rl_general_view_row
	 * tag key.
	 */
	private ImageView ivThumbnail;
	private  View lineView;
	private ImageView iv19xx;
	private TextView tvProgreamName;
	private TextView tvInfoInning;
	private TextView tvInfoEpiName;
	private TextView tvInfoTime;
	private TextView tvInfoChsh;
	private LinearLayout llInfoTwo;
	private RelativeLayout rlGeneralView;
	private ImageView ivCastIcon; // Cast 재생 아이콘
}


/**
 * Movie
 */
private class ViewHolderMainMovieList{
	//Manage 및 Top50을 위한 이미지 변수
	private ImageView rlTopInfoManage;
	/**
	 * getMainMovieTypeView fills these. The builder sets the rank background directly on
	 * rlTopInfo50, so this holder has no separate background image.
	 */
	private ImageView ivThumbnail;
	private TextView tvTop50;		
	private RelativeLayout rlTopInfo50;
	private RelativeLayout rlGeneralView;
	private ImageView iv19xx;
	private TextView tvInfoChsh;
	private ImageView ivCastIcon;
}

/**
 * Movie (MOVIE_CMGR0200 카테고리)
 */
private class ViewHolderIndependentMovie {
	/**
	 * getMovieIndependent fills these once from the shared search-result movie layout and stores
	 * the holder as the row's default tag.
	 */
	private ImageView ivThumbnail;
	private TextView tvInfoTitle;
	private TextView tvInfoDuration;
	private TextView tvInfoTime;
	private TextView tvInfoChsh;
	private CNMovieStarPointView mStarPoint;
	private ImageView iv19xx;
	private ImageView ivCastIcon;
}



/**
 * CLIP
 */
private class ViewHolderMainClip {
	/**
	 * getClipTypeView fills these once. ivManageTag shows the manage state of each clip, and the
	 * clip has no Top 50 rank.
	 */
	private ImageView ivThumbnail;
	private TextView tvClipTitle;
	private TextView tvClipProgramName;
	private TextView tvInfoTime;
	private ImageView ivManageTag;
	private RelativeLayout rlGeneralView;
	private ImageView iv19xx;
	private ImageView ivCastIcon; // Cast 재생 아이콘
	private View vCastGradation; // Cast 그라데이션 배경
}

}
