/*
 * Report request whose JSON body carries a device id under "device_id" and the log entries under
 * "log_entries". It targets the SDK statistics endpoint, and isSilent always returns false.
 */
package unnamed;

import java.util.ArrayList;

public class StatisticsRequest implements ReportRequestBase {
    public final String deviceId;
    public final ArrayList logEntries;

    public StatisticsRequest(String deviceId, ArrayList logEntries) {
        this.deviceId = deviceId;
        this.logEntries = logEntries;
    }

    @Override
    public final ReportBody buildBody() {
        ii6 jsonObject = new ii6();
        jsonObject.p("device_id", this.deviceId);
        // The entries are converted by toJsonArray before being attached.
        jsonObject.m("log_entries", PlayerLifecycleHelper.toJsonArray(this.logEntries));
        return ReportBodyFactory.fromJson(jsonObject);
    }

    @Override
    public String getUrl() {
        // Not final, so subclasses may override the endpoint.
        return ServiceEndpoint.SDK_STATISTICS.url(true);
    }

    @Override
    public final boolean isSilent() {
        return false;
    }
}
