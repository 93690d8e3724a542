/*
 * Analytics event that has FAILED status and carries text built from a JSON object. The
 * constructor may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class FailedResult extends AnalyticsEvent {
    public final String data;

    public FailedResult(JSONObject json) throws JSONException {
        super(ResultStatus.FAILED, 1);
        this.data = TextHelpers.fromJson(json);
    }
}
