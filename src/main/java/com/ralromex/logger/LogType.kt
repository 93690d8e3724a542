/*
 * Log levels that pick the Logcat call and the UDP prefix.
 */
package com.ralromex.logger

enum class LogType {
    I,
    D,
    E,
    W
}
