/*
 * Holds one entry of channel, program or VOD data through plain getters and setters: a frequency
 * count, an episode code, a grade code, a clip type, a free flag and image URLs. The broadcast
 * date is stored as an int and turned into text only when getBroadcastDateString is called. The
 * class is Serializable but declares no serialVersionUID, so Java derives one from the class's
 * structure, and adding or changing members changes that value.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

public class CNFrequencyInfo implements Serializable
{
    private String m_strChannelCode;
    private String m_strChannelName;
    private String m_strImageUrl;
    private String m_strProgramName;
    private String m_strVodName;
    private String m_strEpisodeCode;
    private int m_frequency;
    /**
     * An int despite its l prefix; it is 0 until setBroadcastDate runs, so until then
     * getBroadcastDateString returns "0".
     */
    private int m_lBroadcastDate;
    private String m_strBroadcastDate;

    /**
     * From here on the fields use plain names and this-qualified setters, unlike the m_ fields
     * above; they start null.
     */
    private String gradeCode;
    private String pip_cliptype;
    private String freeYn;
    private String programImageUrl;

    /**
     * Builds the string from the int on each call, so 5 gives "5", and the result is never null.
     */
    public String getBroadcastDateString()
    {
        return String.valueOf(m_lBroadcastDate);
    }

    public int getBroadcastDate()
    {
        return m_lBroadcastDate;
    }

    public void setBroadcastDate(int broadcastDate)
    {
        m_lBroadcastDate = broadcastDate;
    }

    public String getChannelCode()
    {
        return m_strChannelCode;
    }

    public void setChannelCode(String channelCode)
    {
        m_strChannelCode = channelCode;
    }

    public String getChannelName()
    {
        return m_strChannelName;
    }

    public void setChannelName(String channelName)
    {
        m_strChannelName = channelName;
    }

    public String getImageUrl()
    {
        return m_strImageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        m_strImageUrl = imageUrl;
    }

    public String getProgramName()
    {
        return m_strProgramName;
    }

    public void setProgramName(String programName)
    {
        m_strProgramName = programName;
    }

    public String getEpisodeCode()
    {
        return m_strEpisodeCode;
    }

    public void setEpisodeCode(String episodeCode)
    {
        m_strEpisodeCode = episodeCode;
    }

    public String getVodName()
    {
        return m_strVodName;
    }

    public void setVodName(String vodName)
    {
        m_strVodName = vodName;
    }

    public int getFrequency()
    {
        return m_frequency;
    }

    public void setFrequency(int frequency)
    {
        m_frequency = frequency;
    }

    public String getGradeCode()
    {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode)
    {
        this.gradeCode = gradeCode;
    }

    public String getPip_cliptype()
    {
        return pip_cliptype;
    }

    public void setPip_cliptype(String pip_cliptype)
    {
        this.pip_cliptype = pip_cliptype;
    }

    public String getFreeYn()
    {
        return freeYn;
    }

    public void setFreeYn(String freeYn)
    {
        this.freeYn = freeYn;
    }

    public String getProgramImageUrl()
    {
        return programImageUrl;
    }

    public void setProgramImageUrl(String programImageUrl)
    {
        this.programImageUrl = programImageUrl;
    }
}
