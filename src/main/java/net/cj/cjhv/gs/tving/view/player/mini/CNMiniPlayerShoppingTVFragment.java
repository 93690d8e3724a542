/*
 * Builds the mini-player's live-channel shopping screen: an event banner, a product info
 * container, a talk list with an input box, and a link to the full product list. setContentInfo
 * must run before onCreateView, because onCreateView reads the channel's included content and
 * would throw on a null channel. Favorite toggling is optimistic. When the container asks
 * isSelectionEnabled, toggleFavoriteRegistration flips the local flag and sends a register or
 * delete request through a lazily created presenter. m_callback puts the flag back if the server
 * reports failure. Messages from the talk views pass through onMessageFromView to the owner.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNShoppingItem;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNMiniPlayerShoppingTVFragment extends CNMiniPlayerShoppingFragment {
	/**
	 * Consecutive message codes 200, 201 and 202; only CALL_AUTO_ORDER is tested here, in
	 * onMessageFromView.
	 */
	public final static int CALL_AUTO_ORDER = 200;
	public final static int CALL_CONSULTANT = CALL_AUTO_ORDER + 1;
	public final static int GO_SHOPPING_MALL = CALL_AUTO_ORDER + 2;

	private CNShoppingInfoContainer m_shoppingInfoContainer;
	private CNChannelInfo m_channelInfo;

	private CNMiniPlayerTvingTalkListView m_tvingTalkListView;
	private CNTvingTalkInput m_tvingTalkInput;

	@Override
	public void setContentInfo(CNBaseContentInfo contentInfo) {
		// The cast is unchecked, so any content that is not a CNChannelInfo throws
		// ClassCastException. A null is stored, but it leaves the previous m_strChannelCode in
		// place.
		m_channelInfo = (CNChannelInfo) contentInfo;

		if(contentInfo != null)
			m_strChannelCode = contentInfo.getContentCode();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		CNTrace.Debug(">> onCreate()");

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CNTrace.Debug(">> onCreateView()");

		ViewGroup vgRoot = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

		DisplayMetrics dm = CNApplication.getDisplayMetrics();
		// Banner width is the screen width in dp minus 18 dp, converted back to pixels, with a 5:1
		// aspect ratio. For example, 1080 px at density 3.0 gives 360 − 18 = 342 dp, which is 1026
		// px wide and 205 px high.
		int nWidth = (int) (dm.widthPixels / dm.density) - 18;
		nWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, nWidth, CNApplication.getDisplayMetrics());

		RelativeLayout rlShoppingBanner = (RelativeLayout) vgRoot.findViewById(getBannerRootId());
		// This cast requires the banner root's parent in the layout to be a LinearLayout.
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rlShoppingBanner.getLayoutParams();
		param.width = nWidth;
		param.height = nWidth / 5;
		rlShoppingBanner.setLayoutParams(param);

		vgRoot.findViewById(getBannerImageViewId()).setOnClickListener(m_onClickLinstener);

		vgRoot.findViewById(R.id.ll_more_see_total_product).setOnClickListener(m_onClickLinstener);

		m_shoppingInfoContainer = (CNShoppingInfoContainer) vgRoot.findViewById(R.id.shopping_info_container);
		m_shoppingInfoContainer.setContentInfo(m_channelInfo);
		m_shoppingInfoContainer.setShoppingContainerClickListener(m_shoppingListener);

		m_tvingTalkListView = (CNMiniPlayerTvingTalkListView) vgRoot.findViewById(R.id.tving_talk_list);
		// This dereferences m_channelInfo, so a null channel here throws NullPointerException.
		// Polling starts now and is paired with the destroy call in onDestroy.
		m_tvingTalkListView.setContentInfo(m_channelInfo.getIncludingContent());
		m_tvingTalkListView.setViewMessageReceiver(this);
		m_tvingTalkListView.setEmptyText(getString(R.string.write_the_first_talk));
		m_tvingTalkListView.startPolling();

		m_tvingTalkInput = (CNTvingTalkInput) vgRoot.findViewById(R.id.tving_talk_input);
		m_tvingTalkInput.setContentInfo(m_channelInfo);
		m_tvingTalkInput.setOrientation(LinearLayout.VERTICAL);
		m_tvingTalkInput.setViewMessageReceiver(this);

		setContentView4AvoidMemoryLeak(vgRoot);

		return vgRoot;
	}

	@Override
	public void onDestroy() {
		CNTrace.Debug(">> onDestroy()");

		// Receivers are cleared before the views are dropped, so late view callbacks no longer
		// reach this fragment; the null checks make a repeated onDestroy harmless.
		if(m_tvingTalkListView != null) {
			m_tvingTalkListView.setViewMessageReceiver(null);
			m_tvingTalkListView.destroy();
			m_tvingTalkListView = null;
		}

		if(m_tvingTalkInput != null) {
			m_tvingTalkInput.setViewMessageReceiver(null);
			m_tvingTalkInput = null;
		}

		super.onDestroy();
	}

	@Override
	public void setCastIconVisibility(int nVisibility) {
		super.setCastIconVisibility(nVisibility);

		// The container is null until onCreateView runs, so earlier calls update only the base
		// class.
		if(m_shoppingInfoContainer != null)
			m_shoppingInfoContainer.setCastIconVisibility(nVisibility);
	}

	@Override
	public void onMessageFromView(int nWhat, Object param) {
		super.onMessageFromView(nWhat, param);

		// The parent handles the message first, and then every message is forwarded to the owner
		// with the same code and parameter.
		if(nWhat == CALL_AUTO_ORDER && m_tvingTalkListView != null)
			sendMessage2Owner(nWhat, param);
		else
			sendMessage2Owner(nWhat, param);
	}

	@Override
	public void refreshTvingTalkList() {
		// There is no null check, so this requires the view to exist: calling it before
		// onCreateView or after onDestroy throws.
		m_tvingTalkListView.refreshTvingTalk();
	}

	@Override
	public void deleteTvingTalk(int nTagetTalkSequence) {
		if(m_tvingTalkListView != null) {
			// Calls after onDestroy are ignored, because the list view has been set to null.
			m_tvingTalkListView.deleteTvintTalk(nTagetTalkSequence);
		}
	}

	@Override
	public void hideSoftKeyboardForcibly() {
		// Like refreshTvingTalkList, this assumes onCreateView has run and onDestroy has not.
		m_tvingTalkInput.hideSoftKeyboardForcibly();
	}

	@Override
	int getLayoutId() {
		return R.layout.layout_mini_player_tv_smartshopping_fragment;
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
	 * Handles both the banner and the product-list link. A banner tag that is null or not a
	 * CNBannerInfo is ignored, so an unloaded banner does nothing. The analytics path ends with
	 * the current channel code.
	 */
	private View.OnClickListener m_onClickLinstener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch(v.getId()) {
				case R.id.iv_event_banner:
						Object objTag = v.getTag();

						if(objTag == null)
							return;

						if(objTag instanceof CNBannerInfo) {
							CNBannerInfo bannerInfo = (CNBannerInfo) objTag;
							goWebView("shopping_detail_guide", "이벤트", bannerInfo.getBannerLinkUrl());
							CNGoogleAnalysis.setEventClick("/player/shoppingchannel/banner/" + m_strChannelCode);
						}
						break;

				case R.id.ll_more_see_total_product:
						moveToTatlaVODListPage();
						CNGoogleAnalysis.setEventClick("/tvingplayer/miniview/tv/shoppingvodlistall");
						break;
			}
		}
	};

	/**
	 * Returns true only when the user is logged in. For example, with isFavorite true the target
	 * is false: a toast is shown, a delete request is sent if withRequest is set, and the local
	 * flag becomes false before any reply arrives. Registering also sends message 1300 with
	 * "/mychannel" to the owner. When logged out, a login dialog is shown and the state is left
	 * unchanged.
	 */
	private boolean toggleFavoriteRegistration(boolean withRequest) {
		CNTrace.Debug(">> toggleFanRegistration() withRequest : " + withRequest);
		boolean isToggled = false;

		if(CNLoginProcessor.isLogin()) {
			boolean willBeFavoriteContent = m_channelInfo.isFavorite() == true ? false : true;
			showFavoriteToast(willBeFavoriteContent);

			if(withRequest) {
				if(willBeFavoriteContent) {
					registerFavorite();
					sendMessage2Owner(1300, "/mychannel");
				}
				else
					unregisterFavorite();
			}

			m_channelInfo.setIsFavorite(willBeFavoriteContent);

			isToggled = true;
		}
		else
			showLoginRecommendDialog();

		return isToggled;
	}

	private CNCommunityPresenter m_commnuicatoinPresenter;
	/**
	 * These request ids are echoed back to m_callback, which uses them to tell register replies
	 * from delete replies.
	 */
	private final int REQ_REG_FAVORITE = 104;
	private final int REQ_UNREG_FAVORITE = 105;

	private void registerFavorite() {
		if(m_commnuicatoinPresenter == null) {
			// The presenter is built on first use and shared by both requests, with m_callback
			// receiving their responses.
			m_commnuicatoinPresenter = new CNCommunityPresenter(getActivity(), m_callback);
		}

		m_commnuicatoinPresenter.requestFavoriteRegister(REQ_REG_FAVORITE, m_strChannelCode);
	}

	private void unregisterFavorite() {
		if(m_commnuicatoinPresenter == null) {
			m_commnuicatoinPresenter = new CNCommunityPresenter(getActivity(), m_callback);
		}

		m_commnuicatoinPresenter.requestFavoriteDelete(REQ_UNREG_FAVORITE, m_strChannelCode);
	}

	private CNJsonParser m_jsonParser;

	@Override
	public void notifyFanRegistrationChanged(boolean isRegistered) {
	}

	/**
	 * Reverses the optimistic toggle when the server response is unsuccessful. On failure, the
	 * previous flag is restored on both the channel info and the container, and a failure toast is
	 * shown. On success, message 900 goes to the owner with true for register and false for
	 * unregister. The container must still exist when the reply arrives.
	 */
	private IProcessable<String> m_callback = new IProcessable<String>() {
		@Override
		public void process(int nReqId, String param) {
			if(m_jsonParser == null) {
				m_jsonParser = new CNJsonParser();
			}

			switch(nReqId) {
				case REQ_REG_FAVORITE:
					boolean isSuccess = m_jsonParser.isSuccess(param);
					if(isSuccess) {
						sendMessage2Owner(900, isSuccess);
					}
					else {
						m_channelInfo.setIsFavorite(false);
						m_shoppingInfoContainer.setIsFavorite(false);
						Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
					}
					break;

				case REQ_UNREG_FAVORITE:
					isSuccess = m_jsonParser.isSuccess(param);
					if(isSuccess) {
						sendMessage2Owner(900, !isSuccess);
					}
					else {
						m_channelInfo.setIsFavorite(true);
						m_shoppingInfoContainer.setIsFavorite(true);
						Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
					}
					break;
			}
		}
	};

	@Override
	public void notifyFavoriteRegistrationChanged(boolean isRegistered) {
	}

	/**
	 * The container's selection query is what triggers the favorite toggle with a server request.
	 * Channel clicks do nothing in this live view.
	 */
	private CNShoppingInfoContainer.ShoppingContainerListener m_shoppingListener = new CNShoppingInfoContainer.ShoppingContainerListener() {
		@Override
		public void onChannelClicked(String strChannelCode) {
		}

		@Override
		public boolean isSelectionEnabled() {
			return toggleFavoriteRegistration(true);
		}

		public void onTvingBenefit() {
			moveToTvingBenefit();
		}

		@Override
		public void onShoppingItemSelected(CNShoppingItem item) {
			moveToShoppingMall(item);
		}

		@Override
		public void onOrderRequested(int nEvent, String strCallNumber, String strItemId) {
			call(nEvent, strCallNumber, strItemId);
		}
	};


} // end of class
