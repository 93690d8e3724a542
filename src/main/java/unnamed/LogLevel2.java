/*
 * Log levels ranked by an order number. NONE uses Integer.MAX_VALUE so it ranks above every other
 * level. toExternalLevel maps each level onto LogLevel, merging INTERNAL, DEV and VERBOSE into
 * VERBOSE and mapping every other level to the constant of the same name.
 */
package unnamed;

public enum LogLevel2 {
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);

    public static final LogLevelCompanion Companion = new LogLevelCompanion();
    /**
     * Lower values are more verbose, and the values rise in declaration order.
     */
    private final int order;

    LogLevel2(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return this.order;
    }

    public final LogLevel toExternalLevel() {
        switch (this) {
            case INTERNAL:
            case DEV:
            case VERBOSE:
                return LogLevel.VERBOSE;
            case DEBUG:
                return LogLevel.DEBUG;
            case INFO:
                return LogLevel.INFO;
            case WARN:
                return LogLevel.WARN;
            case ERROR:
                return LogLevel.ERROR;
            case NONE:
                return LogLevel.NONE;
            // No constant reaches this branch. It exists only to report an unmatched branch, after
            // which null is returned.
            default:
                ErrorReporter2.noBranchMatched();
                return null;
        }
    }
}
