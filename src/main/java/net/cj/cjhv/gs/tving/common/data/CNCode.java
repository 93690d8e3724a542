/*
 * Pairs a display title with a code. Both start as empty strings rather than null, and valueOf
 * builds a filled instance in one call.
 */
package net.cj.cjhv.gs.tving.common.data;

public class CNCode {
    private String m_strTitle = "";
    private String m_strCode = "";
    
    public static CNCode valueOf(String title, String code) {
        CNCode ret = new CNCode();
        ret.setCode(code);
        ret.setTitle(title);
        
        return ret;
    }

    public void setTitle(String title) {
        m_strTitle = title;
    }
    public String getTitle() {
        return m_strTitle;
    }

    public void setCode(String code) {
        m_strCode = code;
    }
    public String getCode() {
        return m_strCode;
    }
}
