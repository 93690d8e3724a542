/*
 * Holds one broadcast schedule entry: an id, image URL, channel, schedule code and type, a paging
 * flag, a broadcast URL, and start and end times. Each time setter stores its value three ways: as
 * a long, as its decimal string, and as the CNUtilTime.getTranceDateToTime form of that string.
 * The matching getters stay in step only when the times are set through those setters. The date is
 * kept only as the string form of the int it was given. Instances are Serializable, so the fixed
 * serialVersionUID must stay the same for previously serialized data to load.
 */
package net.cj.cjhv.gs.tving.common.data;

import net.cj.cjhv.gs.tving.common.util.CNUtilTime;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;

public class CNBroadcastInfo implements Serializable
{
    private static final long serialVersionUID = 7140705885638953124L;

    private String m_strId;

    private String m_strImageUrl;

    private CNChannelInfo m_channleInfo;

    /**
     * The raw strings start null and the transed strings start empty, so before their setter runs
     * getTransedStartTime and getTransedEndTime return "" while getBroadcastStartTimeString and
     * getBroadcastEndTimeString return null.
     */
    private String m_strBroadcastStartTime, m_strBroadcastEndTime, m_strTransedBroadcastStartTime = "", m_strTransedBroadcastEndTime = "";

    private String m_strBroadcastDate;

    private long m_lBroadcastStartTime;

    private long m_lBroadcastEndTime;

    private boolean m_isHasMore;

    private String m_broadcastUrl;

    private String m_strSchedultCode;

    private long m_lScheduleType;

    /**
     * Returns the same constant for every instance, whatever the fields hold.
     */
    public int getItemType()
    {
        return 100100;
    }

    public String getId()
    {
        return m_strId;
    }

    public void setId(String id)
    {
        m_strId = id;
    }

    public CNChannelInfo getChannelInfo()
    {
        return m_channleInfo;
    }

    public void setChannelInfo(CNChannelInfo info)
    {
        m_channleInfo = info;
    }

    public String getImageUrl()
    {
        return m_strImageUrl;
    }

    public void setImageUrl(String url)
    {
        m_strImageUrl = url;
    }

    public String getTransedStartTime()
    {
        return m_strTransedBroadcastStartTime;
    }

    public String getBroadcastStartTimeString()
    {
        return m_strBroadcastStartTime;
    }

    /**
     * Sets the numeric start time, then its decimal string (1700000000 gives "1700000000"), then
     * the CNUtilTime.getTranceDateToTime form of that string. If that throws, the exception is logged and the long and raw
     * string keep their new values while the transed string keeps its previous one.
     */
    public void setBroadcastStartTime(long broadcastStartTime)
    {
        try
        {
            m_lBroadcastStartTime = broadcastStartTime;
            m_strBroadcastStartTime = String.valueOf(m_lBroadcastStartTime);
            m_strTransedBroadcastStartTime = CNUtilTime.getTranceDateToTime(m_strBroadcastStartTime);
        }
        catch (Exception e)
        {
            TvingLog.e(e.getMessage());
        }
    }

    public long getBroadcastStartTime()
    {
        return m_lBroadcastStartTime;
    }

    public String getTransedEndTime()
    {
        return m_strTransedBroadcastEndTime;
    }

    public String getBroadcastEndTimeString()
    {
        return m_strBroadcastEndTime;
    }

    /**
     * Works like setBroadcastStartTime but for the end time. The long and raw string are assigned
     * before the conversion, so if the conversion fails they are still updated, while the transed
     * end string keeps its previous value, which is "" if no earlier call succeeded.
     */
    public void setBroadcastEndTime(long broadcastEndTime)
    {
        try
        {
            m_lBroadcastEndTime = broadcastEndTime;
            m_strBroadcastEndTime = String.valueOf(m_lBroadcastEndTime);
            m_strTransedBroadcastEndTime = CNUtilTime.getTranceDateToTime(m_strBroadcastEndTime);
        }
        catch (Exception e)
        {
            TvingLog.e(e.getMessage());
        }
    }

    public long getBroadcastEndTime()
    {
        return m_lBroadcastEndTime;
    }

    public String getBroadcastDate()
    {
        return m_strBroadcastDate;
    }

    /**
     * Stores only the decimal text of the int, so 7 becomes "7" with no padding; getBroadcastDate
     * returns that string, or null before this setter runs.
     */
    public void setBroadcastDate(int broadcastDate)
    {
        try
        {
            m_strBroadcastDate = String.valueOf(broadcastDate);
        }
        catch (Exception e)
        {
            TvingLog.e(e.getMessage());
        }
    }

    public boolean hasMore()
    {
        return m_isHasMore;
    }

    public void setHasMore(boolean hasMore)
    {
        m_isHasMore = hasMore;
    }

    /**
     * @return the m_broadcastUrl
     */
    public String getBroadcastUrl()
    {
        return m_broadcastUrl;
    }

    /**
     * @param url the m_broadcastUrl to set
     */
    public void setBroadcastUrl(String url)
    {
        m_broadcastUrl = url;
    }

    public String getSchedultCode()
    {
        return m_strSchedultCode;
    }

    public void setSchedultCode(String schedultCode)
    {
        m_strSchedultCode = schedultCode;
    }

    public long getScheduleType()
    {
        return m_lScheduleType;
    }

    public void setScheduleType(long scheduleType)
    {
        m_lScheduleType = scheduleType;
    }
}
