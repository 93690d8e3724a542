/*
 * Logs through android.util.Log, dropping any level whose order is below minLevel (WARN by
 * default). Every entry point ends in printLog. Some entry points format their arguments first,
 * and each picks a tag and a level. printLog adds a "[time Class:method():line]" prefix taken from
 * the first stack frame outside AppLogger, then splits long text into tagged 2000-character
 * pieces. minLevel, loggers and timeFormat are shared by every caller, and timeFormat is only used
 * under a lock. Throwables are logged as their printed stack trace, which is empty when any cause
 * is an UnknownHostException.
 */
package unnamed

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Pair
import kotlin.math.min
import kotlin.random.Random

object AppLogger {
    /**
     * printLog writes the whole message to Log once for each entry in this list, so the single
     * entry means each message is written once.
     */
    val loggers = ArrayList<LogSink>().apply {
        add(LogSink())
    }
    val defaultTag = LogTag.DEFAULT
    val ignoredClassNames = setOf(AppLogger::class.java.name)
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /**
     * This is mutable at runtime, and changing it affects every later call from any thread.
     */
    var minLevel: LogLevel2 = LogLevel2.WARN

        fun logException(exception: Exception) = logDebug(stackTraceToString(exception))

        fun logDebug(message: String?) = logDebugWithLogger(defaultTag, message)

        /**
         * A sign-in SDK callback that logs what the SDK reports (`AppLogger(28)`: the Naver log-out
         * that AuthRepository runs).
         */
        operator fun invoke(kind: Int): com.navercorp.nid.oauth.util.NidOAuthCallback =
            object : com.navercorp.nid.oauth.util.NidOAuthCallback {
                override fun onSuccess() = logDebug("sdk callback $kind: success")

                override fun onFailure(errorCode: String, errorDescription: String) =
                    logDebug("sdk callback $kind: failure $errorCode $errorDescription")
            }
        @JvmStatic fun log(message: String?) = logDebug(message)
        @JvmStatic fun log(logger: LogTag, message: String?) = logDebugWithLogger(logger, message)
        @JvmStatic fun debug(message: String?) = logDebug(message)
        @JvmStatic fun info(message: String, vararg args: Any?) = logInfo(message, *args)
        @JvmStatic fun logDevFormat(message: String, vararg args: Any?) = logDev(message, *args)

        fun logDev(message: String, vararg args: Any?) = logDevWithLogger(defaultTag, message, *args)

        fun logThrowable(throwable: Throwable) = logThrowableWithLogger(defaultTag, throwable)

        fun logDevWithLogger(logger: LogTag, message: String, vararg args: Any?) =
            logDevWithTag(logger.tag(), message, *args)

        fun logThrowableWithLogger(logger: LogTag, throwable: Throwable) =
            logDevWithTag(logger.tag(), stackTraceToString(throwable))

        /**
         * The level is checked before formatting, so filtered messages never pay for
         * String.format. Formatting only happens when args are given, so a plain message that
         * contains '%' is not parsed as a format string.
         */
        fun logDevWithTag(tag: String, message: String, vararg args: Any?) {
            if (isLoggable(LogLevel2.DEV)) {
                val format =
                    if (args.isNotEmpty()) {
                        String.format(message, *args)
                    } else {
                        message
                    }
                printLog(tag, LogLevel2.DEV, format)
            }
        }

        fun logDebugWithLogger(logger: LogTag, message: String?) =
            printLog(logger.tag(), LogLevel2.DEBUG, message)

        fun logError(message: String?) = printLog(defaultTag.tag(), LogLevel2.ERROR, message)

        /**
         * This walks the whole cause chain. For example, an IOException caused by an
         * UnknownHostException yields "" instead of a trace. Otherwise the result is the full
         * printStackTrace text, including any "Caused by" sections.
         */
        fun stackTraceToString(throwable: Throwable): String {
            var targetThrowable: Throwable? = throwable
            while (targetThrowable != null) {
                if (targetThrowable is UnknownHostException) {
                    return ""
                }

                targetThrowable = targetThrowable.cause
            }

            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            throwable.printStackTrace(printWriter)
            printWriter.flush()

            return stringWriter.toString()
        }

        fun logInfo(message: String, vararg args: Any?) {
            if (isLoggable(LogLevel2.INFO)) {
                val format =
                    if (args.isNotEmpty()) {
                        String.format(message, *args)
                    } else {
                        message
                    }
                printLog(defaultTag.tag(), LogLevel2.INFO, format)
            }
        }

        fun logInternal(logger: LogTag, message: String?) {
            if (isLoggable(LogLevel2.INTERNAL)) {
                printLog(logger.tag(), LogLevel2.INTERNAL, message)
            }
        }

        /**
         * printLog repeats this check, so entry points that skip their own check are still
         * filtered.
         */
        fun isLoggable(level: LogLevel2): Boolean = level.order >= minLevel.order

        /**
         * Among the pairs whose level passes isLoggable, only the one with the lowest order is
         * printed. With a tie, the first one given wins. If no pair passes, or none are given,
         * nothing is printed.
         */
        fun logLowestPriority(logger: LogTag, vararg logs: Pair<LogLevel2, String>) {
            val found =
                logs
                    .filter {
                        isLoggable(it.first)
                    }
                    .minByOrNull { it.first.order }

            if (found != null) {
                printLog(logger.tag(), found.first, found.second)
            }
        }

        // Builds "[time Class:method():line]" for the first stack frame outside the logger.
        private fun extractCallingFileLineMethodName(): String? {
            val stackTrace = Thread.currentThread().stackTrace
            val loggerClassName = AppLogger::class.java.name
            var passedLogger = false
            var caller: StackTraceElement? = null
            for (element in stackTrace) {
                val className = element.className
                // Frames before the first AppLogger frame belong to Thread.getStackTrace and the
                // runtime, so the caller search starts only once the logger has been seen.
                if (className.equals(loggerClassName, ignoreCase = true)) {
                    passedLogger = true
                }
                // The startsWith check also skips AppLogger's nested and lambda classes, which are
                // named AppLogger$…; the first frame left is the caller.
                if (passedLogger && !className.startsWith(loggerClassName, false) && !ignoredClassNames.contains(className)) {
                    caller = element
                    break
                }
            }
            if (caller == null) {
                return null
            }
            // Only the simple class name is kept, so unnamed.PlayerFragment is shown as
            // PlayerFragment.
            val parts = caller.className.split(".")
            // SimpleDateFormat keeps mutable state while formatting, so the shared instance is
            // used under a lock.
            val time = synchronized(timeFormat) { timeFormat.format(System.currentTimeMillis()) }
            return "[$time ${
                parts[parts.size - 1]
            }:${caller.methodName}():${caller.lineNumber}]"
        }

        fun printLog(tag: String, level: LogLevel2, message: String?) {
            if (!isLoggable(level)) {
                return
            }

            for (logger in loggers) {
                val prefix = extractCallingFileLineMethodName()
                // A null message becomes empty, so fullLog is at least the separating space and
                // the loop below always writes at least one piece.
                val logMessage = message ?: ""
                val stringBuilder = StringBuilder()
                stringBuilder.append(prefix ?: "")
                    .append(" ").append(logMessage)

                val fullLog = stringBuilder.toString()

                val chunkSize = 2000
                val lines = fullLog.length

                // Only text longer than one piece gets a random four-hex-digit id shared by all
                // its pieces, so interleaved pieces can be matched. For example, 4500 characters
                // become 0–2000, 2000–4000 and 4000–4500, marked "Cont(0 - id)", "Cont(1 - id)"
                // and "Cont(2 - id - END)".
                val identifier = if (lines > chunkSize) {
                    String.format(Locale.US, "%04x", Random.nextInt(0x10000))
                } else {
                    null
                }

                var offset = 0
                var cont = 0
                while (offset < lines) {
                    val end = min(offset + chunkSize, lines)
                    val isEnd = end >= lines

                    val msg2 = StringBuilder().apply {
                        when {
                            identifier != null -> {
                                if (isEnd) {
                                    append(
                                        String.format(
                                            Locale.US, "Cont(%d - %s - END) ", cont, identifier
                                        )
                                    )
                                } else {
                                    append(String.format(Locale.US, "Cont(%d - %s) ", cont, identifier))
                                }
                            }

                            cont > 0 -> {
                                append(String.format(Locale.US, "Cont(%d) ", cont))
                            }

                        }
                    }.append(fullLog.substring(offset, end))
                    // DEV and INTERNAL have no Log method of their own and are written as debug.
                    // Any other level throws IllegalStateException.
                    when (level) {
                        LogLevel2.VERBOSE -> Log.v(tag, msg2.toString())
                        LogLevel2.DEBUG, LogLevel2.DEV, LogLevel2.INTERNAL -> Log.d(tag, msg2.toString())
                        LogLevel2.INFO -> Log.i(tag, msg2.toString())
                        LogLevel2.WARN -> Log.w(tag, msg2.toString())
                        LogLevel2.ERROR -> Log.e(tag, msg2.toString())
                        else -> {
                            error(String.format("unexpected level %s in print.", level))
                        }
                    }
                    offset = end
                    cont += 1
                }
            }
        }

        fun logVerbose(message: String, vararg args: Any?) {
            if (isLoggable(LogLevel2.VERBOSE)) {
                val format =
                    if (args.isNotEmpty()) {
                        String.format(message, *args)
                    } else {
                        message
                    }
                printLog(defaultTag.tag(), LogLevel2.VERBOSE, format)
            }
        }

        fun logWarn(message: String?) = printLog(defaultTag.tag(), LogLevel2.WARN, message)
    
    // The shorter names the chat code calls these levels by.
    @JvmStatic fun log(tag: String, message: String) = logDevWithTag(tag, message)
    @JvmStatic fun info(message: String) = logInfo(message)
    @JvmStatic fun warning(message: String?) = logWarn(message)
    @JvmStatic fun warn(message: String?) = logWarn(message)
}
