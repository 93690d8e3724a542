/*
 * Writes log messages to Android's Log. A message is sent on only when its level passes the
 * minLevel threshold. It is then prefixed with a timestamp and the calling class, method and line,
 * found by walking the current thread's stack. Text over 2000 characters is split into tagged
 * chunks. The public helpers each choose a tag and a level and then call print, which does all
 * filtering and output. Some helpers check isLoggable first so that formatting is skipped for
 * disabled levels.
 */
package unnamed

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale

object AppLogger2 {
    /**
     * print writes the whole message once for each entry here, and init adds one entry.
     */
    val sinks: ArrayList<LogSink> = ArrayList<LogSink>()
    val defaultTag: LogTag = LogTag.DEFAULT
    /**
     * Stack frames from these classes are skipped when print looks for the caller to name in the
     * prefix.
     */
    val loggerClassNames: Set<String> = setOf(AppLogger2::class.java.name)
    /**
     * This formatter is shared by every thread that logs, so print locks on it while formatting.
     */
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    /**
     * This is a mutable threshold: only levels whose order is at least this level's order are
     * written.
     */
    var minLevel = LogLevel3.WARN

    init {
        sinks.add(LogSink())
    }

    fun debug(s: String?) {
        debugWithTag(defaultTag, s)
    }

    /**
     * There is no level check here, so the stack trace is built even when DEBUG is filtered out
     * later. A null s becomes the text "null", and a skipped trace leaves a trailing newline.
     */
    fun debugWithException(s: String?, ex: Exception?) {
        var message = s
        val stackTrace = stackTraceOf(ex)
        message = "$message\n$stackTrace"
        print(defaultTag.tag(), LogLevel3.DEBUG, message)
    }

    fun dev(tag: String?, vararg args: Any?) {
        devTagged(defaultTag, tag, *args)
    }

    fun devThrowable(throwable: Throwable?) {
        val tag = defaultTag.tag()
        val stackTrace = stackTraceOf(throwable)
        devFormat(tag, stackTrace)
    }

    fun devTagged(logTag: LogTag, format: String?, vararg args: Any?) {
        devFormat(logTag.tag(), format, *args)
    }

    /**
     * Formatting only happens when args is non-empty. A null format with arguments fails on the
     * non-null assertion, while a null format without arguments reaches print and is logged as
     * empty text.
     */
    fun devFormat(s: String, format: String?, vararg args: Any?) {
        val level = LogLevel3.DEV
        if (isLoggable(level)) {
            val message = format
            val formatted = if (args.isEmpty()) message else String.format(message!!, *args)
            print(s, level, formatted)
        }
    }

    fun debugWithTag(logTag: LogTag, message: String?) {
        print(logTag.tag(), LogLevel3.DEBUG, message)
    }

    fun error(s: String?) {
        val tag = defaultTag.tag()
        print(tag, LogLevel3.ERROR, s)
    }

    /**
     * Returns an empty string for a null throwable, or when any throwable in its cause chain is an
     * UnknownHostException, so such failures log no trace.
     */
    fun stackTraceOf(throwable: Throwable?): String {
        if (throwable == null) return ""

        // Walk the cause chain and skip stack traces that include an UnknownHostException
        var current: Throwable? = throwable
        while (current != null) {
            if (current is UnknownHostException) return ""
            current = current.cause
        }

        val stringWriter = StringWriter()
        val writer = PrintWriter(stringWriter)
        throwable.printStackTrace(writer)
        writer.flush()
        return stringWriter.toString()
    }

    fun info(s: String?, vararg args: Any?) {
        val tag = defaultTag.tag()
        val level = LogLevel3.INFO
        if (isLoggable(level)) {
            val message = s
            val formatted = if (args.isEmpty()) message else String.format(message!!, *args)
            print(tag, level, formatted)
        }
    }

    fun isLoggable(level: LogLevel3): Boolean = level.order >= minLevel.order

    fun infoWithTag(logTag: LogTag, message: String?) {
        print(logTag.tag(), LogLevel3.INFO, message)
    }

    /**
     * Of the pairs whose level passes isLoggable, logs only the one with the smallest order.
     * Duplicates keep the first. If none pass, nothing is written.
     */
    fun logLowestPriority(logTag: LogTag, vararg messages: Pair<LogLevel3, String?>) {
        val eligible = messages.filter { (level, _) -> isLoggable(level) }
        val best = eligible.minByOrNull { it.first.order } ?: return
        print(logTag.tag(), best.first, best.second)
    }

    fun print(tag: String, level: LogLevel3, message: String?) {
        if (!isLoggable(level)) {
            return
        }

        for (sink in sinks) {
            val fullMessage = StringBuilder()
            // A frame belongs to the logger if its name equals this class name, ignoring case, or
            // starts with it (nested classes included).
            val thisClass = AppLogger2::class.java.name
            val stackTrace = Thread.currentThread().stackTrace
            var afterThisClass = false
            var callingFrame: StackTraceElement? = null
            // Find the first frame below this logger that is not a logger class itself
            outer@ for (frame in stackTrace) {
                val className = frame.className
                if (className.equals(thisClass, ignoreCase = true)) {
                    afterThisClass = true
                }

                if (afterThisClass && !className.startsWith(thisClass) && className !in loggerClassNames) {
                    callingFrame = frame
                    break@outer
                }
            }

            val outputMessage = callingFrame?.let { frame ->
                val classNameParts = frame.className.split(".")
                val methodName = frame.methodName
                val lineNumber = frame.lineNumber
                // Produces a prefix such as "[12:34:56.789 MainActivity:onCreate():42]", keeping
                // only the last dot-separated part of the class name.
                buildString {
                    append("[")
                    append(synchronized(timeFormat) { timeFormat.format(System.currentTimeMillis()) })
                    append(' ')
                    append(classNameParts.last())
                    append(':')
                    append(methodName)
                    append("():")
                    append(lineNumber); append(']')
                }
            } ?: ""

            // The separating space is always present, so fullString is never empty and the loop
            // below always writes at least one chunk.
            fullMessage.append("$outputMessage ${message ?: ""}")
            val fullString = fullMessage.toString()

            val maxMessages = 2000

            // Long messages are split into chunks that share a random identifier
            val fullFullMessage = if (fullString.length > maxMessages) fullString else null
            val identifierHash = if (fullFullMessage != null) {
                String.format(Locale.US, "%04x", kotlin.random.Random.nextInt(65536))
                // max of ffff
            } else null

            var offset = 0
            var counter = 0
            while (offset < fullString.length) {
                val sub = minOf(fullString.length - offset, maxMessages)
                val next = offset + sub
                val atEnd = next >= fullString.length

                // For example, 4500 characters give chunks of 2000, 2000 and 500, prefixed "Cont(0
                // - abcd) ", "Cont(1 - abcd) " and "Cont(2 - abcd - END) ". The prefix is added on
                // top of the 2000 characters.
                val part = buildString {
                    if (identifierHash != null) {
                        if (atEnd) {
                            append(String.format(Locale.US, "Cont(%d - %s - END) ", counter, identifierHash))
                        } else {
                            append(String.format(Locale.US, "Cont(%d - %s) ", counter, identifierHash))
                        }
                    } else if (counter > 0) {
                        append(String.format(Locale.US, "Cont(%d) ", counter))
                    }
                    append(fullString.substring(offset, next))
                }

                // DEV and INTERNAL are written at Android debug priority, and any level not listed
                // throws.
                when (level) {
                    LogLevel3.VERBOSE -> Log.v(tag, part)
                    LogLevel3.DEBUG, LogLevel3.DEV, LogLevel3.INTERNAL -> Log.d(tag, part)
                    LogLevel3.INFO -> Log.i(tag, part)
                    LogLevel3.WARN -> Log.w(tag, part)
                    LogLevel3.ERROR -> Log.e(tag, part)
                    else -> {
                        throw IllegalStateException(String.format("unexpected level %s in print.", level))
                        return
                    }
                }

                counter += 1
                offset = next
            }
        }
    }

    fun warnException(throwable: Exception?) {
        val tag = defaultTag.tag()
        val stackTrace = stackTraceOf(throwable)
        print(tag, LogLevel3.WARN, stackTrace)
    }

    fun warn(s: String?) {
        val tag = defaultTag.tag()
        print(tag, LogLevel3.WARN, s)
    }

    /**
     * The arguments fill the %s using the default locale, and calling with no arguments makes
     * String.format throw.
     */
    fun warnCacheFallback(vararg args: Any?) {
        val tag = defaultTag.tag()
        val level = LogLevel3.WARN
        if (isLoggable(level)) {
            val fallbackMessage = "++ Changing to useLocalCache=false mode from exception:\n%s"
            val formatted = String.format(fallbackMessage, *args)
            print(tag, level, formatted)
        }
    }

}
