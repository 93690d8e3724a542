/*
 * Scans all platform codecs for a decoder that matches a MIME type, has secure playback when asked
 * for, and accepts the given frame size. The first match returns true.
 */
package com.lantalia.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Asks the platform codec list whether a video decoder handles a MIME type at a size. */
final class VideoCodecChecker {
  private VideoCodecChecker() { }

  static boolean isSupported(String mimeType, boolean secure, int width, int height) {
    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
      if (info.isEncoder()) continue;
      for (String type : info.getSupportedTypes()) {
        if (!type.equalsIgnoreCase(mimeType)) continue;
        MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
        // When secure is requested, a decoder without secure playback is skipped, but other
        // decoders of the same type are still tried.
        if (secure && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) continue;
        MediaCodecInfo.VideoCapabilities video = caps.getVideoCapabilities();
        // A type entry with no video capabilities never matches.
        if (video != null && video.isSizeSupported(width, height)) return true;
      }
    }
    return false;
  }
}
