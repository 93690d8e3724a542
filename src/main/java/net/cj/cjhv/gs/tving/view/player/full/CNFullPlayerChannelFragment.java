/*
 * Shows a pull-to-refresh grid of live channels in the full-screen player and starts playback of a
 * tapped channel. A subclass sends a request through a presenter. The response comes back in
 * onPresenterCallback and is parsed asynchronously, and the parsed channels are added to m_adapter
 * in onParsingComplete. A Tstore build, detected once in onCreate, hides content code "C02721" and
 * adult channels. Factory maps a type code to one of four subclasses. The subclasses differ in
 * which list API they call, how they page it, and when the grid is cleared.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNBaseAdapter;
import net.cj.cjhv.gs.tving.common.customview.CNRefreshableListFragment;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.ILoadingLayout;
import net.cj.cjhv.gs.tving.common.customview.pulltorefresh.PullToRefreshGridView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.presenter.CNCommunityPresenter;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNFullPlayerChannelFragment extends CNRefreshableListFragment<GridView, CNChannelInfo>
{	private static final int PAGE_SIZE = 12;
	/**
	 * The two fan-channel request ids are routed to the my-list parser in onPresenterCallback, and
	 * only REQ_REFRESH_CHANNEL_FAN clears the grid in onParsingComplete.
	 */
	private static final int REQ_MORE_CHANNEL_FAN = 1103;
	private static final int REQ_REFRESH_CHANNEL_FAN = 1004;
	
	/**
	 * Type codes accepted by Factory.createFragment; each selects one subclass and its title
	 * string.
	 */
	public static final int TYPE_ALL = 0;
	public static final int TYPE_FAN = 1;
	public static final int TYPE_USED_OR_FREE = 2;
	public static final int TYPE_GENIUS = 3;
	
	/**
	 * Shared by all subclasses for asynchronous parsing; created in onCreate and set to null in
	 * onDestroy.
	 */
	protected CNJsonParser m_parser;
	
	/**
	 * When true, channels with content code "C02721" and adult channels are filtered out of the
	 * grid.
	 */
	private boolean m_isTstore;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		String strAppId = CNUtilPreference.get("APP_ID", "");
		// For example, an APP_ID of "xyz_tstore" gives true, while an empty or absent APP_ID gives
		// false.
		m_isTstore = !TextUtils.isEmpty(strAppId) && strAppId.contains("tstore");
		
		m_parser = new CNJsonParser();
	}
	
	@Override
	public void onDestroy()
	{
		CNTrace.Error("## onDestroy() ");
		
		// Clears the grid's reference to m_itemClickListener, an anonymous class that holds this
		// fragment.
		if(m_pull2Refresh != null && m_pull2Refresh instanceof PullToRefreshGridView)
		{
			((PullToRefreshGridView)m_pull2Refresh).setOnItemClickListener(null);
		}
		
		m_parser = null;
		
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View vRoot = super.onCreateView(inflater, container, savedInstanceState);
		// The grid is looked up by getPull2RefreshViewId(), so the layout must contain
		// R.id.gv_channels, or the next line gets null.
		PullToRefreshGridView ptrGridView = (PullToRefreshGridView)vRoot.findViewById(getPull2RefreshViewId());
		ptrGridView.setOnItemClickListener(m_itemClickListener);
		
		setContentView4AvoidMemoryLeak(vRoot);
		
		Resources r = getActivity().getApplicationContext().getResources();
		// Restyles the pull-to-refresh indicator with the full-player drag and refreshing icons
		// and a dark grey text colour.
		ILoadingLayout loadingLayout = m_pull2Refresh.getLoadingLayoutProxy();
		loadingLayout.setLoadingDrawable(r.getDrawable(R.drawable.full_refresh_ani_drag_icon));
		loadingLayout.setRefreshingDrawable(r.getDrawable(R.drawable.full_refresh_ani_finger_icon));
		loadingLayout.setRefreshingTextColor(Color.rgb(80, 80, 80));
		
		return vRoot;
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.layout_channel_fragment_4_full;
	}
	
	@Override
	protected int getPull2RefreshViewId()
	{
		return R.id.gv_channels;
	}

	@Override
	protected CNBaseAdapter<CNChannelInfo> getListAdapter()
	{
		return new CNChannelListAdapter(getActivity().getApplicationContext());
	}

	@Override
	protected void onPresenterCallback(int nReqId, String strResponse)
	{
		CNTrace.Debug(">> onPresenterCallback()");
		
		// Responses that arrive after the fragment is detached, and null responses, are dropped,
		// so no parse is started for them.
		if(isAdded() && strResponse != null)
		{
			if(nReqId == CNFullPlayerChannelFragment.REQ_REFRESH_CHANNEL_FAN
			|| nReqId == CNFullPlayerChannelFragment.REQ_MORE_CHANNEL_FAN)
				m_parser.refineChannelMyListAsync(strResponse, createDefaultParserListener(nReqId));
			else
				m_parser.refineChannelInfoListAsync(strResponse, createDefaultParserListener(nReqId));
		}
	}

	@Override
	protected void onParsingComplete(int nReqId, Object result)
	{
		CNTrace.Debug(">> onParsingComplete()");
		
		// Only an ArrayList result touches the grid; any other result leaves the current items as
		// they are.
		if(isAdded() && result != null && result instanceof ArrayList<?>)
		{
			CNTrace.Debug("result != null && result instanceof ArrayList");
			ArrayList<CNChannelInfo> channels = (ArrayList<CNChannelInfo>)result;
			
			if(channels.size() > 0)
			{
				// The has-more flag comes from the first item only; an empty page leaves the
				// previous flag unchanged.
				setHasMoreList(channels.get(0).hasMoreList());
			}
			
			// Request 900 and the fan refresh replace the grid contents; every other id appends
			// its items as a further page.
			if(nReqId == 900
			|| nReqId == CNFullPlayerChannelFragment.REQ_REFRESH_CHANNEL_FAN)
				m_adapter.clear();
			
			// tstore: skip channel C02721 and adult channels
			if(m_isTstore)
			{
				// Uses the same rule as isShownChannel: nulls, "C02721" and adult channels are
				// skipped.
				for(CNChannelInfo channel : channels)
				{
					if(channel != null
					&& !"C02721".equals(channel.getContentCode())
					&& !channel.isForAdult())
						m_adapter.addItem(channel);
				}
			}
			// normal
			else
			{
				// Without the Tstore filter, every element is added, including null entries.
				for(CNChannelInfo channel : channels)
					m_adapter.addItem(channel);
			}
			
			m_adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Returns true for any channel, even null, when not on Tstore; on Tstore it rejects null,
	 * "C02721" and adult channels. The subclasses' onParsingComplete methods use it.
	 */
	private boolean isShownChannel(CNChannelInfo channel)
	{
		return !m_isTstore
			|| (channel != null && !"C02721".equals(channel.getContentCode()) && !channel.isForAdult());
	}
	
	private AdapterView.OnItemClickListener m_itemClickListener = new AdapterView.OnItemClickListener()
	{
		
		@Override
		public void onItemClick(AdapterView<?> parent, View convertView, int nPos, long id)
		{
			CNTrace.Debug(">> onItemClick() cliked pos : " + nPos);
			CNChannelInfo selectedChannel = m_adapter.getItem(nPos);
			
			// The adult check starts on the channel itself. Only a non-adult channel is replaced
			// by its current program, or failing that its movie. So a non-adult channel airing an
			// adult program is still checked against that program.
			CNBaseContentInfo tempInfo = selectedChannel;
			
			if(!tempInfo.isForAdult())
			{
				if(selectedChannel.getProgramInfo() != null)
					tempInfo = selectedChannel.getProgramInfo();
				else if(selectedChannel.getMovieInfo() != null)
					tempInfo = selectedChannel.getMovieInfo();
			}
			
			// Playback is requested only when the permission check passes; otherwise the tap does
			// nothing here.
			if(hasPermissionOfAdultContent(tempInfo))
			{
				// Sends message 1200 to the owner with content type 0, the channel code, and a
				// three-flag array marking which full-view tabs to refresh.
				CNPlayerActivity.PlayParams params = new CNPlayerActivity.PlayParams();
				params.contentType = 0;
				params.contentCode = selectedChannel.getChannelCode();
				params.refreshTargetTabsOfFullView = new boolean[] { true, true, false };
				sendMessage2Owner(1200, params);
			}
		}
	};
	
	///////////////////////////////////////////////////////////////////////
	// inner class
	public static class Factory
	{
		private Context m_context;
		
		public Factory(Context context)
		{
			m_context = context;
		}
		
		/**
		 * Every created fragment gets its title from the chosen string resource and has
		 * refresh-on-create turned off.
		 */
		public CNFullPlayerChannelFragment createFragment(int type)
		{
			CNFullPlayerChannelFragment fragment = null;
			int nTitleResId = 0;
			
			switch(type)
			{
				case TYPE_FAN :
					fragment = new CNFanChannelFragment();
					nTitleResId = R.string.my_channel;
					break;
					
				case TYPE_GENIUS :
					fragment = new CNGeniusFragment();
					nTitleResId = R.string.customized_channel;
					break;
					
				case TYPE_USED_OR_FREE :
					fragment = new CNUsedOrFreeChannelFragment();
					nTitleResId = R.string.chanel_paied;
					break;
					
				case TYPE_ALL :
					fragment = new CNAllChannelFragment();
					nTitleResId = R.string.ratings;
					break;
					
				default :
					break;
			}
			
			fragment.setTitle(m_context, nTitleResId);
			fragment.setRefreshWhenCreated(false);
			
			return fragment;
		}
	}
	
	
	
	
	public static class CNAllChannelFragment extends CNFullPlayerChannelFragment
	{
		/**
		 * Reset to 1 by refreshList. requestMoreList pre-increments it, so the first "more"
		 * request asks for page 2 under id 901, and those items are appended.
		 */
		private int m_nListPage = 1;
		
		@Override
		public void refreshList()
		{
			CNTrace.Debug(">> refreshList()");
			CNImageLoader.increaseLiveScreenshotSlot();
			
			// The adapter is cleared here, and again when the id-900 response is parsed.
			m_nListPage = 1;
			m_adapter.clear();
			
			m_cmsPresenter.requestLiveTVUse(900, m_nListPage, "simple");
		}
		
		@Override
		protected void requestMoreList()
		{
			CNTrace.Debug(">> requestMoreList() page : " + (m_nListPage + 1));
			
			m_cmsPresenter.requestLiveTVUse(901, ++m_nListPage, "simple");
		}
	}
	
	public static class CNFanChannelFragment extends CNFullPlayerChannelFragment
	{
		/**
		 * Starts a refresh at 0 because requestFanChannelList pre-increments it. A refresh
		 * therefore asks for page 1, and each later "more" call asks for 2, 3 and so on, PAGE_SIZE
		 * items at a time.
		 */
		private int m_nListPage = 1;
		
		private CNCommunityPresenter m_commPresenter;
		
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			
			// Built with the same presenter callback, so favourite-channel responses flow into
			// onPresenterCallback and use the my-list parser.
			m_commPresenter = new CNCommunityPresenter(getActivity().getApplicationContext(), getPresenterCallback());
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View vContentView = super.onCreateView(inflater, container, savedInstanceState);
			// The empty view carries a login button that sends message 1100 to the owner.
			View emptyViewWithLogin = inflater.inflate(R.layout.layout_list_empty_view_with_login, null);
			
			emptyViewWithLogin.findViewById(R.id.btn_login).setOnClickListener(
					new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							CNTrace.Debug("-- login button clicked!");
							CNFanChannelFragment.this.sendMessage2Owner(1100, null);
						}
					});
			
			setEmptyView(emptyViewWithLogin);
			
			// This sets the logged-out state at creation. refreshList re-evaluates the login state
			// on each refresh.
			if(CNLoginProcessor.isLogin() == false)
			{
				setEmptyMessage(getActivity().getApplicationContext().getString(R.string.dialog_description_login));
				emptyViewWithLogin.findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
			}
			
			return vContentView;
		}
		
		@Override
		public void onDestroy()
		{
			if(m_commPresenter != null)
			{
				m_commPresenter.exit();
				m_commPresenter = null;
			}
			
			super.onDestroy();
		}
		
		@Override
		public void refreshList()
		{
			if(m_pull2Refresh != null)
			{
				CNImageLoader.increaseLiveScreenshotSlot();
				
				GridView gridView = m_pull2Refresh.getRefreshableView();
				// This is the empty view attached through setEmptyView in onCreateView; its
				// message and button follow the current login state.
				View emptyViewWithLogin = gridView.getEmptyView();
				
				if(emptyViewWithLogin != null)
				{
					if(CNLoginProcessor.isLogin())
					{
						setEmptyMessage(getActivity().getApplicationContext().getString(R.string.no_info));
						emptyViewWithLogin.findViewById(R.id.btn_login).setVisibility(View.GONE);
					}
					else
					{
						setEmptyMessage(getActivity().getApplicationContext().getString(R.string.dialog_description_login));
						emptyViewWithLogin.findViewById(R.id.btn_login).setVisibility(View.VISIBLE);
					}
				}
				
				m_nListPage = 0;
				requestFanChannelList(CNFullPlayerChannelFragment.REQ_REFRESH_CHANNEL_FAN);
			}
		}
		
		@Override
		protected void requestMoreList()
		{
			requestFanChannelList(CNFullPlayerChannelFragment.REQ_MORE_CHANNEL_FAN);
		}
		
		private void requestFanChannelList(int nReqType)
		{
			// When logged out, no request is sent and the page counter is not advanced. The
			// refresh indicator is stopped and the grid is emptied, which also happens for a
			// "more" request.
			if(CNLoginProcessor.isLogin())
			{
				CNTrace.Debug(">> requestFanChannelList() logined");
				m_commPresenter.requestFavoriteChannelList(nReqType, ++m_nListPage, PAGE_SIZE, 0L);
			}
			else
			{
				CNTrace.Debug(">> requestFanChannelList() NOT logined");
				endRefresh();
				
				m_adapter.clear();
				m_adapter.notifyDataSetChanged();
			}
			
		}
		
	}
	
	public static class CNUsedOrFreeChannelFragment extends CNFullPlayerChannelFragment
	{
		private final static int REQ_USED_CHANNEL_LIST = 1031; 
		
		/**
		 * Starts false, so the used-channel list is tried first. It is set to true when the first
		 * used page is empty, and no shown code sets it back.
		 */
		private boolean m_needFreeChannelList;
		
		private int m_nListPage = 1;
		
		@Override
		public void refreshList()
		{
			CNImageLoader.increaseLiveScreenshotSlot();
			
			m_nListPage = 1;
			
			// No clearing happens here. The id-900 or REQ_USED_CHANNEL_LIST response clears the
			// grid in onParsingComplete.
			if(m_needFreeChannelList)
				m_cmsPresenter.requestLiveTVFree(900, m_nListPage, "");
			else
				m_cmsPresenter.requestLiveTVUse(REQ_USED_CHANNEL_LIST, m_nListPage, "simple");
		}
		
		@Override
		protected void requestMoreList()
		{
			if(m_needFreeChannelList)
				m_cmsPresenter.requestLiveTVFree(901, ++m_nListPage, "");
			else
				m_cmsPresenter.requestLiveTVUse(901, ++m_nListPage, "simple");
		}
		
		@Override
		protected void onPresenterCallback(int nReqId, String strResponse)
		{
			CNTrace.Debug(">> onPresenterCallback()");
			
			if(strResponse != null)
			{
				// The parser is chosen from the current flag, so a response is parsed as the free
				// list only after the switch.
				if(m_needFreeChannelList)
					m_parser.refineChannelInfoListAsync(strResponse, createDefaultParserListener(nReqId));
				else
					m_parser.refineChannelUseInfoListAsync(strResponse, createDefaultParserListener(nReqId));
			}
		}

		@Override
		protected void onParsingComplete(int nReqId, Object result)
		{
			CNTrace.Debug(">> onParsingComplete()");
			
			if(result != null && result instanceof ArrayList<?>)
			{
				CNTrace.Debug("result != null && result instanceof ArrayList");
				ArrayList<CNChannelInfo> channels = (ArrayList<CNChannelInfo>)result;
				
				// The grid is cleared before the empty-page check, so a switch to the free list
				// starts from an empty grid.
				if(nReqId == 900
				|| nReqId == REQ_USED_CHANNEL_LIST)
				{
					m_adapter.clear();
				}
				
				// For example, if the first used page returns an empty list, the title becomes
				// chanel_free, the flag is set, and refreshList requests the free list with id
				// 900. The method returns, so nothing is added from the empty page.
				if(channels.size() > 0)
				{
					setHasMoreList(channels.get(0).hasMoreList());
				}
				else if(m_nListPage == 1 && nReqId == REQ_USED_CHANNEL_LIST)
				{
					// no used channels: switch to the free channel list
					CNTrace.Debug("-- change!!!!");
					
					setTitle(CNApplication.getContext(), R.string.chanel_free);
					m_needFreeChannelList = true;
					refreshList();
					
					return;
				}
				
				for(CNChannelInfo channel : channels)
					if(((CNFullPlayerChannelFragment)this).isShownChannel(channel))
						m_adapter.addItem(channel);
				
				m_adapter.notifyDataSetChanged();
			}
			else if(m_nListPage == 1 && nReqId == REQ_USED_CHANNEL_LIST)
			{
				CNTrace.Debug("-- change!!!!");
				
				setTitle(CNApplication.getContext(), R.string.chanel_free);
				m_needFreeChannelList = true;
				refreshList();
			}
		}
	}
	
	public static class CNGeniusFragment extends CNFullPlayerChannelFragment
	{
		private final static int REQ_GENIUS_LIST = 1032;
		private final static int REQ_CHANNEL_LIST = 1033;
		
		/**
		 * Starts at 0 and is pre-incremented by requestMoreList, so the first channel-list request
		 * after the personalised list asks for page 1.
		 */
		private int m_nCannelListPage = 0;
		/**
		 * Grows on every personalised-list response and is reset by refreshList.
		 */
		private String mOperatorListCode = "";
		
		@Override
		public void refreshList()
		{
			CNImageLoader.increaseLiveScreenshotSlot();
			m_nCannelListPage = 0;
			mOperatorListCode = "";
			m_adapter.clear();
			// Only the personalised top list is requested here. The channel list follows from
			// onParsingComplete.
			m_cmsPresenter.requestLiveTVGeniusMyTop(REQ_GENIUS_LIST);
		}
		
		@Override
		protected void requestMoreList()
		{
			// Passes the comma-joined channel codes gathered from the personalised response.
			m_cmsPresenter.requestLiveTVGenius(REQ_CHANNEL_LIST, ++m_nCannelListPage, "simple", mOperatorListCode);
		}
		
		@Override
		protected void onPresenterCallback(int nReqId, String strResponse)
		{
			CNTrace.Debug(">> onPresenterCallback()");
			if(strResponse != null)
			{
				m_parser.refineChannelInfoListAsync(strResponse, createDefaultParserListener(nReqId));
			}
		}
		
		@Override
		protected void onParsingComplete(int nReqId, Object result)
		{
			CNTrace.Debug(">> onParsingComplete()");
			
			// Personalised results are appended to the adapter, which refreshList has already
			// cleared.
			if(nReqId == REQ_GENIUS_LIST)
			{
				if(result != null && result instanceof ArrayList<?> && ((ArrayList<CNChannelInfo>)result).size() > 0)
				{
					CNTrace.Debug("result != null && result instanceof ArrayList");
					ArrayList<CNChannelInfo> channels = (ArrayList<CNChannelInfo>)result;
					int count = channels.size();
					for(int i = 0; i < count; i++)
					{	
						CNChannelInfo itemChannel = channels.get(i);
						if(((CNFullPlayerChannelFragment)this).isShownChannel(itemChannel))
							m_adapter.addItem(itemChannel);
						// The codes are joined with commas and no trailing comma; for example,
						// codes A, B and C give "A,B,C".
						if(i == count - 1)
						{
							mOperatorListCode += itemChannel.getChannelCode();
						}
						else
						{
							mOperatorListCode += itemChannel.getChannelCode() + ",";
						}
					}
					// With fewer than 10 personalised channels, for example 4, channel-list page 1
					// is requested at once. Otherwise the has-more flag is set, so the channel
					// list loads on a later "more" request.
					if(channels.size() < 10)
						requestMoreList();
					else
						setHasMoreList(true);
				}
				else
				{
					// An empty or non-list personalised response goes straight to the channel
					// list.
					requestMoreList();
				}
			}
			else if(nReqId == REQ_CHANNEL_LIST)
			{
				if(result != null && result instanceof ArrayList<?>)
				{
					if(((ArrayList<CNChannelInfo>)result).size() > 0)
					{
						CNTrace.Debug("result != null && result instanceof ArrayList");
						ArrayList<CNChannelInfo> channels = (ArrayList<CNChannelInfo>)result;
						
						// The has-more flag is read from the first channel-list item; an empty
						// page adds nothing and keeps the flag.
						setHasMoreList(channels.get(0).hasMoreList());
						
						for(CNChannelInfo channel : channels)
							if(((CNFullPlayerChannelFragment)this).isShownChannel(channel))
								m_adapter.addItem(channel);
					}
				}
			}
			
			// The adapter is notified after either branch, even when no item was added.
			m_adapter.notifyDataSetChanged();
		}
	}
}
