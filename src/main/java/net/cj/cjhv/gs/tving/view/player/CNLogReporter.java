/*
 * Base for player log reporters: holds the current content and the code extracted from it, and
 * turns app and player state into log fields. setContentInfo picks the content code by subtype;
 * static helpers read the customer number and build the poc type from the package version name,
 * which subclasses can cache per instance. The find* methods derive player type, stream type and
 * stream code from a PlayerData for a log request.
 */
package net.cj.cjhv.gs.tving.view.player;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralromex.player.data.PlayerData;
import com.ralromex.player.data.Quality;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.data.CNChannelInfo;
import net.cj.cjhv.gs.tving.common.data.CNClipInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

public class CNLogReporter
{
	public static final String			PLAYER_TYPE_DEFAULT_TVING	= "M0100";	// 기본 소스사용 타빙플레이어
	public static final String			PLAYER_TYPE_DEFAULT_CORE	= "M0101";	// 기본 소스사용 코어플레이어
	public static final String			PLAYER_TYPE_DEFAULT_ANDROID	= "M0102";	// 기본 소스사용 안드로이드 플레이어
	public static final String			PLAYER_TYPE_POPUP_TVING		= "M0200";	// 팝업 소스사용 타빙플레이어
	public static final String			PLAYER_TYPE_POPUP_CORE		= "M0201";	// 팝업 소스사용 코어플레이어
	public static final String			PLAYER_TYPE_POPUP_ANDROID	= "M0202";	// 팝업 소스사용 안드로이드 플레이어
	public static final String			PLAYER_TYPE_DLNA			= "M0300";	// DLNA

	protected static final String		POC_TYPE					= "APP_M_TVING_";
	protected static final String		STREAM_TYPE_HLS				= "HLS";
	protected static final String		STREAM_TYPE_PDL				= "PDL";

	protected CNBaseContentInfo			m_contentInfo;
	protected String					m_strContentCode;
	private String						m_strPocType;

	/**
	 * Channel, movie, clip and VOD infos each supply their own code; null or any other subtype
	 * leaves the code null, which CNQualityLogReporter.reportQualityLog treats as nothing to
	 * report. The info itself is stored either way.
	 */
	void setContentInfo(CNBaseContentInfo contentInfo)
	{
		m_strContentCode = null;

		if (contentInfo != null)
		{
			if (contentInfo instanceof CNChannelInfo)
			{
				m_strContentCode = ((CNChannelInfo)contentInfo).getChannelCode();
			}
			else if (contentInfo instanceof CNMovieInfo)
			{
				m_strContentCode = ((CNMovieInfo)contentInfo).getMovieCode();
			}
			else if (contentInfo instanceof CNClipInfo)
			{
				m_strContentCode = ((CNClipInfo)contentInfo).getClipCode();
			}
			else if (contentInfo instanceof CNVodInfo)
			{
				m_strContentCode = ((CNVodInfo)contentInfo).getEpisodeCode();
			}
		}

		m_contentInfo = contentInfo;
	}

	/**
	 * Null or empty custNo gives 0; a non-numeric value makes parseInt throw
	 * NumberFormatException.
	 */
	public static int getCustomerNumber()
	{
		int nCustomerNumber = 0;
		String strCustomerNumber = CNLoginProcessor.custNo();

		if (strCustomerNumber != null && !strCustomerNumber.isEmpty())
		{
			nCustomerNumber = Integer.parseInt(strCustomerNumber);
		}

		return nCustomerNumber;
	}

	/**
	 * getPocType never returns null, so the package lookup runs at most once per instance.
	 */
	protected String getPocTypeUsingCache(Context context)
	{
		if (m_strPocType == null)
		{
			m_strPocType = getPocType(context);
		}

		return m_strPocType;
	}

	/**
	 * For version name "5.1.0" this returns "APP_M_TVING_5.1.0"; if the package lookup fails the
	 * version stays empty and the bare prefix is returned.
	 */
	public static String getPocType(Context context)
	{
		String ver = "";

		try
		{
			ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}

		return POC_TYPE + ver;
	}

	/**
	 * Any non-null PlayerData is reported as HLS; null gives null. The PDL constant is not chosen
	 * here.
	 */
	protected String findCurrentStreamType(PlayerData playerData)
	{
		String strStreamType = null;

		if (playerData != null)
		{
			strStreamType = STREAM_TYPE_HLS;
		}

		return strStreamType;
	}

	/**
	 * Radio mode gives "AUDIO"; otherwise the first selected quality's name is upper-cased, e.g.
	 * "hd" becomes "HD". A null list or no selected quality gives "NORMAL", and null PlayerData
	 * gives null.
	 */
	protected String findCurrentStreamCode(PlayerData playerData)
	{
		String strStreamCode = null;
		String strDefaultStream = "normal";

		if (playerData != null)
		{
			if ( playerData.isRadioMode() )
			{
				strDefaultStream = "audio";
			}
			else
			{
				// 선택된 화질의 이름을 사용한다.
				ArrayList<Quality> qualities = playerData.getQualities();
				if (qualities != null)
				{
					for (Quality quality : qualities)
					{
						if (quality.isSelected())
						{
							strDefaultStream = quality.getName();
							break;
						}
					}
				}
			}

			strStreamCode = strDefaultStream.toUpperCase();
		}

		return strStreamCode;
	}

	/**
	 * Requires non-null PlayerData. The popup UI type maps to M0200 and every other UI type to
	 * M0100; the core, Android and DLNA codes are never returned here.
	 */
	protected String findCurrentPlayerType(PlayerData playerData)
	{
		String strPlayerType;

		if (playerData.getUiType() == PlayerData.UI_TYPE.POPUPVIEW)
		{
			strPlayerType = CNLogReporter.PLAYER_TYPE_POPUP_TVING;
		}
		else
		{
			strPlayerType = CNLogReporter.PLAYER_TYPE_DEFAULT_TVING;
		}

		return strPlayerType;
	}
}
