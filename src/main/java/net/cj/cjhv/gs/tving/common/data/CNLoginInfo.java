/*
 * Holds one signed-in user's account data as a mutable, serializable value object: profile fields,
 * account and consent flags, balance strings, several access-token strings and a profile list
 * reference. Every value is a String that is stored and returned as given, with no parsing,
 * validation or conversion, and each getter reads the field its matching setter writes. Nothing
 * derives one field from another, so callers must set each value they need, and no call order is
 * required.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileListVo;

public class CNLoginInfo implements Serializable {
	/**
	 * Fixed at 1 so that data serialized by this class stays readable after compatible edits such
	 * as adding a field; removing a field or changing a field's type still breaks reading older
	 * serialized data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every String field starts as the empty string, so a getter returns "" rather than null until
	 * its setter runs; the setters do not reject null, so after setX(null) the matching getter
	 * returns null.
	 */
	private String m_strHeaderMessage	= "";
	private String m_strHeaderStatus	= "";
	private String m_strHeaderTitle		= "";
	private String m_strUserName		= "";
	private String m_strToken			= "";
	private String m_strUserNo			= "";
	private String m_strUserID			= "";
	private String m_cjOneUserNo		= "";
	private String m_strConfirmRealName	= "";
	/**
	 * Fields ending in YN are plain strings; this class does not restrict them to any fixed set of
	 * values, so code comparing them should expect whatever was set, including the initial empty
	 * string.
	 */
	private String m_strCJONEMemberYN	= "";
	private String m_strUserType		= "";
	private String m_strProfileImage	= "";
	private String m_strUserSex			= "";
	private String m_strBirthday		= "";
	private String m_strLastPasswordUpdateDate = "";
	private String m_strLastLoginDate	= "";
	/**
	 * Balances are kept as strings exactly as supplied; any arithmetic needs the caller to parse
	 * them, and an empty or non-numeric value is possible.
	 */
	private String m_strCash			= "";
	private String m_strBonusCash		= "";
	private String m_strRealCash		= "";
	private String m_strUserNickname	= "";
	private String m_strJoinHelloVisionYN= "";
	/**
	 * These token and secret strings are ordinary non-transient fields, so they are included
	 * whenever this object is serialized.
	 */
	private String m_strFacebookAccessToken = "";
	private String m_strTwitterAccessToken	= "";
	private String m_strTwitterSecret	= "";
	private String m_strInstagramAccessToken = "";
	private String m_strNaverAccessToken = "";
	private String m_strKakaotalkAccessToken = "";
	private String m_strAppleAccessToken = "";
	private String m_strDeviceID		= "";
	private String m_strTvingToken		= "";
	private String m_strRegistDate		= "";
	private String m_strIPinYN			= "";
	private String m_strReceiveEmailYN	= "";
	private String m_strReceiveSMSYN	= "";
	private String m_strFirstLoginYN	= "";
	private String m_strUserStatus		= "";
	private String m_strAccountStatus	= "";
	private String m_strTermAgreeYN		= "";
	private String m_strUserGrade		= "";
	/**
	 * Read and written only through getAgreementUrl and setAgreementUrl, not through accessors
	 * named after the field.
	 */
	private String m_strLink			= "";
	private String m_strMessage			= "";
	/**
	 * Exposed through getCloudDVDYN and setCloudDVDYN.
	 */
	private String m_strCloudDVD		= "";
	private String m_strAdultCertifiedDate = "";
	private String m_strAuthToken		= "";

	/**
	 * Public, with no accessor and no initializer, so it is null until code assigns it directly;
	 * unlike the String fields it has no empty default, and callers must check for null before
	 * use.
	 */
	public  ProfileListVo mProfileListVo;

	public String getHeaderMessage() {
		return m_strHeaderMessage;
	}
	public String getHeaderStatus() {
		return m_strHeaderStatus;
	}
	public String getHeaderTitle() {
		return m_strHeaderTitle;
	}
	public String getUserName() {
		return m_strUserName;
	}
	public String getToken() {
		return m_strToken;
	}
	public String getUserNo() {
		return m_strUserNo;
	}
	public String getUserID() {
		return m_strUserID;
	}
	public String getCjOneUserNo() {
		return m_cjOneUserNo;
	}
	public String getConfirmRealName() {
		return m_strConfirmRealName;
	}
	
	public String getCJONEMemberYN() {
		return m_strCJONEMemberYN;
	}
	
	public String getUserType() {
		return m_strUserType;
	}
	public String getProfileImage() {
		return m_strProfileImage;
	}
	public String getUserSex() {
		return m_strUserSex;
	}
	public String getBirthday() {
		return m_strBirthday;
	}
	public String getLastPasswordUpdateDate() {
		return m_strLastPasswordUpdateDate;
	}
	public String getLastLoginDate() {
		return m_strLastLoginDate;
	}
	public String getCash() {
		return m_strCash;
	}
	public String getBonusCash() {
		return m_strBonusCash;
	}
	/**
	 * Not derived from getCash or getBonusCash; if callers expect the three balances to agree,
	 * they must set all three themselves.
	 */
	public String getRealCash() {
		return m_strRealCash;
	}
	public String getUserNickname() {
		return m_strUserNickname;
	}
	public String getJoinHelloVisionYN() {
		return m_strJoinHelloVisionYN;
	}
	public String getFacebookAccessToken() {
		return m_strFacebookAccessToken;
	}
	public String getTwitterAccessToken() {
		return m_strTwitterAccessToken;
	}
	public String getTwitterSecret() {
		return m_strTwitterSecret;
	}
	public String getInstagramAccessToken() {
		return m_strInstagramAccessToken;
	}
	public String getNaverAccessToken() {
		return m_strNaverAccessToken;
	}
	public String getKakaotalkAccessToken() {
		return m_strKakaotalkAccessToken;
	}
	public String getAppleAccessToken() {
		return m_strAppleAccessToken;
	}

	public String getDeviceId() {
		return m_strDeviceID;
	}
	/**
	 * Deprecated but still stored and serialized like the other fields; it starts as the empty
	 * string and changes only through setTvingToken.
	 */
	@Deprecated
	public String getTvingToken() {
		return m_strTvingToken;
	}
	public String getRegistDate() {
		return m_strRegistDate;
	}

	public String getIPinYN(){
		return this.m_strIPinYN;
	}

	public String getReceiveEmailYN() {
		return m_strReceiveEmailYN;
	}
	public String getReceiveSMSYN() {
		return m_strReceiveSMSYN;
	}
	public String getFirstLoginYN() {
		return m_strFirstLoginYN;
	}
	public String getUserStatus() {
		return m_strUserStatus;
	}
	public String getAccountStatus() {
		return m_strAccountStatus;
	}
	public String getTermAgreeYN() {
		return m_strTermAgreeYN;
	}
	public String getUserGrade() {
		return m_strUserGrade;
	}
	public String getAgreementUrl() {
		return m_strLink;
	}
	public String getMessage() {
		return m_strMessage;
	}
	public String getCloudDVDYN() {
		return m_strCloudDVD;
	}
	public String getAdultCertifiedDate() {
		return m_strAdultCertifiedDate;
	}
	public String getAuthToken() {
		return m_strAuthToken;
	}

	/**
	 * Setters store the argument reference as is, with no trimming or null check; the mixed use of
	 * the this. prefix is only style, since each parameter name differs from its field.
	 */
	public void setHeaderMessage(String strHeaderMessage) {
		this.m_strHeaderMessage = strHeaderMessage;
	}
	public void setHeaderStatus(String strHeaderStatus) {
		this.m_strHeaderStatus = strHeaderStatus;
	}
	public void setHeaderTitle(String strHeaderTitle) {
		this.m_strHeaderTitle = strHeaderTitle;
	}
	public void setUserName(String strUserName) {
		m_strUserName = strUserName;
	}
	public void setToken(String strToken) {
		this.m_strToken = strToken;
	}
	public void setUserNo(String strUserNo) {
		m_strUserNo = strUserNo;
	}
	public void setUserID(String strUserID) {
		m_strUserID = strUserID;
	}
	/**
	 * Writes m_cjOneUserNo, which getCjOneUserNo reads; this field lacks the m_str prefix the
	 * others use.
	 */
	public void setCjOneUserNo(String strCJOneUNo) {
		m_cjOneUserNo = strCJOneUNo;
	}
	
	public void setConfirmRealName(String strConfirmRealName) {
		this.m_strConfirmRealName = strConfirmRealName;
	}
	public void setCJONEMemberYN(String strCJONEMemberYN) {
		this.m_strCJONEMemberYN = strCJONEMemberYN;
	}
	
	public void setUserType(String strUserType) {
		this.m_strUserType = strUserType;
	}
	public void setProfileImage(String strProfileImage) {
		this.m_strProfileImage = strProfileImage;
	}
	public void setUserSex(String strUserSex) {
		this.m_strUserSex = strUserSex;
	}
	public void setBirthday(String strBirthday) {
		this.m_strBirthday = strBirthday;
	}
	public void setLastPasswordUpdateDate(String strLastPasswordUpdateDate) {
		this.m_strLastPasswordUpdateDate = strLastPasswordUpdateDate;
	}
	public void setLastLoginDate(String strLastLoginDate) {
		this.m_strLastLoginDate = strLastLoginDate;
	}
	public void setCash(String strCash) {
		this.m_strCash = strCash;
	}
	public void setBonusCash(String strBonusCash) {
		this.m_strBonusCash = strBonusCash;
	}
	public void setRealCash(String strRealCash) {
		this.m_strRealCash = strRealCash;
	}
	public void setUserNickname(String strUserNickname) {
		this.m_strUserNickname = strUserNickname;
	}
	public void setJoinHelloVisionYN(String strJoinHelloVisionYN) {
		this.m_strJoinHelloVisionYN = strJoinHelloVisionYN;
	}

	public void setFacebookAccessToken(String strFacebookAccessToken) {
		this.m_strFacebookAccessToken = strFacebookAccessToken;
	}
	public void setTwitterAccessToken(String strTwitterAccessToken) {
		this.m_strTwitterAccessToken = strTwitterAccessToken;
	}
	public void setTwitterSecret(String strTwitterSecret) {
		this.m_strTwitterSecret = strTwitterSecret;
	}
	public void setInstagramAccessToken(String instagramAccessToken) {
		this.m_strInstagramAccessToken = instagramAccessToken;
	}

	public void setNaverAccessToken(String naverAccessToken) {
		this.m_strNaverAccessToken = naverAccessToken;
	}

	public void setKakaotalkAccessToken(String kakaotalkAccessToken) {
		this.m_strKakaotalkAccessToken = kakaotalkAccessToken;
	}

	public void setAppleAccessToken(String appleAccessToken) {
		this.m_strAppleAccessToken = appleAccessToken;
	}

	public void setDeviceId(String strDeviceID) {
		this.m_strDeviceID = strDeviceID;
	}

	/**
	 * Kept for existing callers; writing here affects only what getTvingToken returns, and no
	 * other token field is updated.
	 */
	@Deprecated
	public void setTvingToken(String strTvingToken) {
		this.m_strTvingToken = strTvingToken;
	}
	public void setRegistDate(String strRegistDate) {
		this.m_strRegistDate = strRegistDate;
	}
	public void setIPinYN(String strIPinYN) {
		this.m_strIPinYN = strIPinYN;
	}
	public void setReceiveEmailYN(String strReceiveEmailYN) {
		this.m_strReceiveEmailYN = strReceiveEmailYN;
	}
	public void setReceiveSMSYN(String strReceiveSMSYN) {
		this.m_strReceiveSMSYN = strReceiveSMSYN;
	}
	public void setFirstLoginYN(String strFirstLoginYN) {
		this.m_strFirstLoginYN = strFirstLoginYN;
	}
	public void setUserStatus(String strUserStatus) {
		this.m_strUserStatus = strUserStatus;
	}
	public void setAccountStatus(String strAccountStatus) {
		this.m_strAccountStatus = strAccountStatus;
	}
	public void setTermAgreeYN(String strTermAgreeYN) {
		this.m_strTermAgreeYN = strTermAgreeYN;
	}
	public void setUserGrade(String strUserGrade) {
		this.m_strUserGrade = strUserGrade;
	}

	public void setAgreementUrl(String strAgreementUrl) {
		this.m_strLink = strAgreementUrl;
	}

	public void setMessage(String strMessage) {
		this.m_strMessage = strMessage;
	}

	public void setCloudDVDYN(String strCloudDVD) {
		this.m_strCloudDVD = strCloudDVD;
	}

	public void setAdultCertifiedDate(String strAdultCertifiedDate) {
		this.m_strAdultCertifiedDate = strAdultCertifiedDate;
	}

	/**
	 * Independent of setToken and setTvingToken: each token string has its own field, and setting
	 * one leaves the others unchanged.
	 */
	public void setAuthToken(String strAuthToken) {
		this.m_strAuthToken = strAuthToken;
	}
}
