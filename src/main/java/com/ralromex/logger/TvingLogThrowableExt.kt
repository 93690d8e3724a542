/*
 * Throwable extensions for stack-trace text and error logging.
 */
package com.ralromex.logger

val Throwable?.stringPrintStackTrace: String get() = getStringPrintStackTrace(this)

fun Throwable.e() = TvingLog.e(this)

/**
 * Renamed for the JVM, where it would clash with the property's getter.
 */
@JvmName("printStackTraceToString")
fun Throwable?.getStringPrintStackTrace(): String = getStringPrintStackTrace(this)
