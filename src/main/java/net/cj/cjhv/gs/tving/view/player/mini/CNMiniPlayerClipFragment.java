/*
 * Mini player tab for a clip: a purchase offer view, the clip container with its origin, a related
 * clip list, a talk input and a talk list, all fed the same CNClipInfo. Content info is stored by
 * setContentInfo or setClipInfo and handed to the child views in onCreateView. onDestroyView
 * clears their listeners and drops the references, so later calls from the owner that check those
 * references do nothing. Clicks on the origin or on another clip restart the player with a content
 * type and code, and selected view messages are passed on to the owner.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.CNTvingTalkInput;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;

public class CNMiniPlayerClipFragment extends CNMiniPlayerInfoFragment 
{
	private CNPurchaseOfferView m_purchaseProductOfferView;
	private CNClipContainer m_clipContainer;
	private CNMiniPlayerClipListView m_clipListView;
	private CNTvingTalkInput m_tvingTalkInput;
	private CNMiniPlayerTvingTalkListView m_tvingTalkListView;
	private CNClipInfo m_clipInfo;

	@Override
	public void setContentInfo(CNBaseContentInfo contentInfo) 
	{
		// Content that is not a CNClipInfo is ignored and the previous clip stays; the offer view
		// is re-initialized only once onCreateView has created it.
		if (contentInfo != null && contentInfo instanceof CNClipInfo)
		{
			m_clipInfo = (CNClipInfo)contentInfo;
		}
		if (m_purchaseProductOfferView != null)
		{
			initProductOfferView();
		}
	}
	
	@Override
	public void notifyFanRegistrationChanged(boolean isRegistered) 
	{
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		CNTrace.Debug(">> onCreate()");		
		super.onCreate(savedInstanceState);

		// Pan mode moves the window so the talk input stays visible when the keyboard opens,
		// instead of resizing the layout.
		getActivity().getWindow().setSoftInputMode(
			    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{		
		CNTrace.Debug(">> onCreateView()");
		
		// Inflated with a null parent, so layout parameters declared on the root element are not
		// applied to it.
		ViewGroup vRoot = (ViewGroup)inflater.inflate(R.layout.layout_mini_player_clip_fragment, null);
		m_purchaseProductOfferView = (CNPurchaseOfferView)vRoot.findViewById(R.id.prod_offer_view);
		m_purchaseProductOfferView.setProductListener(this);
		m_purchaseProductOfferView.setShowPackageOnly(false);		
		// Uses whatever m_clipInfo holds now, which is null if no clip was set before the view was
		// created.
		initProductOfferView();
		
		m_clipContainer = (CNClipContainer)vRoot.findViewById(R.id.clip_container);
		m_clipContainer.setClipInfo(m_clipInfo);
		m_clipContainer.setClipsOriginClikListener(m_clipsOriginClickListener);
		// Applies the inherited visibility at creation; later changes reach the container through
		// setCastIconVisibility.
		m_clipContainer.setCastIconVisibility(m_nCastIconVisibility);
		
		m_clipListView = (CNMiniPlayerClipListView)vRoot.findViewById(R.id.clip_list);
		m_clipListView.setContentInfo(m_clipInfo);
		m_clipListView.setClipItemClickListener(m_clipItemClickListener);
		m_clipListView.setViewMessageReceiver(this);
		
		m_tvingTalkInput = (CNTvingTalkInput)vRoot.findViewById(R.id.reply_input);
		m_tvingTalkInput.setViewMessageReceiver(this);
		m_tvingTalkInput.setContentInfo(m_clipInfo);
		m_tvingTalkInput.setOrientation(LinearLayout.VERTICAL);
		m_tvingTalkInput.setBackgroundResource(android.R.color.transparent);
		m_tvingTalkInput.setInputBoxHint(R.string.input_tving_talk_3);
		m_tvingTalkInput.setEmptyAlertString(R.string.enter_reply_please);
		
		m_tvingTalkListView = (CNMiniPlayerTvingTalkListView)vRoot.findViewById(R.id.tving_talk_list);
		m_tvingTalkListView.setContentInfo(m_clipInfo);
		m_tvingTalkListView.setViewMessageReceiver(this);
		m_tvingTalkListView.setEmptyText(getString(R.string.write_the_first_reply));
		
		setContentView4AvoidMemoryLeak(vRoot);
		return vRoot;
	}
	
	@Override
	public void onDestroyView() 
	{
		// Each child has its listener or receiver cleared before the reference is dropped, so the
		// views stop calling back into this fragment once it has lost its view.
		if (m_tvingTalkInput != null)
		{
			m_tvingTalkInput.setViewMessageReceiver(null);
			m_tvingTalkInput = null;
		}
		
		if (m_purchaseProductOfferView != null)
		{
			m_purchaseProductOfferView.setProductListener(null);
			m_purchaseProductOfferView = null;
		}
		
		if (m_clipContainer != null)
		{
			m_clipContainer.setClipsOriginClikListener(null);
			m_clipContainer = null;
		}
		
		if (m_clipListView != null)
		{
			m_clipListView.setClipItemClickListener(null);
			m_clipListView.setViewMessageReceiver(null);
			m_clipListView = null;
		}		
		
		if (m_tvingTalkInput != null)
		{
			m_tvingTalkInput.setViewMessageReceiver(null);
			m_tvingTalkInput = null;
		}
		
		if (m_tvingTalkListView != null)
		{
			m_tvingTalkListView.setViewMessageReceiver(null);
			m_tvingTalkListView = null;
		}
		
		// Called last, after every child reference has been cleared.
		super.onDestroyView();
	}

	private void initProductOfferView()
	{
		m_purchaseProductOfferView.init(m_clipInfo, false);		
	}
	
	private CNClipContainer.IClipsOriginClickListener m_clipsOriginClickListener = new CNClipContainer.IClipsOriginClickListener()
	{		
		@Override
		public void onClipsOriginClick(CNVodInfo clipsOrigin) 
		{
			// An origin with neither an episode nor a movie code is ignored.
			if (clipsOrigin != null)
			{
				String strEpisodeCode = clipsOrigin.getEpisodeCode();
				String strMovieCode = clipsOrigin.getMovieCode();				
				if (strEpisodeCode != null)
				{
					// content type 1: episode
					startPlayerActivityWithNewContent(1, strEpisodeCode);
				}
				else if (strMovieCode != null)
				{
					// content type 2: movie
					startPlayerActivityWithNewContent(2, strMovieCode);
				}
			}
			
		}
	};	
	
	private CNMiniPlayerClipListView.IClipItemClickListener m_clipItemClickListener = new CNMiniPlayerClipListView.IClipItemClickListener()
	{	
		@Override
		public void onClipItemClick(CNClipInfo selectedClip) 
		{
			if (selectedClip != null)
			{
				// content type 3: clip
				startPlayerActivityWithNewContent(3, selectedClip.getClipCode());
			}			
		}		
	};
	
	/**
	 * Only stores the clip; unlike setContentInfo it does not re-initialize the offer view, so it
	 * must run before onCreateView to reach the child views.
	 */
	public void setClipInfo(CNClipInfo clipInfo)
	{
		m_clipInfo = clipInfo;
	}
	
	@Override
	public void onMessageFromView(int nWhat, Object param) 
	{
		// The base class sees every message first; forwarding to the owner is extra.
		super.onMessageFromView(nWhat, param);
		// && binds tighter than ||, so this reads (list present and code 200) or code 1300: 1300
		// is forwarded even after the list view is gone.
		if (m_tvingTalkListView != null && nWhat == 200
			|| nWhat == 1300)
		{
			sendMessage2Owner(nWhat, param);
		}
	}

	@Override
	public void notifyFavoriteRegistrationChanged(boolean isRegistered) {
		
	}
	
	@Override
	public void refreshTvingTalkList()
	{
		// Checked like deleteTvingTalk, so calling this after onDestroyView does nothing.
		if (m_tvingTalkListView != null)
		{
			m_tvingTalkListView.refreshTvingTalk();
		}
	}

	@Override
	public void deleteTvingTalk(int nTagetTalkSequence)
	{
		if (m_tvingTalkListView != null)
		{
			// Passes the sequence on unchanged; does nothing once the list view has been
			// destroyed.
			m_tvingTalkListView.deleteTvintTalk(nTagetTalkSequence);
		}
	}

	@Override
	public void setCastIconVisibility(int nVisibility)
	{
		// When the container does not exist yet, onCreateView applies m_nCastIconVisibility to it
		// instead.
		super.setCastIconVisibility(nVisibility);
		if (m_clipContainer != null)
		{			
			m_clipContainer.setCastIconVisibility(nVisibility);
		}
	}
	
	@Override
	public void hideSoftKeyboardForcibly()
	{
		// Also checked, so it does nothing once the view has been destroyed.
		if (m_tvingTalkInput != null)
		{
			m_tvingTalkInput.hideSoftKeyboardForcibly();
		}
	}
}
