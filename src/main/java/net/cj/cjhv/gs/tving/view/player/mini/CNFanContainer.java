/*
 * Shows a header strip for the mini player: channel or programme name, fan and favourite buttons,
 * a fan count line and, for VOD content, a detail panel that can be opened and closed. Callers set
 * the content type first, then hand over the content with setContentInfo, which inflates the
 * matching layout and looks up the child views; bindContent then fills those views. The product
 * and package info and the cloud DVD flag are read later, when the detail panel is filled, so they
 * must be set before bindContent or before the panel is first opened. One shared click listener
 * handles fan, favourite and detail toggle taps, and ignores taps that come too soon after the
 * last one.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.customview.CNDetailInfoView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;

public class CNFanContainer extends LinearLayout {
	
	private Context context;
	private Button fanButton;
	private Button favoriteButton;
	private TextView contentNameView;
	private TextView subContentNameView;
	private TextView fanCountView;
	private ImageView iconView;
	/**
	 * Data shown by this view. Type 0 casts it to CNChannelInfo, and buildEpisodeInfo casts it to
	 * CNVodInfo.
	 */
	private CNBaseContentInfo contentInfo;
	/**
	 * Chooses the layout and binding: 0 uses the live layout with a favourite button, while 1 and
	 * 2 use the VOD layout with a detail panel.
	 */
	private int contentType;
	private FanActionListener fanListener;
	private long fanCount;
	/**
	 * This field and the next three are only written while the detail panel is filled. They keep
	 * their values between fills and decide which purchase lines are shown.
	 */
	private boolean availableDownload = false;
	private boolean purchasable = false;
	private int offerType;
	private int provideType;
	private CNProductInfo productInfo;
	private CNProductInfo packageInfo;
	private CNDetailInfoView detailInfoView;
	/**
	 * When set, bindContent opens the detail panel at once and hides the arrow and fan button, and
	 * the toggle clicks do nothing.
	 */
	private boolean cloudDvd;

	/**
	 * Time of the last handled click, used to drop repeated taps.
	 */
	private long lastClickTime;
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			long time = System.currentTimeMillis();
			// Any tap within 800 ms of the last handled one is ignored. For example, taps at 1000
			// ms and 1500 ms handle only the first.
			if((time - lastClickTime) < 800) return;
			
			switch(v.getId()) {
			case R.id.btn_fan:
				// The boolean returned by the listener is not used here, so the fan button's
				// selected state changes only through setIsFan.
				if(fanListener!=null) fanListener.onFanButtonClicked();
				break;

			case R.id.btn_favorite:
				if(fanListener!=null && fanListener.isFavoriteAllowed()) {
					// The favourite state is flipped only on the button itself. The listener is
					// asked for permission but is not told about the new state.
					v.setSelected(!v.isSelected());
				}
				break;
				
			case R.id.tv_sub_content_name:
			case R.id.ll_episode_name:
			case R.id.img_arrow:
				
				// 클라우드 DVD 의 경우 상세정보 토글 금지
				if(cloudDvd) {
					
					// Returning here skips the lastClickTime update, so taps on a cloud DVD item
					// never start the debounce window.
					return;
				}

				if(detailInfoView!=null) {
					
					int visibility = detailInfoView.getVisibility() ;
					
					// A panel that is INVISIBLE matches neither branch and stays as it is. Each
					// opening calls fillDetailInfo again, and that call only adds lines if the
					// panel is still empty.
					if( visibility == View.GONE) { 
						
						detailInfoView.setVisibility(View.VISIBLE);
						fillDetailInfo(detailInfoView, contentInfo);
						
						findViewById(R.id.img_arrow).setBackgroundResource(R.drawable.cmn_more_closed_btn);
						findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
						
					}
					else if (visibility == View.VISIBLE) {
						
						detailInfoView.setVisibility(View.GONE);
						findViewById(R.id.img_arrow).setBackgroundResource(R.drawable.cmn_more_open_btn);
						findViewById(R.id.view_underline).setVisibility(View.GONE);
					}
				}
				break;
			}
			
			// Reached after every case of the switch, including ids that match no case.
			lastClickTime = time;
		}
	};
	
	public void setFanContainerClickListener(FanActionListener listener) {
		this.fanListener = listener;
	}
	
	/**
	 * Callback for the host screen: a fan tap is passed on, and the favourite toggle is allowed
	 * only while isFavoriteAllowed returns true.
	 */
	interface FanActionListener {
		boolean onFanButtonClicked();
		boolean isFavoriteAllowed();
	}
	
	public CNFanContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public CNFanContainer(Context context) {
		this(context, null);
		this.context = context;
	}
	
	/**
	 * Must be called before setContentInfo, because setupViews picks the layout from this value.
	 */
	void setContentType(int type) {
		contentType = type;
	}
	
	/**
	 * Inflates into this view on every call, so calling it twice adds a second copy of the layout.
	 */
	void setContentInfo(CNBaseContentInfo info) {
		
		contentInfo = info;
		setupViews();
	}
	
	/**
	 * Does the same as setProductInfo and setPackageInfo together.
	 */
	void setPurchaseInfo2(CNProductInfo prodInfo, CNProductInfo packInfo){
		
		Logger.debug("dbg>> CNFanContainer() :: setContentInfo()");
		productInfo = prodInfo;
		packageInfo = packInfo;
	}
	
	/**
	 * Each case inflates its layout and then looks up the views specific to it. The lookups after
	 * the switch find views that may exist in either layout; the null checks cover a layout that
	 * lacks them. A type outside 0 to 2 inflates nothing, so every lookup returns null.
	 */
	void setupViews() {
		
		switch(contentType) {
		
		case 0:
			inflate(context, R.layout.layout_fan_live_container, this);
			iconView = (ImageView)findViewById(R.id.iv_icon);
			favoriteButton = (Button)findViewById(R.id.btn_favorite);
			favoriteButton.setOnClickListener(clickListener);
			break;
		
		case 1:
			inflate(context, R.layout.layout_fan_vod_container, this);
			subContentNameView = (TextView)findViewById(R.id.tv_sub_content_name);
			detailInfoView = (CNDetailInfoView)findViewById(R.id.detail_info);
			detailInfoView.hideTitle();
			findViewById(R.id.tv_sub_content_name).setOnClickListener(clickListener);
			findViewById(R.id.img_arrow).setOnClickListener(clickListener);
			findViewById(R.id.ll_episode_name).setOnClickListener(clickListener);
			break;
			
		case 2:
			inflate(context, R.layout.layout_fan_vod_container, this);
			subContentNameView = (TextView)findViewById(R.id.tv_sub_content_name);
			detailInfoView = (CNDetailInfoView)findViewById(R.id.detail_info);
			detailInfoView.hideTitle();
			findViewById(R.id.tv_sub_content_name).setOnClickListener(clickListener);
			findViewById(R.id.img_arrow).setOnClickListener(clickListener);
			findViewById(R.id.ll_episode_name).setOnClickListener(clickListener);
			break;
		}
		
		// Looked up after inflation, so for type 0 only favoriteButton and iconView are set, and
		// for types 1 and 2 only subContentNameView and detailInfoView.
		fanCountView = (TextView)findViewById(R.id.tv_fan_count);
		contentNameView = (TextView)findViewById(R.id.tv_content_name);
		View v = findViewById(R.id.ll_sub_content);
		if(v!=null) v.setOnClickListener(clickListener);
		fanButton = (Button)findViewById(R.id.btn_fan);
		if(fanButton!=null) fanButton.setOnClickListener(clickListener);
	}
	
	/**
	 * Pushes contentInfo into the views inflated by setupViews, so it must be called after
	 * setContentInfo.
	 */
	void bindContent() {
		
		if(contentInfo==null) {
			
			Logger.error("-- content info is NULL!!");
			return;
		}
		
		switch(contentType) {
		
		case 0:
			
			// For a channel on the exception list the fan button is hidden, and its selected state
			// is left unchanged.
			if(!checkFanExceptionChannel()) {
				
				// ProgramInfo 가 없으면 MovieInfo 의 팬 여부를 사용
				CNBaseContentInfo programInfo = ((CNChannelInfo)contentInfo).getProgramInfo();
				// The program info wins over the movie info. If both are null, the button shows not
				// a fan.
				CNBaseContentInfo movieInfo = (programInfo != null) ? programInfo : ((CNChannelInfo)contentInfo).getMovieInfo();
				setIsFan(movieInfo != null && movieInfo.isFanContent());
			}
			
			// The favourite state and the channel logo are set whether or not the channel is on
			// the exception list.
			setIsFavorite(((CNChannelInfo)contentInfo).isFavorite());
			setContentName(buildChannelContentName());
			ImageLoader.displayImage(ImageLoader.getChannelImageUrl((CNChannelInfo)contentInfo, false), iconView, true);
			break;
		
		case 1:
			
			setContentName(contentInfo.getName());
			setIsFan(contentInfo.isFanContent());
			// For a VOD this writes the episode text into the fan count view, and a later
			// setFanCount call replaces it.
			String fanCount = buildEpisodeInfo();
			fanCountView.setText(fanCount);
			setSubContentName("상세정보");
			break;
		
		default:
			setIsFan(contentInfo.isFanContent());
			setContentName(contentInfo.getName());
			
			// Other types fall into default too, but only type 2 gets the detail label and the
			// count text style.
			if(contentType==2) {
				setSubContentName("상세정보");
				PriceFormatter.applyTextStyle(fanCountView);
			}
		}
		
		// 클라우드 DVD 의 경우 자세히 버튼을 숨기고 상세정보를 바로 표시
		if(cloudDvd) {
			
			// The arrow, fan button and detail panel are all expected to exist here, which holds
			// for the VOD layouts of types 1 and 2.
			findViewById(R.id.img_arrow).setVisibility(View.GONE);
			fanButton.setVisibility(View.GONE);
			
			detailInfoView.setVisibility(View.VISIBLE);
			fillDetailInfo(detailInfoView, contentInfo);
			findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
			
		}
		
	}
	
	// 팬 등록 제외 채널 걸러내기
	private boolean checkFanExceptionChannel() {
		
		// Reads a comma-separated list of channel codes from the preferences. A null or empty
		// value means no channel is excluded, and the fan button is shown.
		String exceptFanChannel = PrefUtil.getString("EXCEPT_FAN_CHANNEL");
		if(exceptFanChannel!=null && !exceptFanChannel.isEmpty()) {
			
			Logger.debug(">> checkFanRegistrationExceptionChannel()");
			
			exceptFanChannel = exceptFanChannel.trim();
			Logger.debug(exceptFanChannel);
			// Only the whole string is trimmed, not each code. A stored value "A, B" therefore
			// matches channel "A" but not channel "B".
			String[] fanExceptionChannelList = exceptFanChannel.split(",");
			if(fanExceptionChannelList!=null) {
				
				String channelCode = ((CNChannelInfo)contentInfo).getChannelCode();
				for(String code : fanExceptionChannelList) {
					
					if(channelCode.equals(code)) {
						
						//fan 하기 버튼 안 보이게 하기
						fanButton.setVisibility(View.GONE);
						return true;
					}
				}
			}
		}
		
		//fan 하기 버튼 보이게 하기
		fanButton.setVisibility(View.VISIBLE);				
		return false;
	}

	/**
	 * Builds the channel's name line from the content it includes. For example, name "News" with
	 * frequency 3 gives "News, 3" followed by the episode string. A frequency of 0 gives just
	 * "News", and no included content gives "".
	 */
	private String buildChannelContentName() {
		
		CNVodInfo vodInfo = ((CNChannelInfo)contentInfo).getIncludingContent();
		return vodInfo != null 
				? (vodInfo.getFrequency() > 0 
						? vodInfo.getName() + ", " + vodInfo.getFrequency() + getResources().getString(R.string.episode)
						: vodInfo.getName())
				: "";
	}

	/**
	 * Frequency 5 and episode name "Finale" give "5" + episode string + ", Finale". A frequency of
	 * 0 or less gives just the episode name.
	 */
	private String buildEpisodeInfo() {

		return (((CNVodInfo)contentInfo).getFrequency() > 0 ?
				((CNVodInfo)contentInfo).getFrequency() + getResources().getString(R.string.episode) + ", " : 
				"") + ((CNVodInfo)contentInfo).getEpisodeName();
	}

	/**
	 * The fan state lives in the button's selected flag, and isFan reads it back. With no fan
	 * button, isFan reports false.
	 */
	public void setIsFan(boolean isFan) {
		if(fanButton!=null) fanButton.setSelected(isFan);
	}
	
	public boolean isFan() {
		return fanButton!=null?fanButton.isSelected():false;
	}
	
	/**
	 * Uses the favourite button, which only the type 0 layout has.
	 */
	public void setIsFavorite(boolean isFavorite) {
		favoriteButton.setSelected(isFavorite);
	}
	
	public void setCastIconVisibility(int visibility) {
		View v = findViewById(R.id.v_cast_icon);
		if(v!=null)	v.setVisibility(visibility);
	}
	
	void setContentName(String name) {
		if(contentNameView!=null) contentNameView.setText(name);
	}
	
	void setSubContentName(String name) {
		subContentNameView.setText(name);
	}
	
	/**
	 * Builds a label, then a space, then the formatted count, then the people string. For type 1
	 * and a count of 1234, that is the programme fans label, a space, the formatted 1234 and the
	 * people string. The count is stored only if the view exists, so getFanCount stays at its old
	 * value otherwise.
	 */
	void setFanCount(long fanCount) {
		
		if(fanCountView==null) return;

		String fanCountText = "";
		Resources r = getResources();
		switch(contentType) {
		
		case 0:
			// A channel uses the programme label if it has programme info, otherwise the movie
			// label, and otherwise no label, which leaves a leading space.
			if(((CNChannelInfo)contentInfo).getProgramInfo()!=null) {
				
				fanCountText = r.getString(R.string.fans_of_this_program);	
				
			} else if(((CNChannelInfo)contentInfo).getMovieInfo()!=null) {
				
				fanCountText = r.getString(R.string.fans_of_this_movie);
				
			}
			
			break;
			
		case 1:
			fanCountText = r.getString(R.string.fans_of_this_program);
			break;
			
		case 2:
			fanCountText = r.getString(R.string.fans_of_this_movie);
			break;
		}
		
		String countText = PriceFormatter.formatCount(fanCount);
		fanCountText = fanCountText + " " + countText + r.getString(R.string.peoples);
		fanCountView.setText(fanCountText);
		this.fanCount = fanCount;
	}
	
	long getFanCount() {
		return fanCount;
	}

	public void setProductInfo(CNProductInfo prodInfo) {
		productInfo = prodInfo;
	}
	public CNProductInfo getProductInfo() {
		return productInfo;
	}

	public void setPackageInfo(CNProductInfo packInfo) {
		packageInfo = packInfo;
	}
	public CNProductInfo getPackageInfo() {
		return packageInfo;
	}
	
	// 상세정보창에 상세 항목과 상품/가격 정보를 채워 넣음
	private void fillDetailInfo(CNDetailInfoView detailInfoView2, CNBaseContentInfo info) {
		
		// Only the first open adds lines: the panel's line count shows whether it was filled
		// already. On a later open, paid content only gets the usage period line appended, and
		// only if the last title is not that line already, so reopening never adds it twice.
		if(detailInfoView2 == null || info == null) return;

		if( detailInfoView2.getLines() > 0) 
		{
			 if (!info.isFreeContent() )
			 {
				String lastIndexTitle = detailInfoView2.getLastIndexTitle();
				boolean bHasTitle = !TextUtils.isEmpty(lastIndexTitle);
				
				if( bHasTitle && !"이용기간".equals(lastIndexTitle) )
				{
					detailInfoView2.addDetailLineAndRefresh("이용기간", info.getServiceDuration() );
				}
			}
			
			return;
		}
		
		// From here on this is the first fill: the title, then the content's own detail rows, then
		// the purchase lines picked by offerType.
		detailInfoView2.setTitle("상세정보");

		ArrayList<String[]> lines = info.getDetailInfoLines();
		if(lines!=null) {
			
			for(String[] line : lines) 
			{
				// Each row must hold at least a title at index 0 and a value at index 1.
				detailInfoView2.addDetailLine(line[0], line[1]);
			}
			
			//상품 정보 추가 부분			
			String strRentInfo;
			String strRentDownInfo;
			String strRemainInfo;
			String strDownloadInfo;
			String strPrice;
			String strRentalPrice;
			String strPackagePrice = "";
			String strPackageRecurPrice = "";
			
			// Derives the rental and ownership texts, prices and remaining days from the product.
			// With no product, the price and period texts fall back to the literal word "null" and
			// the remaining-day texts to empty strings, and offerType, provideType and
			// availableDownload keep their values from an earlier fill.
			if(productInfo != null ){
				
				if(productInfo.isDownloadYN() ){				
					// The text follows the product's download flag: with download, the sentence
					// names streaming and download; without it, only streaming.
					strRentInfo = " (구매 후 " + productInfo.getRentalDuration() + "일간 스트리밍/다운로드, 시청 가능)";
					strRentDownInfo = " (구매 후 " + productInfo.getProductDuration() + "일간 스트리밍/다운로드 후 무제한 시청 가능)";	
					
				}
				else{
					strRentInfo = " (구매 후 " + productInfo.getRentalDuration() + "일간 스트리밍 시청 가능)";	
					strRentDownInfo = " (구매 후 " + productInfo.getProductDuration() + "일간 스트리밍 시청 가능)";	
				}
				
				// Both branches read the offer type; only purchasable differs.
				if( productInfo.isPurchasableProduct() ){
					
					offerType = productInfo.getOfferType();
					purchasable = true;
				}
				else{					
					offerType = productInfo.getOfferType();
					purchasable = false;
				}
				
				//provideType = 1 이면 소장, 2 면 대여
				provideType = productInfo.getProvideType();
				
				availableDownload = productInfo.isAvailableDownlaod();
					
				strRemainInfo = "스트리밍 " + productInfo.getReminaDay() + "일 남음";
				strDownloadInfo = "스트리밍/다운로드  " + productInfo.getReminaDay() + "일 남음" ;
				
				strPrice = PriceFormatter.formatPrice(String.valueOf(productInfo.getPrice()));
				strRentalPrice = PriceFormatter.formatPrice(String.valueOf(productInfo.getRentalPrice()));
				
				if(packageInfo != null ){
					
					Logger.debug("dbg---> setPurchaseInfo() - packageInfo is not null");
					strPackagePrice = PriceFormatter.formatPrice(String.valueOf(packageInfo.getPrice()));
					strPackageRecurPrice = PriceFormatter.formatPrice(String.valueOf(packageInfo.getRecurPrice()));
				}
				
			}
			else{
				
				Logger.debug("dbg---> setPurchaseInfo() ::::::::::::::::::::::::::::::::::");
				Logger.debug("dbg---> setPurchaseInfo() :: prodInfo is null");
				strPrice = "null";
				strRentalPrice = "null";
				strRemainInfo = "";
				strRentInfo = "null";
				strDownloadInfo = "";
				strRentDownInfo = "null";
			}	
			
			// The package's offerable flag overrides the purchasable value taken from the product.
			if(packageInfo != null ) {
				
				if(packageInfo.isOfferable()) {
					purchasable = true;
				}
				else {
					purchasable = false;
				}
			}
			

			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() ::===========================================================");
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: Media Code = " + info.getContentCode() );
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = " + offerType);
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: PURCHASETYPE = " + provideType);
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: PURCHASETYPE_AVAILABLE = " + purchasable );
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: [30일권] strPackagePrice = " + strPackagePrice);
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: [정기권] strPackageRecurPrice = " + strPackageRecurPrice);
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: m_isAvailableDownload = " + availableDownload);
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: strRentInfo = " + strRentInfo);
			Logger.debug("dbg---> CNFanContainer() :: setPurchaseInfo() :: strRentDownInfo = " + strRentDownInfo);

			// Each known offerType adds its own purchase or package lines and then the DRM lines;
			// any other value adds no purchase lines. Cases 1 and 3 add the same lines. A
			// provideType other than 1 or 2 shows both the rental and the ownership text together.
			switch(offerType)
			{
				case 0:
					fillDrmInfo(detailInfoView2, info);
					break;
				case 1:
					if(provideType==1)
					{
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "소장 " + strPrice+"원" + strRentDownInfo);
						
					}
					else if(provideType==2)
					{
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "대여 "  + strRentalPrice + "원" + strRentInfo);
					}
					else
					{
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "대여 "  + strRentalPrice + "원" + strRentInfo
															+ "소장 " + strPrice+"원" + strRentDownInfo);
					}
					
					fillDrmInfo(detailInfoView2, info);
					break;
					
				case 2:
					// This case reads productInfo, and packageInfo for the price line, so both
					// must be set for this offer type.
					if( productInfo.hasPremission() )
					{
						detailInfoView2.addPackageLine("'마이캐치온 영화VOD 무제한' 전용 상품");
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "정기권 "+strPackageRecurPrice +"원, " + packageInfo.getProductDurationText() + " " + strPackagePrice +"원\n(이용 기간 동안 무제한 스트리밍 가능)");
					}
					else if(purchasable)
					{
						detailInfoView2.addPackageLine(packageInfo.getPackageName() + " 전용상품 입니다.");
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "정기권 "+strPackageRecurPrice +"원, " + packageInfo.getProductDurationText() + " " + strPackagePrice +"원\n(이용 기간 동안 무제한 스트리밍 가능)");
					}
					else
					{
						detailInfoView2.addPackageLine("판매 불가 상품입니다.");
					}
								
					fillDrmInfo(detailInfoView2, info);
					break;
					
				case 3:
					if(provideType==1)
					{
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "소장 " + strPrice+"원" + strRentDownInfo);						
					}
					else if(provideType==2)
					{
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "대여 "  + strRentalPrice + "원" + strRentInfo );
						
					}
					else
					{
						detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_price), "대여 "  + strRentalPrice + "원" + strRentInfo
																	+ "소장 " + strPrice+"원" + strRentDownInfo);
						
					}
					
					fillDrmInfo(detailInfoView2, info);
					
					break;
					
				case 4:
					
					if(purchasable == true)
					{
						detailInfoView2.addPackageLine("이용 가능한  콘텐츠 입니다.");
					}
					else
					{
						detailInfoView2.addPackageLine("판매 불가능한 상품입니다.");
					}
					
					fillDrmInfo(detailInfoView2, info);
					
					break;
					
				case 5:
					
					// The usage lines appear only when purchasable is false and provideType is 10
					// or 11. Any other provideType adds no package line here.
					if(!purchasable)
					{
						if(provideType==10)			
						{
							detailInfoView2.addPackageLine("이용 가능한  콘텐츠 입니다.");
							detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_permission_day), strRemainInfo);
						}
						else if(provideType==11)	
						{
							detailInfoView2.addPackageLine("이용 가능한  콘텐츠 입니다.");
							detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_permission_day), strDownloadInfo);
						}
					}
					else
					{
						detailInfoView2.addPackageLine("판매 불가능한 상품입니다.");
					}
					
					fillDrmInfo(detailInfoView2, info);				
					
					break;
				
				
				default:
					break;
			}
		}
		
		// Redraws the panel after the lines are added, on the first fill and on a refill alike.
		detailInfoView2.invalidate();
	
	} //End of fillDetailInfo();
	
	// DRM 타입, 지원 단말에 대한 정보를 표시한다.
	private void fillDrmInfo(CNDetailInfoView detailInfoView2, CNBaseContentInfo info) {
		
		// Adds a DRM line, then a line of supported devices if the content lists at least two
		// entries. The first entry is used as the title and the second as the value.
		if(info.isDRM()) {
			
			detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_info), context.getString(R.string.drm_info_drm));
			
		} else {
			
			detailInfoView2.addPurchaseLineAndRefresh(context.getString(R.string.drm_info), context.getString(R.string.drm_info_drmFree_FreeContents));
		}

		if(info != null && info.getSupportDevices() != null && info.getSupportDevices().length > 1) {
			
			String[] supportDevices = info.getSupportDevices();
			detailInfoView2.addPurchaseLineAndRefresh(supportDevices[0], supportDevices[1]);
		}
	
	} //End of fillDrmInfo();
	
	/**
	 * Read by bindContent and by the toggle clicks, so set it before bindContent.
	 */
	public void setCloudDVD(boolean isCloudDVD) {
		
		cloudDvd = isCloudDVD;
	}


}
