/*
 * Sends playback analytics events for a movie screen and builds the subtitle or dubbing version
 * tag from string resources. Each event uses the movie media type and the session's code, name and
 * type.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import net.cj.cjhv.gs.tving.R;

public final class ContentEventHandler {

    public final Context context;
    public final AnalyticsLogger dataSource;
    public final ContentParams params;
    public final PlaybackEventTracker analytics;

    public ContentEventHandler(Context context, AnalyticsLogger dataSource, ContentParams params, PlaybackEventTracker analytics) {
        Objects.requireNonNull(params);
        Objects.requireNonNull(analytics);
        this.context = context;
        this.dataSource = dataSource;
        this.params = params;
        this.analytics = analytics;
    }

    /**
     * Maps "enter", "play" and "like" to their events. Any other action logs nothing. The content
     * code fills both code arguments, and the last argument is always empty. data must be non-null
     * for a matched action.
     */
    public final void handleEvent(String action, ResumeSession data) {
        switch (action) {
            case "enter":
                PlaybackEventTrackerKt.logPlaybackEvent(analytics, EnterVodPlayerEvent.INSTANCE, MovieMedia.INSTANCE, data.getContentCode(), data.getContentCode(), data.getContentName(), data.contentType, "");
                break;
            case "play":
                PlaybackEventTrackerKt.logPlaybackEvent(analytics, RealPlayEvent.INSTANCE, MovieMedia.INSTANCE, data.getContentCode(), data.getContentCode(), data.getContentName(), data.contentType, "");
                break;
            case "like":
                PlaybackEventTrackerKt.logPlaybackEvent(analytics, PickEvent.INSTANCE, MovieMedia.INSTANCE, data.getContentCode(), data.getContentCode(), data.getContentName(), data.contentType, "");
                break;
            default:
                return;
        }
    }

    /**
     * Subtitle wins when both flags are true. An empty string is returned when neither is true.
     */
    public final String getVersionTag(boolean subYn, boolean dubYn) {
        if (subYn)
            return Objects.requireNonNull(context.getString(R.string.movie_versiontagsubtitle));
        else if (dubYn)
            return Objects.requireNonNull(context.getString(R.string.movie_versiontagdubbing));
        else
            return "";
    }
}
