/*
 * Parses a busy command's JSON payload into a retry delay, an optional reason code and a message.
 * It can turn these into an ApiException2 that carries a fixed error code.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class BusyCommand extends ReceiveSBCommand {
    public final int errorCode;

    public final long retryAfter;

    public final Integer reasonCode;

    public final String reasonMessage;

    public RetryDuration originalRetryAfter;

    public BusyCommand(String json) {
        super(CommandType.BUSY, json, false);
        this.errorCode = 800221;
        // A missing retry_after gives 0, a missing message gives an empty string, and a missing
        // reason_code stays null.
        this.retryAfter = CoroutineLauncher.getLong(this.payloadJson, "retry_after", 0L);
        this.reasonCode = CoroutineLauncher.getIntOrNull(this.payloadJson, "reason_code");
        this.reasonMessage = CoroutineLauncher.getString(this.payloadJson, "message", "");
    }

    /**
     * Uses the retry value passed in, not the parsed retryAfter. reason_code goes into the details
     * map only when one was parsed.
     */
    public final ApiException2 toBusyResponse(long originalRetryAfter) {
        Map map = kotlin.collections.MapsKt.mutableMapOf(new Pair<>("retry_after", Long.valueOf(originalRetryAfter)), new Pair<>("message", this.reasonMessage));
        Number reasonCode = this.reasonCode;
        if (reasonCode != null) {
            map.put("reason_code", Integer.valueOf(reasonCode.intValue()));
        }
        return new ApiException2(this.reasonMessage, this.errorCode, kotlin.collections.MapsKt.toMap(map));
    }

    @Override
    public final String toString() {
        return "BusyCommand(errorCode=" + this.errorCode + ", retryAfter=" + "Seconds(value=" + this.retryAfter + ")" + ", reasonCode=" + this.reasonCode + ", reasonMessage=" + this.reasonMessage + ", originalRetryAfter=" + this.originalRetryAfter + ")";
    }
}
