package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

/** The kids section of a VOD list item: the kids content's id, its type code (A, B, D) and its title. */
public class CNKidsInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String m_strKidsId;
    private final String m_strKidsTypeCd;
    private final String m_strKidsTitle;

    public CNKidsInfo(String kidsId, String kidsTypeCd, String kidsTitle)
    {
        m_strKidsId = kidsId;
        m_strKidsTypeCd = kidsTypeCd;
        m_strKidsTitle = kidsTitle;
    }

    public String getKidsId()
    {
        return m_strKidsId;
    }

    public String getKidsTypeCd()
    {
        return m_strKidsTypeCd;
    }

    public String getKidsTitle()
    {
        return m_strKidsTitle;
    }
}
