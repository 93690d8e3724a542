package unnamed;

import java.util.Objects;

/**
 * Logging helpers that do nothing until AppLogging.logger is set.
 */
public interface DownloadLog {

	/**
	 * A null tag throws even when no logger is installed; the message may be null.
	 */
	static void logMessage(String tag, String message) {
		Objects.requireNonNull(tag);

		DownloadLogger logger = AppLogging.logger;

		if (logger != null) {
			logger.write(tag, message, false);
		}
	}

	/**
	 * Both tag and throwable must be non-null, checked before the logger lookup.
	 */
	static void logException(String tag, String message, Throwable tr) {
		Objects.requireNonNull(tag);
		Objects.requireNonNull(tr);

		DownloadLogger logger = AppLogging.logger;

		if (logger != null) {
			logger.writeThrowable(tag, message, tr, false);
		}
	}

	/**
	 * Always logs under the fixed download-manager tag.
	 */
	static void logVerbose(String message) {
		DownloadLogger logger = AppLogging.logger;

		if (logger != null) {
			logger.writeVerbose("TvingDownloadManager", message, false);
		}
	}
}
