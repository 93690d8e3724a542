/*
 * Builds a shopping recommendation block with three independent areas: up to two live shopping
 * items, up to four event banners, and a horizontal strip of channel logos. Each refresh method
 * inflates fresh views, fills them from its list, replaces whatever the area held and makes both
 * the area and this layout visible; an empty or null list leaves everything untouched. Clicks on
 * items and banners go through one listener that dispatches on the view's tag type, and channel
 * logos go through an item listener that reads the tag the adapter set. removeItems clears and
 * hides all three areas. setRootViewPager is optional; without it the channel strip gets no
 * protection from the enclosing pager stealing its swipes.
 */
package net.cj.cjhv.gs.tving.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.customview.horizontallistview.AdapterView;
import net.cj.cjhv.gs.tving.common.customview.horizontallistview.HListView;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingRecommandatonItem;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNProgramDetailActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNMainRecommendLayoutShopping extends LinearLayout{
	/**
	 * Cast to Activity when inflating rows, so this layout must be created with an Activity
	 * context.
	 */
	private Context m_context;
	/**
	 * Only used to stop the pager from intercepting touches on the channel strip; it may stay
	 * null.
	 */
	private ViewPager m_viewPager;
	private LinearLayout m_llEventBannersArea;
	private LinearLayout m_llLiveShoppingsArea;
	private RelativeLayout m_llChannelListGroup;
	private LinearLayout n_llHlvChannels;
	/**
	 * Created on the first channel refresh and kept, so later refreshes reuse it with a new list
	 * and a new list view.
	 */
	private ChannelListAdapter m_adapterOfChannels;

	public CNMainRecommendLayoutShopping(Context context){
		this(context, null);
	}

	public CNMainRecommendLayoutShopping(Context context, AttributeSet attrs){
		super(context, attrs);
		m_context = context;
		initView();
	}

	public void setRootViewPager(ViewPager viewPager){
		m_viewPager = viewPager;
	}

	private void initView(){
		// Inflates into this layout, so every findViewById below searches the inflated layout's
		// children.
		inflate(m_context, R.layout.layout_main_recommend_shopping, this);

		m_llLiveShoppingsArea = (LinearLayout) findViewById(R.id.ll_shopping_items_area);
		m_llEventBannersArea = (LinearLayout) findViewById(R.id.ll_bnnaer_events_area);
		n_llHlvChannels = (LinearLayout) findViewById(R.id.ll_hlv_channels_area);
		m_llChannelListGroup = (RelativeLayout) findViewById(R.id.ll_channels);

		findViewById(R.id.tv_more_see).setOnClickListener(m_onClickListener);

		RelativeLayout rlTitleContainer = (RelativeLayout) findViewById(R.id.rl_shopping_title);
		CNUtilDip.applyAutoLayout(CNApplication.getDisplayMetrics(), 1, rlTitleContainer);
	}

	/**
	 * Fills the two fixed item slots with the first two entries after a shuffle; slots beyond the
	 * list size get a null tag and no click listener.
	 */
	public void refreshLiveShoppingsView(ArrayList<CNShoppingRecommandatonItem> arrShoppingLiveItems){
		if(arrShoppingLiveItems == null || arrShoppingLiveItems.size() <= 0){
			return;
		}

		// Reorders the caller's list in place, so a different random pair can appear on each
		// refresh.
		Collections.shuffle(arrShoppingLiveItems);

		View vRoot = ((Activity) m_context).getLayoutInflater().inflate(
				R.layout.layout_general_recommend_shopping_multi_row, null);
		int[] arrLiveShoppingItemIds = {R.id.view_item_shopping0, R.id.view_item_shopping1};
		View vShoppingLive;
		CNShoppingRecommandatonItem shoppingLiveItem;
		int nSize = arrShoppingLiveItems.size();

		for(int i = 0; i < 2; ++i){
			vShoppingLive = vRoot.findViewById(arrLiveShoppingItemIds[i]);

			// With one item, nSize - 1 is 0, so slot 1 takes this branch and is left empty.
			if(i > nSize - 1){
				vShoppingLive.setTag(null);
			}else{
				shoppingLiveItem = arrShoppingLiveItems.get(i);

				final ImageView ivThumb = (ImageView) vShoppingLive.findViewById(R.id.iv_thumb);
				String imgUrl = shoppingLiveItem.getImageUrl();
				// Falls back to the live image when the item has no regular image; if both are
				// empty the placeholder background is used.
				if(TextUtils.isEmpty(imgUrl)){
					imgUrl = shoppingLiveItem.getLiveImageUrl();
				}

				if(!TextUtils.isEmpty(imgUrl)){
					// Clears any placeholder background before loading; the failure callback puts
					// the placeholder back.
					ivThumb.setBackgroundDrawable(null);
					CNImageLoader.displayImage(imgUrl, ivThumb, new ImageLoadingListener(){
						@Override
						public void onLoadingStarted(String imageUri, View view){
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason){
							ivThumb.setImageDrawable(null);
							ivThumb.setBackgroundResource(R.drawable.cmn_thumbnail_no_img_shopping);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view){
						}
					});
				}else{
					ivThumb.setBackgroundResource(R.drawable.cmn_thumbnail_no_img_shopping);
				}

				TextView tvTitle = (TextView) vShoppingLive.findViewById(R.id.tv_title);
				String strTitle = shoppingLiveItem.getName();
				if(strTitle == null){
					strTitle = "";
				}
				tvTitle.setText(strTitle);

				TextView tvChannelName = (TextView) vShoppingLive.findViewById(R.id.tv_channel_name);
				String strChannelName = shoppingLiveItem.getChannelName();
				if(strChannelName == null){
					strChannelName = "";
				}
				tvChannelName.setText(strChannelName);

				TextView tvPrice = (TextView) vShoppingLive.findViewById(R.id.tv_cash);
				int nPrice = shoppingLiveItem.getPrice();
				String strPrice;
				// Positive prices are comma formatted with the currency suffix, for example 12900
				// becomes "12,900원". Exactly -98 shows nothing, and any other value of zero or
				// below shows the fixed text.
				if(nPrice > 0){
					strPrice = new StringBuilder(String.valueOf(CNUtilString.toCommaValue(nPrice))).append("원").toString();
				}else if(nPrice == -98){
					strPrice = "";
				}else{
					strPrice = "상담 후 결정";
				}
				tvPrice.setText(strPrice);

				ImageView ivShoppingTag = (ImageView) vShoppingLive.findViewById(R.id.iv_tag_shopping);
				String strTagUrl = shoppingLiveItem.getImageTagUrl();
				if(!TextUtils.isEmpty(strTagUrl)){
					ivShoppingTag.setVisibility(View.VISIBLE);
					CNImageLoader.displayLiveStillshot(strTagUrl, ivShoppingTag);
				}else{
					ivShoppingTag.setVisibility(View.GONE);
				}

				// The channel code tag is what the click listener's String branch uses to open the
				// player.
				vShoppingLive.setTag(shoppingLiveItem.getChannelCode());
				vShoppingLive.setOnClickListener(m_onClickListener);
			}
		}

		if(getVisibility() == View.GONE){
			setVisibility(View.VISIBLE);
		}

		if(m_llLiveShoppingsArea.getVisibility() == View.GONE){
			m_llLiveShoppingsArea.setVisibility(View.VISIBLE);
		}

		// Drops the previous refresh's row so only the new one is shown.
		if(m_llLiveShoppingsArea.getChildCount() > 0){
			m_llLiveShoppingsArea.removeAllViews();
		}

		m_llLiveShoppingsArea.addView(vRoot);

		CNUtilDip.applyAutoLayout(CNApplication.getDisplayMetrics(), 1, m_llLiveShoppingsArea);
	}

	/**
	 * Fills four fixed banner slots in list order; unused slots get a white background and a null
	 * tag, so their clicks are not handled as banners.
	 */
	public void refreshBannersView(ArrayList<CNBannerInfo> arrBanners){
		if(arrBanners == null || arrBanners.size() <= 0){
			return;
		}

		View vRoot = ((Activity) m_context).getLayoutInflater().inflate(
				R.layout.layout_general_recommend_shopping_banner, null);
		int[] arrEventImageIds = {R.id.iv_event_00, R.id.iv_event_01, R.id.iv_event_02, R.id.iv_event_03};
		ImageView imgBanner;
		CNBannerInfo banner;
		int nSize = arrBanners.size();

		for(int i = 0; i < 4; ++i){
			imgBanner = (ImageView) vRoot.findViewById(arrEventImageIds[i]);

			if(i > nSize - 1){
				imgBanner.setBackgroundColor(0xFFFFFFFF);
				imgBanner.setTag(null);
			}else{
				banner = arrBanners.get(i);

				String strUrl = banner.getBannerImageUrl();
				// Uses the mapping image when the banner image URL is empty.
				if(TextUtils.isEmpty(strUrl)){
					strUrl = banner.getMappingImageUrl();
				}

				CNImageLoader.displayImage(strUrl, imgBanner, true);
				// Stores a 1-based slot number on the banner, which the click listener sends to
				// analytics.
				banner.setPosition(i + 1);
				imgBanner.setTag(banner);
				imgBanner.setOnClickListener(m_onClickListener);
			}
		}

		if(getVisibility() == View.GONE){
			setVisibility(View.VISIBLE);
		}

		if(m_llEventBannersArea.getVisibility() == View.GONE){
			m_llEventBannersArea.setVisibility(View.VISIBLE);
		}

		if(m_llEventBannersArea.getChildCount() > 0){
			m_llEventBannersArea.removeAllViews();
		}

		m_llEventBannersArea.addView(vRoot);

		// One or two banners need one row; three or four need two. This must run after addView,
		// because the inflated root has no layout params until the parent assigns them, and the
		// height step casts them to LinearLayout params.
		setBannerViewHeightAsCount(vRoot, nSize < 3 ? 1 : 2);

		CNUtilDip.applyAutoLayout(CNApplication.getDisplayMetrics(), 1, m_llEventBannersArea);
	}

	/**
	 * Uses the horizontal divider's visibility as a record of how many rows are shown. It only
	 * changes the layout when the row count differs, hiding or showing the divider and setting the
	 * cover, vertical divider and root to one shared height.
	 */
	private void setBannerViewHeightAsCount(View vRoot, int nShowLinesCount){

		View viewHorizontalDivider = vRoot.findViewById(R.id.divider_horizontal);
		int nBeforeShownLineCount = viewHorizontalDivider.getVisibility() == View.GONE ? 1 : 2;
		int nHeight = -1;

		boolean isRefeshViewHeight = false;

		// Dropping from two rows to one uses 104dp, and going from one row to two uses 208dp, so
		// each row is 104dp tall.
		if(nShowLinesCount == 1 && nBeforeShownLineCount == 2){
			viewHorizontalDivider.setVisibility(View.GONE);
			isRefeshViewHeight = true;
			nHeight = 104;
		}else if(nShowLinesCount == 2 && nBeforeShownLineCount == 1){
			viewHorizontalDivider.setVisibility(View.VISIBLE);
			isRefeshViewHeight = true;
			nHeight = 208;
		}

		if(isRefeshViewHeight){
			// Converts dp to pixels for the current display; at a density of 2.0, 104dp becomes
			// 208 pixels.
			nHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nHeight, CNApplication
					.getDisplayMetrics());

			View vCover = vRoot.findViewById(R.id.cover);
			RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) vCover.getLayoutParams();
			param.height = nHeight;
			vCover.setLayoutParams(param);

			View vVerticalDivider = vRoot.findViewById(R.id.divider_vertical);
			RelativeLayout.LayoutParams paramDivider = (RelativeLayout.LayoutParams) vVerticalDivider.getLayoutParams();
			paramDivider.height = nHeight;
			vVerticalDivider.setLayoutParams(paramDivider);

			LinearLayout.LayoutParams paramRootView = (LinearLayout.LayoutParams) vRoot.getLayoutParams();
			paramRootView.height = nHeight;
			vRoot.setLayoutParams(paramRootView);
		}

	}

	/**
	 * Dispatches on the clicked view's tag: a banner object opens a web view, a browser, a detail
	 * page or the player. A String tag is a live shopping channel code for the player. A null tag
	 * falls through to a check on the view id, which only the "more" link uses.
	 */
	private OnClickListener m_onClickListener = new OnClickListener(){

		@Override
		public void onClick(View v){
			Object obj = v.getTag();

			if(obj != null){
				if(obj instanceof CNBannerInfo){
					CNBannerInfo banner = (CNBannerInfo) obj;
					String strType = banner.getContentType();
					// Banners of type "banner" go by link move type; any other value for that type
					// does nothing except the analytics event.
					if("banner".equals(strType)){
						String strWebViewType = banner.getBannerLinkMoveType();

						if("C".equals(strWebViewType)){ // 자체 웹뷰 화면
							moveToWebView(banner.getBannerTitle(), banner.getBannerLinkUrl());
						}else if("N".equals(strWebViewType)){ // 외부 브라우저 화면
							moveToExternalWebView(banner.getBannerLinkUrl());
						}

					}else{
						String strContentCode = banner.getContentCode();
						if(!TextUtils.isEmpty(strContentCode)){
							int nContentType = CNBaseContentInfo.getContentTypeByCode(strContentCode);
							// Content types 2 and 5 have detail screens, and every other type
							// opens straight in the player. An empty content code opens nothing.
							if(nContentType == 2 || nContentType == 5){
								moveToDetailPage(strContentCode);
							}else{
								moveToPlayer(strContentCode);
							}
						}
					}

					// Logged for every banner click, including ones whose link type matched no
					// branch.
					CNGoogleAnalysis.setEventClick("/recommedation/shoppingbanner/" + banner.getPosition());
				}else if(obj instanceof String){ // live channels
					String strTag = (String) obj;

					moveToPlayer(strTag);

					CNGoogleAnalysis.setEventClick("/recommendation/shopping/channelthumbnail/" + strTag);
				}
			}else{
				// The "more" link has no tag, which is why it lands in this branch and is matched
				// by id.
				switch(v.getId()){
					case R.id.tv_more_see:
						moveToWebView("스마트 쇼핑", CNAPI.tvingSmartShoppingUrl());
						break;
				}
			}
		}
	};

	private AdapterView.OnItemClickListener m_onItemClickListener = new AdapterView.OnItemClickListener(){
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id){
			// The tag is the channel content code that ChannelListAdapter.getView set as the row's
			// plain tag.
			Object obj = view.getTag();

			if(obj != null && obj instanceof String){
				String strCode = (String) obj;

				moveToPlayer(strCode);

				CNGoogleAnalysis.setEventClick("/recommedation/shoppingchannellogo/" + strCode);
			}
		}
	};

	private void moveToPlayer(String strContentCode){
		Intent intent = new Intent(m_context, CNPlayerActivity.class);
		// The full class-qualified key must match what the player screen reads for the content
		// code.
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", strContentCode);
		m_context.startActivity(intent);
	}

	private void moveToWebView(String strTitle, String strUrl){
		Intent intent = new Intent(m_context, CNWebViewActivity.class);
		intent.putExtra("setURL", strUrl);
		intent.putExtra("setTitle", strTitle);
		// Each web view opened from here is marked with the same page value, including the "more"
		// link.
		intent.putExtra("setPage", "banner_AD");
		m_context.startActivity(intent);
	}

	private void moveToExternalWebView(String strUrl){
		Intent i = new Intent(Intent.ACTION_VIEW);
		// Hands the URL to any app that can view it.
		i.setData(Uri.parse(strUrl));
		m_context.startActivity(i);
	}

	private void moveToDetailPage(String strContentCode){
		// Only reached for types 2 and 5, as checked in the click listener, so one of the two
		// branches always picks an activity.
		int nContentType = CNBaseContentInfo.getContentTypeByCode(strContentCode);
		Intent intent = null;

		if(nContentType == 2){
			intent = new Intent(m_context, CNMovieDetailActivity.class);
		}else if(nContentType == 5){
			intent = new Intent(m_context, CNProgramDetailActivity.class);
		}

		intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO",
				strContentCode);
		m_context.startActivity(intent);
	}

	/**
	 * Supplies channel logo rows to the horizontal list. Child views are cached on each row under
	 * id-keyed tags, and the plain tag holds the channel content code, so the two uses of the tag
	 * do not collide.
	 */
	class ChannelListAdapter extends BaseAdapter{
		private ArrayList<CNChannelInfo> m_arrChannels;
		private LayoutInflater inflater;

		public void setChannelList(ArrayList<CNChannelInfo> arrChannels){
			// Keeps a reference to the caller's list, not a copy; a later notifyDataSetChanged
			// shows its current contents.
			m_arrChannels = arrChannels;
		}

		@Override
		public int getCount(){
			return m_arrChannels != null ? m_arrChannels.size() : 0;
		}

		@Override
		public Object getItem(int position){
			return m_arrChannels != null ? m_arrChannels.get(position) : null;
		}

		@Override
		public long getItemId(int position){
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			if(convertView == null){
				// The inflater is created lazily the first time a row has to be built.
				if(inflater == null){
					inflater = LayoutInflater.from(m_context);
				}
				convertView = inflater.inflate(R.layout.layout_general_recommend_shopping_channel, parent, false);
				convertView.setTag(R.id.iv_thumb, convertView.findViewById(R.id.iv_thumb));
				convertView.setTag(R.id.iv_divider, convertView.findViewById(R.id.iv_divider));

				// Scaling is applied only when a row is first inflated; recycled rows keep the
				// scaling they already have.
				CNUtilDip.applyAutoLayout(CNApplication.getDisplayMetrics(), 1, convertView);
			}

			CNChannelInfo channel = (CNChannelInfo) getItem(position);

			if(channel != null){
				ImageView ivThumb = (ImageView) convertView.getTag(R.id.iv_thumb);
				String strChannelImgUrl = CNImageLoader.getChannelImgUrl(channel, false);

				CNImageLoader.displayImage(strChannelImgUrl, ivThumb, true);

				ImageView ivDiv = (ImageView) convertView.getTag(R.id.iv_divider);
				// Hides the divider after the last logo, so dividers appear only between logos.
				if(getCount() == (position + 1)){
					ivDiv.setVisibility(View.GONE);
				}else{
					ivDiv.setVisibility(View.VISIBLE);
				}
				convertView.setTag(channel.getContentCode());
			}
			return convertView;
		}
	}

	/**
	 * Shuffles the channels, then builds a new horizontal list each time around the reused
	 * adapter. The group and its edge shadows are resized to fixed dp sizes before the old list is
	 * replaced.
	 */
	public void refreshChannelsView(ArrayList<CNChannelInfo> arrChannels){
		if(arrChannels == null || arrChannels.size() <= 0){
			return;
		}

		// Reorders the caller's list in place, and the adapter then holds that same shuffled list.
		Collections.shuffle(arrChannels);

		HListView hListViewChannels = new HListView(m_context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		hListViewChannels.setLayoutParams(param);
		hListViewChannels.setOnItemClickListener(m_onItemClickListener);
		// A transparent selector hides the pressed highlight on logos.
		hListViewChannels.setSelector(new ColorDrawable(0x00000000));
		// Prevents the outer pager from taking horizontal swipes that are meant for this list.
		hListViewChannels.setOnTouchListener(m_horizontalScrollListener);

		if(m_adapterOfChannels == null){
			m_adapterOfChannels = new ChannelListAdapter();
		}
		m_adapterOfChannels.setChannelList(arrChannels);
		hListViewChannels.setAdapter(m_adapterOfChannels);
		m_adapterOfChannels.notifyDataSetChanged();

		if(getVisibility() == View.GONE){
			setVisibility(View.VISIBLE);
		}

		if(m_llChannelListGroup.getVisibility() == View.GONE){
			m_llChannelListGroup.setVisibility(View.VISIBLE);
		}

		LinearLayout.LayoutParams paramOfGroup = (LinearLayout.LayoutParams) m_llChannelListGroup.getLayoutParams();
		// The group is set to 57dp by 346dp, and the shadows are set to 15dp wide and the same
		// height so they cover both ends of the strip.
		int nParameterHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57, CNApplication
				.getDisplayMetrics());
		int nParameterWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 346, CNApplication
				.getDisplayMetrics());
		paramOfGroup.height = nParameterHeight;
		paramOfGroup.width = nParameterWidth;
		m_llChannelListGroup.setLayoutParams(paramOfGroup);
		m_llChannelListGroup.requestLayout();

		View vShadowRight = m_llChannelListGroup.findViewById(R.id.iv_shodow_right);
		RelativeLayout.LayoutParams paramShadowRight = (RelativeLayout.LayoutParams) vShadowRight.getLayoutParams();
		int nParameterShadowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, CNApplication
				.getDisplayMetrics());
		paramShadowRight.width = nParameterShadowWidth;
		paramShadowRight.height = nParameterHeight;
		vShadowRight.setLayoutParams(paramShadowRight);

		View vShadowLeft = m_llChannelListGroup.findViewById(R.id.iv_shodow_left);
		RelativeLayout.LayoutParams paramShadowLeft = (RelativeLayout.LayoutParams) vShadowLeft.getLayoutParams();
		paramShadowLeft.width = nParameterShadowWidth;
		paramShadowLeft.height = nParameterHeight;
		vShadowLeft.setLayoutParams(paramShadowLeft);

		if(n_llHlvChannels.getChildCount() > 0){
			n_llHlvChannels.removeAllViews();
		}

		n_llHlvChannels.addView(hListViewChannels);

		// Scaling runs after the explicit dp sizes are set, so it works from those values.
		CNUtilDip.applyAutoLayout(CNApplication.getDisplayMetrics(), 1, m_llChannelListGroup);
	}

	/**
	 * Reverses the refresh methods: it empties the item and banner areas, removes the first
	 * HListView found in the channel area and hides every area and this layout. A later refresh
	 * makes them visible again.
	 */
	public void removeItems(){
		if(m_llLiveShoppingsArea != null){
			m_llLiveShoppingsArea.removeAllViews();
			m_llLiveShoppingsArea.setVisibility(View.GONE);
		}
		if(m_llEventBannersArea != null){
			m_llEventBannersArea.removeAllViews();
			m_llEventBannersArea.setVisibility(View.GONE);
		}
		if(m_llChannelListGroup != null){
			// Only the list view is removed from the channel area, and the loop stops after the
			// first match, so removing an item never shifts the indices it is still walking.
			int nChildViewCount = n_llHlvChannels.getChildCount();
			View view;
			for(int i = 0; i < nChildViewCount; ++i){
				view = n_llHlvChannels.getChildAt(i);
				if(view instanceof HListView){
					n_llHlvChannels.removeViewAt(i);
					break;
				}
			}
			m_llChannelListGroup.setVisibility(View.GONE);
		}
		setVisibility(View.GONE);
	}

	/**
	 * Asks the pager not to intercept the rest of this gesture. It returns false so the list view
	 * still receives and handles the touch itself.
	 */
	private OnTouchListener m_horizontalScrollListener = new OnTouchListener(){
		@Override
		public boolean onTouch(View v, MotionEvent event){
			if(m_viewPager != null){
				m_viewPager.requestDisallowInterceptTouchEvent(true);
			}

			return false;
		}
	};
}
