/*
 * Holds one set of social-account link details and writes each value through to app preferences as
 * it is set. Each setter logs the call, saves the value under its own fixed preference key, and
 * then stores it in the field. The getters read only the fields and never consult preferences, so
 * a fresh instance returns nulls even when earlier values were saved.
 */
package net.cj.cjhv.gs.tving.common.data;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.CNApplication;

import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;

public class CNSNSInfo implements Serializable {
    /**
     * The type codes are String constants, so they line up with the String held by setSNSType and
     * getSNSType.
     */
    public static final String TYPE_TWITTER="1";
    public static final String TYPE_FACEBOOK="2";

    private static final long serialVersionUID = 7481852059121884009L;

    private String m_strIsConnectedYN;
    private String m_strSNSType;
    private String m_strRegistName;
    private String m_strAccessToken;
    private String m_strAccountId;
    private String m_strSuccess;
    private CNUtilPreference preference;

    /**
     * Creates the preference helper that every setter writes through; each instance gets its own
     * helper.
     */
    public CNSNSInfo(){
        preference = new CNUtilPreference();
    }

    public String getAccessToken() {
        return m_strAccessToken;
    }

    public String getAccountId() {
        return m_strAccountId;
    }

    public String getIsConnectedYN() {
        return m_strIsConnectedYN;
    }

    public String getRegistName() {
        return m_strRegistName;
    }

    public String getSNSType() {
        return m_strSNSType;
    }

    public String getSuccess() {return m_strSuccess;}

    /**
     * The preference write comes before the field update, so the value is saved even if the caller
     * later discards this object. Unlike the other setters, its log line omits the value.
     */
    public void setAccessToken(String strAccesstoken) {
        TvingLog.d("dev>>>>JSON Parsing : m_strAccessToken set");
        preference.set("PREF_SETTING_SNS_ACCESSTOKEN", strAccesstoken);
        m_strAccessToken = strAccesstoken;
    }

    public void setAccountId(String strAccountId) {
        TvingLog.d("dev>>>>JSON Parsing : m_strAccountId = " + strAccountId);
        preference.set("PREF_SETTING_SNS_ACCOUNTID", strAccountId);
        m_strAccountId = strAccountId;
    }

    public void setIsConnectedYN(String strIsConnectedYN) {
        TvingLog.d("dev>>>>JSON Parsing : m_strJoinYN = " + strIsConnectedYN);
        preference.set("PREF_SETTING_SNS_JOINYN", strIsConnectedYN);
        m_strIsConnectedYN = strIsConnectedYN;
    }

    public void setRegistName(String strRegistName) {
        TvingLog.d("dev>>>>JSON Parsing : m_strRegistName = " + strRegistName);
        preference.set("PREF_SETTING_SNS_REGISTNAME", strRegistName);
        m_strRegistName = strRegistName;
    }

    public void setSNSType(String strSNSType) {
        TvingLog.d("dev>>>>JSON Parsing : strSNSType = " + strSNSType);
        preference.set("PREF_SETTING_SNS_TYPE", strSNSType);
        m_strSNSType = strSNSType;
    }

    public void setSuccess(String strSuccess) {
        TvingLog.d("dev>>>>JSON Parsing : m_strAccountId = " + strSuccess);
        preference.set("PREF_SETTING_SNS_SUCCESS", strSuccess);
        m_strSuccess = strSuccess;
    }
}
