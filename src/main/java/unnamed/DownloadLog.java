/*
 * Routes messages and exceptions to LogConfig.logger, reading that field once per call into a
 * local before the null check.
 */
package unnamed;

import java.util.Objects;

/**
 * Logging helpers that do nothing until LogConfig.logger is set.
 */
public interface DownloadLog {

	static void logMessage(String tag, String message) {
		// The tag, and for exceptions the throwable, are checked even when no logger is set, so
		// null arguments still throw.
		Objects.requireNonNull(tag);

		DefaultLogger logger = LogConfig.logger;

		if (logger != null) {
			logger.logMessage(tag, message, false);
		}
	}

	static void logException(String tag, String message, Throwable tr) {
		Objects.requireNonNull(tag);
		Objects.requireNonNull(tr);

		DefaultLogger logger = LogConfig.logger;

		if (logger != null) {
			logger.logWithThrowable(tag, message, tr, false);
		}
	}

	/**
	 * Uses the fixed tag TvingDownloadManager and checks no argument.
	 */
	static void logVerbose(String message) {
		DefaultLogger logger = LogConfig.logger;

		if (logger != null) {
			logger.logMessage("TvingDownloadManager", message, false);
		}
	}
}
