/*
 * Builds the mini-player's shopping screen for a shopping VOD item: an event banner, a product
 * info container, and a link to the full product list, with no talk list. setContentInfo accepts
 * only CNShoppingItem content and takes the channel code from it, and onCreateView hands that item
 * to the container. Favorite selection is always refused, a channel click opens the player on that
 * channel, and messages from child views go straight to the owner.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;

public class CNMiniPlayerShoppingVodFragment extends CNMiniPlayerShoppingFragment {
	public final static int CALL_AUTO_ORDER = 200;
	public final static int CALL_CONSULTANT = CALL_AUTO_ORDER + 1;
	public final static int GO_SHOPPING_MALL = CALL_AUTO_ORDER + 2;

	private CNShoppingInfoContainer m_shoppingInfoContainer;

	@Override
	public void setContentInfo(CNBaseContentInfo contentInfo) {
		// The instanceof test already rejects null. Any other content type is ignored, leaving the
		// previous item and channel code unchanged.
		if (contentInfo != null && contentInfo instanceof CNShoppingItem) {
			m_shoppingVODInfo = (CNShoppingItem) contentInfo;
			m_strChannelCode = m_shoppingVODInfo.getChannelCode();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		CNTrace.Debug(">> onCreate()");

		super.onCreate(savedInstanceState);

		// Sets pan mode on the whole activity window, so this needs the fragment to be attached to
		// an activity.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CNTrace.Debug(">> onCreateView()");

		ViewGroup vgRoot = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

		vgRoot.findViewById(getBannerImageViewId()).setOnClickListener(m_onClickLinstener);

		DisplayMetrics dm = CNApplication.getDisplayMetrics();
		// Uses the same sizing as the live fragment: for example, 1080 px at density 3.0 gives a
		// banner of 1026 by 205 px. The parent must be a LinearLayout for the cast that follows.
		int nWidth = (int) (dm.widthPixels / dm.density) - 18;
		nWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nWidth, CNApplication.getDisplayMetrics());

		RelativeLayout rlShoppingBanner = (RelativeLayout) vgRoot.findViewById(getBannerRootId());
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rlShoppingBanner.getLayoutParams();
		param.width = nWidth;
		param.height = nWidth / 5;
		rlShoppingBanner.setLayoutParams(param);

		vgRoot.findViewById(R.id.ll_more_see_total_product).setOnClickListener(m_onClickLinstener);

		m_shoppingInfoContainer = (CNShoppingInfoContainer) vgRoot.findViewById(R.id.shopping_info_container);
		// The item may be null if setContentInfo never received a CNShoppingItem; it is passed on
		// as is.
		m_shoppingInfoContainer.setContentInfo(m_shoppingVODInfo);
		m_shoppingInfoContainer.setShoppingContainerClickListener(m_shoppingListener);

		return vgRoot;
	}

	@Override
	public void onDestroy() {
		CNTrace.Debug(">> onDestroy()");

		super.onDestroy();
	}

	/**
	 * Talk and fan hooks are empty because this layout has no talk list.
	 */
	@Override
	public void notifyFanRegistrationChanged(boolean isRegistered) {}

	@Override
	public void notifyFavoriteRegistrationChanged(boolean isRegistered) {}

	@Override
	public void setCastIconVisibility(int nVisibility) {
		super.setCastIconVisibility(nVisibility);
	}

	@Override
	public void refreshTvingTalkList() {}

	@Override
	public void deleteTvingTalk(int nTagetTalkSequence) {}

	@Override
	public void onMessageFromView(int nWhat, Object param) {
		super.onMessageFromView(nWhat, param);

		// After the parent handles a message, every message is forwarded unchanged to the owner.
		sendMessage2Owner(nWhat, param);
	}

	@Override
	int getLayoutId() {
		return R.layout.layout_mini_player_vod_smartshopping_fragment;
	}

	@Override
	int getVodListViewId() {
		return R.id.smart_shopping_vod_list;
	}

	@Override
	int getTotalShoppingPageId() {
		return R.id.ll_more_see_total_product;
	}

	/**
	 * 구현하지 않음.
	 */
	@Override
	void setEventBanner() {}

	@Override
	int getBannerImageViewId() {
		return R.id.iv_event_banner;
	}

	@Override
	int getBannerRootId() {
		return R.id.rl_event_banner;
	}

	/**
	 * A banner tag that is null or not a CNBannerInfo is ignored. Only the product-list link
	 * records an analytics event.
	 */
	private View.OnClickListener m_onClickLinstener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.iv_event_banner:
				Object objTag = v.getTag();

				if (objTag == null)
					return;

				if (objTag instanceof CNBannerInfo) {
					CNBannerInfo bannerInfo = (CNBannerInfo) objTag;
					goWebView("shopping_detail_guide", "이벤트", bannerInfo.getBannerLinkUrl());
				}
				break;

			case R.id.ll_more_see_total_product:
				moveToTatlaVODListPage();
				CNGoogleAnalysis.setEventClick("/tvingplayer/miniview/smartshoppingvod/shoppingvodlistall");
				break;
			}
		}
	};

	private CNShoppingInfoContainer.ShoppingContainerListener m_shoppingListener = new CNShoppingInfoContainer.ShoppingContainerListener() {
		@Override
		public void onChannelClicked(String strChannelCode) {
			// Restarts the player on the clicked channel, with content type argument 0.
			startPlayerActivityWithNewContent(0, strChannelCode);
		}

		@Override
		public boolean isSelectionEnabled() {
			// Always false, so selection is never enabled for VOD items.
			return false;
		}

		public void onTvingBenefit() {
			moveToTvingBenefit();
		}

		@Override
		public void onShoppingItemSelected(CNShoppingItem item) {
			moveToShoppingMall(item);
		}

		@Override
		public void onOrderRequested(int nEvent, String strCallNum, String strProductId) {
			call(nEvent, strCallNum, strProductId);
		}
	};

} // end of class
