/*
 * Carries one FAQ entry through plain setters and getters: title, category code, content, sequence
 * number, modification and registration dates, POC code and a top flag. Each getter writes its
 * value to the debug log before returning it, so every read leaves a log line.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;

public class CNFAQInfo implements Serializable
{
    /**
     * This is the same value as CNEventInfo's serialVersionUID; Java serialization also records
     * the class name, so the two classes are still kept apart in a stream.
     */
    private static final long serialVersionUID = 7481852059121884009L;

    private String m_strTitle;
    private String m_strCategoryCode;
    private String m_strContent;
    /**
     * Holds an int despite its str prefix; setFAQSeq and getFAQSeq pass it as an int, and it is 0
     * until set.
     */
    private int m_strFAQSeq;
    private String m_strModDate;
    private String m_strPocd;
    private String m_strRegDate;
    /**
     * Kept as the string it was given; nothing here turns it into a boolean.
     */
    private String m_strTopYN;

    public String getTitle()
    {
        TvingLog.d("JSON Parsing : Title = " + m_strTitle);
        return m_strTitle;
    }

    public String getCategoryCode()
    {
        TvingLog.d("JSON Parsing : CategoryCode = " + m_strCategoryCode);
        return m_strCategoryCode;
    }

    public String getContent()
    {
        TvingLog.d("JSON Parsing : content = " + m_strContent);
        return m_strContent;
    }

    public int getFAQSeq()
    {
        TvingLog.d("JSON Parsing : FAQSeq = " + m_strFAQSeq);
        return m_strFAQSeq;
    }

    public String getModDate()
    {
        TvingLog.d("JSON Parsing : ModDate = " + m_strModDate);
        return m_strModDate;
    }

    public String getPocd()
    {
        TvingLog.d("JSON Parsing : Pocd = " + m_strPocd);
        return m_strPocd;
    }

    public String getRegDate()
    {
        TvingLog.d("JSON Parsing : RegDate = " + m_strRegDate);
        return m_strRegDate;
    }

    public String getTopYN()
    {
        TvingLog.d("JSON Parsing : TopYN = " + m_strTopYN);
        return m_strTopYN;
    }

    public void setTitle(String value)
    {
        m_strTitle = value;
    }

    public void setCategoryCode(String value)
    {
        m_strCategoryCode = value;
    }

    public void setContent(String value)
    {
        m_strContent = value;
    }

    public void setFAQSeq(int value)
    {
        m_strFAQSeq = value;
    }

    public void setModDate(String value)
    {
        m_strModDate = value;
    }

    public void setPocd(String value)
    {
        m_strPocd = value;
    }

    public void setRegDate(String value)
    {
        m_strRegDate = value;
    }

    public void setTopYN(String value)
    {
        m_strTopYN = value;
    }

}
