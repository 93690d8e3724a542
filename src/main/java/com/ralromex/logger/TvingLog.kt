package com.ralromex.logger

/**
 * TVING에서 사용하는 로그
 * 앱이 Debuggable 빌드가 아니면 Logcat에 로그가 출력되지 않음.
 * (기본 태그가 "TvingLog"이므로 "TvingLog"로 필터링해서 사용해야 함)
 *
 * [사용법]
 * TvingLog.i("TvingLog Info log~") -> "I/TvingLog" Log로 출력됨.
 * TvingLog.d("TvingLog Debug log~") -> "D/TvingLog" Log로 출력됨.
 * TvingLog.e("TvingLog Error log~") -> "E/TvingLog" Log로 출력됨.
 * TvingLog.w("TvingLog Warn log~") -> "W/TvingLog" Log로 출력됨.
 * (각각의 Log는 Debuggable 빌드가 아닐 때에는 Logcat에 출력되지 않음)
 *
 * [Tag 변경]
 * public 메소드들에 태그를 인자로 직접 넣을 수 있도록 오버로딩 되어 있음.
 * TvingLog.d("TEST", "TvingLog Debug log~") -> "D/TEST" Log로 출력됨.
 *
 * [추가 기능]
 * - UDP로 로그 기록하기: UDP 로그가 켜져 있으면 로그를 UDP로도 전송함.
 * (TvingLogHelper 클래스 참고)
 * - 쓰레드 명 같이 출력하기: 쓰레드 명을 같이 출력함.
 * (예: "Thread=main" -> 어느 쓰레드에서 호출되었는지 볼 수 있음)
 * (TvingLogHelper 클래스 참고)
 * - 예외 핸들러 등록하기: 처리되지 않은 Exception이 발생할 경우 Logging 처리하기 위함
 * (TvingLogHelper 클래스 참고)
 */
@Suppress("MemberVisibilityCanBePrivate")
object TvingLog {
    private var TAG = "TvingLog"
    /**
     * Lazy, so it is read once on first log. If TvingLogHelper is not initialised by then, it
     * stays false for the whole process and Logcat output stays off.
     */
    private val DEBUG: Boolean by lazy {
        isDebuggable(TvingLogHelper.applicationContext)
    }
    // 기본적으로 Thread의 이름을 출력하도록 설정되어 있음
    private var SHOW_THREAD_NAME = true

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun d(message: String?, additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.D, TAG, message ?: "null", additionalStackNumber)
    }

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun d(tag: String, message: String?, additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.D, tag, message ?: "null", additionalStackNumber)
    }

    /**
     * Logs the message that [message] builds, under [tag]. The explicit 0 skips the default-argument
     * bridge, so this overload's frame takes its place and the caller is still the one logged.
     */
    fun d(tag: String, message: () -> String) = d(tag, message(), 0)

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun e(message: String? = "null", additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.E, TAG, message ?: "null", additionalStackNumber)
    }


    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun e(tag: String, message: String?, additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.E, tag, message ?: "null", additionalStackNumber)
    }

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun e(throwable: Throwable, additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.E, TAG, getStringPrintStackTrace(throwable), additionalStackNumber)
    }

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun i(message: String?, additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.I, TAG, message ?: "null", additionalStackNumber)
    }

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun i(tag: String, message: String?, additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.I, tag, message ?: "null", additionalStackNumber)
    }

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun w(message: String? = "null", additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.W, TAG, message ?: "null", additionalStackNumber)
    }

    @JvmStatic
    @Synchronized
    @JvmOverloads
    fun w(tag: String, message: String?, additionalStackNumber: Int = 0) {
        this.sendByLogType(DEBUG, SHOW_THREAD_NAME, LogType.W, tag, message ?: "null", additionalStackNumber)
    }

    /**
     * Only changes the default tag; the overloads that take a tag ignore it.
     */
    internal fun setTag(tag: String) {
        TAG = tag
    }

    internal fun showThreadName(setShow: Boolean) {
        SHOW_THREAD_NAME = setShow
    }
}
