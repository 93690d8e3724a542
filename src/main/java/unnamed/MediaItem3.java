/*
 * Describes one playable media item: its uri, title, DRM and subtitle configuration, language,
 * audio track list, tag and duration in milliseconds. The constructor normalizes the title through
 * MimeTypeUtil and walks the audio track configurations, rebuilding each TrackConfig field by
 * field. equals and hashCode cover the same stored fields, so two items built from equal arguments
 * behave as the same map key.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class MediaItem3 {
    public final String title;
    public final ImmutableList audioTracks;
    public final String language;
    public final DrmConfig drmConfig;
    public final List subtitles;
    public final long durationMs;
    public final Object tag;
    public final Uri uri;

    static {
        String str = AudioFormats.LABEL;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    /**
     * audioTrackConfigurations must not be null, because its size is read here. uri and
     * subtitleConfigurations must not be null either, because equals and hashCode call them
     * directly. title, drmConfiguration, language and tag may be null.
     */
    public MediaItem3(Uri uri, String title, DrmConfig drmConfiguration, CommonUtils keyConfiguration, List subtitleConfigurations, String language, ImmutableList audioTrackConfigurations, Object tag, long durationMs) {
        this.uri = uri;
        this.title = MimeTypeUtil.normalize(title);
        this.drmConfig = drmConfiguration;
        this.subtitles = subtitleConfigurations;
        this.language = language;
        this.audioTracks = audioTrackConfigurations;
        ImmutableListBuilder builder = ImmutableList.k();
        // Seven fields are copied from each TrackConfig into a TrackConfigBuilder before it is
        // wrapped in a LegacyTrackConfig.
        for (int i = 0; i < audioTrackConfigurations.size(); i++) {
            TrackConfig config = (TrackConfig) audioTrackConfigurations.get(i);
            TrackConfigBuilder copy = new TrackConfigBuilder();
            copy.uri = config.uri;
            copy.mimeType = config.mimeType;
            copy.language = config.language;
            copy.selectionFlags = config.selectionFlags;
            copy.roleFlags = config.roleFlags;
            copy.label = config.label;
            copy.id = config.id;
            builder.add(new LegacyTrackConfig(copy));
        }
        builder.build();
        this.tag = tag;
        this.durationMs = durationMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem3)) {
            return false;
        }
        MediaItem3 mediaItem = (MediaItem3) obj;
        // uri, subtitles and audioTracks are compared with equals directly, while the nullable
        // fields go through Objects.equals. durationMs must match exactly.
        if (!this.uri.equals(mediaItem.uri) || !Objects.equals(this.title, mediaItem.title) || !Objects.equals(this.drmConfig, mediaItem.drmConfig) || !Objects.equals(null, null) || !this.subtitles.equals(mediaItem.subtitles) || !Objects.equals(this.language, mediaItem.language) || !this.audioTracks.equals(mediaItem.audioTracks) || !Objects.equals(this.tag, mediaItem.tag) || this.durationMs != mediaItem.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier hash in field order, where a null title, drmConfig, language or
        // tag contributes 0.
        int hashCode = this.uri.hashCode() * 31;
        String str = this.title;
        int titleHash = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        int drmHash = ((titleHash + (this.drmConfig == null ? 0 : this.drmConfig.hashCode())) * 31 + 0) * 31;
        int subtitlesHash = (this.subtitles.hashCode() + drmHash) * 31;
        int languageHash = (subtitlesHash + (this.language == null ? 0 : this.language.hashCode())) * 31;
        int tracksHash = (this.audioTracks.hashCode() + languageHash) * 31;
        // The last step widens to long so durationMs is added in full before the sum is cut to
        // int. For example, an accumulated 10 with durationMs 5000 gives 10 * 31 + 5000 = 5310.
        return (int) ((tracksHash + (this.tag != null ? this.tag.hashCode() : 0)) * 31L + this.durationMs);
    }
}
