/*
 * Immutable description of one media source: an identifier, exactly one URI, timing and size
 * values, track and URL lists, encryption data and a label. The constructor validates the URI pair
 * and fixes the list contents. equals and hashCode cover the same twenty fields, so configs built
 * from equal inputs compare and hash equal.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaSourceConfig {
   public final String mediaId;
   public final Uri uri;
   public final Uri sourceUri;
   public final long startPositionUs;
   public final long endPositionUs;
   public final long durationUs;
   public final long fileSizeBytes;
   public final List tracks;
   public final boolean isLive;
   public final long bitrate;
   public final long timestampUs;
   public final ImmutableList videoUrls;
   public final ImmutableList audioUrls;
   public final ImmutableList subtitleCues;
   public final boolean isEncrypted;
   public final String keyId;
   public final String licenseUrl;
   public final long offsetUs;
   public final long lengthBytes;
   public final String label;

   /**
    * Example of the URI rule: uri set with sourceUri null passes, while both null or both set fail
    * the check. tracks keeps the caller's ArrayList, while videoUrls and audioUrls become
    * ImmutableList copies; Guava throws on a null list or a null element there.
    */
   public MediaSourceConfig(String mediaId, Uri uri, Uri sourceUri, long startPositionUs, long endPositionUs, long durationUs, long fileSizeBytes, ArrayList tracks, boolean isLive, long bitrate, long timestampUs, ArrayList videoUrls, ArrayList audioUrls, ArrayList subtitleCues, boolean isEncrypted, String keyId, String licenseUrl, long offsetUs, long lengthBytes, String label) {
      // Exactly one of the two URIs must be set
      AssertUtil.checkArgument((uri == null || sourceUri == null) && (uri != null || sourceUri != null));
      this.mediaId = mediaId;
      this.uri = uri;
      this.sourceUri = sourceUri;
      this.startPositionUs = startPositionUs;
      this.endPositionUs = endPositionUs;
      this.durationUs = durationUs;
      this.fileSizeBytes = fileSizeBytes;
      this.tracks = tracks;
      this.isLive = isLive;
      this.bitrate = bitrate;
      this.timestampUs = timestampUs;
      this.videoUrls = ImmutableList.copyOf(videoUrls);
      this.audioUrls = ImmutableList.copyOf(audioUrls);
      // Cues are stored in MultiSortComparator(23) order, so cues given in a different input order
      // still compare equal as long as the comparator orders them fully.
      this.subtitleCues = ImmutableList.sortedCopyOf(new MultiSortComparator(23), subtitleCues);
      this.isEncrypted = isEncrypted;
      this.keyId = keyId;
      this.licenseUrl = licenseUrl;
      this.offsetUs = offsetUs;
      this.lengthBytes = lengthBytes;
      this.label = label;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof MediaSourceConfig) {
            MediaSourceConfig config = (MediaSourceConfig)other;
            // The ten primitive fields are compared first as a cheap early exit, then the ten
            // reference fields through Objects.equals, which treats two nulls as equal.
            if (this.startPositionUs == config.startPositionUs
               && this.endPositionUs == config.endPositionUs
               && this.durationUs == config.durationUs
               && this.fileSizeBytes == config.fileSizeBytes
               && this.isLive == config.isLive
               && this.bitrate == config.bitrate
               && this.timestampUs == config.timestampUs
               && this.isEncrypted == config.isEncrypted
               && this.offsetUs == config.offsetUs
               && this.lengthBytes == config.lengthBytes
               && Objects.equals(this.mediaId, config.mediaId)
               && Objects.equals(this.uri, config.uri)
               && Objects.equals(this.sourceUri, config.sourceUri)
               && Objects.equals(this.tracks, config.tracks)
               && Objects.equals(this.videoUrls, config.videoUrls)
               && Objects.equals(this.audioUrls, config.audioUrls)
               && Objects.equals(this.subtitleCues, config.subtitleCues)
               && Objects.equals(this.keyId, config.keyId)
               && Objects.equals(this.licenseUrl, config.licenseUrl)
               && Objects.equals(this.label, config.label)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Objects.hash boxes the primitives, and its field set matches equals, so equal configs get
      // equal hashes.
      return Objects.hash(this.mediaId, this.uri, this.sourceUri, this.startPositionUs, this.endPositionUs, this.durationUs, this.fileSizeBytes, this.tracks, this.isLive, this.bitrate, this.timestampUs, this.videoUrls, this.audioUrls, this.subtitleCues, this.isEncrypted, this.keyId, this.licenseUrl, this.offsetUs, this.lengthBytes, this.label);
   }
}
