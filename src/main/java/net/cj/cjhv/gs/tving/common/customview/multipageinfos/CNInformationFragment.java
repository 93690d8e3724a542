/*
 * Builds an information panel for one content item, whose kind is set by m_nContentType: the code
 * treats 0 as a channel, 1 as a program (CNVodInfo), 2 as a movie and 3 as a clip. Callers must
 * call setLayoutType, setContentType and setContentInfo before onCreate, because onCreate reads
 * those fields to start its network requests through two presenters. onCreateView then builds the
 * detail, fans, default-info or clip views. Every response returns through m_presenterCallback,
 * keyed by request id; it fills the shared fields (m_fanInfos, m_fansLikes1, m_clipsOriginInfo)
 * and redraws whichever view already exists. Fan toggles and clicks on fans or liked items lead to
 * fan registration requests or open player, detail and profile activities.
 */
package net.cj.cjhv.gs.tving.common.customview.multipageinfos;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.customview.CNDetailInfoView;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.CNTitledFragment;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProgramInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilDip;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.CNFragmentActivity;
import net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity;
import net.cj.cjhv.gs.tving.view.customtoast.CNFanToastMaker;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNMovieDetailActivity;
import net.cj.cjhv.gs.tving.view.main.detailinfo.CNProgramDetailActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNInformationFragment extends CNTitledFragment
{
	/**
	 * Chooses which views initLayout adds: the detail layout adds the detail and fans views, while
	 * the miniview layout adds either the clip view or the default-info, fans and detail views.
	 */
	public static final int LAYOUT_TYPE_DETAIL_INFO							= 0;
	public static final int LAYOUT_TYPE_MINIVIEW_INFO						= 1;

	/**
	 * Request ids are the only way the shared callback tells responses apart, so each pending
	 * request kind needs its own value.
	 */
	private static final int REQ_EPISODE_INFO								= 911;
	private static final int REQ_FANS_LIKES_CHANNEL							= 1001;
	private static final int REQ_FANS_LIKES_PROGRAM							= 1002;
	private static final int REQ_FANS_LIKES_PROGRAM_2						= 1104;
	private static final int REQ_FANS_LIKES_MOVIE							= 1003;
	private static final int REQ_FANS_OF_THIS_CONTENT						= 906;
	private static final int REQ_REG_FAN									= 909;
	private static final int REQ_UNREG_FAN									= 910;
	
	/**
	 * Each of these tables is indexed by m_nContentType, so the order of entries must follow the
	 * content type numbers; for example, type 2 picks the third entry of each table.
	 */
	private static final int[] FANS_OF_STRING_IDS							= { R.string.fans_of_this_channel, R.string.fans_of_this_program, R.string.fans_of_this_movie, R.string.empty };
	private static final int[] FANS_LIKES_STRING_IDS						= { R.string.channels_of_fans, R.string.programs_of_fans, R.string.movies_of_fans, R.string.empty };
	private static final int[] EMPTY_FANS_STRING_IDS						= { R.string.be_first_fan_of_this_channel, R.string.be_first_fan_of_this_program, R.string.be_first_fan_of_this_movie, R.string.empty };
    
	/**
	 * These views are created in initLayout and stay null before it runs, or when the content type
	 * does not need them. Responses that arrive early are kept in fields and pushed into the views
	 * later.
	 */
	private CNFansInfoView m_fansInfoView;
	private CNClipInfoView m_clipInfoView;
	private CNDefaultInfoView m_defaultInfoView;
	/**
	 * Parsed from the REQ_EPISODE_INFO response. It stays null until that response arrives, and
	 * also when no request was sent.
	 */
	private CNVodInfo m_clipsOriginInfo;
	
	private int m_nLayoutType;
	private int m_nContentType;
	private CNBaseContentInfo m_contentInfo;
	
	private CNCMSPresenter m_cmsPresenter;
	private CNCommunityPresenter m_communityPresenter;
	private CNJsonParser m_parser;
	/**
	 * Holds at most 14 fans, copied in by the callback. When a parse returns null, the list is not
	 * cleared, so it keeps its earlier contents.
	 */
	private ArrayList<CNFanInfo> m_fanInfos;
	/**
	 * Holds up to 5 channels or 9 programs, or all non-null movies, depending on which "fans also
	 * like" response arrived.
	 */
	private ArrayList<CNBaseContentInfo> m_fansLikes1;
	
	/**
	 * Both flags start false in onCreate and are set by their responses; the fans view is drawn
	 * only after both are true.
	 */
	private boolean m_isFansOther1Complete;
	private boolean m_isFanListReqComplete;
	/**
	 * Set only for channel content and used as the content code for type 0. It is "" when the
	 * channel has no current program.
	 */
	private String m_strProgramCode;
	
	private CNPurchaseOfferView.ProductListener m_productListener;

	public void setLayoutType(int nLayoutType)
	{
		m_nLayoutType = nLayoutType;
	}
	
	public void setContentType(int nContentType)
	{
		m_nContentType = nContentType;
	}
	
	/**
	 * Must run before onCreate, which uses the stored info to build request codes. For a channel,
	 * it also caches the program code of the channel's current program.
	 */
	public void setContentInfo(CNBaseContentInfo contentInfo)
	{
		m_contentInfo = contentInfo;
		if(m_contentInfo instanceof CNChannelInfo)
		{
			m_strProgramCode = ((CNChannelInfo)m_contentInfo).getProgramInfo()!=null?((CNChannelInfo)m_contentInfo).getProgramInfo().getProgramCode():"";
		}
	}
	
	public CNBaseContentInfo getContentInfo()
	{
		return m_contentInfo;
	}
	
	public void setProductListener(CNPurchaseOfferView.ProductListener responseListener) {
		m_productListener = responseListener;
	}
	
	
	/**
	 * Stores the title under "PARAM_TITLE", which onCreate reads back, so a fragment built without
	 * these arguments would have no title to restore.
	 */
	public static final CNInformationFragment newInstance(Context pContext)
	{
		CNInformationFragment fragment = new CNInformationFragment();
		Bundle args = new Bundle(1);
		String strTitle = pContext.getString(R.string.info);
        args.putString("PARAM_TITLE", strTitle);  
        fragment.setArguments(args);
        fragment.setTitle(strTitle);
        
		return fragment;
	}

	/**
	 * Takes effect only after initLayout has made the default-info view, which happens only for
	 * the miniview layout with non-clip content.
	 */
	public void setIsFan(boolean isFan) {
		if(m_defaultInfoView != null) m_defaultInfoView.setFanSelected(isFan);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
		String strTitle = getArguments().getString("PARAM_TITLE");
        this.setTitle(strTitle);
        
		m_fanInfos = new ArrayList<CNFanInfo>();
		m_fansLikes1 = new ArrayList<CNBaseContentInfo>();

        // Both presenters report to the same callback, so a response's request id, not its
        // presenter, decides how it is handled.
        m_cmsPresenter = new CNCMSPresenter(getActivity().getApplicationContext(), m_presenterCallback);
        m_communityPresenter = new CNCommunityPresenter(getActivity().getApplicationContext(), m_presenterCallback);
		m_parser = new CNJsonParser();
        
        // A clip needs only the episode it was cut from, so no fan requests are made for content
        // type 3.
        if(m_nContentType == 3)		// 클립
        {
        	requestClipsOrigin();
        } else {
        	m_isFanListReqComplete = false;
        	m_isFansOther1Complete = false;
        	// Both fan requests run for every non-clip type. Until both responses arrive, the
        	// fans view stays undrawn, because updateFansInfoViewIfMeetCondition waits for both
        	// completion flags.
        	requestFansOfThisContent();
        	requestFansOtherLikeList(getFansLikesOtherRequestId(), getContentCodeExceptClipType(m_contentInfo));
        	
        	// 하나의 요청 중에 이중 요청.
        	if(m_contentInfo != null && m_contentInfo instanceof CNChannelInfo)
        	{
        		// For a channel, a second request is sent for the program it is airing, under its
        		// own request id. It does not replace m_fansLikes1 or set the completion flag of
        		// the channel's "fans also like" request.
        		CNVodInfo content = ((CNChannelInfo)m_contentInfo).getIncludingContent();
        		if(content != null) requestFansOtherLikeList(REQ_FANS_LIKES_PROGRAM_2, content.getProgramCode());
        	}
        }
	}
	
	
	
	/**
	 * Maps the content type to the request id for the "fans also like" list. Any other value
	 * returns 0, which matches no case in the callback.
	 */
	private int getFansLikesOtherRequestId()
	{
		int nReqId = 0;
		
		// 0: 채널, 1: 프로그램, 2: 영화
		switch(m_nContentType)
		{
			case 0 :
				nReqId = REQ_FANS_LIKES_CHANNEL;
				break;
			case 1 :
				nReqId = REQ_FANS_LIKES_PROGRAM;
				break;
			case 2 :
				nReqId = REQ_FANS_LIKES_MOVIE;
				break;
		}
		return nReqId;
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
    	CNTrace.Debug(">> onCreateView()");
		
		View vRoot = inflater.inflate(R.layout.layout_information_fragment, null);
		// All of the fragment's views are added into ll_container of the inflated layout.
		ViewGroup vg = (ViewGroup)vRoot.findViewById(R.id.ll_container);
		initLayout(vg);
		
		return vRoot;
	}
    
	/**
	 * One LayoutParams object is handed to several views, so a later change to its margins also
	 * applies to every view that already holds it.
	 */
	private void initLayout(ViewGroup vgParent)
	{
		Context pContext = getActivity().getApplicationContext();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		DisplayMetrics dm = getResources().getDisplayMetrics();
		if(m_nContentType != 3)		// 클립 제외
		{
			m_fansInfoView = new CNFansInfoView(pContext);
			// Draws the fan data at once if both fan responses arrived before this view existed;
			// otherwise the callback draws it when the second response lands.
			updateFansInfoViewIfMeetCondition(m_fansInfoView);
			m_fansInfoView.setFansInfoViewClickListener(m_fansInfoViewClickListener);
			m_fansInfoView.setLayoutParams(params);
			// Converts 8 dp to pixels with the screen density; for example, at density 2.0 this
			// gives a 16 px top margin.
			params.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
			m_fansInfoView.setFansOf(getString(FANS_OF_STRING_IDS[m_nContentType]));
			m_fansInfoView.setEmptyMessage(getString(EMPTY_FANS_STRING_IDS[m_nContentType]));
			m_fansInfoView.setContentType(m_nContentType);
			
			// Gives the fans view a light background and indents three of its text views by 6 dp,
			// so they line up inside this fragment's layout.
			m_fansInfoView.findViewById(R.id.ll_root).setBackgroundColor(0xfffcfcfc);
			View tv = m_fansInfoView.findViewById(R.id.tv_fans_other_1);
			tv.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm), 0, 0, 0);
			tv = m_fansInfoView.findViewById(R.id.tv_fans_of_no);
			tv.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm), 0, 0, 0);
			tv = m_fansInfoView.findViewById(R.id.tv_fans_of);
			tv.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm), 0, 0, 0);

			// The detail view is filled only once here, from the content info present at this
			// time.
			detailInfoView = new CNDetailInfoView(pContext);
			updateDetailInfo();
		}
		if(m_nLayoutType == LAYOUT_TYPE_DETAIL_INFO)
		{
			vgParent.addView(detailInfoView);
			
			// Sets a raw 1 px gap, not a dp value, and it also changes the margin of the fans
			// view, which shares these params.
			params.topMargin = 1;
			m_fansInfoView.setUsingExpanding(false);
			vgParent.addView(m_fansInfoView);
			vgParent.requestLayout();
			
		} else if(m_nLayoutType == LAYOUT_TYPE_MINIVIEW_INFO)
		{
			if(m_nContentType == 3)
			{
				m_clipInfoView = new CNClipInfoView(pContext);
				if(m_contentInfo instanceof CNClipInfo)	m_clipInfoView.setClipInfo((CNClipInfo)m_contentInfo);
				m_clipInfoView.setVodInfo(m_clipsOriginInfo);
				m_clipInfoView.setClickListener(m_clipsOriginClickListener);
				
				m_clipInfoView.setLayoutParams(params);
				updateClipsOrigin(m_clipInfoView);
				vgParent.addView(m_clipInfoView);
				
			} else {
				CNDefaultInfoView.ViewFactory factory = new CNDefaultInfoView.ViewFactory(pContext);
				// The factory picks the view for this content and wires the fan toggle listener,
				// so only this view can start fan registration.
				m_defaultInfoView = factory.createView(getContentInfo(), m_fanMarkClickListener);
				
				vgParent.addView(m_defaultInfoView);
				vgParent.addView(m_fansInfoView);

				// These margins also land on the fans view, because it holds the same params
				// object.
				params.topMargin = (int)CNUtilDip.convertDip2Pixel(getActivity().getApplicationContext(), 6);
				params.bottomMargin = (int)CNUtilDip.convertDip2Pixel(getActivity().getApplicationContext(), 8);
				detailInfoView.setLayoutParams(params);
				vgParent.addView(detailInfoView);
			}
			vgParent.requestLayout();
		}
	}
	
	/**
	 * Has an effect only once the fragment's view exists. Without permission it shows the package
	 * offer with the stored listener; with permission it hides the offer.
	 */
	public void updateMovieOfferView(boolean hasPermission) {
		CNTrace.Error("---> updateMovieOfferView()  hasPermission : "+hasPermission);
		if(getView() != null) {
			CNPurchaseOfferView offerView = ((CNPurchaseOfferView)getView().findViewById(R.id.ll_offer_package));
			if(offerView != null) {
				offerView.setShowPackageOnly(true);
				if(!hasPermission) {
					if(m_productListener != null) offerView.setProductListener(m_productListener);
					offerView.init(m_contentInfo, false);
				} else {
					offerView.setVisibility(View.GONE);
				}	
			}
		}
	}
	
	CNDetailInfoView detailInfoView = null;
	/**
	 * Fills the detail view from the content info. For a channel it uses the content the channel
	 * includes and stops if there is none. In the miniview layout the title is the name plus the
	 * episode number when the frequency is positive; for example, name "News" with frequency 12
	 * gives "News, 12" followed by the episode string. Each line array supplies a label at index 0
	 * and a value at index 1.
	 */
	private void updateDetailInfo()
	{
		if(detailInfoView != null)
		{
			CNBaseContentInfo info = getContentInfo();
			if(info != null)
			{
				if(info instanceof CNChannelInfo)
				{
					CNChannelInfo channel = (CNChannelInfo)info;
					info = channel.getIncludingContent();
					if(info == null) return;
				}
	        	
				if(m_nLayoutType == LAYOUT_TYPE_DETAIL_INFO)
				{
	        		detailInfoView.setTitle(getString(R.string.detail_info));
				} else if(m_nLayoutType == LAYOUT_TYPE_MINIVIEW_INFO)
				{
					String strTitle = info.getName();
					if(info instanceof CNVodInfo)
					{
						CNVodInfo vodInfo = (CNVodInfo)info;
						int nFreq = vodInfo.getFrequency();
		        		if(nFreq > 0)
		        		{
		        			strTitle += ", "+nFreq+getString(R.string.episode);
		        		}
					}
					detailInfoView.setTitle(strTitle);
				}
				
				ArrayList<String[]> lines = info.getDetailInfoLines();
				if(lines != null)
				{
					for(String[] line : lines)
					{
						detailInfoView.addDetailLine(line[0], line[1]);
					}
				}
				
				ArrayList<String[]> purchaselines = info.getPurchaseDetailInfoLines();
				if(purchaselines != null)
				{
					for(String[] line : purchaselines)
					{
						detailInfoView.addPurchaseLine(line[0], line[1]);
					}
				}
				
				detailInfoView.invalidate();
			}
		}
	}
	
	public CNDetailInfoView getDetailInfoView()
	{
		return detailInfoView;
	}
	
	/**
	 * Redraws the fans view with whatever data it already holds and clears the adult-confirm flag.
	 */
	public void refreshFanInfo () {
		if(m_fansInfoView != null) m_fansInfoView.refresh();
		setIsAdultComfirmNow(false);
	}
	
	/**
	 * Re-initialises the package offer view with the current content each time it is called.
	 */
	public void refreshOfferView() {
		View fragmentView = getView();
		if(fragmentView != null) {
			CNPurchaseOfferView offerView = (CNPurchaseOfferView)fragmentView.findViewById(R.id.ll_offer_package);
			offerView.setShowPackageOnly(true);
			if(m_productListener != null) offerView.setProductListener(m_productListener);
			offerView.init(m_contentInfo, false);
		}
	}
	
	/**
	 * Chooses the code by m_nContentType rather than by the runtime class. The argument is only
	 * checked for null, and the code is read from m_contentInfo. Type 3 and unknown types return
	 * "".
	 */
	private String getContentCodeExceptClipType(CNBaseContentInfo content)
	{
		String strCode = "";
		if(content == null) return strCode;
		
		switch(m_nContentType)
		{
			case 0 :
				strCode = m_strProgramCode;
				break;
			case 1 :
				strCode = ((CNVodInfo)m_contentInfo).getProgramCode();
				break;
			case 2 :
				strCode = ((CNMovieInfo)m_contentInfo).getMovieCode();
				break;
		}
		
		return strCode;
	}
	
	/**
	 * A request is sent only for clip content with a non-null episode code; otherwise
	 * m_clipsOriginInfo stays null and the clip view shows no origin.
	 */
	private void requestClipsOrigin()
	{
		if(m_contentInfo != null && m_contentInfo instanceof CNClipInfo)
		{
			CNClipInfo clipInfo = (CNClipInfo)m_contentInfo;
			String strEpisodeCode = clipInfo.getEpisodeCode();
			if(strEpisodeCode != null)
			{
				CNTrace.Debug(">> requestClipsorigin()");
				m_cmsPresenter.requestEpisodeInfo(REQ_EPISODE_INFO, strEpisodeCode, "");
			}
		}
	}
	
	/**
	 * Also called after a successful fan registration or removal to reload the list. It does not
	 * reset m_isFanListReqComplete, so the reload redraws as soon as its response arrives. The 14
	 * matches the cap in the callback.
	 */
	public void requestFansOfThisContent()
	{
		CNTrace.Debug(">> requestFansOfThisContent()");
		
		String strContentCode = getContentCodeExceptClipType(m_contentInfo);
		
		m_communityPresenter.requestFanListWithCode(REQ_FANS_OF_THIS_CONTENT, 1, 14, strContentCode);
	}
	
	/**
	 * The request id passed in decides which callback case parses the response.
	 */
	private void requestFansOtherLikeList(int nReqId, String strContentCode)
	{
		CNTrace.Debug(">> requestFansOtherLikeList() req id : "+nReqId+", content code : "+strContentCode);
		m_communityPresenter.requestFansOtherLikeList(nReqId, strContentCode);
	}

	/**
	 * The result comes back as REQ_REG_FAN, which reloads the fans or reverts the toggle.
	 */
	private void registerFan()
	{
		String strCode = getContentCodeExceptClipType(m_contentInfo);
		CNTrace.Debug(">> registerFan() code : "+strCode);
		
		m_communityPresenter.requestFanRegistration(REQ_REG_FAN, strCode);
	}

	/**
	 * The result comes back as REQ_UNREG_FAN, which reloads the fans or turns the toggle back on.
	 */
	private void unregisterFan()
	{
		String strCode = getContentCodeExceptClipType(m_contentInfo);
		CNTrace.Debug(">> unregisterFan() code : "+strCode);
		
		m_communityPresenter.requestFanDelete(REQ_UNREG_FAN, strCode);
	}

	private void showFanToast(boolean isRegistered)
	{
		Toast toast = CNFanToastMaker.makeFanToast(getActivity(), isRegistered);
		toast.show();
	}
	
	private void updateClipsOrigin(CNClipInfoView clipInfoView)
	{
		if(clipInfoView != null)
		{
			clipInfoView.setVodInfo(m_clipsOriginInfo);
			clipInfoView.invalidate();
		}
	}
	
	/**
	 * Does nothing while the fragment is not attached or the view is missing. The total count
	 * comes from the first fan entry; for example, 3 fans listed with a total of 120 shows 120.
	 * With no fans, the count is 0 and the "fans also like" label is left unset.
	 */
	private void updateFansInfoViewIfMeetCondition(CNFansInfoView fansInfoView)
	{
		if(isAdded() == false || fansInfoView == null) return;
		
		CNTrace.Debug(">> updateFansInfoViewIfMeetACondition() "+m_isFanListReqComplete);
		if(m_isFanListReqComplete && m_isFansOther1Complete)
		{
			CNTrace.Debug("-- m_fanInfos size : "+m_fanInfos.size());
			CNTrace.Debug("-- m_fansLikes1 size : "+m_fansLikes1.size());
			
			Resources r = getResources();
			long lFansTotalCount = 0;
			if(m_fanInfos.size() > 0)
			{
				lFansTotalCount = m_fanInfos.get(0).getTotalCount();
	        	fansInfoView.setFansLikeText1(r.getString(FANS_LIKES_STRING_IDS[m_nContentType]));
			}
			
			fansInfoView.setFansCount(lFansTotalCount);
			fansInfoView.setFans(m_fanInfos);
			
			fansInfoView.setFansLikes1(m_fansLikes1);
			
			fansInfoView.refresh();
		}
	}
	
	/**
	 * Opens the player with content type 1 and the origin's episode code.
	 */
	private void move2ClipsOriginPlayer(CNVodInfo clipsOriginInfo)
	{
		CNTrace.Debug(">> move2ClipsOriginPlayer()");
		if(clipsOriginInfo != null)
		{
			Intent intent = new Intent(getActivity(), CNPlayerActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 1);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", clipsOriginInfo.getEpisodeCode());
			
			startActivity(intent);
		}
	}
	
	/**
	 * Opens the player with content type 0 and the channel code.
	 */
	private void move2ChannelPlayer(CNChannelInfo channelInfo)
	{
		CNTrace.Debug(">> move2ChannelPlayer()");
		if(channelInfo != null)
		{
			Intent intent = new Intent(getActivity(), CNPlayerActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", 0);
			intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", channelInfo.getChannelCode());
			
			startActivity(intent);
		}
	}
	
	/**
	 * Passes only the program code, under the detail activity's content-info key.
	 */
	private void move2ProgramDetail(CNVodInfo contentInfo) {
		CNTrace.Debug(">> move2ProgramDetail()");
		if(contentInfo != null)
		{
			CNTrace.Debug("-- program code : "+contentInfo.getProgramCode());
			
			Intent intent = new Intent(getActivity(), CNProgramDetailActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", contentInfo.getProgramCode());
			
			startActivity(intent);
		}
	}
	
	/**
	 * Passes only the movie code, under the same content-info key that program details use.
	 */
	private void move2MovieDetail(CNMovieInfo movieInfo) {
		CNTrace.Debug(">> move2MovieDetail()");
		if(movieInfo != null)
		{
			Intent intent = new Intent(getActivity(), CNMovieDetailActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO", movieInfo.getMovieCode());
			
			startActivity(intent);
		}
	}
	
	/**
	 * Hands the whole fan object to the profile activity as an extra.
	 */
	private void move2SocialProfile(CNFanInfo fanInfo)
	{
		CNTrace.Debug(">> showSocialProfile()");
		if(fanInfo != null)
		{
			Intent intent = new Intent(getActivity(), CNSocialProfileActivity.class);
			intent.putExtra("net.cj.cjhv.gs.tving.view.commonview.socialprofile.CNSocialProfileActivity.INTENT_PARAM_FAN_INFO", fanInfo);
			
			startActivity(intent);
		}
	}
	
	/**
	 * Casts the host activity, so this fragment must be hosted by a CNFragmentActivity, which
	 * shows the dialog with its cancel and login buttons.
	 */
	private void showLoginRecommendDialog() {
		CNFragmentActivity ownerAct = (CNFragmentActivity)getActivity();
		ownerAct.showMsgBox(ownerAct, 3, CNDialog.MSGBOX_TYPE_OK_CANCEL, getString(R.string.dialog_description_need_login), "취소", "로그인");
	}
	
	private void showAdultConfirmDialog() {
		CNFragmentActivity ownerAct = (CNFragmentActivity)getActivity();
		ownerAct.showMsgBox(ownerAct, 12, CNDialog.MSGBOX_TYPE_OK, getActivity().getResources().getString(R.string.dialog_description_need_adult_login), "취소", "로그인");
	}
	
	/**
	 * Set by callers and cleared in refreshFanInfo, so callers can tell whether an adult
	 * confirmation is in progress.
	 */
	private boolean m_isAdultComfirming = false;
	public boolean isAdultComfirmNow() {
		return m_isAdultComfirming;
	}
	public void setIsAdultComfirmNow (boolean isAdultConfirm) {
		m_isAdultComfirming = isAdultConfirm;
	}
	
	/**
	 * A null response is ignored entirely; for the fan requests, this means no completion flag is
	 * set and the fans view stays undrawn.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() {
		@Override
		public void process(int nReqId, String param)
		{
			CNTrace.Debug(">> process()");
			CNTrace.Debug("++ nReqId : "+nReqId);
			
			if(param != null)
			{
				switch(nReqId)
				{
					case REQ_EPISODE_INFO :	// 다시보기 정보
						// Pushes the parsed origin into the clip view if it exists; if the view is
						// built later, initLayout reads the field instead.
						m_clipsOriginInfo = m_parser.parseVodDetail(param);
						updateClipsOrigin(m_clipInfoView);
						break;
					case REQ_FANS_OF_THIS_CONTENT :
					{
						ArrayList<CNFanInfo> fanInfos = m_parser.refineFanInfoList(param);
						if(fanInfos != null)
						{
							m_fanInfos.clear();
							
							// Keeps only the first 14 fans; for example, 20 returned fans leaves
							// 14.
							final int FANS_COUNT = 14;
							int nCapacity = Math.min(FANS_COUNT, fanInfos.size());
							for(int i=0; i<nCapacity; i++)
							{
								m_fanInfos.add(fanInfos.get(i));
							}
						}
						m_isFanListReqComplete = true;
						
						updateFansInfoViewIfMeetCondition(m_fansInfoView);
						break;
					}
					case REQ_FANS_LIKES_CHANNEL :
					{
						ArrayList<CNChannelInfo> channels = m_parser.parseChannelList(param);
						if(channels != null)
						{
							m_fansLikes1.clear();
							
							// Keeps at most 5 channels; for example, 8 returned channels leaves
							// the first 5.
							final int FANS_LIKES_COUNT = 5;
							int nCapacity = Math.min(FANS_LIKES_COUNT, channels.size());
							for(int i=0; i<nCapacity; i++)
							{
								m_fansLikes1.add(channels.get(i));
							}
						}
						m_isFansOther1Complete = true;
						
						updateFansInfoViewIfMeetCondition(m_fansInfoView);
						break;
					}
					case REQ_FANS_LIKES_MOVIE :
					{
						ArrayList<CNMovieInfo> movies = m_parser.parseMovieList(param);
						if(movies != null)
						{
							m_fansLikes1.clear();
							
							// Movies have no cap, but null entries are skipped.
							int nSize = movies.size();
							for(int i=0; i<nSize; i++)
							{
								if(movies.get(i) != null)
								{
									m_fansLikes1.add(movies.get(i));
								}
							}
						}
						m_isFansOther1Complete = true;
						
						updateFansInfoViewIfMeetCondition(m_fansInfoView);
						break;
					}
					case REQ_FANS_LIKES_PROGRAM :
					{
						ArrayList<CNProgramInfo> programs = m_parser.refineProgramInfoList(param);
						if(programs != null)
						{
							m_fansLikes1.clear();
							
							// Keeps at most 9 programs.
							final int FANS_LIKES_COUNT = 9;
							int nCapacity = Math.min(FANS_LIKES_COUNT, programs.size());
							for(int i=0; i<nCapacity; i++)
							{
								m_fansLikes1.add(programs.get(i));
							}
						}
						m_isFansOther1Complete = true;
						
						updateFansInfoViewIfMeetCondition(m_fansInfoView);
						break;
					}
						
					case REQ_REG_FAN :
					{
						// On success the fan list is reloaded and the content is marked. On
						// failure the toggle shown is reverted, a failure toast appears, and the
						// owner is told the reverted state, undoing what onFanToggle reported.
						boolean isSuccess = m_parser.isSuccess(param);
						if(isSuccess) {
							requestFansOfThisContent();
							m_contentInfo.setIsFanContent(true);
						}
						else {
							m_defaultInfoView.setFanSelected(false);
							Toast.makeText(getActivity(), R.string.reg_fan_fail, Toast.LENGTH_SHORT).show();
							sendMessage2Owner(600, false);
						}
						break;
					}
					case REQ_UNREG_FAN :
					{
						// Mirrors registration: on failure the toggle goes back to selected and
						// the owner is told the content is still a fan.
						boolean isSuccess = m_parser.isSuccess(param);
						if(isSuccess) {
							requestFansOfThisContent();
							m_contentInfo.setIsFanContent(false);
						}
						else {
							m_defaultInfoView.setFanSelected(true);
							Toast.makeText(getActivity(), R.string.unreg_fan_fail, Toast.LENGTH_SHORT).show();
							sendMessage2Owner(600, true);
						}
						break;
					}
				}
			}
		}
	};
	
	private CNDefaultInfoView.FanToggleListener m_fanMarkClickListener = new CNDefaultInfoView.FanToggleListener() {
		@Override
		public boolean onFanToggle(boolean willBeFan) {
			CNTrace.Debug(">> onFanMarkClick() "+willBeFan);
			boolean isLogin = CNLoginProcessor.isLogin();
			if(isLogin) {
				
				if(willBeFan)
				{
					registerFan();
				} else {
					unregisterFan();
				}
				showFanToast(willBeFan);
				
				sendMessage2Owner(600, willBeFan);
			} else {
				showLoginRecommendDialog();
			}
			return isLogin;
		}
	};
	
	private CNFansInfoView.FansInfoClickListener m_fansInfoViewClickListener = new CNFansInfoView.FansInfoClickListener() {
		@Override
		public void onContentClick(CNBaseContentInfo fansLike) {
			CNTrace.Debug(">> onFansLikeClick()");
			if(fansLike != null)
			{
				CNTrace.Debug("++ fanslike : "+fansLike.getName());
				if(fansLike instanceof CNChannelInfo)
				{
					move2ChannelPlayer((CNChannelInfo)fansLike);
				} else if(fansLike instanceof CNMovieInfo) {
					move2MovieDetail((CNMovieInfo)fansLike);
				} else {
					move2ProgramDetail((CNVodInfo)fansLike);
				}
			}
		}

		@Override
		public void onFanClick(CNFanInfo fan) {
			CNTrace.Debug(">> onFanClick()");
			CNTrace.Debug("++ fan : "+fan.getUserId());
			move2SocialProfile(fan);
		}
	};
	
	private CNClipInfoView.OnVodClickListener m_clipsOriginClickListener = new CNClipInfoView.OnVodClickListener() {
		@Override
		public void onVodClick(CNVodInfo clipsOrigin) {
			CNTrace.Debug(">> onClipsOriginClick()");
			move2ClipsOriginPlayer(clipsOrigin);
		}
	};
}
