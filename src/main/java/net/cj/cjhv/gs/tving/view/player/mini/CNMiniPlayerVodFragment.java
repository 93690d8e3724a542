/*
 * Shows the details panel for an on-demand episode in the mini player: purchase offers, a fan
 * button with its count, an episode list and a talk thread with its input box. The host supplies
 * the episode through setContentInfo and the streaming result through setStreamingInfo, and the
 * views are then bound to that episode in onCreateView. A fan tap flips the episode's fan flag and
 * updates the screen right away, then sends a request to the server. The presenter callback either
 * reports success to the owner or rolls the flag back. Clicks from child views and episode picks
 * are sent back to the owner as numbered messages.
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
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.common.data.CNStreamingInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

public class CNMiniPlayerVodFragment extends CNMiniPlayerInfoFragment implements CNPurchaseOfferView.PurchaseOfferInfoListener 
{
    /**
     * Request ids passed to the community presenter and handed back to process(), so each reply
     * can be matched to the call that made it.
     */
    static final private int REQ_FANS_OF_THIS_CONTENT = 906;
    static final private int REQ_REG_FAN = 909;
    static final private int REQ_UNREG_FAN = 910;

    
    /**
     * The episode shown here; it is set only through setContentInfo and is shared by every child
     * view.
     */
    private CNVodInfo m_vodInfo;
    /**
     * Kept so the offer view can be built from it in onCreateView when streaming info arrives
     * before the view exists.
     */
    private CNStreamingInfo m_streamingInfo;
    private CNPurchaseOfferView m_purchaseProductOfferView;
    private CNMiniPlayerEpisodeListView m_episodeListView;
    private CNMiniPlayerTvingTalkListView m_tvingTalkListView;
    private CNTvingTalkInput m_tvingTalkInput;
    
    private CNCommunityPresenter m_commPresenter;
    private CNFanContainer m_fanContainer;
    
    private CNJsonParser m_parser;

    
    private CNProductInfo productInfo, packageInfo;
    
    /**
     * Wires the fan container to this fragment. Favorites are turned off here, and a fan tap
     * starts a real server request.
     */
    private CNFanContainer.FanActionListener m_fanContainerClickListener = new CNFanContainer.FanActionListener() {
        
        @Override
        public boolean isFavoriteAllowed() {
            // Favorites are not offered for VOD in the mini player, which is why
            // notifyFavoriteRegistrationChanged does nothing.
            return false;
        }

        public void onFanContainerClick() {
            // let the owner handle the fan container click
            sendMessage2Owner(700, null);
        }

        @Override
        public boolean onFanButtonClicked() {
            return toggleFanRegistration(true);
        }
    };
    
    private CNMiniPlayerEpisodeListView.OnEpisodeSelectedListener m_episodeItemClickListener = new CNMiniPlayerEpisodeListView.OnEpisodeSelectedListener() {
        @Override
        public void onEpisodeSelected(CNVodInfo selectedEpisode) {
            if(selectedEpisode != null) {
                // restart the player with the selected episode
                startPlayerActivityWithNewContent(1, selectedEpisode.getEpisodeCode());
            }
        }
    };
    
    
    /**
     * Handles presenter replies. A failed fan or unfan reply undoes the early toggle, both in the
     * model and on screen. Replies with a null body are dropped, so the early toggle stays as it
     * is.
     */
    private IProcessable<String> m_presenterCallback = new IProcessable<String>() {
        
        @Override
        public void process(int nReqId, String param) {
        	CNTrace.Debug(">> process()");
        	CNTrace.Debug("++ nReqId : " + nReqId);
        	CNTrace.Debug("++ param : " + param);
            boolean isSuccess = false;
            if(param == null) {
                return;
            }
            
            switch(nReqId) {
            case REQ_REG_FAN:
                // For example, if the episode was not a fan item, the tap set it to true and sent
                // REQ_REG_FAN. On success the owner gets 600 with true; on failure the flag goes
                // back to false and an error toast is shown.
                isSuccess = m_parser.isSuccess(param);
                if(isSuccess) {
                    // notify the owner of the registration result
                    sendMessage2Owner(600, isSuccess);
                } else {
                    m_vodInfo.setIsFanContent(false);
                    m_fanContainer.setIsFan(false);
                    Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
                }
                break;
            case REQ_UNREG_FAN:
                isSuccess = m_parser.isSuccess(param);
                if(isSuccess) {
                    // notify the owner of the unregistration result
                    sendMessage2Owner(600, !isSuccess);
                } else {
                    m_vodInfo.setIsFanContent(true);
                    m_fanContainer.setIsFan(true);
                    Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    };

    @Override
    public void setContentInfo(CNBaseContentInfo contentInfo) {
        // Any other content type is ignored and the earlier episode stays, so a VOD fragment never
        // holds a movie or live info object.
        if(contentInfo != null && contentInfo instanceof CNVodInfo) {
            m_vodInfo = (CNVodInfo)contentInfo;
        }
    }

    @Override
    public void notifyFanRegistrationChanged(boolean isRegistered) {
    	CNTrace.Debug(">> notifyFanRegistrationChanged() " + isRegistered);
        // The check for null allows the call before the view is built. The comparison skips a
        // redraw when the state already matches.
        if(m_fanContainer != null && m_fanContainer.isFan() != isRegistered) {
            m_fanContainer.setIsFan(isRegistered);
        }
    }

    @Override
    public void notifyFavoriteRegistrationChanged(boolean isRegistered) {
        // nothing to do
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    CNTrace.Debug(">> onCreate()");
		super.onCreate(savedInstanceState);
		
		m_commPresenter = new CNCommunityPresenter(getActivity(), m_presenterCallback);
        m_parser = new CNJsonParser();
        
        // This sends a request only if setContentInfo ran before onCreate, because without
        // m_vodInfo the helper does nothing.
        requestFanCountOfThisContent();
        
        // Pan mode moves the window up instead of resizing it, so the talk input stays in view
        // when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
	    CNTrace.Debug(">> onCreateView()");
        ViewGroup vgRoot = (ViewGroup)inflater.inflate(R.layout.layout_mini_player_vod_fragment, null);
        
        m_purchaseProductOfferView = (CNPurchaseOfferView)vgRoot.findViewById(R.id.prod_offer_view);
        m_purchaseProductOfferView.setPurchaseOfferInfoListener(this);
        m_purchaseProductOfferView.setProductListener(this);
        m_purchaseProductOfferView.setShowPackageOnly(false);
        // This covers streaming info that arrived before the view existed. If it is still null,
        // the offer view stays as it is until setStreamingInfo is called.
        initProductOfferView(m_streamingInfo);
        
        m_fanContainer = (CNFanContainer)vgRoot.findViewById(R.id.fan_container);
        m_fanContainer.setContentType(getContentType());
        m_fanContainer.setContentInfo(m_vodInfo);
        m_fanContainer.bindContent();
        m_fanContainer.setFanContainerClickListener(m_fanContainerClickListener);
        m_fanContainer.setCastIconVisibility(m_nCastIconVisibility);
        
        m_episodeListView = (CNMiniPlayerEpisodeListView)vgRoot.findViewById(R.id.episode_list);
        m_episodeListView.setContentInfo(m_vodInfo);
        m_episodeListView.setEpisodeItemClickListener(m_episodeItemClickListener);
        m_episodeListView.setViewMessageReceiver(this);
        
        m_tvingTalkInput = (CNTvingTalkInput)vgRoot.findViewById(R.id.reply_input);
        m_tvingTalkInput.setViewMessageReceiver(this);
        m_tvingTalkInput.setContentInfo(m_vodInfo);
        m_tvingTalkInput.setOrientation(LinearLayout.VERTICAL);
        m_tvingTalkInput.setBackgroundResource(android.R.color.transparent);
        m_tvingTalkInput.setInputBoxHint(R.string.input_tving_talk_3);
        m_tvingTalkInput.setEmptyAlertString(R.string.enter_reply_please);
        
        m_tvingTalkListView = (CNMiniPlayerTvingTalkListView)vgRoot.findViewById(R.id.tving_talk_list);
        m_tvingTalkListView.setContentInfo(m_vodInfo);
        m_tvingTalkListView.setViewMessageReceiver(this);
        m_tvingTalkListView.setEmptyText(getString(R.string.write_the_first_reply));
        
        setContentView4AvoidMemoryLeak(vgRoot);
        
		return vgRoot;
	}

	@Override
	public void onDestroy()
	{
	    CNTrace.Debug(">> onDestroy()");
		if(m_commPresenter != null)
		{
			// The presenter is shut down first so that no late reply reaches process() after the
			// views below are released.
			m_commPresenter.exit();
			m_commPresenter = null;
		}
		
		if(m_purchaseProductOfferView != null)
		{
		    m_purchaseProductOfferView.setProductListener(this);
		    m_purchaseProductOfferView.setShowPackageOnly(false);
		    m_purchaseProductOfferView = null;
		}
		
		// Removing listeners and receivers from the child views keeps them from holding a
		// reference to this fragment after it is destroyed.
		if(m_fanContainer != null) {
		    m_fanContainer.setFanContainerClickListener(null);
		    m_fanContainer = null;
		}
		
		if(m_episodeListView != null) {
		    m_episodeListView.setViewMessageReceiver(null);
		    m_episodeListView = null;
		}
		
		if(m_tvingTalkInput != null) {
		    m_tvingTalkInput.setViewMessageReceiver(null);
		    m_tvingTalkInput = null;
		}

		if(m_tvingTalkListView != null) {
		    m_tvingTalkListView.setViewMessageReceiver(null);
		    m_tvingTalkListView = null;
		}
		
		m_parser = null;

		super.onDestroy();
	}

	@Override
	public void setStreamingInfo(CNStreamingInfo streamingInfo) {
		m_streamingInfo = streamingInfo;
		
        // Before onCreateView the info is only stored, and onCreateView then builds the offer view
        // from it.
        if(m_purchaseProductOfferView != null) {
            initProductOfferView(streamingInfo);
        }
	}

	/**
	 * The offer view must already exist. Both callers make sure of this, one with a null check and
	 * one by calling only after findViewById.
	 */
	private void initProductOfferView(CNStreamingInfo streamingInfo) {
        if(streamingInfo != null) {
            boolean  hasWatchPermision = false;
            // "000" is the success result code
            if("000".equals(streamingInfo.getResultCode())) {
                hasWatchPermision = true;
            }

            m_purchaseProductOfferView.init(m_vodInfo, hasWatchPermision);
        }
	}
	
    /**
     * The toggle is applied at once and not when the server replies. For example, a logged-in user
     * on a fan item gets the unfan toast, an unregister request and the flag set to false, and the
     * result is true. A user who is not logged in gets a login prompt, the state does not change,
     * and the result is false.
     */
    private boolean toggleFanRegistration(boolean withRequest) {
    	CNTrace.Debug(">> toggleFanRegistration() withRequest : " + withRequest);
        boolean isToggled = false, willBeFanContent = false;
        
        if(CNLoginProcessor.isLogin()) {
            willBeFanContent = !(m_vodInfo.isFanContent());
            showFanToast(willBeFanContent);
            
            if(withRequest) {
                if(willBeFanContent) {
                    registerFan();
                } else {
                    unregisterFan();
                }
            }
            
            m_vodInfo.setIsFanContent(willBeFanContent);
            isToggled = true;
        } else {
            showLoginRecommendDialog();
        }
        
        return isToggled;
    }
    
    private void requestFanCountOfThisContent() {
        if(m_commPresenter != null && m_vodInfo != null) {
        	CNTrace.Debug(">> requestFansOfThisContent()");
            // This asks for a page of one fan entry, because only the total count on that entry is
            // needed.
            m_commPresenter.requestFanListWithCode(REQ_FANS_OF_THIS_CONTENT, 1, 1, m_vodInfo.getProgramCode());
        }
    }
    
    private void registerFan() {
        if(m_commPresenter != null && m_vodInfo != null) {
        	CNTrace.Debug(">> registerFan() code : " + m_vodInfo.getProgramCode());
            m_commPresenter.requestFanRegistration(REQ_REG_FAN, m_vodInfo.getProgramCode());
        }
    }
    
    private void unregisterFan() {
        if(m_commPresenter != null && m_vodInfo != null) {
        	CNTrace.Debug(">> unregisterFan() code : " + m_vodInfo.getProgramCode());
            m_commPresenter.requestFanDelete(REQ_UNREG_FAN, m_vodInfo.getProgramCode());
        }
    }
    
    /**
     * The total count is read from the first entry. A null or empty list gives a count of 0.
     */
    private void updateFanCount(ArrayList<CNFanInfo> fanInfos) {
    	CNTrace.Debug(">> updateFanCount()");
        long lFanCount = 0;
        if(fanInfos != null && fanInfos.size() > 0) {
            lFanCount = fanInfos.get(0).getTotalCount();
        }

        m_fanContainer.setFanCount(lFanCount);
    }
    
    /**
     * This changes the shown count by one without a new request. For example, 41 becomes 42 on a
     * register and 40 on an unregister.
     */
    private void updateFanCount(boolean isRegistered) {
        long lFanCount = m_fanContainer.getFanCount();
        
        long lIncreaseOrDecrease = isRegistered ? 1 : -1;
        
        lFanCount += lIncreaseOrDecrease;
        m_fanContainer.setFanCount(lFanCount);
    }
    
    @Override
    public void onMessageFromView(int nWhat, Object param) {
    	super.onMessageFromView(nWhat, param);
        if(m_tvingTalkListView != null && nWhat == 200 || nWhat == 1300 ) {
            sendMessage2Owner(nWhat, param);
        }
    }
    
    @Override
    public void refreshTvingTalkList() {
        // No null check is made, so this must be called only between onCreateView and onDestroy.
        m_tvingTalkListView.refreshTvingTalk();
    }
    
    @Override
    public void deleteTvingTalk(int nTagetTalkSequence) {
        if(m_tvingTalkListView != null) {
            m_tvingTalkListView.deleteTvintTalk(nTagetTalkSequence);
        }
    }
    
    @Override
    public void hideSoftKeyboardForcibly() {
        // Like refreshTvingTalkList, this needs the view to exist, or m_tvingTalkInput is null.
        m_tvingTalkInput.hideSoftKeyboardForcibly();
    }
    
    @Override
    public void setCastIconVisibility(int nVisibility) {
    	super.setCastIconVisibility(nVisibility);
        if(m_fanContainer != null) {
            m_fanContainer.setCastIconVisibility(nVisibility);
        }
    }

	@Override
	public void onOfferSelected(CNProductInfo prodInfo, CNProductInfo packageInfo) {
		
	    CNTrace.Debug("qrs>>> CNMiniPlayerMovieFragment :: setPurchaseOfferInfo()=====================================");
		
        // update purchase offer in mini-player
        if(prodInfo != null && packageInfo != null) {
            // The fan container is updated only when both a single product and a package are
            // present. Everything after this only writes debug logs.
            m_fanContainer.setPurchaseInfo2(prodInfo, packageInfo);
        }
        
		if(prodInfo != null) {
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo is not null");
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = "+prodInfo.getProductName());
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo.getPrice = "+prodInfo.getPrice());
		}
		else {
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = prodInfo is null");
		}
		
		if(packageInfo != null) {
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() -------------------------------------------------------------");
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo is not null");
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = "+packageInfo.getProductName());
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo.getPrice = "+packageInfo.getPrice());
		}
		else {
		    CNTrace.Debug("qrs>>> CNMiniPlayerVodFragment :: setPurchaseOfferInfo() = packageInfo is null");
		}
	}
}
