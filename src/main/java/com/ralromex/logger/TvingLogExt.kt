/*
 * Formats log lines and routes them to Logcat and UDP. sendByLogType is the hub: it gets from
 * buildMsg a line with the caller's file, line, method and thread. It writes that line to Logcat
 * by level in debuggable builds, and sends it through sendUdpLog with a timestamp when UDP logging
 * is on. buildMsg finds the caller by a fixed stack index, so that call path must keep its depth.
 */
package com.ralromex.logger

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import com.ralromex.logger.udplog.TvingUdpLogSender
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * LogMsg 생성
 */
internal fun TvingLog.buildMsg(msg: String, showThreadName: Boolean, additionalStackNumber: Int) = StringBuilder().apply {

    val addPos = additionalStackNumber + 5    // (실제 호출된 함수에 상관 없이 이 함수가 호출된 이후(+5)부터의 스택이 필요하기 때문)
    val threadName = Thread.currentThread().name  // (thread name은 addStackNum이 아닌 함수가 호출된 시점의 쓰레드 명을 가져와야 하기 때문)
    // With additionalStackNumber 1, index 6 is read, skipping one wrapper frame; an index past the
    // stack's end throws.
    val callerClassName = Thread.currentThread().stackTrace[addPos].fileName
    val callerMethodLineNumber = Thread.currentThread().stackTrace[addPos].lineNumber
    val callerMethodName = Thread.currentThread().stackTrace[addPos].methodName


    // %-20s pads the file name to 20 chars, so a 15-char name gets five trailing spaces.
    append(" / [${String.format("%-20s", callerClassName)}")
    append(String.format(" : %d", callerMethodLineNumber))

    if(showThreadName) {
        append(String.format(" : %-12s", "Thread=$threadName"))
    }

    append("]  /  $callerMethodName()  /  $msg")

}.toString()



/**
 * 예외 발생시 스택 추적 정보 추출
 */
internal fun getStringPrintStackTrace(throwable: Throwable?): String {
    // A null throwable gives the text "null"; otherwise the whole printed trace, causes included,
    // becomes one string.
    return throwable?.let {
        StringWriter().run stringWriter@ {
            throwable.printStackTrace(PrintWriter(this))
            return@stringWriter this.toString()
        }
    } ?: "null"
}

/**
 * TimeStamp 생성
 */
internal fun TvingLog.getTimeStr(): String {
    val defaultFormat = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss.SSS",
        Locale.KOREA
    )
    return defaultFormat.format(Date())
}

/**
 * ApplicationInfo 플래그로 Debuggable 빌드 여부 판별
 */
internal fun TvingLog.isDebuggable(context: Context?): Boolean {
    // A null context or unknown package means not debuggable; the logger reads this once, so a
    // later context is not seen.
    return context?.run {
        try {
            val info = this.packageManager.getApplicationInfo(this.packageName, 0)
            return info.flags.and(ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    } ?: false
}

/**
 * 로그 타입별 Logcat 출력 및 UDP 전송
 */
internal fun TvingLog.sendByLogType(
    isDebugBuild: Boolean,
    isShowThreadName: Boolean,
    logType: LogType,
    tag: String,
    message: String,
    additionalStackNumber: Int
) {
    val logMsg = if (isDebugBuild) {
        this.buildMsg(message, isShowThreadName, additionalStackNumber).also {
            when (logType) {
                LogType.I -> Log.i(tag, it)
                LogType.D -> Log.d(tag, it)
                LogType.E -> Log.e(tag, it)
                LogType.W -> Log.w(tag, it)
            }
        }
    } else null

    if (TvingUdpLogSender.getIsUdpOn()) {
        // Rebuilding here keeps the stack index right, since both buildMsg calls come directly
        // from this function.
        val udpLogMsg = if (logMsg.isNullOrEmpty()) {
            this.buildMsg(message, isShowThreadName, additionalStackNumber)
        } else logMsg

        when (logType) {
            LogType.I -> sendUdpLog(logMsg = udpLogMsg, logType = "[I]")
            LogType.D -> sendUdpLog(logMsg = udpLogMsg, logType = "[D]")
            LogType.E -> sendUdpLog(logMsg = udpLogMsg, logType = "[E]")
            LogType.W -> sendUdpLog(logMsg = udpLogMsg, logType = "[W]")
        }
    }
}

/**
 * UDP 패킷으로 로그 전송
 */
internal fun TvingLog.sendUdpLog(logMsg: String, logType: String) {
    TvingUdpLogSender.send("${getTimeStr()} $logType $logMsg")
}

/**
 * 예외 핸들러 등록(사용자 예외 처리 -> 시스템 예외 처리)
 * 예외가 Catch 되지 못했을 경우 Default Exception Handler 처리
 */
internal fun TvingLog.setDefaultExceptionHandler() {
    // The earlier handler is captured first and called after logging, so its handling still runs;
    // a second call chains logging twice.
    Thread.getDefaultUncaughtExceptionHandler().let {
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            TvingLog.e("throwable=${getStringPrintStackTrace(e)}")
            it?.uncaughtException(t, e)
        }
    }
}
