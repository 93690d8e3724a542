/*
 * Mutable record of one media item's playback state under a fixed key: URIs, title, language,
 * subtitle, live and ad flags, request headers, several time values, and lists of error entries
 * and marker pairs. Every long time field starts at the same constant -9223372036854775807L and
 * every collection starts empty, until code sets them. isLive is a boxed Boolean and starts null,
 * while withAds starts false.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class MediaItemState {
    public Uri contentUri;
    public Uri thumbnailUri;
    public boolean withAds;
    public Boolean isLive;
    public String title;
    public String language;
    public String subtitle;
    public final String key;
    public final HashMap headers;
    public long startTime;
    public long endTime;
    public long duration;
    public long lastUpdate;
    public ArrayList consecutiveLoadErrors;
    public long bufferedTime;
    public long seekTime;
    public ArrayList consecutiveIoErrors;
    public ArrayList markerPairs;
    public long firstFrame;
    public long liveEdge;

    public MediaItemState(String key) {
        this.key = key;
        this.headers = new HashMap<>();
        this.startTime = -9223372036854775807L;
        this.endTime = -9223372036854775807L;
        this.duration = -9223372036854775807L;
        this.lastUpdate = -9223372036854775807L;
        this.consecutiveLoadErrors = new ArrayList<>();
        this.bufferedTime = -9223372036854775807L;
        this.seekTime = -9223372036854775807L;
        this.consecutiveIoErrors = new ArrayList<>();
        this.markerPairs = new ArrayList<>();
        this.firstFrame = -9223372036854775807L;
        this.liveEdge = -9223372036854775807L;
    }
}
