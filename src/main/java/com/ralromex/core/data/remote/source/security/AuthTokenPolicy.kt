package com.ralromex.core.data.remote.source.security

import android.webkit.CookieManager
import java.net.HttpURLConnection
import java.util.HashMap
import okhttp3.Request.Builder as RequestBuilder2

/**
 * 토큰 관련 정책을 관리하는 인터페이스
 * 
 * 앱 전반에서 사용되는 auth token 관련 정책을 중앙화하여 관리
 */
interface AuthTokenPolicy {
    
    /**
     * API 헤더 인증 토큰 키 반환
     */
    fun getKeyHeaderAuthToken(): String
    
    /**
     * 쿠키 인증 토큰 키 반환
     */
    fun getKeyCookieAuthToken(): String
    
    /**
     * 프리퍼런스 인증 토큰 키 반환
     */
    fun getKeyPrefAuthToken(): String
    
    /**
     * 토큰값 반환
     */
    fun getToken(): String
    
    /**
     * 리프레시 토큰 반환
     */
    fun getRefreshToken(): String
    
    /**
     * 액세스 토큰 반환
     */
    fun getAccessToken(): String
    
    /**
     * 미디어 인증 토큰 반환
     */
    fun getAuthToken(): String
    
    /**
     * 프로필 토큰 반환
     */
    fun getProfileToken(): String
    
    /**
     * 마스터 토큰 반환
     */
    fun getMasterToken(): String
    
    /**
     * 미디어 인증 토큰 인코딩 반환
     */
    fun getEncodedAuthToken(getAuthToken: (host: String) -> String?): String
    
    /**
     * 미디어 인증 토큰 인코딩 반환 (전송용)
     */
    fun getEncodedAuthToken(authToken: String): String
    
    /**
     * 프로필 토큰 인코딩 반환
     */
    fun getEncodedProfileToken(): String
    
    /**
     * 마스터 토큰 인코딩 반환
     */
    fun getEncodedMasterToken(): String
    
    /**
     * 티빙 토큰 반환
     */
    fun getTvingToken(): String
    
    /**
     * url 도메인값에 따라 인증 토큰 반환
     */
    fun getAuthTokenWithCheckHost(
        url: String,
        getAuthToken: (host: String) -> String?
    ): String
    
    /**
     * API header에 인증 토큰 설정
     */
    fun setAuthTokenAtApiHeader(
        urlConnection: HttpURLConnection,
        url: String,
        getAuthToken: (host: String) -> String?
    )
    
    /**
     * 쿠키에 인증 토큰 설정
     */
    fun setAuthTokenAtCookie(
        cookieManager: CookieManager,
        domain: String,
        getAuthToken: (host: String) -> String?
    )
    
    /**
     * cookie header에 인증 토큰 설정
     */
    fun putAuthTokenAtCookieInfo(
        cookieInfo: HashMap<String, String>,
        getAuthToken: (host: String) -> String?
    )
    
    /**
     * 요청 빌더의 API header에 인증 토큰 설정
     */
    fun setAuthTokenAtApiHeader(
        requestBuilder: RequestBuilder2,
        url: String,
        getAuthToken: (host: String) -> String?
    )
}
