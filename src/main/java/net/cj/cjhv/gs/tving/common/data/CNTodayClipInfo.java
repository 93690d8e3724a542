package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fields have package access, so other classes in this package can read them without the
 * getters.
 */
public class CNTodayClipInfo extends CNBaseContentInfo implements Serializable
{
	String masterclipid;	/* 클립 ID	*/
	String cpid;	/* CP ID			*/
	String regdate;	/* 표시 날짜		*/
	String programid;	/* 방송 프로그램 ID*/
	/**
	 * An int field, so it reads 0 until it is set.
	 */
	int targetage;	/* 이용자 연령	*/
	String director;	/* 감독			*/
	String actor;	/* 출연진			*/
	String programimg;	/* HTTP (논 DRM)	*/
	String programthumimg;	/* HTTP (논 DRM)	*/
	String programposterimg;	/* HTTP (논 DRM)	*/
	String title;	/* 클립 제목		*/

	/**
	 * @return the masterclipid
	 */
	public String getMasterclipid()
	{
		return masterclipid;
	}

	/**
	 * @param masterclipid the masterclipid to set
	 */
	public void setMasterclipid( String masterclipid )
	{
		this.masterclipid = masterclipid;
	}

	/**
	 * @return the cpid
	 */
	public String getCpid()
	{
		return cpid;
	}

	/**
	 * @param cpid the cpid to set
	 */
	public void setCpid( String cpid )
	{
		this.cpid = cpid;
	}

	/**
	 * @return the regdate
	 */
	public String getRegdate()
	{
		return regdate;
	}

	/**
	 * @param regdate the regdate to set
	 */
	public void setRegdate( String regdate )
	{
		this.regdate = regdate;
	}

	/**
	 * @return the programid
	 */
	public String getProgramid()
	{
		return programid;
	}

	/**
	 * @param programid the programid to set
	 */
	public void setProgramid( String programid )
	{
		this.programid = programid;
	}

	/**
	 * @return the targetage
	 */
	public int getTargetage()
	{
		return targetage;
	}

	/**
	 * @param targetage the targetage to set
	 */
	public void setTargetage( int targetage )
	{
		this.targetage = targetage;
	}

	/**
	 * @return the director
	 */
	public String getDirector()
	{
		return director;
	}

	/**
	 * @param director the director to set
	 */
	public void setDirector( String director )
	{
		this.director = director;
	}

	/**
	 * @return the actor
	 */
	public String getActor()
	{
		return actor;
	}

	/**
	 * @param actor the actor to set
	 */
	public void setActor( String actor )
	{
		this.actor = actor;
	}

	/**
	 * @return the programimg
	 */
	public String getProgramimg()
	{
		return programimg;
	}

	/**
	 * @param programimg the programimg to set
	 */
	public void setProgramimg( String programimg )
	{
		this.programimg = programimg;
	}

	/**
	 * @return the programthumimg
	 */
	public String getProgramthumimg()
	{
		return programthumimg;
	}

	/**
	 * @param programthumimg the programthumimg to set
	 */
	public void setProgramthumimg( String programthumimg )
	{
		this.programthumimg = programthumimg;
	}

	/**
	 * @return the programposterimg
	 */
	public String getProgramposterimg()
	{
		return programposterimg;
	}

	/**
	 * @param programposterimg the programposterimg to set
	 */
	public void setProgramposterimg( String programposterimg )
	{
		this.programposterimg = programposterimg;
	}

	/**
	 * @return the title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle( String title )
	{
		this.title = title;
	}

	/**
	 * Only programposterimg and size reach the URL builder, and the last argument passed is always
	 * false.
	 */
	public String getResizePosterUrl( int size, boolean isForChinalivePoster )
	{
		return buildCompleteImageUrl( programposterimg, size, false );
	}

	/**
	 * Always returns null, so callers that use the content code must handle null for this type.
	 */
	@Override
	public String getContentCode()
	{
		return null;
	}

	/**
	 * Always returns null, not an empty list.
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines()
	{
		return null;
	}

	/**
	 * Always returns null, not an empty list.
	 */
	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines()
	{
		return null;
	}
}
