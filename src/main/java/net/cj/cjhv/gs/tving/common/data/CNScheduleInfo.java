/*
 * Holds per-channel schedule state: a broadcast list, an image URL, adult and shown flags, and two
 * list positions, all as plain fields. The fixed serialVersionUID keeps serialized instances
 * readable after the class changes, as long as the fields stay compatible.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

public class CNScheduleInfo implements Serializable
{
	private static final long serialVersionUID = 6620556845115888028L;
	private boolean m_isAdultChannel = false;
	private boolean m_isShown;
	private String m_strImageUrl;
	private ArrayList<CNBroadcastInfo> m_broadCastInfoList;
	

	/**
	 * Both positions start at -1 and keep that value until a setter runs; nothing here checks them
	 * against the size of the broadcast list.
	 */
	private int m_nNowProgramPosition = -1;
	private int m_nSelectedPosition = -1;

	
	public ArrayList<CNBroadcastInfo> getBroadCastInfoList() {
		return m_broadCastInfoList;
	}
	
	
	public String getImageUrl()
	{
		return m_strImageUrl;
	}
	
	public int getNowProgramPosition()
	{
		return m_nNowProgramPosition;
	}
	
	public int getSelectedPosition()
	{
		return m_nSelectedPosition;
	}
	
	public boolean isAdultChannel()
	{
		return m_isAdultChannel;
	}
	
    public boolean isShownItem()
    {
        return m_isShown;
    }


	/**
	 * Stores the caller's list reference itself, so later changes to that list show up in
	 * getBroadCastInfoList.
	 */
	public void setBroadCastInfoList(ArrayList<CNBroadcastInfo> broadCastInfo) {
		this.m_broadCastInfoList = broadCastInfo;
	}


	public void setImageUrl(String url)
	{
		m_strImageUrl = url;
	}

	public void setIsAdultChannel(boolean is)
	{
		m_isAdultChannel = is;
	}

	public void setIsShownItem(boolean isShown)
	{
		m_isShown = isShown;
	}

	public void setNowProgramPosition(int position)
	{
		m_nNowProgramPosition = position;
	}
	
	public void setSelectedPosition(int position)
	{
		m_nSelectedPosition = position;
	}
}
