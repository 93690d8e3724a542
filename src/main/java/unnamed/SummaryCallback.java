/*
 * Callback interface receiving base dimensions together with a download summary in one call.
 */
package unnamed;

public interface SummaryCallback {
    void onSummary(BaseDimensions baseDimensions, DownloadSummary downloadSummary);
}
