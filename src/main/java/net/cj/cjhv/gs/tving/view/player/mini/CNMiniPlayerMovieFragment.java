/*
 * Mini-player info panel for a movie: it builds a purchase offer, a fan box, a related-movie list
 * and a talk input and list, all bound to one CNMovieInfo. setContentInfo must run before
 * onCreate, because onCreate starts the fan-count request and onCreateView binds every child view
 * to that movie. Fan toggles change the movie and fan box state at once, then send a request
 * through the community presenter. m_presenterCallback handles the reply, matching the request ID
 * to parse the count, confirm the change to the owner, or roll the state back. Streaming info can
 * arrive before or after the views exist; the offer view is set up in either case.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNMiniPlayerMovieFragment extends CNMiniPlayerInfoFragment implements CNPurchaseOfferView.PurchaseOfferInfoListener {

	/**
	 * Request IDs passed to the presenter and matched again in m_presenterCallback to tell the
	 * replies apart.
	 */
	private static final int REQ_FANS_OF_THIS_CONTENT = 906;
	private static final int REQ_REG_FAN = 909;
	private static final int REQ_UNREG_FAN = 910;

	private CNStreamingInfo m_streamingInfo;
	private CNMovieInfo m_movieInfo;

	private CNPurchaseOfferView m_purchaseProductOfferView;
	private CNFanContainer m_fanContainer;
	private CNMiniPlayerMovieListView m_movieListView;
	private CNTvingTalkInput m_tvingTalkInput;
	private CNMiniPlayerTvingTalkListView m_tvingTalkListView;

	private CNCommunityPresenter m_commPresenter;
	private CNJsonParser m_parser;

	@Override
	public void setContentInfo(CNBaseContentInfo contentInfo) 
	{
		// Null or non-movie content is ignored, so any earlier movie stays in place.
		if(contentInfo!=null && contentInfo instanceof CNMovieInfo) 
		{
			m_movieInfo = (CNMovieInfo) contentInfo;
		}
	}

	@Override
	public void notifyFanRegistrationChanged(boolean isRegistered) 
	{
		CNTrace.Debug(">> notifyFanRegistrationChanged() " + isRegistered);

		// Applies the change only when it differs from the fan box's current state, so a repeated
		// notice cannot move the count twice.
		if(m_fanContainer!=null && m_fanContainer.isFan()!=isRegistered) 
		{
			updateFanCount(isRegistered);
			m_fanContainer.setIsFan(isRegistered);
		}
	}

	private CNFanContainer.FanActionListener m_fanContainerClickListener = new CNFanContainer.FanActionListener() 
	{
		@Override
		public boolean isFavoriteAllowed() 
		{
			// Turns off the favorite option in the fan box for movies.
			return false;
		}

		@Override
		public boolean onFanButtonClicked() 
		{
			// Returns false when the user is not logged in, so the fan box can tell that nothing
			// was toggled.
			return toggleFanRegistration(true);
		}

		public void onFanContainerClick() 
		{
		}
	};

	private CNMiniPlayerMovieListView.IMovieItemClickListener m_episodeItemClickListener = new CNMiniPlayerMovieListView.IMovieItemClickListener() 
	{
		@Override
		public void onMovieIetmClick(CNMovieInfo selectedMovie) 
		{
			if(selectedMovie!=null) 
			{
				// Restarts the player with the selected movie's code.
				startPlayerActivityWithNewContent(2, selectedMovie.getMovieCode());
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		CNTrace.Debug(">> onCreate()");
		super.onCreate(savedInstanceState);

		// The presenter must exist before the fan-count request on the next step, which uses it.
		m_commPresenter = new CNCommunityPresenter(getActivity().getApplicationContext(), m_presenterCallback);
		m_parser = new CNJsonParser();

		// Runs only if setContentInfo has already supplied the movie; otherwise the fan count
		// stays unrequested.
		requestFanCountOfThisContent();

		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		CNTrace.Debug(">> onCreateView()");

		final ViewGroup vgRoot = (ViewGroup) inflater.inflate(R.layout.layout_mini_player_movie_fragment, null);

		m_purchaseProductOfferView = (CNPurchaseOfferView) vgRoot.findViewById(R.id.prod_offer_view);
		m_purchaseProductOfferView.setPurchaseOfferInfoListener(this);
		m_purchaseProductOfferView.setProductListener(this);
		m_purchaseProductOfferView.setShowPackageOnly(false);
		// Covers streaming info that arrived before the view existed; setStreamingInfo then
		// skipped setup because the offer view was still null.
		initProductOfferView(m_streamingInfo);

		m_fanContainer = (CNFanContainer) vgRoot.findViewById(R.id.fan_container);
		m_fanContainer.setContentType(getContentType());
		m_fanContainer.setContentInfo(m_movieInfo);
		m_fanContainer.bindContent();
		m_fanContainer.setFanContainerClickListener(m_fanContainerClickListener);
		m_fanContainer.setCastIconVisibility(m_nCastIconVisibility);

		m_movieListView = (CNMiniPlayerMovieListView) vgRoot.findViewById(R.id.movie_list);
		m_movieListView.setContentInfo(m_movieInfo);
		m_movieListView.setMovieItemClickListener(m_episodeItemClickListener);
		m_movieListView.setViewMessageReceiver(this);

		m_tvingTalkInput = (CNTvingTalkInput) vgRoot.findViewById(R.id.reply_input);
		m_tvingTalkInput.setViewMessageReceiver(this);
		m_tvingTalkInput.setContentInfo(m_movieInfo);
		m_tvingTalkInput.setOrientation(LinearLayout.VERTICAL);
		m_tvingTalkInput.setBackgroundResource(android.R.color.transparent);
		m_tvingTalkInput.setInputBoxHint(R.string.input_tving_talk_3);
		m_tvingTalkInput.setEmptyAlertString(R.string.enter_reply_please);

		m_tvingTalkListView = (CNMiniPlayerTvingTalkListView) vgRoot.findViewById(R.id.tving_talk_list);
		m_tvingTalkListView.setContentInfo(m_movieInfo);
		m_tvingTalkListView.setViewMessageReceiver(this);
		m_tvingTalkListView.setEmptyText(getString(R.string.write_the_first_reply));

		// Hands the root view to the parent class, which builds this view with its own layout and
		// returns it.
		setContentView4AvoidMemoryLeak(vgRoot);

		return vgRoot;
	}

	@Override
	public void onDestroy() 
	{
		CNTrace.Debug(">> onDestroy()");

		// Each child view's listeners and receivers are cleared before the reference is dropped,
		// so the views no longer point back at this fragment.
		if(m_commPresenter!=null) 
		{
			m_commPresenter.exit();
			m_commPresenter = null;
		}

		if(m_purchaseProductOfferView !=null) 
		{
			m_purchaseProductOfferView.setPurchaseOfferInfoListener(null);
			m_purchaseProductOfferView.setProductListener(null);
			m_purchaseProductOfferView = null;
		}

		if(m_fanContainer!=null) 
		{
			m_fanContainer.setFanContainerClickListener(null);
			m_fanContainer = null;
		}

		if(m_movieListView !=null) 
		{
			m_movieListView.setMovieItemClickListener(null);
			m_movieListView.setViewMessageReceiver(null);
			m_movieListView = null;
		}

		if(m_tvingTalkInput !=null) 
		{
			m_tvingTalkInput.setViewMessageReceiver(null);
			m_tvingTalkInput = null;
		}

		if(m_tvingTalkListView !=null) 
		{
			m_tvingTalkListView.setViewMessageReceiver(null);
			m_tvingTalkListView = null;
		}

		m_parser = null;

		super.onDestroy();
	}

	@Override
	public void setStreamingInfo(CNStreamingInfo streamingInfo) 
	{
		// The info is stored even without a view, so onCreateView can use it later.
		m_streamingInfo = streamingInfo;

		// view 생성 전이면 onCreateView()에서 초기화됨
		if(m_purchaseProductOfferView !=null) 
		{
			initProductOfferView(streamingInfo);
		}
	}

	/**
	 * Assumes the offer view exists and m_movieInfo is set. Null streaming info leaves the offer
	 * view untouched. Watch permission is granted only when the result code is exactly "000".
	 */
	private void initProductOfferView(CNStreamingInfo streamingInfo) 
	{
		if(streamingInfo!=null) 
		{
			boolean hasWatchPermission = false;
			if("000".equals(streamingInfo.getResultCode())) 
			{
				hasWatchPermission = true;
			}
			m_purchaseProductOfferView.init(m_movieInfo, hasWatchPermission);
		}
	}

	/**
	 * Updates local state before any server reply: it shows the toast, sends the register or
	 * unregister request, and flips the movie's fan flag. If the request fails,
	 * m_presenterCallback reverts the flag. When the user is not logged in, it shows the login
	 * dialog and changes nothing. m_movieInfo must be non-null here.
	 */
	private boolean toggleFanRegistration(boolean withRequest) 
	{
		CNTrace.Debug(">> toggleFanRegistration() withRequest : " + withRequest);

		boolean isToggled = false;

		if(CNLoginProcessor.isLogin() == true) 
		{
			// The new state is the opposite of the current flag: a non-fan becomes a fan and a fan
			// stops being one.
			boolean willBeFanContent = m_movieInfo.isFanContent()==false;

			showFanToast(willBeFanContent);

			if(withRequest==true) 
			{
				if(willBeFanContent) 
				{
					registerFan();
				} 
				else 
				{
					unregisterFan();
				}
			}

			m_movieInfo.setIsFanContent(willBeFanContent);
			isToggled = true;
		} 
		else 
		{
			showLoginRecommendDialog();
		}

		return isToggled;
	}

	private void requestFanCountOfThisContent() 
	{
		if(m_movieInfo!=null) 
		{
			CNTrace.Debug(">> requestFansOfThisContent()");
			// Only the total count carried on the first returned entry is read, in updateFanCount.
			m_commPresenter.requestFanListWithCode(REQ_FANS_OF_THIS_CONTENT, 1, 1, m_movieInfo.getMovieCode());
		}
	}

	private void registerFan() 
	{
		if(m_movieInfo!=null) 
		{
			CNTrace.Debug(">> registerFan() code : " + m_movieInfo.getMovieCode());
			m_commPresenter.requestFanRegistration(REQ_REG_FAN, m_movieInfo.getMovieCode());
		}
	}

	private void unregisterFan() 
	{
		if(m_movieInfo!=null) 
		{
			CNTrace.Debug(">> unregisterFan() code : " + m_movieInfo.getMovieCode());
			m_commPresenter.requestFanDelete(REQ_UNREG_FAN, m_movieInfo.getMovieCode());
		}
	}

	/**
	 * An empty or null list shows a count of 0. Otherwise the first entry's total count is shown,
	 * whatever the list length.
	 */
	private void updateFanCount(ArrayList<CNFanInfo> fanInfos) 
	{
		CNTrace.Debug(">> updateFanCount()");

		long lFanCount = 0;

		if(fanInfos!=null && fanInfos.size()>0) 
		{
			lFanCount = fanInfos.get(0).getTotalCount();
		}
		m_fanContainer.setFanCount(lFanCount);
	}

	/**
	 * Adjusts the shown count locally, without asking the server again. For example, 10 with
	 * isRegistered true becomes 11, and with false becomes 9.
	 */
	private void updateFanCount(boolean isRegistered) 
	{
		long lFanCount = m_fanContainer.getFanCount();
		long lIncreaseOrDecrease = isRegistered ? +1 : -1;
		lFanCount += lIncreaseOrDecrease;
		m_fanContainer.setFanCount(lFanCount);
	}

	private IProcessable<String> m_presenterCallback = new IProcessable<String>() 
	{
		@Override
		public void process(int nReqId, String param) 
		{
			CNTrace.Debug(">> process()");
			CNTrace.Debug("++ nReqId : " + nReqId);
			CNTrace.Debug("++ param : " + param);

			// A null reply is dropped silently, so no rollback happens for it.
			if(param!=null) 
			{
				switch(nReqId) 
				{
					case REQ_FANS_OF_THIS_CONTENT: 
					{
						ArrayList<CNFanInfo> fanInfos = m_parser.refineFanInfoList(param);
						updateFanCount(fanInfos);
					}
					break;

					case REQ_REG_FAN: 
					{
						boolean isSuccess = m_parser.isSuccess(param);

						if(isSuccess==true) 
						{
							// On success the owner receives message 600 with true, the new fan
							// state.
							sendMessage2Owner(600, isSuccess);
						} 
						else 
						{
							// On failure the optimistic toggle is undone: the movie flag and fan
							// box go back to non-fan, and a failure toast is shown.
							m_movieInfo.setIsFanContent(false);
							m_fanContainer.setIsFan(false);
							Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
						}
					}
					break;

					case REQ_UNREG_FAN: 
					{
						boolean isSuccess = m_parser.isSuccess(param);

						if(isSuccess==true) 
						{
							// After a successful unregister, the value sent is isSuccess==false,
							// which is false, so the owner receives the new non-fan state.
							sendMessage2Owner(600, isSuccess==false);
						} 
						else 
						{
							// On failure the fan state is restored to true in the movie and the
							// fan box.
							m_movieInfo.setIsFanContent(true);
							m_fanContainer.setIsFan(true);
							Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
						}
					}
					break;
				}
			}
		}
	};


	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//
	//		PRODUCT
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private CNProductInfo m_ProductInfo;
	private CNProductInfo m_PackageInfo;

	public void setProductInfo(CNProductInfo prodInfo)
	{

	}

	@Override
	public void onMessageFromView(int nWhat, Object param) 
	{

		// The parent class handles the message first; then product and package selections from the
		// views are stored by message code.
		super.onMessageFromView(nWhat, param);

		if(nWhat == 0) 
		{
			m_ProductInfo = (CNProductInfo)param;
		} 
		else if(nWhat == 1) 
		{
			m_PackageInfo = (CNProductInfo)param;
		}

		// Because && binds tighter than ||, code 200 is forwarded only while the talk list exists,
		// but code 1300 is always forwarded to the owner.
		if(m_tvingTalkListView!=null && nWhat == 200 || nWhat == 1300) 
		{
			sendMessage2Owner(nWhat, param);
		}
	}

	@Override
	public void notifyFavoriteRegistrationChanged(boolean isRegistered) 
	{
	}

	@Override
	public void refreshTvingTalkList() 
	{
		// No null check is made, so this must be called only after onCreateView and before
		// onDestroy.
		m_tvingTalkListView.refreshTvingTalk();
	}

	// 티빙톡 삭제
	@Override
	public void deleteTvingTalk(int nTagetTalkSequence) 
	{
		// Skipped silently if the view has not been created or has already been destroyed.
		if(m_tvingTalkListView!=null) 
		{
			m_tvingTalkListView.deleteTvintTalk(nTagetTalkSequence);
		}
	}

	@Override
	public void hideSoftKeyboardForcibly() 
	{
		// Like refreshTvingTalkList, this assumes the talk input view exists.
		m_tvingTalkInput.hideSoftKeyboardForcibly();
	}

	@Override
	public void setCastIconVisibility(int nVisibility) 
	{
		// The parent records the visibility; onCreateView reads it as m_nCastIconVisibility for a
		// fan box created later.
		super.setCastIconVisibility(nVisibility);

		if(m_fanContainer!=null) 
		{
			m_fanContainer.setCastIconVisibility(nVisibility);
		}
	}

	@Override
	public void onOfferSelected(CNProductInfo prodInfo, CNProductInfo packageInfo) 
	{	
		CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo()=====================================");
		// With both offers, the fan box gets both; with only a product, it gets the product. A
		// package without a product is not passed on.
		if(prodInfo !=null && packageInfo !=null) m_fanContainer.setPurchaseInfo2(prodInfo, packageInfo);
		else if(prodInfo !=null) m_fanContainer.setProductInfo(prodInfo);

		if(prodInfo != null) {
			CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo is not null");
			CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = " + prodInfo.getProductName());
			CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = " + prodInfo.getPrice());

        } else {
        	CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = prodInfo is null");
        }

		if(packageInfo != null) {
			CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() -------------------------------------------------------------");
			CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo is not null");
			CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = " + packageInfo.getProductName());
			CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = " + packageInfo.getPrice());

        } else {
        	CNTrace.Debug("dbg>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo() = packageInfo is null");
        }
	}
}
