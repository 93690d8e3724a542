package com.ralromex.logger

import android.content.Context
import com.ralromex.logger.udplog.TvingUdpLogSender
import com.ralromex.logger.udplog.TvingUdpLogSettingDialog

/**
 * [설명]
 * (TvingLog 클래스 참고)
 *
 * [사용법]
 * TvingLogHelper.initCheck(context) -> applicationContext 가 없으면 초기화
 * TvingLogHelper.showUdpLogDialog(context) -> UDP 로그 설정 다이얼로그 표시
 */
object TvingLogHelper {
    internal var applicationContext: Context? = null

    /**
     * Tving Logger 관련 초기화
     */
    internal fun init(context: Context) {
        applicationContext = context
        TvingLog.setDefaultExceptionHandler()
    }

    /**
     * applicationContext 가 초기화 되지 못할 경우 fallback 설정
     */
    fun initCheck(context: Context) {
        // Only the first context is kept; later calls do nothing, even if they pass a different
        // context.
        if(applicationContext == null) {
            // The application context is stored rather than an Activity, so a static reference
            // does not hold an Activity alive.
            init(context.applicationContext)
        }
    }

    fun showUdpLogDialog(context: Context) {
        TvingUdpLogSettingDialog().showDialog(context)
    }

    /**
     * UDP 로그 설정 확인
     */
    fun isUdpLogOn() = TvingUdpLogSender.getIsUdpOn()

    /**
     * Thread Name 출력 설정
     */
    fun setShowThreadName(isShow: Boolean) = TvingLog.showThreadName(isShow)

    /**
     * TAG 직접 설정
     */
    fun setTvingLogTag(tag: String) = TvingLog.setTag(tag)
}
