/*
 * Holds the settings of one category entry as a serializable bean, and can carry a list of nested
 * entries of the same type. Each instance field is private and is reached through a getter and
 * setter pair that returns or stores the value unchanged, with no validation and no derived state.
 * The public string constants are never read inside this class.
 */
package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;

public class CNAppCategoryInfo implements Serializable {

    /**
     * Fixed so that instances serialized by one build still deserialize in another while the
     * fields stay compatible. Changing it makes existing serialized data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7553809608949770955L;

    /**
     * These are compile-time constants, so Java inlines them into any code that reads them, and
     * changing a value here only takes effect in that code once it is recompiled.
     */
    public static final String TYPE_USER              = "_USER";

    public static final String TYPE_ONAIR             = "_ONAIR";
    public static final String TYPE_NEWMOVIE          = "_NEWMOVIE";
    public static final String TYPE_POPMOVIE          = "_POPMOVIE";
    public static final String TYPE_POPPROG           = "_POPPROG";
    public static final String TYPE_UPDATEPROG        = "_UPDATEPROG";
    public static final String TYPE_TVINGTV           = "_TVINGTV";
    public static final String TYPE_PAY               = "_PAY_";
    public static final String TYPE_GOOD              = "_GOOD";
    public static final String TYPE_ADMEZZO           = "ADMEZZO";
    public static final String TYPE_MARKETING_        = "_MARKETING_";

    public static final String TYPE_BASEBALL          = "_BASEBALL"; //명예의 전당
    
    /**
     * All ten of these codes share the _SMR_ prefix, so only an exact equals comparison tells one
     * from another, while a startsWith("_SMR_") test would match every one of them.
     */
    public static final String TYPE_SMR_CHANNELA      = "_SMR_CHANNELA";   // CPID 채널A
    public static final String TYPE_SMR_CJENM         = "_SMR_CJENM";      // [중계권 적용] CPID CJENM
    public static final String TYPE_SMR_JTBC          = "_SMR_JTBC";       // CPID JTBC
    public static final String TYPE_SMR_TVCHOSUN      = "_SMR_TVCHOSUN";   // [중계권 적용] CPID TV 조선
    public static final String TYPE_SMR_MBN           = "_SMR_MBN";        // [중계권 적용] CPID 매일경제TV
    public static final String TYPE_SMR_SBS           = "_SMR_SBS";        // CPID SBS
    public static final String TYPE_SMR_KBS           = "_SMR_KBS";        // CPID KBS
    public static final String TYPE_SMR_MBC           = "_SMR_MBC";        // CPID MBC
    public static final String TYPE_SMR_TOTAL         = "_SMR_TOTAL";      // no CPID
    public static final String TYPE_SMR_OTHER         = "_SMR_OTHER";      // 기타채널 (no CPID)
    
    public static final String HOME_EXPOSE_USER       = "T1";   // 나의 SCREEN NO
    public static final String HOME_EXPOSE_ONAIR      = "T2";   // 실시간 SCREEN NO
    public static final String HOME_EXPOSE_TVCLIP     = "T3";   // 급상승 클립 SCREEN NO
    public static final String HOME_EXPOSE_GOOD       = "T4";   // 지금 핫한 SCREEN NO
    public static final String HOME_EXPOSE_PAY_PLUS   = "T5";   // 페이 착착 SCREEN NO
    public static final String HOME_EXPOSE_UPDATEPROG = "T6";   // 방송분 업데이트 SCREEN NO
    public static final String HOME_EXPOSE_POPPROG    = "T7";   // 몰아보기 KEY 프로그램 SCREEN NO
    public static final String HOME_EXPOSE_TOONI      = "T8";   // 티비N 뉴스 SCREEN NO
    public static final String HOME_EXPOSE_TVINGTV    = "T9";   // TVING TV 무료영화 SCREEN NO
    public static final String HOME_EXPOSE_POPMOVIE   = "T10";  // 인기영화 SCREEN NO
    /**
     * This value equals HOME_EXPOSE_POPMOVIE, so a switch cannot use both as case labels, and any
     * equality test for one also succeeds for the other.
     */
    public static final String HOME_EXPOSE_NEWMOVIE   = "T10";  // 인기영화와 같은 SCREEN NO

    public static final String HOME_EXPOSE_MARKETTING = "T12";   // 동영상 마케팅용 SCREEN NO
    public static final String HOME_EXPOSE_MAGAZINE   = "T13";   // 매거진.
    public static final String HOME_EXPOSE_EVENT      = "T14";   // 이벤트 SCREEN NO
    public static final String HOME_EXPOSE_MY_CATCHON = "T15";   // 나의 Catchon.

    public static final String HOME_EXPOSE_BASEBALL_LIVE  = "T16";  // 프로야구 라이브
    public static final String HOME_EXPOSE_BASEBALL_CLIP  = "T17";  // 프로야구 클립

    public static final String HOME_EXPOSE_THE_PLAY       = "T18";
    /**
     * T18 is a prefix of T18N, so only exact comparison keeps the two apart. The same holds for T3
     * against T3S and T3SS, and for T2 against T2E and T2N.
     */
    public static final String HOME_EXPOSE_THE_PLAY_PLUS  = "T18N";

    public static final String HOME_EXPOSE_PICK_CURATION  = "T20";    // 지금 뭐 볼까? : TVING PICK Curation
    public static final String HOME_EXPOSE_PICK_RANKING   = "T21";    // 지금 뭐 볼까? : TVING PICK 급상승 클립

    public static final String HOME_EXPOSE_PROGRAM_RECOMMEND = "T30";  // 이런프로그램 어때요? / 방송프로그램 선호도 조사
    public static final String HOME_EXPOSE_MOVIE_RECOMMEND = "T31"; // 이런영화 어때요? / 영화선호도조사

    public static final String HOME_EXPOSE_SMR_CHANNEL = "TS1";   // 원하는 채널만 편성표

    public static final String HOME_EXPOSE_TODAY_CLIPS = "T3SS";  // 오늘의 클립
    public static final String HOME_EXPOSE_HOTCLIP     = "T3S";  // HOTCLIP
    public static final String HOME_EXPOSE_ENM_CHANNEL  = "T2E";   // ENM System로 떨궈질 TVINGTALK
    public static final String HOME_EXPOSE_OTHER_CHANNEL  = "T2N";   // 비CPID TVINGTALK

    /**
     * Instance fields start as "", false, 0 or -1, except m_strHeaderName and subCategoryInfos,
     * which start as null. Setters and constructors store whatever they are given, including null,
     * so these defaults hold only until something is assigned.
     */
    private String categoryName = "";
    private String apiUrl = "";
    private String apiTvFreeUrl = "";
    /**
     * Independent of subCategoryInfos: nothing in this class sets one from the other, so
     * hasSubCategory can be true while getSubCategoryInfo returns null.
     */
    private boolean subCategory = false;
    private String operatorApiUrl = "";
    private String operatorApiUrl2 = "";
    private int pagerNum;
    private String m_strCategoryUniqueKey = "";
    private boolean select = false;
    private String m_strHeaderName = null;
    /**
     * Nested entries are serialized with their parent, because ArrayList and this class are both
     * Serializable.
     */
    private ArrayList<CNAppCategoryInfo> subCategoryInfos = null;
    private String m_strRecommedTicketUrl = "";
    private boolean m_bLockGoneState = false;
    private String m_strIconUrl = "";
    /**
     * Starts at -1, which differs from the 0 default that pagerNum and m_nCategoryIndex keep until
     * they are set.
     */
    private int m_nCategoryId = -1;
    private String m_strChannelCode = "";
    private String m_strGenreCode = "";
    private String m_strGenreOtherCode = "";
    private int m_nCategoryIndex = 0;
    private String m_cpid = "";
    public String getCpid() {
        return m_cpid;
    }

    public void setCpid(String m_cpid) {
        this.m_cpid = m_cpid;
    }

    private String expose_cd = "";
    /**
     * Held as an int, so ordering by it is numeric and 2 comes before 10, whereas the string codes
     * T2 and T10 order the other way as text, because '1' sorts before '2'.
     */
    private int expose_ord = 0;
    private String expose_nm = "";
    private String expose_type = "";
    private String login_yn = "";
    private String api_param = "";
    private String api_oper = "";	// onair 컴포넌트에서 사용되는 플래그. 계정 타입별 쿼리스트링을 처리하여 동작하게 설정.
    private String pay_yn = "";		// pay 광고 추가 여부 (pay플러스)
    private String more_type = "";	// 이동 타입 (001 : webview / 003:web)
    public String getMore_type() {
        return more_type;
    }

    public void setMore_type(String more_type) {
        this.more_type = more_type;
    }

    public String getMore_url() {
        return more_url;
    }

    public void setMore_url(String more_url) {
        this.more_url = more_url;
    }

    private String more_url = "";	// more 버튼 클릭시 이동 url

    /**
     * Every field keeps its declared default.
     */
    public CNAppCategoryInfo()
    {

    }
    
    /**
     * super() only runs Object's constructor, so this differs from the no-argument form only in
     * setting the name.
     */
    public CNAppCategoryInfo(String categoryName)
    {
        super();
        this.categoryName = categoryName;
    }

    /**
     * Sets the name and icon URL, and every other field keeps its default.
     */
    public CNAppCategoryInfo(String categoryName, String iconUrl)
    {
        super();
        this.categoryName = categoryName;  
        this.m_strIconUrl = iconUrl;
    }
    
    /**
     * This getter and setApiTvFreeiUrl read and write apiTvFreeUrl.
     */
    public String getApiTvFreeiUrl() {
        return apiTvFreeUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }
    
    public int getCategoryId() {
        return m_nCategoryId;
    }

    public int getCategoryIndex() {
        return m_nCategoryIndex;
    }
    
    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryUniqueKey() {
        return m_strCategoryUniqueKey;
    }
    
    public String getExpose_cd() {
        return expose_cd;
    }

    public String getExpose_nm() {
        return expose_nm;
    }

    public int getExpose_ord() {
        return expose_ord;
    }
    
    public String getExpose_type() {
        return expose_type;
    }

    public String getGenreCode ()
    {
        return m_strGenreCode;
    }

    public String getGenreOtherCode ()
    {
        return m_strGenreOtherCode;
    }
    
    public String getHeaderName() {
        return m_strHeaderName;
    }
    
    public String getIconUrl() {
        return m_strIconUrl;
    }

    public String getLogin_yn() {
        return login_yn;
    }

    public String getOperatorApiUrl() {
        return operatorApiUrl;
    }

    public String getApi_param() {
        return api_param;
    }

    public String getApi_oper() {
        return api_oper;
    }

    public String getOperatorApiUrl2() {
        return operatorApiUrl2;
    }
    
    /**
     * Returns 0 until setPagerNum runs, since pagerNum has no initializer.
     */
    public int getPagerNum() {
        return pagerNum;
    }
    
    public String getPay_yn() {
        return pay_yn;
    }

    public String getRecommendTicketUrl() {
        return m_strRecommedTicketUrl;
    }
    
    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this entry
     * and anything serialized from it afterwards.
     */
    public ArrayList<CNAppCategoryInfo> getSubCategoryInfo() {
        return subCategoryInfos;
    }
    
    public boolean hasSubCategory() {
        return subCategory;
    }
    
    public boolean isLockGoneState() {
        return m_bLockGoneState;
    }

    public boolean isSelect() {
        return select;
    }

    /*
     * Setter
     */
    public void setApiTvFreeiUrl(String freeiUrl) {
        this.apiTvFreeUrl = freeiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }
    
    public void setCategoryId(int categoryId) {
        this.m_nCategoryId = categoryId;
    }

    public void setCategoryIndex(int categoryIndex) {
        this.m_nCategoryIndex = categoryIndex;
    }
    
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryUniqueKey(String i) {
        this.m_strCategoryUniqueKey = i;
    }

    public void setHasSubCategory(boolean subCate) {
        subCategory = subCate;
    }

    public void setExpose_cd(String expose_cd) {
        this.expose_cd = expose_cd;
    }

    public void setExpose_nm(String expose_nm) {
        this.expose_nm = expose_nm;
    }

    public void setExpose_ord(int expose_ord) {
        this.expose_ord = expose_ord;
    }

    public void setExpose_type(String expose_type) {
        this.expose_type = expose_type;
    }

    public void setGenreCode ( String c )
    {
        this.m_strGenreCode = c;
    }

    public void setGenreOtherCode ( String c )
    {
        this.m_strGenreOtherCode = c;
    }
    
    public void setHeaderName(String headerName) {
        this.m_strHeaderName = headerName;
    }
    
    public void setIconUrl(String iconUrl) {
        this.m_strIconUrl = iconUrl;
    }
    
    public void setIsLockGoneState(boolean bFlag) {
        m_bLockGoneState = bFlag;
    }

    public void setLogin_yn(String login_yn) {
        this.login_yn = login_yn;
    }

    public void setOperatorApiUrl(String operatorApiUrl) {
        this.operatorApiUrl = operatorApiUrl;
    }

    public void setApi_param(String api_param) {
        this.api_param = api_param;
    }

    public void setApi_oper(String api_oper) {
        this.api_oper = api_oper;
    }

    public void setOperatorApiUrl2(String operatorApiUrl2) {
        this.operatorApiUrl2 = operatorApiUrl2;
    }
    
    public void setPagerNum(int page) {
        pagerNum = page;
    }

    public void setPay_yn(String pay_yn) {
        this.pay_yn = pay_yn;
    }

    public void setRecommendTicketUrl(String recommedTicketUrl) {
        this.m_strRecommedTicketUrl = recommedTicketUrl;
    }


    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Keeps a reference to the caller's list, so later edits to that list change this entry's
     * sub-categories as well.
     */
    public void setSubCategoryInfo(ArrayList<CNAppCategoryInfo> subCategoryInfos) {
        this.subCategoryInfos = subCategoryInfos;
    }

    public void setChannelCode( String channelCode ) {
        this.m_strChannelCode = channelCode;
    };
    
    /**
     * Returns "" until setChannelCode assigns a value.
     */
    public String getChannelCode () {
        return this.m_strChannelCode;
    }

}
