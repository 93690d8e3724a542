// Stand-in for Google Analytics v3's Logger (not served): its log levels.
package com.google.analytics.tracking.android;

public interface Logger {
    enum LogLevel { VERBOSE, INFO, WARNING, ERROR }
}
