/*
 * Describes one selectable stream quality: a code, a display name, and whether it is activated and
 * selected. The constants give known code strings, and clone yields a separate copy whose fields
 * can be changed without touching the original.
 */
package com.ralromex.player.data;

public class Quality implements Cloneable {
    public static final String MOBILE = "mobile";
    public static final String LOW = "low";
    public static final String NORMAL = "normal";
    public static final String HIGH = "high";
    public static final String HD = "hd";
    public static final String RADIO_MODE = "audio";

    private String m_strName;
    private String m_strCode;
    private boolean m_isSelected;
    private boolean m_isActivated;

    public Quality() {

    }

    public Quality(String strCode, String strName, boolean isActivated, boolean isSelected) {
        m_strCode = strCode;
        m_strName = strName;

        m_isActivated = isActivated;
        m_isSelected = isSelected;
    }

    public String getCode() {
        return m_strCode;
    }

    public void setCode(String strCode) {
        m_strCode = strCode;
    }

    public String getName() {
        return m_strName;
    }

    public void setName(String strName) {
        m_strName = strName;
    }

    public boolean isActivated() {
        return m_isActivated;
    }

    public void setActivated(boolean isActivated) {
        m_isActivated = isActivated;
    }

    public boolean isSelected() {
        return m_isSelected;
    }

    public void setSelected(boolean isSelected) {
        m_isSelected = isSelected;
    }

    /**
     * A shallow copy through Object.clone; the fields are strings and booleans, so the setters on
     * the copy leave the original unchanged. If the clone throws, the stack trace is printed and
     * null is returned.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }
}
