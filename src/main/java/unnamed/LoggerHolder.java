/*
 * Chooses the shared LogSink once, at class initialization: TypeSystemBridge(22) on API level 26
 * and up, ReportWithTypeRepository below that.
 */
package unnamed;

public abstract class LoggerHolder {
    public static final LogSink logger;

    static {
        LogSink logSink;
        if (ApiLevel.atLeast(26)) {
            logSink = new TypeSystemBridge(22);
        } else {
            logSink = new ReportWithTypeRepository();
        }
        logger = logSink;
    }
}
