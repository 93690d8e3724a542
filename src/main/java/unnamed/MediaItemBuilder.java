/*
 * A mutable builder whose build turns the collected settings into a MediaItem4. The playback part
 * is created only when uri is set, and its DRM config only when a scheme is set.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItemBuilder {
    public String mediaId;
    public Uri uri;
    public LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
    public ProgressTracker clippingBuilder = new ProgressTracker();
    public List streamKeys = Collections.EMPTY_LIST;
    public String mimeType;
    public ImmutableList subtitles = com.google.common.collect.c.e;
    public Object tag;
    public long startPositionMs = -9223372036854775807L;
    public DrmConfigBuilder drmBuilder = new DrmConfigBuilder();
    public RequestMetadata metadata = RequestMetadata.EMPTY;
    public String customCacheKey;

    public final MediaItem4 build() {
        // A license uri without a scheme fails this check; otherwise the DRM settings would be
        // silently dropped, since DrmConfig is built only when scheme is non-null.
        AssertUtil.checkState(this.drmBuilder.licenseUri == null || this.drmBuilder.scheme != null);
        Uri uri = this.uri;
        MediaItem3 mediaItem3 = uri != null ? new MediaItem3(uri, this.mimeType, this.drmBuilder.scheme != null ? new DrmConfig(this.drmBuilder) : null, null, this.streamKeys, this.customCacheKey, this.subtitles, this.tag, this.startPositionMs) : null;
        Object emptyItem = MediaItem4.EMPTY;
        String str = this.mediaId;
        // A missing mediaId becomes the empty string.
        if (str == null) {
            str = "";
        }
        return new MediaItem4(str, new ClippingConfig(this.clippingBuilder), mediaItem3, new LiveConfig(this.liveBuilder), this.liveConfiguration != null ? this.liveConfiguration : MediaMetadata3.EMPTY, this.metadata);
    }

    public final void setDrmConfiguration(DrmConfig drmConfig) {
        // The builder is replaced, so DRM values set on the previous builder are discarded.
        this.drmBuilder = drmConfig.buildUpon();
    }

    public final void setStreamKeys(List list) {
        // Null or empty input becomes the shared empty list. Other input is copied and then
        // wrapped unmodifiable, so later edits to the caller's list do not reach the builder.
        this.streamKeys = (list == null || list.isEmpty()) ? Collections.EMPTY_LIST : Collections.unmodifiableList(new ArrayList(list));
    }

    public MediaMetadata3 liveConfiguration;
}
