/*
 * Inflated panel showing a clip's name, an adult badge and details of the episode or movie the
 * clip comes from. setClipInfo fills the name and badge, then requests origin details through the
 * presenter: by episode code first, otherwise by movie code, each under its own request id. The
 * callback picks the matching parser by id and fills the origin panel, or hides it when the
 * response is null, unparseable or there was no code to ask for. The button passes the last shown
 * origin to the listener. The presenter and parser are built in the constructor, released on
 * detach and rebuilt on attach.
 */
package net.cj.cjhv.gs.tving.view.player.mini;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.IProcessable;
import net.cj.cjhv.gs.tving.presenter.CNCMSPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;

class CNClipContainer extends LinearLayout
{
	interface IClipsOriginClickListener
	{
		public void onClipsOriginClick(CNVodInfo clipsOrigin);
	}
	
	private TextView m_tvClipName;
	private View m_vOriginContainer;
	private ImageView m_ivOriginThumb;
	private TextView m_tvOriginName;
	private TextView m_tvOriginViewCount;	
	private Button m_btnSeeOrigin;
	private View m_icon19;
	
	private IClipsOriginClickListener m_originClickListener;
	
	private CNClipInfo m_clipInfo;
	
	private CNCMSPresenter m_cmsPresenter;
	
	private CNJsonParser m_parser;
	
	/**
	 * Loaded once from resources; m_strViewCount prefixes the count and m_strFrequency follows the
	 * episode number.
	 */
	private String m_strViewCount;
	private String m_strFrequency;
	
	public void setClipsOriginClikListener(IClipsOriginClickListener l)
	{
		m_originClickListener = l;
	}
	
	public CNClipContainer(Context context)
	{
		this(context, null);
	}

	public CNClipContainer(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		inflate(context, R.layout.layout_clip_container, this);
		m_tvClipName = (TextView)findViewById(R.id.tv_clip_name);
		m_vOriginContainer = findViewById(R.id.ll_origin_container);
		m_ivOriginThumb = (ImageView)findViewById(R.id.iv_origin_thumb);
		m_tvOriginName = (TextView)findViewById(R.id.tv_origin_name);
		m_tvOriginViewCount = (TextView)findViewById(R.id.tv_view_count);
		m_btnSeeOrigin = (Button)findViewById(R.id.btn_see_clips_origin);
		m_btnSeeOrigin.setOnClickListener(m_clickListener);
		
		m_icon19 = findViewById(R.id.iv_19);
		
		Resources r = getResources();
		m_strViewCount = r.getString(R.string.view_count);
		m_strFrequency = r.getString(R.string.episode);
		
		m_cmsPresenter = new CNCMSPresenter(context, m_presenterCallback);
		m_parser = new CNJsonParser();		
	}
	
	/**
	 * The callback uses these ids to choose a parser; a response under any other id parses to null
	 * and hides the origin panel.
	 */
	private static final int REQ_ORIGRIN_EPISODE_INFO = 1003;
	private static final int REQ_ORIGRIN_MOVIE_INFO = 1004;
	
	/**
	 * The presenter is released on detach and rebuilt on the next attach.
	 */
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// The constructor already made a presenter, so this branch runs only after a detach has
		// released it.
		if (m_cmsPresenter == null)
		{
			m_cmsPresenter = new CNCMSPresenter(getContext(), m_presenterCallback);
			m_parser = new CNJsonParser();
		}
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		CNTrace.Debug("onDetachedFromWindow() - destroying presenter...");
		// setClipInfo dereferences the presenter, so it must be called only while a presenter
		// exists: after construction or a re-attach, not between detach and attach.
		m_cmsPresenter.exit();
		m_cmsPresenter = null;
		m_parser = null;
		super.onDetachedFromWindow();
	}
	
	private IProcessable<String> m_presenterCallback = new IProcessable<String>()
	{
		@Override
		public void process(int nReqId, String param)
		{
			CNTrace.Debug(">> process()");
			if (param != null)
			{
				CNVodInfo clipsOriginInfo = null;
				if (nReqId == REQ_ORIGRIN_EPISODE_INFO)
				{				
					clipsOriginInfo = m_parser.parseVodDetail(param);
				}
				else if (nReqId == REQ_ORIGRIN_MOVIE_INFO)
				{
					clipsOriginInfo = m_parser.parseMovieDetail(param);
				}
				onReceiveClipsOriginInfo(clipsOriginInfo);
			}
			else
			{
				// A null response means no origin data, so the panel is hidden rather than left
				// showing earlier content.
				m_vOriginContainer.setVisibility(View.GONE);
			}
		}
	};
	
	private View.OnClickListener m_clickListener = new View.OnClickListener()
	{		
		@Override
		public void onClick(View v)
		{
			if (m_originClickListener != null)
			{
				// Passes null until an origin has been shown; a later failed fetch hides the panel
				// but does not reset this value.
				m_originClickListener.onClipsOriginClick(m_clipsOriginInfo);
			}			
		}
	};

	public void setClipInfo(CNClipInfo clipInfo)
	{
		// A null clip is ignored and the previous name, badge and origin stay in place.
		if (clipInfo != null)
		{
			m_clipInfo = clipInfo;
			m_tvClipName.setText(clipInfo.getName());
			m_icon19.setVisibility(clipInfo.isForAdult() ? View.VISIBLE : View.GONE);
			requestClipsOriginInfo(m_clipInfo);
		}
	}
	
	public void setCastIconVisibility(int nVisibility)
	{
		// Looked up on each call instead of being cached in a field.
		findViewById(R.id.v_cast_icon).setVisibility(nVisibility);	
	}

	private void requestClipsOriginInfo(CNClipInfo clipInfo)
	{
		String strEpisodeCode = clipInfo.getEpisodeCode();
		String strMovieCode = clipInfo.getMovieCode();
		// When a clip has both codes, the episode request wins and the movie code is not used.
		if (strEpisodeCode != null)
		{
			CNTrace.Debug(">> requestClipsOriginInfo() - episode");
			m_cmsPresenter.requestEpisodeInfo(REQ_ORIGRIN_EPISODE_INFO, strEpisodeCode, "");
		}
		else if (strMovieCode != null)
		{
			CNTrace.Debug(">> requestClipsOriginInfo() - movie");
			m_cmsPresenter.requestMovieInfo(REQ_ORIGRIN_MOVIE_INFO, strMovieCode, "simple", "");		
		}
		else
		{
			m_vOriginContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Set only when an origin is shown, and read by the button's click listener.
	 */
	private CNVodInfo m_clipsOriginInfo;
	private void onReceiveClipsOriginInfo(CNVodInfo originInfo)
	{
		if (originInfo != null)
		{	
			CNImageLoader.displayImage(originInfo.getExtraImageUrl(), m_ivOriginThumb, true);
			String strNameAndFrequency = originInfo.getName();
			int nFreq = originInfo.getFrequency();
			// Frequency is appended only when positive: name "Drama" with 12 gives "Drama, 12"
			// followed by the episode string; with 0 the name stands alone.
			if (nFreq > 0)
			{
				strNameAndFrequency += (", " + nFreq + m_strFrequency);
			}
			m_tvOriginName.setText(strNameAndFrequency);
			// Built as the view count label, a space, then the origin's formatted count.
			String strViewCount = m_strViewCount + " " + originInfo.getViewCountFormattedString();
			m_tvOriginViewCount.setText(strViewCount);
			m_clipsOriginInfo = originInfo;
			m_vOriginContainer.setVisibility(View.VISIBLE);
		}
		else
		{
			m_vOriginContainer.setVisibility(View.GONE);
		}
	}
}
