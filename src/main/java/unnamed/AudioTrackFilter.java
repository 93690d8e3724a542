/*
 * Decides whether an audio format passes a channel-limit rule, with true meaning it passes. A
 * format is always passed unless options.limitChannels is on, helper.skipCheck is not true and the
 * format reports more than two channels. Only in that case do the MIME type and the SDK 32+ data
 * in helper.capabilityInfo decide the result.
 */
package unnamed;

import android.os.Build;

public final class AudioTrackFilter implements ItemPredicate {
    public final TrackOptions options;
    public final ResourceHelper helper;

    public AudioTrackFilter(ResourceHelper helper, TrackOptions options) {
        this.helper = helper;
        this.options = options;
    }

    @Override
    public final boolean apply(Object obj) {
        androidx.media3.common.b format = (androidx.media3.common.b) obj;
        ResourceHelper helper = this.helper;
        if (this.options.limitChannels) {
            Boolean skipCheck = helper.skipCheck;
            if (skipCheck == null || !skipCheck) {
                int channelCount = format.F;
                int encoding = -1;
                // A count of -1 or of two or fewer skips every check below and passes at the final
                // return; for example a 2-channel track returns true.
                if (channelCount != -1 && channelCount > 2) {
                    String mimeType = format.n;
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "audio/eac3-joc":
                                encoding = 0;
                                break;
                            case "audio/ac3":
                                encoding = 1;
                                break;
                            case "audio/ac4":
                                encoding = 2;
                                break;
                            case "audio/eac3":
                                encoding = 3;
                                break;
                            default:
                                break;
                        }
                        // For the four listed MIME types, the format passes at once unless the SDK
                        // is 32+ and capabilityInfo is present and supported; in that case it
                        // falls through to the fuller check below. For example a 6-channel
                        // audio/ac3 track on SDK 30 returns true here.
                        switch (encoding) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                if (Build.VERSION.SDK_INT >= 32) {
                                    CapabilityInfo capabilityInfo = helper.capabilityInfo;
                                    if (capabilityInfo != null && capabilityInfo.supported) {
                                        break;
                                    }
                                }
                                return true;
                            default:
                                break;
                        }
                    }
                    // Any other multichannel format, including one with no MIME type, passes only
                    // when the capability is supported, enabled and available and canHandle
                    // accepts the attributes and format; a 6-channel audio/mp4a-latm track on SDK
                    // 30 returns false.
                    if (Build.VERSION.SDK_INT >= 32) {
                        CapabilityInfo capabilityInfo = helper.capabilityInfo;
                        if (capabilityInfo != null && capabilityInfo.supported && capabilityInfo.isEnabled()
                                && helper.capabilityInfo.isAvailable()
                                && helper.capabilityInfo.canHandle(helper.attributes, format)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return true;
    }
}
