/*
 * Carries one event entry: title, body and list images with their move-type flags, content, link
 * URL and move type, dates, registrant, sequence, POC code and a total event count. Several
 * accessor pairs share one field. The body image URL is reached through three getter names and
 * three setter names, and the POC code through both the Pocd and PocCode names, so a write under
 * any alias is seen by all of them. Many getters write the field's value to the debug log on every
 * call, so each read, for example while binding a list, adds a log line, content text included.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;

public class CNEventInfo implements Serializable
{
    private static final long serialVersionUID = 7481852059121884009L;

    private String m_strTitle;
    /**
     * Read by getBodyImgURL, getBodyImg and getBodyImgUrl and written by setBodyImgURL, setBodyImg
     * and setBodyImgUrl; after setBodyImg("a.png"), all three getters return "a.png".
     */
    private String m_strIMGUrl;
    private String m_strContent;
    private String m_strLinkUrl;
    /**
     * Reached only through getBodyImgType and setBodyImgType, not through a type accessor of its
     * own.
     */
    private String m_strType;
    private String m_strListImage;

    private String m_strStartDate;
    private String m_strEndDate;
    private String m_strRegUserId; // 등록자 ID
    private int m_nSeq; // 시퀀스키
    /**
     * getPocd, setPocd, getPocCode and setPocCode all read and write this field.
     */
    private String m_strPocd; // POC 코드

    private int m_nEventKey;
    /**
     * The event total count stored on each entry, written by setEventTotalCount; as an int it
     * reads 0 until set.
     */
    private int m_nTotalCount;
    private String m_strLinkMoveType;        // 외부 브라우져 링크 여부
    private String m_strListImgMoveType;        // 리스트 이미지 링크 여부
    private String m_strBodyImgMoveType;        // 본문 이미지 링크 여부
    private String m_strListLengthType;        // 리스트 이미지 긴 길이 여부

    /**
     * The log call runs before the return, so even a null title writes a log line that ends in
     * "null".
     */
    public String getTitle()
    {
        TvingLog.d("pwk>>>>JSON Parsing : Title = " + m_strTitle);
        return m_strTitle;
    }

    public String getBodyImgURL()
    {
        TvingLog.d("pwk>>>>JSON Parsing : getBodyImgURL = " + m_strIMGUrl);
        return m_strIMGUrl;
    }

    public String getContent()
    {
        TvingLog.d("pwk>>>>JSON Parsing : content = " + m_strContent);
        return m_strContent;
    }

    /**
     * Returns the same field as getBodyImgURL but writes no debug log line.
     */
    public String getBodyImg()
    {
        return m_strIMGUrl;
    }

    public String getBodyImgMoveType()
    {
        return m_strBodyImgMoveType;
    }

    public String getBodyImgUrl()
    {
        return m_strIMGUrl;
    }

    public String getBodyImgType()
    {
        TvingLog.d("pwk>>>>JSON Parsing : getBodyImgType = " + m_strType);
        return m_strType;
    }

    public String getListImage()
    {
        return m_strListImage;
    }

    public String getListImgMoveType()
    {
        return m_strListImgMoveType;
    }

    public String getListLengthType()
    {
        return m_strListLengthType;
    }

    public void setBodyImgType(String value)
    {
        m_strType = value;
    }

    public void setBodyImgURL(String value)
    {
        m_strIMGUrl = value;
    }

    public void setContent(String value)
    {
        m_strContent = value;
    }

    public void setBodyImg(String value)
    {
        m_strIMGUrl = value;
    }

    public void setBodyImgUrl(String value)
    {
        m_strIMGUrl = value;
    }

    public void setBodyImgMoveType(String value)
    {
        m_strBodyImgMoveType = value;
    }

    public void setTitle(String value)
    {
        m_strTitle = value;
    }

    public void setListImage(String value)
    {
        m_strListImage = value;
    }

    public void setListImgMoveType(String value)
    {
        m_strListImgMoveType = value;
    }

    public void setListLengthType(String value)
    {
        m_strListLengthType = value;
    }

    public String getPocCode()
    {
        return m_strPocd;
    }

    /**
     * Writes m_strPocd, so getPocd also sees this value.
     */
    public void setPocCode(String value)
    {
        m_strPocd = value;
    }

    public String getStartDate()
    {
        TvingLog.d("pwk>>>>JSON Parsing : StartDate = " + m_strStartDate);
        return m_strStartDate;
    }

    public void setStartDate(String value)
    {
        m_strStartDate = value;
    }

    public String getEndDate()
    {
        TvingLog.d("pwk>>>>JSON Parsing : EndDate = " + m_strEndDate);
        return m_strEndDate;
    }

    public void setEndDate(String value)
    {
        m_strEndDate = value;
    }

    public String getRegUserId()
    {
        TvingLog.d("pwk>>>>JSON Parsing : RegUserId = " + m_strRegUserId);
        return m_strRegUserId;
    }

    public void setRegUserId(String value)
    {
        m_strRegUserId = value;
    }

    public int getSeq()
    {
        TvingLog.d("pwk>>>>JSON Parsing : Seq = " + m_nSeq);
        return m_nSeq;
    }

    public void setSeq(int value)
    {
        m_nSeq = value;
    }

    // pocd
    public String getPocd()
    {
        TvingLog.d("pwk>>>>JSON Parsing : Pocd = " + m_strPocd);
        return m_strPocd;
    }

    public void setPocd(String value)
    {
        m_strPocd = value;
    }

    public void setEventTotalCount(int value)
    {
        m_nTotalCount = value;
    }

    // 이벤트 총개수
    public int getEventTotalCount()
    {
        // The log line is labelled getNoticeTotalCount, so search the log for that label to find
        // reads of this count.
        TvingLog.d("pwk>>>> JSON Parsing : getNoticeTotalCount = " + m_nTotalCount);
        return m_nTotalCount;
    }
    
    // 이벤트키
    public int getEventKey()
	{
    	TvingLog.d("pwk>>>>JSON Parsing : EventKey = " + m_nEventKey);
		return m_nEventKey;
	}

	// 외부 브라우져 링크여부
    public String getLinkMoveType() {
    	TvingLog.d("pwk>>>>JSON Parsing : LinkMoveType = " + m_strLinkMoveType);
		return m_strLinkMoveType;
	}

    // 링크 주소
	public String getLinkUrl() {
		TvingLog.d("pwk>>>>JSON Parsing : LinkUrl = " + m_strLinkUrl);
		return m_strLinkUrl;
	}

	public void setLinkMoveType(String value) 
	{
		m_strLinkMoveType = value;
	}

	public void setLinkUrl(String value) 
	{
		m_strLinkUrl = value;
	}

}
