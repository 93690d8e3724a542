/*
 * Shows a content's fans and what those fans like, inside a section that folds and unfolds.
 * Callers fill it through the setters, and refresh draws it. onMeasure also calls refresh once,
 * after the first nonzero width has fixed the tile sizes. refresh lays fans into two rows of
 * seven. It then spreads fansLikes1 over up to three row groups, with the first item's type
 * choosing the column count and tile shape. With no fans it shows the empty-fan layout instead,
 * and the more-see button folds or unfolds the expanding layout.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.InvalidParameterException;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.customview.CNVerticalExpandingLayout;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;

public class CNFansInfoView extends LinearLayout {	
	
	private boolean usingExpanding = true;
	
	/**
	 * Set once the tile sizes are computed in onMeasure, so later measure passes neither recompute
	 * them nor call refresh again.
	 */
	private boolean sizeCalculated;
	private int fanSize;    //  	팬 리스트 정사각형 크기
	private int channelWidth; //	채널 리스트 이미지 가로 사이즈
	private int programWidth; //	프로그램 리스트 이미지 가로 사이즈
	private int movieWidth; //	영화 리스트 이미지 가로 사이즈
	
	/**
	 * showNoFans compares this with 1 and 2; those two values also hide the empty-fan container.
	 */
	private int contentType;
	
	// 팬 정보 데이터
	private ArrayList<CNFanInfo> fans;
	/**
	 * refresh lays these items out into otherGroups; fansLikes2 is only stored and is never drawn.
	 */
	private ArrayList<CNBaseContentInfo> fansLikes1;
	private ArrayList<CNBaseContentInfo> fansLikes2;
	
	private ViewGroup fansGroup1;
	private ViewGroup fansGroup2;
	private ViewGroup otherGroups[];
	private CNVerticalExpandingLayout expandingLayout;
	private View moreSeeButton;
	
	private TextView fansOfText;
	private TextView fansCountText;
	private TextView fansOtherText1;
	private TextView emptyMessageText;
	
	public static interface FansInfoClickListener{
		public void onFanClick(CNFanInfo fanInfo);
		public void onContentClick(CNBaseContentInfo contentInfo);
	}
	/**
	 * 클릭 리스너.
	 */
	private FansInfoClickListener clickListener;
	
	public void setFansInfoViewClickListener(FansInfoClickListener onClick){
		clickListener = onClick;
	}
	
	public CNFansInfoView(Context context) {
		this(context, null);
	}
	
	public CNFansInfoView(Context context, AttributeSet att) {
		super(context, att);
		inflate(context, R.layout.layout_fans_info_view, this);
		
		fansOfText = (TextView)findViewById(R.id.tv_fans_of);
		fansCountText = (TextView)findViewById(R.id.tv_fans_count);
		fansOtherText1 = (TextView)findViewById(R.id.tv_fans_other_1);
		emptyMessageText = (TextView)findViewById(R.id.tv_be_first_fan_of);
		
		fansGroup1 = (ViewGroup)findViewById(R.id.ll_fans_1);
		fansGroup2 = (ViewGroup)findViewById(R.id.ll_fans_2);
		otherGroups = new ViewGroup[3];
		otherGroups[0] = (ViewGroup)findViewById(R.id.ll_fans_other_1_1);
		otherGroups[1] = (ViewGroup)findViewById(R.id.ll_fans_other_1_2);
		otherGroups[2] = (ViewGroup)findViewById(R.id.ll_fans_other_1_3);
		
		// The capacity 14 matches the limit setFans enforces and the two rows of seven that
		// addFanViews builds.
		fans = new ArrayList<CNFanInfo>(14);
		fansLikes1 = new ArrayList<CNBaseContentInfo>();
		fansLikes2 = new ArrayList<CNBaseContentInfo>();
		
		expandingLayout = (CNVerticalExpandingLayout)findViewById(R.id.ll_fans_info_container);
		expandingLayout.setBoundaryView(R.id.v_boundary);
		expandingLayout.setAnimationListener(animationListener);
		
		moreSeeButton = findViewById(R.id.btn_more_see);
		moreSeeButton.setOnClickListener(moreSeeClickListener);		
	}
	
	// 	팬 아이템 클릭 시
	private OnClickListener fanClickListener = new OnClickListener() {		
		@Override
		public void onClick(View v) {
			// Tracked on every fan tap, even when no listener is set.
			AnalyticsTracker.trackPage("/tvingprofile");
			
			if(clickListener != null){
				// The cast holds because addFanViews attaches this listener only to CNFanIconView
				// instances.
				CNFanIconView fanItemView = (CNFanIconView)v;
				clickListener.onFanClick(fanItemView.getFanInfo());
			}
		}
	};	
	
	// 팬 좋아 하는 콘텐츠 클릭 시
	private OnClickListener contentClickListener = new OnClickListener() {			
		@Override
		public void onClick(View v) {
			if(clickListener != null){
				// addContentItems stores the content object in the tag of whichever view gets this
				// listener: the whole program tile, or the image inside a channel or movie tile.
				clickListener.onContentClick((CNBaseContentInfo)v.getTag());
			}
		}
	};	
	
	//	콘텐츠 아이템 열기 메뉴 애니메이션
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {		
		@Override
		public void onAnimationStart(Animation animation) {			
			// Keeps a second tap from starting a new fold or unfold while one is running;
			// onAnimationEnd turns the button back on.
			moreSeeButton.setEnabled(false);
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {			
			moreSeeButton.setEnabled(true);
		}
	};

	private OnClickListener moreSeeClickListener = new OnClickListener() {	
		@Override
		public void onClick(View v) {
			
			// Any state other than 0 or 2 leaves the tap without effect.
			final int LAYOUT_STATE = expandingLayout.getState();
			
			// 0: 접힌 상태, 2: 펼쳐진 상태
			if(LAYOUT_STATE == 0)
				expandingLayout.expand(true);
			else if(LAYOUT_STATE == 2)
				expandingLayout.collapse();

		}
	};
	
	/**
	 * Passes the given listener to the expanding layout through the same setter the constructor
	 * uses for animationListener.
	 */
	public void setAnimationListener(Animation.AnimationListener listener){
		if(expandingLayout != null){
			expandingLayout.setAnimationListener(listener);
		}
	}
	
	// 	좋아요 콘텐츠 열기 메뉴를 사용할지.
	public void setUsingExpanding(boolean isUse) {
		if (expandingLayout != null) {
			expandingLayout.setUsingExpanding(isUse);
		}
		int visibility = isUse ? View.VISIBLE : View.GONE;
		findViewById(R.id.btn_more_see).setVisibility(visibility);

		// Only refresh reads this flag, and only when there are fans; showNoFans hides the button
		// regardless of it.
		usingExpanding = isUse;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int measuredWidth = getMeasuredWidth();
		// Sizes are computed only on the first pass with a nonzero width, so a later width change
		// keeps the old sizes. Each kind of tile shares the width left after two hMargin edges and
		// (columns - 1) gaps. For example, a width of 720 px with hMargin 18 px and margin1 11 px
		// gives fans (720 - 36 - 66) / 7 = 88 px. With margin3 at 11 px, programs get (720 - 36 -
		// 22) / 3 = 220 px after integer division.
		if (!sizeCalculated && measuredWidth > 0) {					
			Logger.debug("++ measured w : " + measuredWidth);
			Context context = getContext();
			
			int hMargin = (int) ViewUtils.dpToPx(context, 9f);
			int margin1 = (int) ViewUtils.dpToPx(context, 5.5f);
			int margin2 = (int) ViewUtils.dpToPx(context, 5.5f);
			int margin3 = (int) ViewUtils.dpToPx(context, 5.5f);
			int margin4 = (int) ViewUtils.dpToPx(context, 5f);
			
			// fans 
			int size = (measuredWidth - (hMargin * 2)) - (7 - 1) * margin1;
			fanSize = size / 7;
			
			// channel
			size = (measuredWidth - (hMargin * 2)) - (5 - 1) * margin2;
			channelWidth = size / 5;
			
			// program
			size = measuredWidth - (hMargin * 2) - (3 - 1) * margin3;
			programWidth = size / 3;
			
			// movie
			size = measuredWidth - (hMargin * 2) - (4 - 1) * margin4;
			movieWidth = size / 4;
			
			sizeCalculated = true;	
			
			// Any data set before this point was laid out with zero sizes, if at all, so refresh
			// draws it again now that the sizes exist.
			refresh();
		}
	}
	
	// 팬 아이디 텍스트 설정
	public void setFansOf(String fansOfId){
		if(fansOfId == null) {
			fansOfId = "";
		}
		fansOfText.setText(fansOfId);
		
		// The same id goes to the header text and to the text inside the empty-fan container.
		TextView fansOfNo = (TextView)findViewById(R.id.tv_fans_of_no);
		fansOfNo.setText(fansOfId);
	}
	
	//	팬 수 텍스트 설정
	public void setFansCount(long countLong){
		fansCountText.setText(String.valueOf(countLong));
	}
	
	// 팬 좋아 하는 콘텐츠 문구 설정
	public void setFansLikeText1(String likeText1){
		// Null hides the whole first liked-content container; any other text, even an empty one,
		// shows it.
		if(likeText1 != null){
			fansOtherText1.setText(likeText1);
			findViewById(R.id.ll_fans_other_container_1).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.ll_fans_other_container_1).setVisibility(View.GONE);
		}
	}
	
	// 첫번째 팬이 될 사람이 안내문 텍스트 설정
	public void setEmptyMessage(String message) {
		if(message == null) {
			message = "";
		}
		emptyMessageText.setText(message);
	}
	
	// 콘텐츠 타입 (방송, 영화..) 설정 
	public void setContentType(int type){
		contentType = type;
	}
	
	/**
	 * A null list is ignored and the previous list is kept. More than 14 fans throws, because
	 * addFanViews lays out at most two rows of seven. Nothing is drawn until refresh runs.
	 */
	public void setFans(ArrayList<CNFanInfo> fans) throws InvalidParameterException{
		if(fans != null) {				
			if(fans.size() > 14) { 
				throw new InvalidParameterException("number of fans is must be less then 14");
			}		
			this.fans = fans;
		}
	}
	
	public void setFansLikes1(ArrayList<CNBaseContentInfo> fansLikes){				
		this.fansLikes1 = fansLikes;
	}
	
	public void setFansLikes2(ArrayList<CNBaseContentInfo> fansLikes){				
		this.fansLikes2 = fansLikes;
	}
	
	@Override
	public void invalidate(){
		Logger.debug(">> invalidate()");
		super.invalidate();
	}
	
	public void refresh(){
		// Skipped while this view or an ancestor is not shown; the caller must call refresh again
		// once it is.
		if(!isShown()) {
			return;
		}
		if(expandingLayout == null){
			return;
		}
		
		// fan image view.
		int realFanCount = addFanViews();		
		// addFanViews returns the size of fans, so any nonempty fan list takes this branch.
		if (realFanCount > 0) {

			expandingLayout.setVisibility(View.VISIBLE);
			if (usingExpanding) {
				moreSeeButton.setVisibility(View.VISIBLE);
			}
			findViewById(R.id.ll_no_fan_container).setVisibility(View.GONE);
			// This is the number of content items, not rows; the loop runs once per item, up to
			// the three row groups, and checks the flat index r * columnCount + c against it.
			int otherContentRows = fansLikes1.size();
			if (otherContentRows > 0) {
				boolean isAdult = CNUtility.isAdult();
				//	콘텐츠 이미지 추가

				int columnCount = columnsFor(fansLikes1.get(0));

				// The column count comes from the first item alone: 5 for channels, 4 for movies,
				// 3 for programs or VODs, and 0 otherwise. For example, 7 channel items fill row 0
				// with items 0 to 4 and row 1 with items 5 and 6. Row 2 would start at index 10,
				// so it finds nothing and is hidden. With a count of 0 no item is taken, and row 0
				// shows the empty-likes view.
				for (int r = 0; r < otherContentRows && r < otherGroups.length; r++) {
					ArrayList<CNBaseContentInfo> rowList = new ArrayList<CNBaseContentInfo>();
					for (int c = 0; c < columnCount; c++) {
						if ((r * columnCount) + c < otherContentRows) {
							CNBaseContentInfo contentInfo = fansLikes1.get((r * columnCount) + c);
							boolean isListShow = true;

							// In the movie layout, unless CNUtility.isAdult() is true, a movie
							// whose display categories include MG310 or MG280 is dropped. A row
							// can therefore hold fewer than four tiles.
							if (columnCount == 4) {
								CNMovieInfo movieInfo = (CNMovieInfo) contentInfo;
								if (movieInfo.getDisplayCategory() != null && movieInfo.getDisplayCategory().length > 0) {
									for (String grade : movieInfo.getDisplayCategory()) {
										if (!isAdult) {
											if ("MG310".equals(grade) || "MG280".equals(grade)) {
												isListShow = false;
												break;
											}
										}
									}
								}
							}

							if (isListShow) {
								rowList.add(contentInfo);
							}
						}
					}
					// Row 0 is always shown, even when empty, so it can hold the empty-likes view;
					// an empty later row is hidden.
					if(r > 0 && rowList.size() <= 0){
						if( otherGroups.length > r ) {
							otherGroups[r].setVisibility(View.GONE);
						}
					}else {
						// otherGroups holds only three rows, and the loop stops there.
						otherGroups[r].setVisibility(View.VISIBLE);
						addContentItems(rowList, otherGroups[r]);
						// Movies stop after the first row, so at most four movie tiles appear;
						// rows 1 and 2 keep whatever visibility they had before.
						if (columnCount == 4 && r == 0) {
							break;
						}
					}
				}

			} else {
				// With no liked content, row 0 gets the empty-likes view and the other two rows
				// are hidden.
				addContentItems(null, otherGroups[0]);
				otherGroups[1].setVisibility(View.GONE);
				otherGroups[2].setVisibility(View.GONE);
			}

			expandingLayout.refreshLayout();

		} else {
			showNoFans();
		}
		
		// Requested on both branches, since the new tiles and visibilities may change the height.
		requestLayout();
	}
	
	// 팬 추가	
	private int addFanViews(){
		// Both rows are cleared first, so each refresh rebuilds the fan icons from the current
		// list.
		fansGroup1.removeAllViews();
		fansGroup2.removeAllViews();		
		
		int listSize = fans.size();		
		for(int i=0; i<listSize && i < 14; i++) {
			ViewGroup group = fansGroup1;
			// Indices 0 to 6 go in the first row and 7 to 13 in the second.
			if(i > 6){
				group = fansGroup2;
			}
			
			CNFanIconView fanItemView = new CNFanIconView(getContext(), fans.get(i));
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)fanItemView.getLayoutParams();
			lp.width = fanSize;
			lp.height = fanSize;		
			// Indices 0 and 7 start a row and get no left gap. The gap matches margin1 used for
			// fanSize, so seven icons and six gaps fill the row.
			if(i % 7 != 0){
				lp.leftMargin = (int) ViewUtils.dpToPx(getContext(), 5.5f);
			}
			fanItemView.setOnClickListener(fanClickListener);
			group.addView(fanItemView);
			
		}
		if(fansGroup2.getChildCount() == 0){			
			fansGroup2.setVisibility(View.GONE);
		}else{
			fansGroup2.setVisibility(View.VISIBLE);
		}
		
		// Returns the full list size, not the number of icons added; setFans keeps the two equal
		// by rejecting lists over 14.
		return listSize;
	}
		
	//	콘텐츠 추가
	private void addContentItems(ArrayList<CNBaseContentInfo> contentList, ViewGroup group) {
		group.removeAllViews();		

		if(contentList != null && contentList.size() > 0){
			int listSize = contentList.size();
			for(int i=0; i<listSize; i++) {
				CNBaseContentInfo contentInfo = contentList.get(i);				
				
				// LayoutParams.
				int width = 0;
				// Heights derive from the onMeasure widths. A channel 128 px wide is 96 px high, a
				// 163 px movie is 234 px high (234.72 truncated), and a 220 px program is 145 px
				// high. A type that matches none of the branches gets a 0-by-0 tile.
				float height = 0f;
				float margin = 0;
				boolean isProgram = false;				
				
				// channel
				if (contentInfo instanceof CNChannelInfo) {					
					width = channelWidth;
					height = (float) (width * 0.75);
					margin = 5.5f;
					
				// movie
				}else if(contentInfo instanceof CNMovieInfo){					
					width = movieWidth;						
					height = (float) (width * 1.44);
					margin = 5; 
					
					Logger.debug("dbg>>>> Fans More   :   Width =" + width);
					Logger.debug("dbg>>>> Fans More   :   Height =" + height);
					Logger.debug("dbg>>>> Fans More   :   Margin =" + margin);
				// program
				}else if(contentInfo instanceof CNProgramInfo ||
						contentInfo instanceof CNVodInfo){					
					width = programWidth;
					height = (float) (width * 0.66);
					margin = 5.5f;
					
					isProgram = true;
				}
				
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, (int) height);
				// As with fans, the first tile in a row gets no left gap, so widths and gaps add
				// up to the row.
				if(i > 0){
					lp.leftMargin = (int) ViewUtils.dpToPx(getContext(), margin); 
				}
					
				// if program view
				if(isProgram){
					// Program and VOD tiles show a thumbnail with the name, and the whole tile is
					// the clickable view.
					View view = inflate(getContext(), R.layout.layout_fans_other_program_layout, null);
					view.setLayoutParams(lp);
					view.setOnClickListener(contentClickListener);
					view.setTag(contentInfo);
					
					ImageView programThumb = (ImageView)view.findViewById(R.id.iv_thumb);
					TextView programName = (TextView)view.findViewById(R.id.tv_program_name);
					
					ImageLoader.displayImage(contentInfo.getImageUrl(), programThumb, true);
					programName.setText(contentInfo.getName());
					
					View image19 = view.findViewById(R.id.iv_19);
					// The marker shows for adult content or for grade code CPTG0500.
					if(contentInfo.isForAdult() || "CPTG0500".equals(contentInfo.getGradeCode())) {
						image19.setVisibility(View.VISIBLE);
					}
					else {
						image19.setVisibility(View.GONE);
					}
					
					group.addView(view);
				// else means is (channel / movie)
				}else{
					View view = inflate(getContext(), R.layout.layout_rounding_image_view, null);
					view.setLayoutParams(lp);					
					
					ImageView itemImage = (ImageView)view.findViewById(R.id.iv_image);
					// For channel and movie tiles the tag and listener sit on the inner image,
					// which is the view contentClickListener receives.
					itemImage.setTag(contentInfo);
					itemImage.setOnClickListener(contentClickListener);

					String[] displayCategory = contentInfo instanceof CNMovieInfo
							? ((CNMovieInfo)contentInfo).getDisplayCategory() : null;
					boolean is19Image = false;
					
					if(displayCategory != null){
						for(String grade : displayCategory){
							if("MG280".equals(grade)){
								is19Image = true;
								break;
							}
						}
					}
					
					// A movie listing MG280 gets a fixed drawable instead of a loaded image.
					// Channels take their URL from ImageLoader.getChannelImageUrl rather than
					// getImageUrl.
					if(is19Image){
						itemImage.setBackgroundResource(R.drawable.cmn_thumbnail_19_movie);
					}else {
						String imageUrl = contentInfo.getImageUrl();
						if (contentInfo instanceof CNChannelInfo) {
							imageUrl = ImageLoader.getChannelImageUrl((CNChannelInfo) contentInfo, false);
						}
						ImageLoader.displayImage(imageUrl, itemImage, true);
					}
					
					View image19 = view.findViewById(R.id.iv_19);
					// Channel and movie tiles always hide this marker.
					image19.setVisibility(View.GONE);

					group.addView(view);					
				}				
			}
			
		}else{
			// A null or empty list puts the empty-likes layout in the row instead.
			View view = inflate(getContext(), R.layout.layout_no_fans_likes_view, null);
			group.addView(view);
		}
	}

	/**
	 * Must stay in step with the per-type widths in onMeasure and the branches in addContentItems.
	 * A null or unknown type returns 0, which leaves every row without items.
	 */
	private int columnsFor(CNBaseContentInfo sampleInfo) {
		if (sampleInfo != null) {
			if (sampleInfo instanceof CNChannelInfo) {
				return 5;
			} else if (sampleInfo instanceof CNMovieInfo) {
				return 4;
			} else if (sampleInfo instanceof CNProgramInfo || sampleInfo instanceof CNVodInfo) {
				return 3;
			}
		}
		return 0;
	}
	
	
	//	팬 없음 UI 표시
	private void showNoFans() {		
		// fans like view
		expandingLayout.setVisibility(View.GONE);
		// no fan view
		findViewById(R.id.ll_no_fan_container).setVisibility(View.VISIBLE);
		moreSeeButton.setVisibility(View.GONE);
		
		// For these two content types the empty-fan container is hidden too, so neither the fan
		// section nor the empty-fan message shows.
		if(contentType == 1 || contentType == 2){
			findViewById(R.id.ll_no_fan_container).setVisibility(View.GONE);
		}
	}		
	
	
}
