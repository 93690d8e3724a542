package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Fan activity record; setInsertDate parses a compact date string into a Date.
 */
public class CNFanActivityInfo  extends CNBaseContentInfo implements Serializable{

	/** serial version UID */
	private static final long serialVersionUID = -7966669053219385909L;
	
	/** strName */
	private String m_strName;
	
	/** user_id */
	private String user_id;
	
	/** user_no */
	private int user_no;
	
	/** content_type */
	private String content_type;
	
	/** content_code */
	private String content_code;
	
	/** seq */
	private int seq;
	
	/** insert_date */
	private Date insert_date;
	
	/** status */
	private String status;

	/**
	 * Name 설정
	 * @param strName
	 */
	@Override
	public void setName(String strName) {
		m_strName = strName;
	}
	
	/**
	 * Name 리턴
	 * @param None
	 * @return String
	 */
	@Override
	public String getName() {
		return m_strName;
	}
	
	/**
	 * @Description : fan id 설정
	 * @param m_user_id
	 * @return void
	 */
	public void setUserId(String m_user_id ) {
		user_id = m_user_id;
	}
	
	/**
	 * @Description : fan id 리턴
	 * @param None
	 * @return String
	 */
	public String getUserId() {
		return user_id;
	}
	
	/**
	 * @Description : user no 설정
	 * @param m_user_no
	 * @return void
	 */
	public void setUserNo(int m_user_no) {
		user_no = m_user_no;
	}
	
	/**
	 * @Description : user no 리턴
	 * @param None
	 * @return int
	 */
	public int getUserNo() {
		return user_no;
	}
	
	/**
	 * @Description : 컨텐츠 타입 설정
	 * @param m_content_type
	 * @return void
	 */
	@Override
	public void setContentType(String m_content_type) {
		content_type = m_content_type;
	}
	
	/**
	 * @Description : 컨텐츠 타입 리턴
	 * @param None
	 * @return String
	 */
	@Override
	public String getContentType() {
		return content_type;
	}
	
	/**
	 * @Description : 컨텐츠 코드 설정
	 * @param code
	 * @return void
	 */
	public void setContentCode(String code) {
		content_code = code;
	}
	
	/**
	 * @Description : 컨텐츠 코드 리턴
	 * @param None
	 * @return String
	 */
	@Override
	public String getContentCode() {
		return content_code;
	}
	
	/**
	 * @Description : seq 번호 설정
	 * @param m_seq
	 * @return void
	 */
	public void setSeq(int m_seq) {
		seq = m_seq;
	}
	
	/**
	 * @Description : seq 번호 리턴
	 * @param None
	 * @return int
	 */
	public int getSeq() {
		return seq;
	}
	
	/**
	 * @Description : 날짜 설정 (yyyyMMdd 또는 yyyyMMddHHmmss)
	 * @param dateStr
	 * @return void
	 */
	public void setInsertDate(String dateStr) {
		// Needs at least "yyyyMMdd"; shorter or null input leaves insert_date unchanged, which
		// stays null if never set.
		if(dateStr == null || dateStr.length() < 8) return;
		
		Calendar calendar = Calendar.getInstance();
		// Characters are parsed as fixed positions, e.g. "20140305123045" gives year 2014, month
		// 3, day 5, 12:30:45; non-digits make parseInt throw NumberFormatException.
		int year = Integer.parseInt(dateStr.substring(0, 4));
		int month = Integer.parseInt(dateStr.substring(4, 6));
		int day = Integer.parseInt(dateStr.substring(6, 8));
		int hour = 0;
		int min = 0;
		int sec = 0;

		// Only exactly 14 characters are read as a full timestamp; any other length of 8 or more
		// uses just the first 8 characters as the date.
		if(dateStr.length() == 14) {
			hour = Integer.parseInt(dateStr.substring(8, 10));
			min = Integer.parseInt(dateStr.substring(10, 12));
			sec = Integer.parseInt(dateStr.substring(12, 14));
			// Calendar months are zero-based, hence month - 1.
			calendar.set(year, month - 1, day, hour, min, sec);
		} else {
			// This overload leaves the hour, minute, second and millisecond from getInstance(), so
			// a date-only value carries the current time of day.
			calendar.set(year, month - 1, day);
		}
		
		// The Calendar is lenient by default, so out-of-range parts such as month 13 roll into the
		// next year instead of failing.
		insert_date = calendar.getTime();
	}
	
	/**
	 * @Description : 날자 리턴
	 * @param None
	 * @return Date
	 */
	public Date getInsertDate() {
		return insert_date;
	}
	
	/**
	 * @Description : status 설정
	 * @param m_status
	 * @return void
	 */
	public void setstatus(String m_status) {
		status = m_status;
	}
	
	/**
	 * @Description : status 리턴
	 * @param None
	 * @return String
	 */
	public String getstatus() {
		return status;
	}
	
	/**
	 * 상세 정보를 반환한다.
	 * 
	 * @return null	해당사항 없음
	 */
	@Override
	public ArrayList<String[]> getDetailInfoLines() {
		return null;
	}
	
	/**
	 * 구매정보를 반환한니다.
	 * 
	 * @return null	해당사항 없음
	 */
	@Override
	public ArrayList<String[]> getPurchaseDetailInfoLines() {
		return null;
	}

}
