/*
 * Holds one TV program VOD item. It extends CNVodInfo with program-only data: display categories,
 * an introduction text, a traffic value, a fan count, subscription state, directors, scripts and a
 * list of external links (SubInfo). setViewingGrade turns program grade codes into localized
 * labels. getDetailInfoLines turns the genre, channel, actors and the synopsis or introduction
 * into label/value rows for the detail screen.
 */
package net.cj.cjhv.gs.tving.common.data;

import android.content.res.Resources;
import android.text.TextUtils;

import util.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;

import net.cj.cjhv.gs.tving.R;

import net.cj.cjhv.gs.tving.CNApplication;

public class CNProgramInfo extends CNVodInfo implements Serializable
{
	private static final long	serialVersionUID	= -107418176810368496L;
	
	private String[] m_displayCategory1;			// 표시용 분류1
	private String[] m_displayCategory2;			// 표시용 분류2
	/**
	 * Shadows the genre field inherited from CNVodInfo. The overridden getGenre/setGenre and
	 * getDetailInfoLines use only this one, so code reading the inherited field directly does not
	 * see values set here.
	 */
	private String m_strGenre;
	
	private String m_strProgramIntro;				// 프로그램 소개
	
	private float m_fTraffiic;						// 화제성 수치값
	
	private long m_lFans;							// 팬(좋아요) 수
	
	private ArrayList<SubInfo> m_subInfoList;		// 부가정보 목록
	
	private boolean mbSubscription;					// 구독중 여부
	
	private String[] m_directors;					// 감독
	
	private String[] m_scripts;						// 시나리오

	public CNProgramInfo()
	{
	}

	public void setDisplayCategory1(String[] displayCategory1)
	{
		m_displayCategory1 = displayCategory1;
	}

	@Override
	public String getGenre()
	{
		return m_strGenre;
	}

	@Override
	public void setGenre(String strGenre)
	{
		m_strGenre = strGenre;
	}

	public void setProgramIntroduction(String strProgramIntro)
	{
		m_strProgramIntro = strProgramIntro;
	}

	// Kept from the JSON reader (CNJsonParser.parseResultList), which refuses a property with two setters.
	@com.fasterxml.jackson.annotation.JsonIgnore
	public void setTraffic(int nTraffic)
	{
		m_fTraffiic = (float)nTraffic;
	}
	
	// The JSON reader's setter, so a fractional traffic value is kept.
	@com.fasterxml.jackson.annotation.JsonProperty
	public void setTraffic(double dbTraffic)
	{
		// Both overloads narrow the value to float, so a double keeps only float precision; 0.1,
		// for example, is stored as the nearest float.
		m_fTraffiic = (float)dbTraffic;
	}

	public void setNumberOfFans(long lFans)
	{
		m_lFans = lFans;
	}
	
	public void setSubInfoList(ArrayList<SubInfo> subInfoList)
	{
		m_subInfoList = subInfoList;
	}

	public void setSubscription(boolean isSubscription)
	{
		mbSubscription = isSubscription;
	}
	
	public void setM_directors(String[] directors)
	{
		m_directors = directors;
	}
	
	public String[] getM_directors()
	{
		return m_directors;
	}
	
	public void setM_scripts(String[] scripts)
	{
		m_scripts = scripts;
	}
	
	public String[] getM_scripts()
	{
		return m_scripts;
	}
	
	/**
	 * The info row joins genre and channel name with " | " only when both exist, and is omitted
	 * when both are empty. The synopsis is preferred; the program introduction fills that row only
	 * when the synopsis is null or empty, so at most one such row is added. The actors row appears
	 * whenever the array is non-null.
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines()
	{
		ArrayList<String[]> list = new ArrayList<String[]>();
		
		Resources res = CNApplication.getContext().getResources();
		
		StringBuilder sb = new StringBuilder();
		
		if (!TextUtils.isEmpty(m_strGenre))
			sb.append(m_strGenre);
		
		if (!TextUtils.isEmpty(m_strChannelName))
		{
			if (sb.length() > 0)
				sb.append(" | ");
			
			sb.append(m_strChannelName);
		}
		
		if (sb.length() > 0)
			list.add(new String[] { res.getString(R.string.info_label), sb.toString() });
		
		if (m_actors != null)
			list.add(new String[] { res.getString(R.string.actors_label), getActorsFormattedString() });
		
		if (m_strSynopsis != null && !m_strSynopsis.isEmpty())
		{
			list.add(new String[] { res.getString(R.string.synopsis_label), m_strSynopsis });
		}
		else if (m_strProgramIntro != null && !m_strProgramIntro.isEmpty())
		{
			list.add(new String[] { res.getString(R.string.synopsis_label), m_strProgramIntro });
		}
		
		return list;
	}
	
	public String[] getDisplayCategory1()
	{
		return m_displayCategory1;
	}
	
	public String[] getDisplayCategory2()
	{
		return m_displayCategory2;
	}
	
	public void setDisplayCategory2(String[] displayCategory2)
	{
		m_displayCategory2 = displayCategory2;
	}

	public String getProgramIntroduction()
	{
		return m_strProgramIntro;
	}

	public float getTraffic()
	{
		return m_fTraffiic;
	}

	public long getNumberOfFans()
	{
		return m_lFans;
	}

	public String getNumberOfFansString()
	{
		return StringHelper.formatCount(m_lFans); 
	}
	
	public ArrayList<SubInfo> getSubInfoList()
	{
		return m_subInfoList;
	}

	public boolean isSubscription()
	{
		return mbSubscription;
	}
	
	public String getViewingGrade()
	{
		return m_strViewGrade;
	}
	
	/**
	 * Follows the same reset-then-map scheme as movies, using program codes. "CPTG0100" gives the
	 * all-ages text, and "CPTG0200" through "CPTG0500" fill the age template with 7, 12, 15 and
	 * 19. Any other code leaves the grade empty.
	 */
	public void setViewingGrade(String code)
	{
		m_strViewGrade = "";
		
		if ("CPTG0100".equals(code))
		{
			m_strViewGrade = StringHelper.getString(null, R.string.program_grade_all);
		}
		else if ("CPTG0200".equals(code))
		{
			m_strViewGrade = String.format(StringHelper.getString(null, R.string.program_grade_age), 7);
		}
		else if ("CPTG0300".equals(code))
		{
			m_strViewGrade = String.format(StringHelper.getString(null, R.string.program_grade_age), 12);
		}
		else if ("CPTG0400".equals(code))
		{
			m_strViewGrade = String.format(StringHelper.getString(null, R.string.program_grade_age), 15);
		}
		else if ("CPTG0500".equals(code))
		{
			m_strViewGrade = String.format(StringHelper.getString(null, R.string.program_grade_age), 19);
		}
	}

	/**
	 * One external link for a program, with separate PC and mobile addresses; instances are kept
	 * in m_subInfoList.
	 */
	public static class SubInfo
	{
		private String linkName;
		private String pcUrl;
		private String mobileUrl;
		
		public String getLinkName()
		{
			return linkName;
		}

		public String getPcUrl()
		{
			return pcUrl;
		}

		public String getMobileUrl()
		{
			return mobileUrl;
		}

		public void setLinkName(String linkName)
		{
			this.linkName = linkName;
		}

		public void setPcUrl(String pcUrl)
		{
			this.pcUrl = pcUrl;
		}

		public void setMobileUrl(String mobileUrl)
		{
			this.mobileUrl = mobileUrl;
		}
	}
}
