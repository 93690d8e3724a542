package net.cj.cjhv.gs.tving.common.data;

/**
 * @Description : Drm 정보를 가지고 잇는 data 클레스
 */
public class CNDrmInfo {
	
    // DRM PAID
    public static final int PAID_OK = 1;
    /**
     * Value stored by setPaid, alongside PAID_OK; a value of 0 means setPaid was never called,
     * since the field starts at the int default.
     */
    public static final int PAID_NO_PSERMISSION = 2;

    // DRM NO ITEM Result CODE
    public static final int RESULT_OK = 0;
    /**
     * Result codes go into m_nResultCode; RESULT_OK is 0, which is also the field's default, so an
     * unset result reads as success.
     */
    public static final int RESULT_INVALID_DEVICE  = 1001;
    public static final int RESULT_NO_ITEM = 2009;
    public static final int RESULT_NO_DRM_ITEM = 2010;
    /**
     * Listed after the 20xx codes but numerically 1011, so do not treat these constants as sorted
     * or as contiguous ranges.
     */
    public static final int RESULT_NOT_PERCHASED  = 1011;
    
    
    /**
     * 라이센스 서버 URL
     */
    private String m_strLicenseServerUrl;
    
    /**
     * 라이센스 Assertion
     */
    private String m_strLicenseAssertion;
    
    /**
     * 유료 구분 (PAID_OK, PAID_NO_PSERMISSION)
     */
    private int    m_nPaid;
    
    /**
     * Holds one of the RESULT_* constants; nothing here checks that a stored value is one of them.
     */
    private int    m_nResultCode;//Drm 결과값   0:정상동작, 1001:인증실패  , 2009:아이템없음오류 , 2010:DRM 아이템오류,1011:소지하지않은 DRM 컨텐츠

    private String m_strResultMsg;// Drm 결과 메시지
    
    /**
     * 라이센스 Assertion 설정
     * 
     * @param String licenseAssertion
     * @return void
     */
    public void setLicenseAssertion(String licenseAssertion) {
    	m_strLicenseAssertion = licenseAssertion;
    }
    
    /**
     * 라이센스 Assertion 리턴
     * 
     * @param None
     * @return String
     */
    public String getLicenseAssertion() {
    	return m_strLicenseAssertion;
    }
    
    /**
     * 라이센스 서버 Url 설정
     * 
     * @param String licenseServerUrl
     * @return void
     */
    public void setLicenseServerUrl(String licenseServerUrl) {
    	m_strLicenseServerUrl = licenseServerUrl;
    }
    
    /**
     * 라이센스 서버 Url 리턴
     * 
     * @param None
     * @return String
     */
    public String getLicenseServerUrl() {
    	return m_strLicenseServerUrl;
    }
    
    /**
     * 유료 구분값 설정
     * @param nPaid
     */
    public void setPaid(int nPaid) {
    	m_nPaid = nPaid;
    }
    
    /**
     * 유료 구분값 리턴
     * @return int
     */
    public int getPaid() {
    	return m_nPaid;
    }
    
    /**
     * @Description : drm 결과값 저장
     * @param code
     * @return void
     */
    public void setResultCode(int code) {
    	m_nResultCode = code;
    }
    
    /**
     * @Description : drm 결과값 리턴
     * @param None
     * @return int
     */
    public int getResultCode() {
    	return m_nResultCode;
    }
    
    /**
     * @Description : Drm 결과 메시지 저장
     * @param msg
     * @return void
     */
    public void setResultMessage(String msg) {
    	m_strResultMsg = msg;
    }
    
    /**
     * @Description : Drm 결과 메시지 리턴
     * @param None
     * @return String
     */
    public String getResultMessage() {
    	return m_strResultMsg;
    }
}
