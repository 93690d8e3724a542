package net.cj.cjhv.gs.tving.common.data;

/**
 * Plain holder of boot response values; every field is public and most are strings, so callers
 * compare text flags such as Y/N directly.
 */
public class CNAppBootInfo {
	public String m_notify; // notify
	public String m_isBlock; // 현재 이용 제한 여부
	public String m_blockMsg; // 이용 제한 문장
	/**
	 * Kept as a string, so callers must compare against "0", "1" or "2" rather than numbers.
	 */
	public String m_Update_Type; // 업데이트 타입 : 0 업데이트 없음 , 1 선택 업데이트 , 2 강제 업데이트
	public String m_notify_yn; // notify 내용 팝업 노출 여부 : Y 팝업으로 노출 , N 팝업으로 노출 안함
	public String m_cur_ver; // 서버에 등록된 현재 어플 버전
	public String m_Api_Url;
	public String m_TvFree_Url;
	public String m_UPD_URL; // 어플 다운로드 주소
	public String m_CUR_VER; // 현재 어플 버전
	public String m_App_ID; // 어플 ID
	/**
	 * Starts as an empty string rather than null, unlike most fields here.
	 */
	public String m_strHeaderMessage = ""; // 해더에서 전달받은 메세지
	public String m_strHeaderStatus = ""; // 해더에서 전달받은 사용자 상태(차단 여부)
	public String mExceptFanChannel; //팬채널 적용 제외 채널 MDC의 경우 
	
	public String m_upd_url;	/* 테이블 기반 업데이트 URL */
	public String m_device;	/* 접속 허용 Device */
	public String app_version = "";

	public String zone_yn = "";
	public String whitelist_yn;	// GS화이트리스트 대상 유저여부 (Y/N)
	public String m_img_url;
	public String m_img_filesize1;
	public String m_img_filesize2;
	public String m_img_filename1;
	public String m_img_filename2;
	public String m_stillshot_img_url;
	public String mServerDate;
	public String cMovieCategory; //영화
	public String cLiveCategory; //LIVE 
	public String cVodCategory; //최신VOD
	public String cFreeCategory; //무료VOD
	/**
	 * Only numeric field; it defaults to zero until set.
	 */
	public int category_version;
}
