package net.cj.cjhv.gs.tving.common.data;

import android.graphics.drawable.Drawable;

import com.ralromex.logger.TvingLog;

import java.io.Serializable;
import java.util.Date;

import lw.DeviceCodes;

import net.cj.cjhv.gs.tving.common.util.CNUtilTime;

/**
 * @Description : fan 정보 
 */
public class CNFanInfo implements Serializable {
	
	/**
	 * Fan profile data; the profile image URL is derived from the user number.
	 */
	private static final long serialVersionUID = 7655784322468915397L;
	
	/**
	 * 회원 프로필 이미지 URL
	 */
	public static final String USER_PROFILE_IMG_URL_PREFIX 
			= DeviceCodes.BASE_URL + "/upload/fe/profile/";

	/**
	 * 회원 프로필 이미지 확장자
	 */
	public static final String USER_PROFILE_IMG_URL_POSTFIX  = ".jpg";

	/**
	 * 사용자 고유 번호
	 */
	private long   m_lUserNo;
	
	/**
	 * 사용자 ID
	 */
	private String m_strUserId;
	
	/**
	 * User ID type
	 */
	private int    m_nUserIdType;
	
	/**
	 * 사용자 이름
	 */
	private String m_strUserName;
	
	/**
	 * 프로필 사진 URL
	 */
	private String m_strProfilePicUrl;
	
	/**
	 * 프로필 사진
	 */
	private Drawable m_profilePicture;
	
	/**
	 * Holds whatever the caller passes; no other field depends on it.
	 */
	private long m_lTotalCount;
	
	/**
	 * @Description : 사용자 고유 번호 설정 (0보다 클 때만 프로필 이미지 URL과 함께 설정)
	 * @param userNumber
	 * @return void
	 */
	public void setUserNumber(long userNumber) {
		// Numbers of zero or below are ignored entirely, keeping the previous number and URL.
		if (userNumber > 0) {
			m_strProfilePicUrl = USER_PROFILE_IMG_URL_PREFIX + userNumber + USER_PROFILE_IMG_URL_POSTFIX;
			// The "?ver=yyyyMMdd" query changes daily, e.g. user 42 gives
			// ".../profile/42.jpg?ver=20140305", so image caches refresh at most once per day.
			m_strProfilePicUrl += ("?ver="+CNUtilTime.getTranslationDateToString(new Date(), "yyyyMMdd"));
			m_lUserNo = userNumber;
		}
	}
	
	/**
	 * @Description : 사용자 고유 번호 리턴
	 * @param None
	 * @return long
	 */
	public long getUserNumber() {
		return m_lUserNo;
	}
	
	/**
	 * @Description : 사용자 ID 설정
	 * @param userId
	 * @return void
	 */
	public void setUserId(String userId) {
		TvingLog.d(">> CNFanInfo::setUserId()");
		TvingLog.d("++ User ID = " + userId);
		m_strUserId = userId;
	}
	
	/**
	 * @Description : 사용자 ID 리턴
	 * @param None
	 * @return String
	 */
	public String getUserId() {
		TvingLog.d(">> CNFanInfo::getUserId()");
		TvingLog.d("++ User ID = " + m_strUserId);
		return m_strUserId;
	}

	/**
	 * @Description : User ID type 설정
	 * @param userIdType
	 * @return void
	 */
	public void setUserIdType(int userIdType) {
		m_nUserIdType = userIdType;
	}
	
	/**
	 * @Description : User ID type 리턴
	 * @param None
	 * @return int
	 */
	public int getUserIdType() {
		return m_nUserIdType;
	}
	
	/**
	 * @Description : 사용자 이름 설정
	 * @param userName
	 * @return void
	 */
	public void setUserName(String userName) {
		m_strUserName = userName;
	}
	
	/**
	 * @Description : 사용자 이름 리턴 (이름이 없으면 ID)
	 * @param None
	 * @return String
	 */
	public String getUserName() {
		// Falls back to the user ID when the name is null or empty; the result can still be null
		// if both are unset.
		if (m_strUserName != null && !m_strUserName.equals("")) {
			return m_strUserName;
		} else {
			return m_strUserId;
		}
	}
	
	/**
	 * @Description : 프로필 이미지 URL 설정
	 * @param profilePicUrl
	 * @return void
	 */
	public void setProfilePictureUrl(String profilePicUrl) {
		// Overwrites the URL built by setUserNumber; the last call wins.
		m_strProfilePicUrl = profilePicUrl;
	}
	
	/**
	 * @Description : 프로필 이미지 URL 리턴
	 * @param None
	 * @return String
	 */
	public String getProfilePictureUrl() {
		return m_strProfilePicUrl;
	}
	
	/**
	 * @Description : 프로필 사진 설정
	 * @param profilePic
	 * @return void
	 */
	public void setProfilePicture(Drawable profilePic) {
		m_profilePicture = profilePic;
	}
	
	/**
	 * @Description : 프로필 사진 리턴
	 * @param None
	 * @return Drawable
	 */
	public Drawable getProfilePicture() {
		return m_profilePicture;
	}
	
	/**
	 * @Description : TotalCount 설정
	 * @param totalCount
	 * @return void
	 */
	public void setTotalCount(long totalCount) {
		m_lTotalCount = totalCount;
	}
	
	/**
	 * @Description : TotalCount 리턴
	 * @param None
	 * @return long
	 */
	public long getTotalCount() {
		return m_lTotalCount;
	}
}
