/*
 * Shows a growing list of clips related to the clip now playing in the mini player, loaded page by
 * page through a CMS presenter. setContentInfo sends the first request, and each tap on the
 * more-see button asks for the next page. The presenter calls back with JSON, which is parsed into
 * clip infos. Each clip is appended both to m_relatedClips and, as an item view, to the list, so
 * the two stay in the same order and a tapped item's index finds its clip. Detaching from the
 * window stops the presenter.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.customview.CNListWithMoreSeeView;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilString;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

class CNMiniPlayerClipListView extends CNListWithMoreSeeView {

	//
	// member variable.
	//
	private final static int    INIT_PAGE_SIZE             = 2;
	/**
	 * The first request asks for INIT_PAGE_SIZE clips and each more-see request asks for
	 * PAGE_SIZE. The second request trims its size by INIT_PAGE_SIZE, so the first two requests
	 * together ask for 10.
	 */
	private final static int    PAGE_SIZE                  = 10;

	/**
	 * Request id handed to the presenter; the callback below does not branch on it.
	 */
	private final static int    REQ_RELATED_CLIP_LIST      = 66;
	private final static int    REQ_GENRE_FAMOUSE_CLIP_LIST= 77;
	
	/**
	 * Clip the list relates to. It is stored only after the first request goes out, and is then
	 * read by more-see requests and by the exclusion list.
	 */
	private CNClipInfo          m_contentInfo              = null;
	
	
	private CNJsonParser        m_parser                   = null;
	/**
	 * Number of related-list requests sent so far. It is raised before each request, and the page
	 * number sent is derived from it.
	 */
	private int                 m_nListPage                = 0;

	
	/**
	 * Receives the clip behind a tapped item; taps do nothing while it is null.
	 */
	private IClipItemClickListener m_clipItemClickListener = null;
	interface IClipItemClickListener
	{
	    void onClipItemClick(CNClipInfo clipInfo);
	}
	
	void setClipItemClickListener(IClipItemClickListener l)
	{
	    m_clipItemClickListener = l;
	}
	
	private IViewMessageReceiver m_msgReceiver = null;
	
	public void setViewMessageReceiver(IViewMessageReceiver receiver)
	{
	    m_msgReceiver = receiver;
	}
	
	public CNMiniPlayerClipListView(Context context)
	{
		this(context, null);
	}

	public CNMiniPlayerClipListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Field initializers run after super(), so m_presenterCallback already exists when it is
		// passed here.
		m_cmsPresenter = new CNCMSPresenter(context, m_presenterCallback);
		
		m_parser = new CNJsonParser();

		// Inflated without a parent and handed to the base view; process() toggles it once a
		// response arrives and the list is still empty.
		View emptyView = inflate(context, R.layout.layout_empty_view, null);
		setEmptyView(emptyView);
		
		setMoreSeeButtonText(R.string.more_see_related_clip);
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		//
		// UI를 담당하는 Presenter를 Detach 시킨다.
		//
	    CNTrace.Debug("onDetachedFromWindow() - destroying presenter...");
	    
        // Stops the presenter and drops it and the parser before the base class tears the view
        // down.
        m_cmsPresenter.exit();
        m_cmsPresenter = null;
        m_parser = null;
        
        destroy();
		super.onDetachedFromWindow();
	}


	private CNCMSPresenter m_cmsPresenter;
	/**
	 * Handles every presenter response, whatever its request id. Parsed clips are appended in
	 * order to m_relatedClips and to the list. Whether more exist is read from the last clip held
	 * so far, so a null or empty response keeps the previous answer. Loading is always finished
	 * here, even when nothing was parsed.
	 */
	private IProcessable<String> m_presenterCallback = new IProcessable<String>() {

		@Override
		public void process(int nReqId, String param)
		{
			CNTrace.Debug(">> process()");
			CNTrace.Debug(param);
			
			boolean hasMore = false;
			if (null != param)
			{
				ArrayList<CNClipInfo> alList = m_parser.parseClipInfoList(param);
				if (null != alList)
				{
					if (alList.size() > 0)
					{
						int nSize = alList.size();
						for (int i=0; i < nSize; i ++)
						{
							CNClipInfo clipInfo = alList.get(i);
							m_relatedClips.add(clipInfo);
							addClipItemView(clipInfo);
						}
					}
				}
			}
			
			if (m_relatedClips.size() > 0)
			{
				hasMore = m_relatedClips.get(m_relatedClips.size()-1).hasMoreList();
			}
			
			finishLoading(hasMore);
			//
			// Show the empty view only when the list has no items.
			//
			int nEmptyViewVisibility = View.GONE;
			if (getListCount() <= 0)
			{
				nEmptyViewVisibility = View.VISIBLE;
			}
			setEmptyViweVisibility(nEmptyViewVisibility);
			
		}
		
	};
	

	private long m_lPrevClickedTime = 0;
	private final static long VALID_CLICK_INTERVAL = 1000L;
	/**
	 * A tap closer than VALID_CLICK_INTERVAL to the last accepted tap is dropped. For example,
	 * taps at 0, 600 and 1100 ms open two clips, at 0 and 1100 ms. The time is stored even when no
	 * listener is set.
	 */
	private OnClickListener m_clickListener = new OnClickListener() {
		@Override
		public void onClick(View v)
		{
			long curTimeMillis = System.currentTimeMillis();
            if (curTimeMillis - m_lPrevClickedTime < VALID_CLICK_INTERVAL)
            {
                return;
            }
            m_lPrevClickedTime = curTimeMillis;
            
			if ((null != m_clipItemClickListener) && (v instanceof CNItemView))
			{
				CNItemView itemView = (CNItemView) v;
				// The index was set from the list count when the view was added, which equals the
				// clip's position in m_relatedClips.
				int nIndex = itemView.getIndex();
				CNClipInfo selectedClip = m_relatedClips.get(nIndex);
				m_clipItemClickListener.onClipItemClick(selectedClip);
			}
		}
	};

	/**
	 * Every clip shown, in list order. Clips are only appended, so a position here equals the
	 * matching item view's index.
	 */
	private ArrayList<CNClipInfo> m_relatedClips = new ArrayList<CNClipInfo>();

	/**
	 * Null is ignored. The first request uses only the argument, so it can be sent before
	 * m_contentInfo is stored.
	 */
	void setContentInfo(CNClipInfo contentInfo)
	{
		if (null != contentInfo)
		{
			requestRelatedClipList(contentInfo, INIT_PAGE_SIZE);
			m_contentInfo = contentInfo;
		}
	}

	/**
	 * Raises the request counter and maps it to the page, size and exclusion that are sent. First
	 * call (size 2): counter 1 sends page 1, size 2, excluding the current clip. Second call (size
	 * 10): counter 2 sends page 1, size 8, excluding the current clip and every loaded clip. From
	 * the third call on, it sends counter minus one as the page, size 10, excluding only the
	 * current clip.
	 */
	private void requestRelatedClipList(CNClipInfo contentInfo, int nPageSize)
	{
		CNTrace.Debug(">> requestRelatedClipList()");
		if (null != contentInfo)
		{
			showLoading();
			int nListPage = m_nListPage + 1;
			m_nListPage = nListPage;
			
			
			String strExceptionParameter = "";
			if (nListPage == INIT_PAGE_SIZE) // in case of init size.
			{
				nPageSize -= INIT_PAGE_SIZE;
				
				strExceptionParameter = makeExceptionClipCodesParameter();
				
				nListPage --;
			}
			else
			{
				strExceptionParameter = contentInfo.getClipCode();
				
				if (nListPage > INIT_PAGE_SIZE)
				{
					nListPage --;
				}
			}
			
			//
			// 19클립은 19클립용 CMS호출을 탄다.
			//
			String strClipGruopCode = contentInfo.getClipGroupCode();
			String strVodType = contentInfo.getParentContentType();
			// Group SCDS1300 goes to requestClip19List, parent type CSMD0200 goes to the movie
			// list, and everything else goes to the list for the clip's program. The group check
			// wins when both match.
			if (null != strClipGruopCode && strClipGruopCode.equals("SCDS1300"))
			{
				m_cmsPresenter.requestClip19List(REQ_RELATED_CLIP_LIST, nListPage, nPageSize, strExceptionParameter);
			}
			else if ("CSMD0200".equals(strVodType))
			{
			    m_cmsPresenter.requestClipListMovie(REQ_RELATED_CLIP_LIST, nListPage, nPageSize, strExceptionParameter);
			}
			else // clipGroupCode is general case.
			{
			    String strProgramCode = contentInfo.getProgramCode();
			    m_cmsPresenter.requestClipListProgramRelated(REQ_RELATED_CLIP_LIST, nListPage, nPageSize, strProgramCode, strExceptionParameter);
			}
		}

	}
	
	
	private void requestGenreFamousClipList(CNClipInfo contentInfo, int nPageSize)
	{
		CNTrace.Debug(">> requestGenreFamousClipList()");
		if (null != contentInfo)
		{
			showLoading();
			int nListPage = m_nListPage + 1;
			m_nListPage = nListPage;

			String strExceptionParameter = "";
			
			if (nListPage == INIT_PAGE_SIZE) // in case of init size.
			{
				nPageSize -= INIT_PAGE_SIZE;
				
				strExceptionParameter = makeExceptionClipCodesParameter();
				
				nListPage --;
			}
			else
			{
				strExceptionParameter = contentInfo.getClipCode();
				
				if (nListPage > INIT_PAGE_SIZE)
				{
					nListPage --;
				}
			}
			
			String strCategoryCode = contentInfo.getMainCategoryCode();
			m_cmsPresenter.requestClipListCategoryRelated(REQ_GENRE_FAMOUSE_CLIP_LIST, nListPage, nPageSize, strCategoryCode, strExceptionParameter);
		}
	}

	
	/**
	 * Joins the current clip's code with every loaded clip's code, comma separated, current first:
	 * current A with B and C loaded gives "A,B,C". It reads m_contentInfo, so it runs only on
	 * requests after setContentInfo has stored it. m_relatedClips is never null, so the builder
	 * branch always runs.
	 */
	private String makeExceptionClipCodesParameter()
	{
		String strParameter = "";
		
		if (null != m_relatedClips)
		{
			StringBuilder sb = new StringBuilder();
			sb.append(m_contentInfo.getClipCode());
			
			final int nLoop = m_relatedClips.size();
			for (int i = 0; i < nLoop; i ++)
			{
				CNClipInfo clip = m_relatedClips.get(i);
				sb.append(',');
				sb.append(clip.getClipCode());
			}
			
			strParameter = sb.toString();
			sb.delete(0, sb.length());
		}
		
		CNTrace.Debug(">> makeExceptionClipCodesParameter() " + strParameter);
		return strParameter;
	}

	
	
	/**
	 * Requests the next PAGE_SIZE page for the stored clip, then, if a receiver is set, reports
	 * code 1300 with "/listmore".
	 */
	@Override
	protected void onMoreSeeClick()
	{
	    if (null != m_contentInfo)
		{
			requestRelatedClipList(m_contentInfo, PAGE_SIZE);
		}
		
	    
	    if (m_msgReceiver != null) {
	        m_msgReceiver.onMessageFromView(1300, "/listmore");
	    }
	}

	/**
	 * The index is the list count before adding, so the first item gets 0 and the second gets 1.
	 * This matches each clip's position in m_relatedClips, because process() appends to both in
	 * step.
	 */
	private void addClipItemView(CNClipInfo movieInfo)
	{
		CNTrace.Debug(">> addMovieItemView()");

		CNClipItemView itemView = new CNClipItemView(getContext());
		itemView.setIndex(getListCount());
		itemView.setClipInfo(movieInfo);
		itemView.setOnClickListener(m_clickListener);

		addListItem(itemView);
	}
	
	/**
	 * Re-checks cast icon visibility for every item, using the clip stored on it. The cast to
	 * CNClipItemView holds because addClipItemView is the only place this class adds items.
	 */
	@Override
	protected void onRouteCountChanged2()
	{
		CNTrace.Debug("notifyDataSetChanged()");
		List<CNClipItemView> itemViewList = (List<CNClipItemView>) getListItems();
		if (null != itemViewList)
		{
			for (CNClipItemView itemView : itemViewList) 
			{
				if (isCastIconShowingNeeded2(itemView.clipInfo))
				{
					itemView.castIcon.setVisibility(View.VISIBLE);
				}
				else
				{
					itemView.castIcon.setVisibility(View.GONE);
				}
			}
		}
	}


	
	/**
	 *  classname : CNClipItemView<br>
	 *  desc : Related clip item View<br>
	 **/
	private class CNClipItemView extends CNItemView
	{
		public CNClipItemView(Context context)
		{
			this(context, null);
		}

		/**
		 * Inflates the item layout into itself and caches its child views for setClipInfo.
		 */
		public CNClipItemView(Context context, AttributeSet attrs)
		{
			super(context, attrs);

			inflate(context, R.layout.layout_clip_list_item_2, this);
			this.thumbnail     = (ImageView) findViewById(R.id.iv_thumb);
			this.contentName   = (TextView) findViewById(R.id.tv_content_name);
			this.duration      = (TextView) findViewById(R.id.tv_duration);
			this.programNameAndFrequency = (TextView) findViewById(R.id.tv_program_name_and_frequency);
			this.viewCount     = (TextView) findViewById(R.id.tv_view_count);
			this.castIcon      = findViewById(R.id.v_cast_icon);
			this.v19icon	   = findViewById(R.id.v_19);
		}
		
		private ImageView thumbnail;
		private TextView contentName;
		private TextView duration;
		private TextView programNameAndFrequency;
		private TextView viewCount;
		private View castIcon;
		private View v19icon;
		
		private CNClipInfo clipInfo;
		
		/**
		 * Null is ignored and leaves the previous content in place. The clip is stored last so
		 * that onRouteCountChanged2 can re-check the cast icon later.
		 */
		private void setClipInfo(CNClipInfo clipInfo)
		{
			if (null != clipInfo)
			{
				getResources();
				
				CNImageLoader.displayImage(clipInfo.getImageUrl(), this.thumbnail, true);
				this.contentName.setText(clipInfo.getName());
				this.duration.setText(clipInfo.getDurationFormattedString());
				
				final String strVodCode = clipInfo.getVodCode();
				// A VOD code starting with M shows the movie name, with null becoming empty; any
				// other code shows the program name with its frequency.
				if (strVodCode != null && strVodCode.startsWith("M"))
				{
				    final String strMovieName = clipInfo.getMovieName();
				    String strProgramNameAndFrequency = strMovieName == null ? "" : strMovieName;
				    this.programNameAndFrequency.setText(strProgramNameAndFrequency);
				}
				else
				{
				    String strProgramNameAndFrequency = clipInfo.getProgramName() == null ? "" : clipInfo.getProgramName();
				    // A frequency of 0 or more is appended. Program "News" with frequency 3 shows
				    // "News, 3" followed by the suffix character; -1 or less shows the name alone.
				    // A null name becomes empty.
				    if (clipInfo.getFrequency() > -1)
				    {
				        strProgramNameAndFrequency = strProgramNameAndFrequency + ", " + clipInfo.getFrequency() + "\ud654";
				    }
				    this.programNameAndFrequency.setText(strProgramNameAndFrequency);
				}
				
				this.viewCount.setText(CNUtilString.toCommaValue(clipInfo.getTotalViewCount()));
				
				if (isCastIconShowingNeeded2(clipInfo))
				{
					this.castIcon.setVisibility(View.VISIBLE);
				}
				else
				{
					this.castIcon.setVisibility(View.GONE);
				}
				
				if(clipInfo.isForAdult()){
					this.v19icon.setVisibility(View.VISIBLE);
				}
				else {
					this.v19icon.setVisibility(View.GONE);
				}
				
				this.clipInfo = clipInfo;
			}
		}
	}
}
