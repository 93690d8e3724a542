/*
 * A flow collector for download watch-log resources tied to one media request, with behavior
 * chosen by caseIndex. Case 0 reports the watch log with the DOWNLOAD_LIST source, and cases 1 and
 * 2 both update the watch log. Any other case reacts to the outcome. On success it launches a
 * logging coroutine in the view model's scope, stores it as logJob and tracks a download-start
 * analytics event. On error it sends a dialog event with the throwable, media code and event
 * content.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class StatusCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final DownloadListViewModel owner;

    public final Media3 request;

    public final int caseIndex;

    public StatusCollector(DownloadListViewModel owner, Media3 request, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        int caseIndex = this.caseIndex;
        DownloadListViewModel owner = this.owner;
        Media3 request = this.request;
        switch (caseIndex) {
            case 0: {
                DownloadWatchLogResource downloadWatchLogResource = (DownloadWatchLogResource) value;
                String mediaCode = request.mediaCode;
                EventContent eventContent = ColorUtils.eventContentOf(request);
                // The report call's result is returned, so if it suspends, this emit suspends with
                // it.
                return DownloadListViewModel.reportWatchLog(this.owner, WatchLogSource.DOWNLOAD_LIST, downloadWatchLogResource, mediaCode, eventContent, continuation2);
            }
            case 1: {
                return DownloadListViewModel.updateWatchLog(owner, (DownloadWatchLogResource) value, request.mediaCode, ColorUtils.eventContentOf(request), continuation2);
            }
            case 2: {
                return DownloadListViewModel.updateWatchLog(owner, (DownloadWatchLogResource) value, request.mediaCode, ColorUtils.eventContentOf(request), continuation2);
            }
            default: {
                DownloadWatchLogResource downloadWatchLogResource = (DownloadWatchLogResource) value;
                if (downloadWatchLogResource instanceof ResourceSuccess) {
                    // The coroutine runs PlaybackEventLambda for this request, and FieldClearer is
                    // registered to run when the job completes.
                    LoggingScope loggingScope = CoroutineLauncher.launch(ColorUtils.scopeOf(owner), null, null, new PlaybackEventLambda(owner, request, null, 2), 3);
                    loggingScope.invokeOnCompletion(new FieldClearer(owner, 1));
                    owner.logJob = loggingScope;
                    AnalyticsEventCollector analytics = owner.analytics;
                    DownloadStartLog startLog = new DownloadStartLog(ColorUtils.eventContentOf(request));
                    analytics.getClass();
                    analytics.track(startLog);
                } else if (downloadWatchLogResource instanceof ResourceError) {
                    Throwable throwable = ((ResourceError) downloadWatchLogResource).error;
                    String mediaCode = request.mediaCode;
                    EventContent eventContent = ColorUtils.eventContentOf(request);
                    // The send result is returned directly, so a suspended send suspends this emit
                    // too; any other resource type falls through to Unit with no action.
                    return owner.uiEvents.send(continuation2, new ShowErrorDialog(throwable, mediaCode, eventContent));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
